import java.util.Vector;

/**
 * A side's board: a timed status, a bonus, its units' grid and their effect controllers.
 */
public final class Board implements Track
{
    public byte status;
    public short effectTime;
    public int bonus;
    public final TileGrid grid = new TileGrid();
    private final Vector controllers = new Vector();
    private final int x;
    private final int y;

    public Board(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The status is a mask of soldier flags the board is immune to.
     */
    public final boolean resists(final Soldier soldier) {
        return (soldier.flags & this.status) != 0;
    }

    public final void activate(final short time) {
        this.effectTime = time;
    }

    public final void deactivate() {
        this.effectTime = 0;
        this.status = 0;
    }

    public final void addController(final Controller controller) {
        this.controllers.addElement(controller);
    }

    /**
     * A controller whose view plays effect id, walking from from's position toward to.
     */
    public static Controller createController(final short id, final int unused, final Board from, final Board to) {
        final Controller controller = new Controller();
        controller.setView(new View(id));
        controller.setSelecting(true);
        controller.drag(from.x, from.y);
        controller.setTarget(to);
        return controller;
    }

    /**
     * Counts effectTime down; the status ends when it reaches 0.
     */
    public final void onTick() {
        if (this.effectTime > 0 && --this.effectTime == 0) {
            this.deactivate();
        }
    }

    public final void onEnd() {
        this.deactivate();
    }

    /**
     * Boards are track type 1.
     */
    public final byte getType() {
        return 1;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }
}
