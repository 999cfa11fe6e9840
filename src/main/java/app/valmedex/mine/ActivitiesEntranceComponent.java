/*
 * Shows the activities entrance item with a new mark. Its view model fetches the latest activity
 * release time into readTime, and ReadTimeObserver forwards each value to updateNewMarkVisibility.
 * The mark shows only when that time is later than the one stored in KeyValueStore under
 * readTimeKey. onBindModel also paints the name with a gradient and installs
 * ActivitiesClickListener, which stores the time as read.
 */
package app.valmedex.mine;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.valmedex.ValmeDexApiFactory;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import valmedex.model.TimeRecord;
import network.ResponseMapper;
import storage.KeyValueStore;
import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class ActivitiesEntranceComponent extends ValmeDexUiComponent {

    public TextView nameView;

    public ImageView logoView;

    public ImageView newMarkView;

    public View rootView2;

    /**
     * View model holding the fetched release time and the KeyValueStore key under which the last
     * read time is kept.
     */
    public static final class ActivitiesViewModel extends BaseViewModel {

        @NotNull
        public MutableLiveData<Long> readTime;

        @NotNull
        public String readTimeKey;

        @NotNull
        public final MutableLiveData<Long> getReadTime() {
            return this.readTime;
        }

        public ActivitiesViewModel() {
            if (PatchProxy.applyVoid(this, ActivitiesViewModel.class, "1")) {
                return;
            }
            this.readTimeKey = "read_time_key";
            this.readTime = new MutableLiveData<>();
        }

        /**
         * True when time is later than the stored read time. With nothing stored the default is 0,
         * so any positive time counts as new at first.
         */
        public final boolean isNewSince(long time) {
            Object applyLong = PatchProxy.applyLong(ActivitiesViewModel.class, "3", this, time);
            return applyLong != PatchProxyResult.class ? ((Boolean) applyLong).booleanValue() : time > KeyValueStore.INSTANCE.getLong(this.readTimeKey, 0L);
        }

        /**
         * Requests the latest release time, maps the response and delivers it on the main thread;
         * ErrorConsumer ignores failures, so readTime then keeps its last value.
         */
        public final void observeReadTime() {
            if (PatchProxy.applyVoid(this, ActivitiesViewModel.class, "2")) {
                return;
            }
            ValmeDexApiFactory.getService().getLatestActivityReleaseTime().map(new ResponseMapper()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o) {
                    TimeRecord timeRecord = (TimeRecord) o;
                    if (PatchProxy.applyVoidOneRefs(timeRecord, this, getClass(), "1")) {
                        return;
                    }
                    // A null record becomes 0, which with nothing stored is not new, so the mark
                    // stays hidden.
                    ActivitiesViewModel.this.getReadTime().setValue(Long.valueOf(timeRecord != null ? timeRecord.getTime() : 0L));
                }
            }, ErrorConsumer.instance);
        }
    }

    public ActivitiesEntranceComponent(@NotNull ActivitiesViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, ActivitiesEntranceComponent.class, "2")) {
            return;
        }
        super.onResume();
        // Re-enables the entry that ActivitiesClickListener disabled on click.
        getRootView().setEnabled(true);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ActivitiesEntranceComponent.class, "3")) {
            return;
        }
        // These views must be found here before onBindModel and updateNewMarkVisibility, which
        // both use them.
        this.rootView2 = findViewById(R.id.root_view);
        this.nameView = (TextView) findViewById(R.id.name_view);
        this.logoView = (ImageView) findViewById(R.id.logo_view);
        this.newMarkView = (ImageView) findViewById(R.id.new_mark_view);
    }

    public final void updateNewMarkVisibility(long time) {
        if (PatchProxy.applyVoidLong(ActivitiesEntranceComponent.class, "5", this, time)) {
            return;
        }
        this.newMarkView.setVisibility(((ActivitiesViewModel) getViewModel()).isNewSince(time) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        ActivitiesViewModel data = (ActivitiesViewModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(data, this, ActivitiesEntranceComponent.class, "1")) {
            return;
        }
        if (!PatchProxy.applyVoidOneRefs(data, this, ActivitiesEntranceComponent.class, "4")) {
            observe(data.getReadTime(), new ReadTimeObserver<>(this));
        }
        this.nameView.getPaint().setFakeBoldText(true);
        // The gradient runs from #ABBBCC to white over a box as wide as the measured text and as
        // tall as the text size; CLAMP keeps the end colours beyond that box.
        float measureText = this.nameView.getPaint().measureText(this.nameView.getText().toString());
        float textSize = this.nameView.getTextSize();
        this.nameView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, measureText, textSize, Color.parseColor("#ABBBCC"), Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP));
        this.nameView.invalidate();
        // The listener gets this bound view model, which it uses to store the read time.
        this.rootView2.setOnClickListener(new ActivitiesClickListener(this, data));
    }

    @Override
    public int getLayoutRes() {
        return com.velbeno.gifshow.valmedex.my.R.layout.layout_item_my_activities_entrance;
    }
}
