package me.lanrirex.versus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Challenges, the two menus and how a duel ends, with Ann and Ben in the lobby and Cid looking on. */
class DuelTest extends ServerTest {
	@BeforeEach
	void lobby() throws Exception {
		run("op Ann", "join Ann", "join Ben", "join Cid");
		String[] warps = {"spawn", "loc1", "loc2", "ploc1", "ploc2", "sloc1", "sloc2"};
		for (int i = 0; i < warps.length; i++) {
			run("move Ann " + (10 * i + 10) + " 64 0", "chat Ann /set1v1 " + warps[i]);
		}
		run("chat Ann /1v1", "chat Ben /1v1");
	}

	/** Ann challenges Ben to the mode in that slot of her menu, once her cooldown is over, and Ben accepts. */
	void duel(int modeSlot) throws Exception {
		run("wait 100", "rightclick Ann Ben", "click Ann " + modeSlot, "click Ben 3");
	}

	void setElo(int ben, int ann) {
		plugin.cfgm.getPlayers().set("Players.Ben.elo", ben);
		plugin.cfgm.getPlayers().set("Players.Ann.elo", ann);
	}

	@Test
	void rodChallengeOpensMenuAndStartsCooldown() throws Exception {
		assertFalse(run("rightclick Cid Ann", "show Cid").contains("Choose a mode"));
		assertTrue(run("rightclick Ann Ben", "show Ann").contains("open §aChoose a mode"));
		assertEquals("Ben", plugin.desafiado.getName());

		assertTrue(run("rightclick Ann Ben").contains("[Ann] §cWait for your cooldown"));
		assertFalse(run("wait 99").contains("over"));
		assertTrue(run("wait 1").contains("[Ann] §aYour cooldown is over!"));

		// While Ann and Ben fight, Cid's challenge is not taken and the pair stays theirs.
		duel(2);
		assertFalse(run("chat Cid /1v1", "rightclick Cid Ann", "show Cid").contains("Choose a mode"));
		assertTrue(run("kill Ben Ann").contains("[Ann] §aYou won the duel against §eBen§a!"));
	}

	@Test
	void modePickOpensAcceptMenuForChallenged() throws Exception {
		assertTrue(run("chat Cid /inv", "show Cid").contains("open §aChoose a mode"));
		String shown = run("rightclick Ann Ben", "click Ann 4", "show Ann", "show Ben");
		assertEquals("Pot", plugin.tipo);
		assertFalse(shown.contains("open §aChoose a mode"));
		assertTrue(shown.contains("open §aAccept the duel?"));
	}

	@ParameterizedTest
	@CsvSource({"2, Soup, 20.0, 30.0, slot 35: MUSHROOM_SOUP x1 §aSoup", "4, Pot, 40.0, 50.0, slot 35: POTION x1 data 8226 §aSpeed",
			"6, Sumo, 60.0, 70.0, "})
	void acceptStartsDuelOfPickedMode(int modeSlot, String mode, String annX, String benX, String kit) throws Exception {
		duel(modeSlot);
		assertTrue(run("show Ann").startsWith("Ann at world " + annX + " 64.0 0.0"));
		String ben = run("show Ben");
		assertTrue(ben.startsWith("Ben at world " + benX + " 64.0 0.0"));
		assertTrue(ben.contains("§7Mode: §f" + mode) && ben.contains("§7Versus: §fAnn") && ben.contains("cannot see: Cid"));
		assertTrue(kit == null ? !ben.contains("slot ") : ben.contains(kit));
	}

	@Test
	void declineTellsChallengerAndStartsNothing() throws Exception {
		String declined = run("rightclick Ann Ben", "click Ann 2", "click Ben 5", "show Ben");
		assertTrue(declined.contains("[Ann] §eBen §cdeclined your duel."));
		assertTrue(declined.contains("Ben at world 10.0 64.0 0.0") && declined.contains("slot 0: BLAZE_ROD"));
	}

	@Test
	void fighterCommandsAreCancelled() throws Exception {
		duel(2);
		assertTrue(run("chat Ben /1v1").contains("[Ben] §cYou cannot use commands in a duel."));
		assertTrue(run("chat Cid /1v1").contains("[Cid] §aYou joined the 1v1!"));
	}

