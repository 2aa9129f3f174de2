// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Only the name, unbreakable flag and item flags are kept and shown; Bukkit's meta also holds lore
 * and enchantments.
 */
public class CraftMetaItem implements ItemMeta {
	private String name;
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private final Spigot spigot = new Spigot();

	@Override
	public void setDisplayName(String displayName) {
		name = displayName;
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(Arrays.asList(itemFlags));
	}

	@Override
	public Spigot spigot() {
		return spigot;
	}

	@Override
	public CraftMetaItem clone() {
		CraftMetaItem copy = new CraftMetaItem();
		copy.name = name;
		copy.flags.addAll(flags);
		copy.spigot.setUnbreakable(spigot.isUnbreakable());
		return copy;
	}

	@Override
	public String toString() {
		return (name == null ? "" : " \"" + name + "\"") + (spigot.isUnbreakable() ? " unbreakable" : "") + (flags.isEmpty() ? "" : " " + flags);
	}
}
