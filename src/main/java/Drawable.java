/**
 * Something that draws itself.
 */
public interface Drawable
{
    void paint(Painter painter);
}