	@Test
	void deathEndsDuelAndMovesOneEloAmount() throws Exception {
		// Loser and winner elo, then the least and most moved: higher when the loser was rated at or
		// above the winner, lower when below.
		int[][] cases = {{100, 50, 10, 39}, {50, 100, 5, 24}};
		for (int[] elo : cases) {
			setElo(elo[0], elo[1]);
			duel(2);
			String ended = run("kill Ben Ann", "show Ann");
			assertTrue(ended.contains("[Ann] §aYou won the duel against §eBen§a!") && ended.contains("[Ben] §cYou lost the duel against §eAnn§c."));
			assertTrue(ended.contains("Ann at world 10.0 64.0 0.0") && ended.contains("slot 0: BLAZE_ROD"));

			YamlConfiguration players = load("players.yml");
			int moved = players.getInt("Players.Ann.elo") - elo[1];
			assertEquals(moved, elo[0] - players.getInt("Players.Ben.elo"));
			assertTrue(moved >= elo[2] && moved <= elo[3], "moved " + moved);
		}
		assertEquals(2, load("players.yml").getInt("Players.Ben.deaths"));
		assertTrue(run("show Ann").contains("§7Wins: §f2"));

		// A death with no killing player, such as lava, counts for the other fighter.
		duel(2);
		assertTrue(run("kill Ann").contains("[Ben] §aYou won the duel against §eAnn§a!"));
	}

	@Test
	void sumoFallEndsDuelAndMovesOneAmount() throws Exception {
		run("setblock 71 64 0 STATIONARY_WATER");
		// Ben falls from 1000 over Ann's 0, then from 100 level with Ann: higher moves both times, and
		// the listener draws it once, so both falls move the same amount.
		int[][] cases = {{1000, 0}, {100, 100}};
		int[] moved = new int[2];
		for (int i = 0; i < cases.length; i++) {
			setElo(cases[i][0], cases[i][1]);
			duel(6);
			String fell = run("move Ben 71.5 64 0.5", "move Ben 71.5 64 0.6", "show Ben", "show Ann");
			assertTrue(fell.contains("[Ann] §aYou won the duel against §eBen§a!"));
			assertTrue(fell.contains("Ben at world 10.0 64.0 0.0") && fell.contains("Ann at world 10.0 64.0 0.0"));
			assertEquals(3, fell.split("slot 0: BLAZE_ROD").length);

			moved[i] = plugin.cfgm.getPlayers().getInt("Players.Ann.elo") - cases[i][1];
			assertEquals(moved[i], cases[i][0] - plugin.cfgm.getPlayers().getInt("Players.Ben.elo"));
		}
		assertEquals(moved[0], moved[1]);
		assertTrue(moved[0] >= 15 && moved[0] <= 64, "moved " + moved[0]);

		// Ann, the challenger, falls from 50 under Ben's 100: lower moves from her to Ben.
		setElo(100, 50);
		duel(6);
		run("setblock 61 64 0 STATIONARY_WATER", "move Ann 61.5 64 0.5", "move Ann 61.5 64 0.6");
		int lower = plugin.cfgm.getPlayers().getInt("Players.Ben.elo") - 100;
		assertEquals(lower, 50 - plugin.cfgm.getPlayers().getInt("Players.Ann.elo"));
		assertTrue(lower >= 5 && lower <= 24, "moved " + lower);
	}

	@Test
	void quittingFighterLosesToTheOther() throws Exception {
		duel(4);
		String left = run("quit Ann", "show Ben");
		assertTrue(left.contains("[Ben] §aYou won the duel against §eAnn§a!"));
		assertTrue(left.contains("Ben at world 10.0 64.0 0.0") && left.contains("slot 0: BLAZE_ROD"));

		// The same in a Sumo duel, which then ends, so the next challenge is taken.
		run("join Ann", "chat Ann /1v1");
		duel(6);
		assertTrue(run("quit Ben").contains("[Ann] §aYou won the duel against §eBen§a!"));

		// Once Ben has respawned out of the duel, Ann's quit has no one to declare winner.
		run("join Ben");
		duel(4);
		assertFalse(run("respawn Ben", "quit Ann").contains("[error]"));
	}

	@Test
	void respawnTakesFighterOutOfDuel() throws Exception {
		duel(2);
		assertTrue(run("respawn Ben", "chat Ben /1v1").contains("[Ben] §eYou left the 1v1."));

		// Ann, left alone in the duel, dies with no one to win and is taken out by her respawn.
		String alone = run("kill Ann", "respawn Ann", "chat Ann /1v1");
		assertTrue(alone.contains("[Ann] §eYou left the 1v1.") && !alone.contains("[error]"), alone);
	}
}
