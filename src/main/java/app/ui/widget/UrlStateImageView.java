/*
 * Drawee image view that dims when it is disabled or pressed while clickable, using the same rules
 * and defaults as DimmableImageView. It swaps its image between two stored URLs when its selected
 * state changes.
 */
package app.ui.widget;

import android.content.Context;

public class UrlStateImageView extends SimpleDraweeImageView {
    public float mEnabledAlpha = 1.0f;
    public float mDisabledAlpha = 0.4f;
    /**
     * The URLs are read only in setSelected, so setting one does not reload the image until the
     * selected state is set again.
     */
    public String mNormalUrl;
    public String mSelectedUrl;

    public UrlStateImageView(Context context) {
        super(context);
    }

    public void setNormalUrl(String normalUrl) {
        this.mNormalUrl = normalUrl;
    }

    public void setSelectedUrl(String selectedUrl) {
        this.mSelectedUrl = selectedUrl;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (isEnabled()) {
            setAlpha(pressed && isClickable() ? mDisabledAlpha : mEnabledAlpha);
        } else {
            setAlpha(mDisabledAlpha);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? mEnabledAlpha : mDisabledAlpha);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selecting true loads mSelectedUrl and false loads mNormalUrl, so both should be set
        // before the state is toggled.
        setImageURI(selected ? mSelectedUrl : mNormalUrl);
    }
}
