// Stand-in for the Minecraft server's API, which no registry here serves.
package org.bukkit.scoreboard;

public class Score {

	private final Objective objective;
	private final String entry;

	Score(Objective objective, String entry) {
		this.objective = objective;
		this.entry = entry;
	}

	public String getEntry() {
		return entry;
	}

	public void setScore(int score) {
		objective.scores.put(entry, score);
	}
}
