/*
 * Sets up each joining player. It shows setup steps to first-time admins, broadcasts the
 * configured join message and hands out items. It also adds the player to the spawn-region list,
 * resends scoreboards to everyone online and makes sure stat and coin records exist for the
 * player's UUID.
 */
package me.ixmevan.FFA.listeners;

import me.ixmevan.FFA.Coins.CoinsAPI;
import me.ixmevan.FFA.FFA;
import me.ixmevan.FFA.Stats.FFAStatsAPI;
import me.ixmevan.FFA.utils.Methoden;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener
{
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		e.setJoinMessage(null);
		if(p.hasPermission("ffa.admin"))
		{
			// Setup instructions appear only on an admin's first join; later joins skip them.
			if(p.hasPlayedBefore() == false)
			{
				p.sendMessage("§7Willkommen in der Installation von §9§lFFA.");
				p.sendMessage("§9§l1. Setzte den §9§lSpawn.");
				p.sendMessage("§9§l2. Gebe §9§l/build §7ein und makiere mit dem Ink Sack(TintenBeutel) die §9§l1. Region §7mit einem Linksklick und die §9§l2. Region §7mit einem Rechtsklick.");
				p.sendMessage("§9§l3. Ändere die Daten in der §9§lStatsMySQL.yml §7und der §9§lCoinsMySQL.yml.");
				p.sendMessage("§9§l4. Danach Server §9§lReloaden §7oder §9§lNeustarten.");
				p.sendMessage("§9§l5. Einfach mit deinen Freunden Spaß haben. :)");
				p.playSound(p.getLocation(),Sound.CHICKEN_EGG_POP,20,20);
								
			}
		}
		// In the message template, & marks colour codes and is turned into §, and %player% is
		// replaced by the player's name.
		if(FFA.joinnachrichtenable == true)
		{
			Bukkit.broadcastMessage(FFA.joinnachricht.replaceAll("&", "§").replaceAll("%player%", p.getName()));
			
		}
	
		
		Methoden.getItems(p);
		MoveListener.inregion.add(p);
		// The scoreboard is resent to every online player, not only the one who joined.
		if(FFA.scoreboardenable == true)
		{
			for(Player all: Bukkit.getOnlinePlayers())
			{
				Methoden.sendScoreboard(all);
			}
		}
		
		// Records are keyed by the UUID string and created only when absent, so rejoining never
		// resets stats or coins.
		if(!FFAStatsAPI.playerExists(p.getUniqueId().toString()))
		{
			FFAStatsAPI.createPlayer(p.getUniqueId().toString());
		}
		
		if(!CoinsAPI.playerExists(p.getUniqueId().toString()))
		{
			CoinsAPI.createPlayer(p.getUniqueId().toString());
		}
		
	}
	
	

}
