/*
 * Handles the admin help command: with no arguments it shows a short admin menu, and with the
 * argument reload it reloads the plugin configuration, both only for senders holding help.admin.
 */
package me.torvetro.help.Commands;

import me.torvetro.help.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class HelpAdminCommand implements CommandExecutor, Listener {

	private Main plugin;
	
	public HelpAdminCommand(Main pl) {
		this.plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		CommandSender p = sender;
		
	
		// Compares the registered command name, not the typed alias in label, ignoring case.
		if (cmd.getName().equalsIgnoreCase("aHelp")) {
			// Returning inside this branch keeps args[0] below from being read on an empty array.
			if (args.length == 0) {
					if (p.hasPermission("help.admin")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&m----------------{ &9&lBoostedHelp Admin&f&7&m }----------------"));
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7/ahelp reload - &7reloads the config"));
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aThis plugin was made by pluginauthor"));
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&m----------------{ &9&lBoostedHelp Admin&f&7&m }----------------"));
						return true;
					}else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou don't have permission to use that command"));
						return true;
					}
			}
		
		// Any other first argument falls through to the final return with no message.
		if (args[0].equalsIgnoreCase("reload")) {
			if (p.hasPermission("help.admin")) {
				plugin.reloadConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Reloaded The Config"));
				return true;
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou don't have permission to use that command"));
				return true;
			}
		}

		}
		// Returning true on every path means Bukkit never prints the command's usage text.
		return true;
	}	

}
