/*
 * Lifecycle Observer that copies each new name value into the component's name field and refreshes
 * the counter in the form "n/20".
 */
package com.velbeno.gifshow.valmedex.assets.folder.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class FolderNameObserver<T> implements Observer {
    public final RalviRiaOfAddFolderComponent component;

    @Override
    public void onChanged(Object value) {
        // The value is cast to String. A null value would throw NullPointerException at
        // str.length() below.
        String str = (String) value;
        if (PatchProxy.applyVoidOneRefs(str, this, FolderNameObserver.class, "1"))
            return;
        this.component.getNameEditText().setText(str);
        TextView textView = this.component.getCountTextView();
        StringBuilder stringBuilder = new StringBuilder();
        // The counter uses the length of the incoming string, not the length of the field's text.
        stringBuilder.append(str.length());
        stringBuilder.append("/20");
        textView.setText(stringBuilder.toString());
    }

    public FolderNameObserver(RalviRiaOfAddFolderComponent component) {
        this.component = component;
    }
}
