/*
 * Checks that a download listener answers the task's waiting callbacks for its item's key. It
 * calls each callback in list order, onDownloaded on completion and onError on failure, records
 * SUCCESS or FAILED in downloadStates, and then removes the key from waitingCallbacks. One
 * listener completes and one fails, and both act on the same task.
 */
package com.velbeno.gifshow.valmedex.predownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadResultListenerTest {

    @Test
    public void waitingCallbacksAreAnsweredOnSuccessAndOnFailureThenDropped() throws IOException {
        ValmeDexPreDownloadTask task = new ValmeDexPreDownloadTask();
        List<String> heard = new ArrayList<>();
        DownloadConfig.DownloadItem done = item("done");
        DownloadConfig.DownloadItem failed = item("failed");
        task.waitingCallbacks.put("done", waiting(heard, "a"));
        task.waitingCallbacks.get("done").addAll(waiting(heard, "b"));
        task.waitingCallbacks.put("failed", waiting(heard, "c"));
        // The completed listener gets a real temp file; the failing one gets the same path plus
        // ".none", which does not exist.
        File downloaded = File.createTempFile("predownload", ".bin");
        downloaded.deleteOnExit();

        // The download argument is null in both calls, so neither result path may read it.
        new DownloadResultListener(downloaded, done, "done", task).onCompleted(null);
        new DownloadResultListener(new File(downloaded.getPath() + ".none"), failed, "failed", task)
                .onError(null, new IOException("offline"));

        // The order follows the calls, completion first, and within "done" the list order: a, b,
        // then c with no key.
        assertEquals(List.of("a:done", "b:done", "c:error"), heard);
        // The state is a pair whose first value is the status.
        assertEquals(ValmeDexPreDownloadTask.Status.SUCCESS, task.downloadStates.get("done").getFirst());
        assertEquals(ValmeDexPreDownloadTask.Status.FAILED, task.downloadStates.get("failed").getFirst());
        assertFalse(task.waitingCallbacks.containsKey("done"));
        assertFalse(task.waitingCallbacks.containsKey("failed"));
    }

    private static DownloadConfig.DownloadItem item(String key) {
        DownloadConfig.DownloadItem item = new DownloadConfig.DownloadItem();
        item.setKey(key);
        return item;
    }

    /**
     * Each call builds a new one-element list whose callback records "name:key" on success or
     * "name:error" on failure.
     */
    private static ArrayList<ValmeDexPreDownloadTask.Callback> waiting(List<String> heard, String name) {
        ArrayList<ValmeDexPreDownloadTask.Callback> list = new ArrayList<>();
        list.add(new ValmeDexPreDownloadTask.Callback() {
            @Override
            public void onDownloaded(DownloadConfig.DownloadItem downloadItem) {
                heard.add(name + ":" + downloadItem.getKey());
            }

            @Override
            public void onError() {
                heard.add(name + ":error");
            }
        });
        return list;
    }
}
