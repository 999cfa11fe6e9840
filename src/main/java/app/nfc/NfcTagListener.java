/*
 * Receives tags found in NFC reader mode and hands each one to a TagReadTask on the activity's UI
 * thread, together with the reader, start parameters and result callback captured at construction.
 */
package app.nfc;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import callbacks.ResultCallback;

import model.NfcStartParams;

public final class NfcTagListener implements NfcAdapter.ReaderCallback {
   public final EidCardReader reader;
   public final Activity activity;
   public final NfcStartParams params;
   public final ResultCallback callback;

   @Override
   public final void onTagDiscovered(Tag tag) {
      EidCardReader reader = this.reader;
      Activity activity = this.activity;
      NfcStartParams params = this.params;
      ResultCallback callback = this.callback;
      // The read starts on the UI thread rather than on the thread that delivers the tag, and a
      // new task is built for every tag.
      activity.runOnUiThread(new TagReadTask(reader, params, tag, callback));
   }

   public NfcTagListener(EidCardReader reader, Activity activity, NfcStartParams params, ResultCallback callback) {
      this.reader = reader;
      this.activity = activity;
      this.params = params;
      this.callback = callback;
   }
}
