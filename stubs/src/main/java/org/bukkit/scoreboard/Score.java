/* Stand-in for the Bukkit 1.8 API (stubs/, see README): only the members the plugin calls. */
package org.bukkit.scoreboard;

public interface Score {
	void setScore(int score);
}
