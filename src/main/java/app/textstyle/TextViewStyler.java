/*
 * Applies text properties to an Android TextView in a fixed order: text and color, size,
 * alignment, decoration, shadow, typeface, letter spacing, line spacing and maximum lines. Each
 * step is its own static method.
 */
package app.textstyle;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.b_2;

import util.ColorParser;
import util.DpConverter;

import java.util.List;
import java.util.Locale;

import ui.text.TextViewProps;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewStyler {

  public static final void applyStyle(@NotNull TextView view, @NotNull TextViewProps props) {
    // 1. 设置文本内容和颜色
    view.setText(props.getText());
    view.setTextColor(props.getTextColor());

    // 2. 字号
    applyTextSize(view, props);

    // 3. 文字对齐
    applyTextAlign(view, props.getTextAlign());

    // 4. 装饰线
    applyDecoration(view, props.getTextDecoration());

    // 5. 文字阴影
    String textShadow = props.getTextShadow();
    if (textShadow != null) {
      applyTextShadow(view, textShadow);
    }

    // 6. 字体样式
    applyTypeface(view, props);

    // 7. 字间距（letterSpacing 单位是 em，换算：像素 / 字号）
    float letterSpacing = props.getLetterSpacing();
    if (letterSpacing > 0.0f) {
      // Runs after applyTextSize, so getTextSize already reflects the new size, and the max with 1
      // avoids dividing by zero. For example, 4 px of spacing at a 32 px size gives 0.125 em. Zero
      // or negative values leave the spacing unchanged.
      view.setLetterSpacing(DpConverter.dpToPx(letterSpacing) / Math.max(view.getTextSize(), 1f));
    }

    // 8. 行间距
    Number lineHeight = props.getLineHeight();
    if (lineHeight != null) {
      // The value is passed as extra spacing added to each line, with multiplier 1, not as a full
      // line height.
      view.setLineSpacing(lineHeight.floatValue(), 1.0f);
    }

    // 9. 值为 -1 时表示未设置
    float maxLines = props.getMaxLines();
    if (!(maxLines == -1.0f)) {
      // The float is truncated, so 2.7 becomes 2.
      b_2.m(view, (int) maxLines);
    }
  }

  public static final void applyTextAlign(TextView textView, String str) {
    // Locale.ROOT makes the match independent of the device language, and any letter case is
    // accepted.
    String upperCase = str.toUpperCase(Locale.ROOT);
    int hashCode = upperCase.hashCode();
    // The hash is checked first and equals confirms it. END and RIGHT map to TEXT_END and CENTER
    // to CENTER. Anything else, LEFT included, falls back to TEXT_START.
    textView.setTextAlignment(hashCode != 68795 ? hashCode != 77974012 ? (hashCode == 1984282709 && upperCase.equals("CENTER")) ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_TEXT_START : upperCase.equals("RIGHT") ? View.TEXT_ALIGNMENT_TEXT_END : View.TEXT_ALIGNMENT_TEXT_START : upperCase.equals("END") ? View.TEXT_ALIGNMENT_TEXT_END : View.TEXT_ALIGNMENT_TEXT_START);
  }

  public static final void applyTextShadow(TextView textView, String str) {
    if (Intrinsics.areEqual(str, "none")) {
      textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
      return;
    }
    // Expects dx, dy, radius and color separated by single spaces; "1 2 3 <color>" gives radius 3,
    // dx 1, dy 2. Fewer than four tokens or a non-number throws, and extra tokens are ignored.
    List U4 = StringsKt.split(str, new String[]{" "}, false, 0);
    float parseFloat = Float.parseFloat((String) U4.get(0));
    float parseFloat2 = Float.parseFloat((String) U4.get(1));
    textView.setShadowLayer(Float.parseFloat((String) U4.get(2)), parseFloat, parseFloat2, ColorParser.parseColor$default(ColorParser.INSTANCE, (String) U4.get(3), 0, 2, null));
  }

  public static final void applyTypeface(TextView textView, TextViewProps textViewProps) {
    textView.setTypeface(textViewProps.getFontFamily().length() > 0 ? Typeface.create(textViewProps.getFontFamily(), textViewProps.getFontStyle()) : Typeface.defaultFromStyle(textViewProps.getFontStyle()));
  }

  public static final void clearDecoration(TextView textView) {
    // Clears Paint's underline (8) and strike-through (16) flags and leaves all other paint flags
    // alone.
    textView.setPaintFlags((textView.getPaintFlags() & (-9)) & (-17));
  }

  public static final void applyDecoration(TextView textView, String str) {
    // Matching is case-sensitive. Each value clears both decorations first, so underline and
    // line-through never stack, and an unknown value leaves the flags unchanged.
    int hashCode = str.hashCode();
    if (hashCode != -1171789332) {
      if (hashCode != -1026963764) {
        if (hashCode == 3387192 && str.equals("none")) {
          clearDecoration(textView);
          return;
        }
        return;
      } else {
        if (str.equals("underline")) {
          clearDecoration(textView);
          textView.setPaintFlags(textView.getPaintFlags() | 8);
          return;
        }
        return;
      }
    }
    if (str.equals("line-through")) {
      clearDecoration(textView);
      textView.setPaintFlags(textView.getPaintFlags() | 16);
    }
  }

  public static final void applyTextSize(TextView textView, TextViewProps textViewProps) {
    // A zero or negative size leaves the view's current size.
    if (textViewProps.getFontSize() <= 0.0f) {
      return;
    }
    // dp ignores the user's font scale; sp follows it.
    textView.setTextSize(textViewProps.isFontSizeInDp() ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_SP, textViewProps.getFontSize());
  }
}
