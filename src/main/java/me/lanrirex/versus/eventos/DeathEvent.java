/*
 * Settles a fight when a player in the lutando list dies. The victim's deaths and the killer's
 * kills go up in the players file, which is then saved, and both scoreboards switch to lobby. The
 * killer is declared winner through venceu, and the victim runs /1v1. Elo then moves from victim
 * to killer by a random amount, and getRank is called for both. Stats are keyed by display name.
 */
package me.lanrirex.versus.eventos;

import java.util.Random;

import me.lanrirex.versus.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathEvent implements Listener{
	Main plugin = (Main) Main.getPlugin(Main.class);
	
	@EventHandler
	public void onDeath(PlayerDeathEvent event){
		Player player = event.getEntity();
		Player killer = event.getEntity().getKiller();
		
		if(plugin.lutando.contains(player) != true){
			return;
		}
		
		// A death with no killing player, such as a fall or lava, counts for the other fighter. There
		// is none once the challenged side has respawned out of the duel, and nothing is settled.
		if(killer == null){
			killer = player.equals(plugin.desafiou) ? plugin.desafiado : plugin.desafiou;
			if(killer == null){
				return;
			}
		}
		
		// A missing entry reads as 0, so a player's first recorded death stores 1.
		plugin.cfgm.getPlayers().set("Players." + player.getDisplayName() + ".deaths", plugin.cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".deaths") + 1);
		plugin.cfgm.getPlayers().set("Players." + killer.getDisplayName() + ".kills", plugin.cfgm.getPlayers().getInt("Players." + killer.getDisplayName() + ".kills") + 1);
		plugin.cfgm.saveFiles();
		
		plugin.setScore("lobby", player);
		plugin.setScore("lobby", killer);
		
		plugin.venceu(killer);
		
		// Runs /1v1 as the dead player. Through VersusCommand this either removes them from the
		// versus list or sends them to the spawn warp with fresh items.
		plugin.getServer().dispatchCommand(player, "1v1");
		
		// lower ranges from 5 to 24 and higher from 10 to 39, both drawn fresh on every death.
		Random random = new Random();
		int lower = random.nextInt(20) + 5;
		int higher = random.nextInt(30) + 10;
		
		// When the victim's elo is at least the killer's, the killer gains higher and the victim
		// loses it. For example, victim 100, killer 80 and higher 20 give 80 and 100. A victim at
		// 0 loses nothing, but the killer still gains; no victim drops below 0.
		if(plugin.cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".elo") >= plugin.cfgm.getPlayers().getInt("Players." + killer.getDisplayName() + ".elo")){
			if(plugin.cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".elo") == 0){
				plugin.cfgm.getPlayers().set("Players." + killer.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + killer.getDisplayName() + ".elo") + higher);
				plugin.getRank(player);
				plugin.getRank(killer);
			}
			else{
				plugin.cfgm.getPlayers().set("Players." + player.getDisplayName() + ".elo", Math.max(plugin.cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".elo") - higher, 0));
				plugin.cfgm.getPlayers().set("Players." + killer.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + killer.getDisplayName() + ".elo") + higher);
				plugin.getRank(player);
				plugin.getRank(killer);
			}
		}
		else if(plugin.cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".elo") < plugin.cfgm.getPlayers().getInt("Players." + killer.getDisplayName() + ".elo")){			
			if(plugin.cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".elo") == 0){
				plugin.cfgm.getPlayers().set("Players." + killer.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + killer.getDisplayName() + ".elo") + lower);
				plugin.getRank(player);
				plugin.getRank(killer);
			}
			else{				
				plugin.cfgm.getPlayers().set("Players." + player.getDisplayName() + ".elo", Math.max(plugin.cfgm.getPlayers().getInt("Players." + player.getDisplayName() + ".elo") - lower, 0));
				plugin.cfgm.getPlayers().set("Players." + killer.getDisplayName() + ".elo", plugin.cfgm.getPlayers().getInt("Players." + killer.getDisplayName() + ".elo") + lower);
				plugin.getRank(player);
				plugin.getRank(killer);
			}
		}
	}
}
