/**
 * Cells in columns and rows, extraRows of them below the visible ones; the arrows move ListCursor
 * and the view scrolls to keep it shown.
 */
abstract class GridPanel extends Panel {
	protected int columns, visibleRows, spacing, itemCount, extraRows;
	/** the first visible row */
	private int scroll;

	public void setActive(boolean active) {
		if (active) {
			resetScroll();
		} else {
			onExit();
		}
	}

	public void update() {
		// 3072 is the left and right bits (1024 | 2048), so the column changes with a step of 1
		// only when right is among them.
		if (GameCanvas.isKeyPressed(3072)) {
			ListCursor.column = Util.cycle(ListCursor.column, columns, GameCanvas.isKeyPressed(2048) ? 1 : 0);
		} else if (GameCanvas.isKeyPressed(768)) {
			// 768 is up and down (256 | 512), and rows cycle over the visible and extra rows
			// together, for example 3 + 2 = 5 rows.
			ListCursor.row = Util.cycle(ListCursor.row, visibleRows + extraRows, GameCanvas.isKeyPressed(512) ? 1 : 0);
		}
	}

	int getSelectedIndex() {
		// Rows are counted from the first row, not from the scroll, so with 4 columns, row 2 and
		// column 1 give index 9.
		return ListCursor.row * columns + ListCursor.column;
	}

	public void paint(Painter g) {
		paintPage(g);
	}

	protected void paintPage(Painter g) {
		int row = ListCursor.row;
		// Scroll follows the cursor, so with 3 visible rows, scroll 0 and row 4, scroll becomes 2
		// and row 4 is drawn last.
		if (row < scroll) {
			scroll = row;
		} else if (row >= scroll + visibleRows) {
			scroll = row - visibleRows + 1;
		}
		int step = Config.cellSize + spacing;
		for (int i = 0; i < visibleRows; i++) {
			for (int j = 0; j < columns; j++) {
				paintItem(g, (scroll + i) * columns + j, x + spacing + j * step, y + spacing + i * step);
			}
		}
		// The cursor is drawn relative to the scrolled view, so it lands on a visible row.
		paintSelection(g, x + spacing + ListCursor.column * step, y + spacing + (row - scroll) * step);
	}

	protected void paintSelection(Painter g, int cursorX, int cursorY) {
		g.setColor(0xFFFF00);
		g.drawRect(cursorX, cursorY, Config.cellSize - 1, Config.cellSize - 1);
	}

	protected abstract void resetScroll();

	protected abstract void onExit();

	protected abstract void paintItem(Painter g, int index, int x, int y);
}
