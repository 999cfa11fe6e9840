package app.feed;

import app.exception.AppContext;

import app.toast2.ToastUtil;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

public final class TextStyler {
   @NotNull
   public static final TextStyler INSTANCE = new TextStyler();

   @NotNull
   public final ToastUtil applyTextStyle(@NotNull CharSequence text) {
      l0_2.p(text, "text");
      // Each call creates a styled result from the given style resource and text, and it never
      // returns null.
      ToastUtil styled = ToastUtil.applyStyle(2131887154, text);
      l0_2.o(styled, "applyStyle(...)");
      return styled;
   }

   @NotNull
   public final ToastUtil applyResStyle(int recallResId) {
      // The string is resolved first, then styled with the same resource as applyAltTextStyle, not
      // applyTextStyle.
      String str = AppContext.string(recallResId);
      l0_2.o(str, "string(...)");
      return this.applyAltTextStyle(str);
   }

   @NotNull
   public final ToastUtil applyAltTextStyle(@NotNull CharSequence text) {
      l0_2.p(text, "text");
      ToastUtil styled = ToastUtil.applyStyle(2131887156, text);
      l0_2.o(styled, "applyStyle(...)");
      return styled;
   }
}
