/*
 * Abstract RelativeLayout whose subclasses decide where supplied views go: a button for a given
 * position, a close view and a page-title view. The three constructors mirror View's, so concrete
 * subclasses can be built in code or inflated from XML with attributes and a style.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwai.yoda.model.ButtonParams;

public abstract class ButtonLayout extends RelativeLayout {
    public ButtonLayout(Context context) {
        super(context);
    }

    public ButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void bindButton(ButtonParams.PositionId position, View button);

    public abstract void bindCloseView(View button);

    public abstract void setPageTitle(View title);
}
