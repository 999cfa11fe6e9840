/*
 * Drives a bottom-anchored audio source dialog with two pages, a SpeechSpeedPanel and a
 * ZenreVelDubPageComponent, held in a ViewPager2 with swiping off whose page follows the tab
 * header. ZenreVelAudioDialogModel owns the child models for the header, SpeechSpeedPanel,
 * voiceover, timbre list and audioPlayerModel. It receives AudioActions from them and turns some
 * into ZenreVelAction intents for the host. bindModel attaches child components, and onBindModel
 * seeds page state from the selected media and wires the pager. onDestroy resets the voiceover
 * model, deletes extracted audio files and detaches the root view.
 */
package app.valmedex.zenrevel2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAction;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.exception.AppContext;
import app.valmedex.audio.ValmeDexAudioExtractor;
import app.valmedex.audio.ShortSoundPlayer;
import app.valmedex.dialog.ValmeDexCompatDialog;
import app.valmedex.dialog.ValmeDexDialogState;
import app.zenrevel.binding.ZenreVelAudioResource;
import app.player5.VideoPlayer;
import app.context.AppContextHolder;
import dialogresult.DialogResult;
import valmedex.model.ValmeDexTTSListResponseData;
import observable.ObservableValue;

@SourceDebugExtension("SMAP\nValmeDexZenreVelAudioMediaSourceDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexZenreVelAudioMediaSourceDialog.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelAudioMediaSourceDialog\n+ 2 ValmeDexCompatDialog.kt\ncom/velbeno/gifshow/valmedex/base/dialog/ValmeDexCompatDialog$Companion\n*L\n1#1,266:1\n32#2,9:267\n*S KotlinDebug\n*F\n+ 1 ValmeDexZenreVelAudioMediaSourceDialog.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelAudioMediaSourceDialog\n*L\n197#1:267,9\n*E\n")
public final class ZenreVelAudioMediaSourceDialog extends ValmeDexUiComponent {
   /**
    * Both views are resolved lazily on the first getter call, so the lookup happens only when a
    * getter first needs them; the providers receive this component.
    */
   @NotNull
   public final Lazy headerLayout$delegate;
   @NotNull
   public final Lazy viewPager$delegate;

   public ZenreVelAudioMediaSourceDialog(@NotNull ZenreVelAudioDialogModel model) {
      super(model);
      Intrinsics.checkNotNullParameter(model, "model");
      this.viewPager$delegate = LazyKt.lazy(new ViewPagerProvider(this));
      this.headerLayout$delegate = LazyKt.lazy(new LinearLayoutProvider(this));
   }

   /**
    * Returns the header layout from PatchProxy when it answers, otherwise from the lazy delegate,
    * which builds the value once and reuses it afterwards.
    */
   public final LinearLayout getHeaderLayout() {
      Object proxyResult = PatchProxy.apply(this, ZenreVelAudioMediaSourceDialog.class, "2");
      LinearLayout layout;
      if (proxyResult != PatchProxyResult.class) {
         layout = (LinearLayout)proxyResult;
      } else {
         layout = (LinearLayout)this.headerLayout$delegate.getValue();
      }

      return layout;
   }

   /**
    * Same pattern as getHeaderLayout, for the pager. CurrentItemListener and onBindModel reach the
    * pager only through this getter.
    */
   public final ViewPager2 getViewPager() {
      Object proxyResult = PatchProxy.apply(this, ZenreVelAudioMediaSourceDialog.class, "1");
      ViewPager2 pager;
      if (proxyResult != PatchProxyResult.class) {
         pager = (ViewPager2)proxyResult;
      } else {
         pager = (ViewPager2)this.viewPager$delegate.getValue();
      }

      return pager;
   }

   /**
    * Adds the tab header and the timbre selector as child components into their layout stubs.
    * Then, when an activity is present, it hides audioPlayerModel and registers
    * DialogCreateFunction to answer its DialogResult out actions, tied to the activity's
    * lifecycle.
    */
   @Override
   public void bindModel(FenmeRexModel model) {
      ZenreVelAudioDialogModel data = (ZenreVelAudioDialogModel)model;
      if (!PatchProxy.applyVoidOneRefs(data, this, ZenreVelAudioMediaSourceDialog.class, "4")) {
         Intrinsics.checkNotNullParameter(data, "data");
         super.bindModel(data);
         this.addChildComponent(new TabLayoutComponent(data.getHeaderModel()), R.id.stub_lip_sync_audio_source_dialog_header);
         this.addChildComponent(new SelectAllTimbreComponent(((ZenreVelAudioDialogModel)this.getViewModel()).getTimbreModel()), R.id.stub_select_all_timbre);
         androidx.fragment.app.FragmentActivity activity = this.getActivity();
         // Without an activity, audioPlayerModel gets no out-action handler here and keeps
         // whatever visibility it had.
         if (activity != null) {
            ValmeDexCompatDialog.Companion companion = ValmeDexCompatDialog.Companion;
            DialogButtonsComponent.Model audioPlayerModel = ((ZenreVelAudioDialogModel)this.getViewModel()).audioPlayerModel;
            audioPlayerModel.setVisible(false);
            Lifecycle lifecycle = activity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
            audioPlayerModel.onOutActionWithLifecycle(lifecycle, DialogResult.class, new DialogCreateFunction(DialogButtonsComponent.class, audioPlayerModel, activity));
         }

      }
   }

