/*
 * Turns rich-text data (a single map, or a list of plain strings and maps) into one
 * SpannableString plus a SpanRange per item. build resets per-call state and converts the input
 * through toItems and toItem into RichTextItem objects. buildSpannable then makes two passes:
 * first it rewrites each item's text and finds the largest font size, then it lays the items end
 * to end and attaches spans through applySpans (which calls applySpacingSpans) and applyPadding.
 * maxFontSize and hasTextDecoration are shared between these steps, so toItem must run for every
 * item before buildSpannable, and the first pass must finish before any span is created. The
 * companion converts org.json values into the maps and lists that build accepts.
 */
package app.richtext;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import span.FixedWidthSpan;
import span2.GradientTextSpan;
import span2.LineHeightSpan2;
import span.PlaceholderWidthSpan;
import span2.RichTextSpan;
import span.SpanRange;

import util.DpConverter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/***************** Richtext 转换 SpannableString构建工具*****************/
public final class RichTextBuilder {

    /**
     * Holds the JSON conversion helpers, created once when the class loads.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * The item list handed to the most recent buildSpannable call, with texts and indexes as that
     * call left them; reset sets it back to null.
     */
    @Nullable
    public List<RichTextItem> items;

    /**
     * Largest font size among the text-bearing items of the current build, found in
     * buildSpannable's first pass and given to every RichTextSpan; reset sets it back to 0.
     */
    public  float maxFontSize;
    /**
     * Set by toItem when an item has a non-empty textDecoration; while it is true, buildSpannable
     * copies the config's default decoration into items that have none.
     */
    public boolean hasTextDecoration;
    /**
     * Incremented once per build call and not reset by reset.
     */
    public int buildCount;

    /**
     * Clears per-build state so one builder can be reused. build calls it before converting items
     * because toItem sets hasTextDecoration as it goes.
     */
    public final void reset(RichTextConfig richText) {
        hasTextDecoration=false;
        maxFontSize=0f;
        items=null;
    }

    /**
     * Keeps list order: a String element becomes a text-only item and a Map goes through toItem.
     * Elements of any other type, including null, are dropped, so the result can be shorter than
     * the input.
     */
    public final List<RichTextItem> toItems(RichTextConfig richText, List<?> richTextItems) {
        List result = new ArrayList();
        Iterator iterator = richTextItems.iterator();
        while (iterator.hasNext()) {
            Object richTextItem = iterator.next();
            if (richTextItem instanceof String) {
                result.add(new RichTextItem((String) richTextItem));
            } else if (richTextItem instanceof Map) {
                result.add(toItem(richText, (Map) richTextItem));
            }

        }

        return result;
    }

