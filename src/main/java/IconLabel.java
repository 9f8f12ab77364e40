/*
 * Holds label text with an optional icon and draws it: when iconIndex is zero or more, paintLabel
 * draws that 18x18 frame of the shared action icon image, then draws the text 20 pixels further
 * right.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class IconLabel {
	private static final Image actionIcon = Stage.getImage("action_icon");
	public String text;
	/**
	 * -1 means no icon; the int constructor narrows its argument to short.
	 */
	protected short iconIndex = -1;
	public byte style = 0;

	public IconLabel() {
	}

	public IconLabel(String text) {
		// Text-only labels pass -1, so paintLabel draws no icon and no text offset.
		this(-1, text);
	}

	public IconLabel(int icon, String text) {
		this.iconIndex = (short) icon;
		this.text = text;
	}

	public void setValue(Object obj) {
	}

	public void paintLabel(Painter graphics, int x, int y) {
		int offset = 0;
		if (this.iconIndex >= 0) {
			graphics.drawFrame(actionIcon, x, y, 18, 18, 0, this.iconIndex, 0);
			offset = 20;
		}
		graphics.drawString(this.text, x + offset, y, Graphics.TOP | Graphics.LEFT, 16776960, true, 0);
	}
}
