/*
 * A clickable frame that inflates its own content and, when tapped, opens the home activity and
 * posts an event pointing it at the create sub-page of the MY page. It is made visible only when
 * ValmeDexWorkFlags reports enabled at construction and GONE otherwise; this class does not read
 * the flag again.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexMainPageEvent;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexWorkFlags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmedexSpringShareAssetsEntryLayout extends FrameLayout {

    public static final class EntryClickListener implements View.OnClickListener {
        public final Context context;

        public EntryClickListener(Context context) {
            this.context = context;
        }

        @Override
        public final void onClick(View v) {
            if (PatchProxy.applyVoidOneRefs(v, this, EntryClickListener.class, "1")) {
                return;
            }
            // The PatchProxy check is keyed on ValmeDexPageJumper with the context, false and the
            // page type, so a patch there can replace the whole jump.
            ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
            ValmeDexMyPageEvent.PageType type = ValmeDexMyPageEvent.PageType.CREATE_PAGE;
            if (!PatchProxy.applyVoidObjectBooleanObject(ValmeDexPageJumper.class, "26", jumper, this.context, false, type)) {
                Intent intent = new Intent(this.context, ValmeDexHomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // With these flags an existing home activity on the back stack is brought forward,
                // with the activities above it finished, rather than a second copy started.
                this.context.startActivity(intent);
                // After startActivity, a MY main page event wrapping a my-page event with
                // CREATE_PAGE and needRefresh false is posted on RxBus.
                ValmeDexMyPageEvent myPageEvent = new ValmeDexMyPageEvent();
                myPageEvent.setPageType(type);
                myPageEvent.setNeedRefresh(false);
                ValmeDexMainPageEvent mainPageEvent = new ValmeDexMainPageEvent(ValmeDexMainPageEvent.PageType.MY);
                mainPageEvent.setSubPageEvent(myPageEvent);
                RxBus.INSTANCE.post(mainPageEvent);
            }
        }
    }

    public ValmedexSpringShareAssetsEntryLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated layout as a child of this frame.
        inflate(context, 2131559037, this);
        setOnClickListener(new EntryClickListener(context));
        setVisibility(ValmeDexWorkFlags.INSTANCE.isEnabled() ? View.VISIBLE : View.GONE);
    }
}
