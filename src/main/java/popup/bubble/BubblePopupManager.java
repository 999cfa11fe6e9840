/*
 * Decides which popup bubbles may appear and in what order. getOption resolves each bubble's
 * option, which drives the level checks in canShow and isTopLevel and the comparator that
 * createQueue uses. getKey and isPersistent read the builder's flag. showTopBubble shows pending
 * level-1 bubbles at once and, when nothing is showing, picks one other candidate. The key of that
 * pick goes into shownBubbles, which canShow consults to stop a level-2 bubble from appearing
 * again.
 */
package popup.bubble;

import android.util.SparseBooleanArray;

import com.kwai.library.widget.popup.bubble.Bubble;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption;

import app.popup.PriorityQueueFactory;
import app.popup.QueueFactory;

import java.util.ArrayList;
import java.util.List;

import kwaibubble.KwaiBubbleBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.popup3.MapCache;
import app.popup3.ObservableFlag;
import app.popup3.PopupCallback;

public final class BubblePopupManager extends MapCache<KwaiBubbleOption> implements PopupCallback {
    /**
     * Maps keys from getKey to true once the second stage of showTopBubble has shown a bubble with
     * that key; this class never removes entries.
     */
    public final SparseBooleanArray shownBubbles = new SparseBooleanArray();

    // A level-2 bubble is shown only once per key
    public final boolean canShow(Bubble bubble) {
        return !(getOption(bubble).level == KwaiBubbleOption.Level.LEVEL_2) || !this.shownBubbles.get(getKey(bubble), false);
    }

    @Override
    @NotNull
    public QueueFactory<Bubble> createQueue() {
        return new PriorityQueueFactory<>(new BubbleComparator<>(this));
    }

    public final KwaiBubbleOption getOption(Bubble bubble) {
        Bubble.Builder builder = bubble.getBuilder();
        KwaiBubbleOption kwaiBubbleOption = null;
        if (builder instanceof KwaiBubbleBuilder) {
            KwaiBubbleBuilder kwaiBubbleBuilder = (KwaiBubbleBuilder) builder;
            int i = kwaiBubbleBuilder.optionIndex;
            // An index above -1 means the option may be cached in the inherited map under
            // optionKey; a null from the map falls back to the builder's own option.
            if (i > -1) {
                kwaiBubbleOption = (KwaiBubbleOption) getItem(kwaiBubbleBuilder.optionKey, i);
            }
            if (kwaiBubbleOption == null) {
                kwaiBubbleOption = kwaiBubbleBuilder.getOption();
            }
        }
        if (kwaiBubbleOption != null) {
            return kwaiBubbleOption;
        }
        // Any builder that is not a KwaiBubbleBuilder, or one that yields no option, ends here
        // with a shared default chosen by the bubble's exclusion mode.
        if (bubble.getExcluded() == PopupInterface.Excluded.NOT_AGAINST) {
            kwaiBubbleOption = KwaiBubbleOption.DEFAULT_NOT_AGAINST;
        } else {
            kwaiBubbleOption = KwaiBubbleOption.DEFAULT_AGAINST;
        }
        return kwaiBubbleOption;
    }

    public final int getKey(Bubble bubble) {
        ObservableFlag flag;
        Bubble.Builder builder = bubble.getBuilder();
        KwaiBubbleBuilder kwaiBubbleBuilder = (KwaiBubbleBuilder) (!(builder instanceof KwaiBubbleBuilder) ? null : builder);
        // Bubbles that share a flag share a key, so once one level-2 bubble is shown, canShow
        // refuses the others with the same flag. Without a flag, the owner's hash is the key.
        if (kwaiBubbleBuilder == null || (flag = kwaiBubbleBuilder.getFlag()) == null) {
            return bubble.getOwner().hashCode();
        }
        return flag.hashCode();
    }

    @Override
    public String getTag(Popup popup) {
        Bubble bubble = (Bubble) popup;
        return bubble.getBuilder().toString();
    }

    public final boolean isPersistent(Bubble bubble) {
        ObservableFlag flag;
        Bubble.Builder builder = bubble.getBuilder();
        KwaiBubbleBuilder kwaiBubbleBuilder = (KwaiBubbleBuilder) (!(builder instanceof KwaiBubbleBuilder) ? null : builder);
        // A bubble with no flag always counts as persistent; when a flag exists, its enabled state
        // decides.
        if (kwaiBubbleBuilder == null || (flag = kwaiBubbleBuilder.getFlag()) == null) {
            return true;
        }
        return flag.isEnabled();
    }

    public final boolean isTopLevel(Bubble bubble) {
        return getOption(bubble).level == KwaiBubbleOption.Level.LEVEL_1;
    }

    @Override
    public int getDisplayState(Popup popup, boolean force, boolean flag) {
        Bubble bubble = (Bubble) popup;
        // The flag argument is never read. A level-2 bubble already recorded under its key gets 1
        // before force is considered.
        if (!canShow(bubble)) {
            return 1;
        }
        return (force || isTopLevel(bubble)) ? 3 : 2;
    }

    @Override
    public int getPriority() {
        return 500;
    }

    @Override
    public void showTopBubble(@Nullable List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<Bubble> arrayList = new ArrayList<>();
        boolean hasShowing = false;
        // Level-1 bubbles show at once; the rest wait while any bubble is showing
        for (Object item : list) {
            Bubble bubble = (Bubble) item;
            // A pending level-1 bubble is handled only here. It never becomes a candidate, it does
            // not set hasShowing, and showing it records no key.
            if (isTopLevel(bubble) && bubble.isPending()) {
                if (canShow(bubble) && isPersistent(bubble)) {
                    bubble.show();
                }
            } else if (!bubble.isShowing()) {
                if (bubble.isPending()) {
                    arrayList.add(bubble);
                }
            } else {
                // Any bubble that is already showing, including a level-1 one that is no longer
                // pending, holds back the second stage.
                hasShowing = true;
            }
        }
        if (!hasShowing) {
            Bubble bubble = null;
            for (Bubble candidate : arrayList) {
                // A LEVEL_S candidate takes precedence and is chosen even if it is not persistent
                // or canShow would refuse it.
                if (getOption(candidate).level == KwaiBubbleOption.Level.LEVEL_S) {
                    bubble = candidate;
                    break;
                }
            }
            if (bubble == null) {
                for (Bubble candidate : arrayList) {
                    if (isPersistent(candidate)) {
                        boolean canShow = canShow(candidate);
                        // The first persistent candidate that canShow allows is picked. Persistent
                        // candidates that canShow refuses are discarded, even after a pick has
                        // been made, and non-persistent ones are skipped.
                        if (bubble != null || !canShow) {
                            if (!canShow) {
                                candidate.discard();
                            }
                        } else {
                            bubble = candidate;
                        }
                    }
                }
            }
            if (bubble != null) {
                bubble.show();
                // Recording the key here is what makes canShow refuse later level-2 bubbles with
                // the same key.
                this.shownBubbles.put(getKey(bubble), true);
            }
        }
    }
}
