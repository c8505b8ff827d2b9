package me.lanrirex.versus.API;

import me.lanrirex.versus.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Static entry points that put two players into a duel of one kind: kit, arena spawn points from
 * the plugin config, mutual visibility and the in-game score. Each call overwrites the single
 * shared tipo field, so only one duel kind is recorded at a time.
 */
public class CombateAPI {
	public static void combateSopa(Player desafiou, Player desafiado){
		
		// Main s = Main.getPlugin(Main.class) looks up the running plugin instance, so these
		// methods only work while the plugin is enabled.
		Main s = Main.getPlugin(Main.class);
		s.tipo = "Soup";
		// Cleared here and again inside the kit methods; the kit methods also strip armour, which
		// this clear does not do.
		desafiou.getInventory().clear();
		desafiado.getInventory().clear();
		Items.sopaItems(desafiado);
		Items.sopaItems(desafiou);
		// Soup and Pot fighters go into lutando, while Sumo fighters go into sumo, so code that
		// checks one set will not see the other kind.
		s.lutando.add(desafiado);
		s.lutando.add(desafiou);
		
		double l1x, l1y, l1z;
		float p1, y1;
		World w1;
		
		l1x = s.getConfig().getDouble("Warps.Loc1.X");
		l1y = s.getConfig().getDouble("Warps.Loc1.Y");
		l1z = s.getConfig().getDouble("Warps.Loc1.Z");
		// Yaw and pitch are read with getDouble and narrowed to float, so fractional angles saved
		// in the config are kept, for example 45.7 stays 45.7. Note that p1 holds yaw and y1
		// holds pitch, which matches the Location constructor's order.
		p1 = (float) s.getConfig().getDouble("Warps.Loc1.Yaw");
		y1 = (float) s.getConfig().getDouble("Warps.Loc1.Pitch");
		// getWorld returns null when the named world is not loaded, and the Location is then built
		// with no world.
		w1 = Bukkit.getServer().getWorld(s.getConfig().getString("Warps.Loc1.World"));
		
		double l2x, l2y, l2z;
		float p2, y2;
		World w2;
		
		l2x = s.getConfig().getDouble("Warps.Loc2.X");
		l2y = s.getConfig().getDouble("Warps.Loc2.Y");
		l2z = s.getConfig().getDouble("Warps.Loc2.Z");
		p2 = (float) s.getConfig().getDouble("Warps.Loc2.Yaw");
		y2 = (float) s.getConfig().getDouble("Warps.Loc2.Pitch");
		w2 = Bukkit.getServer().getWorld(s.getConfig().getString("Warps.Loc2.World"));
		
		
		Location loc1 = new Location(w1, l1x, l1y, l1z, p1, y1);
		Location loc2 = new Location(w2, l2x, l2y, l2z, p2, y2);
		
		// Only the Soup duel resets health to 20 (ten hearts). The Pot and Sumo duels keep
		// whatever health the players had.
		desafiou.setHealth(20D);
		desafiado.setHealth(20D);
		desafiou.teleport(loc1);
		desafiado.teleport(loc2);
		
		// The loop includes the two fighters themselves. The showPlayer calls below must run after
		// it, or the fighters would stay hidden from each other.
		for(Player todos : Bukkit.getOnlinePlayers()){
			
			// This only changes what the fighters see. Other players can still see the fighters.
			desafiou.hidePlayer(todos);
			desafiado.hidePlayer(todos);
			
		}
		
		desafiou.showPlayer(desafiado);
		desafiado.showPlayer(desafiou);
		
		s.setScore("ingame", desafiado);
		s.setScore("ingame", desafiou);
	}
	
