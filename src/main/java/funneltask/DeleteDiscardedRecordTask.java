package funneltask;

import com.velbeno.gifshow.valmedex.funnel.FunnelManager;

/**
 * Deletes the saved file of a discarded funnel's record, off the main thread.
 */
public final class DeleteDiscardedRecordTask implements Runnable {
    public final FunnelManager manager;
    public final FunnelManager.FunnelRecord record;

    public DeleteDiscardedRecordTask(FunnelManager manager, FunnelManager.FunnelRecord record) {
        this.manager = manager;
        this.record = record;
    }

    @Override
    public void run() {
        manager.getRecordFile(record.dirName, record.fileName).delete();
    }
}
