/*
 * Map trigger that stores itself as a fixed binary record and, when updated, runs event targetId.
 * Kind 1 removes the object from the map before running the event, so it fires once. Its hit box
 * is the bounds rect, which is read from and written to the stream.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Pickup implements MapObject {
	public short posX;
	public short targetId;
	private final Rect bounds = new Rect();
	public short type;
	public byte kind = 1;
	public boolean solid = true;

	/**
	 * Field order must match read: type, posX, targetId, kind, then bounds x, y, width and height,
	 * with the bounds values narrowed to shorts.
	 */
	public final void write(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeShort(this.type);
		dataOutputStream.writeShort(this.posX);
		dataOutputStream.writeShort(this.targetId);
		dataOutputStream.writeByte(this.kind);
		dataOutputStream.writeShort(this.bounds.x);
		dataOutputStream.writeShort(this.bounds.y);
		dataOutputStream.writeShort(this.bounds.width);
		dataOutputStream.writeShort(this.bounds.height);
	}

	public final void read(DataInputStream dataInputStream) throws IOException {
		this.type = dataInputStream.readShort();
		this.posX = dataInputStream.readShort();
		this.targetId = dataInputStream.readShort();
		this.kind = dataInputStream.readByte();
		// Bounds arguments are read in order x, y, width, height, matching the order write uses.
		this.bounds.set(dataInputStream.readShort(), dataInputStream.readShort(), dataInputStream.readShort(), dataInputStream.readShort());
	}

	public final void setEnabled(boolean enabled) {
	}

	public final boolean isVisible() {
		return true;
	}

	public final Rect getHitBox() {
		return this.bounds;
	}

	public final void update() {
		// Other kinds stay on the map and run their event again on each update.
		if (this.kind == 1) {
			GameCanvas.game.removeObject(this);
		}
		GameCanvas.game.runEvent(this.targetId);
	}
}
