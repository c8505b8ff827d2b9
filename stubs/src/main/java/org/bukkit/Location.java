/* Stand-in for the Bukkit 1.8 API (stubs/, see README): only the members the plugin calls. */
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	/**
	 * These are final here, unlike Bukkit's Location, whose setters change a position in place.
	 */
	private final double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}
}
