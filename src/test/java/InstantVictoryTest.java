/*
 * The static block turns on instantVictory before the game starts. The test moves the leader onto
 * the first map object, runs one frame, and checks that the map stays shown with two reward popups
 * whose amounts match the money and experience gained.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/** With instantVictory the enemy grants its rewards at once; the popups show exactly them. */
public class InstantVictoryTest {
	static {
		System.setProperty("instantVictory", "true");
	}

	@Test
	public void popupsShowExactlyTheRewards() {
		Boot.toMap();
		Creature leader = Game.world.getLeader();
		synchronized (GameCanvas.class) {
			Area area = GameCanvas.game.area;
			PatrolEnemy enemy = (PatrolEnemy) area.objects.firstElement();
			int money = GameData.money, level = leader.getLevel(), experience = leader.experience;
			Game.world.x = enemy.getX();
			Game.world.y = enemy.getY();
			Boot.frames(1);
			assertSame(Game.world, GameCanvas.game.screen);
			Vector popups = Game.popups.popups;
			assertEquals(2, popups.size());
			RewardPopup a = (RewardPopup) popups.elementAt(0), b = (RewardPopup) popups.elementAt(1);
			// The order of the two popups is not fixed, so type 1 picks out the money one.
			RewardPopup gold = a.type == 1 ? a : b, exp = gold == a ? b : a;
			assertEquals(1, gold.type);
			assertEquals(0, exp.type);
			assertEquals(GameData.money - money, gold.amount);
			int gained = leader.experience - experience;
			// Experience seems to restart at each level, so l * 100 is added back for each level
			// passed: going from level 1 with 80 to level 2 with 30 gives 30 - 80 + 100 = 50.
			for (int l = level; l < leader.getLevel(); l++) {
				gained += l * 100;
			}
			assertEquals(gained, exp.amount);
			assertTrue(gold.amount > 0 && exp.amount > 0);
			assertFalse(Game.bestiary.met.isEmpty());
			// Every met id must be 0 or 1.
			for (Object id : Game.bestiary.met) {
				assertTrue(((Integer) id).intValue() <= 1);
			}
		}
	}
}
