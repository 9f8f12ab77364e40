/*
 * Reads one map from the stream Game.open gives for its id, strictly in file order: the pixel
 * size, then the encounter's monster ids, level range and background, then three counted sections
 * of patrol enemies, pickups and portals. All map objects go into objects in that order.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * One map read from /2/map{id}.bin: size in 16-pixel tiles, encounter, patrolling enemies,
 * event triggers and portals.
 */
public final class Area {
	public final int width;
	public final int height;
	public final Encounter encounter = new Encounter();
	public final Vector objects = new Vector();

	Area(int id) throws IOException {
		DataInputStream in = Game.open("map" + id);
		// Sizes are stored in 16-pixel tiles, so a stored 20 becomes a width of 320 pixels.
		width = in.readShort() * 16;
		height = in.readShort() * 16;
		encounter.monsterIds = new int[in.readByte()];
		for (int i = 0; i < encounter.monsterIds.length; i++) {
			encounter.monsterIds[i] = in.readShort();
		}
		encounter.minLevel = in.readByte();
		encounter.maxLevel = in.readByte();
		encounter.background = in.readByte();
		for (int i = in.readByte(); i > 0; i--) {
			objects.addElement(PatrolEnemy.load(in));
		}
		for (int i = in.readByte(); i > 0; i--) {
			Pickup pickup = new Pickup();
			pickup.read(in);
			objects.addElement(pickup);
		}
		for (int i = in.readByte(); i > 0; i--) {
			Portal portal = new Portal();
			// Bounds are four shorts taken as x, y, width and height, and the sprite id is loaded
			// through the shared SpriteBank.
			portal.bounds.set(in.readShort(), in.readShort(), in.readShort(), in.readShort());
			portal.targetX = in.readByte();
			portal.targetY = in.readByte();
			portal.stage = in.readShort();
			portal.sprite = Game.sprites.load(in.readShort());
			objects.addElement(portal);
		}
	}
}
