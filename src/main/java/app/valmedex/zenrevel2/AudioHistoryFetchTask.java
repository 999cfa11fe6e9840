/*
 * A Runnable that starts a fetch of the uploaded audio history for a ViewModel2. The request runs
 * on the io scheduler, and its result is delivered on the Android main thread to an
 * AudioHistoryConsumer bound to the same model.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.valmedex.ValmeDexApiFactory;

public final class AudioHistoryFetchTask implements Runnable {
   public final ZenreVelDubPageComponent.ViewModel2 viewModel;

   public AudioHistoryFetchTask(ZenreVelDubPageComponent.ViewModel2 viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void run() {
      if (!PatchProxy.applyVoid(this, AudioHistoryFetchTask.class, "1")) {
         ZenreVelDubPageComponent.ViewModel2 model = this.viewModel;
         // loads the uploaded audio history into the view model
         if (!PatchProxy.applyVoid(model, ZenreVelDubPageComponent.ViewModel2.class, "3")) {
            // model.cursor is read when run executes, so each run requests from whatever cursor
            // the model holds at that moment.
            ValmeDexApiFactory.getService().getUploadedAssets("audio", "false", "", "", "", model.cursor, 45).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AudioHistoryConsumer(model));
         }
      }

   }
}
