/*
 * Handles the spawn-setting command. A player with the permission and no arguments stores their
 * current location through LocationManager, then gets a confirmation and a sound.
 */
package me.ixmevan.FFA.commands;

import me.ixmevan.FFA.FFA;
import me.ixmevan.FFA.utils.LocationManager;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawnCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if (s instanceof Player) {
			final Player p = (Player) s;
			if (p.hasPermission("FFA.setspawn")) {
				// Any arguments make the command do nothing, with no message.
				if (args.length == 0) {
					 LocationManager.setSpawn(p.getLocation());
					 p.sendMessage(FFA.pr.replaceAll("&", "§") + "Du hast den §e§oSpawn §r§7erfolgreich gesetzt.");
					 p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 20, 20);
				}
			} else {
				p.sendMessage(FFA.noperm.replaceAll("&", "§"));
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(FFA.noplayer.replaceAll("&", "§"));
		}
		
		return true;
	}

}
