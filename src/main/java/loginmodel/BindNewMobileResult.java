package loginmodel;

import java.io.Serializable;

/**
 * The anti-spam check of a new phone bind: whether it passed, and the title of the reminder shown
 * when it did not.
 */
public class BindNewMobileResult implements Serializable {
    public boolean mPass;
    public String mTitle;
}
