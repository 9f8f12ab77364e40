/**
 * A call of a script entry (by its index in the script); a sub index of 0 or more runs that
 * child of the entry instead.
 */
public final class ScriptCall {
	final int entry;
	byte subIndex = -1;

	ScriptCall(int entry) {
		this.entry = entry;
	}

	public ScriptCall(ScriptCall call) {
		this(call.entry);
	}

	public void setSubIndex(byte subIndex) {
		this.subIndex = subIndex;
	}
}
