/* Stand-in for a Minecraft scoreboard with its one objective (stubs/, see README): the sidebar. */
package standin;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

class StandInScoreboard implements Scoreboard, Objective {
	private final Map<String, Integer> lines = new LinkedHashMap<>();
	private String title = "";

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		return this;
	}

	@Override
	public void setDisplayName(String displayName) {
		title = displayName;
	}

	/** The sidebar is the one slot the plugin uses. */
	@Override
	public void setDisplaySlot(DisplaySlot slot) {
	}

	@Override
	public Score getScore(String entry) {
		return score -> lines.put(entry, score);
	}

	/** The title, then the lines from the highest score down. */
	void show(PrintStream out) {
		out.println("sidebar " + title);
		lines.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
				.forEach(line -> out.println("  " + line.getKey()));
	}
}
