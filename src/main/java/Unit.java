/**
 * Effect record whose mode picks what it changes and whose power, range, amount and delay are its
 * parameters. apply and revert are mirror images on the TileGrid counters, so a revert followed by
 * apply restores the grid; attach sets both the owner Board and its grid. trigger dispatches
 * signals: 1 applies, while 2 and 3 roll ResourceUtil.chance with range as the odds and change
 * board status, bonus or effectTime.
 */
public class Unit
{
    public static final byte MODE_EMPTY = 0;
    public static final byte MODE_BLOCK = 1;
    public static final byte MODE_WALL = 2;
    public static final byte MODE_START_WALL = 3;
    public static final byte MODE_START_PLAYER = 4;
    public static final byte MODE_HEAL = 5;
    public static final byte MODE_END_PLAYER = 6;
    public static final byte MODE_AREA = 7;
    public static final byte MODE_MOVE = 8;
    public static final byte MODE_DAMAGE = 9;
    /**
     * Null after attach(null); signals 2 and 3 then dereference it.
     */
    protected Board owner;
    private TileGrid tile;
    public byte mode = MODE_EMPTY;
    public int power;
    public int range;
    public int amount;
    public short delay;
    
    public final void setTile(final TileGrid tile) {
        this.tile = tile;
    }

    public final void attach(final Board owner) {
        // The tile follows the owner's grid; setTile can override it afterwards.
        this.tile = ((owner == null) ? null : owner.grid);
        this.owner = owner;
    }
    
    public final void trigger(final byte signal) {
        // Empty or negative modes ignore every signal.
        if (mode <= MODE_EMPTY) return;
        switch (signal) {
            case 2: {
                final Board board = this.owner;
                switch (this.mode) {
                    case MODE_WALL: {
                        return;
                    }
                    case MODE_START_WALL: {
                        // Only when board status is 1 or lower; amount becomes the new status, and
                        // a positive delay overrides effectTime.
                        if (board.status <= 1 && ResourceUtil.chance(this.range)) {
                            board.status = (byte) this.amount;
                            if (this.delay > 0) {
                                board.effectTime = this.delay;
                            }
                        }
                        return;
                    }
                    case MODE_START_PLAYER: {
                        if (ResourceUtil.chance(this.range)) {
                            // Bonus accumulates across successful rolls.
                            board.bonus += this.amount;
                            if (this.delay > 0) {
                                board.effectTime = this.delay;
                            }
                        }
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
            case 1: {
                this.apply();
                return;
            }
            case 3: {
                switch (this.mode) {
                    // Signal 3 acts only for MODE_END_PLAYER; other modes leave the switch with no
                    // effect.
                    case MODE_END_PLAYER: {
                        if (ResourceUtil.chance(this.range)) {
                            this.owner.bonus += this.amount;
                            if (this.delay > 0) {
                                this.owner.effectTime = this.delay;
                            }
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }

    public void revert() {
        switch (mode) {
            case MODE_BLOCK: {
                if (power > 0) {
                    // power picks the slot and amount is undone, so amount must not change between
                    // apply and revert.
                    tile.getSlot(power).adjust(-amount);
                }
                break;
            }
            case MODE_HEAL: {
                --tile.healCount;
                break;
            }
            case MODE_AREA: {
                // Area counts each take part only when positive.
                tile.areaPowerCount -= power > 0 ? 1 : 0;
                tile.areaRangeCount -= range > 0 ? 1 : 0;
                break;
            }
            case MODE_MOVE: {
                // Move and damage counts take part when positive or exactly -1, e.g. power -1
                // counts, but 0 and -2 do not.
                tile.movePowerCount -= power <= 0 && power != -1 ? 0 : 1;
                tile.moveRangeCount -= range <= 0 && range != -1 ? 0 : 1;
                break;
            }
            case MODE_DAMAGE: {
                tile.damagePowerCount -= power <= 0 && power != -1 ? 0 : 1;
                tile.damageRangeCount -= range <= 0 && range != -1 ? 0 : 1;
                break;
            }
        }
    }

    /**
     * Reached through trigger(1) or a subclass.
     */
    protected void apply() {
        switch (mode) {
            case MODE_BLOCK: {
                if (power > 0) {
                    tile.getSlot(power).adjust(amount);
                }
                break;
            }
            case MODE_HEAL: {
                ++tile.healCount;
                break;
            }
            case MODE_AREA: {
                tile.areaPowerCount += power > 0 ? 1 : 0;
                tile.areaRangeCount += range > 0 ? 1 : 0;
                break;
            }
            case MODE_MOVE: {
                tile.movePowerCount += power <= 0 && power != -1 ? 0 : 1;
                tile.moveRangeCount += range <= 0 && range != -1 ? 0 : 1;
                break;
            }
            case MODE_DAMAGE: {
                tile.damagePowerCount += power <= 0 && power != -1 ? 0 : 1;
                tile.damageRangeCount += range <= 0 && range != -1 ? 0 : 1;
                break;
            }
        }
    }
}
