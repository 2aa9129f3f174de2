// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * 36 slots and 4 armour slots: boots, leggings, chestplate, helmet.
 */
public class CraftInventoryPlayer implements PlayerInventory {
	private ItemStack[] items = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/**
	 * Each item goes to the first empty slot; what finds none is returned.
	 */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			int slot = Arrays.asList(items).indexOf(null);
			if (slot < 0) {
				left.put(i, add[i]);
			} else {
				items[slot] = add[i];
			}
		}
		return left;
	}

	@Override
	public ItemStack[] getContents() {
		return items.clone();
	}

	@Override
	public void setContents(ItemStack[] contents) {
		items = Arrays.copyOf(contents, 36);
	}

	/**
	 * Empties the 36 slots only: the armour stays, as in 1.8.
	 */
	@Override
	public void clear() {
		items = new ItemStack[36];
	}

	@Override
	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	@Override
	public void setArmorContents(ItemStack[] contents) {
		armor = contents == null ? new ItemStack[4] : Arrays.copyOf(contents, 4);
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		armor[3] = helmet;
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		armor[2] = chestplate;
	}

	@Override
	public void setLeggings(ItemStack leggings) {
		armor[1] = leggings;
	}

	@Override
	public void setBoots(ItemStack boots) {
		armor[0] = boots;
	}
}
