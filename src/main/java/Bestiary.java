import java.util.Vector;

/**
 * The ids of the monsters met, each once.
 */
public final class Bestiary {
	final Vector met = new Vector();

	public void addAll(int[] ids) {
		for (int i = 0; i < ids.length; i++) {
			Integer id = new Integer(ids[i]);
			if (!met.contains(id)) {
				met.addElement(id);
			}
		}
	}
}
