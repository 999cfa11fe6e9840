/*
 * Watches the submit component's prompt field. On each change it updates the count label, the
 * model's stored prompt text and the clear button's image, which switches between two drawables by
 * emptiness. A null sequence is stored in the model as the text "null". The before and after
 * callbacks are empty, so only onTextChanged does work.
 */
package valmedex.imageedit.panel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexImageEditSubmitComponent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nTextView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TextView.kt\nandroidx/core/widget/TextViewKt$addTextChangedListener$textWatcher$1\n+ 2 TextView.kt\nandroidx/core/widget/TextViewKt$addTextChangedListener$3\n+ 3 TextView.kt\nandroidx/core/widget/TextViewKt$addTextChangedListener$1\n+ 4 ValmeDexImageEditSubmitComponent.kt\ncom/velbeno/gifshow/valmedex/create/imageedit/component/ValmeDexImageEditSubmitComponent\n*L\n1#1,97:1\n78#2:98\n71#3:99\n163#4,8:100\n*E\n")
public final class PromptCountTextWatcher implements TextWatcher {
    public final ValmeDexImageEditSubmitComponent holder;

    public PromptCountTextWatcher(ValmeDexImageEditSubmitComponent valmeDexImageEditSubmitComponent) {
        this.holder = valmeDexImageEditSubmitComponent;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(@Nullable Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
        // Assigned only when ivClearButton is bound; otherwise the throw ends the call.
        ImageView clearView = null;
        // A patch under key "1" may take over. isSupport is checked first, so the four arguments
        // are boxed only when patching is possible.
        if (PatchProxy.isSupport(PromptCountTextWatcher.class) && PatchProxy.applyVoidFourRefs(charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count), this, PromptCountTextWatcher.class, "1")) {
            return;
        }
        TextView countView = this.holder.inputCountView;
        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvInputCount");
            countView = null;
        }
        // A null sequence counts as length 0, and 12 characters show as "12/387". The limit is
        // only displayed and is not enforced here.
        countView.setText((charSequence != null ? charSequence.length() : 0) + "/387");
        ((ValmeDexImageEditSubmitComponent.ImageEditModel) this.holder.getModel()).setPromptText(String.valueOf(charSequence));
        boolean isEmpty = true;
        // Empty means null or zero length, so whitespace-only text counts as non-empty.
        if (charSequence != null && charSequence.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            ImageView imageView = this.holder.ivClearButton;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivClearButton");
            } else {
                clearView = imageView;
            }
            // This icon is for empty text; 2131232171 below is used for any non-empty text.
            clearView.setImageResource(2131232170);
            return;
        }
        ImageView button = this.holder.ivClearButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivClearButton");
        } else {
            clearView = button;
        }
        clearView.setImageResource(2131232171);
    }
}
