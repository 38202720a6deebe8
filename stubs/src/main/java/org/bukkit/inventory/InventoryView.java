// Stand-in for the Bukkit server API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** What a player has open: an inventory above the player's own. */
public class InventoryView {
	private final HumanEntity player;
	private final Inventory top;

	public InventoryView(HumanEntity player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	/** The player's own inventory, below the top one. */
	public Inventory getBottomInventory() {
		return player.getInventory();
	}

	/** Raw slots: the top inventory's first, then the player's own (here in the order of its own slots). */
	public int countSlots() {
		return top.getSize() + getBottomInventory().getSize();
	}

	public ItemStack getItem(int slot) {
		return slot < top.getSize() ? top.getItem(slot) : getBottomInventory().getItem(slot - top.getSize());
	}

	public void setItem(int slot, ItemStack item) {
		if (slot < top.getSize()) {
			top.setItem(slot, item);
		} else {
			getBottomInventory().setItem(slot - top.getSize(), item);
		}
	}
}
