/**
 * A tab of the pause menu, laid out in the menu frame; updated only while the tab is open.
 */
public abstract class Panel {
	public static final Sprite menuSprite = new Sprite(Util.resource((byte) 1, "menu", (byte) 1), Util.resource((byte) 1, "menu", (byte) 0));
	public int x, y, width, height;
	MainMenu menu;

	public void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setActive(boolean active) {
	}

	public abstract void update();

	/** Draws the menu frame; the tabs draw their content over it. */
	public void paint(Painter g) {
		menuSprite.setFrame(0);
		menuSprite.setPosition(Stage.centerX, Stage.centerY);
		menuSprite.paint(g);
	}

	/** The back key (right soft) returns to the tab bar; true when it was pressed. */
	final boolean back() {
		if (GameCanvas.isKeyPressed(8192)) {
			menu.setActive(false);
			return true;
		}
		return false;
	}
}
