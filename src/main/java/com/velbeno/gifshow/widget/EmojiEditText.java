package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;

/** The editors' input: an EditText that knows the mentions in its text. */
public class EmojiEditText extends AppCompatEditText {
    private final KSTextDisplayHandler mDisplayHandler = new KSTextDisplayHandler(this);

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KSTextDisplayHandler getKSTextDisplayHandler() {
        return mDisplayHandler;
    }

    /** The mentions in the text now. */
    public List<KSTextDisplayHandler.AtUser> getMentionInfo() {
        return mDisplayHandler.getAtUsers();
    }
}
