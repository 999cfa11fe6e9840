/*
 * Builds the bottom action bar of a work's detail page. The model carries the work and an event
 * action. setupViews looks up the bar's views, and onBindModel decides which buttons show, which
 * are dimmed and which click listener each gets. Each bind first hides the buttons and resets
 * their alpha. It then takes running and failed state and several task-type flags from the work,
 * and reveals the buttons that fit an image, video or audio work. setupViews must run before any
 * bind, because reading a button field that is still null throws an uninitialized-property
 * exception. onResume requests member info and rebinds when the request succeeds.
 */
package com.velbeno.gifshow.valmedex.detail.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import valmedex.detail.actions.EditAgainClickListener;
import valmedex.detail.actions.EditOvertimeClickListener;
import valmedex.detail.actions.GenerateAgainClickListener;
import valmedex.detail.actions.GenerateVideoClickListener;
import valmedex.detail.actions.MoreEditClickListener;
import valmedex.detail.actions.NoopClickListener;
import valmedex.detail.actions.PartialRedrawClickListener;

import api.KLingApi;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.EmptyComponentModel;

import app.bramevio.ValmeDexUserCenter;
import app.valmedex.home.ValmeDexWorkDownloader;
import app.valmedex.home.TicketInfoActionConsumer;
import app.valmedex.home.TicketInfoErrorLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.valmedex.model.GenerationTaskItem;
import app.valmedex.model.TaskInfo;
import app.valmedex.model.TaskItem;
import app.valmedex.model.VideoInfo;
import app.valmedex.model.WorkItem;

import preferences.FeaturePreferences;

import network.ResponseMapper;

import schedulers.SchedulerProvider;

import app.support.AppContext;

import version.ModelVersionChecker;

/**
 * Detail页底部操作条
 */
public final class DalriNorBottomBarMy extends ValmeDexUiComponent {
  /**
   * Data for one bind; work may be null, and every read of it in onBindModel is null-guarded, so a
   * missing work simply leaves the buttons hidden.
   */
  public static final class BottomBarModel extends EmptyComponentModel {
    public GenerationTaskItem work;
    public FenmeRexModel.Action<EditEvent> events;

    public final GenerationTaskItem getWork() {
      return this.work;
    }

    public final FenmeRexModel.Action<EditEvent> getEvents() {
      return this.events;
    }
  }

  /**
   * Each constant's value equals its declaration position, from 0 for EDIT_AGAIN to 7 for
   * PARTIAL_REDRAW, so adding a constant in the middle would break that match unless values are
   * renumbered.
   */
  public enum EditEvent {
    EDIT_AGAIN(0),
    GENERATE_AGAIN(1),
    OVERTIME(2),
    GENERATE_VIDEO(3),
    GENERATE_WITH_IMAGE(4),
    MORE_EDIT(5),
    EXTEND_IMAGE(6),
    PARTIAL_REDRAW(7);

    public final int value;

    public final int getValue() {
      return value;
    }

    private EditEvent(int value) {
      this.value = value;
    }
  }

  /**
   * View references stay null until setupViews fills them from the layout; onBindModel relies on
   * that having happened.
   */
  public TextView generateText;
  public ImageView generateVideoIcon;
  public View editAgainButton;
  public View partialRedrawButton;
  public View createAgainButton;
  public View overTimeButton;
  public View generateVideoButton;
  public TextView overtimeText;
  public ImageView overtimeIcon;
  public View moreEditButton;
  public TextView overtimeVipExperienceCount;
  public ImageView overtimeVipTag;

  public DalriNorBottomBarMy(DalriNorBottomBarMy.BottomBarModel model) {
    super(model);
  }

  @Override
  public int getLayoutRes() {
    // setupViews finds its children by id inside this layout, so every id it looks up must exist
    // in the layout returned here.
    return 2131558727;
  }