   @Override
   public int getLayoutRes() {
      return 2131558915;
   }

   /**
    * Teardown order: the superclass runs first, then the shared ShortSoundPlayer is stopped and
    * released. Next the voiceover model is reset: loading off, no selected video, dub player
    * paused and rewound to 0, audio player paused. Then every file in the audio_extract directory
    * is deleted, and finally the root view is removed from its parent.
    */
   @Override
   public void onDestroy() {
      if (!PatchProxy.applyVoid(this, ZenreVelAudioMediaSourceDialog.class, "5")) {
         super.onDestroy();
         ShortSoundPlayer.INSTANCE.stopAndRelease();
         ZenreVelDubPageComponent.ViewModel2 voiceoverModel = ((ZenreVelAudioDialogModel)this.getViewModel()).getVoiceoverModel();
         Objects.requireNonNull(voiceoverModel);
         if (!PatchProxy.applyVoid(voiceoverModel, ZenreVelDubPageComponent.ViewModel2.class, "2")) {
            voiceoverModel.getLoadingState().setValue(Boolean.FALSE);
            voiceoverModel.setSelectedVideo(null);
            voiceoverModel.getDubPlayer().pause();
            VideoPlayer.seekTo$default(voiceoverModel.getDubPlayer(), 0L, false, 2, null);
            voiceoverModel.getAudioPlayer().pause();
            ValmeDexAudioExtractor extractor = ValmeDexAudioExtractor.INSTANCE;
            Application application = AppContextHolder.getAppContext();
            Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
            Objects.requireNonNull(extractor);
            if (!PatchProxy.applyVoidOneRefs(application, extractor, ValmeDexAudioExtractor.class, "5")) {
               Intrinsics.checkNotNullParameter(application, "context");
               // Delete the audio files extracted for this dialog
               File dir = extractor.getOrCreateDir(application, "audio_extract");
               // listFiles returns null when the path is not a directory or cannot be read, and
               // then nothing is deleted. Each delete result is ignored, and File.delete leaves a
               // non-empty subdirectory in place.
               if (dir.exists()) {
                  File[] files = dir.listFiles();
                  if (files != null) {
                     Iterator iterator = ArrayIteratorKt.iterator(files);

                     File file;
                     while(iterator.hasNext()) {
                        file = (File)iterator.next();
                        file.delete();
                     }
                  }
               }
            }
         }

         // The root view is detached only when its parent is a ViewGroup; with no parent or any
         // other ViewParent it stays as it is.
         ViewParent parent = this.getRootView().getParent();
         if (parent != null) {
            ViewGroup parentGroup;
            if (parent instanceof ViewGroup) {
               parentGroup = (ViewGroup)parent;
            } else {
               parentGroup = null;
            }

            if (parentGroup != null) {
               parentGroup.removeView(this.getRootView());
            }
         }
      }
   }

   @Override
   public void setupViews() {
   }

