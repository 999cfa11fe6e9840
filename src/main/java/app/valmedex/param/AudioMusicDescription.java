/*
 * Shows a work item's audio and music prompts in two labelled rows under a shared title, and hides
 * everything when neither is set. setupViews must run before onBindModel: it looks up the five
 * views, and each view field read in onBindModel throws UninitializedPropertyAccessException while
 * it is still null. onBindModel reads the arguments named "audio_prompt" and "music_prompt" from
 * the model's task info and sets row and title visibility from them. It then hides the title for
 * the VIDEO_ADD_AUDIO2 task type, and last hides the root when both prompts are empty.
 * AudioMusicModel only carries the work item that is read.
 */
package app.valmedex.param;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.exception.AppContext;
import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.Iterator;

import valmedex.model.ValmeDexArgument;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexWorkAudioMusicDescription.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexWorkAudioMusicDescription.kt\ncom/velbeno/gifshow/valmedex/common/component/work/ValmeDexWorkAudioMusicDescription\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,91:1\n1#2:92\n*E\n")
public final class AudioMusicDescription extends ValmeDexUiComponent {

    /**
     * Each of the five view fields is null until setupViews assigns it from the inflated layout.
     */
    public LinearLayout mAudioPromptLayout;

    public TextView mAudioMusicTitle;

    public TextView mAudioPromptContent;

    public TextView mMusicPromptContext;

    public LinearLayout mMusicPromptLayout;

    /**
     * The same model object that is passed to the superclass constructor.
     */
    @NotNull
    public final AudioMusicModel model;

    @Override
    public int getLayoutRes() {
        return 2131559076;
    }

    @Override
    public void setupViews() {
        // The lookups run only when PatchProxy.applyVoid returns false; otherwise the views stay
        // unassigned and a later bind throws on its first view read.
        if (!PatchProxy.applyVoid(this, AudioMusicDescription.class, "2")) {
            this.mAudioMusicTitle = (TextView) findViewById(R.id.tv_audio_music_title);
            this.mAudioPromptContent = (TextView) findViewById(R.id.valmedex_tv_audio_prompt);
            this.mMusicPromptContext = (TextView) findViewById(R.id.valmedex_tv_music_prompt);
            this.mAudioPromptLayout = (LinearLayout) findViewById(R.id.valmedex_work_audio_description_layout);
            this.mMusicPromptLayout = (LinearLayout) findViewById(R.id.valmedex_work_music_description_layout);
        }
    }