  @Override
  public void setupViews() {
    // Only looks up views; visibility, alpha and listeners are all set later by onBindModel, so a
    // freshly set-up bar shows whatever the layout declares until the first bind.
    this.editAgainButton = this.findView(R.id.valmedex_btn_edit_again);
    this.createAgainButton = this.findView(R.id.valmedex_btn_generate_again);
    this.moreEditButton = this.findView(R.id.valmedex_btn_more_edit);
    this.generateVideoButton = this.findView(R.id.valmedex_btn_generate_video);
    this.overTimeButton = this.findView(R.id.valmedex_btn_overtime);
    this.overtimeText = (TextView) this.findView(R.id.valmedex_detail_overtime_text);
    this.overtimeIcon = (ImageView) this.findView(R.id.valmedex_detail_overtime_icon);
    this.generateVideoIcon = (ImageView) this.findView(R.id.valmedex_btn_generate_video_icon);
    this.generateText = (TextView) this.findView(R.id.valmedex_btn_generate_text);
    this.overtimeVipExperienceCount = (TextView) this.findView(R.id.valmedex_detail_overtime_vip_experience_count);
    this.overtimeVipTag = (ImageView) this.findView(R.id.valmedex_detail_overtime_vip_tag);
    this.partialRedrawButton = this.findView(R.id.valmedex_btn_partial_redraw);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The callback is wrapped in TicketInfoActionConsumer for the subscription below; if the fetch
    // errors, RxJava routes it to TicketInfoErrorLogger instead, the callback never runs, and the
    // bar keeps what the last bind showed.
    Runnable callback = new Runnable() {
      @Override
      public final void run() {
        DalriNorBottomBarMy.this.bind();
      }
    };
    // Refresh member info in the background, then rebind the bar
    KLingApi.get().fetchMemberInfo().subscribeOn(SchedulerProvider.background())
        .map(new ResponseMapper<>())
        .subscribe(new TicketInfoActionConsumer(callback), TicketInfoErrorLogger.INSTANCE);
  }

  @Override
  public void onBindModel(FenmeRexModel data) {
    // The component must be bound with a BottomBarModel; any other model type fails here with a
    // ClassCastException.
    DalriNorBottomBarMy.BottomBarModel model = (DalriNorBottomBarMy.BottomBarModel) data;

    View button;
    View view;
    boolean enabled;

    // Reset step: every action button starts hidden, and overtime and generate-again also get full
    // alpha, so nothing from a previous bind of a different work survives into this one.
    button = this.editAgainButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnEditAgain");
    }
    button.setVisibility(View.GONE);

