import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Resource paths, image loading, random numbers and small sums.
 */
public final class Util {
	public static final int fontHeight = Font.getDefaultFont().getHeight();
	/** width of one CJK character of the default font */
	public static final int fontWidth = Font.getDefaultFont().charWidth('\u4e2d');
	private static final String[] EXTENSIONS = { ".png", ".dat", ".bin", ".mid" };

	/** The class-path path of a resource, e.g. /1/mainMenu.png; type 0 image, 1 sprite data, 2 data, 3 MIDI. */
	public static String resource(byte folder, String name, byte type) {
		return resource(folder, name, type, true);
	}

	/** Without inFolder the resource lies at the top of the class path. */
	public static String resource(byte folder, String name, byte type, boolean inFolder) {
		return (inFolder ? "/" + folder + "/" : "/") + name + EXTENSIONS[type];
	}

	/** A missing image that is not required gives null. */
	public static Image createImage(String path, boolean required) {
		try {
			return Image.createImage(path);
		} catch (IOException e) {
			if (required) {
				throw new RuntimeException(path);
			}
			return null;
		}
	}

	public static Image loadImage(String path) {
		return createImage(path, true);
	}

	/** The next (dir 1) or previous (dir 0) of count values, wrapping. */
	public static int cycle(int value, int count, int dir) {
		return (value + (dir == 1 ? 1 : count - 1)) % count;
	}

	/** From min to max, both included. */
	public static int random(int min, int max) {
		return min + ResourceUtil.random.nextInt(max - min + 1);
	}

	public static int pick(int[] values) {
		return values[random(0, values.length - 1)];
	}

	public static boolean intersects(Rect r, int x, int y, int w, int h) {
		return ResourceUtil.intersects(r.x, r.y, r.width, r.height, x, y, w, h);
	}
}
