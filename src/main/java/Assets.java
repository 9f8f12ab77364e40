import javax.microedition.lcdui.Image;

/**
 * The soft-key frame and its icons (25x13 cells: 0 confirm, 1 back).
 */
public final class Assets {
	public static final Image softKeyFrame = Stage.getImage("softKey");
	public static final Image softKeyIcons = Stage.getImage("softKeyIcons");
}
