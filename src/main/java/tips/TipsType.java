package tips;

/** The kinds of tips a list page shows in place of its rows. */
public enum TipsType {
    EMPTY
}
