/**
 * Holds the scene's palette, which nothing sets yet.
 */
public final class SceneManager {
	public static Palette palette;
}
