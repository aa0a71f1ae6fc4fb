// Stand-in for the Bukkit server: a console and one player.
package org.bukkit;

import java.io.*;
import java.nio.file.Path;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    private static PluginManager pluginManager;

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Bukkit has no main. This one reads plugin.yml, enables the plugin, then replays standard
     * input, with slash lines as the player and the rest as the console.
     */
    public static void main(String[] args) throws Exception {
        pluginManager = new PluginManager();
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> pluginManager.commands.put(name, new Command(name)));
        plugin.configFile = Path.of("plugins", (String) description.get("name"), "config.yml");
        plugin.onEnable();
        Player player = new Player(args[0], List.of(args).subList(1, args.length));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            if (!line.startsWith("/")) {
                new CommandSender("CONSOLE", List.of("op")).performCommand(line);
                continue;
            }
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                player.performCommand(line.substring(1));
            }
        }
    }
}
