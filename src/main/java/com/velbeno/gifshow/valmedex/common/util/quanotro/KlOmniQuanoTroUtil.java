/*
 * Turns a task's prompt into styled text for a TextView. The resolvers in handlers rewrite the raw
 * name in order, tokenPattern splits the result into tokens, and a QuanoTroParser turns each match
 * into an item. Every item whose type is not Unknown gets a ViewSpan built from an inflated
 * cover-and-name view. A static configCache shared by all callers holds settings stored through
 * setConfig, such as the label colour read each time a span is built. Most methods first offer the
 * call to PatchProxy and return its value instead whenever it is not the PatchProxyResult.class
 * sentinel.
 */
package com.velbeno.gifshow.valmedex.common.util.quanotro;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valmedex.model.ValmeDexTaskInput;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import quanotro.tag.ObjectParser;
import quanotro.tag.ShotTimeTagParser;
import quanotro.tag.TypedTagParser;
import quanotro.tag.UnknownTagParser;

import valmedex.prompt.ShotPromptProcessor;
import valmedex.prompt.SubmitOrQuanoTroProcessor;

import quanotro.NameResolver;
import quanotro.QuanoTroHandler;
import quanotro.QuanoTroItem;
import quanotro.QuanoTroTapAction;

import app.insets.ImageRequestFactory;
import app.insets.ViewSpan;

@SourceDebugExtension("SMAP\nKlOmniQuanoTroUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KlOmniQuanoTroUtil.kt\ncom/velbeno/gifshow/valmedex/common/util/quanotro/KlOmniQuanoTroUtil\n+ 2 View.kt\nandroidx/core/view/ViewKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,177:1\n155#2,7:178\n360#3,7:185\n*S KotlinDebug\n*F\n+ 1 KlOmniQuanoTroUtil.kt\ncom/velbeno/gifshow/valmedex/common/util/quanotro/KlOmniQuanoTroUtil\n*L\n65#1:178,7\n94#1:185,7\n*E\n")
public final class KlOmniQuanoTroUtil {
    /**
     * Single shared instance. createQuanoTroSpan reads config through it, so a value set once is
     * seen by every span built afterwards.
     */
    @NotNull
    public static final KlOmniQuanoTroUtil INSTANCE = new KlOmniQuanoTroUtil();
    /**
     * Matches one whole <<<...>>> tag, a run of characters with no '<' or '>', or a single '<' or
     * '>' that starts no tag. The match
     * is lazy, so adjacent tags stay apart: "a<<<x>>><<<y>>>b" gives "a", "<<<x>>>", "<<<y>>>",
     * "b".
     */
    @NotNull
    public static final Regex tokenPattern = new Regex("(<<<.*?>>>)|[^<<<>>>]+|[<>]");
    /**
     * A plain HashMap shared by all callers. put replaces an existing key, and a stored null
     * cannot be told apart from a missing key when read back through getConfig.
     */
    @NotNull
    public static final HashMap<String, Object> configCache = new HashMap<>();
    @NotNull
    public static final UnknownTagParser unknownPromptHandler = new UnknownTagParser();
    /**
     * The list order is the order setQuanoTroToView chains them in, each taking the previous one's
     * output. Swapping the two changes which resolver sees the other's result.
     */
    @NotNull
    public static final List<NameResolver> handlers = CollectionsKt.listOf(new NameResolver[]{new SubmitOrQuanoTroProcessor(), new ShotPromptProcessor()});
    /**
     * Maps each KlQuanoTroType prefix to the parser for that tag kind. Image and Video share
     * TypedTagParser, each with its own type, and the Unknown prefix maps to the same
     * unknownPromptHandler instance as the field above.
     */
    @NotNull
    public static final Map<String, QuanoTroHandler> promptHandlers = MapsKt.mapOf(TuplesKt.to(KlQuanoTroType.Image.getPrefix(), new TypedTagParser(KlQuanoTroType.Image)), TuplesKt.to(KlQuanoTroType.Video.getPrefix(), new TypedTagParser(KlQuanoTroType.Video)), TuplesKt.to(KlQuanoTroType.Object.getPrefix(), new ObjectParser()), TuplesKt.to(KlQuanoTroType.ShotTime.getPrefix(), new ShotTimeTagParser()), TuplesKt.to(KlQuanoTroType.Unknown.getPrefix(), unknownPromptHandler));