    /**
     * Reads one item from a map, taking each key only when its value has the expected Java type;
     * missing or wrong-typed keys leave the field at its default. Style keys are read only when
     * the item already has content, so a map with fontSize and color but no text, href, image or
     * margins yields an item with neither value set.
     */
    public final RichTextItem toItem(RichTextConfig richText, Map<?, ?> richTextItem) {
        RichTextItem result = new RichTextItem();
        String value;
        Object rawValue;
        // 文本内容
        Object text = richTextItem.get("text");
        if (text instanceof String) {
            result.setText((String) text);
        }
        // emoji
        rawValue = richTextItem.get("emojiText");
        // A non-empty emojiText replaces any text read above and marks the item as an emoji.
        if (rawValue instanceof String) {
            result.setEmojiText((String) rawValue);
            if (!TextUtils.isEmpty(result.getEmojiText())) {
                String emojiText = result.getEmojiText();
                Intrinsics.checkNotNull(emojiText);
                result.setText( emojiText );
                result.setEmoji(true);
            }

        }

        // 文本图片
        rawValue = richTextItem.get("image");
        // image is assigned inside the condition, so an empty string still lands in image while
        // the size keys are skipped. Sizes are stored as given, with no dp conversion.
        if (rawValue instanceof String && (!TextUtils.isEmpty(result.image = (String) rawValue))) {
            Object imageWidth = richTextItem.get("imageWidth");
            Object imageHeight = richTextItem.get("imageHeight");
            if (imageWidth instanceof Number) {
                result.setImageWidth(((Number) imageWidth).intValue());
            }
            if (imageHeight instanceof Number) {
                result.setImageHeight(((Number) imageHeight).intValue());
            }
        }

        // 超链接
        rawValue = richTextItem.get("href");
        if (rawValue instanceof String) {
            result.setHref((String) rawValue);
            // hrefColor is read only for a non-empty href; otherwise the item keeps its default
            // link color.
            if (!TextUtils.isEmpty(result.getHref())) {
                Object hrefColor = richTextItem.get("hrefColor");
                if (hrefColor instanceof String) {
                    result.setHrefColor((String) hrefColor);
                }
            }
        }

        rawValue = richTextItem.get("marginRight");
        if (rawValue instanceof Number) {
            result.setMarginRight(((Number) rawValue).floatValue());
        }

        rawValue = richTextItem.get("marginLeft");
        if (rawValue instanceof Number) {
            result.setMarginLeft(((Number) rawValue).floatValue());
        }

        rawValue = richTextItem.get("placeholderWidth");
        if (rawValue instanceof Number) {
            result.setPlaceholderWidth(((Number) rawValue).intValue());
        }

        rawValue = richTextItem.get("placeholderHeight");
        if (rawValue instanceof Number) {
            result.setPlaceholderHeight(((Number) rawValue).intValue());
        }

        rawValue = richTextItem.get("lineHeight");
        if (rawValue instanceof Number) {
            // Line height is converted from dp to pixels here, while margins and placeholderWidth
            // stay in dp until the span methods convert them.
            result.setLineHeight(DpConverter.INSTANCE.dpToPxInt(((Number) rawValue).intValue()));
        }

        rawValue = richTextItem.get("backgroundImage");
        // An empty string is skipped, so backgroundImage keeps its empty default, which applySpans
        // reads as no gradient.
        if (rawValue instanceof String && (!TextUtils.isEmpty(value = (String) rawValue))) {
            result.setBackgroundImage(value);
        }

        // Font keys apply only to items with text or a link; an image-only item ignores them.
        if ((!TextUtils.isEmpty(result.getText())) || (!TextUtils.isEmpty(result.getHref()))) {
            Object fontFamily = richTextItem.get("fontFamily");
            Object fontFaces = richTextItem.get("fontFace");
            Object fontSize = richTextItem.get("fontSize");
            Object fontWeight = richTextItem.get("fontWeight");
            Object fontStyle = richTextItem.get("fontStyle");
            Object textDecoration = richTextItem.get("textDecoration");
            Object textShadow = richTextItem.get("textShadow");
            Object letterSpacing = richTextItem.get("letterSpacing");

            if (fontFamily instanceof String) {
                result.setFontFamily((String) fontFamily);
            }
            if (fontFaces instanceof Map) {
                result.setFontFaces((Map) fontFaces);
            }
            // A fontSize of 0 means unset; buildSpannable and applySpans then fall back to the
            // config's default size.
            result.fontSize = 0;
            if (fontSize instanceof Number) {
                result.fontSize = ((Number) fontSize).intValue();
            }
            if (fontWeight instanceof String) {
                result.fontWeight = (String) fontWeight;
            }
            if (fontStyle instanceof String) {
                result.fontStyle = (String) fontStyle;
            }
            // A non-empty decoration on any one item switches on hasTextDecoration for the whole
            // batch, which later changes the other items too.
            if (textDecoration instanceof String && (!TextUtils.isEmpty(result.textDecoration = (String) textDecoration))) {
                hasTextDecoration = true;
            }
            if (textShadow instanceof String) {
                result.textShadow = (String) textShadow;
            }
            if (letterSpacing instanceof Number) {
                result.letterSpacing = ((Number) letterSpacing).floatValue();
            }
        }

        // Background color, vertical offset and alignment apply to text, link and image items
        // alike.
        if ((!TextUtils.isEmpty(result.getText())) || (!TextUtils.isEmpty(result.getHref())) || (!TextUtils.isEmpty(result.image))) {
            Object backgroundColor = richTextItem.get("backgroundColor");
            Object offsetY = richTextItem.get("offsetY");
            Object verticalAlign = richTextItem.get("verticalAlign");
            if (backgroundColor instanceof String) {
                result.backgroundColor = (String) backgroundColor;
            }
            if (offsetY instanceof Number) {
                result.offsetY = ((Number) offsetY).floatValue();
            }
            if (verticalAlign instanceof String) {
                result.verticalAlign = (String) verticalAlign;
            }
        }

        // Color is read only when TextUtils.isEmpty(href) holds, so it is never set on an item
        // with a non-empty href; margins alone are enough to qualify.
        if (((!TextUtils.isEmpty(result.getText())) || (!TextUtils.isEmpty(result.getHref())) || (!TextUtils.isEmpty(result.image)) || result.getMarginLeft() != 0.0f || result.getMarginRight() != 0.0f) && TextUtils.isEmpty(result.getHref())) {

            Object color = richTextItem.get("color");
            if (color instanceof String) {
                result.setColor((String) color);
            }
            richTextItem.get("onclick");
        }
        return result;
    }

