/*
 * Single-method callback that receives the clicked View.
 */
package com.velbeno.gifshow.widget;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
