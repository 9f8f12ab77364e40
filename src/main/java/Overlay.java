import java.util.Vector;

/**
 * Reward popups drawn over a screen, one under the other, each for a moment.
 */
public final class Overlay {
	final Vector popups = new Vector();

	public void add(RewardPopup popup) {
		popups.addElement(popup);
	}

	public boolean isShown() {
		return !popups.isEmpty();
	}

	public void paint(Painter g) {
		for (int i = 0; i < popups.size(); i++) {
			RewardPopup popup = (RewardPopup) popups.elementAt(i);
			popup.paint(g, Stage.height / 3 + i * Util.fontHeight);
			if (--popup.ticks <= 0) {
				popups.removeElementAt(i--);
			}
		}
	}
}