   /**
    * Seeds the pages from the selected media before wiring the pager. Media with a Tts becomes
    * SpeechSpeedPanel's speaker and clears the voiceover video. Any other media becomes the
    * voiceover's selected video with voiceover loading on and no speaker. Null media changes
    * neither model.
    */
   @Override
   public void onBindModel(FenmeRexModel model) {
      ZenreVelAudioDialogModel data = (ZenreVelAudioDialogModel)model;
      if (!PatchProxy.applyVoidOneRefs(data, this, ZenreVelAudioMediaSourceDialog.class, "3")) {
         Intrinsics.checkNotNullParameter(data, "data");
         ZenreVelAudioResource selectedMedia = data.getSelectedMedia();
         if (selectedMedia != null) {
            if (selectedMedia.getTts() != null) {
               data.getSourceModel().setSpeaker(data.getSelectedMedia());
               data.getVoiceoverModel().setSelectedVideo(null);
            } else {
               data.getVoiceoverModel().setSelectedVideo(data.getSelectedMedia());
               data.getVoiceoverModel().getLoadingState().setValue(Boolean.TRUE);
               data.getSourceModel().setSpeaker(null);
            }
         }

         // Clearing first keeps the header at exactly two titles even when the model is bound
         // again. Tab index i goes to pager page i through CurrentItemListener, so the title order
         // must follow the pager order.
         data.getHeaderModel().getTabTitles().clear();
         data.getHeaderModel().getTabTitles().add(AppContext.getString(2131831563));
         data.getHeaderModel().getTabTitles().add(AppContext.getString(2131846892));
         data.getHeaderModel().tabSelectListener = new CurrentItemListener<>(this);
         // The dialog-level loading flag starts off on every bind; the observer registered below
         // then follows later changes.
         data.getLoadingState().setValue(Boolean.FALSE);
         this.getViewPager().setAdapter(new ViewPagerAdapter());
         // Swiping is off, so users move between pages through the tab header instead.
         this.getViewPager().setUserInputEnabled(false);
         this.getViewPager().registerOnPageChangeCallback(new PageChangeCallback(this));
         this.observe(((ZenreVelAudioDialogModel)this.getViewModel()).getLoadingState(), new BooleanVisibilityObserver<>(this));
         // Both pages take the model's duration as their limit: SpeechSpeedPanel's model stores it
         // in lastUpdate, and the voiceover model stores it as its maximum length in milliseconds.
         data.getSourceModel().lastUpdate = ((ZenreVelAudioDialogModel)this.getViewModel()).getDuration();
         data.getVoiceoverModel().setMaxDurationMillis(((ZenreVelAudioDialogModel)this.getViewModel()).getDuration());
         ZenreVelAudioResource media = data.getSelectedMedia();
         // The delayed post is made only for non-null, non-TTS media, the case that set the
         // voiceover video above. It runs 100 ms later.
         if (media != null && media.getTts() == null) {
            this.getViewPager().postDelayed(new ScrollToPageRunnable(this), 100L);
         }
      }
   }

   public static final class ZenreVelAudioDialogModel extends ValmeDexDialogState {
      /**
       * Set by handleAction to the voice of the latest selected VoiceSelectedAction; a deselection
       * leaves it unchanged.
       */
      @Nullable
      public ValmeDexTTSListResponseData extractedAudio;
      @Nullable
      public ZenreVelAudioResource selectedMedia;
      @NotNull
      public DialogButtonsComponent.Model audioPlayerModel;
      /**
       * The length limit that onBindModel copies into both page models.
       */
      public long duration;
      @NotNull
      public TabLayoutComponent.TabLayoutModel headerModel;
      /**
       * The dialog-level loading flag, separate from the voiceover model's own loading state.
       * onBindModel clears it and observes it with BooleanVisibilityObserver.
       */
      @NotNull
      public ObservableValue<Boolean> loadingState;
      @NotNull
      public SelectAllTimbreComponent.SelectAllTimbreModel timbreModel;
      @NotNull
      public SpeechSpeedPanel.ZenreVelTtsModel sourceModel;
      @NotNull
      public ZenreVelDubPageComponent.ViewModel2 voiceoverModel;

      /**
       * Children are added first so the action handlers below can attach to them. Registering
       * ZenreVelAction lets this model dispatch those intents outward.
       */
      public ZenreVelAudioDialogModel() {
         if (!PatchProxy.applyVoid(this, ZenreVelAudioDialogModel.class, "1")) {
            this.headerModel = this.addChild(new TabLayoutComponent.TabLayoutModel());
            this.sourceModel = this.addChild(new SpeechSpeedPanel.ZenreVelTtsModel());
            this.voiceoverModel = this.addChild(new ZenreVelDubPageComponent.ViewModel2());
            this.timbreModel = this.addChild(new SelectAllTimbreComponent.SelectAllTimbreModel());
            this.audioPlayerModel = this.addChild(new DialogButtonsComponent.Model());
            this.loadingState = new ObservableValue<>(Boolean.FALSE);
            // The soft keyboard does not resize the dialog, and the dialog sits at the bottom.
            // handleAction reapplies this soft input mode to the activity window after each
            // action.
            this.getConfig().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            this.getConfig().setGravity(Gravity.BOTTOM);
            if (!PatchProxy.applyVoid(this, ZenreVelAudioDialogModel.class, "2")) {
               this.sourceModel.onAction(AudioAction.class, new PromptChangeHandler(this));
               this.timbreModel.onAction(AudioAction.class, new ItemEventForwarder(this));
               this.audioPlayerModel.onAction(AudioAction.class, new ItemEventForwarderAlt(this));
               this.voiceoverModel.onAction(AudioAction.class, new ItemSelectedListener(this));
            }

            this.registerIntentType(ZenreVelAction.class);
         }

      }