    /** 构建富文本 */
    @NotNull
    public final Pair<SpannableString, List<SpanRange>> build(@NotNull RichTextConfig richText, @Nullable Object richTextData, @Nullable SpannableCallback callback) {
        // Dispatches on the runtime type of the data: a Map becomes a single item and a List goes
        // through toItems. Anything else, including null, returns an empty text with an empty
        // range list, and the callback is not called.
        Intrinsics.checkNotNullParameter(richText, "richTextConfig");
        this.reset(richText);
        buildCount++;
        Map<?, ?> richTextMap;
        Pair<SpannableString, List<SpanRange>> result;
        if (richTextData instanceof Map) {
            richTextMap = (Map) richTextData;
            List<RichTextItem> richTextItems = new ArrayList<>();
            richTextItems.add(toItem(richText, richTextMap));
            result = buildSpannable(richText, richTextItems, callback);
        } else if (richTextData instanceof List) {
            List<?> richTextList = (List<?>) richTextData;
            result = buildSpannable(richText, toItems(richText, richTextList), callback);
        } else {
            result = new Pair<SpannableString, List<SpanRange>>(new SpannableString(""), new ArrayList<SpanRange>());
        }

        return result;
    }


    /**
     * Expects items from toItem or toItems, with hasTextDecoration already set for this batch, and
     * edits each item's text, indexes and space counters in place. An empty list still calls the
     * callback, with an empty text.
     */
    public final Pair<SpannableString, List<SpanRange>> buildSpannable(RichTextConfig richText, List<RichTextItem> richTextItems, SpannableCallback callback) {
        List result;
        this.items = richTextItems;
        result = new ArrayList();
        if (richTextItems.isEmpty()) {
            if (callback != null) {
                callback.onSpannableReady(new SpannableString(""));
            }

            return new Pair<SpannableString, List<SpanRange>>(new SpannableString(""), result);
        }
        // 计算最大字体大小
        StringBuilder fullText = new StringBuilder();
        // First pass: decides each item's final text and the maximum font size, then concatenates.
        // Example: "Hi" with fontSize 20 and "ab" with fontSize 0 and marginLeft 8, under a config
        // default of 16, give maxFontSize 20 and the full text "Hi ab".
        for (RichTextItem item : richTextItems) {
            // Only items that are not text-less images count toward the maximum. The check runs
            // before an image gets its placeholder character below.
            if (TextUtils.isEmpty(item.image) || (!TextUtils.isEmpty(item.image)) && !TextUtils.isEmpty(item.getText())) {
                if (item.fontSize > 0) {
                    float f = item.fontSize;
                    if (f > maxFontSize) {
                        maxFontSize = f;
                    }
                } else if (richText.getDefaultFontSize() > 0) {
                    if (richText.getDefaultFontSize() > maxFontSize) {
                        maxFontSize = richText.getDefaultFontSize();
                    }
                } else {
                    // Reached only when the default size is 0 or negative; that value is passed
                    // through DpConverter.toFontSize instead.
                    float fallbackSize = DpConverter.toFontSize(richText.getDefaultFontSize());
                    if (maxFontSize < fallbackSize) {
                        maxFontSize = fallbackSize;
                    }
                }
            }
            // The default decoration is copied only when some item in this batch set one, this
            // item has none and the config provides a default.
            if (!hasTextDecoration || (!TextUtils.isEmpty(item.textDecoration)) || TextUtils.isEmpty(richText.getDefaultTextDecoration())) {
                // 无需处理
            } else {
                // 添加默认的 textDecoration
                item.textDecoration = richText.getDefaultTextDecoration();
            }


            // A link with no text shows its href as its text; an empty-string href leaves the text
            // empty.
            if (TextUtils.isEmpty(item.getText()) && item.getHref() != null) {
                String href = item.getHref();
                Intrinsics.checkNotNull(href);
                item.setText(href);
            }

            boolean isImage=!TextUtils.isEmpty(item.image);
            if (isImage && TextUtils.isEmpty(item.getText())) {
                // An image with no text gets one invisible placeholder character, so it still
                // occupies an index range that spans can attach to.
                item.setText("\u200B");
            }

            // 前置空格
            if (!isImage && item.getMarginLeft() != 0.0f) {
                // Each margin becomes one real space, which applySpacingSpans later gives a fixed
                // width. The counters record how many spaces were inserted so that method can find
                // them; images get no spaces.
                item.setText( " " + item.getText());
                item.setLeadingSpaces(item.getLeadingSpaces() + 1);

            }

            // 后置空格
            if (!isImage  && item.getMarginRight() != 0.0f) {
                item.setText(  item.getText() + " ");
                item.setTrailingSpaces(item.getTrailingSpaces() + 1);
            }

            fullText.append(item.getText());

        }

        // 构建 SpannableString
        SpannableString fullSpannable = new SpannableString(fullText);
        int start = 0;
        int i = 0;
        // Second pass: items are laid end to end, so each range starts where the previous one
        // ended. In the example, "Hi" gets 0..2 and " ab" gets 2..5, and the SpanRange list holds
        // (0,0,2) and (1,2,5).
        for (RichTextItem item : richTextItems) {
            int length_ = item.getText().length();
            int end = start + length_;
            item.setStartIndex(start);
            item.setEndIndex(end);
            result.add(new SpanRange(i, item.getStartIndex(), item.getEndIndex()));
            TextUtils.isEmpty(item.getHref());
            TextUtils.isEmpty(item.image);

            // applySpans must run after the first pass, because it reads maxFontSize, and before
            // applyPadding; it also uses up the space counters.
            applySpans(i, richText, fullSpannable, item, start, end, callback);

            applyPadding(i, richText, fullSpannable, item, start, end, callback);
            start += length_;

            i++;
        }

        // A positive indent shifts the first line of each paragraph by that many pixels, across
        // the whole text.
        if(richText.getIndent()> 0) {
            LeadingMarginSpan span = new LeadingMarginSpan.Standard(richText.getIndent(), 0);
            fullSpannable.setSpan(span, 0, fullSpannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (callback != null) {
            // The callback receives fullSpannable itself, while the returned pair holds a new
            // SpannableString built from it.
            callback.onSpannableReady(fullSpannable);
        }
        return new Pair<SpannableString, List<SpanRange>>(new SpannableString(fullSpannable), result);
    }

    /**
     * Turns the spaces inserted for margins into FixedWidthSpans that carry the margin width in
     * pixels. With one leading space the span covers index start, and with one trailing space it
     * covers end - 1. Each counter is decremented once used, so a second call on the same item
     * adds no new spans.
     */
    public final void applySpacingSpans(RichTextItem item, SpannableString fullSpannable, int start, int end) {
        boolean isImage=!TextUtils.isEmpty(item.image);

        if (!isImage && item.getMarginLeft() != 0.0f && item.getLeadingSpaces() > 0) {
            int realIndex = start + item.getLeadingSpaces() - 1;
            FixedWidthSpan fixedWidthSpan = new FixedWidthSpan(DpConverter.dpToPx(item.getMarginLeft()));
            fullSpannable.setSpan(fixedWidthSpan, realIndex, realIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            item.setLeadingSpaces(item.getLeadingSpaces() - 1);
        }

        if (!isImage && item.getMarginRight() != 0.0f && item.getTrailingSpaces() > 0) {
            int realIndex = end - item.getTrailingSpaces();
            FixedWidthSpan fixedWidthSpan = new FixedWidthSpan(DpConverter.dpToPx(item.getMarginRight()));
            fullSpannable.setSpan(fixedWidthSpan, realIndex, realIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            item.setTrailingSpaces(item.getTrailingSpaces() - 1);
        }

    }


    /** 按 placeholderWidth 设置占位宽度 span */
    public final void applyPadding(int key, RichTextConfig richText, SpannableString fullSpannable, RichTextItem item, int start, int end, SpannableCallback callback) {
        // placeholderWidth is in dp. A pixel result of 0 or less adds nothing; otherwise one
        // PlaceholderWidthSpan covers the item's whole range, margin spaces included.
        int placeholderWidth = DpConverter.INSTANCE.dpToPxInt(item.getPlaceholderWidth());
        if (placeholderWidth <= 0) {
            return;
        }
        fullSpannable.setSpan(new PlaceholderWidthSpan(placeholderWidth), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public final void applySpans(int key, RichTextConfig richText, SpannableString fullSpannable, RichTextItem item, int start, int end, SpannableCallback callback) {

        // Only items that ended with no text skip styling. After buildSpannable this means no
        // text, no non-empty href, no image and no margins.
        if (TextUtils.isEmpty(item.getText())) {
            return;
        }


        // linkUrl takes the item's color when a color is set and either href or hrefColor is null;
        // otherwise it keeps its current value.
        item.linkUrl = item.getColor() != null && (item.getHref() == null || item.getHrefColor() == null) ? item.getColor() : item.linkUrl;
        // Uses the same three-way font size rule as the first pass, so each item's resolved size
        // is comparable with maxFontSize.
        item.resolvedFontSize = item.fontSize > 0 ? (float) item.fontSize : richText.getDefaultFontSize() > 0 ? richText.getDefaultFontSize() :  DpConverter.toFontSize(richText.getDefaultFontSize());

        // The main style span is attached first and gets the batch-wide maxFontSize and the item's
        // position as its key.
        fullSpannable.setSpan(new RichTextSpan(richText,item,  maxFontSize, key), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        applySpacingSpans(item, fullSpannable, start, end);

        if (item.getLineHeight() > 0) {
            LineHeightSpan2 lineHeightSpan = new LineHeightSpan2(item.getLineHeight());
            fullSpannable.setSpan(lineHeightSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The setter rejects null and the field starts empty, so an empty value means no gradient
        // span.
        if(!item.getBackgroundImage().isEmpty()) {
            GradientTextSpan gradientTextSpan = new GradientTextSpan(item.getBackgroundImage(), richText.getMaxSize());
            fullSpannable.setSpan(gradientTextSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }


    }

    /**
     * Always passes a null callback to build, whatever callback is given, so onSpannableReady is
     * not called on this path.
     */
    public static Pair buildDefault(RichTextBuilder builder, RichTextConfig richText, Object richTextData, SpannableCallback callback, int mask, Object marker) {
        return builder.build(richText, richTextData, null);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Recursively turns nested JSONObject and JSONArray values into maps and lists, keeping
         * element order. Other values are stored as opt returns them.
         */
        public final List<Object> jsonArrayToList(JSONArray jsonArray) throws JSONException {
            List<Object> list = new ArrayList();
            int n = jsonArray.length();

            for (int i = 0; i < n; ++i) {
                Object value = jsonArray.opt(i);
                if (value instanceof JSONObject) {
                    value = jsonObjectToMap((JSONObject) value);
                } else if (value instanceof JSONArray) {
                    value = jsonArrayToList((JSONArray) value);
                }

                Intrinsics.checkNotNull(value);
                list.add(value);
            }

            return list;
        }

        /**
         * Recursive in the same way as jsonArrayToList. The result is a HashMap, so JSON key order
         * is not kept.
         */
        public final Map<String, Object> jsonObjectToMap(JSONObject jsonObject) throws JSONException {
            Map result = new HashMap();
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object value = jsonObject.opt(key);
                if (value instanceof JSONObject) {
                    value = jsonObjectToMap((JSONObject) value);
                } else if (value instanceof JSONArray) {
                    value = jsonArrayToList((JSONArray) value);
                }
                result.put(key, value);
            }
            return result;
        }

        @NotNull
        public final List<Map<?, ?>> parseRichTextData(@NotNull JSONArray composeRichDataList) {
            // Builds one map per array element in the key shapes toItem reads, ready to pass to
            // build as a List. Only the keys handled below are copied, so keys such as href,
            // image, emojiText, margins and offsetY never reach toItem through this path.
            Intrinsics.checkNotNullParameter(composeRichDataList, "composeRichDataList");
            List richDataList = new ArrayList();
            try {
                int length = composeRichDataList.length();
                for (int i = 0; i < length; i++) {
                    try {
                        Map map = new HashMap();

                        // If an element is not a JSON object, optJSONObject returns null, the next
                        // call throws, and the catch below ends the loop. Maps collected before
                        // that element are still returned.
                        JSONObject richText = composeRichDataList.optJSONObject(i);
                        // text is always present; optString yields an empty string when the key is
                        // missing.
                        map.put("text", richText.optString("text"));

                        if (richText.has("fontFamily")) {
                            map.put("fontFamily", richText.optString("fontFamily"));
                        }

                        if (richText.has("fontFace")) {
                            try {
                                JSONObject fontFaceJson = richText.optJSONObject("fontFace");
                                if (fontFaceJson != null) {
                                    map.put("fontFace", jsonObjectToMap(fontFaceJson));
                                }
                            } catch (Exception fontFaceError) {
                                break;
                            }
                        }

                        if (richText.has("color")) {
                            map.put("color", richText.optString("color"));
                        } else {
                            // A missing color is replaced by this fixed string, so every map from
                            // this method carries a color.
                            map.put("color", "-16777216");
                        }
                        if (richText.has("fontSize")) {
                            // optInt yields 0 for values it cannot read as numbers, which toItem
                            // treats as an unset font size.
                            map.put("fontSize", richText.optInt("fontSize"));
                        }
                        if (richText.has("fontWeight")) {
                            map.put("fontWeight", richText.optString("fontWeight"));
                        }
                        if (richText.has("fontStyle")) {
                            map.put("fontStyle", richText.optString("fontStyle"));
                        }
                        if (richText.has("lineHeight")) {
                            map.put("lineHeight", richText.optInt("lineHeight"));
                        }
                        if (richText.has("backgroundImage")) {
                            map.put("backgroundImage", richText.optString("backgroundImage"));
                        }
                        if (richText.has("textDecoration")) {
                            map.put("textDecoration", richText.optString("textDecoration"));
                        }
                        if (richText.has("placeholderWidth")) {
                            map.put("placeholderWidth", richText.optInt("placeholderWidth"));
                        }
                        if (richText.has("placeholderHeight")) {
                            map.put("placeholderHeight", richText.optInt("placeholderHeight"));
                        }
                        if (richText.has("fontStyle")) {
                            map.put("fontStyle", richText.optString("fontStyle"));
                        }
                        if (richText.has("textShadow")) {
                            map.put("textShadow", richText.optString("textShadow"));
                        }
                        if (richText.has("letterSpacing")) {
                            map.put("letterSpacing", richText.optDouble("letterSpacing"));
                        }
                        richDataList.add(map);


                    } catch (Exception itemError) {
                        break;
                    }

                }
            } catch (Exception lengthError) {
            }

            return richDataList;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
