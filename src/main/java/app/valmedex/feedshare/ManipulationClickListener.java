/*
 * Routes a tap on a bottom-bar manipulation. A disabled item shows a plain toast, and an enabled
 * one passes the tap to the item's own clickListener. The toast text is disableMessage unless it
 * is blank, in which case the disableInfo string resource is fetched through BottomBarComponent.
 */
package app.valmedex.feedshare;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.valmedex.assets.BottomManipulation;
import app.toast2.ToastFactory;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nDalriNorFeedPageAmelioratedBottomBar.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorFeedPageAmelioratedBottomBar.kt\ncom/velbeno/gifshow/valmedex/assets/feed/item/bottombar/DalriNorFeedPageAmelioratedBottomBar$addManipulations$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,353:1\n1#2:354\n*E\n"})
public final class ManipulationClickListener implements View.OnClickListener {
    public final BottomManipulation $model;
    public final BottomBarComponent $bottomBar;

    public ManipulationClickListener(BottomManipulation bottomManipulation, BottomBarComponent bottomBarComponent) {
        this.$model = bottomManipulation;
        this.$bottomBar = bottomBarComponent;
    }

    @Override
    public final void onClick(View view) {
        String str;
        if (!PatchProxy.applyVoidOneRefs(view, this, ManipulationClickListener.class, "1")) {
            if (this.$model.isDisabled()) {
                BottomManipulation bottomManipulation = this.$model;
                // A message such as "   " counts as blank and falls back to the resource.
                boolean isBlank = StringsKt.isBlank(bottomManipulation.disableMessage);
                BottomBarComponent bottomBarComponent = this.$bottomBar;
                if (isBlank) {
                    str = bottomBarComponent.getString(bottomManipulation.disableInfo);
                } else {
                    str = bottomManipulation.disableMessage;
                }
                ToastFactory.makePlain(str);
                // Returning here keeps a disabled item's own listener from running.
                return;
            }
            // The tapped view is passed on unchanged.
            this.$model.clickListener.onClick(view);
        }
    }
}
