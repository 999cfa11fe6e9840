/*
 * Declares a handler for one tag type: create builds an item for one matched tag, bind applies
 * that item to a text view's spannable text, and getType reports which tag type it serves.
 */
package quanotro;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.velbeno.gifshow.valmedex.common.util.quanotro.KlQuanoTroType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.IntRange;

public interface QuanoTroHandler {
    @NotNull
    QuanoTroItem create(int tagIndex, @NotNull String originStr, @NotNull String name, @NotNull IntRange range, @NotNull ValmeDexTaskInfo valmeDexTaskInfo);

    void bind(@NotNull TextView textView, @NotNull SpannableStringBuilder spannableStringBuilder, @NotNull ValmeDexTaskInfo valmeDexTaskInfo, @NotNull QuanoTroItem quanoTroItem);

    @NotNull
    KlQuanoTroType getType();
}
