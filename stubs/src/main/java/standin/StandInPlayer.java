/* Stand-in for a player on a Minecraft server (stubs/, see README): what the console's players do and show. */
package standin;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final StandInInventory inventory = new StandInInventory(36, "Inventory");
	private final Set<Player> hidden = new LinkedHashSet<>();
	Location location;
	private double health = 20;
	private StandInScoreboard scoreboard;
	StandInInventory open;
	Player killer;

	StandInPlayer(StandInServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	void show() {
		Location l = location;
		server.out.println(name + " at " + (l.getWorld() == null ? "no world" : l.getWorld().getName()) + " " + l.getX() + " " + l.getY() + " " + l.getZ()
				+ " (yaw " + l.getYaw() + ", pitch " + l.getPitch() + "), health " + health);
		inventory.show(server.out);
		if (scoreboard != null) {
			scoreboard.show(server.out);
		}
		if (open != null) {
			server.out.print("open ");
			open.show(server.out);
		}
		StringBuilder unseen = new StringBuilder("cannot see:");
		for (Player player : hidden) {
			unseen.append(' ').append(player.getName());
		}
		server.out.println(unseen);
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + message);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
	}

	@Override
	public boolean teleport(Location to) {
		// No PlayerTeleportEvent is fired and the move always succeeds, unlike Bukkit.
		location = to;
		return true;
	}

	@Override
	public void setHealth(double health) {
		// Any value is taken; Bukkit throws when health is below 0 or above the maximum.
		this.health = health;
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	@Override
	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}

	@Override
	public boolean hasPermission(String node) {
		// Every node is held exactly by ops; Bukkit also honours declared defaults and granted
		// permissions.
		return isOp();
	}

	@Override
	public boolean isOp() {
		return server.ops.contains(name);
	}

	@Override
	public void setScoreboard(Scoreboard board) {
		scoreboard = (StandInScoreboard) board;
	}

	@Override
	public EntityEquipment getEquipment() {
		return inventory;
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The held item is the one in hotbar slot 0. */
	@Override
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	@Override
	public InventoryView openInventory(Inventory menu) {
		open = (StandInInventory) menu;
		return new InventoryView() {};
	}

	@Override
	public void closeInventory() {
		open = null;
	}
}
