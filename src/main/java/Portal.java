/**
 * Map exit: when updated it leaves the current map, sets GameData.mapId to stage, moves the world
 * to targetX/targetY, switches to a map-loading screen and resets the view. Its position and
 * sprite are centred on bounds. It counts as alive only while both active and enabled. loadSprite
 * does nothing, so sprite must be assigned before painting or checkInView.
 */
public final class Portal implements MapObject, MapSprite {
	public final Rect bounds = new Rect();
	public byte targetX;
	public byte targetY;
	public short stage;
	public Animation sprite;
	private boolean enabled = true;
	public boolean active = true;
	private boolean inView = true;

	public final Rect getHitBox() {
		return this.bounds;
	}

	public final void update() {
		Game.world.leaveMap();
		GameData.mapId = this.stage;
		Game.world.moveTo(this.targetX, this.targetY);
		GameCanvas.game.setScreen(new MapLoadScreen(), true);
		Game.resetView();
	}

	public final int getPriority() {
		return 1;
	}

	public final int getX() {
		// Integer centre: x 10 with width 15 gives 17.
		return this.bounds.x + this.bounds.width / 2;
	}

	public final int getY() {
		return this.bounds.y + this.bounds.height / 2;
	}

	public final void paintSprite(Painter graphics) {
		// Painting also needs the last checkInView to have found the portal in view.
		if (!isAlive() || !this.inView) {
			return;
		}
		this.sprite.setPosition(getX(), getY());
		this.sprite.paint(graphics);
	}

	public final boolean isAlive() {
		return this.active && this.enabled;
	}

	public final void clearSprites() {
	}

	public final void checkInView(Rect view) {
		if (!this.enabled || !this.active) {
			this.inView = false;
		} else {
			// Visibility is the sprite's area at the centre, tested against the view; the sprite
			// must be set first.
			this.inView = Util.intersects(view, getX() + this.sprite.getOffsetX(), getY() + this.sprite.getOffsetY(), this.sprite.getWidth(), this.sprite.getHeight());
		}
	}

	public final boolean isVisible() {
		return true;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void loadSprite() {
	}
}
