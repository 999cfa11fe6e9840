package com.kwai.kds.richtext;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * Manages the rich text views of KRN pages ("KSRCTRichText"): each is a text view; the text it
 * shows is laid out by the rich-text shadow node.
 */
public class KdsRichTextViewManager extends SimpleViewManager<TextView> {

    @NonNull
    @Override
    public String getName() {
        return "KSRCTRichText";
    }

    @NonNull
    @Override
    protected TextView createViewInstance(@NonNull ThemedReactContext context) {
        return new TextView(context);
    }
}
