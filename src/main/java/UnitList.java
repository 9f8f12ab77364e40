/**
 * Holds a board's soldiers in a growable array, in insertion order with no gaps below count. add
 * drops zero-timer or resisted soldiers, merges a soldier into an existing one with the same id,
 * refuses a second active soldier with a different id, registers new soldiers on the board grid,
 * and gives some a hidden controller. Each removal shifts the array, unregisters from the grid and
 * rebalances controllers of the same kind so one stays enabled. tickTimers counts timers down and
 * tickBuffs lowers levels, each dropping soldiers that run out.
 */
public final class UnitList
{
    /**
     * Starts with 5 slots and grows by one slot when full.
     */
    private Soldier[] units;
    private Board owner;
    private int count;
    
    public UnitList(final Board owner) {
        this.units = new Soldier[5];
        this.owner = owner;
    }
    
    private boolean removeAt(final int index) {
        if (this.count > 0 && index < this.count) {
            final Soldier[] units = this.units;
            final Soldier soldier = units[index];
            // Zeroing the timer first makes releaseLink end this soldier's own bond and drop it.
            soldier.timer = 0;
            if (soldier.delay > 0) {
                this.releaseLink(soldier);
            }
            this.owner.grid.removeUnit(soldier);
            if (this.count > 1) {
                // Shifts every later entry left by one to close the gap.
                for (int i = index; i < this.count; ++i) {
                    if (i < this.count - 1) {
                        units[i] = units[i + 1];
                    }
                }
            }
            --this.count;
            // Clears the vacated last slot.
            units[this.count] = null;
            return true;
        }
        return false;
    }
    
    private void releaseLink(final Soldier soldier) {
        final Controller bond = soldier.bond;
        if (bond == null) {
            return;
        }
        // Always true when called from removeAt; this soldier's controller is ended and unlinked.
        if (soldier.timer == 0) {
            bond.end();
            soldier.bond = null;
        }
        int linkedCount = 0;
        // The removed soldier is still in the array, but its bond is now null, so it is not
        // collected.
        final Soldier[] linked = new Soldier[this.count];
        for (int i = 0; i < this.count; ++i) {
            final Controller other = this.units[i].bond;
            if (other != null && other.kind == bond.kind) {
                // Disables every controller of the same kind, then re-enables one below.
                other.setEnabled(false);
                linked[linkedCount++] = this.units[i];
            }
        }
        if (linkedCount == 0) {
            return;
        }
        // With no time limit the soldier keeps its own controller enabled.
        if (soldier.timer == -1) {
            bond.setEnabled(true);
            return;
        }
        // Bring the linked unit with the longest timer to the front; only its controller stays enabled.
        for (int j = 0; j < linkedCount; ++j) {
            if (linked[j].timer != -1) {
                for (int k = linkedCount - 1; k > j; --k) {
                    // Example: timers 3, -1, 5 become 5, -1, 3, so the 5 is enabled; a -1 in slot
                    // 0 is never swapped out.
                    if (linked[k].timer != -1 && linked[k].timer >= linked[j].timer) {
                        final Soldier swap = linked[k];
                        linked[k] = linked[j];
                        linked[j] = swap;
                    }
                }
            }
        }
        linked[0].bond.setEnabled(true);
    }
    
