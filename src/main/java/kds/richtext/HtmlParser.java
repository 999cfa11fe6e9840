/*
 * Contract for a named parser plugin, where every hook but getName does nothing by default. The
 * shadow node calls createHandler and applyToSpannable while building text, and applyLayout while
 * measuring; a null handler means the parser handles no tag.
 */
package kds.richtext;

import android.text.Layout;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.yoga.YogaMeasureMode;

public interface HtmlParser {
  default TagHandler createHandler(ReadableMap props, @NonNull ParserHost parserHost) {
    return null;
  }

  default void applyLayout(
      SpannableStringBuilder spannableStringBuilder,
      ReadableMap props,
      Layout layout,
      float width,
      YogaMeasureMode widthMode,
      @NonNull ParserHost parserHost) {

  }

  default void applyToSpannable(SpannableStringBuilder spannableStringBuilder, ReadableMap props, @NonNull ParserHost parserHost) {

  }

  String getName();
}
