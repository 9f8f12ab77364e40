/**
 * A straight walk to a target: speed px a step on the longer axis, the other in proportion.
 */
public final class Path
{
    private int x;
    private int y;
    private int targetX;
    private int targetY;
    private int speed;

    public final void setPosition(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final void setTarget(final int x, final int y) {
        this.targetX = x;
        this.targetY = y;
    }

    public final void setSpeed(final int speed) {
        this.speed = speed;
    }

    /**
     * steps is the longer axis distance, so speed moves that axis and the other moves in
     * proportion, with integer division. From (0,0) toward (10,4) at speed 2, x gains 2 and y
     * gains 8/10 = 0.
     */
    public final void advance() {
        final int dx = this.targetX - this.x;
        final int dy = this.targetY - this.y;
        final int steps = Math.max(Math.abs(dx), Math.abs(dy));
        // This also covers steps of 0, so the division below never sees zero, and the last short
        // step snaps onto the target.
        if (steps <= this.speed) {
            this.x = this.targetX;
            this.y = this.targetY;
        }
        else {
            this.x += dx * this.speed / steps;
            this.y += dy * this.speed / steps;
        }
    }
}
