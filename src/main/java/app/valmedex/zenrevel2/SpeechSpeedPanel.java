/*
 * Builds and drives a text-to-speech panel. onBindModel wires lazily fetched views to listeners,
 * turns the model's speaker list into selectable timbre rows, derives emotion rows from the
 * selected timbre, and restores text and speed from a saved speaker request. onBindModel and
 * updateEmotions give the model and the matching adapter the same list instance, so the panel, its
 * two nested adapters and ZenreVelTtsModel share that state. The seek bar listener maps progress
 * to a speed string in the model and reports it. ZenreVelTtsModel fetches the speaker list when
 * constructed, and requestSynthesis posts the current choices as JSON and hands a finished result
 * to a coroutine.
 */
package app.valmedex.zenrevel2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.widget.FlexBoxLayoutManager;
import com.velbeno.retrofit.model.KwaiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import app.feed.ToastHelper;
import app.insets.ImageViewUtilsKt;
import app.json.JsonHelper;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.component.BaseViewModel;
import app.zenrevel.binding.ZenreVelAudioResource;
import app.exception.AppContext;
import app.selection.SelectableWrapper;
import inflater.ViewInflater;
import valmedex.model.Emotion;
import valmedex.model.ValmeDexTTSListResponseData;
import valmedex.model.ResultUnwrapper;
import valmedex.model.TtsData;
import valmedex.model.TtsParams;
import valmedex.model.ProfileResponse;
import valmedex.model.TtsSortKt;
import valmedex.model.Tts;

/**
 * Panel for the text-to-speech step: a timbre list, an emotion list, a speed seek bar and a text
 * field, all backed by ZenreVelTtsModel. Throughout, a PatchProxy call may return true or a value
 * other than PatchProxyResult.class. That result then replaces the code after it; the local body
 * runs only otherwise.
 */
@SourceDebugExtension("SMAP\nValmeDexZenreVelTTSPageComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexZenreVelTTSPageComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelTTSPageComponent\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 TextView.kt\nandroidx/core/widget/TextViewKt\n*L\n1#1,514:1\n1#2:515\n1557#3:516\n1628#3,3:517\n1557#3:534\n1628#3,3:535\n1863#3,2:538\n49#4:520\n71#4,10:521\n93#4,3:531\n*S KotlinDebug\n*F\n+ 1 ValmeDexZenreVelTTSPageComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelTTSPageComponent\n*L\n206#1:516\n206#1:517,3\n277#1:534\n277#1:535,3\n340#1:538,2\n242#1:520\n242#1:521,10\n242#1:531,3\n*E\n")
public final class SpeechSpeedPanel extends ValmeDexUiComponent {

    /**
     * Each Lazy runs its provider, which receives this panel, on the first getValue call and then
     * returns the cached result. So each view is resolved only when a getter or onBindModel first
     * touches it.
     */
    @NotNull
    public final Lazy timbreRecyclerView = LazyKt.lazy(new TimbreListViewProvider(this));

    @NotNull
    public final Lazy timbreAdapter = LazyKt.lazy(new ViewPagerAdapterProvider(this));

    @NotNull
    public final Lazy motionRecyclerView = LazyKt.lazy(new MotionListProvider(this));

    @NotNull
    public final Lazy motionAdapter = LazyKt.lazy(new AudioListProvider(this));

    @NotNull
    public final Lazy speedSeekBar = LazyKt.lazy(new SpeechSpeedBarProvider(this));

    @NotNull
    public final Lazy speedValueView = LazyKt.lazy(new SpeechSpeedTextProvider(this));

    @NotNull
    public final Lazy emotionTipView = LazyKt.lazy(new EmotionNotSupportedTextProvider(this));

    @NotNull
    public final Lazy actionIcon = LazyKt.lazy(new AllTimbreIconProvider(this));

    @NotNull
    public final Lazy actionLabel = LazyKt.lazy(new AllTimbreTextProvider(this));

    @NotNull
    public final Lazy previewButton = LazyKt.lazy(new TryTextProvider(this));

    @NotNull
    public final Lazy confirmButton = LazyKt.lazy(new UseButtonProvider(this));

    @NotNull
    public final Lazy contentEditText = LazyKt.lazy(new PromptEditTextProvider(this));

