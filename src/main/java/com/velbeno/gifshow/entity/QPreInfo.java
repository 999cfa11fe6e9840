package com.velbeno.gifshow.entity;

import java.io.Serializable;

/**
 * What was shown before a login dialog opened; passed to LoginHost.createLoginDialog.
 */
public class QPreInfo implements Serializable {
    /** The id of the photo shown before. */
    public String mPrePhotoId;
}
