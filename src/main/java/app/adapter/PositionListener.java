package app.adapter;

/**
 * Callback interface that takes one int position through onPositionChanged.
 */
public abstract interface PositionListener {
    public void onPositionChanged(int position);
}
