/*
 * Parses one script entry recursively from a stream. It reads a type byte, an optional id, a
 * payload that depends on the type, then a counted list of ScriptBlocks and a counted list of
 * child entries. An IOException is printed and ends parsing, leaving the entry partly filled.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class ScriptEntry {

	private byte type;

	/**
	 * read only when the entry is stored with its id
	 */
	public short scriptId;

	private ScriptData data;

	public short jumpTarget;

	private final Vector children = new Vector(4, 1);

	private final Vector events = new Vector(3, 1);

	public byte getType() {
		return type;
	}

	public ScriptData getData() {
		return data;
	}

	/**
	 * @return the {@link ScriptBlock}s read for this entry
	 */
	public Vector getEvents() {
		return events;
	}

	public ScriptEntry getChild(int index) {
		return (ScriptEntry) children.elementAt(index);
	}

	public void read(DataInputStream dis) {
		readBody(dis, Stage.hasOption("saveScript"));
	}

	/**
	 * read passes true only when the saveScript option is set; children always pass false, so
	 * their scriptId stays 0.
	 */
	void readBody(DataInputStream dis, boolean loadScriptId) {
		try {
			type = dis.readByte();

			if (loadScriptId) {
				scriptId = dis.readShort();
			}

			// Types 0 and 4 read a jump target, and types 2 and 3 read a ScriptData. Types 5 and 6
			// stop before the lists, while any other type reads no payload but still reads both
			// lists.
			switch (type) {
			case 0:
				jumpTarget = dis.readShort();
				break;
			case 2:
			case 3:
				data = new ScriptData();
				data.read(dis);
				break;
			case 4:
				jumpTarget = dis.readShort();
				break;
			case 5:
				// no blocks or children follow for this type
				jumpTarget = dis.readShort();
				return;
			case 6:
				return;
			default:
				break;
			}

			// Counts are signed bytes, so a stored count above 127 reads as negative and its loop
			// runs zero times.
			byte size = dis.readByte();
			for (int i = 0; i < size; i++) {
				ScriptBlock b = new ScriptBlock();
				b.read(dis);
				events.addElement(b);
			}

			size = dis.readByte();
			for (int i = 0; i < size; i++) {
				ScriptEntry f = new ScriptEntry();
				f.readBody(dis, false);
				children.addElement(f);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
