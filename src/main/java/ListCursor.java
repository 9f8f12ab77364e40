/**
 * The selected cell of the item grid: column and row, counted from the first row.
 */
final class ListCursor {
	static int column;
	static int row;
}
