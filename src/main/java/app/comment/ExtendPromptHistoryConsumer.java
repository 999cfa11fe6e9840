/*
 * Receives a WorkChain and shows its prompt history. It walks the chain's items by the string keys
 * "0", "1", ... until a key is missing and collects each item's prompt arguments into one list. It
 * then inflates one row per prompt into the history container. Each row is inserted at position 0,
 * so the last prompt collected ends up on top. Once all rows are added, the container is made
 * visible and a NestedScrollResizer is posted to the scroll view to recompute its height.
 */
package app.comment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import valmedex.model.ValmeDexArgument;
import valmedex.model.WorkChain;
import app.exception.AppContext;
import inflater.ViewInflater;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the history container with the prompts of the extend work chain,
 * newest on top, then resizes the scroll view.
 */
public final class ExtendPromptHistoryConsumer<T> implements Consumer {

    public final com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component;

    public ExtendPromptHistoryConsumer(
            com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component) {
        this.component = component;
    }

    @Override
    public void accept(Object resp) {
        WorkChain it = (WorkChain) resp;
        if (PatchProxy.applyVoidOneRefs(it, this, ExtendPromptHistoryConsumer.class, "1")) {
            return;
        }

        // Chain items are keyed "0", "1", ... in order
        List<String> prompts = new ArrayList<>();
        int key = 0;
        // The walk stops at the first missing key, so items after a gap in the numbering are never
        // read. A chain with no key "0" gives no rows, but the container is still shown and
        // resized.
        while (it.getData().containsKey(String.valueOf(key))) {
            ValmeDexWorkItem workItem = it.getData().get(String.valueOf(key));
            boolean promptExist = false;
            ValmeDexTaskInfo taskInfo = workItem != null ? workItem.getTaskInfo() : null;
            if (taskInfo != null) {
                Iterable arguments = taskInfo.getArguments();
                if (arguments != null) {
                    // Every argument named prompt is added, so one item can add several entries.
                    // An item with none, or with no task info, adds one empty string so it still
                    // gets a row.
                    for (Object element : arguments) {
                        ValmeDexArgument arg = (ValmeDexArgument) element;
                        if (Intrinsics.areEqual(arg.getName(), "prompt")) {
                            prompts.add(arg.getValue());
                            promptExist = true;
                        }
                    }
                }
            }
            if (!promptExist) {
                prompts.add("");
            }
            key++;
        }

        com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent comp = component;
        int nextIndex = 0;
        for (Object o : prompts) {
            int index = nextIndex++;
            // Guards against the counter wrapping past Integer.MAX_VALUE, which throws an index
            // overflow.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String prompt = (String) o;
            View inflated = ViewInflater.inflate(
                    comp.context(),
                    R.layout.extend_prompt_history_consumer
            );
            TextView title = (TextView) inflated.findViewById(R.id.valmedex_params_item_title);
            View contentView = inflated.findViewById(R.id.valmedex_params_content);
            Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
            TextView content = (TextView) contentView;
            View line = inflated.findViewById(R.id.valmedex_vertical_line);
            Button numberButton = (Button) inflated.findViewById(R.id.number);
            content.setText(prompt);
            // Index 0, the first prompt collected, gets its own title, an empty number badge and a
            // hidden vertical line. Later rows show their index both on the badge and in the
            // formatted title.
            if (index == 0) {
                title.setText(comp.getString(R.string.history_title_view_2));
                numberButton.setText("");
                numberButton.setBackground(comp.getDrawableRes(R.drawable.history_button));
                line.setVisibility(View.GONE);
            } else {
                numberButton.setText(String.valueOf(index));
                title.setText(AppContext.getStringWithInt(R.string.history_title_view, index));
                numberButton.setBackground(comp.getDrawableRes(R.drawable.history_button_2));
            }
            CharSequence text = content.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            // An empty prompt is replaced by a placeholder: a fixed string for the first row and a
            // resource string for the others.
            if (text.length() == 0) {
                content.setText(index == 0
                        ? "\u65e0"
                        : comp.getString(R.string.history_content_view));
            }
            LinearLayout linearLayout = comp.moreImgIntroduction2LinearLayout;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHistoryContainer");
                linearLayout = null;
            }
            // Inserting at 0 reverses the order. For prompts [a, b, c], the rows read top to
            // bottom as c (2), b (1), a (0). Rows are added to whatever the container already
            // holds; nothing is removed first.
            linearLayout.addView(inflated, 0);
        }

        LinearLayout historyContainer = comp.moreImgIntroduction2LinearLayout;
        if (historyContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHistoryContainer");
            historyContainer = null;
        }
        historyContainer.setVisibility(View.VISIBLE);
        NestedScrollView nestedScrollView = comp.mNestedScrollView;
        if (nestedScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNestedScrollView");
            nestedScrollView = null;
        }
        // Posting defers the resize to a later turn of the UI thread, instead of measuring now
        // before the new rows are laid out.
        nestedScrollView.post(new NestedScrollResizer(comp));
    }
}
