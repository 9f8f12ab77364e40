import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The highlight frame, and numbers drawn from digit strips.
 */
public final class Icons {
	public static final Image frameImage = Stage.getImage("frame");

	/** A count badge: the digits of a strip of ten. */
	public static void drawCount(Painter g, Image digits, int count, int x, int y, int anchor) {
		drawNumber(g, digits, count, 10, x, y, anchor);
	}

	/** Draws value with the digit glyphs of a strip of cells glyphs, anchored as a whole. */
	public static void drawNumber(Painter g, Image digits, int value, int cells, int x, int y, int anchor) {
		String text = String.valueOf(value);
		int w = digits.getWidth() / cells;
		int h = digits.getHeight();
		int width = w * text.length();
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= width / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= width;
		}
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= h / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0) {
			y -= h;
		}
		for (int i = 0; i < text.length(); i++) {
			g.drawFrame(digits, x + i * w, y, w, h, 0, text.charAt(i) - '0', Graphics.TOP | Graphics.LEFT);
		}
	}
}
