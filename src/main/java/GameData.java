import java.util.Hashtable;

/**
 * The player's money, the current map and the ids read from data.
 */
public final class GameData {
	public static int money;
	public static int mapId;
	static final Hashtable ids = new Hashtable();

	public static int getId(String key) {
		return ((Integer) ids.get(key)).intValue();
	}
}
