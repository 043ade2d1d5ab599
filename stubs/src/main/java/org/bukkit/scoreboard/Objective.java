// Stand-in for the Minecraft server's API, which no registry here serves.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Objective {

	final Map<String, Integer> scores = new HashMap<String, Integer>();
	private String displayName;
	private DisplaySlot slot;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	/** The entries that have a score, highest score first, as the sidebar shows them. */
	public List<String> lines() {
		List<String> lines = new ArrayList<String>(scores.keySet());
		lines.sort((a, b) -> scores.get(b) - scores.get(a));
		return lines;
	}
}