      @NotNull
      public final TabLayoutComponent.TabLayoutModel getHeaderModel() {
         return this.headerModel;
      }

      @NotNull
      public final ObservableValue<Boolean> getLoadingState() {
         return this.loadingState;
      }

      @NotNull
      public final SelectAllTimbreComponent.SelectAllTimbreModel getTimbreModel() {
         return this.timbreModel;
      }

      @Nullable
      public final ZenreVelAudioResource getSelectedMedia() {
         return this.selectedMedia;
      }

      public final long getDuration() {
         return this.duration;
      }

      @NotNull
      public final SpeechSpeedPanel.ZenreVelTtsModel getSourceModel() {
         return this.sourceModel;
      }

      @NotNull
      public final ZenreVelDubPageComponent.ViewModel2 getVoiceoverModel() {
         return this.voiceoverModel;
      }

      /**
       * Picks a branch by the action's type. A VoiceSelectedAction toggles loading and, when
       * selected, stores the voice and passes a SelectedVoice to the timbre model. A
       * TimbreSelectedAction passes a TimbreOnly to SpeechSpeedPanel's model and clears loading.
       * The no-op, show-loading and add-dub actions become ZenreVelAction intents, and add-dub
       * also hides the dialog. A too-long action loads audioPlayerModel and shows it.
       */
      public final void handleAction(AudioAction action) {
         if (!PatchProxy.applyVoidOneRefs(action, this, ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel.class, "3")) {
            if (action instanceof AudioAction.VoiceSelectedAction) {
               AudioAction.VoiceSelectedAction voiceAction = (AudioAction.VoiceSelectedAction)action;
               if (voiceAction.selected) {
                  this.loadingState.setValue(true);
                  this.extractedAudio = voiceAction.voice;
                  FenmeRexModel timbreModel = this.timbreModel;
                  Objects.requireNonNull(voiceAction);
                  // Builds the SelectedVoice from the action's voice, selected flag and timbre,
                  // unless PatchProxy supplies one.
                  Object proxyResult = PatchProxy.apply(voiceAction, AudioAction.VoiceSelectedAction.class, "1");
                  VoiceUiState.SelectedVoice selectedVoice;
                  if (proxyResult != PatchProxyResult.class) {
                     selectedVoice = (VoiceUiState.SelectedVoice)proxyResult;
                  } else {
                     selectedVoice = new VoiceUiState.SelectedVoice(voiceAction.voice, voiceAction.selected, voiceAction.timbre);
                  }

                  timbreModel.dispatchLifecycleIntent(selectedVoice);
               } else {
                  this.loadingState.setValue(false);
               }
            } else if (action instanceof AudioAction.TimbreSelectedAction) {
               this.sourceModel.dispatchLifecycleIntent(new VoiceUiState.TimbreOnly(((AudioAction.TimbreSelectedAction)action).timbre));
               this.loadingState.setValue(false);
            } else if (Intrinsics.areEqual(action, AudioAction.NoopAction.instance)) {
               this.dispatchIntent(ZenreVelAction.LoadedOutAction.INSTANCE);
            } else if (action instanceof AudioAction.DialogShowLoadingOutAction) {
               this.dispatchIntent(new ZenreVelAction.ShowLoadingOutAction(((AudioAction.DialogShowLoadingOutAction)action).text));
            } else if (action instanceof AudioAction.DialogAddDubOutAction) {
               this.setVisible(false);
               this.dispatchIntent(new ZenreVelAction.UseDubOutAction(((AudioAction.DialogAddDubOutAction)action).resource));
            } else {
               // Any action type not matched above throws NoWhenBranchMatchedException, and the
               // soft input step below is then skipped.
               if (!(action instanceof AudioAction.AudioTooLongNeedCutAction)) {
                  throw new NoWhenBranchMatchedException();
               }

               DialogButtonsComponent.Model playerModel = this.audioPlayerModel;
               AudioAction.AudioTooLongNeedCutAction cutAction = (AudioAction.AudioTooLongNeedCutAction)action;
               // audioPlayerModel receives the resource and the length to cut before it is made
               // visible.
               playerModel.item = cutAction.resource;
               playerModel.timestamp = cutAction.needCutDuration;
               playerModel.setVisible(true);
            }

            // After every handled action, the activity window's soft input mode is set again from
            // the config, which the constructor set to SOFT_INPUT_ADJUST_NOTHING. Nothing happens
            // when there is no activity or window.
            if (!PatchProxy.applyVoid(this, ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel.class, "4")) {
               Activity activity = this.getActivity();
               if (activity != null) {
                  Window window = activity.getWindow();
                  if (window != null) {
                     window.setSoftInputMode(this.getConfig().getSoftInputMode());
                  }
               }
            }

         }
      }
   }

