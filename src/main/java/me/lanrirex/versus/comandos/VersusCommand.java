/*
 * Handles /1v1 as a toggle on the plugin's shared versus list. A player already in the list is
 * removed. Anyone else is teleported to the Warps.Spawn point saved by /set1v1, has their
 * inventory cleared, gets the items from Items.spawnItems and is added to the list. /inv opens the
 * VersusGui inventory for the sender.
 */
package me.lanrirex.versus.comandos;

import me.lanrirex.versus.API.Items;
import me.lanrirex.versus.Main;
import me.lanrirex.versus.gui.VersusGui;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VersusCommand implements CommandExecutor {
	Main plugin = (Main) Main.getPlugin(Main.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		if(cmd.getName().equalsIgnoreCase("1v1")){
			if(sender instanceof Player){
				Player player = (Player) sender;
				
				// Leaving only removes the player from the list and messages them; there is no
				// teleport and no inventory change on this path.
				if(plugin.versus.contains(player)){
					plugin.versus.remove(player);
					player.sendMessage(plugin.cfgm.getMessages().getString("Messages.left-1v1").replace("&", "§"));
					return true;
				}
				
				// Reads the spawn warp written by SetCommand; a missing coordinate key reads as 0.
				double x = plugin.getConfig().getDouble("Warps.Spawn.X");
				double y = plugin.getConfig().getDouble("Warps.Spawn.Y");
				double z = plugin.getConfig().getDouble("Warps.Spawn.Z");
				
				
				float yaw = (float) plugin.getConfig().getDouble("Warps.Spawn.Yaw");
				float pitch = (float) plugin.getConfig().getDouble("Warps.Spawn.Pitch");
				World world = Bukkit.getServer().getWorld(plugin.getConfig().getString("Warps.Spawn.World"));
				
				Location loc = new Location(world, x , y, z, yaw, pitch);
				player.teleport(loc);
				// The inventory is cleared before spawnItems so the player ends up holding only
				// the items it gives.
				player.getInventory().clear();
				
				Items.spawnItems(player);
				
				plugin.versus.add(player);
				player.sendMessage(plugin.cfgm.getMessages().getString("Messages.joined-1v1").replace("&", "§"));
				return true;
			}
			else{
				sender.sendMessage(ChatColor.RED + "Only player can join 1v1");
				return true;
			}
		}
		else if(cmd.getName().equalsIgnoreCase("inv")){
			if((sender instanceof Player) != true){
				sender.sendMessage(ChatColor.RED + "Only player can open the 1v1 menu");
				return true;
			}
			new VersusGui().versusInventory((Player) sender);
			return true;
		}
		return false;
	}

}
