/*
 * Shows a player their own FFA stats from FFAStatsAPI, keyed by UUID string: points, kills, deaths
 * and a kill/death ratio. Only a player with no arguments gets output, and only when a stats
 * record exists for them.
 */
package me.ixmevan.FFA.commands;

import me.ixmevan.FFA.FFA;
import me.ixmevan.FFA.Stats.FFAStatsAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if (s instanceof Player) {
			final Player p = (Player) s;
			if (args.length == 0) {
				// Kills are cast to double before dividing, so the ratio is not cut to an integer:
				// 7 kills over 2 deaths gives 3.5, not 3. Zero deaths gives Infinity or NaN rather
				// than an exception.
				double kd = (double) FFAStatsAPI.getKills(p.getUniqueId().toString()) / FFAStatsAPI.getDeaths(p.getUniqueId().toString());
				String KD = Double.toString(kd);
				
				// The ratio above is computed whether or not a record exists; without one nothing
				// is sent.
				if (FFAStatsAPI.playerExists(p.getUniqueId().toString())) {
					p.sendMessage("§8§m-----------§7» §9§lFFA Stats §7«§8§m-----------");
					p.sendMessage("§a");
					p.sendMessage(" §8► §9§lSpieler: §e§o" + p.getName());
					p.sendMessage(" §8► §9§lPunkte: §e§o" + FFAStatsAPI.getPunkte(p.getUniqueId().toString()));
					p.sendMessage(" §8► §9§lKills: §e§o" + FFAStatsAPI.getKills(p.getUniqueId().toString()));
					p.sendMessage(" §8► §9§lTode: §e§o" + FFAStatsAPI.getDeaths(p.getUniqueId().toString()));
					// with zero deaths the ratio is Infinity or NaN, shown as 0
					p.sendMessage(" §8► §9§lK/D: §e§o" + KD.replace("Infinity", "0").replace("NaN", "0"));	
					p.sendMessage("§a");
					p.sendMessage("§8§m-----------§7» §9§lFFA Stats §7«§8§m-----------");
				}
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(FFA.noplayer.replaceAll("&", "§"));
		}
		
		return true;
	}

}
