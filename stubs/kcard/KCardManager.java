// Stands in for the card SDK's manager (service -1592356291). The SDK that fetches and renders the
// server's cards is not in the tree; this keeps the prefetch requests and card events it is handed.
package kcard;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import event.KcardEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KCardManager {

    public final List<RequestTiming> prefetches = new CopyOnWriteArrayList<>();
    public final List<KcardEvent> events = new CopyOnWriteArrayList<>();

    public void prefetch(RequestTiming timing) {
        prefetches.add(timing);
    }

    public void onEvent(KcardEvent event) {
        events.add(event);
    }
}
