// Stand-in for the Minecraft server's API, which no registry here serves.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<Objective>();

	/**
	 * Name and criteria are ignored in this stub, so duplicate names pass, unlike Bukkit, which
	 * throws for a name already registered.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective o = new Objective();
		objectives.add(o);
		return o;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives) {
			if (o.getDisplaySlot() == slot) return o;
		}
		return null;
	}

	public void resetScores(String entry) {
		for (Objective o : objectives) {
			o.scores.remove(entry);
		}
	}
}
