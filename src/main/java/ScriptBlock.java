import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A block of {@link ScriptData} items belonging to a {@link ScriptEntry}.
 */
public final class ScriptBlock {

	private final Vector items = new Vector();

	public Vector getItems() {
		return items;
	}

	/**
	 * The item count is one signed byte. On an IOException, the items read so far stay in the
	 * list.
	 */
	public void read(DataInputStream dis) {
		try {
			byte size = dis.readByte();
			for (int i = 0; i < size; i++) {
				ScriptData d = new ScriptData();
				d.read(dis);
				items.addElement(d);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
