/*
 * Loads the area of GameData.mapId over two updates, with a progress bar. The first update reads
 * the area, and the next loads each sprite object's sprite before it makes the world current.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Reads the area of GameData.mapId, loads its sprites with a progress bar, then shows the map.
 */
public final class MapLoadScreen extends Screen {
	private int step;

	public void update() {
		try {
			// Returning here lets the bar paint at 50 before the sprites load.
			if (step++ == 0) {
				host.area = new Area(GameData.mapId);
				Stage.setProgress(50);
				return;
			}
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		for (int i = 0; i < host.area.objects.size(); i++) {
			Object object = host.area.objects.elementAt(i);
			if (object instanceof MapSprite) {
				((MapSprite) object).loadSprite();
			}
		}
		Stage.setProgress(100);
		host.setScreen(Game.world, true);
	}

	protected void paintMenu(Painter g) {
		g.setColor(0xFFFFFF);
		g.drawString("载入中...", Stage.centerX, Stage.centerY, Graphics.BOTTOM | Graphics.HCENTER);
		g.drawRect(20, Stage.centerY + 4, Stage.width - 40, 6);
		// With a screen width of 176 the bar is 136 pixels, so progress 50 fills 68.
		g.fillRect(20, Stage.centerY + 4, (Stage.width - 40) * Stage.progress / 100, 6);
	}
}
