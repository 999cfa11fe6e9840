package com.kwai.framework.model.user;

import java.io.Serializable;

/**
 * A user's verification; the icon type (1 to 4) picks the badge shown on the avatar.
 */
public class UserVerifiedDetail implements Serializable {
    public int mIconType;
}
