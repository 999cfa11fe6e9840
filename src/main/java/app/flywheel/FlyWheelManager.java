/*
 * Keeps one lifecycle state per live page in an insertion-ordered map keyed by path plus the page
 * object's hash code. Every change goes through changePageState: it checks the transition table,
 * updates or creates the record, tells each listener, and drops the record once it reaches state
 * 4. onPageShown routes there with state 3 when the feature flag is on. getPageStateEntries
 * returns a copy of the entries, oldest page first.
 */
package app.flywheel;

import androidx.annotation.NonNull;
import app.exception.FlyWheelConfig;
import app.flywheel2.FlywheelManager;
import util.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlyWheelManager {

    /**
     * Insertion order puts the newest page last; state changes keep a page's place, and a page
     * that returns after state 4 is appended anew.
     */
    public final Map<PageKey, PageRecord2> pageStates = new LinkedHashMap<>();
    public List<PageStateListener> listeners = CollectionUtils.newArrayList();

    public static class SingletonHolder {
        public static final FlyWheelManager instance = new FlyWheelManager();
    }

    public static FlyWheelManager getInstance() {
        return SingletonHolder.instance;
    }

    public List<Map.Entry<PageKey, PageRecord2>> getPageStateEntries() {
        return new ArrayList<>(pageStates.entrySet());
    }

    /**
     * Returns false when the flag is off or the path is null; otherwise the record must already be
     * in state 2, since only 2 -> 3 reaches state 3.
     */
    public boolean onPageShown(@NonNull PageInfo2 pageInfo2) {
        if (!FlywheelManager.enabled) {
            return false;
        }

        String pagePath = pageInfo2.getPagePath();
        if (pagePath != null) {
            return changePageState(pagePath, pageInfo2, 3);
        }

        return false;
    }

    /**
     * Allowed moves are none -> 1, 1 or 3 -> 2 or 4, 2 -> 3, and 4 -> 1; anything else, including
     * 1 -> 3, is logged and returns false without notifying.
     */
    public final boolean changePageState(@NonNull String path, @NonNull PageInfo2 pageInfo2, int targetState) {
        PageKey pageKey = new PageKey(path, pageInfo2.hashCode());
        PageRecord2 pageRecord2 = this.pageStates.get(pageKey);
        if (pageRecord2 == null) {
            if (targetState != 1) {
                FlyWheelConfig.getInstance().log("FlyWheel", "illegal change: null -> " + targetState + " path: " + path);
                return false;
            }
            pageRecord2 = new PageRecord2(pageInfo2, targetState);
            pageStates.put(pageKey, pageRecord2);
        } else {
            boolean legal;
            switch (pageRecord2.state) {
                case 1:
                    legal = targetState == 4 || targetState == 2;
                    break;
                case 3:
                    legal = targetState == 4 || targetState == 2;
                    break;
                case 2:
                    legal = targetState == 3;
                    break;
                case 4:
                    legal = targetState == 1;
                    break;
                default:
                    legal = false;
                    break;
            }

            if (!legal) {
                FlyWheelConfig.getInstance().log("FlyWheel", "illegal change: " + pageRecord2.state + " -> " + targetState + " path: " + path);
                return false;
            }

            pageRecord2.state = targetState;
        }
        int state = pageRecord2.state;
        FlyWheelConfig.getInstance().log("FlyWheel", "notifyPageStateChange, path: " + pageKey.path + " id: " + pageKey.pageHash + " status: " + FlywheelManager.stateName(state));
        String keyPath = pageKey.path;
        int pageHash = pageKey.pageHash;

        // Listeners are iterated over a copy, so one can register or unregister during the
        // callback without breaking the loop.
        for (PageStateListener listener : new ArrayList<>(this.listeners)) {
            listener.onPageStateChanged(keyPath, pageHash, state);
        }
        // Removal happens after notification, so listeners still find the page in the map while
        // handling state 4.
        if (pageRecord2.state == 4) {
            pageStates.remove(pageKey);
        }
        return true;
    }

    /**
     * The page is held weakly so a record never keeps it alive; changePageState updates state in
     * place.
     */
    public static class PageRecord2 {
        @NonNull
        public final WeakReference<PageInfo2> pageRef;
        public int state;

        public PageRecord2(PageInfo2 page, int state) {
            this.pageRef = new WeakReference<>(page);
            this.state = state;
        }
    }

    public static class PageKey {
        @NonNull
        public final String path;
        @NonNull
        public final Integer pageHash;

        @Override
        public int hashCode() {
            return path.hashCode() ^ pageHash.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            // keys are equal when both the path and the page hash match
            return obj instanceof PageKey
                    && path.equals(((PageKey) obj).path)
                    && pageHash.equals(((PageKey) obj).pageHash);
        }

        public PageKey(String path, int pageHash) {
            this.path = path;
            this.pageHash = pageHash;
        }
    }
}