   /**
    * Uses the component's root view as the page, so createView must have run first, because
    * RecyclerView.ViewHolder rejects a null item view. Data observation starts as soon as the
    * holder is built.
    */
   public static final class PageViewHolder extends RecyclerView.ViewHolder {
      public PageViewHolder(@NotNull ValmeDexUiComponent<?> component) {
         super(component.getRootView());
         Intrinsics.checkNotNullParameter(component, "component");
         component.observeData();
      }
   }

   /**
    * Serves the two fixed pages. Position 0 gets view type 1 and a SpeechSpeedPanel, and position
    * 1 gets type 2 and a ZenreVelDubPageComponent; each page is built on the matching child of the
    * dialog model.
    */
   @SourceDebugExtension("SMAP\nValmeDexZenreVelAudioMediaSourceDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexZenreVelAudioMediaSourceDialog.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelAudioMediaSourceDialog$ViewPager2Adapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,266:1\n1#2:267\n*E\n")
   public final class ViewPagerAdapter extends RecyclerView.Adapter<PageViewHolder> {
      public final int pageTypeSource = 1;
      public final int pageTypeVoiceover = 2;

      @Override
      public int getItemCount() {
         return 2;
      }

      /**
       * Pages need no per-position binding: each holder's component receives its model when it is
       * created.
       */
      @Override
      public void onBindViewHolder(@NotNull PageViewHolder holder, int position) {
         if (!PatchProxy.applyVoidObjectInt(ViewPagerAdapter.class, "3", this, holder, position)) {
            Intrinsics.checkNotNullParameter(holder, "holder");
         }
      }

      @Override
      public int getItemViewType(int position) {
         Object proxyResult = PatchProxy.applyInt(ViewPagerAdapter.class, "2", this, position);
         int viewType;
         if (proxyResult != PatchProxyResult.class) {
            viewType = ((Number)proxyResult).intValue();
         } else {
            switch(position) {
            case 0:
               viewType = this.pageTypeSource;
               break;
            case 1:
               viewType = this.pageTypeVoiceover;
               break;
            // Positions past 1 map to type 0, which onCreateViewHolder would treat as a voiceover
            // page, but getItemCount never produces such positions.
            default:
               viewType = 0;
            }
         }

         return viewType;
      }

      @NotNull
      @Override
      public PageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
         Object proxyResult = PatchProxy.applyObjectInt(ViewPagerAdapter.class, "1", this, parent, viewType);
         PageViewHolder holder;
         if (proxyResult != PatchProxyResult.class) {
            holder = (PageViewHolder)proxyResult;
         } else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Only type 1 builds SpeechSpeedPanel; every other type, 2 included, builds the
            // voiceover page. Both share the dialog's page and, when present, its lifecycle owner,
            // and both create their views with the parent's context before being wrapped.
            if (viewType == this.pageTypeSource) {
               SpeechSpeedPanel ttsPage = new SpeechSpeedPanel(((ZenreVelAudioDialogModel)ZenreVelAudioMediaSourceDialog.this.getViewModel()).getSourceModel());
               ttsPage.setPage(ZenreVelAudioMediaSourceDialog.this.getPage());
               LifecycleOwner owner = ZenreVelAudioMediaSourceDialog.this.getLifecycleOwner();
               if (owner != null) {
                  ttsPage.setLifecycleOwner(owner);
               }

               Context context = parent.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               ttsPage.createView(context, parent);
               holder = new PageViewHolder(ttsPage);
            } else {
               ZenreVelDubPageComponent dubPage = new ZenreVelDubPageComponent(((ZenreVelAudioDialogModel)ZenreVelAudioMediaSourceDialog.this.getViewModel()).getVoiceoverModel());
               dubPage.setPage(ZenreVelAudioMediaSourceDialog.this.getPage());
               LifecycleOwner owner = ZenreVelAudioMediaSourceDialog.this.getLifecycleOwner();
               if (owner != null) {
                  dubPage.setLifecycleOwner(owner);
               }

               Context context = parent.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               dubPage.createView(context, parent);
               holder = new PageViewHolder(dubPage);
            }
         }

         return holder;
      }
   }
}
