/*
 * Drives the title menu through the running MIDlet by simulated key presses and checks which
 * screen or static state each entry leads to. Before every test the game is booted and a fresh
 * MainMenuScreen is shown, and choose picks an entry by its index from the top. Engine.soundOn is
 * static and carries over between tests, as Stage.midlet does.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Each item of the title menu, through the running MIDlet; the exit goes last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TitleTest {
	@Before
	public void title() {
		Boot.start();
		GameCanvas.game.setScreen(new MainMenuScreen(), true);
	}

	/**
	 * Presses down item times, then fire, so index 0 fires at once; the indices assume the menu
	 * opens with its first entry highlighted.
	 */
	private static void choose(int item) {
		for (int i = 0; i < item; i++) {
			Boot.key("down");
		}
		Boot.key("fire");
	}

	@Test
	public void a_startShowsTheTitleAndHelpOpensOverIt() {
		MainMenuScreen title = (MainMenuScreen) GameCanvas.game.screen;
		choose(1);
		assertTrue(GameCanvas.game.screen instanceof ConfirmDialog);
		Boot.key("fire");
		assertSame(title, GameCanvas.game.screen);
	}

	@Test
	public void b_onlineAsksThePlatformThenGoesBack() {
		final Vector urls = new Vector();
		org.microemu.app.ui.Message.addListener((level, title, text, e) -> urls.addElement(text));
		choose(2);
		Boot.key(-6);
		Boot.waitFor("the platform request", () -> urls.size() == 1);
		assertTrue(urls.elementAt(0).toString().indexOf("http://") >= 0);
		Boot.key(-7);
		Boot.key(-6);
		// Lets a few frames run so that a late second request would be counted before the size is
		// checked.
		Boot.frames(5);
		assertEquals("the menu makes no request", 1, urls.size());
	}

	@Test
	public void c_settingsToggleTheSound() {
		choose(3);
		Boot.key("fire");
		assertFalse(Engine.soundOn);
		assertNull(Engine.player);
		Boot.key("right");
		assertTrue(Engine.soundOn);
		Boot.key(-7);
		Boot.key("fire");
		assertTrue("back on the menu, fire opens the settings again", Engine.soundOn);
	}

	@Test
	public void d_startWithSoundOffLoadsTheGameSilently() {
		choose(5);
		assertTrue(GameCanvas.game.screen instanceof ScreenLoader);
		Boot.waitFor("the map", () -> GameCanvas.game.screen == Game.world);
		assertFalse(Engine.soundOn);
		// Turns the shared static flag back on so that later tests in the run start with sound on.
		Engine.soundOn = true;
	}

	@Test
	public void e_topStartsANewGame() {
		choose(0);
		Boot.waitFor("the map", () -> GameCanvas.game.screen == Game.world);
		assertEquals(0, GameData.mapId);
	}

	@Test
	public void f_exitAsksThenLeaves() {
		choose(6);
		Boot.key(-6);
		assertNotNull("left soft key: back to the menu", Stage.midlet);
		Boot.key("fire");
		Boot.key(-7);
		assertNull(Stage.midlet);
	}
}
