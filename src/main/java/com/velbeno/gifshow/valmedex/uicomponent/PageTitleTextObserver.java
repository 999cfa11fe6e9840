/*
 * Writes each observed string into the page title's text view.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class PageTitleTextObserver<T> implements Observer<T> {
    public final ValmeDexPageTitle title;

    @Override
    public void onChanged(T o) {
        // Values must be Strings or null; any other type fails this cast before it reaches the
        // view.
        String str = (String) o;
        if (PatchProxy.applyVoidOneRefs(str, this, PageTitleTextObserver.class, "1")) {
            return;
        }
        // titleView is read on each change, so it must be set on the page title before the first
        // value arrives.
        TextView mTitleView = this.title.titleView;
        mTitleView.setText(str);
    }

    public PageTitleTextObserver(ValmeDexPageTitle valmeDexPageTitle) {
        this.title = valmeDexPageTitle;
    }
}
