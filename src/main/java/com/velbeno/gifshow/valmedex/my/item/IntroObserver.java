/*
 * Shows the user introduction in the expandable intro view. The text is read from the view model's
 * introduction LiveData, not from the emitted value, and a string resource replaces it when it is
 * blank after trimming. The component's introText field caches the last text posted. A changed
 * text is posted to the view through an IntroTextRunnable; an unchanged one only refreshes the
 * expand state. Every call also resets the expand colour and the click listener.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.view.ExpandableTextView;

import app.context.AppContextHolder;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.valmedex.mine.IntroExpandClickListener;
import app.valmedex.mine.IntroTextRunnable;

public final class IntroObserver<T> implements Observer {
   public final ValmeDexUserInfoComponent.UserInfoViewModel viewModel;

   public final ValmeDexUserInfoComponent component;

   public IntroObserver(ValmeDexUserInfoComponent.UserInfoViewModel viewModel, ValmeDexUserInfoComponent component) {
      this.viewModel = viewModel;
      this.component = component;
   }

   @Override
   public void onChanged(Object s) {
      if (PatchProxy.applyVoidOneRefs((String) s, this, IntroObserver.class, "1")) {
         return;
      }
      Ref.ObjectRef<String> txt = new Ref.ObjectRef<>();
      // String.valueOf turns a null value into the text "null", which passes the blank check
      // below.
      txt.element = String.valueOf(viewModel.getIntroduction().getValue());
      // Example: "  " trims to "", so the fallback resource string is used.
      boolean isEmpty = StringsKt.trim((CharSequence) txt.element).toString().length() == 0;
      if (isEmpty) {
         String string = AppContextHolder.get().getAppContext().getString(2131825829);
         txt.element = string;
      }

      // The comparison happens after the fallback, so a second blank emission matches the cached
      // fallback and only refreshes.
      boolean equals = ((String) txt.element).equals(component.introText);
      if (!equals) {
         component.introText = (String) txt.element;
         TextView textView = component.userIntroView;
         // The runnable runs later on the view's message queue and reads the final text from the
         // ObjectRef.
         textView.post(new IntroTextRunnable(component, txt));
      } else {
         ExpandableTextView expandableTextView = component.userIntroView;
         expandableTextView.refreshExpandState();
      }

      ExpandableTextView textView = component.userIntroView;
      textView.setExpandTextColorId(2131105064);

      TextView textView2 = component.userIntroView;
      textView2.setOnClickListener(new IntroExpandClickListener(component));
   }
}
