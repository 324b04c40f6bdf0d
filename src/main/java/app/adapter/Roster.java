/*
 * Wraps a single RosterData in a final field that is set once by the constructor.
 */
package app.adapter;

public final class Roster {
    public static final int DEFAULT_ID = 0;
    
    public final RosterData data;
    
    static {
        final TaggedDelegate taggedDelegate = new TaggedDelegate(0);
    }
    
    public Roster(final RosterData data) {
        this.data = data;
    }
}
