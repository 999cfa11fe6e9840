/*
 * Callback contract with one method each for primary and secondary actions.
 */
package app.callback7;

public interface ActionListener {

    public void onPrimary();

    public void onSecondary();
}
