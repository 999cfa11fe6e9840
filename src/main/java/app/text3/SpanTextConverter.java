/*
 * Holds a Gson-deserialized text payload, made of the text, a list of span entries and layout
 * values, and converts it into a TextUpdate. convertToReactTextUpdate appends the text and walks
 * mSpanList in order. For each entry it maps the numeric type to a SpanType, reads type-specific
 * values from the entry's extra map and attaches the matching Android span with flags from
 * getSpanFlags. Entries of type UNSET are passed to the ViewManager, and the layout fields go
 * straight into the TextUpdate.
 */
package app.text3;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import config.FeatureFlags;
import com.google.gson.annotations.SerializedName;

import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.text.SpanType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SpanTextConverter implements Serializable {
    @SerializedName("text")
    public String mText;

    @SerializedName("sl")
    public List<SpanEntry> mSpanList;

    /**
     * These four floats use the keys s, t, e and b and are passed unchanged to TextUpdate.
     */
    @SerializedName("s")
    public float mStart;
    @SerializedName("t")
    public float mTop;
    @SerializedName("e")
    public float mEnd;
    @SerializedName("b")
    public float mBottom;

    @SerializedName("jec")
    public int mJSEventCount;
    @SerializedName("ta")
    public int mTextAlign;
    @SerializedName("bs")
    public int mBreakStrategy;
    @SerializedName("jm")
    public int mJustificationMode;
    @SerializedName("ci")
    public boolean mContainsImage;

    // Spans starting at offset 0 also grow at their start; the span's index goes into the priority bits.
    public final int getSpanFlags(int offset, int index) {
        int pointFlags = offset == 0 ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
        // SPAN_PRIORITY_SHIFT is 16 and the SPAN_PRIORITY mask keeps eight bits, so index 3 gives
        // 0x30000 and index 256 wraps to 0. Spans with a higher priority come first in getSpans.
        int index2Flag = (index << Spanned.SPAN_PRIORITY_SHIFT) & Spanned.SPAN_PRIORITY;
        // Clearing the priority bits from pointFlags means the priority comes only from the index.
        return (pointFlags & ~Spanned.SPAN_PRIORITY) | index2Flag;
    }

    /**
     * A null value gives 0. A value containing a dot is parsed as a float and truncated toward
     * zero, so "12.9" gives 12. Any other value goes through Integer.parseInt, which throws for
     * values outside the int range.
     */
    public final int parseNumber(String value) {
        if (value == null) {
            return 0;
        }
        if (value.contains(".")) {
            return (int) Float.parseFloat(value);
        }
        return Integer.parseInt(value);
    }

    public TextUpdate convertToReactTextUpdate(Context context, ViewManager viewManager) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mText);
        // spanIndex counts every entry, including those passed to the ViewManager and types with
        // no case, so each span's priority equals its position in mSpanList.
        int spanIndex = 0;
        SpanEntry spanEntry;
        for (int i = 0; i < mSpanList.size(); i++) {
            spanEntry = mSpanList.get(i);
            // mType is used as an ordinal into SpanType.values(), so a value outside the enum's
            // range throws ArrayIndexOutOfBoundsException.
            switch (SpanType.values()[spanEntry.mType]) {
                case COLOR:
                    // Colors arrive as number objects. toPlainString avoids exponent notation that
                    // parseNumber could not read: for example, -1.6777216E7 becomes "-16777216",
                    // which parses to the int -16777216.
                    int color = parseNumber(new BigDecimal(spanEntry.mExtra.get("c").toString()).toPlainString());
                    ForegroundColorSpan2 colorSpan = new ForegroundColorSpan2(color);
                    builder.setSpan(colorSpan,
                            spanEntry.mStart,
                            spanEntry.mEnd,
                            getSpanFlags(spanEntry.mStart, spanIndex)
                    );
                    break;
                case BACKGROUND_COLOR:
                    int bgColor = parseNumber(new BigDecimal(spanEntry.mExtra.get("bgc").toString()).toPlainString());
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(bgColor);
                    builder.setSpan(backgroundColorSpan,
                            spanEntry.mStart,
                            spanEntry.mEnd,
                            getSpanFlags(spanEntry.mStart, spanIndex)
                    );
                    break;
                case UNDER_LINE:
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    builder.setSpan(underlineSpan,
                            spanEntry.mStart,
                            spanEntry.mEnd,
                            getSpanFlags(spanEntry.mStart, spanIndex)
                    );
                    break;
                case STRIKETHROUGH:
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    builder.setSpan(strikethroughSpan,
                            spanEntry.mStart,
                            spanEntry.mEnd,
                            getSpanFlags(spanEntry.mStart, spanIndex)
                    );
                    break;
                case ABSOLUTE_SIZE:
                    // The size is parsed as a float and truncated, so "14.7" gives 14. A missing
                    // efs key makes toString throw NullPointerException.
                    int fieldFontSize = (int) Float.parseFloat(spanEntry.mExtra.get("efs").toString());
                    AbsoluteFontSizeSpan absoluteFontSizeSpan = new AbsoluteFontSizeSpan(fieldFontSize);
                    builder.setSpan(absoluteFontSizeSpan,
                            spanEntry.mStart,
                            spanEntry.mEnd,
                            getSpanFlags(spanEntry.mStart, spanIndex)
                    );
                    break;
                case CUSTOM_STYLE:
                    Object fontStyleSpan;
                    Object object = spanEntry.mExtra.get("fs");
                    // Every key in this case is optional: a missing size or weight stays -1, and a
                    // missing style or family stays null.
                    int fontSize = -1;
                    if (object != null) {
                        fontSize = (int) Float.parseFloat(object.toString());
                    }
                    Object object2 = spanEntry.mExtra.get("fw");
                    int fontWeight = -1;
                    if (object2 != null) {
                        fontWeight = (int) Float.parseFloat(object2.toString());
                    }
                    Object object3 = spanEntry.mExtra.get("ffs");
                    String fontStyle = null;
                    if (object3 != null) {
                        fontStyle = object3.toString();
                    }

                    Object object4 = spanEntry.mExtra.get("ff");
                    String fontFamily = null;
                    if (object4 != null) {
                        fontFamily = object4.toString();
                    }
                    // The feature flag chooses AssetFontSpan over FontStyleSpan; both receive the
                    // same values and the context's assets.
                    if (FeatureFlags.useAssetFontSpan) {
                        fontStyleSpan = new AssetFontSpan(
                                fontSize,
                                fontWeight,
                                fontStyle,
                                fontFamily,
                                context.getAssets()
                        );
                    } else {
                        fontStyleSpan = new FontStyleSpan(
                                fontSize,
                                fontWeight,
                                fontStyle,
                                fontFamily,
                                context.getAssets()
                        );
                    }
                    builder.setSpan(fontStyleSpan,
                            spanEntry.mStart,
                            spanEntry.mEnd,
                            getSpanFlags(spanEntry.mStart, spanIndex)
                    );
                    break;
                case SHADOW_STYLE:
                    Object xVal = spanEntry.mExtra.get("x");
                    // Each shadow value is optional: missing offsets, radius or color default to
                    // 0.
                    float x = 0;
                    if (xVal != null) {
                        x = Float.parseFloat(xVal.toString());
                    }

                    Object yVal = spanEntry.mExtra.get("y");
                    float y = 0;
                    if (yVal != null) {
                        y = Float.parseFloat(yVal.toString());
                    }

                    Object radiusVal = spanEntry.mExtra.get("r");
                    float radius = 0;
                    if (radiusVal != null) {
                        radius = Float.parseFloat(radiusVal.toString());
                    }

                    Object colorObject = spanEntry.mExtra.get("c");
                    int shadowColor = 0;
                    if (colorObject != null) {
                        shadowColor = parseNumber(new BigDecimal(colorObject.toString()).toPlainString());
                    }

                    ShadowSpan shadowSpan = new ShadowSpan(x, y, radius, shadowColor);
                    builder.setSpan(shadowSpan,
                            spanEntry.mStart,
                            spanEntry.mEnd,
                            getSpanFlags(spanEntry.mStart, spanIndex)
                    );
                    break;
                case CUSTOM_LETTER_SPACING:
                    // Letter spacing is parsed as a float and truncated to an int, and it needs
                    // the els key to be present.
                    builder.setSpan(new LetterSpacingSpan((int) Float.parseFloat(spanEntry.mExtra.get("els").toString())),
                            spanEntry.mStart,
                            spanEntry.mEnd,
                            getSpanFlags(spanEntry.mStart, spanIndex)
                    );
                    break;
                case CUSTOM_LINE_HEIGHT:

                    Object elhObject = spanEntry.mExtra.get("elh");
                    // A missing elh key passes NaN to LineHeightSpan2 instead of 0.
                    float elh = Float.NaN;
                    if (elhObject != null) {
                        elh = Float.parseFloat(elhObject.toString());
                    }

                    LineHeightSpan2 lineHeightSpan = new LineHeightSpan2(elh);
                    builder.setSpan(lineHeightSpan,
                            spanEntry.mStart,
                            spanEntry.mEnd,
                            getSpanFlags(spanEntry.mStart, spanIndex)
                    );
                    break;
                case UNSET:
                    // Passes the builder, the range, the raw type string and the extras to the
                    // view manager, which may add spans itself; no flags are computed here.
                    viewManager.resolveExtraTextSapn(builder,
                            spanEntry.mStart,
                            spanEntry.mEnd,
                            spanEntry.mTypeString,
                            spanEntry.mExtra
                    );
                    break;
            }
            spanIndex += 1;
        }

        // The built text is combined with the event count, the image flag, the four box floats and
        // the alignment, break and justification settings, all unchanged from the JSON.
        return new TextUpdate(builder,
                mJSEventCount,
                mContainsImage,
                mStart,
                mTop,
                mEnd,
                mBottom,
                mTextAlign,
                mBreakStrategy,
                mJustificationMode
        );
    }

}
