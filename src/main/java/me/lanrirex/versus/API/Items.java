/*
 * Builds the item kits handed to players: a single challenge tool for the lobby, and full fighting
 * kits for the potion and soup duels. Every item gets a green display name and null lore. Each kit
 * method first empties the inventory and all four armor slots and then places its items, so
 * calling one replaces whatever the player held. menuItem only builds and returns one named item
 * and leaves every player untouched.
 */
package me.lanrirex.versus.API;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	/**
	 * A menu item with its name in green, as the kit items are named.
	 */
	public static ItemStack menuItem(Material type, String name){
		ItemStack item = new ItemStack(type, 1);
		ItemMeta itemm = item.getItemMeta();
		itemm.setDisplayName(ChatColor.GREEN + name);
		itemm.setLore(null);
		item.setItemMeta(itemm);
		return item;
	}
	
	/**
	 * Leaves the player holding only a blaze rod named "Challenge a player" in slot 0, the first
	 * hotbar slot, with no armor.
	 */
	public static void spawnItems(Player p){
		
		ItemStack tool = new ItemStack(Material.BLAZE_ROD, 1);
		ItemMeta toolm = tool.getItemMeta();
		toolm.setDisplayName(ChatColor.GREEN + "Challenge a player");
		toolm.setLore(null);
		tool.setItemMeta(toolm);
		
		
		p.getInventory().clear();
		// The four armor slots are set to null one by one, so the player keeps no armor from an
		// earlier kit.
		p.getEquipment().setHelmet(null);
		p.getEquipment().setChestplate(null);
		p.getEquipment().setLeggings(null);
		p.getEquipment().setBoots(null);
		p.getInventory().setItem(0, tool);
	}
	
	/**
	 * The diamond kit: a sword with Sharpness 3, Fire Aspect 1 and Unbreaking 3, sixteen ender
	 * pearls, potions, sixty-four golden carrots, and armor with Protection 2 and Unbreaking 2.
	 */
	public static void potItems(Player p){
		
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
		ItemMeta swordm = sword.getItemMeta();
		swordm.setDisplayName(ChatColor.GREEN + "Sword");
		swordm.addEnchant(Enchantment.DAMAGE_ALL, 3, true);
		swordm.addEnchant(Enchantment.FIRE_ASPECT, 1, true);
		swordm.addEnchant(Enchantment.DURABILITY, 3, true);
		swordm.setLore(null);
		sword.setItemMeta(swordm);
		
		ItemStack enderpearl = new ItemStack(Material.ENDER_PEARL, 16);
		ItemMeta enderpearlm = enderpearl.getItemMeta();
		enderpearlm.setDisplayName(ChatColor.GREEN + "Ender Pearl");
		enderpearlm.setLore(null);
		enderpearl.setItemMeta(enderpearlm);
		
		// The potions differ only in the short data value passed as the third constructor
		// argument. The display names are all that label them in this code.
		ItemStack hp = new ItemStack(Material.POTION, 1, (short) 16453);
		ItemMeta hpm = hp.getItemMeta();
		hpm.setDisplayName(ChatColor.GREEN + "Life");
		hpm.setLore(null);
		hp.setItemMeta(hpm);
		
		ItemStack fr = new ItemStack(Material.POTION, 1, (short) 8259);
		ItemMeta frm = fr.getItemMeta();
		frm.setDisplayName(ChatColor.GREEN + "Fire Potion");
		frm.setLore(null);
		fr.setItemMeta(frm);
		
		ItemStack speed = new ItemStack(Material.POTION, 1, (short) 8226);
		ItemMeta speedm = speed.getItemMeta();
		speedm.setDisplayName(ChatColor.GREEN + "Speed");
		speedm.setLore(null);
		speed.setItemMeta(speedm);
		
		ItemStack gc = new ItemStack(Material.GOLDEN_CARROT, 64);
		ItemMeta gcm = gc.getItemMeta();
		gcm.setDisplayName(ChatColor.GREEN + "Golden Carrot");
		gcm.setLore(null);
		gc.setItemMeta(gcm);
		
		ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET, 1);
		ItemMeta helmetm = helmet.getItemMeta();
		helmetm.setDisplayName(ChatColor.GREEN + "Helmet");
		helmetm.setLore(null);
		helmetm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		helmetm.addEnchant(Enchantment.DURABILITY, 2, true);
		helmet.setItemMeta(helmetm);
		
		ItemStack chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
		ItemMeta chestplatem = chestplate.getItemMeta();
		chestplatem.setDisplayName(ChatColor.GREEN + "ChestPlate");
		chestplatem.setLore(null);
		chestplatem.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		chestplatem.addEnchant(Enchantment.DURABILITY, 2, true);
		chestplate.setItemMeta(chestplatem);
		
		ItemStack leggings = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
		ItemMeta leggingsm = leggings.getItemMeta();
		leggingsm.setDisplayName(ChatColor.GREEN + "Leggings");
		leggingsm.setLore(null);
		leggingsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		leggingsm.addEnchant(Enchantment.DURABILITY, 2, true);
		leggings.setItemMeta(leggingsm);
		
		ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS, 1);
		ItemMeta bootsm = boots.getItemMeta();
		bootsm.setDisplayName(ChatColor.GREEN + "Boots");
		bootsm.setLore(null);
		bootsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		bootsm.addEnchant(Enchantment.DURABILITY, 2, true);
		boots.setItemMeta(bootsm);
		
		
		// Slot indices follow the player inventory layout: 0 to 8 are the hotbar and 9 to 35 are
		// the main storage rows.
		p.getInventory().clear();
		p.getEquipment().setHelmet(null);
		p.getEquipment().setChestplate(null);
		p.getEquipment().setLeggings(null);
		p.getEquipment().setBoots(null);
		p.getInventory().setItem(0, sword);
		p.getInventory().setItem(1, enderpearl);
		// Each loop fills a whole range with Life potions, and the setItem calls after it
		// overwrite chosen slots, so the overwrites must stay after their loop. Traced out, the
		// hotbar ends as sword 0, pearls 1, Life 2 to 5, Fire Potion 6, Speed 7 and carrots 8.
		for(int x = 2; x <= 8; x++){
			p.getInventory().setItem(x, hp);
		}
		p.getInventory().setItem(6, fr);
		p.getInventory().setItem(7, speed);
		p.getInventory().setItem(8, gc);
		// Each storage row (9 to 17, 18 to 26, 27 to 35) ends with eight Life potions and a Speed
		// potion in its last slot. With the hotbar, that gives 28 Life and 4 Speed potions in all.
		for(int x = 9; x <= 17; x++){
			p.getInventory().setItem(x, hp);
		}
		p.getInventory().setItem(17, speed);
		for(int x = 18; x <= 26; x++){
			p.getInventory().setItem(x, hp);
		}
		p.getInventory().setItem(26, speed);
		for(int x = 27; x <= 35; x++){
			p.getInventory().setItem(x, hp);
		}
		p.getInventory().setItem(35, speed);
		// The armor is equipped only after the earlier null resets, so the new pieces are what
		// remain.
		p.getEquipment().setHelmet(helmet);
		p.getEquipment().setChestplate(chestplate);
		p.getEquipment().setLeggings(leggings);
		p.getEquipment().setBoots(boots);
	}
	/**
	 * The soup kit is a diamond sword with Sharpness 1 and unenchanted iron armor. The sword sits
	 * in slot 0 and soup fills every other storage slot.
	 */
	public static void sopaItems(Player p){
		
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
		ItemMeta swordm = sword.getItemMeta();
		swordm.setDisplayName(ChatColor.GREEN + "Sword");
		swordm.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
		swordm.setLore(null);
		sword.setItemMeta(swordm);
		
		ItemStack sopa = new ItemStack(Material.MUSHROOM_SOUP, 1);
		ItemMeta sopam = sopa.getItemMeta();
		sopam.setDisplayName(ChatColor.GREEN + "Soup");
		sopam.setLore(null);
		sopa.setItemMeta(sopam);
		
		ItemStack helmet = new ItemStack(Material.IRON_HELMET, 1);
		ItemMeta helmetm = helmet.getItemMeta();
		helmetm.setDisplayName(ChatColor.GREEN + "Helmet");
		helmetm.setLore(null);
		helmet.setItemMeta(helmetm);
		
		ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE, 1);
		ItemMeta chestplatem = chestplate.getItemMeta();
		chestplatem.setDisplayName(ChatColor.GREEN + "Chestplate");
		chestplatem.setLore(null);
		chestplate.setItemMeta(chestplatem);
		
		ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS, 1);
		ItemMeta leggingsm = leggings.getItemMeta();
		leggingsm.setDisplayName(ChatColor.GREEN + "Leggings");
		leggingsm.setLore(null);
		leggings.setItemMeta(leggingsm);
		
		ItemStack boots = new ItemStack(Material.IRON_BOOTS, 1);
		ItemMeta bootsm = boots.getItemMeta();
		bootsm.setDisplayName(ChatColor.GREEN + "Boots");
		bootsm.setLore(null);
		boots.setItemMeta(bootsm);
		
		
		p.getInventory().clear();
		p.getEquipment().setHelmet(null);
		p.getEquipment().setChestplate(null);
		p.getEquipment().setLeggings(null);
		p.getEquipment().setBoots(null);
		p.getInventory().setItem(0, sword);
		// Starting at 1 keeps the sword in slot 0. Slots 1 to 35 each get one soup, 35 soups in
		// total.
		for(int x = 1; x <= 35; x++){
			p.getInventory().setItem(x, sopa);
		}
		// The armor goes on after the inventory is filled. The slot loop only covers indices up to
		// 35 and does not reach the armor slots.
		p.getEquipment().setHelmet(helmet);
		p.getEquipment().setChestplate(chestplate);
		p.getEquipment().setLeggings(leggings);
		p.getEquipment().setBoots(boots);
	}

}
