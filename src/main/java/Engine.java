import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Music through MMAPI, the exit, and the key state of GameCanvas.
 */
public final class Engine {
	public static boolean soundOn = true;
	static Player player;

	public static void playMusic(String path) {
		stopMusic();
		if (!soundOn) {
			return;
		}
		try {
			player = Manager.createPlayer(Engine.class.getResourceAsStream(path), "audio/midi");
			player.setLoopCount(-1);
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void stopMusic() {
		if (player != null) {
			player.close();
			player = null;
		}
	}

	public static void exit() {
		stopMusic();
		Stage midlet = Stage.midlet;
		// the loop ends once the MIDlet is gone, and a destroyApp that follows finds it gone
		if (midlet != null) {
			Stage.midlet = null;
			midlet.notifyDestroyed();
		}
	}

	public static boolean isKeyPressed(int mask) {
		return GameCanvas.isKeyPressed(mask);
	}
}
