/*
 * Blocks slash commands for any player in the plugin's lutando or sumo lists by cancelling the
 * command before it runs and sending the no-commands message. Everyone else's commands go through.
 */
package me.lanrirex.versus.eventos;

import me.lanrirex.versus.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ChatEvent implements Listener{
	Main plugin = (Main) Main.getPlugin(Main.class);
	
	@EventHandler
	public void onChat(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		
		if(event.getMessage().startsWith("/") == false){
			return;
		}
		// A command is let through only when the player is in neither list.
		if(plugin.lutando.contains(player) != true && plugin.sumo.contains(player) != true){
			return;
		}
		event.setCancelled(true);
		player.sendMessage(plugin.cfgm.getMessages().getString("Messages.no-commands").replace("&", "§"));
	}
}
