// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {

    private Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * The deep flag is ignored here, while Bukkit lists nested keys when it is true.
     */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return new ConfigurationSection((Map<String, Object>) map.get(path));
    }

    public List<String> getStringList(String path) {
        String[] keys = path.split("\\.", 2);
        return keys.length == 2 ? getConfigurationSection(keys[0]).getStringList(keys[1]) : (List<String>) map.getOrDefault(path, List.of());
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(map.get(path));
    }
}
