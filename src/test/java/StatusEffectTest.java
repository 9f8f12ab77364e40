/*
 * Tests UnitList on a Board, the unit counters on TileGrid, and a Controller that walks a View
 * from one board to another. Soldiers come from s, which stores the id in stat 4 and always sets
 * power to 1. JUnit makes a new instance for each test, so the board, list and counters start
 * fresh.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Status effects: UnitList, Unit on TileGrid and Board, Controller.
 */
public class StatusEffectTest
{
    private static final int HEAL = Unit.MODE_HEAL, BLOCK = Unit.MODE_BLOCK;
    private final Board board = new Board(0, 0);
    private final UnitList list = new UnitList(board);

    /** Stat index (-1: none) gets value; power is 1. */
    private static Soldier s(int id, int mode, int timer, int index, int value, int amount) {
        Soldier s = new Soldier();
        s.setStat((byte) 4, (short) id);
        if (index >= 0) {
            s.setStat((byte) index, (short) value);
        }
        s.mode = (byte) mode;
        s.timer = (short) timer;
        s.power = 1;
        s.amount = amount;
        return s;
    }

    /**
     * Makes a heal soldier with no stat value and amount 0.
     */
    private static Soldier s(int id, int timer) {
        return s(id, HEAL, timer, -1, 0, 0);
    }

    @Test
    public void add() {
        // add returns true even when the soldier is not kept: one with timer 0, and one with flag
        // 4 while the board status is 4. Only the first soldier stays, and the heal count is 1.
        Soldier a = s(1, 3);
        assertTrue(list.add(a));
        assertTrue(list.add(s(2, 0)));
        board.status = 4;
        Soldier resisted = s(3, 3);
        resisted.flags = 4;
        assertTrue(list.add(resisted));
        assertEquals(1, list.size());
        assertSame(a, list.get(0));
        assertEquals(1, board.grid.healCount);
    }

    @Test
    public void mergeWithLevelCap() {
        // Four adds of id 5 merge into a. Stat 1 is set to 3 and the level stops at 3, so the
        // amount is 3 x 4 = 12. The timer takes the newer value 5, and slot 1 follows the amount.
        Soldier a = s(5, BLOCK, 2, 1, 3, 4);
        list.add(a);
        for (int i = 0; i < 3; ++i) {
            list.add(s(5, BLOCK, 5, 1, 3, 4));
        }
        assertEquals(1, list.size());
        assertEquals(3, a.level);
        assertEquals(12, a.amount);
        assertEquals(5, a.timer);
        assertEquals(12, board.grid.getSlot(1).value);
    }

    @Test
    public void mergeWithoutCap() {
        // Merging amount -3 with 5 gives -5, the timer -1 replaces 2, and slot 1 follows at -5.
        Soldier a = s(6, BLOCK, 2, -1, 0, -3);
        list.add(a);
        list.add(s(6, BLOCK, -1, -1, 0, 5));
        assertEquals(1, list.size());
        assertEquals(-5, a.amount);
        assertEquals(-1, a.timer);
        assertEquals(-5, board.grid.getSlot(1).value);
    }

    @Test
    public void secondActiveWithOtherIdRefused() {
        // A second active heal with another id is refused. The same id is accepted and only raises
        // the timer to 8, with no new entry.
        Soldier a = s(1, HEAL, 3, 2, 1, 0);
        assertTrue(list.add(a));
        assertFalse(list.add(s(2, HEAL, 3, 2, 1, 0)));
        assertTrue(list.add(s(1, HEAL, 8, 2, 1, 0)));
        assertEquals(1, list.size());
        assertEquals(8, a.timer);
    }

    @Test
    public void timers() {
        // With timers 1, 2 and -1, the first tick removes id 1, and five more ticks remove id 2.
        // The soldier with timer -1 stays, and the heal count of 1 is its own, so the removed
        // soldiers took their counts back.
        list.add(s(1, 1));
        list.add(s(2, 2));
        Soldier c = s(3, -1);
        list.add(c);
        list.tickTimers();
        assertEquals(2, list.size());
        assertFalse(list.containsId(1));
        for (int i = 0; i < 5; ++i) {
            list.tickTimers();
        }
        assertEquals(1, list.size());
        assertSame(c, list.get(0));
        assertEquals(1, board.grid.healCount);
    }

    @Test
    public void flags() {
        Soldier a = s(1, 3), b = s(2, 3);
        a.flags = 4;
        b.flags = 1;
        list.add(a);
        list.add(b);
        // Flags 4 and 1: 6 shares bit 4, so it matches, and 2 matches nothing. removeFlagged(0)
        // removes nothing, and removeFlagged(4) removes a.
        assertTrue(list.hasFlag(6));
        assertFalse(list.hasFlag(2));
        list.removeFlagged(0);
        assertEquals(2, list.size());
        list.removeFlagged(4);
        assertEquals(1, list.size());
        assertFalse(list.hasFlag(4));
    }

    @Test
    public void ids() {
        list.add(s(1, HEAL, 3, 1, -1, 0));
        list.add(s(1, HEAL, 3, 1, -1, 0));
        Soldier b = s(2, 3);
        list.add(b);
        assertTrue(list.containsId(1));
        // removeById drops every entry with id 1 and leaves only b.
        list.removeById(1);
        assertFalse(list.containsId(1));
        assertEquals(1, list.size());
        assertSame(b, list.get(0));
    }

