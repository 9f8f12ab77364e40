import java.util.Hashtable;

/**
 * Loads animations by id (/1/anim{id}.dat and .png) and reuses released ones.
 */
public final class SpriteBank {
	private final Hashtable free = new Hashtable();

	public Animation load(int id) {
		Animation sprite = (Animation) free.remove(new Integer(id));
		if (sprite == null) {
			sprite = new Animation(Util.resource((byte) 1, "anim" + id, (byte) 1), Util.resource((byte) 1, "anim" + id, (byte) 0));
			sprite.id = id;
		}
		sprite.setPlayMode((byte) 0);
		return sprite;
	}

	public void release(Animation sprite) {
		free.put(new Integer(sprite.id), sprite);
	}
}
