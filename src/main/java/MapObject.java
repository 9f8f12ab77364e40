/**
 * Something on the map that acts when the leader touches its hit box.
 */
public interface MapObject {
	Rect getHitBox();

	void update();

	void setEnabled(boolean enabled);

	boolean isVisible();
}
