/*
 * Loads a frame table from a data resource and the sheet image it cuts from, then draws the
 * current frame at the set position shifted by that frame's own offset. The per-index getters read
 * any frame's geometry, while getWidth, getHeight and the offset getters read the current one.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Frames cut from one image; the data resource holds a short count, then per frame the source
 * rectangle and the draw offset from the position (six shorts).
 */
public class Sprite {
	private final Image image;
	private final short[][] frames;
	protected int frame;
	private int x;
	private int y;

	public Sprite(String dataPath, String imagePath) {
		image = Util.loadImage(imagePath);
		try {
			DataInputStream in = new DataInputStream(Sprite.class.getResourceAsStream(dataPath));
			// Each row keeps the six shorts in read order: source x, source y, width, height,
			// offset x, offset y; paint and every getter index the row by these positions.
			frames = new short[in.readShort()][6];
			for (int i = 0; i < frames.length; i++) {
				for (int j = 0; j < 6; j++) {
					frames[i][j] = in.readShort();
				}
			}
			in.close();
		} catch (IOException e) {
			// A failed read becomes an unchecked exception whose message is the data path.
			throw new RuntimeException(dataPath);
		}
	}

	public final int getFrameCount() {
		return frames.length;
	}

	public final void setFrame(int frame) {
		this.frame = frame;
	}

	public final void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void paint(Painter g) {
		short[] f = frames[frame];
		// For a row {10, 0, 16, 24, -8, -24} at (100, 50), the 16x24 cut taken from (10, 0) is
		// drawn with its corner at (92, 26).
		g.drawRegion(image, f[0], f[1], x + f[4], y + f[5], f[2], f[3]);
	}

	public final int getFrameX(int frame) {
		return x + frames[frame][4];
	}

	public final int getFrameY(int frame) {
		return y + frames[frame][5];
	}

	public final int getFrameWidth(int frame) {
		return frames[frame][2];
	}

	public final int getFrameHeight(int frame) {
		return frames[frame][3];
	}

	public final int getWidth() {
		return frames[frame][2];
	}

	public final int getHeight() {
		return frames[frame][3];
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}

	public final int getOffsetX() {
		return frames[frame][4];
	}

	public final int getOffsetY() {
		return frames[frame][5];
	}
}
