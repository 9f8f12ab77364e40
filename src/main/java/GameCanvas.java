import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game loop (about 15 frames a second) and the key bits the screens test.
 */
public final class GameCanvas extends Canvas implements Runnable {
	public static Game game;
	/** keys pressed since the last update, and those pressed during it */
	static int keys;
	private static int pending;

	GameCanvas() {
		setFullScreenMode(true);
	}

	public static boolean isKeyPressed(int mask) {
		return (keys & mask) != 0;
	}

	/** One update with the keys pressed since the last one. */
	static synchronized void frame() {
		keys = pending;
		pending = 0;
		game.update();
		keys = 0;
	}

	public void run() {
		while (Stage.midlet != null) {
			long start = System.currentTimeMillis();
			frame();
			repaint();
			serviceRepaints();
			long rest = 66 - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(rest > 0 ? rest : 1);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected void keyPressed(int keyCode) {
		if (keyCode == -6) {
			pending |= 4096;
		} else if (keyCode == -7) {
			pending |= 8192;
		} else {
			switch (getGameAction(keyCode)) {
			case UP:
				pending |= 256;
				break;
			case DOWN:
				pending |= 512;
				break;
			case LEFT:
				pending |= 1024;
				break;
			case RIGHT:
				pending |= 2048;
				break;
			case FIRE:
				pending |= 16384;
				break;
			}
		}
	}

	protected void keyRepeated(int keyCode) {
		keyPressed(keyCode);
	}

	protected void paint(Graphics g) {
		synchronized (GameCanvas.class) {
			game.paint(new Painter(g));
		}
	}
}
