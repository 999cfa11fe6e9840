package app.bramevio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishActivity;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import json.JsonSerializer;

public final class PublishLaunchTask implements Runnable {
    public final Context context;
    public final ValmeDexWorkItem work;
    public final String workId;
    public final String creativeId;
    public final String publishLocalPath;

    public PublishLaunchTask(Context context, ValmeDexWorkItem valmeDexWorkItem, String str, String str2, String str3) {
        this.context = context;
        this.work = valmeDexWorkItem;
        this.workId = str;
        this.creativeId = str2;
        this.publishLocalPath = str3;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PublishLaunchTask.class, "1")) {
            return;
        }
        Intent intent = new Intent(this.context, ValmeDexPublishActivity.class);
        // An Application context has no activity task, so the new-task flag is added. Activity
        // contexts start the page in their own task.
        if (this.context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ValmeDexWorkItem valmeDexWorkItem = this.work;
        if (valmeDexWorkItem != null) {
            // The work item travels as JSON. When it is null, no extra is added.
            intent.putExtra("valmedex_work_data", JsonSerializer.instance.toJson(valmeDexWorkItem));
        }
        StringBuilder append = new StringBuilder().append("valmedex://publish?work_id=");
        String str = this.workId;
        if (str == null) {
            str = "";
        }
        StringBuilder append2 = append.append(Uri.encode(str)).append("&creative_id=");
        String str2 = this.creativeId;
        if (str2 == null) {
            str2 = "";
        }
        StringBuilder append3 = append2.append(Uri.encode(str2)).append("&publish_local_path=");
        String str3 = this.publishLocalPath;
        if (str3 == null) {
            str3 = "";
        }
        intent.setData(Uri.parse(append3.append(Uri.encode(str3)).toString()));
        this.context.startActivity(intent);
    }
}
