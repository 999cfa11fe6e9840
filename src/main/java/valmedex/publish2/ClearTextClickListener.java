/*
 * Empties the description input of a PublishInputDescComponent when the view this listener is set
 * on is clicked.
 */
package valmedex.publish2;

import android.view.View;
import android.widget.EditText;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClickListener implements View.OnClickListener {
    public final PublishInputDescComponent owner;

    public ClearTextClickListener(PublishInputDescComponent publishInputDescComponent) {
        this.owner = publishInputDescComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ClearTextClickListener.class, "1")) {
            return;
        }
        // The component's field is read at click time; if it is still null, a Kotlin
        // uninitialized-property exception naming mEditText is thrown instead of clearing.
        EditText editText = this.owner.input;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEditText");
            editText = null;
        }
        editText.getText().clear();
    }
}