    @Test
    public void clear() {
        // A delayed block soldier gets a bond once it is in the list. clear nulls the bond and
        // sets the heal count and slot 1 back to 0.
        Soldier a = s(1, BLOCK, 3, -1, 0, 4);
        a.delay = 2;
        list.add(a);
        list.add(s(2, 3));
        assertNotNull(a.bond);
        list.clear();
        assertEquals(0, list.size());
        assertNull(a.bond);
        assertEquals(0, board.grid.healCount);
        assertEquals(0, board.grid.getSlot(1).value);
    }

    @Test
    public void removeDelayedAmongSixLinked() {
        // Seven delayed block soldiers with ids 1 to 7; removing id 1 must leave the other six.
        for (int id = 1; id <= 7; ++id) {
            Soldier a = s(id, BLOCK, 3, -1, 0, 4);
            a.delay = 2;
            list.add(a);
        }
        list.removeById(1);
        assertEquals(6, list.size());
        assertFalse(list.containsId(1));
    }

    @Test
    public void decay() {
        // a starts at level 2 with stat 3. The first tickBuffs lowers it to level 1, and the
        // second removes it, while b, which has no stat, stays.
        Soldier a = s(1, HEAL, 5, 3, 1, 0), b = s(2, 5);
        a.level = 2;
        list.add(a);
        list.add(b);
        list.tickBuffs();
        assertEquals(1, a.level);
        assertEquals(2, list.size());
        list.tickBuffs();
        assertEquals(1, list.size());
        assertSame(b, list.get(0));
    }

    private static int[] counts(TileGrid g) {
        return new int[] { g.healCount, g.areaPowerCount, g.areaRangeCount, g.movePowerCount,
            g.moveRangeCount, g.damagePowerCount, g.damageRangeCount, g.getSlot(2).value };
    }

    @Test
    public void applyThenRevertRestoresEveryCounter() {
        // The mode is i / 9 + 1, so modes 1 to 9 each get nine units that cover every pair of
        // power and range from {-1, 0, 2}. For example, i = 10 has mode 2, power values[0] = -1
        // and range values[1] = 0. All nine mode-1 units count toward heal, and slot 2 gets 15,
        // three units of amount 5. Removing every unit must bring all eight counters back to 0.
        TileGrid g = new TileGrid();
        int[] values = { -1, 0, 2 };
        Unit[] units = new Unit[81];
        for (int i = 0; i < 81; ++i) {
            Unit u = units[i] = new Unit();
            u.setTile(g);
            u.mode = (byte) (i / 9 + 1);
            u.power = values[i / 3 % 3];
            u.range = values[i % 3];
            u.amount = 5;
            g.addUnit(u);
        }
        assertArrayEquals(new int[] { 9, 3, 3, 6, 6, 6, 6, 15 }, counts(g));
        for (int i = 0; i < 81; ++i) {
            g.removeUnit(units[i]);
        }
        assertArrayEquals(new int[8], counts(g));
    }

    @Test
    public void startAndEndOfTurn() {
        Unit wall = new Unit(), start = new Unit(), end = new Unit();
        Unit[] units = { wall, start, end };
        for (int i = 0; i < 3; ++i) {
            units[i].attach(board);
            units[i].range = 100;
            units[i].mode = new byte[] { Unit.MODE_START_WALL, Unit.MODE_START_PLAYER, Unit.MODE_END_PLAYER }[i];
        }
        // The wall's first trigger with phase 2 sets effectTime to its delay, 4. After the amount
        // changes to 9, a second trigger leaves status at 3.
        wall.amount = 3;
        wall.delay = 4;
        wall.trigger((byte) 2);
        wall.amount = 9;
        assertEquals(4, board.effectTime);
        wall.trigger((byte) 2);
        assertEquals(3, board.status);
        start.amount = 7;
        start.delay = 6;
        end.amount = 2;
        // Start and end triggered in the opposite phases give no bonus. Start on 2 and end on 3
        // give a bonus of 7 + 2 = 9, and effectTime becomes start's delay of 6.
        start.trigger((byte) 3);
        end.trigger((byte) 2);
        assertEquals(0, board.bonus);
        start.trigger((byte) 2);
        end.trigger((byte) 3);
        assertEquals(9, board.bonus);
        assertEquals(6, board.effectTime);
    }

    @Test
    public void controllerWalksViewToTarget() {
        // The walk goes from (10, 20) to (70, 50), that is 60 and 30 in five steps of 12 and 6.
        // selecting stays true through the sixth paint, which reaches the target. The view is
        // hidden, so View.paint never uses the null painter.
        Controller c = Board.createController((short) 1, -1, new Board(10, 20), new Board(70, 50));
        View v = new View((short) 1);
        v.setVisible(false);
        c.setView(v);
        for (int k = 0; k < 6; ++k) {
            assertTrue(c.selecting);
            c.paint(null);
            assertEquals(10 + 12 * k, v.getX());
            assertEquals(20 + 6 * k, v.getY());
        }
        assertFalse(c.selecting);
    }

    @Test
    public void tickAndEndOnlyWhileNotifying() {
        Controller c = Board.createController((short) 1, -1, board, board);
        board.status = 3;
        board.effectTime = 5;
        // While not notifying, tick and end leave the board as it is. While notifying, tick lowers
        // effectTime from 5 to 4, and end sets both status and effectTime to 0.
        c.setNotifying(false);
        c.tick();
        c.end();
        assertEquals(5, board.effectTime);
        assertEquals(3, board.status);
        c.setNotifying(true);
        c.tick();
        assertEquals(4, board.effectTime);
        c.end();
        assertEquals(0, board.status);
        assertEquals(0, board.effectTime);
    }
}
