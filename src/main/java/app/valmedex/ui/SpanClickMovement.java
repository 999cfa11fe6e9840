/*
 * Movement method that finds the ClickableSpan under a touch, selecting the span on press and
 * calling its onClick on release. The touch point is moved into layout coordinates, then checked
 * against the layout height, the touched line's text extent and the span's drawn bounds on that
 * line. A failed check returns false, so the touch is not consumed. Other actions, and views
 * without a layout, fall back to LinkMovementMethod.
 */
package app.valmedex.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

public final class SpanClickMovement extends LinkMovementMethod {
  @NotNull
  public static final SpanClickMovement INSTANCE = new SpanClickMovement();

  @Override
  public boolean onTouchEvent(@NotNull TextView textView, @NotNull Spannable spannable, @NotNull MotionEvent motionEvent) {
    Object apply = PatchProxy.applyThreeRefs(textView, spannable, motionEvent, this, SpanClickMovement.class, "1");
    if (apply != PatchProxyResult.class) {
      return ((Boolean) apply).booleanValue();
    }
    int action = motionEvent.getActionMasked();
    // Only ACTION_UP and ACTION_DOWN are handled here
    if (!(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)) {
      return super.onTouchEvent(textView, spannable, motionEvent);
    }
    Layout layout = textView.getLayout();
    if (layout == null) {
      return super.onTouchEvent(textView, spannable, motionEvent);
    }
    // Subtracting total padding and adding scroll turns view coordinates into layout coordinates.
    // For example, x 50 with left padding 10 and scrollX 5 gives 45.
    int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
    int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
    int _x = x + textView.getScrollX();
    int _y = y + textView.getScrollY();
    if (_y < 0 || _y >= layout.getHeight()) {
      Selection.removeSelection(spannable);
      return false;
    }
    int line = layout.getLineForVertical(_y);
    // This rejects touches beside the text on a short line, which getOffsetForHorizontal would
    // otherwise snap to the nearest character.
    if (_x < layout.getLineLeft(line) || _x > layout.getLineRight(line)) {
      Selection.removeSelection(spannable);
      return false;
    }
    int _offset = layout.getOffsetForHorizontal(line, _x);
    ClickableSpan[] spans = spannable.getSpans(_offset, _offset, ClickableSpan.class);
    if (!(spans.length == 0)) {
      ClickableSpan clickableSpan = spans[0];
      int start = spannable.getSpanStart(clickableSpan);
      int end = spannable.getSpanEnd(clickableSpan);
      // Clip the span to the touched line and check the touch lies within its drawn bounds
      int realStart = Math.max(start, layout.getLineStart(line));
      int realEnd = Math.min(end, layout.getLineEnd(line));
      // When the span reaches the line end, its edge is the line's far side in paragraph direction
      // (left for right-to-left text) instead of the position of the end offset.
      float endX = realEnd == layout.getLineEnd(line)
          ? (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? layout.getLineLeft(line) : layout.getLineRight(line))
          : layout.getPrimaryHorizontal(realEnd);
      float left = Math.min(layout.getPrimaryHorizontal(realStart), endX);
      float right = Math.max(layout.getPrimaryHorizontal(realStart), endX);
      if (_x < left || _x > right) {
        // A press outside the drawn span keeps any existing selection; only a release clears it.
        if (action == MotionEvent.ACTION_UP) {
          Selection.removeSelection(spannable);
        }
        return false;
      } else if (action == MotionEvent.ACTION_UP) {
        clickableSpan.onClick(textView);
      } else {
        // The selection covers the whole span, including parts on other lines, not just the
        // clipped range.
        Selection.setSelection(spannable, start, end);
      }
      return true;
    }
    Selection.removeSelection(spannable);
    return false;
  }
}
