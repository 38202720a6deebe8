// Stand-in for the Bukkit server API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.command;

public abstract class Command {
}
