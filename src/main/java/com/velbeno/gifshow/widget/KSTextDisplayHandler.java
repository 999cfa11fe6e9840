package com.velbeno.gifshow.widget;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import common.TextPatterns;

/** Reads the mentions ("@name(userId)") out of a text view's text. */
public class KSTextDisplayHandler {
    private final TextView mTextView;

    public KSTextDisplayHandler(TextView textView) {
        mTextView = textView;
    }

    /** The mentions in the text, in order; a user mentioned twice is listed twice. */
    public List<AtUser> getAtUsers() {
        List<AtUser> users = new ArrayList<>();
        CharSequence text = mTextView.getText();
        if (text == null) {
            return users;
        }
        Matcher matcher = TextPatterns.AT_PATTERN.matcher(text);
        while (matcher.find()) {
            users.add(new AtUser(matcher.group(2), matcher.group(1), matcher.group(0)));
        }
        return users;
    }

    /** One mention: the user's id, the name shown and the text it stands as. */
    public static class AtUser {
        public final String mUserId;
        public final String mUserName;
        public final String mText;

        public AtUser(String userId, String userName, String text) {
            mUserId = userId;
            mUserName = userName;
            mText = text;
        }

        /** Two mentions are the same when they name the same user. */
        @Override
        public boolean equals(Object o) {
            return o instanceof AtUser && Objects.equals(mUserId, ((AtUser) o).mUserId);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(mUserId);
        }
    }
}
