package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The check mark of a selectable item: an image whose drawable (a state list) shows the selected
 * shape while the view is selected.
 */
public class SelectShapeImageView extends AppCompatImageView {

    public SelectShapeImageView(Context context) {
        super(context);
    }

    public SelectShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
