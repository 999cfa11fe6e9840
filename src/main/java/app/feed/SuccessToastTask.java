/*
 * Shows a centered custom toast with the success icon and the message, reusing the error toast
 * layout and replacing any toast previously recorded in ToastHelper.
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

public final class SuccessToastTask implements Runnable {
   public final String message;

   public SuccessToastTask(String msg) {
      this.message = msg;
   }

   @Override
   public final void run() {
      // Cancelling first keeps only one custom toast visible at a time.
      Toast prevToast = ToastHelper.currentToast;
      if (prevToast != null) {
         prevToast.cancel();
      }

      // toast layout holding toast_icon and toast_text
      View content = LayoutInflater.from(AppContextHolder.getAppContext()).inflate(R.layout.error_toast_task, null);
      ((ImageView)content.findViewById(R.id.toast_icon)).setImageResource(R.drawable.success_toast);
      ((TextView)content.findViewById(R.id.toast_text)).setText(this.message);
      Toast toast = new Toast(AppContextHolder.getAppContext());
      // Keeps the new toast's default duration.
      toast.setDuration(toast.getDuration());
      toast.setView(content);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
      // Shared with ErrorToastTask, so either task cancels the other's toast.
      ToastHelper.currentToast = toast;
   }
}
