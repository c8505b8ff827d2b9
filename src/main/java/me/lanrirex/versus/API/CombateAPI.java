/*
 * Sets up a one-on-one duel between a challenging and a challenged player in one of three modes:
 * soup, potion or sumo. Each method writes the mode into the plugin's shared tipo field, clears
 * both inventories and registers both players in a plugin collection (lutando for soup and pot,
 * sumo for sumo). It then reads two spawn points from the config, teleports desafiou to the first
 * and desafiado to the second, and makes each player see only the opponent. Last, it calls
 * setScore with "ingame" for both. The modes differ only in config keys, kit, collection and
 * whether health is reset.
 */
package me.lanrirex.versus.API;

import me.lanrirex.versus.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CombateAPI {
	/**
	 * Soup mode uses the Warps.Loc1 and Warps.Loc2 keys and hands both players the soup kit. It is
	 * the only mode that sets health before teleporting.
	 */
	public static void combateSopa(Player desafiou, Player desafiado){
		
		// getPlugin looks up the running plugin instance, so these methods only work while
		// the plugin is enabled.
		Main plugin = Main.getPlugin(Main.class);
		plugin.tipo = "Soup";
		desafiou.getInventory().clear();
		desafiado.getInventory().clear();
		// Items.sopaItems clears the inventory again and also empties the armor slots, so the
		// clears above do not decide what the player ends up with.
		Items.sopaItems(desafiado);
		Items.sopaItems(desafiou);
		plugin.lutando.add(desafiado);
		plugin.lutando.add(desafiou);
		
		double l1x, l1y, l1z;
		float yaw1, pitch1;
		World w1;
		
		// Bukkit's getDouble returns 0 for a missing key, so an unset warp places the player at
		// coordinate 0 on that axis rather than failing.
		l1x = plugin.getConfig().getDouble("Warps.Loc1.X");
		l1y = plugin.getConfig().getDouble("Warps.Loc1.Y");
		l1z = plugin.getConfig().getDouble("Warps.Loc1.Z");
		// Yaw and pitch are read with getDouble and narrowed to float, so fractional angles saved
		// in the config are kept, for example 45.7 stays 45.7.
		yaw1 = (float) plugin.getConfig().getDouble("Warps.Loc1.Yaw");
		pitch1 = (float) plugin.getConfig().getDouble("Warps.Loc1.Pitch");
		// getWorld returns null when no loaded world has the configured name, so the Location
		// built below would have no world.
		w1 = Bukkit.getServer().getWorld(plugin.getConfig().getString("Warps.Loc1.World"));
		
		double l2x, l2y, l2z;
		float yaw2, pitch2;
		World w2;
		
		l2x = plugin.getConfig().getDouble("Warps.Loc2.X");
		l2y = plugin.getConfig().getDouble("Warps.Loc2.Y");
		l2z = plugin.getConfig().getDouble("Warps.Loc2.Z");
		yaw2 = (float) plugin.getConfig().getDouble("Warps.Loc2.Yaw");
		pitch2 = (float) plugin.getConfig().getDouble("Warps.Loc2.Pitch");
		w2 = Bukkit.getServer().getWorld(plugin.getConfig().getString("Warps.Loc2.World"));
		
		
		Location loc1 = new Location(w1, l1x, l1y, l1z, yaw1, pitch1);
		Location loc2 = new Location(w2, l2x, l2y, l2z, yaw2, pitch2);
		
		// 20 health is ten full hearts under the default maximum, so both fighters start the round
		// even.
		desafiou.setHealth(20D);
		desafiado.setHealth(20D);
		desafiou.teleport(loc1);
		desafiado.teleport(loc2);
		
		// The loop hides every online player from both fighters, including each other. The
		// showPlayer calls must come after it, or the opponents would stay invisible to one
		// another.
		for(Player todos : Bukkit.getOnlinePlayers()){
			
			desafiou.hidePlayer(todos);
			desafiado.hidePlayer(todos);
			
		}
		
		desafiou.showPlayer(desafiado);
		desafiado.showPlayer(desafiou);
		
		plugin.setScore("ingame", desafiado);
		plugin.setScore("ingame", desafiou);
	}
	
	/**
	 * Pot mode follows the same steps with the Warps.PLoc1 and Warps.PLoc2 keys and the potion
	 * kit. It does not touch health.
	 */
	public static void combatePot(Player desafiou, Player desafiado){
		
		Main plugin = Main.getPlugin(Main.class);
		plugin.tipo = "Pot";
		desafiou.getInventory().clear();
		desafiado.getInventory().clear();
		Items.potItems(desafiou);
		Items.potItems(desafiado);
		plugin.lutando.add(desafiado);
		plugin.lutando.add(desafiou);
		
		double l1x, l1y, l1z;
		float yaw1, pitch1;
		World w1;
		
		l1x = plugin.getConfig().getDouble("Warps.PLoc1.X");
		l1y = plugin.getConfig().getDouble("Warps.PLoc1.Y");
		l1z = plugin.getConfig().getDouble("Warps.PLoc1.Z");
		yaw1 = (float) plugin.getConfig().getDouble("Warps.PLoc1.Yaw");
		pitch1 = (float) plugin.getConfig().getDouble("Warps.PLoc1.Pitch");
		w1 = Bukkit.getServer().getWorld(plugin.getConfig().getString("Warps.PLoc1.World"));
		
		double l2x, l2y, l2z;
		float yaw2, pitch2;
		World w2;
		
		l2x = plugin.getConfig().getDouble("Warps.PLoc2.X");
		l2y = plugin.getConfig().getDouble("Warps.PLoc2.Y");
		l2z = plugin.getConfig().getDouble("Warps.PLoc2.Z");
		yaw2 = (float) plugin.getConfig().getDouble("Warps.PLoc2.Yaw");
		pitch2 = (float) plugin.getConfig().getDouble("Warps.PLoc2.Pitch");
		w2 = Bukkit.getServer().getWorld(plugin.getConfig().getString("Warps.PLoc2.World"));
		
		
		Location loc1 = new Location(w1, l1x, l1y, l1z, yaw1, pitch1);
		Location loc2 = new Location(w2, l2x, l2y, l2z, yaw2, pitch2);
		
		desafiou.teleport(loc1);
		desafiado.teleport(loc2);
		
		for(Player todos : Bukkit.getOnlinePlayers()){
			
			desafiou.hidePlayer(todos);
			desafiado.hidePlayer(todos);
			
		}
		
		desafiou.showPlayer(desafiado);
		desafiado.showPlayer(desafiou);
		
		plugin.setScore("ingame", desafiado);
		plugin.setScore("ingame", desafiou);
	}
	
	/**
	 * Sumo mode gives no kit, so both players fight with empty inventories. They are tracked in
	 * plugin.sumo instead of lutando, and the spawn points come from Warps.SLoc1 and Warps.SLoc2.
	 */
	public static void combateSumo(Player desafiou, Player desafiado){
		
	Main plugin = Main.getPlugin(Main.class);
	plugin.tipo = "Sumo";
	desafiou.getInventory().clear();
	desafiado.getInventory().clear();
	// This uses the sumo collection rather than lutando, so code that checks lutando will not
	// treat sumo fighters as fighting.
	plugin.sumo.add(desafiado);
	plugin.sumo.add(desafiou);
		
	double l1x, l1y, l1z;
	float yaw1, pitch1;
	World w1;
	
	l1x = plugin.getConfig().getDouble("Warps.SLoc1.X");
	l1y = plugin.getConfig().getDouble("Warps.SLoc1.Y");
	l1z = plugin.getConfig().getDouble("Warps.SLoc1.Z");
	yaw1 = (float) plugin.getConfig().getDouble("Warps.SLoc1.Yaw");
	pitch1 = (float) plugin.getConfig().getDouble("Warps.SLoc1.Pitch");
	w1 = Bukkit.getServer().getWorld(plugin.getConfig().getString("Warps.SLoc1.World"));
	
	double l2x, l2y, l2z;
	float yaw2, pitch2;
	World w2;
	
	l2x = plugin.getConfig().getDouble("Warps.SLoc2.X");
	l2y = plugin.getConfig().getDouble("Warps.SLoc2.Y");
	l2z = plugin.getConfig().getDouble("Warps.SLoc2.Z");
	yaw2 = (float) plugin.getConfig().getDouble("Warps.SLoc2.Yaw");
	pitch2 = (float) plugin.getConfig().getDouble("Warps.SLoc2.Pitch");
	w2 = Bukkit.getServer().getWorld(plugin.getConfig().getString("Warps.SLoc2.World"));
	
	
	Location loc1 = new Location(w1, l1x, l1y, l1z, yaw1, pitch1);
	Location loc2 = new Location(w2, l2x, l2y, l2z, yaw2, pitch2);
	
	desafiou.teleport(loc1);
	desafiado.teleport(loc2);
	
	for(Player todos : Bukkit.getOnlinePlayers()){
		
		desafiou.hidePlayer(todos);
		desafiado.hidePlayer(todos);
		
	}
	
	desafiou.showPlayer(desafiado);
	desafiado.showPlayer(desafiou);
	
	plugin.setScore("ingame", desafiado);
	plugin.setScore("ingame", desafiou);
		
	}

}
