// Stand-in for the Bukkit server API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
	private final Material type;
	private int amount = 1;
	private short durability;
	private Meta meta;

	public ItemStack(Material type) {
		this.type = type;
		meta = type.name().startsWith("LEATHER_") ? new LeatherMeta() : new Meta();
	}

	/** By the numeric id that the game of that version gives the material. */
	public ItemStack(int id) {
		this(Material.getMaterial(id));
	}

	public Material getType() {
		return type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** Kept in the meta, so storing a meta fetched earlier replaces the enchantments. */
	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		meta.enchantments.put(enchantment, level);
	}

	/** A copy: changes show on the stack only once it is stored with setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = ((Meta) itemMeta).clone();
		return true;
	}

	/** Material, amount, display name, enchantments, colour and damage, as the console server prints it. */
	@Override
	public String toString() {
		return type + " x" + amount + meta + (durability != 0 ? " damage " + durability : "");
	}

	private static class Meta implements ItemMeta, Cloneable {
		String name;
		Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

		@Override
		public void setDisplayName(String name) {
			this.name = name;
		}

		@Override
		public Meta clone() {
			try {
				Meta copy = (Meta) super.clone();
				copy.enchantments = new LinkedHashMap<>(enchantments);
				return copy;
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}

		@Override
		public String toString() {
			return (name != null ? " \"" + name + "\"" : "") + (enchantments.isEmpty() ? "" : " " + enchantments);
		}
	}

	private static class LeatherMeta extends Meta implements LeatherArmorMeta {
		Color color;

		@Override
		public void setColor(Color color) {
			this.color = color;
		}

		@Override
		public String toString() {
			return super.toString() + (color != null ? " colour " + color : "");
		}
	}
}
