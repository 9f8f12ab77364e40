/**
 * A party member: name, level and experience; each level takes level * 100 experience.
 */
public final class Creature {
	public final String name;
	private int level;
	public int experience;

	Creature(String name, int level) {
		this.name = name;
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	void addExperience(int amount) {
		experience += amount;
		while (experience >= level * 100) {
			experience -= level * 100;
			level++;
		}
	}
}
