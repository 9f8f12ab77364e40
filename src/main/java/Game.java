import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The host of the screens and of the game's shared data: party, monsters, script and map.
 */
public final class Game {
	public static World world;
	public static SpriteBank sprites;
	public static Party party;
	public static MonsterTable monsters;
	public static Bestiary bestiary;
	public static Overlay popups;
	public Area area;
	public final boolean instantVictory = Stage.hasOption("instantVictory");
	public Screen screen;
	static ScriptFile script;
	static ActionEntry[] actions;

	/** With load, the old screen lets go of its resources and the new one loads its own. */
	public void setScreen(Screen next, boolean load) {
		if (load) {
			if (screen != null) {
				screen.resetState();
			}
			next.loadResources();
		}
		screen = next;
	}

	public void update() {
		screen.update();
	}

	public void paint(Painter g) {
		g.setColor(0);
		g.fillRect(0, 0, Stage.width, Stage.height);
		screen.paint(g);
	}

	static DataInputStream open(String name) {
		return new DataInputStream(Game.class.getResourceAsStream(Util.resource((byte) 2, name, (byte) 2)));
	}

	/** Reads the shared data once: ids, monsters, the actions and the script. */
	public void prepare() {
		if (script != null) {
			return;
		}
		try {
			DataInputStream in = open("ids");
			for (int i = in.readShort(); i > 0; i--) {
				GameData.ids.put(in.readUTF(), new Integer(in.readShort()));
			}
			monsters = new MonsterTable(open("monsters"));
			in = open("actions");
			actions = new ActionEntry[in.readShort()];
			for (int i = 0; i < actions.length; i++) {
				ActionEntry action = actions[i] = new ActionEntry();
				action.setActionId(in.readShort());
				action.setType(in.readByte());
				if (action.getType() == 0) {
					action.setSubAction(new ScriptCall(in.readShort()));
					action.setSubIndex(in.readByte());
				} else {
					action.setImage(Stage.getImage(in.readUTF()));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		script = new ScriptFile();
		script.read(open("script"));
		sprites = new SpriteBank();
		bestiary = new Bestiary();
		popups = new Overlay();
	}

	/** A new party, its money and the start map, from data. */
	public void startGame() {
		try {
			DataInputStream in = open("start");
			GameData.money = in.readInt();
			GameData.mapId = in.readShort();
			world = new World();
			world.moveTo(in.readByte(), in.readByte());
			party = new Party(in);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		setScreen(new MapLoadScreen(), true);
	}

	public void removeObject(MapObject object) {
		area.objects.removeElement(object);
	}

	/** Runs script entry id: calls run the called entry, images are shown over the map. */
	public void runEvent(int id) {
		run((ScriptEntry) script.getScripts().elementAt(id));
	}

	private void run(ScriptEntry entry) {
		if (entry.getData() != null) {
			run(entry.getData().getResult());
		}
		Vector blocks = entry.getEvents();
		for (int i = 0; i < blocks.size(); i++) {
			Vector items = ((ScriptBlock) blocks.elementAt(i)).getItems();
			for (int j = 0; j < items.size(); j++) {
				run(((ScriptData) items.elementAt(j)).getResult());
			}
		}
	}

	private void run(ScriptResult result) {
		if (result.call != null) {
			ScriptEntry called = (ScriptEntry) script.getScripts().elementAt(result.call.entry);
			run(result.call.subIndex < 0 ? called : called.getChild(result.call.subIndex));
		} else if (result.image != null) {
			world.events.addElement(result);
		}
	}

	static ActionEntry getAction(int id) {
		for (int i = 0; i < actions.length; i++) {
			if (actions[i].getActionId() == id) {
				return actions[i];
			}
		}
		return null;
	}

	/** Centres the view on the leader. */
	public static void resetView() {
		world.centerView();
	}
}
