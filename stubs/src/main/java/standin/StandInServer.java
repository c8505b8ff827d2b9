/* Stand-in for a Minecraft server (stubs/, see README): loads the plugin of plugin.yml and runs the line console. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
	final PrintStream out;
	private final StandInWorld world = new StandInWorld();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<Object[]> tasks = new ArrayList<>();
	final Set<String> ops = new HashSet<>();
	private final JavaPlugin plugin;
	private long tick;

	/** Loads the plugin that plugin.yml on the classpath names, with its data in root/plugins/NAME. */
	public StandInServer(File root, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.setServer(this);
		Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString(), new PluginCommand(name.toString()));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(root, "plugins/" + description.get("name")), commands);
		plugin.onLoad();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		StandInServer server = new StandInServer(new File("."), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.line(line);
		}
		server.stop();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Runs one console line; the README lists them. */
	public void line(String line) {
		String[] word = line.trim().split(" +");
		try {
			switch (word[0]) {
			case "":
				return;
			case "join":
				StandInPlayer joined = new StandInPlayer(this, word[1], spawn());
				players.put(word[1], joined);
				callEvent(new PlayerJoinEvent(joined));
				return;
			case "quit":
				callEvent(new PlayerQuitEvent(player(word[1])));
				players.remove(word[1]);
				return;
			case "op":
				ops.add(word[1]);
				return;
			case "chat":
				chat(player(word[1]), line.trim().split(" +", 3)[2]);
				return;
			case "rightclick":
				callEvent(new PlayerInteractEntityEvent(player(word[1]), player(word[2])));
				return;
			case "click":
				StandInPlayer clicker = player(word[1]);
				if (clicker.open == null) {
					out.println(word[1] + " has no inventory open");
				} else {
					callEvent(new InventoryClickEvent(clicker, clicker.open, Integer.parseInt(word[2])));
				}
				return;
			case "move":
				StandInPlayer mover = player(word[1]);
				Location at = mover.location;
				float yaw = word.length > 5 ? Float.parseFloat(word[5]) : at.getYaw();
				float pitch = word.length > 6 ? Float.parseFloat(word[6]) : at.getPitch();
				Location to = new Location(world, Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4]), yaw, pitch);
				// As on a real server, the move is dropped when cancelled or when a handler teleported the player.
				if (!callEvent(new PlayerMoveEvent(mover)) && mover.location == at) {
					mover.teleport(to);
				}
				return;
			case "setblock":
				world.setBlock(new Location(world, Double.parseDouble(word[1]), Double.parseDouble(word[2]), Double.parseDouble(word[3]), 0, 0), Material.valueOf(word[4].toUpperCase()));
				return;
			case "kill":
				StandInPlayer dead = player(word[1]);
				dead.setHealth(0);
				dead.killer = word.length > 2 ? player(word[2]) : null;
				callEvent(new PlayerDeathEvent(dead));
				return;
			case "respawn":
				StandInPlayer respawned = player(word[1]);
				callEvent(new PlayerRespawnEvent(respawned));
				respawned.setHealth(20);
				respawned.teleport(spawn());
				return;
			case "wait":
				for (long ticks = Long.parseLong(word[1]); ticks > 0; ticks--) {
					tick();
				}
				return;
			case "show":
				player(word[1]).show();
				return;
			default:
				dispatchCommand(this, line.trim());
			}
		} catch (RuntimeException e) {
			report(e);
		}
	}

	private void chat(StandInPlayer player, String text) {
		if (!text.startsWith("/")) {
			out.println("<" + player.getName() + "> " + text);
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
		if (!callEvent(event)) {
			dispatchCommand(player, event.getMessage().substring(1));
		}
	}

	private Location spawn() {
		return new Location(world, 0, 64, 0, 0, 0);
	}

	private StandInPlayer player(String name) {
		StandInPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " is online");
		}
		return player;
	}

	/** Gives the event to every handler that takes it; tells whether it ended cancelled. */
	private boolean callEvent(Event event) {
		// Handlers run in registration order: there is no EventPriority sorting, and
		// ignoreCancelled handlers are not skipped once the event is cancelled, as Bukkit would
		// do.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException e) {
					report(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event instanceof Cancellable && ((Cancellable) event).isCancelled();
	}

	private void tick() {
		tick++;
		for (Object[] task : new ArrayList<>(tasks)) {
			if ((Long) task[0] <= tick) {
				tasks.remove(task);
				try {
					((Runnable) task[1]).run();
				} catch (RuntimeException e) {
					report(e);
				}
			}
		}
	}

	private void report(Throwable e) {
		StackTraceElement[] trace = e.getStackTrace();
		out.println("[error] " + e + (trace.length > 0 ? " at " + trace[0] : ""));
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] word = commandLine.split(" +");
		PluginCommand command = commands.get(word[0].toLowerCase());
		// There is no permission check, no alias lookup and no usage message on a false result
		// here, unlike a Bukkit PluginCommand.
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		try {
			return command.getExecutor().onCommand(sender, command, word[0], Arrays.copyOfRange(word, 1, word.length));
		} catch (RuntimeException e) {
			report(e);
			return false;
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		// Only methods declared on the listener's own class are scanned; Bukkit also takes
		// inherited public handler methods.
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin owner, Runnable task, long delay) {
		tasks.add(new Object[] {tick + delay, task});
		// The returned number is the queue length, which can repeat; Bukkit gives each task its
		// own id.
		return tasks.size();
	}

	@Override
	public void sendMessage(String message) {
		out.println("[console] " + message);
	}

	@Override
	public World getWorld(String name) {
		// The name must match exactly here; Bukkit's lookup ignores case.
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return StandInScoreboard::new;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Any size is accepted here; Bukkit requires a multiple of 9 for chest inventories.
		return new StandInInventory(size, title);
	}
}
