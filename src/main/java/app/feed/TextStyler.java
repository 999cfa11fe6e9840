/*
 * Singleton that wraps text in ToastUtil objects styled with one of two toast styles; a string
 * resource id is first resolved to its text.
 */
package app.feed;

import com.kwai.kling.R;
import app.exception.AppContext;

import app.toast2.ToastUtil;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TextStyler {
   @NotNull
   public static final TextStyler INSTANCE = new TextStyler();

   /**
    * Styles the text with the download_toast style.
    */
   @NotNull
   public final ToastUtil applyTextStyle(@NotNull CharSequence text) {
      Intrinsics.checkNotNullParameter(text, "text");
      ToastUtil styled = ToastUtil.applyStyle(R.style.download_toast, text);
      Intrinsics.checkNotNullExpressionValue(styled, "applyStyle(...)");
      return styled;
   }

   /**
    * The resolved text goes through the alternate style, not the download style used by
    * applyTextStyle.
    */
   @NotNull
   public final ToastUtil applyResStyle(int recallResId) {
      String text = AppContext.string(recallResId);
      Intrinsics.checkNotNullExpressionValue(text, "string(...)");
      return this.applyAltTextStyle(text);
   }

   /**
    * Uses the force_login_back_pressable_toast style; the Intrinsics checks throw if text is null
    * or applyStyle returns null.
    */
   @NotNull
   public final ToastUtil applyAltTextStyle(@NotNull CharSequence text) {
      Intrinsics.checkNotNullParameter(text, "text");
      ToastUtil styled = ToastUtil.applyStyle(R.style.force_login_back_pressable_toast, text);
      Intrinsics.checkNotNullExpressionValue(styled, "applyStyle(...)");
      return styled;
   }
}
