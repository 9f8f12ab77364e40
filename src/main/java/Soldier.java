/*
 * A Unit with a timer, a level and a lazily created stats array that also drives its owner's
 * activation and draws itself as an icon with timer and level numbers. Its effects go through the
 * Unit apply and revert steps, with an owner call added only for active soldiers.
 */
import javax.microedition.lcdui.Graphics;

public final class Soldier extends Unit
{
    public short flags;
    public byte level = 1;
    public short timer;
    /**
     * Indexes as used: 0 icon frame (1-based), 1 max level read as a byte, 2 active when positive,
     * 3 level decay flag, 4 id, 5 defaults to 1.
     */
    public short[] stats = null;
    /**
     * Shared with merged soldiers of the same id.
     */
    Controller bond;
    
    public final void setStat(final byte index, final short value) {
        // stats stays null until the first setStat, and draw and isActive read it.
        if (this.stats == null) {
            this.stats = new short[6];
            this.stats[5] = 1;
        }
        this.stats[index] = value;
    }
    
    protected final void apply() {
        super.apply();
        // Runs after the base tile counters; only an active soldier with a positive delay
        // activates the owner.
        if (this.delay > 0 && this.isActive()) {
            this.owner.activate(this.delay);
        }
    }
    
    public final void revert() {
        super.revert();
        if (this.isActive()) {
            this.owner.deactivate();
        }
    }

    public final void draw(final Painter graphics, final int x, final int y, final int size) {
        graphics.setColor(0);
        graphics.fillRect(x - 8, y - 8, 16, 16);
        // Any timer up to 2 except -1 gets a red outline, e.g. 2, 1 or 0.
        if (this.timer <= 2 && this.timer != -1) {
            graphics.setColor(16711680);
            graphics.drawFrame(Building.iconSprite, x, y, 16, 16, 0, this.stats[0] - 1, Graphics.HCENTER | Graphics.VCENTER);
            graphics.drawRect(x - 8, y - 8, 16, 16);
        }
        else {
            graphics.drawFrame(Building.iconSprite, x, y, 16, 16, 0, this.stats[0] - 1, Graphics.HCENTER | Graphics.VCENTER);
        }
        // -1 marks no time limit and is shown as 99.
        if (this.timer == -1) {
            Icons.drawNumber(graphics, Building.numberSprite, 99, 11, x, y + 8, Graphics.TOP | Graphics.HCENTER);
        }
        else {
            Icons.drawNumber(graphics, Building.numberSprite, this.timer, 11, x, y + 8, Graphics.TOP | Graphics.HCENTER);
        }
        // Level shows only when a positive max level exists and the level is above 1.
        if ((byte) this.stats[1] > 0 && this.level > 1) {
            Icons.drawNumber(graphics, Building.numberSprite, this.level, 11, x + 6, y + 6, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }
    
    public final boolean isActive() {
        return this.stats[2] > 0;
    }
}
