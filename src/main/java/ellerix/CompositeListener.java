/*
 * Fans each of the five b_2 callbacks out to every listener in the list, in list order, and passes
 * the arguments through unchanged. Because the list is a CopyOnWriteArrayList, listeners can be
 * added or removed while a dispatch runs, and each loop walks the snapshot its iterator took. An
 * exception thrown by one listener ends that dispatch for the listeners after it.
 */
package ellerix;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.a_2;
import ad.b_2;

public class CompositeListener implements b_2 {
    /**
     * Public and mutable, so callers register listeners by adding to it directly. An empty list
     * makes every callback a no-op.
     */
    public CopyOnWriteArrayList<b_2> listeners = new CopyOnWriteArrayList<>();

    @Override // ad.b_2
    public void b(a_2 imageContext) {
        Iterator<b_2> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().b(imageContext);
        }
    }

    @Override // ad.b_2
    public void c(a_2 imageContext) {
        Iterator<b_2> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().c(imageContext);
        }
    }

    @Override // ad.b_2
    public void d(a_2 imageContext) {
        Iterator<b_2> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().d(imageContext);
        }
    }

    @Override // ad.b_2
    public void e(a_2 imageContext) {
        Iterator<b_2> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().e(imageContext);
        }
    }

    @Override // ad.b_2
    public void a(a_2 imageContext, int stageIndex) {
        Iterator<b_2> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().a(imageContext, stageIndex);
        }
    }
}
