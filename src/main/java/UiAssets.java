import javax.microedition.lcdui.Image;

/**
 * The empty item slot of the item grid.
 */
public final class UiAssets {
	public static final Image slotImage = Stage.getImage("slot");
}
