import java.util.Hashtable;

/**
 * Loads animations by id (/1/anim{id}.dat and .png) and reuses released ones.
 */
public final class SpriteBank {
	private final Hashtable ids = new Hashtable();
	private final Hashtable free = new Hashtable();

	public Animation load(int id) {
		Integer key = new Integer(id);
		Animation sprite = (Animation) free.remove(key);
		if (sprite == null) {
			sprite = new Animation(Util.resource((byte) 1, "anim" + id, (byte) 1), Util.resource((byte) 1, "anim" + id, (byte) 0));
			ids.put(sprite, key);
		}
		sprite.setPlayMode((byte) 0);
		return sprite;
	}

	public void release(Animation sprite) {
		free.put(ids.get(sprite), sprite);
	}
}
