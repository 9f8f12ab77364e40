/*
 * Abstract base for placeable items that carry a cost, title, level and a 1-based icon frame, with
 * sprite images loaded once as statics shared by every instance. Subclasses supply a rank and a
 * count, and draw uses them to decide whether the icon gets a highlight frame and a centred count
 * overlay; placement checks and detailed rendering are left to subclasses.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Building
{
    public static final Image numberSprite = Stage.getImage("num3");
    protected static final Image iconSprite = Stage.getImage("icon");
    protected static final Palette palette = SceneManager.palette;
    public static final Image digitSprite = Stage.getImage("shuzi3");
    private static final Image countSprite = Stage.getImage("num4");
    public static int totalKills = 0;
    public static int totalScore = 0;
    public Manager cell;
    public String title;
    protected short cost;
    protected byte level;
    protected short frame;

    /**
     * Copies only the four plain fields; cell is left as it was on the target.
     */
    public final void copyTo(final Building building) {
        building.cost = this.cost;
        building.title = this.title;
        building.level = this.level;
        building.frame = this.frame;
    }

    abstract byte getRank();

    abstract byte getCount();

    public void draw(final Painter graphics, final int x, final int y, final int size) {
        final byte rank = this.getRank();
        final byte count = this.getCount();
        // The highlight and the count overlay share one condition: a positive rank and a nonzero
        // count.
        this.drawBase(graphics, x, y, size, rank > 0 && count != 0);
        if (rank > 0 && count != 0) {
            // The count is centred on Config.cellSize, not on the size argument.
            Icons.drawCount(graphics, Building.countSprite, count, x + Config.cellSize / 2, y + Config.cellSize / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    protected final void drawBase(final Painter graphics, final int x, final int y, final int size, final boolean highlighted) {
        if (highlighted) {
            // frame is 1-based, so frame 1 selects sprite frame 0.
            graphics.drawFrame(Building.iconSprite, x + size / 2, y + size / 2, 16, 16, 0, this.frame - 1, Graphics.HCENTER | Graphics.VCENTER);
            // The highlighted form adds a region of Icons.frameImage placed 2 pixels into the
            // cell.
            graphics.drawRegion(Icons.frameImage, 24, 24, x + 2, y + 2, 18, 18);
        }
        else {
            graphics.drawFrame(Building.iconSprite, x + size / 2, y + size / 2, 16, 16, 0, this.frame - 1, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public final byte getLevel() {
        return this.level;
    }

    /**
     * Returns cost, not a dimension.
     */
    public final short getSize() {
        return this.cost;
    }

    public abstract boolean canPlace(final Screen screen);
    
    public abstract int render(final Painter graphics, final int x, final int y, final int width, final int height);
    
}
