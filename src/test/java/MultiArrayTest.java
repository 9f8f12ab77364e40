/*
 * Checks a 2x3 MultiArray: a full index stores and reads a value, one index returns the nested
 * row, and setting with one index keeps the row rather than storing the value.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MultiArrayTest {
	@Test
	public void nestedGetAndSetAndShortIndexStoresNothing() {
		MultiArray array = new MultiArray(new int[] { 2, 3 });
		array.set(new int[] { 1, 2 }, "x");
		assertEquals("x", array.get(new int[] { 1, 2 }));
		assertNull(array.get(new int[] { 0, 2 }));
		MultiArray row = (MultiArray) array.get(new int[] { 1 });
		assertEquals("x", row.get(new int[] { 2 }));
		array.set(new int[] { 0 }, "y");
		assertNull(array.get(new int[] { 0, 0 }));
		assertTrue(array.get(new int[] { 0 }) instanceof MultiArray);
	}
}
