/* Stand-in for the Minecraft world `world` (stubs/, see README): blocks are AIR until set. */
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

class StandInWorld implements World {
	private final Map<String, Material> blocks = new HashMap<>();

	@Override
	public String getName() {
		return "world";
	}

	@Override
	public Block getBlockAt(Location location) {
		Material type = blocks.getOrDefault(key(location), Material.AIR);
		// The block keeps the type read now; Bukkit's blocks read the world live.
		return () -> type;
	}

	void setBlock(Location location, Material type) {
		blocks.put(key(location), type);
	}

	private static String key(Location l) {
		return (int) Math.floor(l.getX()) + " " + (int) Math.floor(l.getY()) + " " + (int) Math.floor(l.getZ());
	}
}
