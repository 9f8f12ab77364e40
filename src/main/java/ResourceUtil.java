/*
 * Box overlap tests and percent rolls that share one Random.
 */
import java.util.Random;

/**
 * Box overlap and chances.
 */
public final class ResourceUtil {
	static final Random random = new Random();

	public static boolean intersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	public static boolean chance(int percent) {
		// nextInt(100) yields 0 to 99, so 0 never succeeds and 100 always does.
		return random.nextInt(100) < percent;
	}
}
