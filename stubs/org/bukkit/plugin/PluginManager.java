// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.event.*;

public class PluginManager {

    public final Map<String, Command> commands = new HashMap<>();
    private List<Listener> listeners = new ArrayList<>();

    public boolean isPluginEnabled(String name) {
        // Reads a JVM system property of that name, not whether a plugin is loaded.
        return Boolean.getBoolean(name);
    }

    public void registerEvents(Listener listener, Object plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
