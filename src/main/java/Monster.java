/**
 * A monster's name and reward rows: type (1 money, 2 experience), base, per level.
 */
public final class Monster {
	public String name;
	public int[][] rewards;
}
