/*
 * Cancels bow shots by any entity listed in MoveListener.inregion, the spawn-area list, and
 * explicitly allows shots from everyone else.
 */
package me.ixmevan.FFA.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;

public class BowListener implements Listener
{
	@EventHandler
	public void onShoot(EntityShootBowEvent e)
	{
		if(MoveListener.inregion.contains(e.getEntity()))
		{
			e.setCancelled(true);
			
		}else{
			
			e.setCancelled(false);
		}	
	}

}
