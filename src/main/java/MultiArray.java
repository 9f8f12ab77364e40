/**
 * This is a nested array. For example, new MultiArray(new int[]{2,3}) builds 2 sub arrays, each
 * with 3 object slots, all null. Every dimension size must be at least 0, and sizes must not be
 * empty.
 */
public final class MultiArray {
	private Object[] elements;
	private byte dimensions = 0;

	public MultiArray(int[] sizes) {
		build(sizes);
	}

	private void build(int[] sizes) {
		dimensions = (byte) sizes.length;
		int length = sizes[0];
		if (dimensions > 1) {
			int[] sub = new int[dimensions - 1];
			System.arraycopy(sizes, 1, sub, 0, dimensions - 1);

			elements = new Object[length];
			for (int i = 0; i < elements.length; i++) {
				elements[i] = new MultiArray(sub);
			}
		} else {
			elements = new Object[length];
		}
	}

	/**
	 * Get a element for given index. With fewer indices than dimensions the
	 * nested sub array is returned.
	 * 
	 * @param index
	 *            index in each dimension, valued from index 0 to last dimension
	 */
	public Object get(int[] index) {
		MultiArray a = this;

		// Each index selects one level. Indices left over after the last dimension is reached are
		// never looked at.
		for (int i = 0; i < index.length; i++) {
			if (a.dimensions == 1) {
				return a.elements[index[i]];
			} else {
				a = (MultiArray) a.elements[index[i]];
			}
		}
		return a;
	}

	/**
	 * Set a element for given index(index parameter's length <b>MUST</b> >= the
	 * array variable's dimension)
	 * 
	 * @param index
	 *            index in each dimension, valued from index 0 to last dimension
	 */
	public void set(int[] index, Object value) {
		MultiArray a = this;

		// If index is shorter than the dimension count, the loop ends on a sub array and nothing
		// is stored.
		for (int i = 0; i < index.length; i++) {
			if (a.dimensions == 1) {
				a.elements[index[i]] = value;
				return;
			} else {
				a = (MultiArray) a.elements[index[i]];
			}
		}
	}

	public String toString() {
		return "Array[" + elements.length + "]";
	}
}
