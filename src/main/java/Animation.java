/**
 * A sprite that shows its next frame on each paint; in play mode 4 it plays once, then tells its
 * listener (resetState) and stays on the last frame.
 */
public final class Animation extends Sprite {
	private byte playMode;
	private StateListener listener;
	private boolean ended;
	/** the SpriteBank id it was loaded as */
	int id;

	public Animation(String dataPath, String imagePath) {
		super(dataPath, imagePath);
	}

	public void setPlayMode(byte playMode) {
		this.playMode = playMode;
		frame = 0;
		ended = false;
	}

	public void setListener(StateListener listener) {
		this.listener = listener;
	}

	public void paint(Painter g) {
		super.paint(g);
		if (frame < getFrameCount() - 1) {
			frame++;
		} else if (playMode != 4) {
			frame = 0;
		} else if (!ended) {
			ended = true;
			if (listener != null) {
				listener.resetState();
			}
		}
	}
}
