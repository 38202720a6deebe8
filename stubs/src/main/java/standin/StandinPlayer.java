// Stand-in for the Bukkit server (stubs/), not the real one: a player of the console server.
package standin;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

class StandinPlayer implements Player {
	private final ConsoleServer server;
	private final String name;
	private final boolean op;
	private final StandinInventory inventory = new StandinInventory("Inventar", 36);
	private final List<PotionEffect> effects = new ArrayList<>();
	InventoryView view;
	Player killer;
	/** The game's default attack speed. */
	double attackSpeed = 4.0;

	StandinPlayer(ConsoleServer server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	@Override
	public String getName() {
		return name;
	}

	/** Derived from the name, as a server in offline mode does, so it stays after a restart. */
	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + message);
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public InetSocketAddress getAddress() {
		// The address is fixed to loopback port 25565 here, unlike Bukkit, which gives the
		// player's own connection address.
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	@Override
	public AttributeInstance getAttribute(Attribute attribute) {
		// Every attribute maps to the attack speed in this stub, unlike Bukkit, which returns the
		// instance for the given attribute or null when it does not apply.
		return value -> attackSpeed = value;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		view = new InventoryView(this, inventory);
		server.out.println("[" + name + "] opens " + inventory.getName() + " (" + inventory.getSize() + " slots)"
				+ ((StandinInventory) inventory).describe());
		return view;
	}

	/** The player's own inventory, potion effects and attack speed. */
	String describe() {
		StringBuilder text = new StringBuilder("[" + name + "] inventory:" + inventory.describe());
		for (PotionEffect effect : effects) {
			text.append("\n  effect ").append(effect);
		}
		return text.append("\n  attack speed ").append(attackSpeed).toString();
	}
}