    button = this.overTimeButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnOverTime");
    }
    button.setVisibility(View.GONE);
    button.setAlpha(1.0F);

    button = this.createAgainButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnCreateAgain");
    }
    button.setVisibility(View.GONE);
    button.setAlpha(1.0F);

    button = this.generateVideoButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnGenerateVideoWithImage");
    }
    button.setVisibility(View.GONE);

    button = this.moreEditButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnMoreEdit");
    }
    button.setVisibility(View.GONE);
    view = this.partialRedrawButton;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnPartialRedraw");
    }
    view.setVisibility(View.GONE);
    // Both VIP hints start hidden; only the video branch below may reveal one of them.
    view = (View) this.overtimeVipExperienceCount;
    view.setVisibility(View.GONE);
    view = (View) this.overtimeVipTag;
    view.setVisibility(View.GONE);
    // Held in Ref holders so that the very same objects can be passed to the overtime click
    // listener at the end of the bind.
    Ref.BooleanRef isRunning = new Ref.BooleanRef();
    GenerationTaskItem work = model.getWork();
    TaskItem taskItem = work != null ? work.getTask() : null;
    // Task-level state is the fallback, with false when the work or its task is missing.
    isRunning.element = taskItem != null ? taskItem.isRunning() : false;
    Ref.BooleanRef isFailed = new Ref.BooleanRef();
    work = model.getWork();
    taskItem = work != null ? work.getTask() : null;
    isFailed.element = taskItem != null ? taskItem.isFailed() : false;
    work = model.getWork();
    if (work != null) {
      // When the work has a current work item, its status replaces the task-level status; for
      // example, a task still marked running whose current item has finished yields isRunning
      // false.
      WorkItem workItem = work.curWork();
      if (workItem != null) {
        isRunning.element = workItem.isRunningStatus();
        isFailed.element = workItem.isFailureStatus();
      }
    }

    work = model.getWork();
    taskItem = work != null ? work.getTask() : null;
    TaskInfo info = taskItem != null ? taskItem.getTaskInfo() : null;
    // False when there is no task info; when true, edit-again is dimmed to half alpha just below.
    boolean isZenreVel = info != null ? info.isZenreVel() : false;
    work = model.getWork();
    if (work != null) {
      taskItem = work.getTask();
      if (taskItem != null) {
        info = taskItem.getTaskInfo();
        if (info != null) {
          info.isLoraWork();
        }
      }
    }

    button = this.editAgainButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnEditAgain");
    }
    // edit-again gets its alpha here and generate-video gets it from setButtonEnabled, so all four
    // main buttons start each bind from a known alpha before the flag checks can only lower it.
    button.setAlpha(isZenreVel ? 0.5F : 1.0F);
    button = this.generateVideoButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnGenerateVideoWithImage");
    }
    view = (View) button;
    // Generate-video is enabled only when the work is neither running nor failed; with both false,
    // enabled is true.
    if (!isFailed.element && !isRunning.element) {
      enabled = true;
    } else {
      enabled = false;
    }

    this.setButtonEnabled(view, enabled);
    work = model.getWork();
    taskItem = work != null ? work.getTask() : null;
    TaskInfo task = taskItem != null ? taskItem.getTaskInfo() : null;
    // Kept for the more-edit decision near the end of the bind.
    ValmeDexWorkDownloader workDownloader = ValmeDexWorkDownloader.INSTANCE;
    boolean isExtendTask = false;
    boolean isExtendEnable = false;
    boolean isVideoOvertimeTask = false;
    boolean isImageTask = false;
    if (task != null) {
      String type = task.getType();
      // Because && binds tighter than ||, the feature-flag check applies only to
      // MULTI_MODAL_VIDEO_EDIT; every other listed type sets isExtendTask on its own.
      boolean isRedirect =
          Intrinsics.areEqual(type, ValmeDexTaskType.EXTENT_VIDEO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO_HQ.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO_HQ.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.AI_EFFECT.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_AUDIO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.VIDEO_ADD_AUDIO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMAGE_EDIT_EXTEND.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMAGE_EDIT_PARTIAL_REDRAW.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.MOTION_CONTROL_IMG2VIDEO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_MODAL_VIDEO_EDIT.getValue()) && ValmeDexUserCenter.INSTANCE.isFeatureEnabled("effect_multi_modal_video_edit");
      isExtendTask = isRedirect;
    }

    if (task != null) {
      String type = task.getType();
      // Differs from isExtendTask: IMG_2_IMG counts only when the task is not an AI effect, and
      // image extend or partial redraw are detected through the task's own checks rather than
      // their type strings.
      boolean isRedirect =
          Intrinsics.areEqual(type, ValmeDexTaskType.EXTENT_VIDEO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO_HQ.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO_HQ.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue()) ||
              (Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue()) && !task.isAIEffect()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.AI_EFFECT.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_AUDIO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.VIDEO_ADD_AUDIO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.MOTION_CONTROL_IMG2VIDEO.getValue()) ||
              (Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_MODAL_VIDEO_EDIT.getValue()) && ValmeDexUserCenter.INSTANCE.isFeatureEnabled("effect_multi_modal_video_edit")) ||
              task.isExtendImage() ||
              task.isPartialRedraw();
      isExtendEnable = isRedirect;
    }

    if (task != null) {
      boolean firstBranchIsTrue;
      String type = task.getType();
      // Only the five video generation types can qualify, and then only if the task's model
      // version is supported; a TXT_2_IMG task gives false without consulting the checker.
      boolean isRedirect =
          Intrinsics.areEqual(type, ValmeDexTaskType.EXTENT_VIDEO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO_HQ.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO_HQ.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO.getValue());
      if (!isRedirect) {
          firstBranchIsTrue = false;
      } else {
          boolean supported = ModelVersionChecker.INSTANCE.isSupported(task.modelVersion());
          firstBranchIsTrue = supported;
      }

      isVideoOvertimeTask = firstBranchIsTrue;
    }

    ValmeDexUserCenter userCenter = ValmeDexUserCenter.INSTANCE;
    // Read once and used later only for the overtime VIP hint of a video work.
    int vipExperienceCount = userCenter.getVipExperienceExtendCount();

    if (task != null) {
      String type = task.getType();
      // Image-producing tasks; for other tasks generate-video is dimmed to half alpha, and the
      // flag is also handed to its click listener.
      boolean isRedirect =
          Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue()) ||
              Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue()) ||
              task.isExtendImage() ||
              task.isPartialRedraw();
      isImageTask = isRedirect;
    }

    ModelVersionChecker versionChecker = ModelVersionChecker.INSTANCE;
    boolean isOvertimeDisabled;
    // When the version checker is enabled, overtime is judged from the current work item;
    // otherwise it falls back to the task-level isVideoOvertimeTask result.
    if (versionChecker.isEnabled()) {
      // Overtime is offered only for a finished, short, plain video made by a supported model
      boolean canOvertime = false;
      work = model.getWork();
      if (work != null) {
        WorkItem currentWork = work.curWork();
        if (currentWork != null) {
          TaskInfo currentInfo = currentWork.getTaskInfo();
          String currentType = currentInfo != null ? currentInfo.getType() : null;
          ValmeDexTaskType zenreVelType = ValmeDexTaskType.VIDEO_LIP_SYNC;
          if (!Intrinsics.areEqual(currentType, zenreVelType.getValue())) {
            VideoInfo resource = currentWork.getResource();
            // A missing resource counts as duration 0 and passes; for example, 120000 passes while
            // 180000 or more fails, and lip-sync works are excluded before this check.
            long duration = resource != null ? resource.getDuration() : 0L;
            if (duration < 180000L && !currentWork.isRunningStatus()
                && !currentWork.isFailureStatus() && currentWork.isVideo()
                && !currentWork.isAiEffect() && !currentWork.isMotionControl()) {
              TaskInfo versionInfo = currentWork.getTaskInfo();
              // A missing task info passes a null model version to the checker, and its answer
              // decides the result.
              canOvertime = versionChecker.isSupported(versionInfo != null ? versionInfo.modelVersion() : null);
            }
          }
        }
      }

      // Without a current work item canOvertime stays false, so overtime is treated as disabled.
      isOvertimeDisabled = !canOvertime;
    } else {
      isOvertimeDisabled = !isVideoOvertimeTask;
    }

    // These checks only lower alpha to 0.5; nothing after the reset raises it again, so a button
    // dimmed for one reason stays dimmed.
    if (!isExtendTask) {
      button = this.editAgainButton;
      if (button == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBtnEditAgain");
      }
      button.setAlpha(0.5F);
    }

    if (!isExtendEnable) {
      button = this.createAgainButton;
      if (button == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBtnCreateAgain");
      }
      button.setAlpha(0.5F);
    }

    if (isOvertimeDisabled) {
      button = this.overTimeButton;
      if (button == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBtnOverTime");
      }
      button.setAlpha(0.5F);
    }

    if (!isImageTask) {
      button = this.generateVideoButton;
      if (button == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBtnGenerateVideoWithImage");
      }
      button.setAlpha(0.5F);
    }

    work = model.getWork();
    // Image work: show edit-again, generate-again and generate-video; overtime stays hidden from
    // the reset.
    if (work != null ? work.isImageType() : false) {
      button = this.editAgainButton;
      if (button == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBtnEditAgain");
      }
      button.setVisibility(View.VISIBLE);
      button = this.createAgainButton;
      if (button == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBtnCreateAgain");
      }
      button.setVisibility(View.VISIBLE);
      button = this.generateVideoButton;
      if (button == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBtnGenerateVideoWithImage");
      }
      button.setVisibility(View.VISIBLE);
      // Partial redraw shows only for a finished, non-failed work with a logged-in user whose
      // per-user preference flag is set; the key is the flag name with the user id appended, and a
      // missing flag reads as false.
      if (isFailed.element || isRunning.element || !QCurrentUser.me().isLogined() ||
          !FeaturePreferences.INSTANCE.getBoolean("effect_mmu_img2img_aiweb_v15_inpainting" +
              QCurrentUser.me().getId(), false)) {
        view = this.partialRedrawButton;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBtnPartialRedraw");
        }

        view.setVisibility(View.GONE);
      } else {
        view = this.partialRedrawButton;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBtnPartialRedraw");
        }

        view.setVisibility(View.VISIBLE);
      }
    } else {
      work = model.getWork();
      // Video work: show edit-again, overtime and generate-again; partial redraw and
      // generate-video stay hidden.
      if (work != null ? work.isVideoType() : false) {
        view = this.partialRedrawButton;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBtnPartialRedraw");
        }

        view.setVisibility(View.GONE);
        button = this.editAgainButton;
        if (button == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBtnEditAgain");
        }

        button.setVisibility(View.VISIBLE);
        button = this.overTimeButton;
        if (button == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBtnOverTime");
        }

        button.setVisibility(View.VISIBLE);
        button = this.createAgainButton;
        if (button == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBtnCreateAgain");
        }

        button.setVisibility(View.VISIBLE);
        // The experience count replaces the VIP tag only when the user has remaining experience
        // uses, isVipNotFrozen is false and the task qualifies for video overtime; otherwise the
        // tag is shown.
        if (vipExperienceCount > 0 && !userCenter.isVipNotFrozen() && isVideoOvertimeTask) {
          view = (View) this.overtimeVipExperienceCount;
          view.setVisibility(View.VISIBLE);
          view = (View) this.overtimeVipTag;
          view.setVisibility(View.GONE);
          TextView countText = this.overtimeVipExperienceCount;
          if (countText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOvertimeVipExperienceCount");
          }

          // A plural string chosen by the count, with the count also passed as its format
          // argument, so a count of 1 and a count of 3 can use different wording.
          countText.setText((CharSequence) AppContext.getResources2()
              .getQuantityString(2131689475, vipExperienceCount, vipExperienceCount));
        } else {
          view = (View) this.overtimeVipTag;
          view.setVisibility(View.VISIBLE);
        }

        // Audio tasks shown as video hide overtime together with both VIP hints, undoing what the
        // branch above just revealed.
        boolean isAudioTask = task != null &&
          (Intrinsics.areEqual(task.getType(), ValmeDexTaskType.TXT_2_AUDIO.getValue()) ||
              Intrinsics.areEqual(task.getType(), ValmeDexTaskType.VIDEO_ADD_AUDIO.getValue()));
        if (isAudioTask) {
          button = this.overTimeButton;
          if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnOverTime");
          }

          button.setVisibility(View.GONE);
          view = (View) this.overtimeVipTag;
          view.setVisibility(View.GONE);
          view = (View) this.overtimeVipExperienceCount;
          view.setVisibility(View.GONE);
        }
      } else {
        work = model.getWork();
        // Audio work: only edit-again and generate-again become visible; a work of no known type
        // keeps every button hidden.
        if (work != null ? work.isAudioType() : false) {
          view = this.partialRedrawButton;
          if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnPartialRedraw");
          }

          view.setVisibility(View.GONE);
          button = this.editAgainButton;
          if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnEditAgain");
          }

          button.setVisibility(View.VISIBLE);
          button = this.createAgainButton;
          if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnCreateAgain");
          }

          button.setVisibility(View.VISIBLE);
        }
      }
    }

    button = this.editAgainButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnEditAgain");
    }

    // Each listener captures the flags as they are at this bind, so a later change in task state
    // reaches the listeners only through another bind.
    button.setOnClickListener((View.OnClickListener) (new EditAgainClickListener(isExtendTask,
        this, model)));
    view = this.partialRedrawButton;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnPartialRedraw");
    }
    view.setOnClickListener((View.OnClickListener) new PartialRedrawClickListener(model));
    // GENERATE AGAIN
    button = this.createAgainButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnCreateAgain");
    }

    button.setOnClickListener((View.OnClickListener) (new GenerateAgainClickListener(isExtendEnable,
        this, model)));
    // GENERATE VIDEO
    button = this.generateVideoButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnGenerateVideoWithImage");
    }

    button.setOnClickListener((View.OnClickListener) (new GenerateVideoClickListener(isImageTask,
        this, model)));
    // OVERTIME
    button = this.overTimeButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBtnOverTime");
    }

    // Gets the Ref holders rather than plain booleans, so it shares the exact running and failed
    // objects computed above.
    button.setOnClickListener((View.OnClickListener) (new EditOvertimeClickListener(isOvertimeDisabled,
        model, this, isRunning, isFailed)));
    work = model.getWork();
    taskItem = work != null ? work.getTask() : null;
    // Unlike the earlier status, a missing work or task defaults to running and failed, so
    // more-edit stays disabled unless a current work item says otherwise.
    boolean workRunning = taskItem != null ? taskItem.isRunning() : true;
    taskItem = work != null ? work.getTask() : null;
    boolean workFailed = taskItem != null ? taskItem.isFailed() : true;
    if (work != null) {
      WorkItem wItem = work.curWork();
      if (wItem != null) {
        workRunning = wItem.isRunningStatus();
        workFailed = wItem.isFailureStatus();
      }
    }

    taskItem = work != null ? work.getTask() : null;
    TaskInfo workTask = taskItem != null ? taskItem.getTaskInfo() : null;
    // Either this downloader check or the version checker's eligibility lets more-edit be enabled.
    boolean existDownloadUrl = workDownloader.isImageTask(workTask);
    boolean isImage = work != null ? work.isImageType() : false;
    if (isImage) {
      view = this.moreEditButton;
      if (view == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBtnMoreEdit");
      }

      view.setVisibility(View.VISIBLE);
      // Enabled only when the work is finished, not failed, and one of those two checks passes;
      // for example, a failed image work keeps the button visible but dimmed.
      if (!workFailed && !workRunning && (existDownloadUrl || versionChecker.isEligible())) {
        view = this.moreEditButton;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBtnMoreEdit");
        }

        this.setButtonEnabled(view, true);
        view = this.moreEditButton;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBtnMoreEdit");
        }
        view.setOnClickListener((View.OnClickListener) new MoreEditClickListener(this));
      } else {
        view = this.moreEditButton;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBtnMoreEdit");
        }

        this.setButtonEnabled(view, false);
        view = this.moreEditButton;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBtnMoreEdit");
        }

        // The no-op listener replaces any listener left from an earlier bind, so a disabled
        // more-edit button cannot fire the real action.
        view.setOnClickListener((View.OnClickListener) NoopClickListener.INSTANCE);
      }
    } else {
      view = this.moreEditButton;
      if (view == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBtnMoreEdit");
      }

      // Non-image works never show more-edit.
      view.setVisibility(View.GONE);
    }

  }

  /**
   * Pairs alpha with the enabled state: 1.0 for enabled and 0.5 for disabled, the same half alpha
   * onBindModel uses when it dims buttons.
   */
  public final void setButtonEnabled(View button, boolean enabled) {
    if (enabled) {
      button.setAlpha(1.0F);
      button.setAlpha(1.0F);
      button.setEnabled(true);
    } else {
      button.setAlpha(0.5F);
      button.setAlpha(0.5F);
      button.setEnabled(false);
    }

  }
}
