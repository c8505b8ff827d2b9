/*
 * Handles /set1v1, which lets a player with the set1v1 permission or operator status save their
 * current position as one of seven named warps: spawn, loc1, loc2, sloc1, sloc2, ploc1 or ploc2.
 * Each name writes X, Y, Z, Yaw, Pitch and World under its own Warps section of the plugin config
 * and saves it at once. Other code reads these back, such as the Warps.Spawn values VersusCommand
 * teleports to. Replies come from the messages file, with & codes turned into § colour codes.
 */
package me.lanrirex.versus.comandos;

import me.lanrirex.versus.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetCommand implements CommandExecutor{
	/**
	 * Looks up the running plugin instance once per executor; its config and cfgm message store
	 * are shared with the other commands and listeners.
	 */
	Main plugin = (Main) Main.getPlugin(Main.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// The command name is checked here, and any other command falls through to the final
		// return false.
		if(cmd.getName().equalsIgnoreCase("set1v1")){
			if(sender instanceof Player){
				Player player = (Player) sender;
				if(player.hasPermission("set1v1") || player.isOp()){
					// Exactly one argument is required. With none the player gets the usage line,
					// and more than one is rejected below, so args[0] always exists from there on.
					if(args.length < 1){
						player.sendMessage(ChatColor.RED + "Use: /set1v1 (spawn/loc1/loc2)");
						return true;
					}
					if(args.length != 1){
						player.sendMessage(ChatColor.RED + "So podes setar uma warp de cada vez...");
						return true;
					}
					// Names match ignoring case, so SPAWN and spawn both write the Warps.Spawn
					// section.
					if(args[0].equalsIgnoreCase("spawn")){
						Location loc = player.getLocation();
						plugin.getConfig().set("Warps.Spawn.X", loc.getX());
						plugin.getConfig().set("Warps.Spawn.Y", loc.getY());
						plugin.getConfig().set("Warps.Spawn.Z", loc.getZ());
						// Yaw and pitch are stored with the coordinates so a teleport restores the
						// facing direction too. The world is stored as its name string and is
						// looked up again with getWorld when read.
						plugin.getConfig().set("Warps.Spawn.Yaw", loc.getYaw());
						plugin.getConfig().set("Warps.Spawn.Pitch", loc.getPitch());
						plugin.getConfig().set("Warps.Spawn.World", loc.getWorld().getName());
						// saveConfig writes the file immediately; without it the new warp would
						// exist only in memory.
						plugin.saveConfig();
						
						// Replacing & with § turns colour codes from the messages file into
						// Minecraft formatting codes. Every branch does this with its own message
						// key.
						player.sendMessage(plugin.cfgm.getMessages().getString("Messages.spawn-set").replace("&", "§"));
						return true;
					}
					else if(args[0].equalsIgnoreCase("loc1")){
						// The remaining branches repeat the spawn steps with their own section.
						// loc1 writes Warps.Loc1, sloc1 writes Warps.SLoc1, ploc2 writes
						// Warps.PLoc2, and so on, and each is followed by a save and its matching
						// *-set message.
						Location loc = player.getLocation();
						plugin.getConfig().set("Warps.Loc1.X", loc.getX());
						plugin.getConfig().set("Warps.Loc1.Y", loc.getY());
						plugin.getConfig().set("Warps.Loc1.Z", loc.getZ());
						plugin.getConfig().set("Warps.Loc1.Yaw", loc.getYaw());
						plugin.getConfig().set("Warps.Loc1.Pitch", loc.getPitch());
						plugin.getConfig().set("Warps.Loc1.World", loc.getWorld().getName());
						plugin.saveConfig();
						
						player.sendMessage(plugin.cfgm.getMessages().getString("Messages.loc1-set").replace("&", "§"));
						
						return true;
					}
					else if(args[0].equalsIgnoreCase("loc2")){
						Location loc = player.getLocation();
						plugin.getConfig().set("Warps.Loc2.X", loc.getX());
						plugin.getConfig().set("Warps.Loc2.Y", loc.getY());
						plugin.getConfig().set("Warps.Loc2.Z", loc.getZ());
						plugin.getConfig().set("Warps.Loc2.Yaw", loc.getYaw());
						plugin.getConfig().set("Warps.Loc2.Pitch", loc.getPitch());
						plugin.getConfig().set("Warps.Loc2.World", loc.getWorld().getName());
						plugin.saveConfig();
						player.sendMessage(plugin.cfgm.getMessages().getString("Messages.loc2-set").replace("&", "§"));
						
						return true;
					}
					else if(args[0].equalsIgnoreCase("sloc1")){
						Location loc = player.getLocation();
						plugin.getConfig().set("Warps.SLoc1.X", loc.getX());
						plugin.getConfig().set("Warps.SLoc1.Y", loc.getY());
						plugin.getConfig().set("Warps.SLoc1.Z", loc.getZ());
						plugin.getConfig().set("Warps.SLoc1.Yaw", loc.getYaw());
						plugin.getConfig().set("Warps.SLoc1.Pitch", loc.getPitch());
						plugin.getConfig().set("Warps.SLoc1.World", loc.getWorld().getName());
						plugin.saveConfig();
						player.sendMessage(plugin.cfgm.getMessages().getString("Messages.sloc1-set").replace("&", "§"));
						
						return true;
					}
					else if(args[0].equalsIgnoreCase("sloc2")){
						Location loc = player.getLocation();
						plugin.getConfig().set("Warps.SLoc2.X", loc.getX());
						plugin.getConfig().set("Warps.SLoc2.Y", loc.getY());
						plugin.getConfig().set("Warps.SLoc2.Z", loc.getZ());
						plugin.getConfig().set("Warps.SLoc2.Yaw", loc.getYaw());
						plugin.getConfig().set("Warps.SLoc2.Pitch", loc.getPitch());
						plugin.getConfig().set("Warps.SLoc2.World", loc.getWorld().getName());
						plugin.saveConfig();
						player.sendMessage(plugin.cfgm.getMessages().getString("Messages.sloc2-set").replace("&", "§"));
						
						return true;
					}
					else if(args[0].equalsIgnoreCase("ploc1")){
						Location loc = player.getLocation();
						plugin.getConfig().set("Warps.PLoc1.X", loc.getX());
						plugin.getConfig().set("Warps.PLoc1.Y", loc.getY());
						plugin.getConfig().set("Warps.PLoc1.Z", loc.getZ());
						plugin.getConfig().set("Warps.PLoc1.Yaw", loc.getYaw());
						plugin.getConfig().set("Warps.PLoc1.Pitch", loc.getPitch());
						plugin.getConfig().set("Warps.PLoc1.World", loc.getWorld().getName());
						plugin.saveConfig();
						player.sendMessage(plugin.cfgm.getMessages().getString("Messages.ploc1-set").replace("&", "§"));
						
						return true;
					}
					else if(args[0].equalsIgnoreCase("ploc2")){
						Location loc = player.getLocation();
						plugin.getConfig().set("Warps.PLoc2.X", loc.getX());
						plugin.getConfig().set("Warps.PLoc2.Y", loc.getY());
						plugin.getConfig().set("Warps.PLoc2.Z", loc.getZ());
						plugin.getConfig().set("Warps.PLoc2.Yaw", loc.getYaw());
						plugin.getConfig().set("Warps.PLoc2.Pitch", loc.getPitch());
						plugin.getConfig().set("Warps.PLoc2.World", loc.getWorld().getName());
						plugin.saveConfig();
						player.sendMessage(plugin.cfgm.getMessages().getString("Messages.ploc2-set").replace("&", "§"));
						
						return true;
					}
					else{
						// Any other single argument counts as an unknown warp name and gets the
						// many-warps message; nothing is written.
						player.sendMessage(plugin.cfgm.getMessages().getString("Messages.many-warps").replace("&", "§"));
						return true;
					}
				}
				else{
					player.sendMessage(plugin.cfgm.getMessages().getString("Messages.set-permissions").replace("&", "§"));
					return true;
				}
			}
			else{
				// Console and command-block senders get this reply and then reach the return false
				// below, because this branch has no return of its own.
				sender.sendMessage(ChatColor.RED + "Apenas jogadores podem setar warps");
			}
		}
		return false;
	}
}
