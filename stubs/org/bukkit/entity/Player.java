// Stand-in for Bukkit's Player: an operator when granted "op".
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;

public class Player implements CommandSender {

    private String name;
    private List<String> permissions;

    public Player(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return permissions.contains("op");
    }

    public boolean hasPermission(String permission) {
        return isOp() || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public void performCommand(String line) {
        String[] words = line.split(" ");
        Command command = Bukkit.getPluginManager().commands.get(words[0].toLowerCase());
        if (command == null) {
            System.out.println("[server] " + line);
        } else {
            command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
