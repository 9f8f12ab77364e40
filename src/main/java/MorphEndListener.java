/**
 * When reset, clears the world's current effect and releases its own animation back to
 * Game.sprites.
 */
final class MorphEndListener implements StateListener {
	private final Animation sprite;

	MorphEndListener(Animation sprite) {
		this.sprite = sprite;
	}

	public final void onPause() {
	}

	public final void onResume() {
	}

	public final void resetState() {
		Game.world.setEffect(null);
		Game.sprites.release(this.sprite);
	}
}
