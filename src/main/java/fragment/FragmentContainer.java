package fragment;

/**
 * A container of fragments shown one at a time, such as a pager of tabs.
 */
public interface FragmentContainer {

    /** Supplies the container's fragments and tells which position is selected. */
    interface Provider {
        int getSelectedPosition();
    }
}
