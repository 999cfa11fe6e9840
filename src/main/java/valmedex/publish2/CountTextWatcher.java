/*
 * Keeps the description input, its character counter, its clear-button icon and its model in step
 * on every edit. On each change it writes a count such as "12/800" and stores the text in the
 * model. It then calls the model's onTextChange with the same string and picks the enabled or
 * disabled clear icon.
 */
package valmedex.publish2;

import android.text.Editable;
import android.text.TextWatcher;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nTextView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TextView.kt\nandroidx/core/widget/TextViewKt$addTextChangedListener$textWatcher$1\n+ 2 TextView.kt\nandroidx/core/widget/TextViewKt$addTextChangedListener$3\n+ 3 TextView.kt\nandroidx/core/widget/TextViewKt$addTextChangedListener$1\n+ 4 ValmeDexPublishInputDescComponent.kt\ncom/velbeno/gifshow/valmedex/create/publish/item/ValmeDexPublishInputDescComponent\n*L\n1#1,97:1\n78#2:98\n71#3:99\n23#4,9:100\n*E\n")
public final class CountTextWatcher implements TextWatcher {
    /**
     * Component whose inputCount and clearButton views are updated here; setupViews must already
     * have looked them up.
     */
    public final PublishInputDescComponent component;
    public final PublishInputDescComponent.InputDescModel model;

    public CountTextWatcher(PublishInputDescComponent component, PublishInputDescComponent.InputDescModel model) {
        this.component = component;
        this.model = model;
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        if (PatchProxy.isSupport(CountTextWatcher.class)
                && PatchProxy.applyVoidFourRefs(s, start, before, count, this, CountTextWatcher.class, "1")) {
            return;
        }
        PublishInputDescComponent component = this.component;
        // The counter shows the current length over 800, with 0 for a null sequence. The limit is
        // only displayed; nothing here stops longer input.
        component.inputCount.setText(new StringBuilder().append(s != null ? s.length() : 0).append("/800").toString());
        PublishInputDescComponent.InputDescModel model = this.model;
        String text = String.valueOf(s);
        Objects.requireNonNull(model);
        if (!PatchProxy.applyVoidOneRefs(text, model, PublishInputDescComponent.InputDescModel.class, "2")) {
            Intrinsics.checkNotNullParameter(text, "<set-?>");
            // Set before onTextChange runs below, so a callback that reads the model sees the new
            // text.
            model.text = text;
        }
        this.model.onTextChange.invoke(String.valueOf(s));
        // Empty or null text gets the disabled delete icon, and anything else gets the active one.
        if (s == null || s.length() == 0) {
            component.clearButton.setImageResource(R.drawable.valmedex_input_ic_delete_disable);
        } else {
            component.clearButton.setImageResource(R.drawable.valmedex_input_ic_delete);
        }
    }

    /**
     * Only onTextChanged reacts; this method and afterTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
    }

}
