/**
 * Drives a View that either follows a Path toward a Track target while selecting, or is placed
 * directly by pointer, and forwards tick and end notices to that target. setView must be called
 * first, since nearly every method uses view, and setSelecting(true) must come before drag, paint
 * or setTarget use the path. While selecting, each paint steps the path; once the view overlaps
 * the target, selection ends and the view gets state 4.
 */
public final class Controller implements Drawable, Updatable
{
    public byte kind;
    private View view;
    private Path path;
    private boolean done;
    private Track target;
    public boolean selecting;
    private boolean notifying = true;
    private boolean active = true;

    /**
     * Tick and end reach the target only while notifying.
     */
    public final void setNotifying(final boolean notifying) {
        this.notifying = notifying;
    }
    
    public final void dispatchState(final int state) {
        // -1 maps to view state 0; any other value maps to 4.
        if (state == -1) {
            this.view.setState((byte)0);
        }
        else {
            this.view.setState((byte)4);
        }
    }

    public final void setView(final View view) {
        this.view = view;
        // Two-way link so the view can reach its controller.
        this.view.setController(this);
    }

    public final void setEnabled(final boolean active) {
        this.active = active;
        // Disabling also hides the view, and paint then only marks it idle.
        this.view.setVisible(active);
    }

    public final void reset() {
        this.view.reset();
    }

    public final void drag(final int x, final int y) {
        if (this.selecting) {
            this.view.moveTo(x, y);
            // Re-syncs the path to where the view ended up, so following resumes from the dragged
            // spot.
            this.path.setPosition(this.view.getX(), this.view.getY());
        }
    }
    
    public final void onPointer(final int x, final int y) {
        if (this.selecting) {
            return;
        }
        this.view.moveTo(x, y);
    }

    public final void paint(final Painter graphics) {
        if (!this.active) {
            this.view.setIdle(true);
            return;
        }
        if (this.selecting) {
            this.view.moveTo(this.path.getX(), this.path.getY());
            this.path.advance();
            // Both points are treated as 8x8 boxes centred on them.
            if (ResourceUtil.intersects(this.view.getX() - 4, this.view.getY() - 4, 8, 8, this.target.getX() - 4, this.target.getY() - 4, 8, 8)) {
                this.view.setState((byte)4);
                this.selecting = false;
            }
        }
        this.view.paint(graphics);
    }

    public final void setTarget(final Track target) {
        if (this.selecting) {
            // Retargets the path at speed 12 and puts the view back in state 0.
            this.path.setTarget(target.getX(), target.getY());
            this.path.setSpeed(12);
            this.dispatchState(-1);
        }
        // A targetType of 0 never matches; otherwise a target of the same type resets the view.
        if (this.view.targetType != 0 && target.getType() == this.view.targetType) {
            this.view.reset();
        }
        this.target = target;
    }

    public final void tick() {
        if (this.notifying && this.target != null) {
            this.target.onTick();
        }
    }

    public final void setSelecting(final boolean selecting) {
        this.selecting = selecting;
        if (selecting) {
            // A fresh Path each time selecting starts, so earlier progress is dropped.
            this.path = new Path();
        }
    }

    public final void finish() {
        this.active = false;
        this.done = true;
    }

    public final void end() {
        if (this.notifying && this.target != null) {
            this.target.onEnd();
        }
        // State 2 is set even when notifying is off or there is no target.
        this.view.setState((byte)2);
    }

    public final boolean isDone() {
        return this.done;
    }
    
}