    /**
     * Stores value under key, replacing any earlier value for that key. A null key fails the null
     * check before the map is touched.
     */
    public final void setConfig(@NotNull String key, @Nullable Object value) {
        if (PatchProxy.applyVoidTwoRefs(key, value, this, KlOmniQuanoTroUtil.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        configCache.put(key, value);
    }

    @Nullable
    public final Object getConfig(@NotNull String key) {
        // A PatchProxy value other than the sentinel is returned in place of the cached lookup.
        Object result = PatchProxy.applyOneRefs(key, this, KlOmniQuanoTroUtil.class, "2");
        if (result != PatchProxyResult.class) {
            return result;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns null both for a missing key and for a key stored with null.
        return configCache.get(key);
    }

    /**
     * Prefers the cover, then the URL, then an empty string, and never returns null. A null
     * taskInput gives "".
     */
    @NotNull
    public final String getCoverOrUrl(@Nullable ValmeDexTaskInput taskInput) {
        Object result = PatchProxy.applyOneRefs(taskInput, this, KlOmniQuanoTroUtil.class, "10");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        String cover = taskInput != null ? taskInput.getCover() : null;
        String url = taskInput != null ? taskInput.getUrl() : null;
        boolean z = true;
        if (cover != null && cover.length() != 0) {
            z = false;
        }
        // Trace: cover "" has length 0, so z stays true and the URL is returned, or "" if the URL
        // is null. Cover "c.jpg" sets z to false and returns "c.jpg".
        return z ? url == null ? "" : url : cover;
    }

    /**
     * Shows the task's prompt in textView. Each handler in turn resolves the prompt from realName
     * (submit or rich prompt, then the multi-shot lines). Plain text and unknown tags stay text;
     * every other tag is drawn over by its span.
     */
    public final void setQuanoTroToView(@NotNull TextView textView, @NotNull ValmeDexTaskInfo taskInfo, @Nullable String realName) {
        // Each resolver receives the previous result, and the loop passes it on even when that
        // result is null.
        for (NameResolver handler : handlers) {
            realName = handler.resolve(realName, taskInfo);
        }
        android.text.SpannableStringBuilder builder = new android.text.SpannableStringBuilder();
        // A null name leaves the builder empty, so the view's text is cleared rather than left as
        // it was.
        if (realName != null) {
            // One parser per call, bound to this task, turns each regex match into an item.
            quanotro.QuanoTroParser parser = new quanotro.QuanoTroParser(taskInfo);
            // Every character falls under at least one alternative of tokenPattern, so the matches
            // run left to right with no gaps and together cover the whole name.
            java.util.Iterator<kotlin.text.MatchResult> matches = tokenPattern.findAll(realName, 0).iterator();
            while (matches.hasNext()) {
                QuanoTroItem item = (QuanoTroItem) parser.invoke(matches.next());
                // start is taken before the append, so the span covers exactly the characters of
                // item.originStr.
                int start = builder.length();
                builder.append(item.originStr);
                if (item.type != KlQuanoTroType.Unknown) {
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                    builder.setSpan(createQuanoTroSpan(textView, taskInfo, item), start, builder.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // LinkMovementMethod is the standard movement method that dispatches taps to clickable
        // spans and lets the text scroll.
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    /**
     * Builds one inline ViewSpan. It inflates a cover-and-name view, labels it with the item's
     * first name, loads the item's first network resource as the cover, and uses a
     * QuanoTroTapAction as the span's tap callback.
     */
    @NotNull
    public final ViewSpan createQuanoTroSpan(@NotNull TextView textView, @NotNull ValmeDexTaskInfo taskInfo, @NotNull QuanoTroItem item) {
        Object result = PatchProxy.applyThreeRefs(textView, taskInfo, item, this, KlOmniQuanoTroUtil.class, "9");
        if (result != PatchProxyResult.class) {
            return (ViewSpan) result;
        }
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        Intrinsics.checkNotNullParameter(item, "item");
        // Inflated with no parent, so the view belongs to no hierarchy and is handed whole to the
        // ViewSpan below.
        View viewInflate = LayoutInflater.from(textView.getContext()).inflate(2131559017, (ViewGroup) null, false);
        KwaiImageView kwaiImageView = (KwaiImageView) viewInflate.findViewById(R.id.iv_media_cover);
        TextView textView2 = (TextView) viewInflate.findViewById(R.id.tv_media_name);
        Object config = INSTANCE.getConfig("config_normal_text_color");
        // The colour comes from config through toString and defaults to "#FFFFFF".
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, such as "abc".
        String string = config != null ? config.toString() : null;
        if (string == null) {
            string = "#FFFFFF";
        }
        textView2.setTextColor(Color.parseColor(string));
        // An empty names list gives null, which leaves the label empty.
        textView2.setText(CollectionsKt.firstOrNull(item.getNames()));
        kwaiImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String resourceUrl = CollectionsKt.firstOrNull(item.getNetworkResource());
        // A missing first resource is passed as an empty URL rather than null.
        AbstractDraweeControllerBuilder drawee = ImageRequestFactory.createPlainController$default(ImageRequestFactory.INSTANCE, resourceUrl == null ? "" : resourceUrl, 100, 0, 4, null);
        // The listener is bound to the host textView, not the inflated view, so a finished load
        // invalidates the text that contains the span.
        drawee.setControllerListener(new CoverLoadListener(textView));
        // The cast expects a Fresco pipeline builder. Any other builder type throws
        // ClassCastException.
        kwaiImageView.setController(((PipelineDraweeControllerBuilder) drawee).build());
        Context context = textView.getContext();
        Context context2 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // The tap action gets the context unchecked, while the span gets the copy that was checked
        // for null.
        QuanoTroTapAction quanoTroTapAction = new QuanoTroTapAction(taskInfo, context, item, viewInflate);
        return new ViewSpan(context2, viewInflate, quanoTroTapAction);
    }
}
