/**
 * Grid page showing the item panel's entries six per row with two rows visible. It draws a slot
 * background in every cell and the entry on top where one exists. When the cursor rests on an
 * existing entry, paintSelection draws a detail panel above the grid. layoutPages must run
 * whenever the item panel's list changes: it resets the shared ListCursor and pads itemCount up to
 * whole rows.
 */
final class ItemListPage extends GridPanel {
	ItemListPage(ItemPanel itemPanel) {
		this.itemPanel = itemPanel;
		columns = 6;
		visibleRows = 2;
		spacing = 2;
	}

	private ItemPanel itemPanel;

	protected final void resetScroll() {
		ListCursor.column = 0;
		ListCursor.row = 0;
	}

	protected final void onExit() {
	}

	protected final void paintPage(Painter graphics) {
		graphics.setColor(0);
		graphics.fillRect(x, y, width, height);
		super.paintPage(graphics);
	}

	protected final void paintItem(Painter graphics, int index, int itemX, int itemY) {
		graphics.drawImage(UiAssets.slotImage, itemX, itemY, 0);
		// Padded cells past the end of the list still get an empty slot image.
		if (index < this.itemPanel.items.length) {
			this.itemPanel.items[index].draw(graphics, itemX, itemY, Config.cellSize);
		}
	}

	protected final void paintSelection(Painter graphics, int cursorX, int cursorY) {
		super.paintSelection(graphics, cursorX, cursorY);
		int selected = getSelectedIndex();
		ItemEntry entry = selected < this.itemPanel.items.length ? this.itemPanel.items[selected] : null;
		if (entry != null) {
			// The detail panel fills the space above the grid up to 208 pixels less a 10-pixel
			// margin; with a grid height of 40 it is 208 - 40 - 10 = 158 pixels tall.
			int panelHeight = (208 - height) - 10;
			PanelPainter.drawPanel(graphics, x, y - panelHeight, width, panelHeight);
			entry.render(graphics, x + 2, (y - panelHeight) + 2, width - 4, panelHeight - 4);
		}
	}

	static void layoutPages(ItemListPage page) {
		ListCursor.row = 0;
		ListCursor.column = 0;
		page.itemCount = page.itemPanel.items.length;
		int rows;
		// Ceiling division: 13 items over 6 columns gives 3 rows, 12 items gives 2.
		if (page.itemCount % page.columns != 0) {
			rows = 1 + (page.itemCount / page.columns);
		} else {
			rows = page.itemCount / page.columns;
		}
		// rows that do not fit on screen become scrollable extra rows
		if (rows > page.visibleRows) {
			page.extraRows = rows - page.visibleRows;
		} else {
			page.extraRows = 0;
		}
		// itemCount becomes whole rows, never less than the visible grid: 13 items give 3 rows,
		// extraRows 1 and itemCount 18, while 4 items give 12.
		page.itemCount = (page.visibleRows * page.columns) + (page.extraRows * page.columns);
	}
}
