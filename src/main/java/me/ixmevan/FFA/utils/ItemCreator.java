package me.ixmevan.FFA.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an ItemStack step by step. Each setter returns this, and build() puts the meta on the
 * stack.
 */
public class ItemCreator {
	private ItemStack item;
	private ItemMeta meta;

	public ItemCreator(Material material, int amount) {
		item = new ItemStack(material, amount);
		meta = item.getItemMeta();
	}

	public ItemCreator setName(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemCreator addFlags(ItemFlag... flags) {
		meta.addItemFlags(flags);
		return this;
	}

	public ItemCreator setUnbreakable() {
		meta.spigot().setUnbreakable(true);
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
