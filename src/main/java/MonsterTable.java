import java.io.DataInputStream;
import java.io.IOException;

/**
 * The monsters by id: per monster its name and reward rows (type, base, per level).
 */
public final class MonsterTable {
	private final Monster[] monsters;

	MonsterTable(DataInputStream in) throws IOException {
		monsters = new Monster[in.readShort()];
		for (int i = 0; i < monsters.length; i++) {
			Monster monster = monsters[i] = new Monster();
			monster.name = in.readUTF();
			monster.rewards = new int[in.readByte()][3];
			for (int j = 0; j < monster.rewards.length; j++) {
				for (int k = 0; k < 3; k++) {
					monster.rewards[j][k] = in.readShort();
				}
			}
		}
	}

	public Monster get(int id) {
		return monsters[id];
	}
}
