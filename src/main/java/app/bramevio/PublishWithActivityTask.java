package app.bramevio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishActivity;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import json.JsonSerializer;

public final class PublishWithActivityTask implements Runnable {
    public final Context context;
    public final ValmeDexWorkItem work;
    public final String workId;
    public final String activityId;
    public final String activityTitle;
    public final String creativeId;
    public final String publishLocalPath;

    public PublishWithActivityTask(Context context, ValmeDexWorkItem work, String workId, String activityId, String activityTitle, String creativeId, String publishLocalPath) {
        this.context = context;
        this.work = work;
        this.workId = workId;
        this.activityId = activityId;
        this.activityTitle = activityTitle;
        this.creativeId = creativeId;
        this.publishLocalPath = publishLocalPath;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PublishWithActivityTask.class, "1")) {
            return;
        }
        Intent intent = new Intent(this.context, ValmeDexPublishActivity.class);
        // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK, because
        // such a context has no task of its own.
        if (this.context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ValmeDexWorkItem valmeDexWorkItem = this.work;
        if (valmeDexWorkItem != null) {
            intent.putExtra("valmedex_work_data", JsonSerializer.instance.toJson(valmeDexWorkItem));
        }
        // Activity id and title are defaulted to "" up front, so the encode calls in the chain
        // below never get null.
        String activityId = this.activityId;
        if (activityId == null) {
            activityId = "";
        }
        String activityTitle = this.activityTitle;
        if (activityTitle == null) {
            activityTitle = "";
        }
        StringBuilder append = new StringBuilder().append("valmedex://publish?work_id=");
        String workId = this.workId;
        if (workId == null) {
            workId = "";
        }
        // Parameter order is work_id, operations_activity_id, operations_activity_title,
        // creative_id and publish_local_path. Example: the title "Art Week" is sent as Art%20Week.
        StringBuilder append2 = append.append(Uri.encode(workId)).append("&operations_activity_id=").append(Uri.encode(activityId)).append("&operations_activity_title=").append(Uri.encode(activityTitle)).append("&creative_id=");
        String creativeId = this.creativeId;
        if (creativeId == null) {
            creativeId = "";
        }
        StringBuilder append3 = append2.append(Uri.encode(creativeId)).append("&publish_local_path=");
        String publishLocalPath = this.publishLocalPath;
        if (publishLocalPath == null) {
            publishLocalPath = "";
        }
        intent.setData(Uri.parse(append3.append(Uri.encode(publishLocalPath)).toString()));
        this.context.startActivity(intent);
    }
}
