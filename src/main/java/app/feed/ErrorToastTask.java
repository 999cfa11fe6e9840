/*
 * Shows a centered custom toast with an error icon and the given message, replacing any toast
 * previously recorded by ToastHelper.
 */
package app.feed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.context.AppContextHolder;

import com.kwai.kling.R;

public final class ErrorToastTask implements Runnable {
   public final String message;

   public ErrorToastTask(String msg) {
      this.message = msg;
   }

   @Override
   public final void run() {
      // Cancels the toast recorded by the last toast task so consecutive messages replace one
      // another instead of queueing.
      Toast prevToast = ToastHelper.currentToast;
      if (prevToast != null) {
         prevToast.cancel();
      }

      // toast layout holding toast_icon and toast_text
      View content = LayoutInflater.from(AppContextHolder.getAppContext()).inflate(R.layout.error_toast_task, null);
      ImageView icon = (ImageView)content.findViewById(R.id.toast_icon);
      icon.setImageResource(R.drawable.error_toast_icon);
      TextView text = (TextView)content.findViewById(R.id.toast_text);
      text.setText(this.message);
      Toast toast = new Toast(AppContextHolder.getAppContext());
      // Re-applies the new toast's own duration, so the default duration is kept.
      toast.setDuration(toast.getDuration());
      toast.setView(content);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
      // Recorded so the next ErrorToastTask or SuccessToastTask can cancel this one.
      ToastHelper.currentToast = toast;
   }
}
