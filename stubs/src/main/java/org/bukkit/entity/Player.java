// Stand-in for the Bukkit server API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.potion.PotionEffect;

public interface Player extends HumanEntity {
	UUID getUniqueId();

	Player getPlayer();

	Server getServer();

	InetSocketAddress getAddress();

	/** The player who killed this one, or null when no player did. */
	Player getKiller();

	AttributeInstance getAttribute(Attribute attribute);

	boolean addPotionEffect(PotionEffect effect);
}
