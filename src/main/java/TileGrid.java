import java.util.Hashtable;

/**
 * Counts of the units applied to a board, and numbered slots for block units.
 */
public final class TileGrid
{
    public int healCount;
    public int areaPowerCount;
    public int areaRangeCount;
    public int movePowerCount;
    public int moveRangeCount;
    public int damagePowerCount;
    public int damageRangeCount;
    private final Hashtable slots = new Hashtable();

    /**
     * The slot is created empty on first use.
     */
    public final TileSlot getSlot(final int index) {
        final Integer key = new Integer(index);
        TileSlot slot = (TileSlot) this.slots.get(key);
        if (slot == null) {
            this.slots.put(key, slot = new TileSlot());
        }
        return slot;
    }

    public final void addUnit(final Unit unit) {
        unit.trigger((byte) 1);
    }

    public final void removeUnit(final Unit unit) {
        unit.revert();
    }
}
