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
			RewardPopup gold = a.type == 1 ? a : b, exp = gold == a ? b : a;
			assertEquals(1, gold.type);
			assertEquals(0, exp.type);
			assertEquals(GameData.money - money, gold.amount);
			int gained = leader.experience - experience;
			for (int l = level; l < leader.getLevel(); l++) {
				gained += l * 100;
			}
			assertEquals(gained, exp.amount);
			assertTrue(gold.amount > 0 && exp.amount > 0);
			assertFalse(Game.bestiary.met.isEmpty());
			assertTrue("1 to 3 foes of the monsters met give both amounts",
					drawn(area.encounter, Game.bestiary.met, gold.amount, exp.amount));
		}
	}

	/** Whether 1 to 3 foes of the encounter, of the ids met, give both amounts. */
	private static boolean drawn(Encounter e, Vector met, int money, int experience) {
		int levels = e.maxLevel - e.minLevel + 1, n = e.monsterIds.length * levels;
		for (int count = 1, draws = n; count <= 3; count++, draws *= n) {
			for (int draw = 0; draw < draws; draw++) {
				int[] sum = new int[3];
				Vector ids = new Vector();
				for (int k = draw, i = 0; i < count; i++, k /= n) {
					Integer id = e.monsterIds[k % n / levels];
					for (int[] row : Game.monsters.get(id).rewards) {
						sum[row[0]] += row[1] + row[2] * (e.minLevel + k % levels);
					}
					if (!ids.contains(id)) {
						ids.addElement(id);
					}
				}
				if (sum[1] == money && sum[2] == experience && ids.size() == met.size() && met.containsAll(ids)) {
					return true;
				}
			}
		}
		return false;
	}
}
