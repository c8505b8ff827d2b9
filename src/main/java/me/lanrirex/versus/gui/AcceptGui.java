/*
 * The challenged player's menu: Accept starts the duel of the mode the challenger picked through
 * CombateAPI, Decline tells the challenger.
 */
package me.lanrirex.versus.gui;

import me.lanrirex.versus.API.CombateAPI;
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

public class AcceptGui implements Listener{
	/**
	 * VersusGui sets tipo just before this menu opens. The two fighters, desafiou and desafiado,
	 * are read from the same plugin.
	 */
	Main plugin = (Main) Main.getPlugin(Main.class);
	
	public void acceptInventory(Player player){
		// onClick finds this menu only by this exact title, so both must change together.
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.GREEN + "Accept the duel?");
		inv.setItem(3, Items.menuItem(Material.EMERALD, "Accept"));
		inv.setItem(5, Items.menuItem(Material.REDSTONE, "Decline"));
		player.openInventory(inv);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent event){
		if(event.getInventory().getName().equals(ChatColor.GREEN + "Accept the duel?") != true){
			return;
		}
		event.setCancelled(true);
		Player player = (Player) event.getWhoClicked();
		
		// Raw slots count from the menu's top, so 3 is Accept, and clicks in the player's own
		// inventory, at slot 9 and up, do nothing.
		if(event.getRawSlot() == 3){
			player.closeInventory();
			// Any other tipo closes the menu and starts nothing.
			if(plugin.tipo.equals("Soup")){
				CombateAPI.combateSopa(plugin.desafiou, plugin.desafiado);
			}
			else if(plugin.tipo.equals("Pot")){
				CombateAPI.combatePot(plugin.desafiou, plugin.desafiado);
			}
			else if(plugin.tipo.equals("Sumo")){
				CombateAPI.combateSumo(plugin.desafiou, plugin.desafiado);
			}
		}
		else if(event.getRawSlot() == 5){
			player.closeInventory();
			// The message comes from messages.yml, with [player] replaced by the decliner's name
			// and & turned into § colour codes.
			plugin.desafiou.sendMessage(plugin.cfgm.getMessages().getString("Messages.declined").replace("[player]", player.getName()).replace("&", "§"));
		}
	}
}
