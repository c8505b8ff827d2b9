/*
 * The challenger's mode menu: Soup, Pot or Sumo. Picking a mode stores it in the plugin's tipo
 * field and opens the accept menu (AcceptGui) for the challenged player.
 */
package me.lanrirex.versus.gui;

import me.lanrirex.versus.API.Items;
import me.lanrirex.versus.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class VersusGui implements Listener{
	Main plugin = (Main) Main.getPlugin(Main.class);
	
	public void versusInventory(Player player){
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.GREEN + "Choose a mode");
		inv.setItem(2, Items.menuItem(Material.MUSHROOM_SOUP, "Soup"));
		inv.setItem(4, Items.menuItem(Material.POTION, "Pot"));
		inv.setItem(6, Items.menuItem(Material.SLIME_BALL, "Sumo"));
		player.openInventory(inv);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent event){
		if(event.getInventory().getName().equals(ChatColor.GREEN + "Choose a mode") != true){
			return;
		}
		// Nothing can be taken out of the menu; a click only picks.
		event.setCancelled(true);
		if(event.getRawSlot() == 2){
			plugin.tipo = "Soup";
		}
		else if(event.getRawSlot() == 4){
			plugin.tipo = "Pot";
		}
		else if(event.getRawSlot() == 6){
			plugin.tipo = "Sumo";
		}
		else{
			return;
		}
		event.getWhoClicked().closeInventory();
		
		new AcceptGui().acceptInventory(plugin.desafiado);
	}
}
