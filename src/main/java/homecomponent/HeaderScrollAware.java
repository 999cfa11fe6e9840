package homecomponent;

/**
 * A home header component that follows the app bar while it folds.
 */
public interface HeaderScrollAware {
    void onHeaderOffsetChanged(int offset, int scrollRange);
}
