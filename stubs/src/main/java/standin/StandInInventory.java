/* Stand-in for a Minecraft inventory (stubs/, see README): a menu, or a player's slots with their armour. */
package standin;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

class StandInInventory implements PlayerInventory, EntityEquipment {
	private static final String[] ARMOUR = {"helmet", "chestplate", "leggings", "boots"};
	private final String title;
	private final ItemStack[] items;
	private final ItemStack[] armour = new ItemStack[4];

	StandInInventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	ItemStack getItem(int index) {
		return items[index];
	}

	void show(PrintStream out) {
		out.println(title);
		for (int slot = 0; slot < items.length; slot++) {
			describe(out, "slot " + slot, items[slot]);
		}
		for (int part = 0; part < armour.length; part++) {
			describe(out, ARMOUR[part], armour[part]);
		}
	}

	private static void describe(PrintStream out, String place, ItemStack item) {
		if (item == null) {
			return;
		}
		StringBuilder line = new StringBuilder("  " + place + ": " + item.getType() + " x" + item.getAmount());
		if (item.getDurability() != 0) {
			line.append(" data ").append(item.getDurability());
		}
		ItemMeta meta = item.getItemMeta();
		if (meta != null) {
			if (meta.hasDisplayName()) {
				line.append(' ').append(meta.getDisplayName());
			}
			for (Map.Entry<Enchantment, Integer> enchant : meta.getEnchants().entrySet()) {
				line.append(' ').append(enchant.getKey().getName()).append(' ').append(enchant.getValue());
			}
		}
		out.println(line);
	}

	@Override
	public String getName() {
		return title;
	}

	@Override
	public void setItem(int index, ItemStack item) {
		// The stack is kept as given, not copied as CraftBukkit does, so later setItemMeta calls
		// on the caller's stack show here.
		items[index] = item;
	}

	/** Empties the slots; worn armour stays, as in Bukkit. */
	@Override
	public void clear() {
		Arrays.fill(items, null);
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		armour[0] = helmet;
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		armour[1] = chestplate;
	}

	@Override
	public void setLeggings(ItemStack leggings) {
		armour[2] = leggings;
	}

	@Override
	public void setBoots(ItemStack boots) {
		armour[3] = boots;
	}
}
