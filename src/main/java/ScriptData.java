import java.io.DataInputStream;
import java.io.IOException;

/**
 * One script item: an action id, then what that action reads.
 */
public final class ScriptData {
	private ScriptResult result;

	public void read(DataInputStream dis) throws IOException {
		result = Game.getAction(dis.readShort()).readAction(dis);
	}

	public ScriptResult getResult() {
		return result;
	}
}
