/*
 * Builds the popup content view for a BindNewMobileHelper result. It inflates a layout, takes the
 * result's mContent text, bolds the character ranges listed in mTextBoldRanges and sets the result
 * on the content TextView. A PatchProxy call may supply the styled text instead; the text is
 * styled here only when that call returns the PatchProxyResult.class marker.
 */
package app.loginpopup;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.util.BindNewMobileHelper;

import inflater.ViewInflater;

public final class BoldTextViewFactory implements PopupInterface.ViewFactory {
    public final BindNewMobileHelper model;

    public BoldTextViewFactory(final BindNewMobileHelper model) {
        this.model = model;
    }

    @Override
    public final View createView(final Popup popup, final LayoutInflater inflater, final ViewGroup container, final Bundle saveState) {
        View view = ViewInflater.inflate(inflater, 2131558462, container, false);
        TextView content = (TextView)view.findViewById(R.id.content);
        String text = this.model.result.mContent;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        Object proxyResult = PatchProxy.applyTwoRefs(text, span, this.model, BindNewMobileHelper.class, "5");
        SpannableStringBuilder boldString;
        if (proxyResult != PatchProxyResult.class) {
            boldString = (SpannableStringBuilder)proxyResult;
        } else {
            // each range is a [start, end) pair of character offsets to show in bold
            int[][] ranges = this.model.result.mTextBoldRanges;
            boldString = new SpannableStringBuilder(text);

            for (int index = 0; index < ranges.length; ++index) {
                // CharacterStyle.wrap gives each range its own span object, because setting one
                // span object twice would move it instead of adding a second range. For example,
                // text "Bind phone" with ranges {{0,4}} bolds "Bind". Offsets outside the text
                // make setSpan throw.
                boldString.setSpan(CharacterStyle.wrap((CharacterStyle)span), ranges[index][0], ranges[index][1], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        stringBuilder.append((CharSequence)boldString);
        content.setText(stringBuilder);
        return view;
    }
}
