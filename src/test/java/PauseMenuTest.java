/*
 * Drives the pause menu with real key codes through Boot. The item grid is tested directly by
 * setting GameCanvas.keys and calling update while holding the game lock.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The pause menu on the running map, and the item grid's layout and cursor.
 */
public class PauseMenuTest {
	private static int code(int action) {
		return Stage.canvas.getKeyCode(action);
	}

	private static void openMenu() {
		Boot.key(-6);
		assertTrue(GameCanvas.game.screen instanceof MainMenu);
		Boot.frames(10);
	}

	@Test
	public void menuOpensTabsGoesBackClosesAndResumes() {
		Boot.start();
		if (GameCanvas.game.screen != Game.world) {
			Boot.toMap();
		}
		openMenu();
		Boot.key(code(Canvas.RIGHT));
		Boot.key(code(Canvas.FIRE));
		Boot.key(-7);
		assertTrue("back leaves the menu open", GameCanvas.game.screen instanceof MainMenu);
		Boot.key(-7);
		assertSame(Game.world, GameCanvas.game.screen);
		openMenu();
		// Four presses of right move to a later tab. Fire there keeps the menu open, and a second
		// fire returns to the map.
		for (int i = 0; i < 4; i++) {
			Boot.key(code(Canvas.RIGHT));
		}
		Boot.key(code(Canvas.FIRE));
		assertTrue(GameCanvas.game.screen instanceof MainMenu);
		Boot.key(code(Canvas.FIRE));
		assertSame(Game.world, GameCanvas.game.screen);
	}

	/** One update of the page with the given key bits, kept apart from the game loop. */
	private static void press(GridPanel page, int key) {
		synchronized (GameCanvas.class) {
			GameCanvas.keys = key;
			page.update();
			// The keys are cleared again so the bits don't carry into the next update of the game
			// loop.
			GameCanvas.keys = 0;
		}
	}

	@Test
	public void itemGridPadsRowsAndMovesTheCursor() {
		Boot.start();
		ItemPanel panel = new ItemPanel(null);
		panel.items = new ItemEntry[13];
		ItemListPage page = panel.page;
		ListCursor.row = 1;
		// With 13 items and row 1, the layout adds one row and 18 slots, which is three rows of
		// six. The asserted indices follow this: right gives 1, two downs give 13, two lefts wrap
		// within 12 to 17 to reach 17, and down from the last row wraps to 5.
		ItemListPage.layoutPages(page);
		assertEquals(1, page.extraRows);
		assertEquals(18, page.itemCount);
		assertEquals(0, page.getSelectedIndex());
		press(page, 2048);
		press(page, 512);
		press(page, 512);
		assertEquals("third row, reached by scrolling", 13, page.getSelectedIndex());
		press(page, 1024);
		press(page, 1024);
		assertEquals(17, page.getSelectedIndex());
		press(page, 512);
		assertEquals("down from the last row wraps", 5, page.getSelectedIndex());
	}
}
