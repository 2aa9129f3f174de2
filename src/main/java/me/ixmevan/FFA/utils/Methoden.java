/*
 * Holds the static helpers that prepare a player for the arena and track per-player state.
 * getItems teleports to the stored spawn, replaces inventory and armor with a fixed kit, and then
 * pushes the tab-list text through sendTablistHeaderAndFooter, which builds a raw 1.8 server
 * packet. sendScoreboard builds a fresh sidebar from the stats API and records it in boards. For
 * build mode, the build list marks who is in it, while pinv and acontp hold the contents and armor
 * the player is not currently carrying, so each setBuild call swaps what is held with what is
 * stored.
 */
package me.ixmevan.FFA.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import me.ixmevan.FFA.FFA;
import me.ixmevan.FFA.Stats.FFAStatsAPI;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Methoden {
	
	public static HashMap<Scoreboard, Player> boards = new HashMap<>();
    
    public static void getItems(Player p) {
    	// The teleport runs before the reset, so the kit is handed out at the spawn read from
    	// LocationManager.
    	p.teleport(LocationManager.getSpawn());
    	p.getInventory().clear();
    	p.getInventory().setArmorContents(null);
    	p.setGameMode(GameMode.SURVIVAL);

    	// Slots 0 to 2 hold the weapons and slots 7 and 8 hold the arrows and food; slots 3 to 6
    	// stay empty after the clear.
    	p.getInventory().setItem(0, new ItemCreator(Material.IRON_SWORD, 1).setName("§7» §9§lEisen Schwert").addFlags(ItemFlag.HIDE_ATTRIBUTES).setUnbreakable().build());
        p.getInventory().setItem(1, new ItemCreator(Material.FISHING_ROD, 1).setName("§7» §9§lAngel").addFlags(ItemFlag.HIDE_ATTRIBUTES).setUnbreakable().build());
        p.getInventory().setItem(2, new ItemCreator(Material.BOW, 1).setName("§7» §9§lBogen").addFlags(ItemFlag.HIDE_ATTRIBUTES).setUnbreakable().build());
        p.getInventory().setItem(7, new ItemCreator(Material.ARROW, 10).setName("§7» §9§lPfeile").addFlags(ItemFlag.HIDE_ATTRIBUTES).setUnbreakable().build());
        p.getInventory().setItem(8, new ItemCreator(Material.COOKED_BEEF, 5).setName("§7» §9§lEssen").addFlags(ItemFlag.HIDE_ATTRIBUTES).setUnbreakable().build());
        
        p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
        p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
        p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
        p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
        sendTablistHeaderAndFooter(p, FFA.tablistheader, FFA.tablistfooter);
    }
    
    public static void sendScoreboard(Player p){
    	Scoreboard b = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = b.registerNewObjective("aaa", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		// Each & in the configured title becomes §, so & color codes work in the config.
		obj.setDisplayName(FFA.displayname.replaceAll("&", "§"));
		// The sidebar sorts lines by score from 12 down to 0, and each blank line uses a different
		// color code, because every entry name on an objective must be unique.
		obj.getScore("§a").setScore(12);
		obj.getScore("§9§lPunkte:").setScore(11);
		Team punkte = b.registerNewTeam("punkte");
		punkte.setPrefix(" §7» ");
		// The stat lines use invisible color-code entries, and their visible text comes from the
		// team prefix and suffix, so a value can change by setting the suffix alone. The stats are
		// read once, by UUID string, when the board is built.
		punkte.setSuffix("§e" + FFAStatsAPI.getPunkte(p.getUniqueId().toString()));
		punkte.addEntry(ChatColor.BLACK.toString());
		obj.getScore(ChatColor.BLACK.toString()).setScore(10);
		obj.getScore("§9").setScore(9);
		obj.getScore("§9§lKills:").setScore(8);
		Team kills = b.registerNewTeam("kills");
		kills.setPrefix(" §7» ");
		kills.setSuffix("§e" + FFAStatsAPI.getKills(p.getUniqueId().toString()));
		kills.addEntry(ChatColor.WHITE.toString());
		obj.getScore(ChatColor.WHITE.toString()).setScore(7);
		obj.getScore("§b").setScore(6);
		obj.getScore("§9§lDeaths:").setScore(5);
		Team death = b.registerNewTeam("deaths");
		death.setPrefix(" §7» ");
		death.setSuffix("§e" + FFAStatsAPI.getDeaths(p.getUniqueId().toString()));
		death.addEntry(ChatColor.YELLOW.toString());
		obj.getScore(ChatColor.YELLOW.toString()).setScore(4);
		obj.getScore("§c").setScore(3);
		obj.getScore("§9§lTeamSpeak:").setScore(2);
		obj.getScore(" §7» §e" + FFA.teamspeak.replaceAll("&", "§")).setScore(1);
		obj.getScore("§8").setScore(0);
		
		// Keyed by board, so the owning player can be found from a scoreboard. The player's older
		// board is dropped first.
		boards.values().remove(p);
		boards.put(b, p);
		
		p.setScoreboard(b);
    }
    
    public static void sendTablistHeaderAndFooter(Player p, String header, String footer){
        if(header == null){
            header = "";
        }
        if(footer == null){
            footer = "";
        }

        // Each text is wrapped in a one-key JSON object with a text field before it is handed to
        // ChatSerializer.a.
        IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + header + "\"}");
        IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + footer + "\"}");
        PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);

        try {
            // the packet constructor only takes the header, so the footer field is set via reflection
            Field field = headerPacket.getClass().getDeclaredField("b");
            field.setAccessible(true);
            field.set(headerPacket, tabFooter);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ((CraftPlayer) p).getHandle().playerConnection.sendPacket(headerPacket);
        }
    }
    
    /**
     * Both maps are keyed by Player and hold the inventory contents (pinv) and armor (acontp) set
     * aside by setBuild.
     */
    public static HashMap<Player, ItemStack[]> pinv = new HashMap<>();
    public static HashMap<Player, ItemStack[]> acontp = new HashMap<>();
    public static ArrayList<Player> build = new ArrayList<>();
    
    public static boolean isinbuild(Player p){
    	if(build.contains(p)){
    		return true;
    	}
    	return false;
    }
    
    public static void setBuild(Player p){
    	// Flight is enabled on every call, including the one that leaves build mode.
    	p.setAllowFlight(true);
    	if(!build.contains(p)){
    		p.setGameMode(GameMode.CREATIVE);
        	build.add(p);
        	ItemStack[] inv;
        	// The four branches below depend on which stored sets exist: with none, the current
        	// items are stored and the player starts empty; otherwise the stored parts are swapped
        	// with the current ones.
        	if(!pinv.containsKey(p)){
        		if(!acontp.containsKey(p)){
            		pinv.put(p, p.getInventory().getContents());
            		acontp.put(p, p.getInventory().getArmorContents());
            		p.getInventory().clear();
            		return;
            	}
        		inv = acontp.get(p);
        		pinv.put(p, p.getInventory().getContents());
        		acontp.put(p, p.getInventory().getArmorContents());
        		p.getInventory().clear();
        		p.getInventory().setArmorContents(inv);
    			return;
        	}
        	inv = pinv.get(p);
        	pinv.put(p, p.getInventory().getContents());
        	if(!acontp.containsKey(p)){
        		acontp.put(p, p.getInventory().getArmorContents());
        		p.getInventory().clear();
        		p.getInventory().setContents(inv);
        		return;
        	}
        	// This stores the same contents as the put above, because the inventory has not
        	// changed in between.
        	pinv.put(p, p.getInventory().getContents());
        	ItemStack[] acont = acontp.get(p);
        	acontp.put(p, p.getInventory().getArmorContents());
        	p.getInventory().clear();
        	p.getInventory().setContents(inv);
        	p.getInventory().setArmorContents(acont);
        	return;
    	}
		// Leaving runs the same swap. For example, a player enters with kit K: nothing is stored,
		// so K is saved and the inventory is cleared. They build with items B and leave: both maps
		// are filled, so B is stored and K is restored. The next entry gives B back.
		p.setGameMode(GameMode.SURVIVAL);
        build.remove(p);
        ItemStack[] inv;
    	if(!pinv.containsKey(p)){
    		if(!acontp.containsKey(p)){
        		pinv.put(p, p.getInventory().getContents());
        		acontp.put(p, p.getInventory().getArmorContents());
        		p.getInventory().clear();
        		return;
        	}
    		inv = acontp.get(p);
    		pinv.put(p, p.getInventory().getContents());
    		acontp.put(p, p.getInventory().getArmorContents());
    		p.getInventory().clear();
    		p.getInventory().setArmorContents(inv);
			return;
    	}
    	inv = pinv.get(p);
    	pinv.put(p, p.getInventory().getContents());
    	if(!acontp.containsKey(p)){
    		acontp.put(p, p.getInventory().getArmorContents());
    		p.getInventory().clear();
    		p.getInventory().setContents(inv);
    		return;
    	}
    	pinv.put(p, p.getInventory().getContents());
    	ItemStack[] acont = acontp.get(p);
    	acontp.put(p, p.getInventory().getArmorContents());
    	p.getInventory().clear();
    	p.getInventory().setContents(inv);
    	p.getInventory().setArmorContents(acont);
    }
}
