// Paper API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.yaml.snakeyaml.Yaml;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private String name;
    private File configFile;
    private FileConfiguration config;
    // Stand-in's own
    public void init(String name, File dataFolder) { this.name = name; configFile = new File(dataFolder, "config.yml"); }

    public String getName() { return name; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public void onEnable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        try {
            // A missing or unreadable file throws here; Bukkit's getConfig falls back to an empty
            // config with the bundled config.yml as defaults.
            if (config == null) config = new FileConfiguration(new Yaml().load(Files.readString(configFile.toPath())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return config;
    }
}
