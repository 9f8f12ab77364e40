/**
 * Shows a panel taller than the frame, scrolled a line at a time with up and down.
 */
final class ScrollPanel extends Panel {
	private final Panel content;
	private int offset;

	ScrollPanel(Panel content) {
		this.content = content;
		menu = content.menu;
	}

	public void update() {
		if (back()) {
			return;
		}
		if (GameCanvas.isKeyPressed(256)) {
			offset -= Util.fontHeight;
		} else if (GameCanvas.isKeyPressed(512)) {
			offset += Util.fontHeight;
		}
		offset = Math.max(0, Math.min(offset, content.height - height));
	}

	public void paint(Painter g) {
		super.paint(g);
		g.translate(0, -offset);
		content.paint(g);
		g.translate(0, offset);
	}
}
