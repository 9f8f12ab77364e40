import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game: updated and painted while it is the host's current screen.
 */
public abstract class Screen {
	protected Game host = GameCanvas.game;
	/** the screen shown under this one, current again on close */
	protected Screen owner;
	protected Overlay overlay;
	/** soft keys drawn: bit 1 left (confirm), bit 2 right (back) */
	protected int mode;

	public void show(Screen owner) {
		this.owner = owner;
		host.setScreen(this, false);
	}

	public void close() {
		host.setScreen(owner, false);
	}

	public void resume() {
	}

	public boolean isOverlayShown() {
		return overlay != null && overlay.isShown();
	}

	public abstract void update();

	/** Paints the owner underneath, then this screen. */
	final void paint(Painter g) {
		if (owner != null) {
			owner.paint(g);
		}
		paintMenu(g);
	}

	protected void paintMenu(Painter g) {
		int w = Assets.softKeyFrame.getWidth();
		int y = Stage.height - Assets.softKeyFrame.getHeight();
		if ((mode & 1) != 0) {
			g.drawImage(Assets.softKeyFrame, 0, y, Graphics.TOP | Graphics.LEFT);
			g.drawFrame(Assets.softKeyIcons, 4, y + 2, 25, 13, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
		if ((mode & 2) != 0) {
			g.drawImage(Assets.softKeyFrame, Stage.width - w, y, Graphics.TOP | Graphics.LEFT);
			g.drawFrame(Assets.softKeyIcons, Stage.width - w + 4, y + 2, 25, 13, 0, 1, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void onEvent(byte type, int param) {
	}

	protected void loadResources() {
	}

	protected void resetState() {
	}
}
