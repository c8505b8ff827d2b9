/*
 * On respawn, a player still in the lutando list is removed from it if they are either side of the
 * stored challenge pair. Only for the challenged side is desafiado also set to null.
 */
package me.lanrirex.versus.eventos;

import me.lanrirex.versus.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class RespawnEvent2 implements Listener{
	Main plugin = (Main) Main.getPlugin(Main.class);
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent event){
		Player player = event.getPlayer();
		
		if(plugin.lutando.contains(player) == true){
			if(plugin.desafiou.equals(player)){
				plugin.lutando.remove(player);
			}
			if(player.equals(plugin.desafiado)){
				plugin.lutando.remove(player);
				
				plugin.desafiado = null;
			}
		}
		else{
			return;
		}
	}
}
