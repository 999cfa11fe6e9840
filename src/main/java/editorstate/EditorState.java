package editorstate;

/** What the page wants of its open editor: to stay, or to close. */
public class EditorState {
    public final boolean mClose;

    public EditorState(boolean close) {
        mClose = close;
    }
}
