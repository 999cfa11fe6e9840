/*
 * Submits a generation task to the ValmeDex service and reports the outcome through a
 * SubmitCallback. submitTask serializes the task info to JSON and hands it to requestGenerateWork,
 * which shows a progress dialog and subscribes SubmitSuccessConsumer and SubmitErrorConsumer to
 * the network call. Both consumers get the same progress dialog and callback, and the error side
 * also gets this submitter and the params map so that a price mismatch can resubmit.
 * handleSubmitResult lets a caller act on a result in an activity: a tip dialog on success, or a
 * page jump or toast chosen by status on failure.
 */
package app.valmedex.ui2;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.valmedex.assets.detail.view.ValmeDexTaskRequestTipDialog;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.utility.KLogger;

import java.util.HashMap;
import java.util.List;

import app.exception.AppContext;
import app.insets.NavigationBarHelper;
import json.JsonSerializer;
import app.valmedex.ValmeDexApiFactory;
import app.bramevio.ValmeDexPageJumper;
import network.ResponseMapper;
import storage.KeyValueStore;
import app.toast2.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexTaskSubmit {
    @NotNull
    public static final SubmitCompanion companion = new SubmitCompanion(null);

    public interface SubmitCallback {
        /**
         * Invoked by the submit consumers, which observe on the Android main thread.
         */
        void onResult(@NotNull SubmitCallbackData submitCallbackData);
    }

    /**
     * Outcome handed to SubmitCallback. resultStatus holds a ValmeDexStatus value, and submitWorkIds
     * holds (id, type) string pairs, null on failure. errorType is mutable and is left out of
     * equals, hashCode and toString, so results that differ only in errorType compare equal.
     */
    public static final class SubmitCallbackData {
        @Nullable
        public final ValmeDexTaskRecord taskInfo;
        public final boolean success;
        @Nullable
        public final List<Pair<String, String>> submitWorkIds;
        @NotNull
        public final String msg;
        public final int resultStatus;
        @NotNull
        public String errorType;

        public SubmitCallbackData(boolean success, @NotNull String msg, @Nullable ValmeDexTaskRecord taskInfo, int resultStatus, @Nullable List<Pair<String, String>> submitWorkIds) {
            this.success = success;
            this.msg = msg;
            this.taskInfo = taskInfo;
            this.resultStatus = resultStatus;
            this.submitWorkIds = submitWorkIds;
            // errorType starts empty; in this code only SubmitErrorConsumer assigns it afterwards.
            this.errorType = "";
        }

        @NotNull
        public final String getMsg() {
            return this.msg;
        }

        public final int getResultStatus() {
            return this.resultStatus;
        }

        public final boolean getSuccess() {
            return this.success;
        }

        @Nullable
        public final ValmeDexTaskRecord getTaskInfo() {
            return this.taskInfo;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Unless PatchProxy supplies the answer, equals compares the same five fields that
            // hashCode combines, so equal objects get equal hashes.
            Object apply = PatchProxy.applyOneRefs(other, this, SubmitCallbackData.class, "6");
            if (apply != PatchProxyResult.class) {
                return (Boolean) apply;
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubmitCallbackData)) {
                return false;
            }
            SubmitCallbackData data = (SubmitCallbackData) other;
            if (this.success != data.success) {
                return false;
            }
            if (!Intrinsics.areEqual(this.msg, data.msg)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.taskInfo, data.taskInfo)) {
                return false;
            }
            if (this.resultStatus != data.resultStatus) {
                return false;
            }
            if (!Intrinsics.areEqual(this.submitWorkIds, data.submitWorkIds)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, SubmitCallbackData.class, "5");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            // The fields are folded with the multiply-by-31 scheme, and a null taskInfo or
            // submitWorkIds counts as 0. Example: success=true adds Boolean.hashCode 1231 and msg
            // "a" adds 97, giving (1231*31+97)*31 = 1185998 before taskInfo is added.
            int hashCode = ((Boolean.hashCode(this.success) * 31) + this.msg.hashCode()) * 31;
            ValmeDexTaskRecord valmeDexTaskRecord = this.taskInfo;
            int hashCode2 = (hashCode + (valmeDexTaskRecord == null ? 0 : valmeDexTaskRecord.hashCode())) * 31;
            int hashCode3 = (hashCode2 + Integer.hashCode(this.resultStatus)) * 31;
            List<Pair<String, String>> list = this.submitWorkIds;
            return hashCode3 + (list == null ? 0 : list.hashCode());
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, SubmitCallbackData.class, "4");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            boolean success = this.success;
            String msg = this.msg;
            ValmeDexTaskRecord valmeDexTaskRecord = this.taskInfo;
            int resultStatus = this.resultStatus;
            List<Pair<String, String>> list = this.submitWorkIds;
            return "SubmitCallbackData(success=" + success + ", msg=" + msg + ", taskInfo=" + valmeDexTaskRecord + ", resultStatus=" + resultStatus + ", submitWorkIds=" + list + ")";
        }
    }

    public final void submitTask(@NotNull ValmeDexTaskInfo valmeDexTaskInfo, @NotNull SubmitCallback submitCallback) {
        if (!PatchProxy.applyVoidTwoRefs(valmeDexTaskInfo, submitCallback, this, ValmeDexTaskSubmit.class, "3")) {
            // The body is the task info serialized as JSON with the application/json media type;
            // checkNotNull throws if serialization returns null.
            MediaType parse = MediaType.parse("application/json");
            String json = JsonSerializer.INSTANCE.toJson(valmeDexTaskInfo);
            Intrinsics.checkNotNull(json);
            RequestBody create = RequestBody.create(parse, json);
            // The task info is also stored under "taskInfo" in params, the key SubmitErrorConsumer
            // reads to pass the task to ForceSubmitTask on a price mismatch.
            requestGenerateWork(create, submitCallback, valmeDexTaskInfo.isAIVideo(), MapsKt.hashMapOf(TuplesKt.to("taskInfo", valmeDexTaskInfo)));
            // The network call runs on Schedulers.io(), so this log line does not wait for a
            // result.
            KLogger.log("ValmeDexTaskSubmit", "submitTask:" + json);
        }
    }

    public final void handleSubmitResult(@NotNull FragmentActivity activity, boolean success, @NotNull String msg, @Nullable ValmeDexTaskRecord valmeDexTaskRecord, int status) {
        if (!PatchProxy.isSupport(ValmeDexTaskSubmit.class) || !PatchProxy.applyVoid(new Object[]{activity, Boolean.valueOf(success), msg, valmeDexTaskRecord, Integer.valueOf(status)}, this, ValmeDexTaskSubmit.class, "8")) {
            // Failures are routed by status in this order, and the first match wins. Membership or
            // non-VIP limit opens the VIP recharge page, payment failure opens the main bottom
            // sheet, the concurrent limit opens the entry page, and any other status shows a
            // toast.
            if (success) {
                if (!StringsKt.isBlank(msg)) {
                    // The tip dialog appears only for a non-blank message.
                    new ValmeDexTaskRequestTipDialog(activity).showMessage(msg);
                }
                // The "created_changed" flag is stored as true on every success, whether or not a
                // dialog was shown.
                KeyValueStore.INSTANCE.put("created_changed", Boolean.TRUE);
            } else if (status == ValmeDexStatus.MEMBERSHIP_FAIL.getValue() || status == ValmeDexStatus.NON_VIP_LIMNIT.getValue()) {
                ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, null, null, 6, null);
            } else if (status == ValmeDexStatus.PAYMENT_FAIL.getValue()) {
                ValmeDexPageJumper.INSTANCE.openMainBottomSheet(activity);
            } else if (status == ValmeDexStatus.NON_VIP_CONCURRENT_LIMIT_FAIL.getValue()) {
                ValmeDexPageJumper.INSTANCE.openEntryPage(activity);
            } else {
                // Only an empty message is replaced by the resource string; a blank but non-empty
                // message is shown as it is.
                if (msg.length() == 0) {
                    msg = AppContext.string(2131833199);
                }
                // checkNotNull throws if ToastUtil.show returns null.
                Intrinsics.checkNotNull(ToastUtil.show(2131887150, msg));
            }
        }
    }

    // Default-argument bridge: bit 8 of the mask substitutes an empty params map.
    public static void requestGenerateWork$default(ValmeDexTaskSubmit valmeDexTaskSubmit, RequestBody requestBody, SubmitCallback submitCallback, boolean aiVideo, HashMap params, int mask, Object marker) {
        boolean support = PatchProxy.isSupport(ValmeDexTaskSubmit.class);
        if (support && PatchProxy.applyVoid(new Object[]{valmeDexTaskSubmit, requestBody, submitCallback, Boolean.valueOf(aiVideo), params, Integer.valueOf(mask), null}, null, ValmeDexTaskSubmit.class, "6")) {
            return;
        }
        // Example: mask 8 replaces params with a new empty map, while mask 0 passes the caller's
        // params through. Other mask bits have no effect here.
        valmeDexTaskSubmit.requestGenerateWork(requestBody, submitCallback, aiVideo, (mask & 8) != 0 ? new HashMap<>() : params);
    }

    public static final class SubmitCompanion {
        public SubmitCompanion() {
        }

        public SubmitCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void requestGenerateWork(RequestBody requestBody, SubmitCallback submitCallback, boolean aiVideo, HashMap<String, Object> params) {
        // When PatchProxy handles "5", no dialog is shown and no request is sent.
        if (PatchProxy.isSupport(ValmeDexTaskSubmit.class) && PatchProxy.applyVoidFourRefs(requestBody, submitCallback, aiVideo, params, this, ValmeDexTaskSubmit.class, "5")) {
            return;
        }
        NavigationBarHelper helper = NavigationBarHelper.INSTANCE;
        String title = AppContext.string(2131847781);
        // This progress dialog is passed to both consumers, and whichever one handles the outcome
        // dismisses it.
        ProgressFragment progressFragment = helper.showCurrentProgressFragment(title);
        // The request is subscribed on Schedulers.io() and mapped through ResponseMapper, then
        // observeOn moves delivery to the main thread. Both consumers, and the callback they
        // invoke, therefore run there, and an exception thrown during mapping reaches
        // SubmitErrorConsumer.
        ValmeDexApiFactory.getService().submitTask(requestBody).subscribeOn(Schedulers.io()).map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitSuccessConsumer(progressFragment, submitCallback, requestBody, aiVideo), new SubmitErrorConsumer(progressFragment, this, params, submitCallback));
    }
}
