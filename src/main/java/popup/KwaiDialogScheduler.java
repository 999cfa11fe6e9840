/*
 * Schedules KSDialog popups. It supplies a priority queue built around DialogComparator, resolves
 * each dialog's KwaiDialogOption, and decides which dialogs in a submitted batch to show, discard
 * or leave alone. getOption is the shared lookup, and the comparator, submit and computePriority
 * all read priority or showType through it. An option comes first from the MapCache entries this
 * class extends, then from the dialog's builder, then from fixed defaults.
 */
package popup;

import androidx.collection.ArrayMap;

import kotlin.collections.CollectionsKt;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;


import app.popup3.MapCache;
import app.popup3.ObservableFlag;
import app.popup3.PopupCallback;
import app.popup.PriorityQueueFactory;
import app.popup.QueueFactory;

public final class KwaiDialogScheduler extends MapCache<KwaiDialogOption> implements PopupCallback {

    @Override
    @NotNull
    public QueueFactory<KSDialog> getQueueFactory() {
        // Each call builds a new factory whose comparator is bound to this scheduler, so ordering
        // reads the same options that submit uses.
        return new PriorityQueueFactory<>(new DialogComparator<>(this));
    }

    @Override
    public String getKey(Popup popup) {
        KSDialog dialog = (KSDialog) popup;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        return dialog.toString();
    }

    public final KwaiDialogOption getOption(KSDialog dialog) {
        KSDialog.Builder builder = dialog.getBuilder();
        Intrinsics.checkNotNullExpressionValue(builder, "dialog.builder");
        KwaiDialogOption mOption = null;
        if (builder instanceof KSDialog.Builder) {
            int optionIndex = builder.optionIndex;
            // An index of -1 or less means the builder names no cached option; otherwise the cache
            // is looked up by the builder's key and index.
            if (optionIndex > -1) {
                mOption = this.get(builder.optionKey, optionIndex);
            }

            // On a cache miss, the option set on the builder itself is used.
            if (mOption == null) {
                mOption = builder.getDialogOption();
            }
        }

        KwaiDialogOption rst;
        if (mOption != null) {
            rst = mOption;
        } else {
            // NOT_AGAINST dialogs get their own default; all others get DEFAULT.
            if (dialog.getExcluded() == PopupInterface.Excluded.NOT_AGAINST) {
                rst = KwaiDialogOption.NOT_AGAINST_OPTION;
            } else {
                rst = KwaiDialogOption.DEFAULT;
            }

            Intrinsics.checkNotNullExpressionValue(rst, "KwaiDialogBuilder.getDefaultOption(dialog)");
        }

        return rst;
    }

    @Override
    public void submit(@Nullable List popups) {
        if (popups == null || popups.isEmpty()) {
            return;
        }
        List<KSDialog> immediateShows = new ArrayList<>();
        ArrayMap<KwaiDialogOption.ShowType, List<KSDialog>> showTypeMap = new ArrayMap<>();
        for (Object item : popups) {
            KSDialog it = (KSDialog) item;
            // Dialogs already on screen are set aside; if any exist, the enqueue and discard path
            // below is skipped.
            if (it.isShowing()) {
                immediateShows.add(it);
                continue;
            }

            // 开关关闭的弹窗不参与调度
            KSDialog.Builder dialogBuilder = it.getBuilder();
            KSDialog.Builder builder = dialogBuilder instanceof KSDialog.Builder ? dialogBuilder : null;
            ObservableFlag enabledFlag;
            boolean isEnable;
            // A builder without an enabled flag counts as enabled.
            if (builder != null && (enabledFlag = builder.getEnabledFlag()) != null) {
                isEnable = enabledFlag.isEnabled();
            } else {
                isEnable = true;
            }

            if (isEnable) {
                KwaiDialogOption.ShowType showType = getOption(it).showType;
                Intrinsics.checkNotNullExpressionValue(showType, "getOption(it).showType");
                List<KSDialog> dialogs = showTypeMap.get(showType);
                if (dialogs == null) {
                    dialogs = new ArrayList<>();
                    showTypeMap.put(showType, dialogs);
                }

                // At most two showable dialogs are kept per show type, and later ones of that type
                // are neither shown nor discarded in this pass. For example, three SHOW_OR_DISCARD
                // dialogs A, B and C keep only A and B.
                if (dialogs.size() < 2 && it.isShowable()) {
                    dialogs.add(it);
                    showTypeMap.put(showType, dialogs);
                }
            }
        }

        List<KSDialog> mImmediatelyShows = showTypeMap.get(KwaiDialogOption.ShowType.SHOW_ANYWAY);
        // This branch runs only when no SHOW_ANYWAY dialog was collected and nothing is already
        // showing. It shows the first SHOW_OR_ENQUEUE dialog, or failing that the first
        // SHOW_OR_DISCARD one. With A and B as above and no enqueue dialog, A is shown and B is
        // discarded.
        if ((mImmediatelyShows == null || mImmediatelyShows.isEmpty()) && immediateShows.isEmpty()) {
            List<KSDialog> enqueueDialogs = showTypeMap.get(KwaiDialogOption.ShowType.SHOW_OR_ENQUEUE);
            KSDialog enqueueResult;
            if (enqueueDialogs != null) {
                enqueueResult = CollectionsKt.firstOrNull(enqueueDialogs);
            } else {
                enqueueResult = null;
            }

            List<KSDialog> discardDialogs = showTypeMap.get(KwaiDialogOption.ShowType.SHOW_OR_DISCARD);
            // A copy is taken, so removing the shown dialog leaves the map's list intact.
            List<KSDialog> discardToShow = discardDialogs != null ? CollectionsKt.toMutableList(discardDialogs) : null;
            if (enqueueResult != null) {
                enqueueResult.show();
            } else if (discardToShow != null && !discardToShow.isEmpty()) {
                KSDialog dis = discardToShow.remove(0);
                dis.show();
            }

            // Every remaining SHOW_OR_DISCARD dialog is discarded, including both of them when an
            // enqueue dialog was shown instead.
            if (discardToShow != null) {
                for (KSDialog dis : discardToShow) {
                    dis.discard();
                }
            }
        } else if (mImmediatelyShows != null) {
            for (KSDialog dialog : mImmediatelyShows) {
                dialog.show();
            }
        }
    }

    @Override
    public int computePriority(Popup dialog, boolean isDuplicate, boolean first) {
        KSDialog ksDialog = (KSDialog) dialog;
        Intrinsics.checkNotNullParameter(ksDialog, "dialog");
        // Returns 3 for a first call or for SHOW_ANYWAY, 2 for SHOW_OR_ENQUEUE, and 1 for any
        // other show type.
        int mode = 3;
        if (!first) {
            KwaiDialogOption.ShowType showType = this.getOption(ksDialog).showType;
            switch (showType) {
                case SHOW_ANYWAY:
                    break;
                case SHOW_OR_ENQUEUE:
                    mode = 2;
                    break;
                default:
                    mode = 1;
                    break;
            }
        }

        return mode;
    }

    @Override
    public int getPriority() {
        return 1000;
    }
}