    public AudioMusicDescription(@NotNull AudioMusicModel audioMusicModel) {
        super(audioMusicModel);
        Intrinsics.checkNotNullParameter(audioMusicModel, "model");
        this.model = audioMusicModel;
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        // The cast happens before the PatchProxy check, so a model of any other type throws
        // ClassCastException even when the body would be skipped.
        AudioMusicModel audioMusicModel = (AudioMusicModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(audioMusicModel, this, AudioMusicDescription.class, "1")) {
            Intrinsics.checkNotNullParameter(audioMusicModel, "data");
            String audioPrompt = null;
            String musicPrompt = null;
            String taskType = null;
            // Each prompt stays null unless task data, task info and an argument list all exist.
            // The loop stops at the first argument with the wanted name, so with duplicate names
            // only the first counts: if its value is null or empty the prompt stays null, even
            // when a later duplicate has text. Example: arguments ("audio_prompt", "rain") and
            // ("music_prompt", "") give audioPrompt "rain" and musicPrompt null.
            if (audioMusicModel.getTaskData() != null) {
                ValmeDexTaskInfo taskInfo = audioMusicModel.getTaskData().getTaskInfo();
                if (taskInfo != null) {
                    Iterable arguments = taskInfo.getArguments();
                    if (arguments != null) {
                        Iterator it = arguments.iterator();
                        Object found = null;
                        while (it.hasNext()) {
                            Object next = it.next();
                            // Intrinsics.areEqual is null-safe, so an argument whose name is null
                            // just fails to match; every element visited is cast to
                            // ValmeDexArgument.
                            if (Intrinsics.areEqual(((ValmeDexArgument) next).getName(), "audio_prompt")) {
                                found = next;
                                break;
                            }
                        }
                        ValmeDexArgument valmeDexArgument = (ValmeDexArgument) found;
                        if (valmeDexArgument != null) {
                            String value = valmeDexArgument.getValue();
                            if (value != null && value.length() > 0) {
                                audioPrompt = value;
                            }
                        }
                    }
                }
            }
            // Same search as above for "music_prompt"; the argument list is walked a second time
            // from its start.
            if (audioMusicModel.getTaskData() != null) {
                ValmeDexTaskInfo taskInfo2 = audioMusicModel.getTaskData().getTaskInfo();
                if (taskInfo2 != null) {
                    Iterable arguments2 = taskInfo2.getArguments();
                    if (arguments2 != null) {
                        Iterator it2 = arguments2.iterator();
                        Object found2 = null;
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            if (Intrinsics.areEqual(((ValmeDexArgument) next2).getName(), "music_prompt")) {
                                found2 = next2;
                                break;
                            }
                        }
                        ValmeDexArgument valmeDexArgument2 = (ValmeDexArgument) found2;
                        if (valmeDexArgument2 != null) {
                            String value2 = valmeDexArgument2.getValue();
                            if (value2 != null && value2.length() > 0) {
                                musicPrompt = value2;
                            }
                        }
                    }
                }
            }
            // The root is made visible first, so a GONE left by an earlier bind with no prompts is
            // undone before the rows are set.
            getRootView().setVisibility(View.VISIBLE);
            TextView audioContentView = this.mAudioPromptContent;
            if (audioContentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAudioPromptContent");
                audioContentView = null;
            }
            // The 24dp line height is converted to pixels and applied to both prompt text views on
            // every bind.
            audioContentView.setLineHeight(AppContext.dpToPx(24.0f));
            TextView musicContentView = this.mMusicPromptContext;
            if (musicContentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMusicPromptContext");
                musicContentView = null;
            }
            musicContentView.setLineHeight(AppContext.dpToPx(24.0f));
            // Starts true and is cleared only when both prompts are null or empty; it decides the
            // final root visibility.
            boolean hasPrompt = true;
            // The title is shown when either prompt is present; each layout is hidden when its own prompt is empty, so text from
            // an earlier bind is not shown.
            if (!(audioPrompt == null || audioPrompt.length() == 0)) {
                TextView titleView = this.mAudioMusicTitle;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudioMusicTitle");
                    titleView = null;
                }
                titleView.setVisibility(View.VISIBLE);
                LinearLayout audioLayout = this.mAudioPromptLayout;
                if (audioLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudioPromptLayout");
                    audioLayout = null;
                }
                audioLayout.setVisibility(View.VISIBLE);
                TextView audioTextView = this.mAudioPromptContent;
                if (audioTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudioPromptContent");
                    audioTextView = null;
                }
                audioTextView.setText(audioPrompt);
            } else {
                LinearLayout audioLayout = this.mAudioPromptLayout;
                if (audioLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudioPromptLayout");
                    audioLayout = null;
                }
                audioLayout.setVisibility(View.GONE);
            }
            if (!(musicPrompt == null || musicPrompt.length() == 0)) {
                TextView titleView = this.mAudioMusicTitle;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudioMusicTitle");
                    titleView = null;
                }
                titleView.setVisibility(View.VISIBLE);
                LinearLayout musicLayout = this.mMusicPromptLayout;
                if (musicLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMusicPromptLayout");
                    musicLayout = null;
                }
                musicLayout.setVisibility(View.VISIBLE);
                TextView musicTextView = this.mMusicPromptContext;
                if (musicTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMusicPromptContext");
                    musicTextView = null;
                }
                musicTextView.setText(musicPrompt);
            } else {
                LinearLayout musicLayout = this.mMusicPromptLayout;
                if (musicLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMusicPromptLayout");
                    musicLayout = null;
                }
                musicLayout.setVisibility(View.GONE);
            }
            // taskType stays null without task data or task info, and null never equals the enum
            // value, so in that case the title keeps the visibility set above.
            if (audioMusicModel.getTaskData() != null) {
                ValmeDexTaskInfo taskInfo3 = audioMusicModel.getTaskData().getTaskInfo();
                if (taskInfo3 != null) {
                    taskType = taskInfo3.getType();
                }
            }
            // This check runs after both rows, so it overrides any VISIBLE they set on the title;
            // the rows themselves keep what was set.
            if (Intrinsics.areEqual(taskType, ValmeDexTaskType.VIDEO_ADD_AUDIO2.getValue())) {
                TextView titleView = this.mAudioMusicTitle;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudioMusicTitle");
                    titleView = null;
                }
                titleView.setVisibility(View.GONE);
            }
            // When both prompts are null or empty the root is hidden last, so nothing of this
            // component shows, whatever the rows and title were set to.
            if ((audioPrompt == null || audioPrompt.length() == 0) && (musicPrompt == null || musicPrompt.length() == 0)) {
                hasPrompt = false;
            }
            if (!hasPrompt) {
                getRootView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Model holding the work item whose task info supplies the prompts and the task type; taskData
     * is public and nullable, and a null value leaves both prompts null, so the whole component is
     * hidden on bind.
     */
    public static final class AudioMusicModel extends BaseViewModel {
        @Nullable
        public ValmeDexWorkItem taskData;

        @Nullable
        public final ValmeDexWorkItem getTaskData() {
            return this.taskData;
        }
    }
}
