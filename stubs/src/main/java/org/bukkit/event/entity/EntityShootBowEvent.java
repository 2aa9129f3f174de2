// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;

public class EntityShootBowEvent extends EntityEvent implements Cancellable {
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
	 * Bukkit's event also holds the bow, projectile and force.
	 */
	public EntityShootBowEvent(LivingEntity shooter) {
		super(shooter);
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
	}
}
