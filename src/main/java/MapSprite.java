/**
 * A map object drawn with a sprite while it is in view.
 */
public interface MapSprite {
	int getPriority();

	int getX();

	int getY();

	void paintSprite(Painter graphics);

	boolean isAlive();

	void clearSprites();

	void checkInView(Rect view);

	void loadSprite();
}
