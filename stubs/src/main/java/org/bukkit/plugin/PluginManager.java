// Stand-in for the Bukkit server API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	/** Each method with @EventHandler and one event parameter is called for that event. */
	void registerEvents(Listener listener, Plugin plugin);
}
