/**
 * The system tab: resume the game or exit, chosen with up and down.
 */
final class SystemPanel extends Panel {
	private final IconLabel[] labels = { new IconLabel("继续游戏"), new IconLabel("退出游戏") };
	private int selected;

	SystemPanel(MainMenu menu) {
		this.menu = menu;
	}

	public void update() {
		if (back()) {
			return;
		}
		// 768 is the up bit 256 plus the down bit 512; only down steps forward, and any other
		// press steps back, wrapping over the two labels.
		if (GameCanvas.isKeyPressed(768)) {
			selected = Util.cycle(selected, labels.length, GameCanvas.isKeyPressed(512) ? 1 : 0);
		} else if (GameCanvas.isKeyPressed(16384)) {
			if (selected == 0) {
				menu.onEvent((byte) -10, 0);
			} else {
				Engine.exit();
			}
		}
	}

	public void paint(Painter g) {
		super.paint(g);
		for (int i = 0; i < labels.length; i++) {
			// Rows are 26 pixels apart, and the highlight starts 3 pixels above its label and is
			// 24 tall.
			int top = y + 12 + i * 26;
			if (i == selected) {
				PanelPainter.drawPanel(g, x + 6, top - 3, width - 12, 24);
			}
			labels[i].paintLabel(g, x + 12, top);
		}
	}
}
