// Stands in for the monitor hooks of the maker's elastic thread-pool library
// (com.smile.gifmaker.thread), which no registry serves: the listener its scheduler tells the
// tasks still waiting in its queue when a monitor asks for them.
package elastic;

import java.util.List;

public final class ElasticMonitor {
    private ElasticMonitor() {
    }

    public interface WaitingTaskListener {
        void onWaitingTaskGet(List<Runnable> runnableList);
    }
}
