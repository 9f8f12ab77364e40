/**
 * Layout sizes.
 */
public final class Config {
	/** the size of an item slot */
	public static final int cellSize = 22;
}
