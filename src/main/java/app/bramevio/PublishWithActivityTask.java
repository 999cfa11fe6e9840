package app.bramevio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishActivity;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import json.JsonSerializer;

/**
 * Same as PublishLaunchTask, but it also carries an operations activity id and title in the
 * publish URI.
 */
public final class PublishWithActivityTask implements Runnable {
    public final Context context;
    public final ValmeDexWorkItem work;
    public final String workId;
    public final String activityId;
    public final String activityTitle;
    public final String creativeId;
    public final String publishLocalPath;

    public PublishWithActivityTask(Context context, ValmeDexWorkItem valmeDexWorkItem, String str, String str2, String str3, String str4, String str5) {
        this.context = context;
        this.work = valmeDexWorkItem;
        this.workId = str;
        this.activityId = str2;
        this.activityTitle = str3;
        this.creativeId = str4;
        this.publishLocalPath = str5;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PublishWithActivityTask.class, "1")) {
            return;
        }
        Intent intent = new Intent(this.context, ValmeDexPublishActivity.class);
        // Only an Application context gets the new-task flag, because it has no activity task to
        // start in.
        if (this.context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ValmeDexWorkItem valmeDexWorkItem = this.work;
        if (valmeDexWorkItem != null) {
            intent.putExtra("valmedex_work_data", JsonSerializer.instance.toJson(valmeDexWorkItem));
        }
        // Activity id and title are defaulted to empty before the URI is built, like the other
        // fields, so no key is ever dropped.
        String str = this.activityId;
        if (str == null) {
            str = "";
        }
        String str2 = this.activityTitle;
        if (str2 == null) {
            str2 = "";
        }
        StringBuilder append = new StringBuilder().append("valmedex://publish?work_id=");
        String str3 = this.workId;
        if (str3 == null) {
            str3 = "";
        }
        StringBuilder append2 = append.append(Uri.encode(str3)).append("&operations_activity_id=").append(Uri.encode(str)).append("&operations_activity_title=").append(Uri.encode(str2)).append("&creative_id=");
        String str4 = this.creativeId;
        if (str4 == null) {
            str4 = "";
        }
        StringBuilder append3 = append2.append(Uri.encode(str4)).append("&publish_local_path=");
        String str5 = this.publishLocalPath;
        if (str5 == null) {
            str5 = "";
        }
        intent.setData(Uri.parse(append3.append(Uri.encode(str5)).toString()));
        this.context.startActivity(intent);
    }
}
