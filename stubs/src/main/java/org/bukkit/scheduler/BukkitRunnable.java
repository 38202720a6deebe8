// Stand-in for the Bukkit server API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import standin.ConsoleServer;

public abstract class BukkitRunnable implements Runnable, BukkitTask {

	/** Runs once the server has advanced this many ticks. */
	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		((ConsoleServer) plugin.getServer()).schedule(this, delay);
		return this;
	}
}
