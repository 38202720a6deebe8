package main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles /pvpkits: "standart" hands out the free standard kit, "premium" opens the Kit-Shop of
 * /ekits, where the kits are sold for coins.
 */
public class KitSystem implements CommandExecutor, Listener {

	private Main main;

	public KitSystem(Main main) {
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(EKits.console);
			return true;
		}
		Player p = (Player) sender;
		if (args.length == 1 && args[0].equalsIgnoreCase("standart")) {
			String name = "§7§lStandart-Kit";
			p.getInventory().addItem(new ItemStack[] {item(Material.IRON_SWORD, 1, name), item(Material.IRON_HELMET, 1, name),
					item(Material.IRON_CHESTPLATE, 1, name), item(Material.IRON_LEGGINGS, 1, name),
					item(Material.IRON_BOOTS, 1, name), item(Material.BAKED_POTATO, 20, name)});
			p.sendMessage(EKits.shopprefix + "§aDu hast dir Erfolgreich das Kit: §7Standart §aabgeholt!");
		} else if (args.length == 1 && args[0].equalsIgnoreCase("premium")) {
			new EKitSystem(main).onCommand(sender, cmd, label, args);
		} else {
			p.sendMessage(EKits.befehl);
		}
		return true;
	}

	/**
	 * A stack with its display name, built as EKits builds its kit items.
	 */
	public static ItemStack item(Material type, int amount, String name) {
		ItemStack i = new ItemStack(type);
		ItemMeta mi = i.getItemMeta();
		mi.setDisplayName(name);
		i.setItemMeta(mi);
		i.setAmount(amount);
		return i;
	}
}
