package model;

import java.io.Serializable;

/**
 * The rows of the account pickers: the phones and the users to choose one from, each with its
 * place in the list and whether it is the one picked.
 */
public final class AccountModels {

    private AccountModels() {
    }

    /** A phone number to pick. */
    public static class PhoneItem implements Serializable {
        public int mPhoneIndex;
        public String mPhoneNumber;
        public String mPhoneDesc;
        public boolean isSelected;
    }

    /** A user to pick, shown with avatar, nickname and a description line. */
    public static class UserItem implements Serializable {
        public int mUserIndex;
        public String mUserHead;
        public String mNickName;
        public String mUserDesc;
        public boolean isSelected;
    }
}
