/**
 * Something that is ticked each turn, ended once, and reports when it is done.
 */
public interface Updatable
{
    void tick();

    void end();

    boolean isDone();
}
