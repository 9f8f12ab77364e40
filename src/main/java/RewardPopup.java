import javax.microedition.lcdui.Graphics;

/**
 * A granted amount of experience (type 0) or money (type 1), shown for a moment.
 */
public final class RewardPopup {
	public int amount;
	public int type;
	int ticks = 30;

	void paint(Painter g, int y) {
		g.drawString((type == 1 ? "金钱 +" : "经验 +") + amount, Stage.centerX, y, Graphics.TOP | Graphics.HCENTER, 0xFFFF00, true, 0);
	}
}
