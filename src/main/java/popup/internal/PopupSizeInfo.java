/*
 * Serializable record, in public fields, of whether something exists and its height.
 */
package popup.internal;

import java.io.Serializable;

public class PopupSizeInfo implements Serializable {
    public static final long serialVersionUID = -3755039894869168527L;
    public boolean mIsExist;
    public int mHeight;
}
