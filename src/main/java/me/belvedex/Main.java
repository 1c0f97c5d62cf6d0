/*
 * Plugin entry point: enabling writes the bundled config if it is missing, builds a single
 * BelveDex and registers it as an event listener; any command it receives opens BelveDex for a
 * player and refuses other senders.
 */
package me.belvedex;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private BelveDex belveDex;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        belveDex = new BelveDex(this);
        Bukkit.getPluginManager().registerEvents(belveDex, this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            belveDex.openBelveDex(player);
        } else {
            sender.sendMessage("Only players can open BelveDex.");
        }
        return true;
    }
}
