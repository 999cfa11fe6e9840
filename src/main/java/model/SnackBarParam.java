package model;

/**
 * What a top snack bar shows: its text, and what a tap on it does (may be null: the tap only closes it).
 */
public final class SnackBarParam {
    public final CharSequence text;
    public final Runnable onClick;

    public SnackBarParam(CharSequence text, Runnable onClick) {
        this.text = text;
        this.onClick = onClick;
    }
}