    public final boolean containsId(final int id) {
        for (int i = 0; i < this.count; ++i) {
            // stats[4] serves as the soldier id.
            if (this.units[i].stats[4] == id) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasFlag(final int mask) {
        for (int i = 0; i < this.count; ++i) {
            if ((this.units[i].flags & mask) != 0) {
                return true;
            }
        }
        return false;
    }
    
    public final void clear() {
        for (int i = 0; i < this.count; ++i) {
            final Soldier soldier = this.units[i];
            // Ends bonds directly with no rebalancing, since every soldier goes.
            if (soldier.delay > 0 && soldier.bond != null) {
                soldier.bond.end();
                soldier.bond = null;
            }
            this.owner.grid.removeUnit(soldier);
            this.units[i] = null;
        }
        this.count = 0;
    }
    
    public final void tickTimers() {
        for (int i = 0; i < this.count; ++i) {
            final Soldier soldier = this.units[i];
            // -1 never counts down; the decrement comes first, so a timer of 1 is removed on this
            // tick.
            if (soldier.timer != -1 && --soldier.timer <= 0) {
                this.removeAt(i);
                // Stepping back revisits the slot the shift just filled.
                --i;
            }
        }
    }
    
    public final void removeFlagged(final int mask) {
        // A zero mask would match nothing, so it returns early.
        if (mask == 0) {
            return;
        }
        for (int i = 0; i < this.count; ++i) {
            if ((this.units[i].flags & mask) != 0) {
                this.removeAt(i);
                --i;
            }
        }
    }
    
    public final void tickBuffs() {
        for (int i = 0; i < this.count; ++i) {
            final Soldier soldier = this.units[i];
            // A positive stats[3] lowers the level each tick, e.g. 3 goes to 2, then 1, then
            // removal.
            if (soldier.stats[3] > 0) {
                if (soldier.level > 1) {
                    --soldier.level;
                }
                else {
                    this.removeAt(i);
                    --i;
                }
            }
        }
    }
    

	public final void removeById(final int id) {
		for (int i = 0; i < this.count; ++i) {
			if (this.units[i].stats[4] == id) {
				this.removeAt(i);
				--i;
			}
		}
    }

    public final boolean add(final Soldier soldier) {
        // A zero timer is reported as handled but never stored.
        if (soldier.timer == 0) {
            return true;
        }
        // Resisted soldiers are also reported as handled and dropped.
        if (this.owner.resists(soldier)) {
            return true;
        }
        Soldier activeUnit = null;
        for (int i = 0; i < this.count; ++i) {
            final Soldier unit = this.units[i];
            if (unit.isActive()) {
                activeUnit = unit;
                break;
            }
        }
        // Proceeds unless an active soldier exists and the new one is active too.
        if (activeUnit == null || !soldier.isActive()) {
            soldier.attach(this.owner);
            int merged = 0;
            // A negative max level in stats[1] turns off merging.
            if ((byte) soldier.stats[1] >= 0) {
                for (int j = 0; j < this.count; ++j) {
                    final Soldier existing = this.units[j];
                    if (existing.stats[4] == soldier.stats[4]) {
                        soldier.bond = existing.bond;
                        // Reverts before amount changes so the tile counters drop the old amount,
                        // and trigger(1) below reapplies the new one.
                        existing.revert();
                        int newAmount;
                        // Level-up scales amount, e.g. level 2 of max 3 with amount 4 becomes
                        // level 3 and amount 12.
                        if ((byte) soldier.stats[1] > 0 && existing.level < (byte) existing.stats[1]) {
                            ++existing.level;
                            newAmount = existing.level * soldier.amount;
                        }
                        else {
                            // Otherwise the larger magnitude wins with the existing sign, e.g. -5
                            // and 3 give -5, and 2 and -7 give 7.
                            final int max = Math.max(Math.abs(existing.amount), Math.abs(soldier.amount));
                            newAmount = ((existing.amount < 0) ? (-max) : max);
                        }
                        existing.amount = newAmount;
                        ++merged;
                        // Takes the larger timer; an incoming -1 then forces -1.
                        existing.timer = (short)Math.max(existing.timer, soldier.timer);
                        if (soldier.timer < 0) {
                            existing.timer = -1;
                        }
                        // The incoming soldier mirrors the merged timer and shares the bond,
                        // though it is not stored.
                        soldier.timer = existing.timer;
                        existing.trigger((byte)1);
                        break;
                    }
                }
                // After a MOVE soldier, units the board now resists are removed, whether or not it
                // merged.
                if (soldier.mode == Unit.MODE_MOVE) {
                    for (int k = 0; k < this.count; ++k) {
                        if (this.owner.resists(this.units[k])) {
                            this.removeAt(k);
                            --k;
                        }
                    }
                }
            }
            if (merged == 0) {
                if (this.count == this.units.length) {
                    final Soldier[] units = new Soldier[this.count + 1];
                    System.arraycopy(this.units, 0, units, 0, this.count);
                    this.units = units;
                }
                this.owner.grid.addUnit(soldier);
                this.units[this.count] = soldier;
                ++this.count;
                // Active soldiers get no controller.
                if (soldier.isActive()) {
                    return true;
                }
                // Delayed, inactive soldiers of the effect modes get a disabled, non-notifying
                // controller from the board.
                if ((soldier.mode == Unit.MODE_BLOCK || soldier.mode == Unit.MODE_AREA || soldier.mode == Unit.MODE_MOVE || soldier.mode == Unit.MODE_HEAL || soldier.mode == Unit.MODE_DAMAGE) && soldier.bond == null && soldier.delay > 0) {
                    final Controller controller = Board.createController(soldier.delay, -1, this.owner, this.owner);
                    controller.setEnabled(false);
                    controller.setNotifying(false);
                    this.owner.addController(controller);
                    soldier.bond = controller;
                }
            }
            return true;
        }
        // An active duplicate extends the timer, and -1 on either side makes it -1; a different
        // active id is the only rejection.
        if (activeUnit.stats[4] == soldier.stats[4]) {
            if (soldier.timer != -1 && activeUnit.timer != -1) {
                activeUnit.timer = (short)Math.max(activeUnit.timer, soldier.timer);
                return true;
            }
            activeUnit.timer = -1;
            return true;
        }
        else {
            return false;
        }
    }
    
    public final int size() {
        return this.count;
    }
    
    /**
     * Valid indexes run from 0 to size() - 1.
     */
    public final Soldier get(final int index) {
        return this.units[index];
    }
    
}
