import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The map screen: the leader walks with the arrows and sets off the objects it touches; the left
 * soft key opens the pause menu.
 */
public final class World extends Screen {
	private static final int STEP = 8;
	private final Rect view = new Rect();
	private final Vector touching = new Vector();
	/** script images shown over the map, each until a key */
	final Vector events = new Vector();
	int x;
	int y;
	private int state = -1;
	private Animation leader;
	private Animation effect;

	World() {
		mode = 1;
	}

	public Creature getLeader() {
		return Game.party.getMembers()[0];
	}

	protected void loadResources() {
		if (leader == null) {
			leader = Game.sprites.load(GameData.getId("leaderID"));
		}
		centerView();
	}

	public void update() {
		if (!events.isEmpty()) {
			if (GameCanvas.isKeyPressed(-1)) {
				events.removeElementAt(0);
			}
			return;
		}
		if (GameCanvas.isKeyPressed(4096)) {
			new MainMenu().show(this);
			return;
		}
		Area area = host.area;
		state = -1;
		if (GameCanvas.isKeyPressed(256)) {
			state = 1;
			y = Math.max(y - STEP, 0);
		} else if (GameCanvas.isKeyPressed(512)) {
			state = 2;
			y = Math.min(y + STEP, area.height - 1);
		} else if (GameCanvas.isKeyPressed(1024)) {
			state = 3;
			x = Math.max(x - STEP, 0);
		} else if (GameCanvas.isKeyPressed(2048)) {
			state = 4;
			x = Math.min(x + STEP, area.width - 1);
		}
		centerView();
		// an object acts only when a touch begins
		for (int i = area.objects.size() - 1; i >= 0; i--) {
			MapObject object = (MapObject) area.objects.elementAt(i);
			Rect box = object.getHitBox();
			if (!ResourceUtil.intersects(x - 6, y - 6, 12, 12, box.x, box.y, box.width, box.height)) {
				touching.removeElement(object);
			} else if (!touching.contains(object)) {
				touching.addElement(object);
				object.update();
				return;
			}
		}
	}

	void centerView() {
		Area area = host.area;
		view.set(Math.max(0, Math.min(x - Stage.width / 2, area.width - Stage.width)),
				Math.max(0, Math.min(y - Stage.height / 2, area.height - Stage.height)), Stage.width, Stage.height);
	}

	protected void paintMenu(Painter g) {
		Area area = host.area;
		g.translate(-view.x, -view.y);
		g.setColor(0x3C8C3C);
		g.fillRect(0, 0, area.width, area.height);
		g.setColor(0x347A34);
		for (int i = 0; i < area.width; i += 16) {
			for (int j = 0; j < area.height; j += 16) {
				g.drawRect(i, j, 16, 16);
			}
		}
		for (int i = 0; i < area.objects.size(); i++) {
			Object object = area.objects.elementAt(i);
			if (object instanceof MapSprite) {
				((MapSprite) object).checkInView(view);
				((MapSprite) object).paintSprite(g);
			} else if (((MapObject) object).isVisible()) {
				// event triggers have no sprite: their box is marked
				Rect box = ((MapObject) object).getHitBox();
				g.setColor(0xFFFF00);
				g.drawRect(box.x, box.y, box.width - 1, box.height - 1);
			}
		}
		leader.setFrame(state < 0 ? 0 : state);
		leader.setPosition(x, y);
		leader.paint(g);
		if (effect != null) {
			effect.setPosition(x, y);
			effect.paint(g);
		}
		g.translate(view.x, view.y);
		Game.popups.paint(g);
		if (!events.isEmpty()) {
			ScriptResult shown = (ScriptResult) events.firstElement();
			int size = shown.image.getWidth();
			g.drawFrame(shown.image, Stage.centerX, Stage.centerY, size, size, 0, shown.frame, Graphics.HCENTER | Graphics.VCENTER);
		}
		super.paintMenu(g);
	}

	/** Clears the sprites of the current area's objects. */
	public void leaveMap() {
		for (int i = 0; i < host.area.objects.size(); i++) {
			Object object = host.area.objects.elementAt(i);
			if (object instanceof MapSprite) {
				((MapSprite) object).clearSprites();
			}
		}
	}

	public void moveTo(int tileX, int tileY) {
		x = tileX * 16 + 8;
		y = tileY * 16 + 8;
		touching.removeAllElements();
	}

	/** An animation drawn at the leader; null clears it. */
	public void setEffect(Animation effect) {
		this.effect = effect;
	}

	/** The leader's state: its facing while it walks, -1 standing still. */
	public void setState(int state) {
		this.state = state;
	}
}
