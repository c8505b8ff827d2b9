/* Stand-in for the Bukkit 1.8 API (stubs/, see README): only the members the plugin calls. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender {
	String getName();

	String getDisplayName();

	void setHealth(double health);

	void showPlayer(Player player);

	void hidePlayer(Player player);

	boolean hasPermission(String name);

	boolean isOp();

	void setScoreboard(Scoreboard scoreboard);

	EntityEquipment getEquipment();

	Player getKiller();
}
