import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the battle background and the enemies met with their levels; the battle rules are not
 * part of this program, so a soft key or fire returns to the map.
 */
public final class BattleScreen extends Screen {
	private static int background;
	private static final Vector enemies = new Vector();
	private final Image backImage;
	/** per enemy: monster id, level */
	final int[][] foes;

	public static void setBackground(int id) {
		background = id;
	}

	public static void addEnemy(int monsterId, int level) {
		enemies.addElement(new int[] { monsterId, level });
	}

	BattleScreen() {
		backImage = Util.loadImage(Util.resource((byte) 1, "bg" + background, (byte) 0));
		foes = new int[enemies.size()][];
		enemies.copyInto(foes);
		enemies.removeAllElements();
		mode = 3;
	}

	public void update() {
		if (GameCanvas.isKeyPressed(4096 | 8192 | 16384)) {
			host.setScreen(Game.world, true);
		}
	}

	protected void paintMenu(Painter g) {
		g.drawImage(backImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < foes.length; i++) {
			g.drawString(Game.monsters.get(foes[i][0]).name + " Lv" + foes[i][1], Stage.centerX, 30 + i * 2 * Util.fontHeight, Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, true, 0);
		}
		super.paintMenu(g);
	}
}
