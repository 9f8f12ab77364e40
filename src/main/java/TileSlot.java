/**
 * One numbered slot of a TileGrid; block units add their amount to it.
 */
public final class TileSlot
{
    public int value;

    public final void adjust(final int delta) {
        this.value += delta;
    }
}
