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

    public PublishLaunchTask(Context context, ValmeDexWorkItem work, String workId, String creativeId, String publishLocalPath) {
        this.context = context;
        this.work = work;
        this.workId = workId;
        this.creativeId = creativeId;
        this.publishLocalPath = publishLocalPath;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PublishLaunchTask.class, "1")) {
            return;
        }
        Intent intent = new Intent(this.context, ValmeDexPublishActivity.class);
        // An Application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK. Activity contexts keep the default flags.
        if (this.context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ValmeDexWorkItem valmeDexWorkItem = this.work;
        if (valmeDexWorkItem != null) {
            intent.putExtra("valmedex_work_data", JsonSerializer.instance.toJson(valmeDexWorkItem));
        }
        StringBuilder append = new StringBuilder().append("valmedex://publish?work_id=");
        String workId = this.workId;
        if (workId == null) {
            workId = "";
        }
        StringBuilder append2 = append.append(Uri.encode(workId)).append("&creative_id=");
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
