/**
 * Target a Controller follows: position, type, tick and end callbacks.
 */
public interface Track
{
    void onTick();
    
    void onEnd();
    
    byte getType();
    
    int getX();

    int getY();
}
