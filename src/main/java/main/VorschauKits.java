/*
 * Makes a kit preview menu read-only and lets a click on one of its items open a nine-slot
 * inventory showing that kit's contents. Menus are told apart only by their titles: the preview
 * menu's title leads to a choice by the clicked item's material, and the three kit titles only
 * cancel the click. Each preview inventory is built anew on every click and kept in a field of
 * this single listener, so a field holds the last one built for any player.
 */
package main;

import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VorschauKits implements Listener {

	/**
	 * Last preview inventory built for each kit; each is written and opened within the same branch
	 * of onClick and not read anywhere else.
	 */
	private Inventory unlegid = null;
	private Inventory zauberer = null;
	private Inventory defender = null;

	public VorschauKits(Main main) {
	}

	@EventHandler
	public void onClick(InventoryClickEvent click) throws IOException {
		// The cast assumes every clicker is a Player; getPlayer on it returns that same player.
		Player p = (Player) click.getWhoClicked();
		// getName returns the inventory's title here; the comparison ignores case but keeps the
		// colour codes, so the menu opened elsewhere must carry exactly this title.
		if (click.getInventory().getName().equalsIgnoreCase("§b§lVorschau-Kits")) {
			// Cancelled before any other check so no item can be taken from the menu, even by a
			// click that opens nothing.
			click.setCancelled(true);
			// No item, or a click in the player's own inventory below the menu, opens nothing.
			if (click.getCurrentItem() == null || click.getRawSlot() >= click.getInventory().getSize()) {
				return;
			}
			// The clicked item's material picks the kit: diamond sword for Unlegit, potion for
			// Zauberer, shield for Defender; any other material opens nothing.
			if (click.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
				// Null holder and size 9, one chest row; the title must match the check further
				// down or clicks in this preview are not cancelled.
				unlegid = p.getPlayer().getServer().createInventory(null, 9,
						"§9Unlegit-Kit");
				ItemStack u = new ItemStack(Material.DIAMOND_SWORD);
				// Each item is renamed through its ItemMeta, which takes effect only once it is
				// set back with setItemMeta.
				ItemMeta mu = u.getItemMeta();
				mu.setDisplayName("§9§lUnlegid-Kit");
				u.setItemMeta(mu);
				ItemStack u1 = new ItemStack(Material.DIAMOND_HELMET);
				ItemMeta mu1 = u1.getItemMeta();
				mu1.setDisplayName("§9§lUnlegid-Kit");
				u1.setItemMeta(mu1);
				ItemStack u2 = new ItemStack(Material.IRON_CHESTPLATE);
				ItemMeta mu2 = u2.getItemMeta();
				mu2.setDisplayName("§9§lUnlegid-Kit");
				u2.setItemMeta(mu2);
				ItemStack u3 = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemMeta mu3 = u3.getItemMeta();
				mu3.setDisplayName("§9§lUnlegid-Kit");
				u3.setItemMeta(mu3);
				ItemStack u4 = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta mu4 = u4.getItemMeta();
				mu4.setDisplayName("§9§lUnlegid-Kit");
				u4.setItemMeta(mu4);
				ItemStack u5 = new ItemStack(Material.GOLDEN_APPLE);
				ItemMeta mu5 = u5.getItemMeta();
				mu5.setDisplayName("§9§lUnlegid-Kit");
				u5.setItemMeta(mu5);
				ItemStack u6 = new ItemStack(Material.BAKED_POTATO);
				ItemMeta mu6 = u6.getItemMeta();
				mu6.setDisplayName("§9§lUnlegid-Kit");
				u6.setItemMeta(mu6);

				// addUnsafeEnchantment accepts any level, even above the game's normal maximum;
				// here Sharpness 2 and Fire Aspect 2 on the sword, Protection 1 on three armour
				// pieces and 3 on the chestplate.
				u.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
				u.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
				u1.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
				u2.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
				u3.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
				u4.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);

				u.setAmount(1);
				u1.setAmount(1);
				u2.setAmount(1);
				u3.setAmount(1);
				u4.setAmount(1);
				// Two golden apples and twenty baked potatoes; the other items stay single.
				u5.setAmount(2);
				u6.setAmount(20);

				// Slots 0 to 6 hold sword, four armour pieces, apples and potatoes, leaving slots
				// 7 and 8 empty.
				unlegid.setItem(0, u);
				unlegid.setItem(1, u1);
				unlegid.setItem(2, u2);
				unlegid.setItem(3, u3);
				unlegid.setItem(4, u4);
				unlegid.setItem(5, u5);
				unlegid.setItem(6, u6);
				// Opening the preview replaces the menu the player had open.
				p.getPlayer().openInventory(unlegid);
			}
			// The checks run one after another without else; since each needs a different
			// material, at most one kit opens per click.
			if (click.getCurrentItem().getType() == Material.POTION) {
				zauberer = p.getPlayer().getServer().createInventory(null, 9,
						"§dZauberer-Kit");

				ItemStack z = new ItemStack(Material.STICK);
				ItemMeta mz = z.getItemMeta();
				mz.setDisplayName("§d§lZauberer-Kit");
				z.setItemMeta(mz);
				ItemStack z1 = new ItemStack(Material.LEATHER_HELMET);
				ItemMeta mz1 = z1.getItemMeta();
				mz1.setDisplayName("§d§lZauberer-Kit");
				z1.setItemMeta(mz1);
				ItemStack z2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemMeta mz2 = z2.getItemMeta();
				mz2.setDisplayName("§d§lZauberer-Kit");
				z2.setItemMeta(mz2);
				ItemStack z3 = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemMeta mz3 = z3.getItemMeta();
				mz3.setDisplayName("§d§lZauberer-Kit");
				z3.setItemMeta(mz3);
				ItemStack z4 = new ItemStack(Material.LEATHER_BOOTS);
				ItemMeta mz4 = z4.getItemMeta();
				mz4.setDisplayName("§d§lZauberer-Kit");
				z4.setItemMeta(mz4);
				ItemStack z5 = new ItemStack(Material.GOLDEN_APPLE);
				ItemMeta mz5 = z5.getItemMeta();
				mz5.setDisplayName("§d§lZauberer-Kit");
				z5.setItemMeta(mz5);
				ItemStack z6 = new ItemStack(Material.BAKED_POTATO);
				ItemMeta mz6 = z6.getItemMeta();
				mz6.setDisplayName("§d§lZauberer-Kit");
				z6.setItemMeta(mz6);
				ItemStack z7 = new ItemStack(Material.DIAMOND_AXE);
				ItemMeta mz7 = z7.getItemMeta();
				// setDurability sets damage taken, not uses left; 1560 is close to a diamond
				// tool's 1561 maximum, so the axe arrives nearly worn out.
				z7.setDurability((short) 1560);
				mz7.setDisplayName("§c§lDie verdammte Axt! §a§l{Nur 3 mal Benutzbar}");
				z7.setItemMeta(mz7);

				// The stick gets Sharpness 15, Knockback 2 and Fire Aspect 1; the leather pieces
				// get Protection and Unbreaking 10, the diamond chestplate both at 5.
				z.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 15);
				z.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
				z.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
				z1.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
				z1.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
				z2.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5);
				z2.addUnsafeEnchantment(Enchantment.DURABILITY, 5);
				z3.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
				z3.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
				z4.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
				z4.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
				// The axe carries only Sharpness, at level 100.
				z7.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);

				z.setAmount(1);
				z1.setAmount(1);
				z2.setAmount(1);
				z3.setAmount(1);
				z4.setAmount(1);
				// Five golden apples here against two in the other kits.
				z5.setAmount(5);
				z6.setAmount(20);
				z7.setAmount(1);

				// Slots 0 to 7 hold stick, armour, apples, potatoes and the axe, leaving slot 8
				// empty.
				zauberer.setItem(0, z);
				zauberer.setItem(1, z1);
				zauberer.setItem(2, z2);
				zauberer.setItem(3, z3);
				zauberer.setItem(4, z4);
				zauberer.setItem(5, z5);
				zauberer.setItem(6, z6);
				zauberer.setItem(7, z7);
				p.getPlayer().openInventory(zauberer);
			}
			if (click.getCurrentItem().getType() == Material.SHIELD) {
				defender = p.getPlayer().getServer().createInventory(null, 9,
						"§5Defender-Kit");

				ItemStack s = new ItemStack(Material.SHIELD);
				ItemMeta ms = s.getItemMeta();
				ms.setDisplayName("§5§lDefender-Kit");
				s.setItemMeta(ms);
				ItemStack u = new ItemStack(Material.IRON_SWORD);
				ItemMeta mu = u.getItemMeta();
				mu.setDisplayName("§5§lDefender-Kit");
				u.setItemMeta(mu);
				ItemStack u1 = new ItemStack(Material.DIAMOND_HELMET);
				ItemMeta mu1 = u1.getItemMeta();
				mu1.setDisplayName("§5§lDefender-Kit");
				u1.setItemMeta(mu1);
				ItemStack u2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemMeta mu2 = u2.getItemMeta();
				mu2.setDisplayName("§5§lDefender-Kit");
				u2.setItemMeta(mu2);
				ItemStack u3 = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemMeta mu3 = u3.getItemMeta();
				mu3.setDisplayName("§5§lDefender-Kit");
				u3.setItemMeta(mu3);
				ItemStack u4 = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta mu4 = u4.getItemMeta();
				mu4.setDisplayName("§5§lDefender-Kit");
				u4.setItemMeta(mu4);
				ItemStack u5 = new ItemStack(Material.GOLDEN_APPLE);
				ItemMeta mu5 = u5.getItemMeta();
				mu5.setDisplayName("§5§lDefender-Kit");
				u5.setItemMeta(mu5);
				ItemStack u6 = new ItemStack(Material.BAKED_POTATO);
				ItemMeta mu6 = u6.getItemMeta();
				mu6.setDisplayName("§5§lDefender-Kit");
				u6.setItemMeta(mu6);

				// Sharpness 1 on the iron sword and Protection 3 on all four diamond pieces; the
				// shield stays unenchanted.
				u.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
				u1.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
				u2.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
				u3.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
				u4.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);

				s.setAmount(1);
				u.setAmount(1);
				u1.setAmount(1);
				u2.setAmount(1);
				u3.setAmount(1);
				u4.setAmount(1);
				u5.setAmount(2);
				u6.setAmount(20);

				// Shield first, then sword, armour, apples and potatoes fill slots 0 to 7.
				defender.setItem(0, s);
				defender.setItem(1, u);
				defender.setItem(2, u1);
				defender.setItem(3, u2);
				defender.setItem(4, u3);
				defender.setItem(5, u4);
				defender.setItem(6, u5);
				defender.setItem(7, u6);
				p.getPlayer().openInventory(defender);
			}
		}
		// Clicks inside any of the three previews are cancelled, so the shown items cannot be
		// taken; these titles must stay equal to those passed to createInventory above.
		if (click.getInventory().getName().equalsIgnoreCase("§9Unlegit-Kit")) {
			click.setCancelled(true);
		}
		if (click.getInventory().getName().equalsIgnoreCase("§dZauberer-Kit")) {
			click.setCancelled(true);
		}
		if (click.getInventory().getName().equalsIgnoreCase("§5Defender-Kit")) {
			click.setCancelled(true);
		}
	}
}