	/**
	 * Same flow as the Soup duel but uses the PLoc1/PLoc2 warps and the potion kit, and does not
	 * reset health.
	 */
	public static void combatePot(Player desafiou, Player desafiado){
		
		Main s = Main.getPlugin(Main.class);
		s.tipo = "Pot";
		desafiou.getInventory().clear();
		desafiado.getInventory().clear();
		Items.potItems(desafiou);
		Items.potItems(desafiado);
		s.lutando.add(desafiado);
		s.lutando.add(desafiou);
		
		double l1x, l1y, l1z;
		float p1, y1;
		World w1;
		
		l1x = s.getConfig().getDouble("Warps.PLoc1.X");
		l1y = s.getConfig().getDouble("Warps.PLoc1.Y");
		l1z = s.getConfig().getDouble("Warps.PLoc1.Z");
		p1 = (float) s.getConfig().getDouble("Warps.PLoc1.Yaw");
		y1 = (float) s.getConfig().getDouble("Warps.PLoc1.Pitch");
		w1 = Bukkit.getServer().getWorld(s.getConfig().getString("Warps.PLoc1.World"));
		
		double l2x, l2y, l2z;
		float p2, y2;
		World w2;
		
		l2x = s.getConfig().getDouble("Warps.PLoc2.X");
		l2y = s.getConfig().getDouble("Warps.PLoc2.Y");
		l2z = s.getConfig().getDouble("Warps.PLoc2.Z");
		p2 = (float) s.getConfig().getDouble("Warps.PLoc2.Yaw");
		y2 = (float) s.getConfig().getDouble("Warps.PLoc2.Pitch");
		w2 = Bukkit.getServer().getWorld(s.getConfig().getString("Warps.PLoc2.World"));
		
		
		Location loc1 = new Location(w1, l1x, l1y, l1z, p1, y1);
		Location loc2 = new Location(w2, l2x, l2y, l2z, p2, y2);
		
		desafiou.teleport(loc1);
		desafiado.teleport(loc2);
		
		for(Player todos : Bukkit.getOnlinePlayers()){
			
			desafiou.hidePlayer(todos);
			desafiado.hidePlayer(todos);
			
		}
		
		desafiou.showPlayer(desafiado);
		desafiado.showPlayer(desafiou);
		
		s.setScore("ingame", desafiado);
		s.setScore("ingame", desafiou);
	}
	
	/**
	 * The Sumo duel gives no kit: inventories are cleared, but any worn armour stays on. It uses
	 * the SLoc1/SLoc2 warps.
	 */
	public static void combateSumo(Player desafiou, Player desafiado){
		
	Main s = Main.getPlugin(Main.class);
	s.tipo = "Sumo";
	desafiou.getInventory().clear();
	desafiado.getInventory().clear();
	s.sumo.add(desafiado);
	s.sumo.add(desafiou);
		
	double l1x, l1y, l1z;
	float p1, y1;
	World w1;
	
	l1x = s.getConfig().getDouble("Warps.SLoc1.X");
	l1y = s.getConfig().getDouble("Warps.SLoc1.Y");
	l1z = s.getConfig().getDouble("Warps.SLoc1.Z");
	p1 = (float) s.getConfig().getDouble("Warps.SLoc1.Yaw");
	y1 = (float) s.getConfig().getDouble("Warps.SLoc1.Pitch");
	w1 = Bukkit.getServer().getWorld(s.getConfig().getString("Warps.SLoc1.World"));
	
	double l2x, l2y, l2z;
	float p2, y2;
	World w2;
	
	l2x = s.getConfig().getDouble("Warps.SLoc2.X");
	l2y = s.getConfig().getDouble("Warps.SLoc2.Y");
	l2z = s.getConfig().getDouble("Warps.SLoc2.Z");
	p2 = (float) s.getConfig().getDouble("Warps.SLoc2.Yaw");
	y2 = (float) s.getConfig().getDouble("Warps.SLoc2.Pitch");
	w2 = Bukkit.getServer().getWorld(s.getConfig().getString("Warps.SLoc2.World"));
	
	
	Location loc1 = new Location(w1, l1x, l1y, l1z, p1, y1);
	Location loc2 = new Location(w2, l2x, l2y, l2z, p2, y2);
	
	desafiou.teleport(loc1);
	desafiado.teleport(loc2);
	
	for(Player todos : Bukkit.getOnlinePlayers()){
		
		desafiou.hidePlayer(todos);
		desafiado.hidePlayer(todos);
		
	}
	
	desafiou.showPlayer(desafiado);
	desafiado.showPlayer(desafiou);
	
	s.setScore("ingame", desafiado);
	s.setScore("ingame", desafiou);
		
	}

}
