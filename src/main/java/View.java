/**
 * An effect shown as an 8x8 box coloured by its id; state 0 moving, 4 arrived, 2 ended (hidden).
 */
public final class View
{
    public byte targetType;
    private final int color;
    private byte state;
    private boolean visible = true;
    private int x;
    private int y;

    public View(final short effect) {
        this.color = 0xFF0000 | (effect & 0xFF) << 8;
    }

    public final void setState(final byte state) {
        this.state = state;
    }

    /**
     * The view keeps no link back to its controller.
     */
    public final void setController(final Controller controller) {
    }

    public final void setVisible(final boolean visible) {
        this.visible = visible;
    }

    /**
     * An idle view is hidden until shown again.
     */
    public final void setIdle(final boolean idle) {
        this.visible = !idle;
    }

    public final void reset() {
        this.state = 0;
    }

    public final void moveTo(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final void paint(final Painter painter) {
        if (this.visible && this.state != 2) {
            painter.setColor(this.color);
            painter.fillRect(this.x - 4, this.y - 4, 8, 8);
        }
    }
}
