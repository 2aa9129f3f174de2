// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;

public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
	private boolean cancel;

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	/**
	 * Unlike Bukkit's event, this one keeps no food level.
	 */
	public FoodLevelChangeEvent(HumanEntity what) {
		super(what);
	}

	@Override
	public HumanEntity getEntity() {
		return (HumanEntity) entity;
	}
}
