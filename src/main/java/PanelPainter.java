/**
 * The pause menu's background and boxes.
 */
final class PanelPainter {
	static void drawBackground(Painter g) {
		g.setColor(0x101828);
		g.fillRect(0, 0, Stage.width, Stage.height);
	}

	/** A filled box with a border. */
	static void drawPanel(Painter g, int x, int y, int w, int h) {
		g.setColor(0x203858);
		g.fillRect(x, y, w, h);
		g.setColor(0xFFFFFF);
		g.drawRect(x, y, w - 1, h - 1);
	}
}
