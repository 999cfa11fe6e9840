/*
 * Handles a tap on a spring manipulation in the bottom bar, checking two disable states in a fixed
 * order before the item's clickListener may run. If publishing is disabled, the toast shows
 * publishDisableMessage. Otherwise, if sharing is disabled, it shows shareDisableMessage. Only
 * when neither holds does the tap reach the item. A blank message in either case falls back to the
 * getDisableInfo string resource.
 */
package app.valmedex.feedshare;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.valmedex.assets.DetailBottomSpringManipulation;
import app.toast2.ToastFactory;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nDalriNorFeedPageAmelioratedBottomBar.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorFeedPageAmelioratedBottomBar.kt\ncom/velbeno/gifshow/valmedex/assets/feed/item/bottombar/DalriNorFeedPageAmelioratedBottomBar$addManipulationsSpring$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,353:1\n1#2:354\n*E\n"})
public final class SpringManipulationClickListener implements View.OnClickListener {
    public final DetailBottomSpringManipulation $model;
    public final BottomBarComponent $bottomBar;

    public SpringManipulationClickListener(DetailBottomSpringManipulation detailBottomSpringManipulation, BottomBarComponent bottomBarComponent) {
        this.$model = detailBottomSpringManipulation;
        this.$bottomBar = bottomBarComponent;
    }

    @Override
    public final void onClick(View view) {
        String str;
        if (!PatchProxy.applyVoidOneRefs(view, this, SpringManipulationClickListener.class, "1")) {
            // Publish is checked first, so an item with both states disabled shows only the
            // publish message.
            if (this.$model.isPublishDisabled()) {
                DetailBottomSpringManipulation detailBottomSpringManipulation = this.$model;
                // isBlank counts empty and whitespace-only text alike.
                boolean isBlank = StringsKt.isBlank(detailBottomSpringManipulation.publishDisableMessage);
                BottomBarComponent bottomBarComponent = this.$bottomBar;
                if (isBlank) {
                    // getDisableInfo serves as the fallback for both the publish and the share
                    // branch.
                    str = bottomBarComponent.getString(detailBottomSpringManipulation.getDisableInfo());
                } else {
                    str = detailBottomSpringManipulation.publishDisableMessage;
                }
                ToastFactory.makePlain(str);
            } else if (this.$model.isShareDisabled()) {
                DetailBottomSpringManipulation detailBottomSpringManipulation2 = this.$model;
                boolean isBlank2 = StringsKt.isBlank(detailBottomSpringManipulation2.shareDisableMessage);
                BottomBarComponent bottomBarComponent2 = this.$bottomBar;
                if (isBlank2) {
                    str = bottomBarComponent2.getString(detailBottomSpringManipulation2.getDisableInfo());
                } else {
                    str = detailBottomSpringManipulation2.shareDisableMessage;
                }
                ToastFactory.makePlain(str);
            } else {
                // Only this branch runs the item's action; both disabled branches end with a toast
                // instead.
                this.$model.clickListener.onClick(view);
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
