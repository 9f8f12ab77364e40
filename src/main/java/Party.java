import java.io.DataInputStream;
import java.io.IOException;

/**
 * The members and the inventory, read from the start data.
 */
public final class Party {
	private final Creature[] members;
	public final ItemEntry[] items;

	Party(DataInputStream in) throws IOException {
		members = new Creature[in.readByte()];
		for (int i = 0; i < members.length; i++) {
			members[i] = new Creature(in.readUTF(), in.readByte());
		}
		items = new ItemEntry[in.readByte()];
		for (int i = 0; i < items.length; i++) {
			items[i] = ItemEntry.read(in);
		}
	}

	public Creature[] getMembers() {
		return members;
	}

	/** toAll gives every member the amount, otherwise the leader alone gets it. */
	public void addExperience(int amount, boolean toAll) {
		for (int i = 0; i < (toAll ? members.length : 1); i++) {
			members[i].addExperience(amount);
		}
	}
}
