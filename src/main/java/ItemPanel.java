/**
 * The items tab: the inventory in an ItemListPage grid at the bottom of the frame.
 */
final class ItemPanel extends Panel {
	ItemEntry[] items;
	final ItemListPage page = new ItemListPage(this);

	ItemPanel(MainMenu menu) {
		this.menu = menu;
	}

	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		int h = page.visibleRows * (Config.cellSize + page.spacing) + page.spacing;
		page.setBounds(x, y + height - h, width, h);
	}

	/** Opening reads the inventory and lays the grid out for it. */
	public void setActive(boolean active) {
		if (active) {
			items = Game.party.items;
			ItemListPage.layoutPages(page);
		}
		page.setActive(active);
	}

	public void update() {
		if (!back()) {
			page.update();
		}
	}

	public void paint(Painter g) {
		super.paint(g);
		page.paint(g);
	}
}
