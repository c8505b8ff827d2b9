package me.lanrirex.versus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Starts the plugin in the stand-in server, as the README's start line does, in a fresh folder. */
abstract class ServerTest {
	@TempDir
	File root;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;
	Main plugin;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(root, new PrintStream(out, true, "UTF-8"));
		plugin = Main.getPlugin(Main.class);
	}

	/** Runs console lines and returns what they printed. */
	String run(String... lines) throws UnsupportedEncodingException {
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString("UTF-8");
	}

	YamlConfiguration load(String dataFile) {
		return YamlConfiguration.loadConfiguration(new File(root, "plugins/Versus/" + dataFile));
	}
}
