/*
 * Keeps the plugin's three data files in its data folder: messages.yml and ranks.yml, copied from
 * the jar the first time, and players.yml, which starts empty and holds each player's kills,
 * deaths and elo. ranks.yml also holds the rank each player was given, under Database.
 */
package me.lanrirex.versus;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	Main plugin = (Main) Main.getPlugin(Main.class);
	
	private File messagesFile, playersFile, ranksFile;
	private FileConfiguration messages, players, ranks;
	
	public void setup(){
		if(!plugin.getDataFolder().exists()){
			plugin.getDataFolder().mkdirs();
		}
		messagesFile = new File(plugin.getDataFolder(), "messages.yml");
		playersFile = new File(plugin.getDataFolder(), "players.yml");
		ranksFile = new File(plugin.getDataFolder(), "ranks.yml");
		
		// Files that already exist are kept, so edits to them survive a restart.
		if(!messagesFile.exists()){
			plugin.saveResource("messages.yml", false);
		}
		if(!ranksFile.exists()){
			plugin.saveResource("ranks.yml", false);
		}
		if(!playersFile.exists()){
			try{
				playersFile.createNewFile();
			}
			catch(IOException e){
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not create players.yml: " + e.getMessage());
			}
		}
		reloadFiles();
	}
	
	public FileConfiguration getMessages(){
		return messages;
	}
	
	public FileConfiguration getPlayers(){
		return players;
	}
	
	public FileConfiguration getRanks(){
		return ranks;
	}
	
	public void saveFiles(){
		try{
			messages.save(messagesFile);
			players.save(playersFile);
			ranks.save(ranksFile);
		}
		catch(IOException e){
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not save the 1v1 files: " + e.getMessage());
		}
	}
	
	public void reloadFiles(){
		messages = YamlConfiguration.loadConfiguration(messagesFile);
		players = YamlConfiguration.loadConfiguration(playersFile);
		ranks = YamlConfiguration.loadConfiguration(ranksFile);
	}
}
