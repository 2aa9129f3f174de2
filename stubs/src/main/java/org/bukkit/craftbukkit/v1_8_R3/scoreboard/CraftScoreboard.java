// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CraftScoreboard implements Scoreboard {
	private final List<CraftObjective> objectives = new ArrayList<>();
	private final Map<String, CraftTeam> teams = new HashMap<>();

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		// Name and criteria are ignored, so a repeated name gives a second objective; Bukkit
		// throws on a duplicate.
		CraftObjective objective = new CraftObjective();
		objectives.add(objective);
		return objective;
	}

	@Override
	public Team registerNewTeam(String name) {
		CraftTeam team = new CraftTeam();
		// A repeated name replaces the team; Bukkit throws instead.
		teams.put(name, team);
		return team;
	}

	@Override
	public Team getTeam(String name) {
		return teams.get(name);
	}

	/**
	 * The sidebar as the player sees it: its title, then each entry, top score first, inside its
	 * team's prefix and suffix.
	 */
	public List<String> sidebar() {
		List<String> lines = new ArrayList<>();
		// Every objective set to the sidebar is listed; in Bukkit a slot holds one objective, the
		// last one set.
		for (CraftObjective objective : objectives) {
			if (objective.slot == DisplaySlot.SIDEBAR) {
				lines.add(objective.title);
				List<CraftScore> scores = new ArrayList<>(objective.scores.values());
				scores.sort((a, b) -> b.score - a.score);
				for (CraftScore score : scores) {
					String line = score.entry;
					for (CraftTeam team : teams.values()) {
						if (team.entries.contains(score.entry)) {
							line = team.prefix + line + team.suffix;
						}
					}
					lines.add(line);
				}
			}
		}
		return lines;
	}
}

class CraftObjective implements Objective {
	DisplaySlot slot;
	String title;
	final Map<String, CraftScore> scores = new LinkedHashMap<>();

	@Override
	public void setDisplaySlot(DisplaySlot displaySlot) {
		slot = displaySlot;
	}

	@Override
	public void setDisplayName(String displayName) {
		title = displayName;
	}

	@Override
	public Score getScore(String entry) {
		CraftScore score = scores.get(entry);
		if (score == null) {
			score = new CraftScore(entry);
			scores.put(entry, score);
		}
		return score;
	}
}

class CraftScore implements Score {
	final String entry;
	int score;

	CraftScore(String entry) {
		this.entry = entry;
	}

	@Override
	public void setScore(int value) {
		score = value;
	}
}

class CraftTeam implements Team {
	String prefix = "", suffix = "";
	final Set<String> entries = new HashSet<>();

	@Override
	public void setPrefix(String value) {
		prefix = value;
	}

	@Override
	public void setSuffix(String value) {
		suffix = value;
	}

	@Override
	public void addEntry(String entry) {
		entries.add(entry);
	}
}
