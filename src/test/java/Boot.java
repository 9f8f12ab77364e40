import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/** Starts the real Stage under MicroEmulator (headless) once per JVM and drives it. */
final class Boot {
	static void start() {
		if (Stage.midlet == null) {
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "Stage" });
			waitFor("the title", () -> GameCanvas.game != null && GameCanvas.game.screen instanceof MainMenuScreen);
		}
	}

	static void waitFor(String what, java.util.function.BooleanSupplier done) {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out waiting for " + what);
		}
	}

	/** Presses a key code (-6 left soft, -7 right soft), then runs one update. */
	static void key(int keyCode) {
		Stage.canvas.keyPressed(keyCode);
		frames(1);
	}

	static void key(String gameAction) {
		int action = "up".equals(gameAction) ? Canvas.UP : "down".equals(gameAction) ? Canvas.DOWN
				: "left".equals(gameAction) ? Canvas.LEFT : "right".equals(gameAction) ? Canvas.RIGHT : Canvas.FIRE;
		key(Stage.canvas.getKeyCode(action));
	}

	/** n updates, each followed by a paint. */
	static void frames(int n) {
		Image image = Image.createImage(Stage.width, Stage.height);
		for (int i = 0; i < n; i++) {
			synchronized (GameCanvas.class) {
				GameCanvas.frame();
				GameCanvas.game.paint(new Painter(image.getGraphics()));
			}
		}
	}

	/** From the title, starts a new game and waits for the map. */
	static void toMap() {
		start();
		GameCanvas.game.startGame();
		waitFor("the map", () -> GameCanvas.game.screen == Game.world);
	}
}
