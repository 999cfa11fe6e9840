package app.session7;

@kotlin.e_2
public interface ChildCallback<CHILD extends java.lang.Object> {
    
    /**
     * The child is not annotated and may be null. The event is declared non-null.
     */
    public void onChildEvent(CHILD child, @org.jetbrains.annotations.NotNull
    pj.g_2 event);
}
