// Stands in for the icon view of the maker's widget library (com.kwai.library.widget.icon), which
// no registry serves: an image view showing an icon resource, with the theme mode (1 light, 2 dark)
// kept for its caller; no themed icon set is here, so the icon shows as given.
package com.kwai.library.widget.icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class KwaiIconView extends AppCompatImageView {
    private int themeMode = 1;

    public KwaiIconView(Context context) {
        super(context);
    }

    public KwaiIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getThemeMode() {
        return themeMode;
    }

    public void setThemeMode(int themeMode) {
        this.themeMode = themeMode;
    }

    public void setIcon(int resId) {
        setImageResource(resId);
    }
}
