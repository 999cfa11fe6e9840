package app.recycler.layout;

@kotlin.e_2
public interface Dismissable {
    /**
     * Click handlers call this when an action should hide the panel.
     */
    void dismiss();
}
