/**
 * A map object drawn with a sprite while it is in view.
 */
public interface MapSprite {
	int getPriority();

	int getX();

	int getY();

	void paintEnemy(Painter graphics);

	boolean isAlive();

	void clearSprites();

	void checkCollision(Rect collisionRect);

	void loadSprite();
}
