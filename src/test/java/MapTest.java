/*
 * Each test starts the game once, reaches the map only if there is no world yet, and clears the
 * waiting event images. It then moves the leader by setting its coordinates and running one frame
 * while holding the lock on GameCanvas.class. Tests that touch objects end at (40, 40) to drop
 * their touches, because the world acts on an object only when a touch begins.
 */
import static org.junit.Assert.*;

import java.io.*;

import org.junit.Before;
import org.junit.Test;

/** The running map (map0, map1): enemy, portals, triggers; and the object records. */
public class MapTest {
	@Before
	public void map() {
		Boot.start();
		if (Game.world == null) {
			Boot.toMap();
		}
		Game.world.events.removeAllElements();
	}

	/**
	 * The kind filter applies only to Pickups; for any other type the first instance found is
	 * returned.
	 */
	private static Object find(Class<?> type, int kind) {
		for (Object o : GameCanvas.game.area.objects) {
			if (type.isInstance(o) && (!(o instanceof Pickup) || ((Pickup) o).kind == kind)) {
				return o;
			}
		}
		return null;
	}

	/** Puts the leader at (x, y), then one update, apart from the game loop. */
	private static void touch(int x, int y) {
		// Boot.frames takes this same lock, so setting x and y and then the update run as one step
		// for any other code that holds it.
		synchronized (GameCanvas.class) {
			Game.world.x = x;
			Game.world.y = y;
			Boot.frames(1);
		}
	}

	private static void fire() {
		synchronized (GameCanvas.class) {
			Boot.key("fire");
		}
	}

	@Test
	public void enemyStartsABattleAndSleeps() {
		PatrolEnemy enemy;
		synchronized (GameCanvas.class) {
			enemy = (PatrolEnemy) find(PatrolEnemy.class, 0);
			touch(enemy.getX(), enemy.getY());
		}
		// Touching the enemy switches to a battle with one to three foes, each with an id of 0 or
		// 1 and a second value from 1 to 5.
		int[][] foes = ((BattleScreen) GameCanvas.game.screen).foes;
		assertTrue(foes.length >= 1 && foes.length <= 3);
		for (int[] foe : foes) {
			assertTrue(foe[0] == 0 || foe[0] == 1);
			assertTrue(foe[1] >= 1 && foe[1] <= 5);
		}
		assertFalse(enemy.isAlive());
		fire();
		assertSame(Game.world, GameCanvas.game.screen);
		assertFalse(enemy.isAlive());
		// Leaving the enemy's box removes it from the touching list, so the next test can touch it
		// again.
		touch(40, 40);
	}

	@Test
	public void portalsLeadToMap1AndBack() {
		// The portal at (296, 296) leads to map 1, where the leader arrives at (40, 40) on a
		// 12-tile square; (168, 168) leads back.
		touch(296, 296);
		assertEquals(1, GameData.mapId);
		Boot.waitFor("map 1", () -> GameCanvas.game.screen == Game.world);
		assertEquals(40, Game.world.x);
		assertEquals(40, Game.world.y);
		assertEquals(12 * 16, GameCanvas.game.area.width);
		assertEquals(12 * 16, GameCanvas.game.area.height);
		touch(168, 168);
		assertEquals(0, GameData.mapId);
		Boot.waitFor("map 0", () -> GameCanvas.game.screen == Game.world);
		// 16 * 16 + 8 is the centre of tile row 16, the way World.moveTo places the leader.
		assertEquals(16 * 16 + 8, Game.world.y);
		assertEquals(20 * 16, GameCanvas.game.area.width);
	}

	/** The frames of the event images waiting for a key. */
	private static String shown() {
		// Joins the waiting frames, so frames 0 and then 1 give "01".
		String frames = "";
		for (Object result : Game.world.events) {
			frames += ((ScriptResult) result).frame;
		}
		return frames;
	}

	@Test
	public void triggersShowTheirEvents() {
		Object once = find(Pickup.class, 1), always = find(Pickup.class, 0);
		// The once-only pickup (kind 1) leaves the map and queues two images, and each fire drops
		// the first one. The kind 0 pickup stays on the map and queues one image again.
		touch(104, 40);
		assertFalse(GameCanvas.game.area.objects.contains(once));
		assertEquals("01", shown());
		fire();
		assertEquals("1", shown());
		fire();
		touch(40, 104);
		assertTrue(GameCanvas.game.area.objects.contains(always));
		assertEquals("1", shown());
		fire();
		touch(40, 40);
	}

	@Test
	public void recordsReadBack() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		Pickup pickup = new Pickup();
		pickup.getHitBox().set(96, 32, 16, 12);
		pickup.type = 5;
		pickup.posX = 6;
		pickup.targetId = 3;
		pickup.kind = 0;
		pickup.write(out);
		// A negative value is written as one byte of its size and any other value as a short,
		// giving the enemy record that follows the pickup.
		for (int v : new int[] { 9, 1, 100, 50, -2, 4, 0, 8, 0, 7 }) {
			if (v < 0) {
				out.writeByte(-v);
			} else {
				out.writeShort(v);
			}
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		Pickup back = new Pickup();
		back.read(in);
		Rect box = back.getHitBox();
		assertArrayEquals(new int[] { 96, 32, 16, 12, 3, 0 }, new int[] { box.x, box.y, box.width, box.height, back.targetId, back.kind });
		PatrolEnemy enemy = PatrolEnemy.load(in);
		box = enemy.getHitBox();
		// An enemy at (100, 50) gets a 16x16 box at (92, 42), and 0 bytes left shows both records
		// were read in full.
		assertArrayEquals(new int[] { 100, 50, 92, 42, 16, 16, 7, 0 },
				new int[] { enemy.getX(), enemy.getY(), box.x, box.y, box.width, box.height, enemy.kind, in.available() });
	}

	@Test
	public void stationaryEnemyIsPainted() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// A stationary record is the same four shorts, then a 0 byte and the kind 7; painting it
		// must leave the position at 100.
		for (int v : new int[] { 9, 1, 100, 50 }) {
			out.writeShort(v);
		}
		out.writeByte(0);
		out.writeShort(7);
		PatrolEnemy enemy = PatrolEnemy.load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		enemy.loadSprite();
		enemy.paintSprite(new Painter(javax.microedition.lcdui.Image.createImage(8, 8).getGraphics()));
		assertEquals(100, enemy.getX());
	}
}
