// Paper API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
    private Map<?, ?> root;
    public FileConfiguration(Map<?, ?> root) { this.root = root; }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    public boolean isConfigurationSection(String path) { return get(path) instanceof Map; }
    public FileConfiguration getConfigurationSection(String path) { return get(path) instanceof Map<?, ?> map ? new FileConfiguration(map) : null; }
    /**
     * The deep flag is ignored and only top-level keys come back; in Bukkit, true adds nested
     * paths.
     */
    @SuppressWarnings("unchecked")
    public Set<String> getKeys(boolean deep) { return (Set<String>) root.keySet(); }
    public int getInt(String path, int def) { return get(path) instanceof Number number ? number.intValue() : def; }
    public String getString(String path, String def) { return get(path) != null ? get(path).toString() : def; }
    public List<String> getStringList(String path) { return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of(); }
}
