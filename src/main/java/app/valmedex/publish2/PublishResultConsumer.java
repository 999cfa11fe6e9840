/*
 * Handles the server reply to a publish request. On success it builds a pending-review copy of the
 * published work attributed to the current user, opens the explore tab through a deep-link intent,
 * and posts that work on RxBus. It then posts the work id and stores a refresh flag for the assets
 * page. On failure it shows the server's message through PublishHelper. The work item and WorkInfo
 * are fixed at construction.
 */
package app.valmedex.publish2;

import android.content.Intent;
import android.net.Uri;

import kotlin.collections.CollectionsKt;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;
import com.velbeno.gifshow.valmedex.model.PublishStatus;
import com.velbeno.gifshow.util.rx.RxBus;

import api.ResponseWrapper;

import app.context.AppContextHolder;

import app.valmedex.assets2.AssetsPage;

import java.util.List;
import java.util.Objects;

import valmedex.model.BaseResponse;
import valmedex.model.UserInfo2;
import valmedex.model.WorkInfo;

import response.Response2;

import kotlin.text.StringsKt;

import io.reactivex.functions.Consumer;

import app.valmedex.state.ExploreState;

import storage.KeyValueStore;

import valmedex.asset.WorkRef;

import kotlin.jvm.internal.Intrinsics;

public final class PublishResultConsumer<T> implements Consumer {

    public final ValmeDexWorkItem workModel;

    public final WorkInfo callback;

    public PublishResultConsumer(ValmeDexWorkItem workItem, WorkInfo workInfo) {
        this.workModel = workItem;
        this.callback = workInfo;
    }

    @Override
    public void accept(Object t) {
        // The argument is cast to ResponseWrapper and its body to BaseResponse; other types throw
        // ClassCastException.
        Response2 response = (ResponseWrapper) t;
        if (PatchProxy.applyVoidOneRefs(response, this, PublishResultConsumer.class, "1")) {
            return;
        }
        if(((BaseResponse) response.body()).isSuccess()){
            PublishHelper helper = PublishHelper.INSTANCE;
            ValmeDexSkitWorkMixData.Type type = ValmeDexSkitWorkMixData.Type.WORK;
            ValmeDexWorkItem workItem = this.workModel;
            Objects.requireNonNull(helper);
            // Show the freshly published work, owned by the current user, on the explore tab
            if (!PatchProxy.applyVoidTwoRefs(type, workItem, helper, PublishHelper.class, "4")) {
                ValmeDexWorkWrap workWrap = new ValmeDexWorkWrap();
                String userId = QCurrentUser.ME.getId();
                Intrinsics.checkNotNullExpressionValue(userId, "getId(...)");
                // A user id that does not parse as a long, for example "abc", gives 0 instead of
                // throwing.
                Long parsedUserId = StringsKt.toLongOrNull(userId);
                long defaultUserId = 0L;
                long ownerId = parsedUserId != null ? parsedUserId.longValue() : 0L;
                String name;
                Intrinsics.checkNotNullExpressionValue(name = QCurrentUser.ME.getName(), "getName(...)");
                List avatars = CollectionsKt.listOf(QCurrentUser.ME.getAvatar());
                // Only the id, the name, a one-element avatar list and two empty strings are
                // filled in; the remaining fields stay null or false.
                UserInfo2 userInfo = new UserInfo2(ownerId, name, avatars, null, null, null, "", "", null, null,
                        false, null, null, null);
                userInfo.setFollowRelation(ValmeDexFollowType.SELF.getValue());
                // With no work item, workWrap is still posted, but it carries no work data.
                if (workItem != null) {
                    ValmeDexSkitWorkMixData data = workItem.toSkitWorkMixData();
                    data.setUserInfo(userInfo);
                    if (type == ValmeDexSkitWorkMixData.Type.TEMPLATE) {
                        data.setTemplateReferWorkId(data.getWorkId());
                        data.setWorkId("");
                        data.setCreativeType(type.getValue());
                    }
                    data.setPublishStatus(PublishStatus.PENDING_REVIEW.getDesc());
                    String currentUserId = QCurrentUser.ME.getId();
                    Intrinsics.checkNotNullExpressionValue(currentUserId, "getId(...)");
                    Long parsedCurrentUserId = StringsKt.toLongOrNull(currentUserId);
                    // Same parse as above, so an unparsable id again becomes 0.
                    data.setUserId(parsedCurrentUserId != null ? parsedCurrentUserId.longValue() : defaultUserId);
                    workWrap.setWorkData(data);
                }
                ValmeDexExploreFragment.PageType pageType = ValmeDexExploreFragment.PageType.FOLLOW;
                ExploreState exploreState = new ExploreState(pageType);
                exploreState.setModel(workWrap);
                // The intent is limited to this app's package. NEW_TASK is needed because the
                // application context, not an Activity, starts it. CLEAR_TOP brings an existing
                // home activity forward.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("valmedex://home?tab=explore"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setPackage(AppContextHolder.application.getPackageName());
                AppContextHolder.getAppContext().startActivity(intent);
                // The explore state is posted only after the activity start has been requested.
                RxBus.INSTANCE.post(exploreState);
            }

            // Runs whether or not PatchProxy took over the display step above.
            RxBus.INSTANCE.post(new WorkRef(callback.getWorkId()));

            // The key is "doRefresh" plus the class's simple name, giving "doRefreshAssetsPage",
            // stored as true.
            KeyValueStore.instance.put(
                    "doRefresh" + AssetsPage.class.getSimpleName(),
                    true
            );
        }
        else{
            PublishHelper helper = PublishHelper.INSTANCE;
            String message = ((BaseResponse) response.body()).getMessage();
            // If PatchProxy does not support PublishHelper, or does not handle the call, the
            // server message is shown with a null first argument.
            if (!PatchProxy.isSupport(PublishHelper.class) || !PatchProxy.applyVoid(new Object[]{helper, message, null,
                    Integer.valueOf(2), null}, null, PublishHelper.class, "3")) {
                helper.showFailure(null, message);
            }
        }
    }
}
