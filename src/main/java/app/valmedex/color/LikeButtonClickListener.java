/*
 * Click handler for a work card's like button. It picks UNLIKE or LIKE from the work's current
 * starred flag and shows the app rating dialog when liking. It then runs the model's login-guarded
 * step for the work and reports the operation through one of two trackers chosen by the model's
 * fromType.
 */
package app.valmedex.color;

import android.app.Application;
import android.view.View;

import com.kwai.robust.PatchProxy;
import app.insets.AppRatingManager;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeWorkFromType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.context.AppContextHolder;

import app.bramevio.LoginHelper;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nValmeDexHomeListWorkItemComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeListWorkItemComponent.kt\ncom/velbeno/gifshow/valmedex/home/list/item/ValmeDexHomeListWorkItemComponent$bindRecycleData$6\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,382:1\n1#2:383\n*E\n"})
public final class LikeButtonClickListener implements View.OnClickListener {
    public final WorkItemComponent component;
    public final ValmeDexSkitWorkMixData work;

    public LikeButtonClickListener(ValmeDexSkitWorkMixData valmeDexSkitWorkMixData, WorkItemComponent workItemComponent) {
        this.work = valmeDexSkitWorkMixData;
        this.component = workItemComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        if (PatchProxy.applyVoidOneRefs(view, this, LikeButtonClickListener.class, "1")) {
            return;
        }
        // The label names the action about to happen: a starred work is being unliked and an
        // unstarred one liked.
        if (this.work.getStarred()) {
            str = "UNLIKE";
        } else {
            androidx.fragment.app.FragmentActivity scope = this.component.getActivity();
            // The rating dialog needs an activity, so it is skipped when getActivity returns null.
            if (scope != null) {
                AppRatingManager.instance.showRatingDialog(scope);
            }
            str = "LIKE";
        }
        WorkItemComponent.WorkItemModel workItemModel = (WorkItemComponent.WorkItemModel) this.component.getModel();
        ValmeDexSkitWorkMixData work = this.work;
        Objects.requireNonNull(workItemModel);
        if (!PatchProxy.applyVoidOneRefs(work, workItemModel, WorkItemComponent.WorkItemModel.class, "5")) {
            Intrinsics.checkNotNullParameter(work, "data");
            LoginHelper loginHelper = LoginHelper.INSTANCE;
            Application application = AppContextHolder.getAppContext();
            Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
            // LoginHelper.requireLogin gets the application context and an ImageFileLimit built
            // from the work; this listener does not change the starred flag itself.
            loginHelper.requireLogin(application, new ImageFileLimit(work));
        }
        // Tracking runs right after the login request is issued, with an empty source id; GENERATE
        // uses trackCardOperation and any other fromType uses trackCardOperationWithTab.
        if (((WorkItemComponent.WorkItemModel) this.component.getModel()).getFromType() == ValmeDexHomeWorkFromType.GENERATE) {
            WorkItemComponent workItemComponent = this.component;
            // The direct tracking call runs when WorkItemComponent has no patch support, or when
            // the patch does not handle the call.
            if (!PatchProxy.isSupport(WorkItemComponent.class)
                    || !PatchProxy.applyVoid(new Object[]{workItemComponent, str, null, Integer.valueOf(2), null}, null, WorkItemComponent.class, "14")) {
                workItemComponent.trackCardOperation(str, "");
            }
        } else {
            WorkItemComponent workItemComponent = this.component;
            if (!PatchProxy.isSupport(WorkItemComponent.class)
                    || !PatchProxy.applyVoid(new Object[]{workItemComponent, str, null, Integer.valueOf(2), null}, null, WorkItemComponent.class, "12")) {
                workItemComponent.trackCardOperationWithTab(str, "");
            }
        }
    }
}
