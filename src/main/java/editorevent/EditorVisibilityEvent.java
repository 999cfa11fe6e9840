package editorevent;

/** Posted on the bus when an editor opens (1) and when it goes away (2). */
public class EditorVisibilityEvent {
    public static final int SHOWN = 1;
    public static final int DESTROYED = 2;

    public final int mState;

    public EditorVisibilityEvent(int state) {
        mState = state;
    }
}
