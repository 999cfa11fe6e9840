/*
 * Starts an upgrade check off the main thread: launch wraps the parameters and listener in an
 * AsyncTask whose background step copies the parameters into a check request body and passes it to
 * the upgrade manager's checker. The result comes back through UpgradeCheckCallback, which reads
 * this task's listener.
 */
package app.upgrade2;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import app.upgrade.UpgradeErrorListener;
import app.upgradeapi.UpgradeRequests;
import app.upgrademodel.CheckParams;

public class UpgradeCheckLauncher {

    /**
     * The listener field is read by UpgradeCheckCallback, so it must stay set until the check
     * reports back.
     */
    public static class CheckRequestTask extends AsyncTask<Void, Void, Void> {
        public CheckParams request;
        public UpgradeErrorListener callback;

        public CheckRequestTask(CheckParams request, UpgradeErrorListener callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Each field of the check parameters is copied one to one into the request body
            // builder; a new parameter needs a line here as well.
            UpgradeRequests.CheckBody.Builder builder = new UpgradeRequests.CheckBody.Builder();
            CheckParams request = this.request;
            builder.appVersion = request.appVersion;
            builder.versionCode = request.versionCode;
            builder.channel = request.channel;
            builder.deviceId = request.deviceId;
            builder.userId = request.userId;
            builder.abi = request.abi;
            builder.platform = request.platform;
            builder.language = request.language;
            builder.extraParams = request.extraParams;
            // The checker reports through the callback, possibly after this method returns; the
            // task's own result is always null and unused.
            UpgradeServices.getUpgradeManager().getChecker().check(new UpgradeRequests.CheckBody(builder), new UpgradeCheckCallback(this));
            return null;
        }

    }


    /**
     * Each call builds and executes a new task; an AsyncTask instance can be executed only once,
     * and execute is meant to be called from the main thread.
     */
    public static void launch(@NonNull CheckParams request, @NonNull UpgradeErrorListener callback) {
        new CheckRequestTask(request, callback).execute();
    }
}
