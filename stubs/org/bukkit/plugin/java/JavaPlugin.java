// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    public Path configFile;
    private ConfigurationSection config;

    public abstract void onEnable();

    public Command getCommand(String name) {
        return Bukkit.getPluginManager().commands.get(name);
    }

    public ConfigurationSection getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        try {
            config = new ConfigurationSection(new Yaml().load(Files.readString(configFile)));
        } catch (Exception e) {
            // Bukkit's reloadConfig does not throw on a missing or bad file, but this stub fails
            // with a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
