/*
 * Starts one card read for a discovered tag using the reader's SDK handle, choosing the read by
 * params.type. Type 0 reads an ID card, and type 1 reads a travel document using travelNumber,
 * birthDay and validateDay from params. Results flow to a ReadResultListener labeled IDCard or
 * Passport. Any other type starts nothing, so the callback receives no result.
 */
package app.nfc;

import android.nfc.Tag;

import callbacks.ResultCallback;

import com.eidlink.idocr.sdk.EidLinkSE;

import model.NfcStartParams;

public final class TagReadTask implements Runnable {
   public final EidCardReader reader;
   public final NfcStartParams params;
   public final Tag tag;
   public final ResultCallback callback;

   @Override
   public final void run() {
      EidCardReader reader = this.reader;
      NfcStartParams params = this.params;
      Tag tag = this.tag;
      ResultCallback callback = this.callback;
      int type = params.type;
      EidLinkSE eidLinkSE;
      if (type == 0) {
         eidLinkSE = reader.sdk;
         // reader.sdk is dereferenced directly, so it must be non-null before a tag arrives.
         eidLinkSE.readIDCard(tag, new EidCardReader.ReadResultListener(eidLinkSE, callback, "IDCard"));
      } else if (type == 1) {
         eidLinkSE = reader.sdk;
         // The listener receives the same SDK handle, so it can release it when the read finishes.
         eidLinkSE.readTravel(tag, params.travelNumber, params.birthDay, params.validateDay, true, new EidCardReader.ReadResultListener(eidLinkSE, callback, "Passport"));
      }
   }

   public TagReadTask(EidCardReader reader, NfcStartParams params, Tag tag, ResultCallback callback) {
      this.reader = reader;
      this.params = params;
      this.tag = tag;
      this.callback = callback;
   }
}
