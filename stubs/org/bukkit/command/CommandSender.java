// Stand-in for Bukkit's CommandSender, such as the console.
package org.bukkit.command;

import java.util.*;

import org.bukkit.Bukkit;

public class CommandSender {

    private String name;
    private List<String> permissions;

    public CommandSender(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Here "op" grants every permission, while Bukkit gives ops only the permissions whose
        // default allows ops.
        return permissions.contains("op") || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public void performCommand(String line) {
        String[] words = line.split(" ");
        Command command = Bukkit.getPluginManager().commands.get(words[0].toLowerCase());
        if (command == null) {
            sendMessage("[server] " + line);
        } else {
            command.executor.onCommand(this, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
