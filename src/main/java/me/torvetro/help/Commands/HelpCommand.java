/*
 * Shows configurable help text, and can hand /help to Bukkit's built-in help for operators. The
 * event handler sees each player command before dispatch: when RemoveCommandIfOp is set and the
 * player is an operator, /help is rerun as bukkit:help and the original is cancelled. Otherwise
 * onCommand reads each key under the Help section and builds that entry's lines with colour codes,
 * %player% and, when that plugin is enabled, PlaceholderAPI placeholders. It then sends the first
 * entry for a bare /help, or the entry whose key matches the first argument.
 */
package me.torvetro.help.Commands;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import me.torvetro.help.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class HelpCommand implements CommandExecutor, Listener {

    private Main plugin;

    public HelpCommand(Main pl) {
        this.plugin = pl;
    }

    // When enabled, operators get the default Bukkit help instead of this plugin's help
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreCommand(PlayerCommandPreprocessEvent e) {
        // Skips events already cancelled by lower-priority handlers, which run before this HIGHEST
        // one.
        if (e.isCancelled()) {
            return;
        }
        Player p = e.getPlayer();
        if (plugin.getConfig().getBoolean("RemoveCommandIfOp")) {
            if (p.isOp()) {
                // Splits at the first space, so all words after "/help" are handed on.
                String[] args = e.getMessage().split(" ", 2);
                // Matches only the exact word /help, ignoring case; for "/help 2" args is
                // ["/help", "2"] and bukkit:help 2 is run.
                if (args[0].equalsIgnoreCase("/help")) {
                    if (args.length==2) {
                        String secondElement = args[1];
                        p.performCommand("bukkit:help " + secondElement);
                    }
                    if (args.length==1) {
                        p.performCommand("bukkit:help");
                    }
                    // Cancelling keeps the original /help from also reaching this plugin's own
                    // help command.
                    e.setCancelled(true);
                }
            }else if(!p.isOp()) {
                e.setCancelled(false);
            }
        }else {
            e.setCancelled(false);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Read on each call, so a config reload takes effect on the next /help.
        ConfigurationSection sect = plugin.getConfig().getConfigurationSection("Help");
        CommandSender p = sender;

        // getKeys(false) gives only the direct children of Help, each one entry name.
        for (String message : sect.getKeys(false)) {
            List<String> lines = new ArrayList<>();

            // For a key named page2 this reads the list at Help.page2.message.
            for (String string : plugin.getConfig().getStringList("Help" + "." + message + "." + "message")) {
                if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
                    // %player% becomes the sender's name with each & turned into §, then & colour
                    // codes are translated; a console sender is passed to PlaceholderAPI as null.
                    lines.add(PlaceholderAPI.setPlaceholders(p instanceof Player ? (Player) p : null, ChatColor.translateAlternateColorCodes('&', string.replace("%player%", p.getName().replace("&", "§")))));
                }else {
                    lines.add(ChatColor.translateAlternateColorCodes('&', string.replace("%player%", p.getName().replace("&", "§"))));
                }
            }


            if (cmd.getName().equalsIgnoreCase("help")) {
                // The return inside this branch ends the loop on its first pass, so a bare /help
                // shows only the first entry under Help.
                if (args.length == 0) {
                    if (p.hasPermission("help.use")) {
                        for (String line : lines) {
                            p.sendMessage(line);
                        }
                    } else {
                        p.sendMessage("You dont have permission to use that command");
                    }
                    return true;
                } else if (args[0].equalsIgnoreCase(message)) {
                    if (p.hasPermission("help.use")) {
                        for (String line : lines) {
                            p.sendMessage(line);
                        }
                    }
                }

            }
        }
        return true;
    }
}
