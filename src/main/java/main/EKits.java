/*
 * Runs a chest-menu kit shop: when a player clicks an item in the inventory titled "Kit-Shop", the
 * item's type picks one of four kits or, for a barrier, opens a separate preview menu. Ownership
 * of each kit is a boolean in kits.yml under the player's UUID, and coin balances are integers in
 * coins.yml under the player's name. The first click on an unowned kit checks and deducts coins
 * through getCoin and removeCoin, then sets and saves the ownership flag without handing out
 * items. Every later click on an owned kit gives a fresh set of the kit's items into the player's
 * inventory.
 */
package main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Keeps one copy of kits.yml in memory for the life of the object; each purchase writes the whole
 * copy back to disk, so changes made to the file by hand while the server runs are replaced on the
 * next purchase.
 */
public class EKits implements Listener{
 
     /**
      * The § character followed by a code letter or digit is the Minecraft chat formatting marker,
      * setting the colour or bold style for the text after it.
      */
     public static String prefix = "§6CoinSystem §f>> ";
     public static String pvpprefix = "§6PvPSystem §f>> ";
     public static String shopprefix = "§6ShopSystem §f>> ";
     public static String fehler = "§cDu hast keine Rechte für die Aktion!";
     public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
     public static String befehl = "§cBenutze /pvpkits {standart,premium}";
      
     /**
      * java.io.File collapses the doubled separator, and the path is relative to the server's
      * working directory; coins.yml is read from the same folder in getCoin and removeCoin.
      */
     File kitsfile = new File("plugins//PvPSystem", "kits.yml");
     /**
      * Loaded once when the listener is built; if kits.yml does not exist yet, the configuration
      * starts empty and every ownership flag reads as false.
      */
     FileConfiguration kitscfg = YamlConfiguration.loadConfiguration(kitsfile);
     
     /**
      * A single field for all players, replaced by a new preview inventory on each barrier click.
      */
     private Inventory vorschau = null;
     
