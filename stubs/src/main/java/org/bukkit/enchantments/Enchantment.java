/* Stand-in for the Bukkit 1.8 API (stubs/, see README): only the members the plugin calls. */
package org.bukkit.enchantments;

public abstract class Enchantment {
	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL") {};
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL") {};
	public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT") {};
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY") {};

	private final String name;

	protected Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
