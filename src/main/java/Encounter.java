/**
 * The monsters met in an area, their level range and the battle background.
 */
public final class Encounter {
	public int[] monsterIds;
	public int minLevel;
	public int maxLevel;
	public int background;
}