    public EKits(Main main) {
    	
    	
    	
	}
    
    
    /**
     * Branch order matters only for readability: the separate if blocks test the clicked item's
     * type in turn, and a stack has one type, so at most one kit branch runs per click.
     * IOException comes from saving kits.yml after a purchase.
     */
    @EventHandler
    public void onClick(InventoryClickEvent click) throws IOException{
     
            // getWhoClicked returns a HumanEntity; the cast assumes the clicker is a player, which
            // is what the sendMessage and inventory calls below need.
            Player p = (Player) click.getWhoClicked();
   
             // getInventory() is the top inventory of the open view, so a click in the player's
             // own inventory while the shop is open also passes, and is cancelled below, but
             // returns before the branches. The title comparison includes the colour codes, so the
             // shop must be opened with exactly this title, ignoring case.
             if(click.getInventory().getName().equalsIgnoreCase("§c§lKit-Shop")){
             // Cancelling keeps the shop's display items in place; without it a player could pick
             // up the icons themselves.
             click.setCancelled(true);
             // getCurrentItem can be null, for example for a click outside the window. The type
             // checks below would throw without this return. Raw slots from the shop's size on are
             // the player's own inventory.
             if(click.getCurrentItem() == null || click.getRawSlot() >= click.getInventory().getSize()){
                 return;
             }
                  
          	// Unlegid kit, selected by a diamond sword icon and priced at 20000 coins.
          	if(click.getCurrentItem().getType() == Material.DIAMOND_SWORD){
          		  
          	  // The key is the UUID string plus ".Buy.Kits.UnlegitKit"; getBoolean returns false
          	  // when the key is absent, so a player who never bought the kit lands in the purchase
          	  // branch.
          	  if(kitscfg.getBoolean(p.getUniqueId().toString() + ".Buy.Kits.UnlegitKit")){
          		  
          		     ItemStack u = new ItemStack(Material.DIAMOND_SWORD);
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
          	         
          	         
          	         // addUnsafeEnchantment skips the vanilla level and item checks, so levels
          	         // above the normal maximum (used in the other kits) are applied as given.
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
        	         u5.setAmount(2);
        	         u6.setAmount(20);
        	         // addItem returns the stacks that did not fit, and that result is not used,
        	         // so items that find no free slot in a full inventory are not given.
        	         p.getInventory().addItem(new ItemStack[] {u});
          	         p.getInventory().addItem(new ItemStack[] {u1});
      	             p.getInventory().addItem(new ItemStack[] {u2});
        	         p.getInventory().addItem(new ItemStack[] {u3});
        	         p.getInventory().addItem(new ItemStack[] {u4});
        	         p.getInventory().addItem(new ItemStack[] {u5});
        	         p.getInventory().addItem(new ItemStack[] {u6});
        	         
          	  
        	         
        	         p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §9Unlegid §aabgeholt!");
        	         
        	         
        	         
          	  }else if(!kitscfg.getBoolean(p.getUniqueId().toString() + ".Buy.Kits.UnlegitKit")){
          		  
          		  
          		  // "> 19999" means a balance of at least 20000: with 20000 coins the purchase
          		  // goes through and leaves 0, with 19999 the player gets the "not enough coins"
          		  // message.
          		  if(getCoin(p.getName()) > 19999){
          			// Coins are taken before the flag is set; if kitscfg.save then throws, the
          			// IOException leaves onClick after the deduction, while the flag stays set in
          			// memory only until the configuration is reloaded.
          			removeCoin(p.getName(), 20000);
          			p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §9Unlegid §agekauft!");
          			// A purchase only records ownership; the items come from clicking the same
          			// icon again, which then takes the claim branch.
          			kitscfg.set(p.getUniqueId().toString() + ".Buy.Kits.UnlegitKit", true);
          		    kitscfg.save(kitsfile);
          		  }else{
          			  p.sendMessage(shopprefix + "§cDu hast nicht genügend Coins für dieses Kit!");
          	  }
          	}
          	}
          	// Zauberer kit, selected by any potion icon and priced at 15000 coins.
          	if(click.getCurrentItem().getType() == Material.POTION){
         		  
          	  if(kitscfg.getBoolean(p.getUniqueId().toString() + ".Buy.Kits.ZaubererKit")){
          		  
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
       	    	     // setDurability sets the damage already taken, not the uses left, so a larger
       	    	     // value leaves the axe closer to breaking.
       	    	     z7.setDurability((short) 1557);
          	         mz7.setDisplayName("§c§lDie verdammte Axt! §a§l{Nur 2 mal Benutzbar}");
          	         z7.setItemMeta(mz7);
          	         
          	         
          	         // The stick is the kit's main weapon; its name and enchantments are set on
          	         // the stack, and the enchantments go into the same meta as the display name
          	         // set above.
          	         z.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 7);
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
          	         // Sharpness level 100 is only possible through the unsafe variant; the axe's
          	         // high damage is paired with its reduced remaining durability set above.
          	         z7.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
          	         z.setAmount(1);
          	         z1.setAmount(1);
      	             z2.setAmount(1);
        	         z3.setAmount(1);
        	         z4.setAmount(1);
        	         z5.setAmount(5);
        	         z6.setAmount(20);
        	         z7.setAmount(1);
        	         p.getInventory().addItem(new ItemStack[] {z});
          	         p.getInventory().addItem(new ItemStack[] {z1});
      	             p.getInventory().addItem(new ItemStack[] {z2});
        	         p.getInventory().addItem(new ItemStack[] {z3});
        	         p.getInventory().addItem(new ItemStack[] {z4});
        	         p.getInventory().addItem(new ItemStack[] {z5});
        	         p.getInventory().addItem(new ItemStack[] {z6});
        	         p.getInventory().addItem(new ItemStack[] {z7});
        	         
          	  
        	         
        	         p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §dZauberer §aabgeholt!");
        	         
        	         
        	         
          	  }else if(!kitscfg.getBoolean(p.getUniqueId().toString() + ".Buy.Kits.ZaubererKit")){
          		  
          		  
          		  // At least 15000 coins are needed: a balance of 15000 buys the kit and leaves 0.
          		  if(getCoin(p.getName()) > 14999){
          			removeCoin(p.getName(), 15000);
          			p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §dZauberer §agekauft!");
          			kitscfg.set(p.getUniqueId().toString() + ".Buy.Kits.ZaubererKit", true);
          		    kitscfg.save(kitsfile);
          		  }else{
          			  p.sendMessage(shopprefix + "§cDu hast nicht genügend Coins für dieses Kit!");
          	  }
          	}
          	}
           // The barrier does not sell anything; it swaps the shop view for a read-only preview of
           // the kits.
           if(click.getCurrentItem().getType() == Material.BARRIER){

        	// The preview uses a different title, so clicks inside it fail the "Kit-Shop" title
        	// test in this listener and none of the purchase or claim branches run there. Size 27
        	// gives three rows of nine slots, numbered 0 to 26.
        	vorschau = p.getPlayer().getServer().createInventory(null, 27, "§b§lVorschau-Kits");   
    		// One placeholder stack is placed into several slots; slots 0, 8, 9 and 17 are the
    		// ends of the first two rows, and 18–20 and 24–26 fill both sides of the bottom row.
    		ItemStack g = new ItemStack(217);
    		ItemMeta mg = g.getItemMeta();
    		mg.setDisplayName("§3//§bPlatz-Halter§3//");
    		g.setItemMeta(mg);
    		vorschau.setItem(0, g);
    		vorschau.setItem(8, g);
    		vorschau.setItem(9, g);
    		vorschau.setItem(17, g);
    		vorschau.setItem(18, g);
    		vorschau.setItem(19, g);
    		vorschau.setItem(20, g);
    		vorschau.setItem(24, g);
    		vorschau.setItem(25, g);
    		vorschau.setItem(26, g);
    		
    		// Slots 1, 2 and 3 show the Unlegid, Zauberer and Defender icons, using the same
    		// materials that select those kits in the shop; the Mario kit has no icon here.
    		ItemStack u = new ItemStack(Material.DIAMOND_SWORD);
    		ItemMeta mu = u.getItemMeta();
    		mu.setDisplayName("§9§lUnlegid-Kit");
    		u.setItemMeta(mu);
    		vorschau.setItem(1, u);
        //Potion Zauberer-Kit    
    		ItemStack po = new ItemStack(Material.POTION);
    		ItemMeta mpo = po.getItemMeta();
    		mpo.setDisplayName("§d§lZauberer-Kit");
    		po.setItemMeta(mpo);
    		vorschau.setItem(2, po);
     //Shield Defender-Kit
    		ItemStack s = new ItemStack(Material.SHIELD);
    		ItemMeta ms = s.getItemMeta();
    		ms.setDisplayName("§5§lDefender-Kit");
    		s.setItemMeta(ms);
    		vorschau.setItem(3, s);
    		
    		// Opening the preview replaces the shop as the player's open view.
    		p.getPlayer().openInventory(vorschau);
        }	
        	// Defender kit, selected by a shield icon and priced at 15000 coins; its claim gives a
        	// shield in addition to the usual weapon, armour and food.
        	if(click.getCurrentItem().getType() == Material.SHIELD){
         		  
          	  if(kitscfg.getBoolean(p.getUniqueId().toString() + ".Buy.Kits.DefenderKit")){
          		 
          		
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
        	         p.getInventory().addItem(new ItemStack[] {s});
        	         p.getInventory().addItem(new ItemStack[] {u});
          	         p.getInventory().addItem(new ItemStack[] {u1});
      	             p.getInventory().addItem(new ItemStack[] {u2});
        	         p.getInventory().addItem(new ItemStack[] {u3});
        	         p.getInventory().addItem(new ItemStack[] {u4});
        	         p.getInventory().addItem(new ItemStack[] {u5});
        	         p.getInventory().addItem(new ItemStack[] {u6});
        	         
          	  
        	         
        	         p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §5Defender §aabgeholt!");
        	         
        	         
        	         
          	  }else if(!kitscfg.getBoolean(p.getUniqueId().toString() + ".Buy.Kits.DefenderKit")){
          		  
          		  
          		  // A balance of at least 15000 is required: 15000 leaves 0 after the purchase,
          		  // 14999 is refused.
          		  if(getCoin(p.getName()) > 14999){
          			removeCoin(p.getName(), 15000);
          			p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §5Defender §agekauft!");
          			kitscfg.set(p.getUniqueId().toString() + ".Buy.Kits.DefenderKit", true);
          		    kitscfg.save(kitsfile);
          		  }else{
          			  p.sendMessage(shopprefix + "§cDu hast nicht genügend Coins für dieses Kit!");
          	  }
          	}
          	}
        	
        	// Mario kit, selected by the material that the numeric id lookup
        	// Material.getMaterial(int) returns for 100; priced at 20000 coins.
        	if(click.getCurrentItem().getType() == Material.getMaterial(100)){
        		  
        	  if(kitscfg.getBoolean(p.getUniqueId().toString() + ".Buy.Kits.MarioKit")){
        		     
        		     ItemStack s = new ItemStack(Material.DIAMOND_SWORD);
          		     ItemMeta ms = s.getItemMeta();
          	         ms.setDisplayName("§c§lMario-Kit");
          	         s.setItemMeta(ms);
          	         
          		     ItemStack u = new ItemStack(Material.LEATHER_HELMET);
          		     // Leather armour meta carries the dye colour; it is applied first and the
          		     // meta is fetched again before naming, because getItemMeta returns a copy,
          		     // and a copy taken before the colour was set would drop the colour when
          		     // written back.
          		     LeatherArmorMeta color = (LeatherArmorMeta)u.getItemMeta();
          	         color.setColor(Color.RED);
          	         u.setItemMeta(color);
          		     ItemMeta mu = u.getItemMeta();
          	         mu.setDisplayName("§c§lMario-Kit");
          	         u.setItemMeta(mu);
       	    	     ItemStack u2 = new ItemStack(Material.LEATHER_CHESTPLATE);
       	    	     LeatherArmorMeta color2 = (LeatherArmorMeta)u2.getItemMeta();
       	    	     color2.setColor(Color.RED);
       	    	     u2.setItemMeta(color2);
          	         ItemMeta mu2 = u2.getItemMeta();
          	         mu2.setDisplayName("§c§lMario-Kit");
          	         u2.setItemMeta(mu2);
       	    	     ItemStack u3 = new ItemStack(Material.LEATHER_LEGGINGS);
       	    	     LeatherArmorMeta color3 = (LeatherArmorMeta)u3.getItemMeta();
       	    	     color3.setColor(Color.RED);
       	    	     u3.setItemMeta(color3);
          	         ItemMeta mu3 = u3.getItemMeta();
          	         mu3.setDisplayName("§c§lMario-Kit");
          	         u3.setItemMeta(mu3);
       	    	     ItemStack u4 = new ItemStack(Material.LEATHER_BOOTS);
       	    	     LeatherArmorMeta color4 = (LeatherArmorMeta)u4.getItemMeta();
       	    	     color4.setColor(Color.RED);
       	    	     u4.setItemMeta(color4);
          	         ItemMeta mu4 = u4.getItemMeta();
          	         mu4.setDisplayName("§c§lMario-Kit");
          	         u4.setItemMeta(mu4);
       	    	     ItemStack u5 = new ItemStack(Material.GOLDEN_APPLE);
       	    	     ItemMeta mu5 = u5.getItemMeta();
          	         mu5.setDisplayName("§c§lMario-Kit");
          	         u5.setItemMeta(mu5);
       	    	     ItemStack u6 = new ItemStack(Material.BREAD);
       	    	     ItemMeta mu6 = u6.getItemMeta();
          	         mu6.setDisplayName("§c§lMario-Kit");
          	         u6.setItemMeta(mu6);
          	         
          	         s.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
            	     // Protection 10 and Unbreaking 100 on each leather piece rely on
            	     // addUnsafeEnchantment, as the normal limits are far lower.
            	     u.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
      	             u.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
        	         u2.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
        	         u2.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
          	         u3.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
          	         u3.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
          	         u4.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
          	         u4.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
          	         // Duration is in ticks, so 100000 ticks is about 5000 seconds at 20 ticks per
          	         // second; amplifier 2 means level III. The effect is applied on every claim,
          	         // before the items are added.
          	         p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100000, 2));
          	         s.setAmount(1);
          	         u.setAmount(1);
          	         u2.setAmount(1);
      	             u3.setAmount(1);
        	         u4.setAmount(1);
        	         u5.setAmount(2);
        	         u6.setAmount(20);
        	         // Unlike the other claim branches, this one sends no chat message; the items
        	         // and the jump effect are the only result the player sees.
        	         p.getInventory().addItem(new ItemStack[] {s});
          	         p.getInventory().addItem(new ItemStack[] {u});
      	             p.getInventory().addItem(new ItemStack[] {u2});
        	         p.getInventory().addItem(new ItemStack[] {u3});
        	         p.getInventory().addItem(new ItemStack[] {u4});
        	         p.getInventory().addItem(new ItemStack[] {u5});
        	         p.getInventory().addItem(new ItemStack[] {u6});
        	         
          	  
        	         
        	         
        	         
          	  }else if(!kitscfg.getBoolean(p.getUniqueId().toString() + ".Buy.Kits.MarioKit")){
          		  
          		  
          		  // At least 20000 coins are needed, the same price as the Unlegid kit.
          		  if(getCoin(p.getName()) > 19999){
          			removeCoin(p.getName(), 20000);
          			p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §cMario §agekauft!");
          			kitscfg.set(p.getUniqueId().toString() + ".Buy.Kits.MarioKit", true);
          		    kitscfg.save(kitsfile);
          		  }else{
          			  p.sendMessage(shopprefix + "§cDu hast nicht genügend Coins für dieses Kit!");
          	  }
          	}
          	}
        	
        	
          
         }
     
    }
        /**
         * Reloads coins.yml on every call, so the balance reflects the file as it is now rather
         * than a cached copy. The key is the player name plus ".Coins", and getInt returns 0 when
         * it is missing, so a player with no entry can never pass the price checks in onClick.
         */
        public Integer getCoin(String name) {
    	File file = new File("plugins//PvPSystem", "coins.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    	return cfg.getInt(name + ".Coins");
    }
        
         /**
          * Reads, subtracts and writes back through a fresh load of coins.yml, so any other
          * in-memory copy of that file held elsewhere is not updated by this call. There is no
          * lower bound here; onClick checks the balance with getCoin first.
          */
         public void removeCoin(String name, int amount) {
    	 File file = new File("plugins//PvPSystem", "coins.yml");
         FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    	 int coin = cfg.getInt(name + ".Coins");
    	 // For example, a balance of 25000 minus a 20000 kit price stores 5000.
    	 coin -= amount;
    	 cfg.set(name + ".Coins", coin);
    	 // A failed save is only printed: the caller is not told, the deduction exists only in the
    	 // local configuration that is then discarded, and onClick goes on to set the ownership
    	 // flag anyway.
    	 try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
      }
 }
