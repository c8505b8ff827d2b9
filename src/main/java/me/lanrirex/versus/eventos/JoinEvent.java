/*
 * When a player joins, their rank is worked out from their elo and stored, which also draws their
 * lobby scoreboard.
 */
package me.lanrirex.versus.eventos;

import me.lanrirex.versus.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener{
	Main plugin = (Main) Main.getPlugin(Main.class);
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		plugin.getRank(event.getPlayer());
	}
}