    /**
     * Turns seek bar progress into the model speed and the label text. fromUser is not checked, so
     * a setProgress call that changes the value also writes the speed and sends a
     * SPEECH_RATE_SETTING report with the full getReportParams map. The restore in onBindModel is
     * one such call.
     */
    @NotNull
    public final SeekBar.OnSeekBarChangeListener speedChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (PatchProxy.applyVoidObjectIntBoolean(getClass(), "1", this, bar, progress, fromUser)) {
                return;
            }
            // No getter exists for the speed label, so its lookup is inlined here, with its own
            // patch slot, before the Lazy fallback.
            Object patchedView = PatchProxy.apply(SpeechSpeedPanel.this, SpeechSpeedPanel.class, "18");
            TextView view = patchedView != PatchProxyResult.class
                    ? (TextView) patchedView
                    : (TextView) speedValueView.getValue();
            Object patchedText = PatchProxy.applyInt(SpeechSpeedPanel.class, "25", SpeechSpeedPanel.this, progress);
            String text;
            if (patchedText != PatchProxyResult.class) {
                text = (String) patchedText;
            } else {
                // progress 0..1 -> 0.8..0.9, 2 -> 1.0, 3..11 -> 1.1..1.9, 12 and above -> 2.0
                if (progress < 2) {
                    ((ZenreVelTtsModel) getViewModel()).setSpeed("0." + (progress + 8));
                } else if (progress == 2) {
                    ((ZenreVelTtsModel) getViewModel()).setSpeed("1.0");
                } else if (progress < 12) {
                    ((ZenreVelTtsModel) getViewModel()).setSpeed("1." + (progress - 2));
                } else {
                    ((ZenreVelTtsModel) getViewModel()).setSpeed("2.0");
                }
                // Worked example: progress 7 takes the third branch, 7 - 2 = 5, so it stores "1.5"
                // and shows "1.5x". Progress 0 stores "0.8" and shows "0.8x". The label is read
                // back from the model, so it shows what the model holds.
                text = ((ZenreVelTtsModel) getViewModel()).getSpeed() + "x";
            }
            view.setText(text);
            // The report is sent on each progress change, after the model has the new speed, so
            // its rate entry is the new value.
            reportElementClick("SPEECH_RATE_SETTING", getReportParams());
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    };

    /**
     * Emotion chips for the selected timbre; updateEmotions replaces the motions list wholesale
     * and then refreshes every row.
     */
    public final class MotionAdapter extends RecyclerView.Adapter {
        @NotNull
        public List<SelectableWrapper<Emotion>> motions;

        public MotionAdapter(@NotNull List<SelectableWrapper<Emotion>> list) {
            Intrinsics.checkNotNullParameter(list, "motionList");
            this.motions = list;
        }

        @Override
        public int getItemCount() {
            Object apply = PatchProxy.apply(this, MotionAdapter.class, "3");
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.motions.size();
        }

        @NotNull
        public final List<SelectableWrapper<Emotion>> getMotions() {
            return this.motions;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Every holder comes from onCreateViewHolder below, so the cast to ItemViewHolder
            // holds.
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            if (!PatchProxy.applyVoidObjectInt(MotionAdapter.class, "4", this, itemViewHolder, position)) {
                Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
                TextView captionView = (TextView) itemViewHolder.itemView.findViewById(R.id.tv_motion_caption);
                // Position indexes the current motions list, so the list must not be replaced
                // without notifyDataSetChanged, or positions can run past its end.
                SelectableWrapper<Emotion> selectableWrapper = this.motions.get(position);
                captionView.setText(selectableWrapper.getData().getName());
                // Disabled is checked before selected. A disabled wrapper is therefore drawn grey
                // with the unselected background even when its flag is set, and it is never
                // written to the model from here.
                if (!selectableWrapper.getData().getEnable()) {
                    captionView.setTextColor(Color.parseColor("#5E6266"));
                    captionView.setBackground(AppContext.getDrawable(2131232567));
                } else if (selectableWrapper.getSelected()) {
                    captionView.setBackground(AppContext.getDrawable(2131232568));
                    captionView.setTextColor(AppContext.getColor(2131102835));
                    // Binding a selected row also records it: the model's selected emotion becomes
                    // this row's emotion, and an EMOTION_SELECTION report is sent. The key is
                    // upper-cased in Locale.ROOT, so a key like happy is sent as HAPPY whatever
                    // the device locale. A refresh that rebinds the row repeats both steps.
                    SpeechSpeedPanel panel = SpeechSpeedPanel.this;
                    if (!PatchProxy.applyVoidOneRefs(selectableWrapper, panel, SpeechSpeedPanel.class, "6")) {
                        ((ZenreVelTtsModel) panel.getViewModel()).setSelectedEmotion(selectableWrapper.getData());
                        String emotionKey = selectableWrapper.getData().getKey().toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(emotionKey, "toUpperCase(...)");
                        panel.reportElementClick("EMOTION_SELECTION", MapsKt.mapOf(TuplesKt.to("emotion", emotionKey)));
                    }
                } else {
                    captionView.setBackground(AppContext.getDrawable(2131232567));
                    captionView.setTextColor(Color.parseColor("#B0B4B8"));
                }
                // The listener sits on the caption only, and it receives the wrapper, its position
                // and this adapter.
                captionView.setOnClickListener(new MotionItemClickListener(selectableWrapper, position, this));
            }
        }

        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
            // viewType is not used; every emotion row is inflated from one layout.
            Object applyObjectInt = PatchProxy.applyObjectInt(MotionAdapter.class, "2", this, viewGroup, viewType);
            if (applyObjectInt != PatchProxyResult.class) {
                return (ItemViewHolder) applyObjectInt;
            }
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View inflate = ViewInflater.inflate(viewGroup.getContext(), 2131559206);
            // checkNotNull throws if inflation returns null, so no holder is built around a
            // missing view.
            Intrinsics.checkNotNull(inflate);
            return new ItemViewHolder(inflate);
        }
    }

    /**
     * Horizontal strip of timbre cards; onBindModel replaces the timbres list and then calls
     * notifyDataSetChanged.
     */
    public final class TimbreAdapter extends RecyclerView.Adapter {
        @NotNull
        public List<SelectableWrapper<Tts>> timbres;

        public TimbreAdapter(@NotNull List<SelectableWrapper<Tts>> list) {
            Intrinsics.checkNotNullParameter(list, "timbreList");
            this.timbres = list;
        }

        @Override
        public int getItemCount() {
            Object apply = PatchProxy.apply(this, TimbreAdapter.class, "3");
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.timbres.size();
        }

        @NotNull
        public final List<SelectableWrapper<Tts>> getTimbres() {
            return this.timbres;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            if (!PatchProxy.applyVoidObjectInt(TimbreAdapter.class, "4", this, itemViewHolder, position)) {
                Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
                KwaiImageView imageView = (KwaiImageView) itemViewHolder.itemView.findViewById(R.id.kiv_timbre_image);
                TextView captionView = (TextView) itemViewHolder.itemView.findViewById(R.id.tv_timbre_caption);
                // The cover is toggled with GONE rather than INVISIBLE, so an unselected card lays
                // out as if the cover were absent.
                View selectedCover = itemViewHolder.itemView.findViewById(R.id.v_selected_cover);
                SelectableWrapper<Tts> selectableWrapper = this.timbres.get(position);
                Intrinsics.checkNotNull(imageView);
                ImageViewUtilsKt.loadImageSized$default(imageView, selectableWrapper.getData().getAvatarUrl(), 0, 0, 6, null);
                captionView.setText(selectableWrapper.getData().getName());
                // Only the cover overlay and the caption colour mark the selected timbre.
                if (selectableWrapper.getSelected()) {
                    selectedCover.setVisibility(View.VISIBLE);
                    captionView.setTextColor(AppContext.getColor(2131102835));
                } else {
                    selectedCover.setVisibility(View.GONE);
                    captionView.setTextColor(Color.parseColor("#B0B4B8"));
                }
                // Unlike the emotion chips, the whole card is clickable. Its listener gets this
                // panel as well as the wrapper, the position and the adapter.
                itemViewHolder.itemView.setOnClickListener(
                        new TimbreItemClickListener2(selectableWrapper, position, this, SpeechSpeedPanel.this));
            }
        }

        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
            Object applyObjectInt = PatchProxy.applyObjectInt(TimbreAdapter.class, "2", this, viewGroup, viewType);
            if (applyObjectInt != PatchProxyResult.class) {
                return (ItemViewHolder) applyObjectInt;
            }
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View inflate = ViewInflater.inflate(viewGroup.getContext(), 2131559207);
            Intrinsics.checkNotNull(inflate);
            return new ItemViewHolder(inflate);
        }
    }

    /**
     * Only ZenreVelTtsModel is accepted here; the casts to it throughout this class rely on that.
     */
    public SpeechSpeedPanel(@NotNull ZenreVelTtsModel zenreVelTtsModel) {
        super(zenreVelTtsModel);
        // The null check runs after super, so a null model has already reached the base
        // constructor before it fails here.
        Intrinsics.checkNotNullParameter(zenreVelTtsModel, "model");
    }

    /**
     * Like the getters that follow, this returns the cached Lazy view; the provider runs only on
     * the first unpatched call.
     */
    public final TextView getEmotionTipView() {
        Object apply = PatchProxy.apply(this, SpeechSpeedPanel.class, "19");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.emotionTipView.getValue();
    }

    public final EditText getContentEditText() {
        Object apply = PatchProxy.apply(this, SpeechSpeedPanel.class, "24");
        if (apply != PatchProxyResult.class) {
            return (EditText) apply;
        }
        return (EditText) this.contentEditText.getValue();
    }

    public final SeekBar getSpeedSeekBar() {
        Object apply = PatchProxy.apply(this, SpeechSpeedPanel.class, "17");
        if (apply != PatchProxyResult.class) {
            return (SeekBar) apply;
        }
        return (SeekBar) this.speedSeekBar.getValue();
    }

    public final TextView getPreviewButton() {
        Object apply = PatchProxy.apply(this, SpeechSpeedPanel.class, "22");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.previewButton.getValue();
    }

    public final TextView getConfirmButton() {
        Object apply = PatchProxy.apply(this, SpeechSpeedPanel.class, "23");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.confirmButton.getValue();
    }

    public final MotionAdapter getMotionAdapter() {
        Object apply = PatchProxy.apply(this, SpeechSpeedPanel.class, "16");
        if (apply != PatchProxyResult.class) {
            return (MotionAdapter) apply;
        }
        return (MotionAdapter) this.motionAdapter.getValue();
    }

    public final RecyclerView getMotionRecyclerView() {
        Object apply = PatchProxy.apply(this, SpeechSpeedPanel.class, "15");
        if (apply != PatchProxyResult.class) {
            return (RecyclerView) apply;
        }
        return (RecyclerView) this.motionRecyclerView.getValue();
    }

    public final RecyclerView getTimbreRecyclerView() {
        Object apply = PatchProxy.apply(this, SpeechSpeedPanel.class, "13");
        if (apply != PatchProxyResult.class) {
            return (RecyclerView) apply;
        }
        return (RecyclerView) this.timbreRecyclerView.getValue();
    }

    public final TimbreAdapter getTimbreAdapter() {
        Object apply = PatchProxy.apply(this, SpeechSpeedPanel.class, "14");
        if (apply != PatchProxyResult.class) {
            return (TimbreAdapter) apply;
        }
        return (TimbreAdapter) this.timbreAdapter.getValue();
    }

    /**
     * Builds the analytics parameters from the model at call time, so each report carries the
     * current timbre, speed, text and emotion.
     */
    public final Map<String, String> getReportParams() {
        Object apply = PatchProxy.apply(this, SpeechSpeedPanel.class, "27");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        Pair[] params = new Pair[5];
        Tts timbre = ((ZenreVelTtsModel) getViewModel()).getSelectedTimbre();
        // String.valueOf on a null name yields the text "null", so with no selected timbre the
        // voices entry is "null" rather than missing.
        params[0] = TuplesKt.to("voices", String.valueOf(timbre != null ? timbre.getName() : null));
        params[1] = TuplesKt.to("rate", ((ZenreVelTtsModel) getViewModel()).getSpeed());
        params[2] = TuplesKt.to("content", ((ZenreVelTtsModel) getViewModel()).getContent());
        Emotion emotion = ((ZenreVelTtsModel) getViewModel()).selectedEmotion;
        // The emotion entry uses the selected emotion's key, not its name, and becomes "null" in
        // the same way.
        params[3] = TuplesKt.to("emotion", String.valueOf(emotion != null ? emotion.getKey() : null));
        params[4] = TuplesKt.to("type", "TEXT_TO_SPEECH");
        // mapOf keeps the five pairs in insertion order.
        return kotlin.collections.MapsKt.mapOf(params);
    }

    /**
     * Sets the emotion tip's visibility, stores the list in the model, gives the adapter the same
     * list and redraws every chip.
     */
    public final void updateEmotions(List<SelectableWrapper<Emotion>> emotions) {
        if (PatchProxy.applyVoidOneRefs(emotions, this, SpeechSpeedPanel.class, "11")) {
            return;
        }
        // The isEmpty check runs first, so CollectionsKt.first is never called on an empty list.
        // INVISIBLE hides the tip but keeps its space in the layout.
        if (!emotions.isEmpty() && !kotlin.collections.CollectionsKt.first(emotions).getData().getEnable()) {
            getEmotionTipView().setVisibility(View.VISIBLE);
        } else {
            getEmotionTipView().setVisibility(View.INVISIBLE);
        }
        ZenreVelTtsModel model = (ZenreVelTtsModel) getViewModel();
        if (!PatchProxy.applyVoidOneRefs(emotions, model, ZenreVelTtsModel.class, "3")) {
            Intrinsics.checkNotNullParameter(emotions, "<set-?>");
            model.emotionList = emotions;
        }
        // The model and the adapter now hold the same list object, so a selection flag changed
        // through one is visible through the other.
        MotionAdapter adapter = getMotionAdapter();
        if (!PatchProxy.applyVoidOneRefs(emotions, adapter, MotionAdapter.class, "1")) {
            Intrinsics.checkNotNullParameter(emotions, "<set-?>");
            adapter.motions = emotions;
        }
        // notifyDataSetChanged makes the adapter rebind its chips, which re-runs the selected-row
        // write in MotionAdapter.onBindViewHolder.
        getMotionAdapter().notifyDataSetChanged();
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        ZenreVelTtsModel zenreVelTtsModel = (ZenreVelTtsModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(zenreVelTtsModel, this, SpeechSpeedPanel.class, "1")) {
            Intrinsics.checkNotNullParameter(zenreVelTtsModel, "data");
            // Content and speed are reset before anything else, so a bind without a saved speaker
            // starts from empty text at speed 1.0.
            zenreVelTtsModel.setContent("");
            zenreVelTtsModel.setSpeed("1.0");
            // progress stays 0 unless a saved speed is found and parses.
            int progress = 0;
            // First step: layout managers and adapters are attached before any data is assigned to
            // them below.
            if (!PatchProxy.applyVoid(this, SpeechSpeedPanel.class, "9")) {
                getMotionRecyclerView().setLayoutManager(new FlexBoxLayoutManager());
                RecyclerView timbreList = getTimbreRecyclerView();
                Context context = context();
                // Timbres scroll sideways while emotions wrap in a flex layout.
                timbreList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                getTimbreRecyclerView().setAdapter(getTimbreAdapter());
                getMotionRecyclerView().setAdapter(getMotionAdapter());
            }
            // Second step wires the listeners. The seek bar listener is attached before the saved
            // speed is restored, so that restore goes through it.
            if (!PatchProxy.applyVoid(this, SpeechSpeedPanel.class, "3")) {
                getSpeedSeekBar().setOnSeekBarChangeListener(this.speedChangeListener);
                // One action instance backs both the icon and the label, each wrapped in its own
                // FunctionClickListener, so both trigger the same call.
                SelectAllVoiceClickListener actionClick = new SelectAllVoiceClickListener(this);
                Object patchedIcon = PatchProxy.apply(this, SpeechSpeedPanel.class, "20");
                ((ImageView) (patchedIcon == PatchProxyResult.class ? this.actionIcon.getValue() : patchedIcon))
                        .setOnClickListener(new FunctionClickListener(actionClick));
                Object patchedLabel = PatchProxy.apply(this, SpeechSpeedPanel.class, "21");
                ((TextView) (patchedLabel == PatchProxyResult.class ? this.actionLabel.getValue() : patchedLabel))
                        .setOnClickListener(new FunctionClickListener(actionClick));
                getContentEditText().addTextChangedListener(new ScriptTextWatcher(this));
                getPreviewButton().setOnClickListener(new VoiceTryClickListener(this));
                getConfirmButton().setOnClickListener(new VoiceAddClickListener(this));
            }
            // Third step builds the timbre rows from the model's speaker list and restores any
            // saved selection.
            if (!PatchProxy.applyVoid(this, SpeechSpeedPanel.class, "2")) {
                ArrayList<SelectableWrapper<Tts>> timbreList = new ArrayList<>();
                // The speaker list is read once in this step; a list set on the model later does
                // not rebuild these rows from here.
                ValmeDexTTSListResponseData zenreVelInfo = ((ZenreVelTtsModel) getViewModel()).getZenreVelInfo();
                String text = null;
                List<Tts> ttsList;
                // With no speaker list yet, ttsList stays null: no rows are built, nothing is
                // selected and the emotion step below is skipped.
                if (zenreVelInfo != null) {
                    ttsList = zenreVelInfo.getTtsList();
                } else {
                    ttsList = null;
                }
                if (ttsList != null) {
                    for (Tts ttsSpeaker : ttsList) {
                        boolean selected;
                        // A saved speaker selects every timbre whose speakerId equals the saved
                        // request's speakerId; if there is no saved request, the id compared
                        // against is null. Example: rows A, B, C with B saved give false, true,
                        // false, and with no saved speaker they give true, false, false.
                        if (((ZenreVelTtsModel) getViewModel()).getSpeakerInfo() != null) {
                            String speakerId = ttsSpeaker.getSpeakerId();
                            ZenreVelAudioResource speakerInfo = ((ZenreVelTtsModel) getViewModel()).getSpeakerInfo();
                            TtsParams tts;
                            String selectedSpeakerId;
                            if (speakerInfo != null && (tts = speakerInfo.getTtsRequest()) != null) {
                                selectedSpeakerId = tts.getSpeakerId();
                            } else {
                                selectedSpeakerId = null;
                            }
                            selected = Intrinsics.areEqual(speakerId, selectedSpeakerId);
                        } else {
                            // without a saved speaker the first timbre is selected
                            selected = timbreList.size() == 0;
                        }
                        timbreList.add(new SelectableWrapper<>(ttsSpeaker, selected));
                    }
                }
                // The same ArrayList goes to the model and to the adapter, and then the adapter
                // redraws all rows.
                if (!PatchProxy.applyVoidOneRefs(timbreList, this, SpeechSpeedPanel.class, "10")) {
                    ZenreVelTtsModel model = (ZenreVelTtsModel) getViewModel();
                    if (!PatchProxy.applyVoidOneRefs(timbreList, model, ZenreVelTtsModel.class, "2")) {
                        Intrinsics.checkNotNullParameter(timbreList, "<set-?>");
                        model.timbreList = timbreList;
                    }
                    TimbreAdapter adapter = getTimbreAdapter();
                    if (!PatchProxy.applyVoidOneRefs(timbreList, adapter, TimbreAdapter.class, "1")) {
                        Intrinsics.checkNotNullParameter(timbreList, "<set-?>");
                        adapter.timbres = timbreList;
                    }
                    getTimbreAdapter().notifyDataSetChanged();
                }
                // The first selected row wins. If a saved speakerId matches none, no timbre is
                // selected here and the model's selectedTimbre is left unchanged.
                SelectableWrapper<Tts> selectableWrapper = null;
                for (SelectableWrapper<Tts> item : timbreList) {
                    if (item.getSelected()) {
                        selectableWrapper = item;
                        break;
                    }
                }
                if (selectableWrapper != null) {
                    ((ZenreVelTtsModel) getViewModel()).setSelectedTimbre(selectableWrapper.getData());
                    // Emotion rows come from the chosen timbre only. collectionSizeOrDefault sizes
                    // the list to the emotion count when the sorted result is a collection, and to
                    // 10 otherwise.
                    Iterable<Emotion> sortedEmotions = TtsSortKt.sortEnabledFirst(selectableWrapper.getData().getEmotions());
                    ArrayList<SelectableWrapper<Emotion>> emotionList =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedEmotions, 10));
                    for (Emotion emotion : sortedEmotions) {
                        boolean selected;
                        if (((ZenreVelTtsModel) getViewModel()).getSpeakerInfo() != null) {
                            String name = emotion.getKey();
                            ZenreVelAudioResource speakerInfo = ((ZenreVelTtsModel) getViewModel()).getSpeakerInfo();
                            TtsParams tts;
                            String savedEmotion;
                            if (speakerInfo != null && (tts = speakerInfo.getTtsRequest()) != null) {
                                savedEmotion = tts.getEmotion();
                            } else {
                                savedEmotion = null;
                            }
                            // A saved emotion is matched by its key here, against
                            // tts.getEmotion().
                            selected = Intrinsics.areEqual(name, savedEmotion);
                        } else {
                            // The default is the first emotion of the sorted list.
                            selected = emotionList.isEmpty();
                        }
                        emotionList.add(new SelectableWrapper<>(emotion, selected));
                    }
                    // updateEmotions runs before the selected emotion is stored, so the tip and
                    // chips reflect the new list first.
                    updateEmotions(emotionList);
                    // As with timbres, the first selected wrapper wins; if none matches, the model
                    // keeps its previous selected emotion.
                    SelectableWrapper<Emotion> selectedEmotion = null;
                    for (SelectableWrapper<Emotion> item : emotionList) {
                        if (item.getSelected()) {
                            selectedEmotion = item;
                            break;
                        }
                    }
                    if (selectedEmotion != null) {
                        ((ZenreVelTtsModel) getViewModel()).setSelectedEmotion(selectedEmotion.getData());
                    }
                }
                // Text and speed come back only when a saved speaker exists; otherwise the edit
                // text and seek bar are left as they are.
                if (((ZenreVelTtsModel) getViewModel()).getSpeakerInfo() != null) {
                    EditText editText = getContentEditText();
                    ZenreVelAudioResource speakerInfo = ((ZenreVelTtsModel) getViewModel()).getSpeakerInfo();
                    if (speakerInfo != null) {
                        TtsParams tts = speakerInfo.getTtsRequest();
                        if (tts != null) {
                            text = tts.getText();
                        }
                    }
                    // A missing request leaves text null, and setText(null) clears the field.
                    editText.setText(text);
                    SeekBar seekBar = getSpeedSeekBar();
                    ZenreVelAudioResource speakerInfo2 = ((ZenreVelTtsModel) getViewModel()).getSpeakerInfo();
                    if (speakerInfo2 != null) {
                        TtsParams tts = speakerInfo2.getTtsRequest();
                        if (tts != null) {
                            String speed = tts.getSpeed();
                            if (speed != null) {
                                // Example: saved speed "1.5" splits into 1 and 5, giving 1 * 10 +
                                // 5 - 8 = 7, which the seek bar maps back to "1.5". "0.8" gives 0
                                // and "2.0" gives 12. A value without a dot, such as "2", fails on
                                // parts.get(1), so progress stays 0.
                                Object patchedProgress = PatchProxy.applyOneRefs(speed, this, SpeechSpeedPanel.class, "26");
                                if (patchedProgress != PatchProxyResult.class) {
                                    progress = ((Number) patchedProgress).intValue();
                                } else {
                                    try {
                                        // "a.b" -> a * 10 + b - 8, the inverse of the seek bar mapping
                                        List<String> parts = StringsKt.split(speed, new String[]{"."}, false, 0);
                                        progress = Integer.parseInt(parts.get(0)) * 10
                                                + Integer.parseInt(parts.get(1)) - 8;
                                    } catch (Exception e) {
                                        // a malformed speed leaves the progress at 0
                                    }
                                }
                            }
                        }
                    }
                    // If this changes the bar's progress, speedChangeListener fires and stores the
                    // matching speed string in the model and the label.
                    seekBar.setProgress(progress);
                }
            }
            // The VoiceUiState observer is registered last, after the panel state is fully
            // restored.
            if (!PatchProxy.applyVoid(this, SpeechSpeedPanel.class, "4")) {
                ((ZenreVelTtsModel) getViewModel()).onInAction(this, VoiceUiState.class, new SpeakerSelectionLambda(this));
            }
        }
    }

    /**
     * Nothing is set up here; all wiring happens in onBindModel once a model is bound.
     */
    @Override
    public void setupViews() {
    }

    @Override
    public int getLayoutRes() {
        return 2131559051;
    }

    /**
     * Holds the state shared by the panel, both adapters' lists and the synthesis request. The
     * panel reads and writes it directly through its fields and setters.
     */
    public static final class ZenreVelTtsModel extends BaseViewModel {
        @Nullable
        public ValmeDexTTSListResponseData zenreVelInfo;
        @Nullable
        public Tts selectedTimbre;
        @Nullable
        public Emotion selectedEmotion;
        public long timestamp;
        /**
         * Longest audio, in ms, the page may add; the dialog sets it from its duration. Longer
         * synthesized audio asks for a cut (TtsAudioDurationCheck).
         */
        public long lastUpdate;
        @Nullable
        public ZenreVelAudioResource speakerInfo;
        @NotNull
        public ArrayList<SelectableWrapper<Tts>> timbreList;
        @NotNull
        public List<SelectableWrapper<Emotion>> emotionList;
        @NotNull
        public String content;
        @NotNull
        public String speed;

        @Nullable
        public final ZenreVelAudioResource getSpeakerInfo() {
            return this.speakerInfo;
        }

        @NotNull
        public final String getSpeed() {
            return this.speed;
        }

        @NotNull
        public final String getContent() {
            return this.content;
        }

        @Nullable
        public final ValmeDexTTSListResponseData getZenreVelInfo() {
            return this.zenreVelInfo;
        }

        @Nullable
        public final Tts getSelectedTimbre() {
            return this.selectedTimbre;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Fetching the speaker list starts on construction. Results are observed on the main
         * thread, so StateResultConsumer runs there.
         */
        public ZenreVelTtsModel() {
            if (PatchProxy.applyVoid(this, ZenreVelTtsModel.class, "1")) {
                return;
            }
            // These defaults match the values onBindModel resets to, so content and speed are the
            // same before and after a bind without saved data.
            this.timbreList = new ArrayList<>();
            this.emotionList = new ArrayList<>();
            this.content = "";
            this.speed = "1.0";
            registerIntentType(AudioAction.class);
            if (!PatchProxy.applyVoid(this, ZenreVelTtsModel.class, "8")) {
                // The fetch subscription is registered with addDisposable, as the synthesis
                // requests are.
                addDisposable(ValmeDexApiFactory.getService().getZenreVelTtsList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StateResultConsumer(this)));
            }
        }

        public final void setSpeaker(@Nullable ZenreVelAudioResource zenreVelAudioResource) {
            this.speakerInfo = zenreVelAudioResource;
        }

        public final void setSelectedEmotion(@Nullable Emotion emotion) {
            this.selectedEmotion = emotion;
        }

        public final void setSelectedTimbre(@Nullable Tts ttsSpeaker) {
            this.selectedTimbre = ttsSpeaker;
        }

        /**
         * Accepts any string. In this class it receives only "1.0" from onBindModel and the mapped
         * values from the seek bar listener.
         */
        public final void setSpeed(@NotNull String speed) {
            if (!PatchProxy.applyVoidOneRefs(speed, this, ZenreVelTtsModel.class, "5")) {
                Intrinsics.checkNotNullParameter(speed, "<set-?>");
                this.speed = speed;
            }
        }

        public final void setContent(@NotNull String content) {
            if (!PatchProxy.applyVoidOneRefs(content, this, ZenreVelTtsModel.class, "4")) {
                Intrinsics.checkNotNullParameter(content, "<set-?>");
                this.content = content;
            }
        }

        /**
         * Sends the current text, speaker, speed and emotion for synthesis. The loading dialog is
         * shown first, and the error and completion callbacks hide it. Nothing is sent and no
         * dialog is shown when no timbre is selected.
         */
        public final void requestSynthesis(final boolean confirm) {
            if (!PatchProxy.applyVoidBoolean(ZenreVelTtsModel.class, "6", this, confirm)) {
                // The timbre is copied into a final local, so the callbacks and the result block
                // use the timbre chosen at send time even if the selection changes while the
                // request runs.
                final Tts ttsSpeaker = this.selectedTimbre;
                if (ttsSpeaker != null) {
                    dispatchIntent(new AudioAction.DialogShowLoadingOutAction(AppContext.getString(2131831567)));
                    String speakerId = ttsSpeaker.getSpeakerId();
                    final TtsParams ttsParams = new TtsParams();
                    // Text, speed and emotion are read from the model fields at this moment; later
                    // edits do not change this request.
                    ttsParams.setText(this.content);
                    ttsParams.setSpeakerId(speakerId);
                    ttsParams.setSpeed(this.speed);
                    Emotion emotion = this.selectedEmotion;
                    // With no selected emotion, null is passed as the key to the timbre's
                    // compatibility lookup.
                    ttsParams.setEmotion(ttsSpeaker.compatibleEmotionKeyOrEmpty(emotion != null ? emotion.getKey() : null));
                    Object patchedRequest = PatchProxy.applyOneRefs(ttsParams, null, ZenreVelTtsModel.class, "3");
                    Observable request;
                    if (patchedRequest != PatchProxyResult.class) {
                        request = (Observable) patchedRequest;
                    } else {
                        Intrinsics.checkNotNullParameter(ttsParams, "request");
                        // The request body is the Gson JSON of ttsParams, sent with the
                        // application/json media type.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonHelper.GSON.toJson(ttsParams));
                        // map applies ResultUnwrapper.instance to each emitted response, and the
                        // consumer below receives its output as a ProfileResponse.
                        request = ValmeDexApiFactory.getService().submitZenreVelTts(body).map(ResultUnwrapper.instance);
                        Intrinsics.checkNotNullExpressionValue(request, "map(...)");
                    }
                    // Work runs on the io scheduler and callbacks on the main thread, so the toast
                    // and intents below run on the UI thread.
                    Disposable disposable = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Consumer<ProfileResponse>() {
                                @Override
                                public void accept(ProfileResponse response) {
                                    if (!PatchProxy.applyVoidOneRefs(response, this, getClass(), "1")) {
                                        TtsData data = response.getData();
                                        // status 99 marks a finished synthesis
                                        if (data == null || data.getStatus() != 99) {
                                            // A missing data object or any other status shows a
                                            // failure toast on the current activity and launches
                                            // nothing.
                                            Toast.makeText(GifshowActivity.getCurrentActivity(), AppContext.getString(2131832049), Toast.LENGTH_SHORT).show();
                                        } else {
                                            kotlinx.coroutines.CoroutineScope scope = ZenreVelTtsModel.this.getScope();
                                            // With no coroutine scope, a finished response is not
                                            // handed on.
                                            if (scope != null) {
                                                // The result block receives the response, the
                                                // confirm flag, and the params and timbre captured
                                                // at send time.
                                                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SynthesisResultBlock(
                                                        response, confirm, ZenreVelTtsModel.this, ttsParams, ttsSpeaker, null));
                                            }
                                        }
                                    }
                                }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    if (!PatchProxy.applyVoidOneRefs(throwable, this, getClass(), "1")) {
                                        // Only exceptions of this API type carry mErrorMessage and
                                        // get an error toast. Any other failure shows nothing but
                                        // still dispatches the no-op intent.
                                        if (throwable instanceof KwaiException) {
                                            ToastHelper toastHelper = ToastHelper.INSTANCE;
                                            String mErrorMessage = ((KwaiException) throwable).mErrorMessage;
                                            // checkNotNullExpressionValue throws if the exception
                                            // has no message, before any toast is shown.
                                            Intrinsics.checkNotNullExpressionValue(mErrorMessage, "mErrorMessage");
                                            toastHelper.showErrorToast(mErrorMessage);
                                        }
                                        ZenreVelTtsModel.this.dispatchIntent(AudioAction.NoopAction.instance);
                                    }
                                }
                            }, new Action() {
                                @Override
                                public final void run() {
                                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                                        return;
                                    }
                                    // Completion dispatches the same no-op intent as the error
                                    // path.
                                    ZenreVelTtsModel.this.dispatchIntent(AudioAction.NoopAction.instance);
                                }
                            });
                    Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                    // The subscription is kept with the model's disposables, like the list fetch
                    // in the constructor.
                    addDisposable(disposable);
                }
            }
        }
    }
}
