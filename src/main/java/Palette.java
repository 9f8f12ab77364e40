/**
 * A colour palette; nothing reads one yet.
 */
public final class Palette {
}
