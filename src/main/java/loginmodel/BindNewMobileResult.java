package loginmodel;

import java.io.Serializable;

/**
 * The anti-spam check of a new phone bind: whether it passed, and the title of the reminder shown
 * when it did not.
 */
public class BindNewMobileResult implements Serializable {
    public boolean mPass;
    public String mTitle;
    /** The reminder text, and the [start, end) character ranges of it shown in bold. */
    public String mContent;
    public int[][] mTextBoldRanges;
}
