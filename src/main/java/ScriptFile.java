import java.io.DataInputStream;
import java.util.Vector;

public final class ScriptFile {

	private int headerId;

	private int flags;

	private final Vector scripts= new Vector();

	/**
	 * Should be call after {@link #read(DataInputStream)}
	 */
	public int getHeaderId() {
		return headerId;
	}
	
	public Vector getScripts() {
		return scripts;
	}
	
	public int getFlags() {
		return flags;
	}
	/**
	 * The read order must match the stream: header id, the optional short for saveScript, the
	 * flags byte, then a short count of entries. Any exception stops reading, and the entries
	 * already read are kept.
	 */
	public void read(DataInputStream stream) {
		try {
			headerId = stream.readShort();
			
			// an extra short is stored with the saveScript option; it is not used
			if (Stage.hasOption("saveScript"))
				stream.readShort();
			
			flags = stream.readByte();
			
			short size = stream.readShort();
			for (int i = 0; i < size; i++) {
				ScriptEntry e = new ScriptEntry();
				e.read(stream);

				scripts.addElement(e);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
