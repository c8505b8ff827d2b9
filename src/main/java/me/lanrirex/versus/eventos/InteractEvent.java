/*
 * Starts a challenge when a player right-clicks another player while holding an item named in
 * green "Challenge a player". The pair is stored in the plugin's single desafiou and desafiado
 * fields, the challenger's VersusGui opens, and a Cooldown entry is added for the challenger. While
 * a duel runs, no new challenge is taken, so the stored pair stays that of the fighters.
 */
package me.lanrirex.versus.eventos;

import me.lanrirex.versus.Main;
import me.lanrirex.versus.gui.VersusGui;
import me.lanrirex.versus.sistemas.Cooldown;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class InteractEvent implements Listener{
	Main plugin = (Main) Main.getPlugin(Main.class);
	
	@EventHandler
	public void onInteract(PlayerInteractEntityEvent event){
		Player desafiou = event.getPlayer();
		
		// Each check returns early. hasItemMeta and hasDisplayName come first, so getDisplayName
		// is reached only when a name exists.
		if(desafiou.getItemInHand().hasItemMeta() != true){
			return;
		}
		if(desafiou.getItemInHand().getItemMeta().hasDisplayName() != true){
			return;
		}
		if(desafiou.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Challenge a player") != true){
			return;
		}
		if((event.getRightClicked() instanceof Player) != true){
			return;
		}
		if(Cooldown.run.containsKey(desafiou) == true){
			desafiou.sendMessage(plugin.cfgm.getMessages().getString("Messages.cooldown").replace("&", "§"));
			return;
		}
		if(plugin.lutando.isEmpty() != true || plugin.sumo.isEmpty() != true){
			return;
		}
		Player desafiado = (Player) event.getRightClicked();
		
		plugin.desafiou = desafiou;
		plugin.desafiado = desafiado;
		
		new VersusGui().versusInventory(desafiou);
		Cooldown.add(desafiou, 5);
		return;
	}
}
