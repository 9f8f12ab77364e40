/**
 * The cell a building stands in; nothing sets one yet.
 */
public final class Manager {
}
