/*
 * When a player in the lutando or sumo list quits, they are removed from lutando. If they were one
 * side of the stored challenge pair, the other side is declared winner through venceu (which takes
 * a sumo pair out of the sumo list), unless the challenged side has already respawned out of the
 * duel (desafiado null).
 */
package me.lanrirex.versus.eventos;

import me.lanrirex.versus.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveEvent implements Listener{
	Main plugin = (Main) Main.getPlugin(Main.class);
	
	@EventHandler
	public void onLeave(PlayerQuitEvent event){
		Player player = event.getPlayer();
		
		if(plugin.lutando.contains(player) == true || plugin.sumo.contains(player) == true){
			plugin.lutando.remove(player);
			
			if(player.equals(plugin.desafiado)){
				plugin.venceu(plugin.desafiou);
				return;
			}
			else if(plugin.desafiou.equals(player) && plugin.desafiado != null){
				plugin.venceu(plugin.desafiado);
				return;
			}
			else{
				return;
			}
		}
		else{
			return;
		}
	}	
}
