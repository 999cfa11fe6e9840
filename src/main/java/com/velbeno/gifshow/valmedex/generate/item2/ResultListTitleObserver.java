/*
 * Writes each non-blank title from the model into a ResultListTitleComponent's list title view.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class ResultListTitleObserver<T> implements Observer<String>{

    public final ResultListTitleComponent titleComponent;

    public ResultListTitleObserver(ResultListTitleComponent titleComponent) {
        this.titleComponent = titleComponent;
    }
    @Override
    public void onChanged(String title) {
        if (PatchProxy.applyVoidOneRefs(title, this, ResultListTitleObserver.class, "1")) return;

        // Null, empty or whitespace-only titles are skipped and leave the current text unchanged.
        if (!(title != null && !StringsKt.isBlank(title))) {
            return;
        }
        Objects.requireNonNull(titleComponent);
        // PatchProxy may supply the view. When it returns PatchProxyResult.class, it did not, so
        // the component's lazy titleView is read instead, creating the view on first use.
        Object apply = PatchProxy.apply(titleComponent, ResultListTitleComponent.class, "1");
        if (apply == PatchProxyResult.class) {
            apply = titleComponent.titleView.getValue();
        }
        ((TextView) apply).setText(title);
    }
}
