/*
 * Starting the MIDlet builds the canvas, stores the screen size and centre in statics that other
 * code reads, creates the game with the title screen, shows the canvas and runs it on its own
 * thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: makes the canvas and the game, shows the title and starts the loop.
 */
public final class Stage extends MIDlet {
	public static Stage midlet;
	public static int width;
	public static int height;
	public static int centerX;
	public static int centerY;
	public static int progress;
	static GameCanvas canvas;

	protected void startApp() {
		// A second startApp, such as a resume, returns here and keeps the running game.
		if (midlet != null) {
			return;
		}
		midlet = this;
		canvas = new GameCanvas();
		width = canvas.getWidth();
		height = canvas.getHeight();
		centerX = width / 2;
		centerY = height / 2;
		GameCanvas.game = new Game();
		GameCanvas.game.setScreen(new MainMenuScreen(), true);
		Display.getDisplay(this).setCurrent(canvas);
		new Thread(canvas).start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		// Event 6 goes to the current screen before the music stops.
		GameCanvas.game.screen.onEvent((byte) 6, 0);
		Engine.stopMusic();
	}

	public static void setProgress(int value) {
		progress = value;
	}

	public static Image getImage(String name) {
		return Util.loadImage("/" + name + ".png");
	}

	public static boolean hasOption(String name) {
		// Gives true only when the property is exactly "true"; an unset property gives false.
		return "true".equals(System.getProperty(name));
	}
}
