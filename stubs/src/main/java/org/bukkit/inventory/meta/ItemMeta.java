// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.inventory.meta;

import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends Cloneable {
	void setDisplayName(String name);

	void addItemFlags(ItemFlag... itemFlags);

	Spigot spigot();

	ItemMeta clone();

	class Spigot {
		private boolean unbreakable;

		public void setUnbreakable(boolean unbreakable) {
			this.unbreakable = unbreakable;
		}

		public boolean isUnbreakable() {
			return unbreakable;
		}
	}
}
