/*
 * Handles a tap on a creation action in the bottom bar by showing a plain toast that says why the
 * action is unavailable; it never runs an action. The toast text is the item's own disableMessage
 * or, when that is blank, the disableInfo string resource looked up through BottomBarComponent.
 */
package app.valmedex.feedshare;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.valmedex.assets.BottomBarItem;
import app.toast2.ToastFactory;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nDalriNorFeedPageAmelioratedBottomBar.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorFeedPageAmelioratedBottomBar.kt\ncom/velbeno/gifshow/valmedex/assets/feed/item/bottombar/DalriNorFeedPageAmelioratedBottomBar$addCreationActions$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,353:1\n1#2:354\n*E\n"})
public final class CreationActionClickListener implements View.OnClickListener {
    public final BottomBarItem $model;
    public final BottomBarComponent $bottomBar;

    public CreationActionClickListener(BottomBarItem bottomBarItem, BottomBarComponent bottomBarComponent) {
        this.$model = bottomBarItem;
        this.$bottomBar = bottomBarComponent;
    }

    @Override
    public final void onClick(View view) {
        String str;
        // When PatchProxy handles the click, no toast is shown.
        if (!PatchProxy.applyVoidOneRefs(view, this, CreationActionClickListener.class, "1")) {
            BottomBarItem bottomBarItem = this.$model;
            // isBlank treats empty and whitespace-only text alike, so a message of "  " falls back
            // to the resource.
            boolean isBlank = StringsKt.isBlank(bottomBarItem.disableMessage);
            BottomBarComponent bottomBarComponent = this.$bottomBar;
            if (isBlank) {
                str = bottomBarComponent.getString(bottomBarItem.disableInfo);
            } else {
                str = bottomBarItem.disableMessage;
            }
            ToastFactory.makePlain(str);
        }
    }
}
