import javax.microedition.lcdui.Graphics;

/**
 * The equipment tab: the inventory's items of rank above 0, each with its icon and title.
 */
final class EquipPanel extends Panel {
	EquipPanel(MainMenu menu) {
		this.menu = menu;
	}

	public void update() {
		back();
	}

	public void paint(Painter g) {
		super.paint(g);
		ItemEntry[] items = Game.party.items;
		int top = y + 4;
		for (int i = 0; i < items.length; i++) {
			if (items[i].canPlace(menu)) {
				items[i].draw(g, x + 4, top, Config.cellSize);
				g.setColor(0xFFFFFF);
				g.drawString(items[i].title, x + 8 + Config.cellSize, top + (Config.cellSize - Util.fontHeight) / 2, Graphics.TOP | Graphics.LEFT);
				top += Config.cellSize + 2;
			}
		}
	}
}
