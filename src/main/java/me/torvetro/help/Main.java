/*
 * Enables the plugin by saving the default config, then binding the help and admin commands to
 * their handlers.
 */
package me.torvetro.help;

import me.torvetro.help.Commands.HelpAdminCommand;
import me.torvetro.help.Commands.HelpCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        HelpCommand help = new HelpCommand(this);
        getCommand("help").setExecutor(help);
        // The same HelpCommand instance that runs /help also receives events.
        Bukkit.getPluginManager().registerEvents(help, this);
        getCommand("ahelp").setExecutor(new HelpAdminCommand(this));
    }
}
