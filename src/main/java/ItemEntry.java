import java.io.DataInputStream;
import java.io.IOException;

/**
 * An inventory item: a Building with a rank (equipment when above 0) and a count.
 */
public final class ItemEntry extends Building {
	private byte rank;
	private byte count;

	static ItemEntry read(DataInputStream in) throws IOException {
		ItemEntry item = new ItemEntry();
		item.title = in.readUTF();
		item.cost = in.readShort();
		item.level = in.readByte();
		item.frame = in.readShort();
		item.rank = in.readByte();
		item.count = in.readByte();
		return item;
	}

	byte getRank() {
		return rank;
	}

	byte getCount() {
		return count;
	}

	/** Items of rank above 0 can be equipped. */
	public boolean canPlace(Screen screen) {
		return rank > 0;
	}

	/** Title, level, cost and count as text; returns the height used. */
	public int render(Painter g, int x, int y, int width, int height) {
		g.setColor(0xFFFFFF);
		return g.drawText(title + "\n等级 " + level + "\n价格 " + cost + "\n数量 " + count, x, y, width);
	}
}
