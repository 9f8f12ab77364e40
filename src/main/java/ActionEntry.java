/*
 * Holds one scripted action and turns it into a ScriptResult when read. Type 0 wraps the stored
 * sub action in a new ScriptCall tagged with subIndex. Type 1 returns the stored image with a
 * frame number taken from the stream. The setters must fill the fields before readAction is used.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ActionEntry {

	private short actionId;

	/** 0: call a sub action, 1: show an image */
	private byte type;

	private ScriptCall subAction;

	/**
	 * used only for action type 1
	 */
	private Image image;
	private byte subIndex;

	public final ScriptResult readAction(DataInputStream dis) throws IOException {
		ScriptResult result = new ScriptResult();
		switch (type) {
		case 0:
			ScriptCall call = new ScriptCall(subAction);
			call.setSubIndex(subIndex);
			result.setCall(call);
			break;
		case 1:
			result.setImage(image);
			// Only type 1 consumes a byte from the stream, so for any other type the stream
			// position is left unchanged.
			result.setFrame(dis.readByte());
			break;
		default:
			break;
		}

		return result;
	}
	
	public short getActionId() {
		return actionId;
	}

	public void setActionId(short actionId) {
		this.actionId = actionId;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public void setSubAction(ScriptCall subAction) {
		this.subAction = subAction;
	}


	public void setImage(Image image) {
		this.image = image;
	}
	
	public void setSubIndex(byte subIndex) {
		this.subIndex = subIndex;
	}
}
