/*
 * Holds a lazily created singleton that owns the card-reading SDK handle, plus static timing
 * baselines and an optional global result listener shared by every read. ReadResultListener turns
 * the SDK's read callbacks into NfcResult updates: progress 0 on start, 1 on success and 2 on
 * failure, each sent to the per-read callback. The success and failure results also go to the
 * static listener when it is set, are logged and reported to analytics, and are followed by
 * releasing the SDK handle.
 */
package app.nfc;

import app.facerecognition.FaceLogger;

import app.utils.GsonUtil2;

import analytics.FaceRecognitionReporter;

import callbacks.ResultCallback;
import callbacks.ResultListener2;

import com.eidlink.idocr.sdk.EidLinkSE;
import com.eidlink.idocr.sdk.bean.EidlinkResult;
import com.eidlink.idocr.sdk.listener.OnGetResultListener;

import model.NfcResult;

public class EidCardReader {
   /**
    * SDK handle that TagReadTask uses for both ID-card and passport reads.
    */
   public EidLinkSE sdk;
   /**
    * Baseline for the cost field of results, while scanStartTime is the baseline for scanCost and
    * is set when a read starts.
    */
   public static long startTime = 0L;
   public static long scanStartTime = 0L;
   public static volatile EidCardReader instance;
   public static ResultListener2 listener;

   /**
    * Double-checked locking: the lock is taken only while instance is null, and the volatile field
    * makes sure other threads see a fully constructed reader.
    */
   public static EidCardReader getInstance() {
      if (instance == null) {
         synchronized(EidCardReader.class) {
            if (instance == null) {
               instance = new EidCardReader();
            }
         }
      }

      return instance;
      
   }

    /**
     * Each instance carries the SDK handle, result callback and card-type label for one read.
     */
    public static class ReadResultListener extends OnGetResultListener {
        public final EidLinkSE sdk;
        public final ResultCallback callback;
        public final String cardType;

        @Override
        public void onStart() {
            // The field is static and shared, so the most recently started read sets the scanCost
            // baseline for every listener.
            scanStartTime = System.currentTimeMillis();
            NfcResult res = new NfcResult();
            res.progress = 0;
            this.callback.onResult(res);
            FaceLogger.logInfo("NFCVerifyChecker OnNFCGetResultListener onStart end " + GsonUtil2.toJson(res));
        }

        @Override
        public void onSuccess(EidlinkResult eidlinkResult) {
            NfcResult res = this.buildResult(1);
            res.reqId = eidlinkResult.reqId;
            this.callback.onResult(res);
            // The static listener, if set, also receives the success result.
            if (listener != null) {
                FaceLogger.logInfo("NFCVerifyChecker OnNFCGetResultListener onSuccess : " + GsonUtil2.toJson(res));
                listener.onResult(res);
            }

            FaceLogger.logInfo("NFCVerifyChecker OnNFCGetResultListener onSuccess end : " + GsonUtil2.toJson(res));
            // Reporting comes before release, so the SDK handle is freed only after the result has
            // been delivered everywhere.
            FaceRecognitionReporter.reportNfcResult(res);
            if (this.sdk != null) {
                this.sdk.release();
            }

        }

        @Override
        public void onFailed(int errorCode, String errorMessage, String str) {
            NfcResult res = this.buildResult(2);
            res.errorCode = errorCode;
            res.errorMessage = errorMessage;
            this.callback.onResult(res);
            if (listener != null) {
                FaceLogger.logInfo("NFCVerifyChecker OnNFCGetResultListener onFailed : " + GsonUtil2.toJson(res));
                listener.onResult(res);
            }

            FaceLogger.logInfo("NFCVerifyChecker OnNFCGetResultListener onFailed end : " + GsonUtil2.toJson(res));
            FaceRecognitionReporter.reportNfcResult(res);
            if (this.sdk != null) {
                this.sdk.release();
            }
        }

        /**
         * The state is written into progress. Both costs are millisecond differences cast to int:
         * for example, now 5200 and startTime 2000 give a cost of 3200.
         */
        public final NfcResult buildResult(int state) {
            NfcResult res = new NfcResult();
            res.progress = state;
            res.nfcType = this.cardType;
            // If startTime is still 0, the difference is the whole current epoch time, truncated
            // by the int cast.
            res.cost = (int)(System.currentTimeMillis() - EidCardReader.startTime);
            res.scanCost = (int)(System.currentTimeMillis() - scanStartTime);
            return res;
        }

        public ReadResultListener(EidLinkSE eidLinkSE, ResultCallback resultCallback, String type) {
            this.sdk = eidLinkSE;
            this.callback = resultCallback;
            this.cardType = type;
        }
    }
}
