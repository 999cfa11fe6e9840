package app.ui.widget;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * SimpleDraweeView that can be built only from code, as it has only a Context constructor.
 */
public class SimpleDraweeImageView extends SimpleDraweeView {
    public SimpleDraweeImageView(Context context) {
        super(context);
    }
}
