/*
 * Callback pair for a component becoming shown or becoming hidden.
 */
package app.lifecycle.visibility;

public interface VisibilityListener {

    public void onShown();

    public void onHidden();
}
