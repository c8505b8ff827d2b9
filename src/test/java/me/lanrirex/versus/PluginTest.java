package me.lanrirex.versus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** Start and stop, the data files, /set1v1, /1v1, joining and ranks. */
class PluginTest extends ServerTest {
	@Test
	void startWritesDataFilesThatKeepEditsAndStopDisables() throws Exception {
		// The buffer is not reset by start, so it still holds the start-up message.
		assertTrue(out.toString("UTF-8").contains("[console] §a1v1 plugin successful activated"));
		// Right after start, before any /set1v1, config.yml already holds every warp with the
		// world name world.
		YamlConfiguration config = load("config.yml");
		for (String warp : new String[] {"Spawn", "Loc1", "Loc2", "SLoc1", "SLoc2", "PLoc1", "PLoc2"}) {
			assertEquals("world", config.getString("Warps." + warp + ".World"), warp);
		}
		assertTrue(new File(root, "plugins/Versus/ranks.yml").exists() && new File(root, "plugins/Versus/players.yml").exists());

		Path messages = new File(root, "plugins/Versus/messages.yml").toPath();
		// Rewording the file while the server runs and then restarting proves that setup keeps an
		// existing messages.yml instead of copying the jar's again.
		String edited = new String(Files.readAllBytes(messages), StandardCharsets.UTF_8).replace("You joined the 1v1!", "Welcome!");
		Files.write(messages, edited.getBytes(StandardCharsets.UTF_8));
		server.stop();
		assertTrue(out.toString("UTF-8").contains("[console] §c1v1 plugin successful deactivated"));
		// start builds a new server on the same root, so the edited file is the one read.
		start();
		assertTrue(run("join Ann", "chat Ann /1v1").contains("[Ann] §aWelcome!"));
	}

	@Test
	void set1v1SavesWarpAndAnswersMistakes() throws Exception {
		// The move arguments are x, y, z, yaw and pitch, so X is saved as 10.5 and Yaw as 90.
		assertTrue(run("op Ann", "join Ann", "move Ann 10.5 65 -3 90 0", "chat Ann /set1v1 spawn").contains("[Ann] §aThe 1v1 spawn is set."));
		YamlConfiguration config = load("config.yml");
		assertEquals(10.5, config.getDouble("Warps.Spawn.X"));
		assertEquals(90, config.getInt("Warps.Spawn.Yaw"));

		assertTrue(run("join Ben", "chat Ben /set1v1 loc1").contains("[Ben] §cYou do not have permission"));
		assertTrue(run("chat Ann /set1v1").contains("[Ann] §cUse: /set1v1"));
		assertTrue(run("chat Ann /set1v1 loc1 loc2").contains("[Ann] §cSo podes setar"));
		assertTrue(run("chat Ann /set1v1 nowhere").contains("[Ann] §cUnknown warp"));
		// Without chat, the line runs as the console, which set1v1 refuses.
		assertTrue(run("set1v1 spawn").contains("[console] §cApenas jogadores"));
	}

	@Test
	void versusJoinsLobbyAtSpawnThenLeaves() throws Exception {
		run("op Ann", "join Ann", "move Ann 10 65 -3 90 0", "chat Ann /set1v1 spawn", "join Ben");
		String joined = run("chat Ben /1v1", "show Ben");
		assertTrue(joined.contains("[Ben] §aYou joined the 1v1!"));
		assertTrue(joined.contains("Ben at world 10.0 65.0 -3.0 (yaw 90.0, pitch 0.0)"));
		assertTrue(joined.contains("slot 0: BLAZE_ROD x1 §aChallenge a player"));

		assertTrue(run("chat Ben /1v1").contains("[Ben] §eYou left the 1v1."));
		assertTrue(run("1v1").contains("[console] §cOnly player can join 1v1"));
	}

	@Test
	void joinShowsLobbySidebar() throws Exception {
		String sidebar = String.join(System.lineSeparator(), "sidebar §6§l1v1", "  §7Nick: §fAnn", "  §7Rank: §8Rookie", "  ",
				"  §7Wins: §f0", "  §7Losses: §f0", "  §7K/D: §f0");
		assertTrue(run("join Ann", "show Ann").contains(sidebar));
	}

	@Test
	void rankFollowsEloThresholds() throws Exception {
		// Each threshold is checked on both sides, as 99 and 100, 249 and 250, and 999 and 1000.
		String[][] cases = {{"99", "§8Rookie"}, {"100", "§6Bronze"}, {"249", "§6Bronze"}, {"250", "§7Silver"}, {"500", "§eGold"},
				{"999", "§eGold"}, {"1000", "§bDiamond"}};
		for (String[] elo : cases) {
			plugin.cfgm.getPlayers().set("Players.Ann.elo", Integer.parseInt(elo[0]));
			// Quitting each round makes the next join work the rank out again.
			assertTrue(run("join Ann", "show Ann", "quit Ann").contains("§7Rank: " + elo[1]), elo[0]);
		}
	}
}
