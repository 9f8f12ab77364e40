/**
 * A rectangle in map or screen pixels.
 */
public final class Rect {
	public int x;
	public int y;
	public int width;
	public int height;

	/**
	 * Position and size all start at 0 until set or setPosition is called.
	 */
	public Rect() {
	}

	public Rect(int x, int y, int width, int height) {
		set(x, y, width, height);
	}

	public void set(int x, int y, int width, int height) {
		setPosition(x, y);
		this.width = width;
		this.height = height;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
