/*
 * Keeps each player's base attack speed at 100, far above the default, by setting it on join and
 * again 20 ticks after respawn; both paths go through one helper.
 */
package main;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class HitCooldown implements Listener {

	private Main main;

	public HitCooldown(Main main) {
		this.main = main;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent join) {
		Player p = join.getPlayer();
		resetCooldown(p);
	}

	@EventHandler
	public void onRespawn(final PlayerRespawnEvent respawn) {
		// Delayed by 20 ticks, one second at normal server speed, so the value is set after the
		// respawn has finished rather than during the event.
		new BukkitRunnable() {

			Player p = respawn.getPlayer();

			@Override
			public void run() {
				resetCooldown(p);
			}
		}.runTaskLater(main, 20);
	}

	private void resetCooldown(Player p) {
		p.getAttribute(Attribute.GENERIC_ATTACK_SPEED).setBaseValue(100);
	}
}
