import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's drawing calls over an lcdui Graphics.
 */
public final class Painter {
	private final Graphics g;

	public Painter(Graphics g) {
		this.g = g;
	}

	public void setColor(int color) {
		g.setColor(color);
	}

	public void fillRect(int x, int y, int w, int h) {
		g.fillRect(x, y, w, h);
	}

	public void drawRect(int x, int y, int w, int h) {
		g.drawRect(x, y, w, h);
	}

	public void translate(int x, int y) {
		g.translate(x, y);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		g.drawImage(img, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
	}

	public void drawString(String s, int x, int y, int anchor) {
		g.drawString(s, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
	}

	/** With outlined, the text is first drawn one pixel around in outlineColor. */
	public void drawString(String s, int x, int y, int anchor, int color, boolean outlined, int outlineColor) {
		if (outlined) {
			g.setColor(outlineColor);
			drawString(s, x - 1, y, anchor);
			drawString(s, x + 1, y, anchor);
			drawString(s, x, y - 1, anchor);
			drawString(s, x, y + 1, anchor);
		}
		g.setColor(color);
		drawString(s, x, y, anchor);
	}

	/** Draws cell frame of a sheet of cellW x cellH cells, counted row by row. */
	public void drawFrame(Image img, int x, int y, int cellW, int cellH, int transform, int frame, int anchor) {
		int columns = img.getWidth() / cellW;
		g.drawRegion(img, frame % columns * cellW, frame / columns * cellH, cellW, cellH, transform, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
	}

	public void drawRegion(Image img, int srcX, int srcY, int x, int y, int w, int h) {
		g.drawRegion(img, srcX, srcY, w, h, 0, x, y, Graphics.TOP | Graphics.LEFT);
	}

	/** Draws text wrapped to width, lines broken at '\n'; returns the height used. */
	public int drawText(String text, int x, int y, int width) {
		Font font = g.getFont();
		int top = y;
		int start = 0;
		for (int i = 0; i <= text.length(); i++) {
			if (i == text.length() || text.charAt(i) == '\n'
					|| font.substringWidth(text, start, i - start + 1) > width) {
				g.drawString(text.substring(start, i), x, y, Graphics.TOP | Graphics.LEFT);
				y += font.getHeight();
				start = i < text.length() && text.charAt(i) == '\n' ? i + 1 : i;
			}
		}
		return y - top;
	}
}
