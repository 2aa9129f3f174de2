/*
 * Cleans up after a leaving player by dropping them from the spawn-region list and the scoreboard
 * map, then broadcasts the configured quit message.
 */
package me.ixmevan.FFA.listeners;

import me.ixmevan.FFA.FFA;
import me.ixmevan.FFA.utils.Methoden;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener
{
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		e.setQuitMessage(null);
		MoveListener.inregion.remove(e.getPlayer());
		// Removing through values() removes the first map entry whose value is this player, so the
		// board keyed to them goes too.
		Methoden.boards.values().remove(e.getPlayer());
		if(FFA.quitnachrichtenable == true)
		{
			Bukkit.broadcastMessage(FFA.quitnachricht.replaceAll("&", "§").replaceAll("%player%", e.getPlayer().getName()));	
		}
	}
}
