/*
 * Ends a sumo match when a player in the sumo list stands in a still-water block. The other player
 * of the stored challenge pair wins through venceu, and elo shifts between the two in the players
 * config. This runs on every move event, so the quick sumo-list check comes first.
 */
package me.lanrirex.versus.eventos;

import java.util.Random;

import me.lanrirex.versus.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener{
	Main plugin = (Main) Main.getPlugin(Main.class);
	
	/**
	 * lower (5 to 24) and higher (15 to 64) are drawn once when this listener is created, so every
	 * sumo result handled by this instance uses the same two amounts.
	 */
	Random random = new Random();
	int lower = random.nextInt(20) + 5;
	int higher = random.nextInt(50) + 15;
	
	@EventHandler
	public void onMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		
		if(plugin.sumo.contains(player) != true){
			return;
		}
		// Only STATIONARY_WATER counts, tested on the block at the player's location.
		if(player.getLocation().getBlock().getType() == Material.STATIONARY_WATER){
			
			if(plugin.desafiado.equals(player)){
				plugin.venceu(plugin.desafiou);
				
				// If the loser (desafiado) is rated at or above the winner, the loser loses higher
				// and the winner gains it. A loser at 0 loses nothing while the winner still gains
				// higher, and the method returns there. No loser drops below 0.
				if(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo") >= plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo")){
					if(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo") == 0){
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiou.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo") + higher);
						return;
					}
					else{
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiou.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo") + higher);
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiado.getDisplayName() + ".elo", Math.max(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo") - higher, 0));
					}
				}
				// Otherwise the loser is rated below the winner, and lower moves from loser to
				// winner instead.
				else if(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo") < plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo")){			
					if(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo") == 0){
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiou.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo") + lower);
					}
					else{
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiou.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo") + lower);
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiado.getDisplayName() + ".elo", Math.max(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo") - lower, 0));
					}
				}
				return;
			}
			else if(plugin.desafiou.equals(player)){
				plugin.venceu(plugin.desafiado);
				
				// Mirror case when the challenger falls in: the challenged player gains higher,
				// or lower when the challenger is rated below, and the challenger loses it unless
				// rated 0.
				if(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo") >= plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo")){
					if(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo") == 0){
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiado.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo") + higher);
					}
					else{
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiado.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo") + higher);
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiou.getDisplayName() + ".elo", Math.max(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo") - higher, 0));
					}
				}
				else if(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo") < plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo")){
					if(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo") == 0){
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiado.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo") + lower);
					}
					else{
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiado.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiado.getDisplayName() + ".elo") + lower);
						plugin.cfgm.getPlayers().set("Players." + plugin.desafiou.getDisplayName() + ".elo", Math.max(plugin.cfgm.getPlayers().getInt("Players." + plugin.desafiou.getDisplayName() + ".elo") - lower, 0));
					}
				}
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
