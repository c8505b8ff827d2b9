/*
 * Tracks per-player cooldowns in a static map shared by all instances, holding each end time in
 * epoch milliseconds; add records it and schedules a sync task that removes the entry and notifies
 * the player.
 */
package me.lanrirex.versus.sistemas;

import java.util.HashMap;

import me.lanrirex.versus.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Cooldown {
	
	static Main plugin = Main.getPlugin(Main.class);
	
	public static HashMap<Player, Long> run = new HashMap<Player, Long>();
	
	public static void add(Player player, int seconds) {
		// For 5 seconds the end is now plus 5000 ms, and the task delay is 100 ticks.
		long cooldownEnd = System.currentTimeMillis() + seconds*1000;
		run.remove(player);
		run.put(player, cooldownEnd);
		// Delay is in server ticks (20 per second)
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin,new Runnable() {
            @Override
            public void run() {
                run.remove(player);
                player.sendMessage(ChatColor.GREEN + "Your cooldown is over!");
            }
        }, seconds*20);
	}
	
	public long cooldown(Player player) {
		// Requires an entry for the player, so check has first; integer division truncates, so
		// 2900 ms left reports 2.
		long cooldownEnd = run.get(player);
		return (cooldownEnd - System.currentTimeMillis()) / 1000;
	}
	
	public static boolean has(Player player) {
		if(run.containsKey(player)) return true;
		else return false;
	}
	
	public void remove(Player player) {
		run.remove(player);
	}

}
