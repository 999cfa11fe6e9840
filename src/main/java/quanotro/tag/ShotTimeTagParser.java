/*
 * Handles shot-time tags whose name has three underscore-separated parts. create turns the second
 * and third parts into a shot label and a seconds label. bind inflates a small layout, fills its
 * two text views from those labels, and places the resulting view as a span over the tag's range
 * in the rich text. The text color comes from a config entry, and the two view backgrounds come
 * from ShotNameBackground and ShotTimeBackground.
 */
package quanotro.tag;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.exception.AppContext;
import app.insets.ViewSpan;
import app.valmedex.ui.ViewClickBinder;

import kotlin.collections.CollectionsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlOmniQuanoTroUtil;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlQuanoTroType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import kotlin.ranges.IntRange;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import quanotro.QuanoTroHandler;
import quanotro.QuanoTroItem;

public final class ShotTimeTagParser implements QuanoTroHandler {
    @Override
    public KlQuanoTroType getType() {
        return KlQuanoTroType.ShotTime;
    }

    @Override
    public QuanoTroItem create(int index, String originStr, String tagName, IntRange range, ValmeDexTaskInfo taskInfo) {
        if (PatchProxy.isSupport(ShotTimeTagParser.class)) {
            Object apply = PatchProxy.apply(new Object[]{Integer.valueOf(index), originStr, tagName, range, taskInfo}, this, ShotTimeTagParser.class, "1");
            if (apply != PatchProxyResult.class) {
                return (QuanoTroItem) apply;
            }
        }
        Intrinsics.checkNotNullParameter(originStr, "originStr");
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        // 标签格式为 xxx_镜头序号_秒数
        List parts = StringsKt.split(tagName, new String[]{"_"}, false, 0);
        // Example: "shot_2_5" splits into ["shot", "2", "5"] and yields [resource string + " 2",
        // "5s"]. "shot_2" or "a_b_c_d" has a different part count and yields an empty list. A
        // limit of 0 puts no cap on the number of parts.
        List names = parts.size() == 3 ? CollectionsKt.listOf(new String[]{AppContext.string(2131831296) + " " + ((String) parts.get(1)), ((String) parts.get(2)) + "s"}) : CollectionsKt.emptyList();
        KlQuanoTroType klQuanoTroType = KlQuanoTroType.ShotTime;
        // No cover list is given and the index is fixed at -1 whatever the caller passed, unlike
        // the object and typed parsers.
        return new QuanoTroItem(klQuanoTroType, originStr, names, null, null, range, -1, 24, null);
    }

    @Override
    public void bind(TextView textView, SpannableStringBuilder spannableStringBuilder, ValmeDexTaskInfo valmeDexTaskInfo, QuanoTroItem quanoTroItem) {
        if (PatchProxy.applyVoidFourRefs(textView, spannableStringBuilder, valmeDexTaskInfo, quanoTroItem, this, ShotTimeTagParser.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "spannable");
        Intrinsics.checkNotNullParameter(valmeDexTaskInfo, "taskInfo");
        Intrinsics.checkNotNullParameter(quanoTroItem, "item");
        // A ViewSpan returned by the PatchProxy hook replaces the whole inflation below.
        Object apply = PatchProxy.applyTwoRefs(textView, quanoTroItem, this, ShotTimeTagParser.class, "3");
        ViewSpan viewSpan;
        if (apply != PatchProxyResult.class) {
            viewSpan = (ViewSpan) apply;
        } else {
            // Inflated with a null root and attachToRoot false, so the view is not attached to any
            // view hierarchy.
            View inflate = LayoutInflater.from(textView.getContext()).inflate(2131559018, null, false);
            Object config = KlOmniQuanoTroUtil.INSTANCE.getConfig("config_normal_text_color");
            String colorText = config != null ? config.toString() : null;
            // A missing config falls back to white; a value that Color.parseColor cannot read
            // throws IllegalArgumentException.
            if (colorText == null) {
                colorText = "#FFFFFF";
            }
            int parseColor = Color.parseColor(colorText);
            TextView shotNameView = (TextView) inflate.findViewById(R.id.tv_shot_name);
            shotNameView.setTextColor(parseColor);
            // Passes ShotNameBackground, whose invoke sets the translucent color and 4f radii on a
            // BackgroundBuilder.
            ViewClickBinder.bind(shotNameView, ShotNameBackground.INSTANCE);
            TextView secondsView = (TextView) inflate.findViewById(R.id.tv_second);
            secondsView.setTextColor(parseColor);
            ViewClickBinder.bind(secondsView, ShotTimeBackground.INSTANCE);
            // With the usual two names, the first goes to the shot view and the last to the
            // seconds view. An empty list sets both texts to null, which TextView shows as empty.
            shotNameView.setText(CollectionsKt.firstOrNull(quanoTroItem.getNames()));
            secondsView.setText(CollectionsKt.lastOrNull(quanoTroItem.getNames()));
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Intrinsics.checkNotNull(inflate);
            viewSpan = new ViewSpan(context, inflate, null, 4, null);
        }
        // Uses the same inclusive-to-exclusive conversion as the other parsers, so the span covers
        // range.first through range.last.
        spannableStringBuilder.setSpan(viewSpan, quanoTroItem.getRange().getFirst(), quanoTroItem.getRange().getLast() + 1, 33);
    }
}
