/*
 * Runs a floating comment editor shown as a dialog fragment: it chooses a layout and theme from
 * the editor config, wires the buttons and text box, and builds a presenter group that it binds to
 * a shared EmotionEditorContext holding the flags, callbacks and Rx subjects that presenters use
 * to talk to the fragment. Once the content first draws, either an insets helper or a Runnable
 * that polls every 50 ms watches where the content sits in order to tell when the soft keyboard
 * opens, settles or closes. Emotion panel, quick-send, AIGC page and keyboard are swapped through
 * pending flags that the poller consumes. Text, emotion, media and photo are sent out as an
 * OnFinishEvent, first on finishSubject and then to the finish listener. Flags such as atSelecting
 * or pictureSelecting are raised before leaving for another page and cleared in onResume, so the
 * editor does not submit itself while the user is away.
 */
package com.velbeno.plugin.emotion.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.emotionsdk.EmotionManager;
import com.kwai.emotionsdk.bean.EmotionInfo;
import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.feature.component.commonfragment.baseeditor.FitsLandscapeSystemWindowLinearLayout;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.library.widget.textview.KwaiBadgeView;
import com.kwai.plugin.dva.feature.core.hook.SerializableHook;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.SelectUsersBundle;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.widget.EmojiEditText;
import com.velbeno.gifshow.widget.KSTextDisplayHandler;
import com.velbeno.plugin.emotion.append.AppendedWidget;
import com.velbeno.plugin.emotion.presenter.AigcPresenter;
import com.velbeno.plugin.emotion.presenter.ClickPreviewPresenter;
import com.velbeno.plugin.emotion.presenter.EditorInputPresenter;
import com.velbeno.plugin.emotion.presenter.EmojiQuickSendPresenter;
import com.velbeno.plugin.emotion.presenter.EmojiQuickSendWidthPresenter;
import com.velbeno.plugin.emotion.presenter.EmotionPanelPresenter;
import com.velbeno.plugin.emotion.presenter.HotWordsPresenter;
import com.velbeno.plugin.emotion.presenter.NewStyleEditorPresenter;
import com.velbeno.plugin.emotion.presenter.SingleLineHintPresenter;
import com.velbeno.utility.RomUtils;

import kcmp.tag.TagQuery;
import apm.ApmTracker;
import env.AppEnv;
import common.Callbacks;
import common.FragmentRegistry;
import common.KeyboardCompat;
import resource.ResourceUtils;
import common.TextPatterns;
import common.WindowModeUtils;
import displaymode.DisplayModeUtils;
import editoranimation.EditorAnimationPresenter;
import editorcallback.AiButtonClickListener;
import editorcallback.AigcPageTask;
import editorcallback.AtButtonClickListener;
import editorcallback.AtFloatPanelTask;
import editorcallback.AtGuideTipsTask;
import editorcallback.EditorFocusChangeListener;
import editorcallback.EditorLayoutChangeListener;
import editorcallback.EditorStateObserver;
import editorcallback.EmojiLogger;
import editorcallback.EmojiResultConsumer;
import editorcallback.EmojiTextFilter;
import editorcallback.EmojiTextMapper;
import editorcallback.EmotionButtonClickListener;
import editorcallback.EmotionLayoutTask;
import editorcallback.EmotionPanelTask;
import editorcallback.EmotionSelectedCallback;
import editorcallback.FinishClickListener;
import editorcallback.FinishWrapperClickListener;
import editorcallback.LeftButtonClickListener;
import editorcallback.MediaChangedCallback;
import editorcallback.MediaSelectedCallback;
import editorcallback.MergeFileConsumer;
import editorcallback.PhotoChangedCallback;
import editorcallback.PhotoSelectedCallback;
import editorcallback.PictureButtonClickListener;
import editorcallback.PlaceholderTouchListener;
import editorevent.EditorVisibilityEvent;
import editormodel.AIGCMedia;
import editormodel.EmotionPreviewEvent;
import editormodel.InputBoxConfig;
import editorpresenter.AssociativePresenter;
import editorpresenter.AtDeletePresenter;
import editorpresenter.AtFloatPanelPresenter;
import editorpresenter.EditorButtonsPresenter;
import editorpresenter.EditorOptPresenter;
import editorpresenter.FoldScreenAdaptPresenter;
import editorpresenter.MultiLineAdjustPresenter;
import editorpresenter.PlaceholderPanelPresenter;
import editorpresenter.PrefabricatedWordsPresenter;
import editorpresenter.QuickAtWidgetPresenter;
import editorpresenter.QuickPictureWidgetPresenter;
import editorstate.EditorState;
import editorstate.EditorStateViewModel;
import editorutil.CommentPictureRedDot;
import editorutil.CommentPictureUtils;
import editorutil.EditorLogger;
import editorutil.EditorSwitches;
import editorutil.EditorUtils;
import editorutil.InsetsAnimationHelper;
import emotion2.SingleClickListener;
import emoji.EmojiItem;
import emotionpanel.EmotionPanelConfig;
import extension.EditorExtension;
import foldscreen.FoldScreenUtils;
import holder.ValueHolder;
import inflater.LayoutInflateHelper;
import service.ServiceLocator;
import logbuilder.ElementShowLog;
import media.QMedia;
import picture.PictureSelector;
import com.kwai.library.widget.popup.dialog.DialogManager;
import resource.DimenUtils;
import schedulers.AppSchedulers;
import themed.ThemedDrawables;
import toast.ToastHelper;
import util.CollectionUtils;
import utility.TextUtil;
import utility.UiThreadUtils;
import utility.ViewUtils;
import widgetlookup.AppendedWidgetFinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * 浮动的编辑器
 */
public class EmotionFloatEditorFragment extends BaseEditorFragment {
	/**
	 * Assigned 0 in the static initializer; not read anywhere in this class.
	 */
	public static final int DEFAULT_STATE;
	/**
	 * Root of the inflated layout; every view lookup and presenters.create use it, so it must be
	 * set before any of the other view fields.
	 */
	public View rootView;
	public View divider;
	public View finishButton;
	public View placeholderView;
	public View contentLayout;
	public View operationLayout;
	public ImageButton emotionButton;
	public ImageButton pictureButton;
	public View aiButton;
	public View bottomPage2;
	public View bottomPage1;
	public ImageButton videoButton;
	public KwaiBadgeView commentRedDot;
	public View atButton;
	public View emotionLayout;
	public RecyclerView hotWordsView;
	public View quickSendLayout;
	public ImageButton quickSendButton;
	public View finishButtonWrapper;
	public View emojiQuickSendContainer;
	public View commentBottomBanner;
	/**
	 * The touch-down fields are public and are not read or written here; doubleTouchSlop below is
	 * set in onCreateView to twice the platform's scaled touch slop.
	 */
	public int touchDownX;
	public View.OnAttachStateChangeListener attachStateListener;
	public int touchDownY;
	/**
	 * Selected emotion. A non-null value counts as content in hasEditorContent and is sent with
	 * every finish event.
	 */
	public EmotionInfo emotionInfo;
	public int doubleTouchSlop;
	/**
	 * Attached media and its source string; media counts as content and decides whether submitText
	 * must wait for an AIGC merge file first.
	 */
	public QMedia media;
	public String mediaSource;
	/**
	 * Presenter group built in onCreateView and destroyed in onDestroyView before the super call.
	 */
	public PresenterV2 presenters;
	public QPhoto photo;
	/**
	 * The next five flags mark a trip to another page (user picker, picture picker, video, emotion
	 * preview, other page). isEditorIdle reads every one of them, and onResume clears each, so the
	 * keyboard-hidden auto-submit cannot fire while the user is away.
	 */
	public boolean atSelecting;
	public boolean pictureSelecting;
	public boolean videoSelecting;
	public boolean emotionPreviewing;
	public boolean pageOpening;
	/**
	 * Either deserialized from the arguments or built from builder defaults in onCreateDialog;
	 * onCreateView and most style checks dereference it, so it must be set before the view is
	 * created.
	 */
	public EmotionEditorConfig emotionConfig;
	public boolean entryAnimationDisabled;
	public EditorExtension editorExtension;
	/**
	 * contentTop from the previous poll; the checker takes the layout as settled when two samples
	 * in a row are equal, and 0 marks the first sample.
	 */
	public int lastContentTop;
	public EditorStateViewModel stateViewModel;
	public View.OnLayoutChangeListener layoutChangeListener;
	/**
	 * Set by toggleEmotionPanel while the keyboard is still closing; the layout checker shows the
	 * panel and clears this once the keyboard is gone. isEditorIdle and isEmotionPanelShown treat
	 * it as if the panel were already open.
	 */
	public boolean pendingShowEmotion;
	/**
	 * Quick-send counterpart of pendingShowEmotion, consumed by the layout checker in the same
	 * branch.
	 */
	public boolean pendingShowQuickSend;
	/**
	 * Only meaningful together with a non-null bottomPage2; see isAigcShowing.
	 */
	public boolean aigcShowing;
	/**
	 * Picks which ViewStub of editor buttons onCreateView inflates.
	 */
	public boolean useBottomButtons;
	// 是否发生过显示键盘的意图
	public boolean focusRequested;
	/**
	 * Written only through setJumpOtherPage, which also logs the change.
	 */
	public boolean jumpOtherPage;
	public EmojiEditText editText;
	/**
	 * Ids of mentioned users; the same set object is handed to presenters through the context, and
	 * pruneAtUsers trims it to the mentions still in the text before each submit.
	 */
	public HashSet<String> atUserIds = new HashSet<>();
	/**
	 * Each pair holds presenters to add and extra objects to bind; onCreateView adds the first
	 * lists after the built-in presenters and binds the second lists after the editor context.
	 */
	public final List<Pair<List<PresenterV2>, List<Object>>> extraPresenters = new ArrayList<>();
	/**
	 * Searched by widget id to pick the quick-at, quick-picture and prefabricated-word presenters;
	 * cleared and nulled in onDestroyView.
	 */
	public List<AppendedWidget> appendedWidgets = null;
	/**
	 * Holds the async emoji lookup from submitEmojiText so that onDestroy can cancel it.
	 */
	public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	/**
	 * Main-looper handler that runs the layout checker every 50 or 100 ms.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Emoji entries for the current text, shared with presenters through the context; submits turn
	 * the entries whose text still appears into sticker infos. Cleared when the view is created
	 * and after a submit that keeps the editor open.
	 */
	public List<EmojiItem> emojiItems = new ArrayList<>();
	/**
	 * Set when typing an at-sign opens the user picker from checkAtInput.
	 */
	public boolean atInputTriggered = false;
	/**
	 * True when the initial text is exactly "@", so the first text change does not open the user
	 * picker again.
	 */
	public boolean skipNextAtCheck = false;
	/**
	 * Read by the layout checker through isKeyboardOpen when deciding whether a downward move
	 * hides the keyboard.
	 */
	public boolean keyboardOpen = false;
	public boolean editorFlag = false;
	/**
	 * These subjects are the channel between fragment and presenters: each one is copied into
	 * EmotionEditorContext in onCreateView, and the fragment emits on several of them, for example
	 * emotion panel visibility, AIGC page state and finish events.
	 */
	public final io.reactivex.subjects.PublishSubject<Boolean> emotionPanelSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> aigcSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> keyboardVisibleSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> atPanelSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> sendSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<QMedia> mediaSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> pictureSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<QPhoto> photoSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> atResumeSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> atFloatPanelSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<String> textSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<BaseEditorFragment.TextChangeEvent> textChangeSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<BaseEditorFragment.OnFinishEvent> finishSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> hotWordsSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> quickSendSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> emojiSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> keyboardShownSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Boolean> atButtonSubject = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<EmotionPreviewEvent> emotionPreviewSubject = io.reactivex.subjects.PublishSubject.create();
	/**
	 * A BehaviorSubject, unlike the others, so a presenter that subscribes late still receives the
	 * latest media holder.
	 */
	public final io.reactivex.subjects.BehaviorSubject<ValueHolder<QMedia>> mediaHolderSubject = io.reactivex.subjects.BehaviorSubject.create();
	/**
	 * Logs emoji panel shows and turns emoji items into sticker infos for finish events.
	 */
	public final EmojiLogger emojiLogger = new EmojiLogger();
	/**
	 * Switch values are read once per instance at construction; changing the switch later has no
	 * effect on a live editor.
	 */
	public final boolean enableAnimationOpt =
			SwitchConfigManager.getInstance().getBooleanValue("enableEditorAnimationOpt", false);
	public final boolean enableKeyboardPlaceholder =
			SwitchConfigManager.getInstance().getBooleanValue("enableCommentKeyboardPlaceholderView", false);
	public final boolean enableLogTouchEvent =
			SwitchConfigManager.getInstance().getBooleanValue("enableLogEditorTouchEvent", false);
	public final io.reactivex.subjects.PublishSubject<Configuration> configurationSubject = io.reactivex.subjects.PublishSubject.create();
	/**
	 * The callbacks and the state observer capture this fragment, so one set exists per instance;
	 * the five value callbacks reach presenters through the context.
	 */
	public final Callbacks.ValueCallback<EmotionInfo> emotionCallback = new EmotionSelectedCallback(this);
	public final Callbacks.ValueCallback<QMedia> mediaCallback = new MediaSelectedCallback(this);
	public final Callbacks.ValueCallback<QPhoto> photoCallback = new PhotoSelectedCallback(this);
	public final Callbacks.ValueCallback<QMedia> mediaChangeCallback = new MediaChangedCallback(this);
	public final Callbacks.ValueCallback<QPhoto> photoChangeCallback = new PhotoChangedCallback(this);
	/**
	 * Observes the activity's EditorStateViewModel with the view lifecycle owner from onCreateView
	 * and is removed in onDestroyView.
	 */
	public final Observer<EditorState> stateObserver = new EditorStateObserver(this);

	static {
		// The static initializer runs once per class load; the contains check keeps the class in
		// the registry only once even if the list allows duplicates.
		DEFAULT_STATE = 0;
		// 注册本 Fragment 类，只注册一次
		FragmentRegistry registry = FragmentRegistry.getInstance();
		if (!registry.registeredClasses.contains(EmotionFloatEditorFragment.class)) {
			registry.registeredClasses.add(EmotionFloatEditorFragment.class);
		}
	}

	public EmotionEditorConfig getEmotionConfig() {
		return emotionConfig;
	}

	public boolean getEditorFlag() {
		return editorFlag;
	}

	/**
	 * mKeyboardHeight is written by the layout checker when a keyboard taller than the inset
	 * threshold is detected.
	 */
	public int getKeyboardHeight() {
		return mKeyboardHeight;
	}

	public boolean isKeyboardOpen() {
		return keyboardOpen;
	}

	@Override
	public EmojiEditText getEditText() {
		return editText;
	}

	/**
	 * Builds the poller that infers keyboard state from layout. Each run samples contentTop. While
	 * it differs from lastContentTop the content is still moving: a downward move may report the
	 * keyboard hiding, then the sample is stored and the run is rescheduled in 50 ms. Once two
	 * samples match, the layout is settled: the keyboard height is worked out, pending panel shows
	 * are consumed, the keyboard listener is told and the poller stops unless a panel show
	 * reschedules it.
	 */
	public Runnable createLayoutChecker() {
		// PatchProxy.apply can return a replacement result; PatchProxyResult.class is the sentinel
		// for no replacement, and only then does the body below run. Most methods in this class
		// open with the same guard.
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "47");
		if (result != PatchProxyResult.class) {
			return (Runnable) result;
		}
		return new Runnable() {
			@Override
			public void run() {
				if (PatchProxy.applyVoid(null, this, getClass(), "1")) {
					return;
				}
				FragmentActivity activity = getActivity();
				// With no activity or dialog the editor is detached or dismissed, so the poller
				// quits without rescheduling itself.
				if (activity == null || getDialog() == null) {
					return;
				}
				int contentTop = getContentTop();
				int[] locations = new int[2];
				// The screen location of the topmost visible strip (hot words if shown, else the
				// content layout) is passed on to onKeyboardShown or onKeyboardHidden.
				if (isHotWordsShown()) {
					hotWordsView.getLocationOnScreen(locations);
				} else {
					contentLayout.getLocationOnScreen(locations);
				}
				Window window = getDialog().getWindow();
				int windowHeight = window.getDecorView().getHeight();
				ViewUtils.prepareWindowMetrics(activity);
				// Height of the window not covered by the content view, i.e. its insets. For
				// example, a decor of 2400 px and a content view of 2300 px give 100; a computed
				// keyboard height at or below this is treated as no keyboard.
				int threshold = windowHeight - ViewUtils.getContentView(window).getHeight();
				boolean hideSoftKeyboard = true;
				if (contentTop == lastContentTop) {
					showAtGuideTips();
					// The settled content top must be above 80% of the window to count as keyboard
					// shown; with a 2400 px window the content top has to be below 1920.
					if (contentTop < windowHeight * 0.8F) {
						keyboardShownSubject.onNext(Boolean.TRUE);
					}
					// While an emotion panel is pending, the anchor position is still in flux, so
					// it is not reported.
					if (!pendingShowEmotion && getLocationListener() != null) {
						int[] anchorLocations = new int[2];
						contentLayout.getLocationOnScreen(anchorLocations);
						getLocationListener().onLocation(anchorLocations[0], anchorLocations[1]);
					}
					// Starts from the navigation bar height; the switch forces -1 so that the
					// height computed from the layout is always used.
					int keyboardHeight = ViewUtils.getNavigationBarHeight(getContext());
					if (EditorSwitches.isNavigationBarCheckDisabled()) {
						keyboardHeight = -1;
					}
					// Space left below the editor panel. Example: window 2400, content top 1200,
					// panel height 300 gives 900.
					int calculateKeyboardHeight = windowHeight - contentTop - getPanelHeight();
					// Keeps the navigation bar value and drops the threshold to 0 only when that
					// value is known, it is not a gesture ROM reporting 0 while the computed space
					// exceeds the threshold, and computed minus bar minus screen height is at
					// least 5 px away from 0; otherwise the computed space is used. With the check
					// disabled and the numbers above, 900 is used and later compared against the
					// threshold of 100.
					if (keyboardHeight >= 0
							&& (!RomUtils.isGestureRom() || keyboardHeight != 0 || calculateKeyboardHeight <= threshold)
							&& Math.abs(calculateKeyboardHeight - keyboardHeight
									- ViewUtils.getScreenSize(getContext()).y) >= 5) {
						threshold = 0;
					} else {
						keyboardHeight = calculateKeyboardHeight;
					}
					// The first settled layout after the emotion panel was requested forces one
					// more layout pass of the editor, then the request is cleared.
					if (mEmotionShowRequested) {
						editText.requestLayout();
						mEmotionShowRequested = false;
					}

					// A height above the threshold means the keyboard is up; a pending keyboard
					// request gets one relayout, and the height becomes what getKeyboardHeight
					// reports.
					if (keyboardHeight > threshold) {
						if (mKeyboardShowRequested) {
							editText.requestLayout();
							mKeyboardShowRequested = false;
						}
						mKeyboardHeight = keyboardHeight;
					} else if (emotionLayout.getVisibility() != View.VISIBLE
							&& (quickSendLayout == null || quickSendLayout.getVisibility() != View.VISIBLE)
							&& !mKeyboardShowRequested) {
						// Keyboard gone with no panel shown: an editor configured to cancel on
						// keyboard hide submits and stops polling, but only while isEditorIdle, so
						// a trip to another page does not trigger it.
						if (mArguments.mCancelWhenKeyboardHidden && isEditorIdle()) {
							submitText();
							return;
						}
						// The keyboard has now closed, so the emotion panel requested earlier can
						// open without both being on screen together; polling resumes in 50 ms to
						// watch the new layout settle.
						if (pendingShowEmotion) {
							mEmotionShowRequested = true;
							setEmotionPanelVisible(true);
							pendingShowEmotion = false;
							handler.postDelayed(this, 50L);
						}
						if (pendingShowQuickSend) {
							setQuickSendVisible(true);
							pendingShowQuickSend = false;
							handler.postDelayed(this, 50L);
						}
					}

					// Read into a local once so the null check and the call use the same listener.
					BaseEditorFragment.KeyboardListener listener = mKeyboardListener;
					if (listener != null) {
						listener.onKeyboardStable();
					}
					// The inline placeholder style handles the shown state elsewhere, so only the
					// other styles get onKeyboardShown here.
					if (!isInlinePanelStyle()) {
						onKeyboardShown(locations);
					}
				} else {
					// Moving branch: the panel reaching the window bottom, or the content moving
					// down since the last sample, suggests the keyboard is going away; this is
					// only reported when a finish listener exists.
					if ((getPanelHeight() + contentTop >= windowHeight || contentTop > lastContentTop)
							&& getFinishListener() != null) {
						if (isKeyboardOpen()) {
							// 软件盘打开
							int navigationBarHeight = ViewUtils.getNavigationBarHeight(getActivity());
							// A negative bar height falls back to geometry: if the operation bar's
							// bottom plus banner, less the status bar height, lies above the top
							// of the window, the content is off screen and the keyboard is not
							// reported hidden.
							if (navigationBarHeight < 0) {
								int[] operationLoc = new int[2];
								operationLayout.getLocationInWindow(operationLoc);
								if (operationLoc[1] + operationLayout.getHeight() + getBannerHeight()
										- ViewUtils.getStatusBarHeight(getActivity()) < 0) {
									hideSoftKeyboard = false;
								}
							} else if (isEmotionPanelShown() || navigationBarHeight != 0) {
								hideSoftKeyboard = false;
							}
						} else if (lastContentTop == 0) {
							// 键盘弹出过程
							hideSoftKeyboard = false;
						}
						// The inline style forwards the move only when the keyboard really hides;
						// the other styles always forward it along with the flag.
						if (!isInlinePanelStyle() || hideSoftKeyboard) {
							onKeyboardHidden(locations, hideSoftKeyboard);
						}
					}
					// Store the sample and poll again; only a settled sample can end the loop.
					lastContentTop = contentTop;
					handler.postDelayed(this, 50L);
				}
			}
		};
	}

	/**
	 * Clears the flag that showKeyboard raises when it has to request focus before it can show the
	 * keyboard.
	 */
	public void resetFocusRequest() {
		if (focusRequested) {
			focusRequested = false;
		}
	}

	/**
	 * True only when no side flow is in progress (preview, picture, video, at-picker, AIGC page,
	 * pending panel shows or page opening) and the lifecycle is at least STARTED; the layout
	 * checker needs this before it auto-submits on keyboard hide.
	 */
	public boolean isEditorIdle() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "90");
		if (result != PatchProxyResult.class) {
			return (Boolean) result;
		}
		return !emotionPreviewing
				&& !pictureSelecting
				&& !atSelecting
				&& !pendingShowEmotion
				&& !pageOpening
				&& !pendingShowQuickSend
				&& !videoSelecting
				&& getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
				&& !isAigcShowing();
	}

	/**
	 * Inline placeholder style needs the placeholder switch, style 4 and no forced landscape. It
	 * decides the theme, the soft input mode, whether the entry animation plays, how the layout
	 * checker reports, and whether PlaceholderPanelPresenter is added.
	 */
	public boolean isInlinePanelStyle() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "88");
		if (result != PatchProxyResult.class) {
			return (Boolean) result;
		}
		return enableKeyboardPlaceholder && emotionConfig.getStyle() == 4 && !emotionConfig.isForceLandscape();
	}

	/**
	 * Makes the editor focusable, focuses it and puts the cursor at the end; a selection out of
	 * range is caught and printed instead of crashing.
	 */
	public void focusEditorAtEnd() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "81")) {
			return;
		}
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		try {
			if (editText.getText() != null) {
				editText.setSelection(editText.getText().length());
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The banner counts only under the forced new editor style; otherwise 0.
	 */
	public int getBannerHeight() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "85");
		if (result != PatchProxyResult.class) {
			return ((Number) result).intValue();
		}
		if (mArguments.mForceNewEditorStyle && commentBottomBanner != null) {
			return commentBottomBanner.getHeight();
		}
		return 0;
	}

	/**
	 * Height of everything between the content top and the keyboard: divider, operation bar, hot
	 * words when present, banner and editor buttons. For example 1 + 120 + 0 + 0 + 60 gives 181,
	 * which the layout checker subtracts to compute the keyboard space.
	 */
	public int getPanelHeight() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "35");
		if (result != PatchProxyResult.class) {
			return ((Number) result).intValue();
		}
		return divider.getHeight() + operationLayout.getHeight() + (hotWordsView != null ? hotWordsView.getHeight() : 0)
				+ getBannerHeight() + EditorUtils.getEditorButtonsHeight(mArguments.mEnableEditorButtonsOpt, rootView);
	}

	/**
	 * Uses getY, the position inside the parent including translation, rather than the on-screen
	 * location, so entry animations on these views shift the value.
	 */
	public int getContentTop() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "36");
		if (result != PatchProxyResult.class) {
			return ((Number) result).intValue();
		}
		return (int) (isHotWordsShown() ? hotWordsView.getY() : contentLayout.getY());
	}

	/**
	 * Reports whether the text mentions anyone not already in atUserIds. Example: known {a, b} and
	 * current {b, c}; retaining gives {b}, 1 is less than 2, so the result is true. Ids repeated
	 * in the text count once because both sides are sets.
	 */
	public final boolean hasNewAtUser() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "58");
		if (result != PatchProxyResult.class) {
			return (Boolean) result;
		}
		List<KSTextDisplayHandler.AtUser> atUsers = editText.getKSTextDisplayHandler().getAtUsers();
		HashSet<String> currentIds = new HashSet<>();
		HashSet<String> knownIds = new HashSet<>(atUserIds);
		for (KSTextDisplayHandler.AtUser atUser : atUsers) {
			currentIds.add(atUser.mUserId);
		}
		knownIds.retainAll(currentIds);
		return knownIds.size() < currentIds.size();
	}

	/**
	 * Icon for the emotion or quick-send button while its panel is open (tapping returns to the
	 * keyboard); editor-opt wins over style 1 or moment style, which wins over style 4, then the
	 * default.
	 */
	public int getKeyboardIconResId() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "80");
		if (result != PatchProxyResult.class) {
			return ((Number) result).intValue();
		}
		if (mArguments.mEnableEditorOpt) {
			return 2131231750;
		}
		int style = emotionConfig.getStyle();
		if (style == 1 || emotionConfig.isIsMomentStyle()) {
			return 2131231752;
		}
		return style == 4 ? 2131231747 : 2131231371;
	}

	/**
	 * True when the AIGC page or emotion panel already fills the bottom, or the inline style keeps
	 * that space; in that case a new bottom page can be shown at once instead of after a 300 ms
	 * wait.
	 */
	public final boolean isEditorBottomVisible() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "74");
		if (result != PatchProxyResult.class) {
			return (Boolean) result;
		}
		return bottomPage2.getVisibility() == View.VISIBLE || emotionLayout.getVisibility() == View.VISIBLE
				|| isInlinePanelStyle();
	}

	/**
	 * Emits false on atFloatPanelSubject; toggleEmotionPanel calls it when the emotion panel
	 * opens, and onEmotionShown emits true.
	 */
	public final void onEmotionHidden() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "65")) {
			return;
		}
		atFloatPanelSubject.onNext(Boolean.FALSE);
	}

	/**
	 * AIGC counts as showing only once bottomPage2 was found in the layout.
	 */
	public boolean isAigcShowing() {
		return bottomPage2 != null && aigcShowing;
	}

	/**
	 * Visible hot words require a non-empty hot word list and the view present and visible.
	 */
	public boolean isHotWordsShown() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "75");
		if (result != PatchProxyResult.class) {
			return (Boolean) result;
		}
		return !CollectionUtils.isEmpty(mArguments.mHotWords) && hotWordsView != null
				&& hotWordsView.getVisibility() == View.VISIBLE;
	}

	/**
	 * A pending show counts as shown, so callers treat the panel as open during the keyboard-close
	 * wait.
	 */
	public boolean isEmotionPanelShown() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "86");
		if (result != PatchProxyResult.class) {
			return (Boolean) result;
		}
		return emotionLayout != null && (pendingShowEmotion || emotionLayout.getVisibility() == View.VISIBLE);
	}

	/**
	 * A limit of 0 or less means unlimited; with a limit of 500 a length of 501 fails. Length
	 * comes from EditorUtils.getTextLength, not String.length.
	 */
	public boolean isTextWithinLimit() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "21");
		if (result != PatchProxyResult.class) {
			return (Boolean) result;
		}
		return mArguments.mTextLimit <= 0 || EditorUtils.getTextLength(editText) <= mArguments.mTextLimit;
	}

	/**
	 * Two ways to watch the keyboard: on API 30 and up, when insets animation is enabled, the
	 * keyboard opens first and the activity does not disable it, InsetsAnimationHelper with
	 * KeyboardInsetsCallback takes over; otherwise a one-shot pre-draw listener starts the polling
	 * layout checker. Missing dialog or window falls through to the polling path.
	 */
	public final void setupKeyboardListener() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "46")) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && mArguments.mEnableWindowInsetsAnimation
				&& mArguments.mShowKeyBoardFirst && !KeyboardCompat.INSTANCE.isInsetsAnimationDisabled(getActivity())) {
			final Dialog dialog = getDialog();
			if (dialog != null) {
				final Window window = dialog.getWindow();
				if (window != null) {
					InsetsAnimationHelper.setup(window, rootView, contentLayout, new KeyboardInsetsCallback(this));
					return;
				}
			}
		}
		contentLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			public boolean animationPlayed;

			@Override
			public boolean onPreDraw() {
				Object result = PatchProxy.apply(null, this, getClass(), "1");
				if (result != PatchProxyResult.class) {
					return (Boolean) result;
				}
				// Removed first so the listener runs only on the first frame.
				contentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
				// Guards the entry animation against playing twice.
				if (!animationPlayed) {
					animationPlayed = true;
					playEntryAnimation();
				}
				// Polling starts 100 ms after the first frame, when the initial layout exists; the
				// checker is also handed to EditorLayoutChangeListener, which is kept in a field
				// so onDestroyView can detach it.
				Runnable checker = createLayoutChecker();
				handler.removeCallbacks(checker);
				handler.postDelayed(checker, 100L);
				editText.addOnLayoutChangeListener(layoutChangeListener = new EditorLayoutChangeListener(EmotionFloatEditorFragment.this,
					checker));
				// Returning true lets this first frame draw.
				return true;
			}
		});
	}

	/**
	 * The animation-opt theme is used only when the switch is on and the inline style is off.
	 */
	@Override
	public int getThemeResId() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "49");
		if (result != PatchProxyResult.class) {
			return ((Number) result).intValue();
		}
		if (enableAnimationOpt && !isInlinePanelStyle()) {
			return 2131886819;
		} else {
			return 2131886808;
		}
	}

	/**
	 * Submits as a cancellation, on keyboard hide or fold: with the emoji-only flag and a finish
	 * listener, emoji text is resolved asynchronously with isCancel set; otherwise
	 * submitWithComment sends a cancelled event and dismisses.
	 */
	@Override
	public void submitText() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "59")) {
			return;
		}
		String text = TextUtil.getText(editText).toString();
		if (mArguments.mOnlyShowKwaiEmoji && getFinishListener() != null) {
			submitEmojiText(text, true);
		} else {
			submitWithComment(text);
		}
	}

	/**
	 * Emits true on atFloatPanelSubject; onAtButtonClick calls it instead of opening the user
	 * picker when the float panel is enabled.
	 */
	public final void onEmotionShown() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "64")) {
			return;
		}
		atFloatPanelSubject.onNext(Boolean.TRUE);
	}

	/**
	 * For styles 1 and 4, records whether the emotion panel was open in the arguments and closes
	 * it, so onStart can reopen it through the emoji-first path.
	 */
	@Override
	public void onStop() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "60")) {
			return;
		}
		super.onStop();
		if (emotionConfig.getStyle() == 1
				|| emotionConfig.getStyle() == 4) {
			mArguments.setShowEmojiFirst(emotionLayout.getVisibility() == View.VISIBLE);
			setEmotionPanelVisible(false);
		}
	}

	/**
	 * Drops ids from atUserIds that the display handler no longer lists. A copy is iterated so
	 * removing from the set mid-loop is allowed; membership is tested with a probe AtUser that
	 * carries only the id and empty strings.
	 */
	public final void pruneAtUsers() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "57")) {
			return;
		}
		List<KSTextDisplayHandler.AtUser> ranges
				= editText.getKSTextDisplayHandler().getAtUsers();
		HashSet<String> hashSet = new HashSet<>(atUserIds);
		for (String atId : hashSet) {
			if (!ranges.contains(new KSTextDisplayHandler.AtUser(atId, "", ""))) {
				atUserIds.remove(atId);
			}
		}
	}

	/**
	 * Logs the name and screen rect of each showing dialog for the activity; onResume calls it
	 * only when touch-event logging is on under the new editor style.
	 */
	public final void dumpDialogs() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "27")) {
			return;
		}
		List<KSDialog> ksDialogList = DialogManager.getInstance().getDialogs(getActivity());
		StringBuilder rectStr = new StringBuilder();
		if (!CollectionUtils.isEmpty(ksDialogList)) {
			for (KSDialog dialog : ksDialogList) {
				if (dialog.isShowing() && dialog.getView() != null) {
					int[] coord = new int[2];
					dialog.getView().getLocationOnScreen(coord);
					rectStr.append("showing: " + dialog.getDialogName());
					rectStr.append("rect: left=" + coord[0] + "top=" + coord[1] + "right="
							+ (coord[0] + dialog.getView().getWidth())
							+ "bottom=" + (coord[1] + dialog.getView().getHeight()));
					rectStr.append("-------------------------\n");
				}
			}
		}
		EditorLogger.get().info("EmotionFloatEditorFragment", "dump KSDialogs  = " + rectStr.toString());
	}

	/**
	 * Content means text, an emotion, media or a photo. Whitespace counts only with
	 * enableFinishShowWithSpace: "  " gives length 2 with it and 0 without it.
	 */
	public final boolean hasEditorContent() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "20");
		if (result != PatchProxyResult.class) {
			return (Boolean) result;
		}
		int length = 0;
		if (editText.getText() != null) {
			length = emotionConfig.isEnableFinishShowWithSpace() ? editText.getText().toString().length() :
					editText.getText().toString().trim().length();
		}
		return length > 0 || emotionInfo != null || media != null || photo != null;
	}

	/**
	 * Leaves quick-send mode for the keyboard: hides the emotion and quick-send panels, brings
	 * back the finish button wrapper, and shows the keyboard with mKeyboardShowRequested set so
	 * the layout checker relayouts once. When requestFocus fails, the cursor is moved to the end
	 * and the keyboard is shown after 10 ms; otherwise it is shown at once. Any exception is
	 * swallowed.
	 */
	public void showKeyboardIfNeeded() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "70")) {
			return;
		}
		if (quickSendLayout != null && quickSendLayout.getVisibility() == View.VISIBLE
				&& (!PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				|| !PatchProxy.applyVoidOneRefs(Boolean.FALSE, this, EmotionFloatEditorFragment.class, "91"))) {
			try {
				if (quickSendLayout != null) {
					if (emotionLayout.getVisibility() == View.VISIBLE) {
						emotionLayout.setVisibility(View.GONE);
					}
					setQuickSendVisible(false);
					finishButtonWrapper.setVisibility(View.VISIBLE);
					editText.requestFocus();
					if (!editText.hasFocus()) {
						focusEditorAtEnd();
						mKeyboardShowRequested = true;
						ViewUtils.showSoftInput(getActivity(), editText, 10);
					} else {
						mKeyboardShowRequested = true;
						ViewUtils.showSoftInputNow(getActivity(), editText, false);
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Raises focusRequested first. With focus and window focus the keyboard is shown after 100 ms
	 * and the flag cleared; without focus, focus is requested (from touch in touch mode) and the
	 * cursor put at the end, and the flag stays raised for the next step.
	 */
	public void showKeyboard() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "25")) {
			return;
		}
		if (editText == null) {
			return;
		}
		focusRequested = true;
		editText.setFocusable(true);
		if (editText.hasFocus() && editText.hasWindowFocus()) {
			ViewUtils.showSoftInput(getContext(), editText, 100);
			focusRequested = false;
		} else if (!editText.hasFocus()) {
			if (editText.isInTouchMode()) {
				editText.requestFocusFromTouch();
			} else {
				editText.requestFocus();
			}
			try {
				if (editText.getText() != null) {
					editText.setSelection(editText.getText().length());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * One-shot: clearing the argument flag stops a second run. The at button's parent and
	 * grandparent stop clipping so the tip can draw outside their bounds, and AtGuideTipsTask runs
	 * 500 ms later.
	 */
	public void showAtGuideTips() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "48")) {
			return;
		}
		if (!mArguments.mShowAtGuideTips) {
			return;
		}
		mArguments.mShowAtGuideTips = false;
		((ViewGroup) atButton.getParent()).setClipChildren(false);
		((ViewGroup) atButton.getParent()).setClipToPadding(false);
		((ViewGroup) atButton.getParent().getParent()).setClipChildren(false);
		((ViewGroup) atButton.getParent().getParent()).setClipToPadding(false);
		atButton.postDelayed(new AtGuideTipsTask(this), 500L);
	}

	/**
	 * Cancels the async emoji lookup and posts EditorVisibilityEvent 2, the pair of the 1 posted
	 * in onCreateDialog. It then drops click and long-click listeners from the listed views and
	 * clears the editor's input filters.
	 */
	@Override
	public void onDestroy() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "28")) {
			return;
		}
		super.onDestroy();
		disposables.dispose();
		RxBus.INSTANCE.post(new EditorVisibilityEvent(2));
		View[] perfViews =
				new View[] {
						finishButton,
						finishButtonWrapper,
						aiButton,
						emotionButton,
						mLeftButton,
						pictureButton,
						videoButton,
						atButton,
						quickSendLayout,
						editText
				};
		// Skipped only when a patch takes over; 10 is the length of the array above.
		if (!PatchProxy.applyVoidOneRefs(perfViews, this, EmotionFloatEditorFragment.class, "29")) {
			for (int i = 0; i < 10; i++) {
				View v = perfViews[i];
				if (v != null) {
					v.setOnClickListener(null);
					v.setOnLongClickListener(null);
				}
			}
		}
		if (editText != null) {
			editText.setFilters(new InputFilter[0]);
		}
	}

	/**
	 * Presenters are destroyed before the base view teardown, then the state observer, touch,
	 * focus, attach and layout listeners and the cancel message are detached; appended widgets are
	 * cleared and nulled.
	 */
	@Override
	public void onDestroyView() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "30")) {
			return;
		}
		presenters.destroy();
		super.onDestroyView();
		if (stateViewModel != null && stateViewModel.getEditorState() != null) {
			stateViewModel.getEditorState().removeObserver(stateObserver);
		}
		if (placeholderView != null) {
			placeholderView.setOnTouchListener(null);
		}
		if (editText != null) {
			editText.setOnFocusChangeListener(null);
			editText.removeOnAttachStateChangeListener(attachStateListener);
			editText.removeOnLayoutChangeListener(layoutChangeListener);
		}
		if (getDialog() != null) {
			getDialog().setCancelMessage(null);
		}
		if (appendedWidgets != null) {
			appendedWidgets.clear();
			appendedWidgets = null;
		}
	}

	/**
	 * Runs on return from another page: a finished user pick emits on atResumeSubject, picture,
	 * video and page-opening flags reset, and an emotion preview is re-emitted with the saved
	 * emotion before its flag clears.
	 */
	@Override
	public void onResume() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "26")) {
			return;
		}
		super.onResume();
		if (atSelecting) {
			atSelecting = false;
			atResumeSubject.onNext(Boolean.TRUE);
		}
		if (enableLogTouchEvent && getDialog() != null && getDialog().getWindow() != null
				&& mArguments.mForceNewEditorStyle) {
			EditorLogger.get().info("EmotionFloatEditorFragment",
					"window params = " + getDialog().getWindow().getAttributes());
			if (rootView instanceof FitsLandscapeSystemWindowLinearLayout) {
				((FitsLandscapeSystemWindowLinearLayout) rootView).setEnableLogTouchEvent(true);
			}
			dumpDialogs();
		}
		if (pictureSelecting) {
			pictureSelecting = false;
		}
		if (videoSelecting) {
			videoSelecting = false;
		}
		if (emotionPreviewing) {
			if (emotionLayout != null && emotionInfo != null) {
				emotionPreviewSubject.onNext(new EmotionPreviewEvent(emotionLayout, emotionInfo, true));
			}
			emotionPreviewing = false;
		}
		if (pageOpening) {
			pageOpening = false;
		}
		ApmTracker.mark("FeedCommentShowFloatEditor");
	}

	/**
	 * If the AIGC page was requested, the text in the arguments still matches the editor and
	 * canShowAigc agrees, the page opens, the keyboard hides and the flag is cleared so this
	 * happens once. Otherwise, when neither the emotion panel nor AIGC is up, the keyboard opens
	 * first, or the emotion panel opens first when emotions are enabled.
	 */
	@Override
	public void onStart() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "24")) {
			return;
		}
		super.onStart();
		if (mArguments.mEnableAIGC && mArguments.mShowAIGCPage && mArguments.mForceNewEditorStyle
				&& mArguments.mText != null && TextUtil.equalsText(mArguments.mText, getEditText().getText() != null ?
				getEditText().getText().toString() : null) && canShowAigc(mArguments.mQMedia, mArguments.mText)) {
			setAigcPageVisible(true);
			hideKeyboard();
			// showAigcPage只会在前台触发一次
			mArguments.mShowAIGCPage = false;
			return;
		}
		if (emotionLayout.getVisibility() != View.VISIBLE && !isAigcShowing()) {
			if (mArguments.mShowKeyBoardFirst) {
				mKeyboardShowRequested = true;
				if (mArguments.mForceNewEditorStyle) {
					showKeyboard();
				} else {
					editText.requestFocus();
					ViewUtils.showSoftInput(getActivity(), editText, 250);
				}
			} else if (mArguments.mShowEmojiFirst && mArguments.mEnableEmotion) {
				mEmotionShowRequested = true;
				focusEditorAtEnd();
				setEmotionPanelVisible(true);
			}
		}
	}

	/**
	 * Entry animation for styles 1 and 4 outside the inline style and unless disabled: the
	 * animation frame, divider and at float panel start one content height lower and slide up over
	 * 200 ms after 150 ms, and the top container fades in after 250 ms. The at float panel task
	 * then runs after 150 ms, or 300 ms when the panel itself is animated.
	 */
	public void playEntryAnimation() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "52")) {
			return;
		}
		int atPanelDelay = 150;
		// The condition is patchable on its own, apart from the method-level guard.
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "51");
		if (result != PatchProxyResult.class ? ((Boolean) result).booleanValue()
				: !isInlinePanelStyle() && !entryAnimationDisabled
						&& (emotionConfig.getStyle() == 1 || emotionConfig.getStyle() == 4)) {
			View animationFrame = contentLayout.findViewById(R.id.editor_animation_frame);
			int measuredHeight = contentLayout.getMeasuredHeight();
			View topContainer = rootView.findViewById(R.id.content_top_container);
			View dividerView = rootView.findViewById(R.id.divider);
			if (animationFrame != null) {
				animationFrame.setTranslationY(measuredHeight);
				animationFrame.animate().alpha(1.0F).translationY(0.0F).setInterpolator(new DecelerateInterpolator())
						.setStartDelay(150L).setDuration(200L).start();
			}
			if (dividerView != null) {
				dividerView.setTranslationY(measuredHeight);
				dividerView.setAlpha(0.0F);
				dividerView.animate().alpha(1.0F).translationY(0.0F).setInterpolator(new DecelerateInterpolator())
						.setStartDelay(150L).setDuration(200L).start();
			}
			if (topContainer != null) {
				topContainer.setAlpha(0.0F);
				topContainer.animate().alpha(1.0F).setInterpolator(new DecelerateInterpolator()).setStartDelay(250L)
						.setDuration(200L).start();
			}
			if (emotionConfig.isEnableAtFloatPanel() && mArguments.mShowAtFloatPanel) {
				View atFloatPanel = rootView.findViewById(R.id.at_float_panel);
				if (atFloatPanel != null) {
					// The float panel comes to rest 5.5 dp below its layout position, not at 0.
					int offset = ViewUtils.dip2px(atFloatPanel.getContext(), 5.5F);
					atFloatPanel.setTranslationY(measuredHeight + offset);
					atFloatPanel.animate().translationY(offset).setInterpolator(new DecelerateInterpolator())
							.setStartDelay(150L).setDuration(200L).start();
					atPanelDelay = 300;
				}
			}
		}
		if (emotionConfig.isEnableAtFloatPanel() && mArguments.mShowAtFloatPanel) {
			UiThreadUtils.postDelayed(new AtFloatPanelTask(this), atPanelDelay);
		}
	}

	/**
	 * A logged-out user with a login action is sent to log in after the editor is defocused and
	 * the panel closed. Otherwise the external listener is told, and then either the at float
	 * panel opens or the user picker starts with the remaining mention quota. atButtonSubject
	 * emits false at the end, and also before the early return on the limit toast.
	 */
	public void onAtButtonClick() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "63")) {
			return;
		}
		if (getActivity() == null) {
			return;
		}
		if (!QCurrentUser.me().isLogined() && mLoginAction != null) {
			editText.clearFocus();
			editText.setSelected(false);
			setEmotionPanelVisible(false);
			mLoginAction.run();
			return;
		}
		View.OnClickListener listener = mAtButtonClickListener;
		if (listener != null) {
			listener.onClick(rootView.findViewById(R.id.at_button));
		}

		if (emotionConfig.isEnableAtFloatPanel()) {
			onEmotionShown();
		} else if (!PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "66")) {
			// The picker plugin, looked up through ServiceLocator, decides whether the picker
			// opens half screen; half screen also defocuses the editor and closes the emotion
			// panel.
			boolean halfScreen = ((BaseEditorFragment.SelectUsersPlugin) ServiceLocator.get(-1592401538))
					.isHalfScreenEnabled();
			Editable text = editText.getText();
			Object limitResult = PatchProxy.applyOneRefs(text, this, EmotionFloatEditorFragment.class, "67");
			int limit = -1;
			if (limitResult != PatchProxyResult.class) {
				limit = ((Number) limitResult).intValue();
			} else if (mArguments.mAtFriendMaxLimit != -1) {
				if (TextUtil.isEmpty(text)) {
					limit = mArguments.mAtFriendMaxLimit;
				} else {
					int count = countAtUsers(text);
					limit = Math.max(mArguments.mAtFriendMaxLimit - count, 0);
				}
			}
			// With the quota used up, a positive max and a toast resource, the toast is shown and
			// the picker does not open; with no toast resource the picker still opens with limit 0
			// or less.
			if (limit <= 0) {
				int maxLimit = mArguments.mAtFriendMaxLimit;
				if (maxLimit > 0) {
					int toastResId = mArguments.mAtFriendMaxLimitToastResId;
					if (toastResId != 0) {
						ToastHelper.show(2131887214, ResourceUtils.getString(toastResId, maxLimit));
						atButtonSubject.onNext(Boolean.FALSE);
						return;
					}
				}
			}
			// Marked before opening the picker so isEditorIdle blocks auto-submit while it is on
			// screen; onResume clears it and emits on atResumeSubject.
			atSelecting = true;
			setJumpOtherPage(true);
			SelectUsersBundle bundle = new SelectUsersBundle()
					.setBizId(mArguments.mSelectUserBizId)
					.setShowVerifyState(true)
					.setLimitNum(limit)
					.setHalfScreen(halfScreen)
					.setLimitToast(mArguments.mAtFriendMaxLimitToastResId);
			SelectUsersCallback callback = new SelectUsersCallback(this, halfScreen);
			if (halfScreen) {
				editText.clearFocus();
				editText.setSelected(false);
				setEmotionPanelVisible(false);
			}
			// The injected plugin wins; the service-located one is only the fallback.
			BaseEditorFragment.SelectUsersPlugin plugin = mSelectUsersPlugin;
			if (plugin != null) {
				plugin.selectUsers(getActivity(), bundle, callback);
			} else if (ServiceLocator.get(-1592401538) != null) {
				((BaseEditorFragment.SelectUsersPlugin) ServiceLocator.get(-1592401538))
						.selectUsers(getActivity(), bundle, callback);
			}
			getActivity().overridePendingTransition(2130772119, 2130772103);
		}
		atButtonSubject.onNext(Boolean.FALSE);
	}

	/**
	 * Every style needs content; style 4 also needs the text within its length limit and, when
	 * mentions are enabled with a positive max, at most that many mentions. Example: max 5 with 6
	 * mentions disables sending even with text.
	 */
	public final boolean canSend() {
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "19");
		if (result != PatchProxyResult.class) {
			return (Boolean) result;
		}
		boolean hasContent = hasEditorContent();
		if (emotionConfig.getStyle() == 4) {
			boolean valid = true;
			if (isTextWithinLimit()) {
				Object limitResult = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "22");
				boolean withinAtLimit;
				if (limitResult != PatchProxyResult.class) {
					withinAtLimit = (Boolean) limitResult;
				} else if (mArguments.mEnableAtFriends && mArguments.mAtFriendMaxLimit > 0) {
					EmojiEditText editor = editText;
					Object countResult = PatchProxy.applyOneRefs(editor, null, EditorUtils.class, "8");
					int atCount = countResult != PatchProxyResult.class ? ((Number) countResult).intValue()
							: editor.getKSTextDisplayHandler().getAtUsers().size();
					withinAtLimit = atCount <= mArguments.mAtFriendMaxLimit;
				} else {
					withinAtLimit = true;
				}
				if (!withinAtLimit) {
					valid = false;
				}
			} else {
				valid = false;
			}
			hasContent &= valid;
		}
		return hasContent;
	}

	/**
	 * Ignores clicks while the finish button is hidden. Too many at-sign matches (count above max)
	 * shows the limit toast and sends nothing; otherwise the text goes out through the emoji path
	 * or submitText, neither of them as a cancellation.
	 */
	public void onFinishClick() {
		if (PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "50")) {
			return;
		}
		if (finishButton.getVisibility() != View.VISIBLE) {
			return;
		}
		Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "53");
		boolean isOverLimit;
		if (result != PatchProxyResult.class) {
			isOverLimit = (Boolean) result;
		} else if (mArguments.mAtFriendMaxLimit != -1 && mArguments.mAtFriendMaxLimitToastResId > 0) {
			int count = countAtUsers(editText.getText());
			int maxLimit = mArguments.mAtFriendMaxLimit;
			if (count > maxLimit) {
				ToastHelper.show(2131887214,
						ResourceUtils.getString(mArguments.mAtFriendMaxLimitToastResId, maxLimit));
				isOverLimit = true;
			} else {
				isOverLimit = false;
			}
		} else {
			isOverLimit = false;
		}
		if (isOverLimit) {
			return;
		}

		String text = TextUtil.getText(editText).toString();
		if (mArguments.mOnlyShowKwaiEmoji && getFinishListener() != null) {
			submitEmojiText(text, false);
		} else {
			submitText(text);
		}
	}

	public void setEditorFlag(boolean editorFlag) {
		this.editorFlag = editorFlag;
	}

	public void setMediaSource(String mediaSource) {
		this.mediaSource = mediaSource;
	}

	/**
	 * Only under the forced new style; toggleEmotionPanel turns it off while the panel is open so
	 * tapping the editor does not raise the keyboard over it.
	 */
	public final void setSoftInputOnFocus(boolean enable) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidOneRefs(enable, this, EmotionFloatEditorFragment.class, "72")) {
			return;
		}
		if (editText != null && mArguments.mForceNewEditorStyle) {
			editText.setShowSoftInputOnFocus(enable);
		}
	}

	/**
	 * Counts AT_PATTERN matches in the text; the list is only sized. Empty or null text gives 0.
	 */
	public final int countAtUsers(CharSequence text) {
		Object result = PatchProxy.applyOneRefs(text, this, EmotionFloatEditorFragment.class, "68");
		if (result != PatchProxyResult.class) {
			return ((Number) result).intValue();
		}
		if (TextUtil.isEmpty(text)) {
			return 0;
		}
		List<String> matches = new ArrayList<>();
		Matcher m = TextPatterns.AT_PATTERN.matcher(text);
		while (m.find()) {
			matches.add(m.group(0));
		}
		return matches.size();
	}

	/**
	 * Hides the finish button on empty text (trimmed, unless spaces count) unless it is permanent.
	 * Permanent buttons are enabled through canSend when the old style is used, the text is
	 * non-empty, or style 4 has other content. Example: permanent, new style, style 4, empty text
	 * with a photo: setFinishEnabled(canSend()) runs. With mEnableEmpty nothing here changes.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (PatchProxy.applyVoidOneRefs(s, this, EmotionFloatEditorFragment.class, "32")) {
			return;
		}
		super.afterTextChanged(s);
		int length = editText.getText().toString().trim().length();
		if (emotionConfig.isEnableFinishShowWithSpace()) {
			length = editText.getText().toString().length();
		}
		if (!mArguments.mEnableEmpty) {
			if (length <= 0 && !mArguments.mSendBtnPermanent) {
				finishButton.setVisibility(View.GONE);
			} else {
				finishButton.setVisibility(View.VISIBLE);
			}
			if (mArguments.mSendBtnPermanent && (!mArguments.mForceNewEditorStyle || length != 0
					|| emotionConfig.getStyle() == 4 && hasEditorContent())) {
				setFinishEnabled(canSend());
			}
		}
	}

	/**
	 * The callback always runs; for non-null media the presenters are also told and a
	 * service-located listener receives it with the context.
	 */
	public void onMediaSelected(QMedia media) {
		if (PatchProxy.applyVoidOneRefs(media, this, EmotionFloatEditorFragment.class, "44")) {
			return;
		}
		mediaCallback.apply(media);
		if (media != null) {
			mediaSubject.onNext(media);
			BaseEditorFragment.MediaSelectListener listener =
					(BaseEditorFragment.MediaSelectListener) ServiceLocator.get(83271952);
			if (listener != null) {
				listener.onMediaSelected(media, getContext());
			}
		}
	}

	/**
	 * Both enabled and clickable are set together so a disabled button neither looks active nor
	 * takes clicks.
	 */
	public final void setFinishEnabled(boolean enable) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidOneRefs(enable, this, EmotionFloatEditorFragment.class, "39")) {
			return;
		}
		finishButton.setEnabled(enable);
		finishButton.setClickable(enable);
	}

	public void setJumpOtherPage(boolean jumpOtherPage) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidOneRefs(jumpOtherPage, this, EmotionFloatEditorFragment.class, "89")) {
			return;
		}
		EditorLogger.get().debug("EmotionFloatEditorF", "setJumpOtherPage is " + jumpOtherPage);
		this.jumpOtherPage = jumpOtherPage;
	}

	/**
	 * Does nothing without both bottom pages or when AIGC is off (switch, device or arguments).
	 * Showing sets the flag, emits true, runs AigcPageTask at once if the bottom area is already
	 * occupied, else after 300 ms with the task kept in the view tag, and hides the keyboard.
	 * Hiding cancels that tagged task, restores page 1 and emits false.
	 */
	public void setAigcPageVisible(boolean show) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidOneRefs(show, this, EmotionFloatEditorFragment.class, "37")) {
			return;
		}
		if (bottomPage2 == null || bottomPage1 == null) {
			return;
		}
		Object switchResult = PatchProxy.apply(null, null, EditorUtils.class, "1");
		boolean aigcEnabled = switchResult != PatchProxyResult.class ? ((Boolean) switchResult).booleanValue()
				: EditorUtils.isAigcSwitchOn() && EditorUtils.isAigcDeviceSupported();
		if (!aigcEnabled || !mArguments.mEnableAIGC) {
			return;
		}
		if (show) {
			aigcShowing = true;
			aigcSubject.onNext(Boolean.TRUE);
			boolean bottomVisible = isEditorBottomVisible();
			AigcPageTask showTask = new AigcPageTask(this);
			if (bottomVisible) {
				showTask.run();
			} else {
				bottomPage2.postDelayed(showTask, 300L);
				bottomPage2.setTag(showTask);
			}
			hideKeyboard();
		} else {
			Runnable tag = (Runnable) bottomPage2.getTag();
			bottomPage2.setTag(null);
			if (tag != null) {
				bottomPage2.removeCallbacks(tag);
			}
			aigcShowing = false;
			bottomPage1.setVisibility(View.VISIBLE);
			bottomPage2.setVisibility(View.GONE);
			aigcSubject.onNext(Boolean.FALSE);
		}
	}

	/**
	 * Visibility changes even when detached; the icon update needs resources, so it only runs
	 * while added.
	 */
	public void setQuickSendVisible(boolean show) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidOneRefs(show, this, EmotionFloatEditorFragment.class, "92")) {
			return;
		}
		if (quickSendLayout == null) {
			return;
		}
		quickSendLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		if (!isAdded()) {
			return;
		}
		updateToggleIcon(show);
	}

	/**
	 * Emits on emotionPanelSubject before changing visibility, so presenters hear about it even
	 * when the fragment is no longer added; the icon only updates while added.
	 */
	public void setEmotionPanelVisible(boolean show) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidOneRefs(show, this, EmotionFloatEditorFragment.class, "76")) {
			return;
		}
		emotionPanelSubject.onNext(show);
		emotionLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		if (!isAdded()) {
			return;
		}
		updateEmotionIcon(show);
	}

	/**
	 * Inline style only: the dialog window gets one soft input mode when the keyboard opens first
	 * and another otherwise.
	 */
	@Override
	public void onActivityCreated(Bundle bundle) {
		if (PatchProxy.applyVoidOneRefs(bundle, this, EmotionFloatEditorFragment.class, "10")) {
			return;
		}
		super.onActivityCreated(bundle);
		if (isInlinePanelStyle() && getDialog() != null) {
			Window window = getDialog().getWindow();
			int softInputMode = mArguments.mShowKeyBoardFirst ? 36 : 34;
			if (window != null) {
				window.setSoftInputMode(softInputMode);
			}
		}
	}

	/**
	 * When a foldable device reports folded after a configuration change, the current input is
	 * submitted before the change is forwarded to presenters.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (PatchProxy.applyVoidOneRefs(newConfig, this, EmotionFloatEditorFragment.class, "94")) {
			return;
		}
		super.onConfigurationChanged(newConfig);
		// 处理竖屏键盘弹出，折叠横屏时，提交输入内容
		if (FoldScreenUtils.isFoldScreen() && FoldScreenUtils.isFolded()) {
			submitText();
		}
		configurationSubject.onNext(newConfig);
	}

	/**
	 * The saved-state flag marks a restored instance; it removes itself instead of showing an
	 * editor with no live listeners.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		if (PatchProxy.applyVoidOneRefs(bundle, this, EmotionFloatEditorFragment.class, "1")) {
			return;
		}
		super.onCreate(bundle);
		if (bundle != null && bundle.getBoolean("EmotionFloatEditorFragment_auto_restore", false)
				&& getFragmentManager() != null) {
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}

	/**
	 * Reads the config from the arguments; without one it builds the default config from a new
	 * Builder, copying each field and building the nested panel config the same way. Posts
	 * EditorVisibilityEvent 1 before the base class creates the dialog.
	 */
	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		Object result = PatchProxy.applyOneRefs(bundle, this, EmotionFloatEditorFragment.class, "9");
		if (result != PatchProxyResult.class) {
			return (Dialog) result;
		}
		Serializable serializable = SerializableHook.getSerializable(getArguments(), "sKeyEmotionConfig");
		if (serializable == null) {
			EmotionEditorConfig.Builder builder = new EmotionEditorConfig.Builder();
			Object buildResult = PatchProxy.apply(null, builder, EmotionEditorConfig.Builder.class, "1");
			EmotionEditorConfig config;
			if (buildResult != PatchProxyResult.class) {
				config = (EmotionEditorConfig) buildResult;
			} else {
				config = new EmotionEditorConfig();
				int style = config.mStyle = builder.mStyle;
				config.mEnableAssociative = builder.mEnableAssociative;
				config.mEnableClickPreview = builder.mEnableClickPreview;
				config.mEnableEmojiQuickSend = builder.mEnableEmojiQuickSend;
				config.mEnableEmojiQuickSendWidth = builder.mEnableEmojiQuickSendWidth;
				config.mEnableAtFloatPanel = builder.mEnableAtFloatPanel;
				config.mEnableUpdateEditorPaddingOfNoAt = builder.mEnableUpdateEditorPaddingOfNoAt;
				config.mEnableAtDelete = builder.mEnableAtDelete;
				config.mEnableFinishShowWithSpace = builder.mEnableFinishShowWithSpace;
				config.mForceLandscape = builder.mForceLandscape;
				config.mEnableReportAPMInfo = builder.mEnableReportAPMInfo;
				config.mIsMomentStyle = builder.mIsMomentStyle;
				EmotionPanelConfig.Builder panelBuilder = new EmotionPanelConfig.Builder();
				panelBuilder.mEmotionsShowMask = builder.mEmotionsShowMask;
				panelBuilder.mShowRecordIndex = builder.mShowRecordIndex;
				panelBuilder.mInitTabIndex = builder.mInitTabIndex;
				panelBuilder.mShowRecentlyUsedEmoji = builder.mShowRecentlyUsedEmoji;
				panelBuilder.mShowDice = builder.mShowDice;
				panelBuilder.mMaxEditorSize = builder.mMaxEditorSize;
				panelBuilder.mEnableGIFSearch = builder.mEnableGIFSearch;
				// Style 2 forces the dark emotion panel whatever the builder says.
				panelBuilder.mEnableForceDarkStyle = style == 2 || builder.mEnableForceDarkStyle;
				panelBuilder.mEnableForceLightStyle = builder.mEnableForceLightStyle;
				Object panelResult = PatchProxy.apply(null, panelBuilder, EmotionPanelConfig.Builder.class, "1");
				EmotionPanelConfig panelConfig;
				if (panelResult != PatchProxyResult.class) {
					panelConfig = (EmotionPanelConfig) panelResult;
				} else {
					panelConfig = new EmotionPanelConfig();
					panelConfig.mEmotionsShowMask = panelBuilder.mEmotionsShowMask;
					panelConfig.mShowRecordIndex = panelBuilder.mShowRecordIndex;
					panelConfig.mInitTabIndex = panelBuilder.mInitTabIndex;
					panelConfig.mShowRecentlyUsedEmoji = panelBuilder.mShowRecentlyUsedEmoji;
					panelConfig.mShowRecentlyUsedEmojiLine = panelBuilder.mShowRecentlyUsedEmojiLine;
					panelConfig.mShowDice = panelBuilder.mShowDice;
					panelConfig.mShowAdd = panelBuilder.mShowAdd;
					panelConfig.mMaxEditorSize = panelBuilder.mMaxEditorSize;
					panelConfig.mEnableGIFSearch = panelBuilder.mEnableGIFSearch;
					panelConfig.mEnableGIFSearchTAB = panelBuilder.mEnableGIFSearchTAB;
					panelConfig.mGIFSearchKeywordLimit = panelBuilder.mGIFSearchKeywordLimit;
					panelConfig.mGIFSearchBizType = panelBuilder.mGIFSearchBizType;
					panelConfig.mEnableForceDarkStyle = panelBuilder.mEnableForceDarkStyle;
					panelConfig.mEnableForceLightStyle = panelBuilder.mEnableForceLightStyle;
					panelConfig.mShowEmojiPageDel = panelBuilder.mShowEmojiPageDel;
					panelConfig.mShowEmojiPageSendButton = panelBuilder.mShowEmojiPageSendButton;
					panelConfig.mShowPackageBarClose = panelBuilder.mShowPackageBarClose;
					panelConfig.mForceTopEmotionPackageId = panelBuilder.mForceTopEmotionPackageId;
					panelConfig.mInitEmotionPackageId = panelBuilder.mInitEmotionPackageId;
				}
				config.mEmotionPanelConfig = panelConfig;
			}
			emotionConfig = config;
		} else {
			emotionConfig = (EmotionEditorConfig) serializable;
		}
		RxBus.INSTANCE.post(new EditorVisibilityEvent(1));
		return super.onCreateDialog(bundle);
	}

	/**
	 * Shows the keyboard icon while quick-send is open and a fixed icon otherwise; opening it
	 * resets the emotion icon. The mutual calls end because each passes false, which does not
	 * recurse.
	 */
	public void updateToggleIcon(boolean show) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidOneRefs(show, this, EmotionFloatEditorFragment.class, "77")) {
			return;
		}
		if (quickSendButton == null) {
			return;
		}
		int iconResId = show ? getKeyboardIconResId() : 2131231398;
		quickSendButton.setImageDrawable(getResources().getDrawable(iconResId));
		if (show) {
			updateEmotionIcon(false);
		}
	}

	/**
	 * The closed-state icon depends on editor-opt, style 1 or moment style, then style 4; opening
	 * resets the quick-send icon.
	 */
	public void updateEmotionIcon(boolean show) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidOneRefs(show, this, EmotionFloatEditorFragment.class, "78")) {
			return;
		}
		int iconResId;
		if (show) {
			iconResId = getKeyboardIconResId();
		} else {
			Object result = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "79");
			if (result != PatchProxyResult.class) {
				iconResId = ((Number) result).intValue();
			} else if (mArguments.mEnableEditorOpt) {
				iconResId = 2131231465;
			} else {
				int style = emotionConfig.getStyle();
				if (style == 1 || emotionConfig.isIsMomentStyle()) {
					iconResId = 2131231861;
				} else {
					iconResId = style == 4 ? 2131231513 : 2131231401;
				}
			}
		}
		ImageButton button = emotionButton;
		button.setImageDrawable(ThemedDrawables.getDrawable(button, iconResId));
		if (show) {
			updateToggleIcon(false);
		}
	}

	/**
	 * Sends a cancelled event that still carries text, emotion, media, photo, mentions, stickers
	 * and at users, so the caller can keep a draft; the dialog is dismissed even without a finish
	 * listener.
	 */
	public final void submitWithComment(String text) {
		if (PatchProxy.applyVoidOneRefs(text, this, EmotionFloatEditorFragment.class, "61")) {
			return;
		}
		if (getFinishListener() != null) {
			ArrayList<ClientContent.StickerInfoPackage> stickerInfos = new ArrayList<>();
			for (EmojiItem item : emojiItems) {
				if (item.mEmotion != null && text.contains(item.mText)) {
					stickerInfos.add(emojiLogger.toStickerInfo(item));
				}
			}
			pruneAtUsers();
			BaseEditorFragment.OnFinishEvent.Builder builder = new BaseEditorFragment.OnFinishEvent.Builder();
			builder.setCancelled(true);
			builder.setText(text);
			builder.setEmotionInfo(emotionInfo);
			builder.setMedia(media);
			builder.setMediaSource(mediaSource);
			builder.setPhoto(photo);
			builder.setMentions(editText.getMentionInfo());
			builder.setStickerInfos(stickerInfos);
			builder.setAtUserIds(atUserIds);
			builder.setHasNewAtUser(hasNewAtUser());
			builder.setOpenSource(mArguments.mCommentEditorOpenSource);
			builder.setOpenSourceTag(mArguments.mCommentEditorOpenSourceTag);
			builder.setEmotionClickOpenType(mArguments.mEmotionClickOpenType);
			builder.setShowSnackBar(mArguments.mShouldShowCommentSnackBar);
			dispatchFinish(builder.build());
		}
		dismiss();
	}

	/**
	 * Showing hides the keyboard, marks the panel pending and opens it through EmotionPanelTask
	 * (at once if the bottom is occupied, else after 300 ms, kept in the tag) or, without AIGC,
	 * through EmotionLayoutTask after 300 ms. Hiding cancels that task, closes the panel and shows
	 * the keyboard. An open quick-send bar closes first and AIGC closes last; errors in between
	 * are swallowed.
	 */
	public void toggleEmotionPanel(boolean show) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidOneRefs(show, this, EmotionFloatEditorFragment.class, "71")) {
			return;
		}
		// A second patch point with an extra argument can take the call over after the first one.
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidTwoRefs(show, Boolean.TRUE, this, EmotionFloatEditorFragment.class, "73")) {
			return;
		}
		if (emotionConfig.isEnableReportAPMInfo() && show) {
			HashMap<String, Object> params = new HashMap<>();
			params.put("isFloatEditorShown", Boolean.TRUE);
			ApmTracker.mark("FeedCommentClickEmojiIcon", params);
		}
		try {
			if (quickSendLayout != null && quickSendLayout.getVisibility() == View.VISIBLE) {
				quickSendLayout.setVisibility(View.GONE);
				finishButtonWrapper.setVisibility(View.VISIBLE);
			}
			if (show) {
				setSoftInputOnFocus(false);
				if (emotionConfig.isEnableAtFloatPanel()) {
					onEmotionHidden();
				}
				ViewUtils.hideSoftInput(getDialog().getWindow());
				pendingShowQuickSend = false;
				pendingShowEmotion = true;
				setJumpOtherPage(true);
				emojiLogger.logPanelShow();
				emojiLogger.onPanelShown();
				if (mArguments.mEnableAIGC) {
					boolean bottomVisible = isEditorBottomVisible();
					EmotionPanelTask showTask = new EmotionPanelTask(this);
					if (bottomVisible) {
						showTask.run();
					} else {
						emotionLayout.postDelayed(showTask, 300L);
					}
					emotionLayout.setTag(showTask);
				} else {
					UiThreadUtils.postDelayed(new EmotionLayoutTask(this), 300L);
				}
				if (getEmotionPanelListener() != null) {
					getEmotionPanelListener().onEmotionPanelShow();
				}
			} else {
				if (mArguments.mEnableAIGC) {
					Runnable tag = (Runnable) emotionLayout.getTag();
					if (tag != null) {
						emotionLayout.removeCallbacks(tag);
					}
					emotionLayout.setTag(null);
				}
				setSoftInputOnFocus(true);
				pendingShowEmotion = false;
				setEmotionPanelVisible(false);
				editText.requestFocus();
				if (!editText.hasFocus()) {
					focusEditorAtEnd();
					mKeyboardShowRequested = true;
					ViewUtils.showSoftInput(getActivity(), editText, 10);
				} else {
					mKeyboardShowRequested = true;
					ViewUtils.showSoftInputNow(getActivity(), editText, false);
				}
			}
		} catch (Exception e) {
		}
		if (isAigcShowing()) {
			setAigcPageVisible(false);
		}
	}

	/**
	 * Presenters see the event before the finish listener; every caller here checks that the
	 * listener is non-null first.
	 */
	public final void dispatchFinish(BaseEditorFragment.OnFinishEvent event) {
		if (PatchProxy.applyVoidOneRefs(event, this, EmotionFloatEditorFragment.class, "55")) {
			return;
		}
		finishSubject.onNext(event);
		getFinishListener().onFinish(event);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		if (PatchProxy.applyVoidOneRefs(bundle, this, EmotionFloatEditorFragment.class, "2")) {
			return;
		}
		super.onSaveInstanceState(bundle);
		bundle.putBoolean("EmotionFloatEditorFragment_auto_restore", true);
	}

	/**
	 * Also stored in the arguments, so onStart's AIGC check compares against the updated text;
	 * ignored once the fragment is not added.
	 */
	@Override
	public void updateText(CharSequence text) {
		if (PatchProxy.applyVoidOneRefs(text, this, EmotionFloatEditorFragment.class, "82")) {
			return;
		}
		if (isAdded()) {
			mArguments.mText = text;
			editText.setText(text);
		}
	}

	/**
	 * Builds the finish event: sticker infos for emoji items whose text is still present, then
	 * pruned mentions. Empty text with nothing attached yields an empty event, marked cancelled
	 * unless empty sends are allowed. Media needing an AIGC merge file delays dispatch until the
	 * merge subject emits.
	 */
	public final void submitText(String text) {
		if (PatchProxy.applyVoidOneRefs(text, this, EmotionFloatEditorFragment.class, "54")) {
			return;
		}
		ArrayList<ClientContent.StickerInfoPackage> stickerInfos = new ArrayList<>();
		for (EmojiItem item : emojiItems) {
			if (item.mEmotion != null && text.contains(item.mText)) {
				stickerInfos.add(emojiLogger.toStickerInfo(item));
			}
		}
		pruneAtUsers();
		if (getFinishListener() != null) {
			BaseEditorFragment.OnFinishEvent event;
			if (TextUtil.isEmpty(text) && emotionInfo == null && media == null && photo == null) {
				if (mArguments.mEnableEmpty) {
					BaseEditorFragment.OnFinishEvent.Builder builder = new BaseEditorFragment.OnFinishEvent.Builder();
					builder.setText("");
					event = builder.build();
				} else {
					BaseEditorFragment.OnFinishEvent.Builder builder = new BaseEditorFragment.OnFinishEvent.Builder();
					builder.setCancelled(true);
					builder.setText("");
					event = builder.build();
				}
			} else {
				BaseEditorFragment.OnFinishEvent.Builder builder = new BaseEditorFragment.OnFinishEvent.Builder();
				builder.setText(text);
				builder.setMentions(editText.getMentionInfo());
				builder.setEmotionInfo(emotionInfo);
				builder.setMedia(media);
				builder.setMediaSource(mediaSource);
				builder.setPhoto(photo);
				builder.setMentions(editText.getMentionInfo());
				builder.setStickerInfos(stickerInfos);
				builder.setAtUserIds(new HashSet<>(atUserIds));
				builder.setHasNewAtUser(hasNewAtUser());
				builder.setOpenSource(mArguments.mCommentEditorOpenSource);
				builder.setOpenSourceTag(mArguments.mCommentEditorOpenSourceTag);
				builder.setEmotionClickOpenType(mArguments.mEmotionClickOpenType);
				builder.setShowSnackBar(mArguments.mShouldShowCommentSnackBar);
				event = builder.build();
			}
			QMedia currentMedia = media;
			Object result = PatchProxy.applyOneRefs(currentMedia, this, EmotionFloatEditorFragment.class, "56");
			if (result != PatchProxyResult.class ? ((Boolean) result).booleanValue()
					: AIGCMedia.needCheckAIGCMergeFile(currentMedia)) {
				AIGCMedia.getAsAIGCQMedia(media).mMergeFileSubject
						.subscribe(new MergeFileConsumer(this, event), MergeFileErrorConsumer.INSTANCE);
			} else {
				dispatchFinish(event);
			}
		}
		// With spaces counting, whitespace-only text and nothing attached leaves the editor
		// untouched; e.g. "   " keeps the dialog open. Otherwise it dismisses, or clears text,
		// emoji items and (unless permanent) the finish button.
		if (!emotionConfig.isEnableFinishShowWithSpace() || !TextUtil.isEmpty(text.trim()) || emotionInfo != null
				|| media != null || photo != null) {
			if (mArguments.mDismissAfterEntryComplete) {
				dismiss();
			} else {
				editText.setText("");
				if (!mArguments.mSendBtnPermanent) {
					finishButton.setVisibility(View.GONE);
				}
				emojiItems.clear();
			}
		}
	}

	/**
	 * Marks picture selection so auto-submit stays off, closes the panel and focus, and opens the
	 * picture picker for one item; a null activity is only logged.
	 */
	public void selectPicture(boolean fromQuickEntry, Callbacks.ValueCallback<QMedia> callback) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidTwoRefs(fromQuickEntry, callback, this, EmotionFloatEditorFragment.class, "43")) {
			return;
		}
		pictureSelecting = true;
		setJumpOtherPage(true);
		editText.clearFocus();
		editText.setSelected(false);
		setEmotionPanelVisible(false);
		FragmentActivity activity = getActivity();
		PictureSelectCallback selectCallback = new PictureSelectCallback(this, callback, fromQuickEntry);
		if (!PatchProxy.applyVoidTwoRefs(activity, selectCallback, null, CommentPictureUtils.class, "3")) {
			if (activity == null) {
				EditorLogger.get().debug("CommentPictureUtils", "activity is null!");
			} else {
				PictureSelector.getInstance().select(activity, 1, "feed_comment_picture_select", selectCallback);
			}
		}
	}

	/**
	 * An empty draft with no media always qualifies; otherwise EditorUtils decides.
	 */
	public boolean canShowAigc(QMedia media, CharSequence text) {
		Object result = PatchProxy.applyTwoRefs(media, text, this, EmotionFloatEditorFragment.class, "23");
		if (result != PatchProxyResult.class) {
			return (Boolean) result;
		}
		return TextUtil.isEmpty(text) && media == null || EditorUtils.canShowAigc(text, media, true);
	}

	/**
	 * Empty text goes straight to the cancel or send path. Otherwise null entries are removed from
	 * the manager's emoji list, items matching the text are filtered and mapped on the async
	 * scheduler, and EmojiResultConsumer gets the list on the main thread.
	 */
	public final void submitEmojiText(String text, boolean isCancel) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidTwoRefs(text, isCancel, this, EmotionFloatEditorFragment.class, "62")) {
			return;
		}
		if (TextUtil.isEmpty(text)) {
			if (isCancel) {
				submitWithComment(text);
			} else {
				submitText(text);
			}
			return;
		}
		List<EmojiItem> items = EmotionManager.getInstance().getEmojiItems();
		Iterator<EmojiItem> iterator = items.iterator();
		while (iterator.hasNext()) {
			if (iterator.next() == null) {
				iterator.remove();
			}
		}
		disposables.add(io.reactivex.Observable.fromIterable(items).subscribeOn(AppSchedulers.ASYNC)
				.filter(new EmojiTextFilter(text)).flatMap(new EmojiTextMapper(text)).toList()
				.map(EmojiListMapper.INSTANCE).observeOn(AppSchedulers.MAIN)
				.subscribe(new EmojiResultConsumer(this, isCancel, text)));
	}

	/**
	 * Picks a themed inflater and layout from the style, binds the views and listeners, builds the
	 * presenter group and binds it to a new EmotionEditorContext, and starts observing the editor
	 * state.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		Object result = PatchProxy.applyThreeRefs(inflater, container, bundle, this, EmotionFloatEditorFragment.class, "11");
		if (result != PatchProxyResult.class) {
			return (View) result;
		}
		Context context = inflater.getContext();
		LayoutInflater themedInflater = inflater;
		// Non-dark styles honour only the two accepted forced day/night values; style 2 always
		// inflates in the night context.
		if (emotionConfig.getStyle() != 2) {
			int forceDayNightMode = mArguments.forceDayNightMode;
			if (forceDayNightMode == 32 || forceDayNightMode == 16) {
				context = createNightModeContext(context, forceDayNightMode);
				themedInflater = inflater.cloneInContext(context);
			}
		}
		if (emotionConfig.getStyle() == 2) {
			themedInflater = themedInflater.cloneInContext(createNightModeContext(context, 32));
		}
		Object layoutResult = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "12");
		int layoutResId;
		if (layoutResult != PatchProxyResult.class) {
			layoutResId = ((Number) layoutResult).intValue();
		} else if (emotionConfig.getStyle() == 1) {
			layoutResId = 2131558772;
		} else if (emotionConfig.getStyle() != 2) {
			if (emotionConfig.getStyle() == 4) {
				Object configResult = PatchProxy.apply(null, null, EditorSwitches.class, "15");
				InputBoxConfig inputBoxConfig = (InputBoxConfig) (configResult == PatchProxyResult.class
						? EditorSwitches.sInputBoxConfig.getValue() : configResult);
				if (emotionConfig.isIsMomentStyle()) {
					layoutResId = 2131558769;
				} else if (inputBoxConfig != null && inputBoxConfig.mEnableInputBoxFrame
						&& !mArguments.mIsDanmakuEditor) {
					// Enabling button opt here makes getPanelHeight count the editor buttons and
					// adds EditorButtonsPresenter below.
					mArguments.setEnableEditorButtonsOpt(true);
					layoutResId = 2131558771;
				} else {
					layoutResId = 2131558770;
				}
			} else if (mArguments.mEnableEditorOpt) {
				layoutResId = 2131558777;
			} else {
				layoutResId = 2131558764;
			}
		} else {
			layoutResId = 2131558764;
		}
		rootView = LayoutInflateHelper.inflate(themedInflater, layoutResId, container, false);
		// Style 4 root layouts can clear top insets in forced landscape and draw a bottom rect
		// unless inline.
		if (emotionConfig.getStyle() == 4 && rootView instanceof FitsLandscapeSystemWindowLinearLayout) {
			if (emotionConfig.isForceLandscape()) {
				((FitsLandscapeSystemWindowLinearLayout) rootView).setForceClearOutLocalInsetsTop(true);
			}
			((FitsLandscapeSystemWindowLinearLayout) rootView).setEnableDrawBottomRect(!isInlinePanelStyle());
			((FitsLandscapeSystemWindowLinearLayout) rootView).setDrawWhiteRectAnchorView((ViewGroup) rootView);
		}
		emojiItems.clear();
		if (!PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "38")) {
			hotWordsView = (RecyclerView) rootView.findViewById(R.id.hot_words);
			doubleTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2;
			// The button stub must be inflated before its buttons are looked up below.
			ViewStub stub = (ViewStub) rootView.findViewById(useBottomButtons ? R.id.bottom_emotion_editor_buttons_stub
					: R.id.emotion_editor_buttons_stub);
			if (stub != null) {
				stub.inflate();
			}
			contentLayout = rootView.findViewById(R.id.content_layout);
			aiButton = rootView.findViewById(R.id.ai_button);
			bottomPage1 = rootView.findViewById(R.id.bottom_page1);
			bottomPage2 = rootView.findViewById(R.id.bottom_page2);
			// One specific theme uses the slide finish button and hides the plain one; other
			// themes do the reverse.
			if (mArguments.mTheme == 2131886340) {
				(finishButton = rootView.findViewById(R.id.finish_button_slide)).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.finish_button).setVisibility(View.GONE);
			} else {
				finishButton = rootView.findViewById(R.id.finish_button);
				rootView.findViewById(R.id.finish_button_slide).setVisibility(View.GONE);
			}
			finishButtonWrapper = rootView.findViewById(R.id.finish_button_wrapper);
			setFinishEnabled(true);
			finishButton.setOnClickListener(new FinishClickListener(this));
			finishButtonWrapper.setOnClickListener(new FinishWrapperClickListener(this));
			if (aiButton != null) {
				if (!mArguments.mEnableAIGC) {
					aiButton.setVisibility(View.GONE);
				} else {
					EditorUtils.applyIconTint(aiButton);
					aiButton.setOnClickListener(new AiButtonClickListener(this));
				}
			}
			int finishButtonBackgroundResId = mArguments.mFinishButtonBackgroundResId;
			if (finishButtonBackgroundResId > 0) {
				finishButton.setBackgroundResource(finishButtonBackgroundResId);
			}
			int finishButtonTextColorResId = mArguments.mFinishButtonTextColorResId;
			if (finishButtonTextColorResId > 0) {
				((Button) finishButton).setTextColor(ResourceUtils.getColor(finishButtonTextColorResId));
			}
			// Initial visibility; afterTextChanged updates it as text changes.
			if (!mArguments.mEnableEmpty && !mArguments.mSendBtnPermanent) {
				finishButton.setVisibility(View.GONE);
			} else {
				finishButton.setVisibility(View.VISIBLE);
			}
			if (!TextUtils.isEmpty(mArguments.mFinishButtonText)) {
				((Button) finishButton).setText(mArguments.mFinishButtonText);
			}
			emotionButton = (ImageButton) rootView.findViewById(R.id.emotion_button);
			pictureButton = (ImageButton) rootView.findViewById(R.id.picture_button);
			videoButton = (ImageButton) rootView.findViewById(R.id.video_button);
			commentRedDot = (KwaiBadgeView) rootView.findViewById(R.id.comment_picture_red_dot);
			emojiQuickSendContainer = rootView.findViewById(R.id.emoji_quick_send_container);
			editText = (EmojiEditText) rootView.findViewById(R.id.editor);
			// Needs contentLayout and editText assigned above; the pre-draw path also depends on
			// emotionLayout and others, which are assigned before the first frame.
			setupKeyboardListener();
			int inputBackgroundResId = mArguments.mInputBackgroundResId;
			if (inputBackgroundResId > 0) {
				editText.setBackgroundResource(inputBackgroundResId);
			}
			editText.setOnFocusChangeListener(new EditorFocusChangeListener(this));
			editText.addOnAttachStateChangeListener(attachStateListener = new EditorAttachStateListener(this));
			emotionLayout = rootView.findViewById(R.id.emotionLayout);
			divider = rootView.findViewById(R.id.divider);
			operationLayout = rootView.findViewById(R.id.operation_layout_container);
			commentBottomBanner = rootView.findViewById(R.id.comment_bottom_banner);
			(placeholderView = rootView.findViewById(R.id.placeholder))
					.setOnTouchListener(new PlaceholderTouchListener(this));
			// Without emotions, the emotion button is hidden and the finish wrapper is padded to
			// fill the gap.
			if (mArguments.mEnableEmotion) {
				Object listenerResult = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "40");
				emotionButton.setOnClickListener(listenerResult != PatchProxyResult.class
						? (SingleClickListener) listenerResult
						: new EmotionButtonClickListener(this, true));
			} else {
				emotionButton.setVisibility(View.GONE);
				int padding = DimenUtils.getPixelSize(getResources(), 2131166567);
				rootView.findViewById(R.id.finish_button_wrapper).setPadding(padding, 0, padding, 0);
			}
			if (mArguments.mEnableSendPicture && pictureButton != null) {
				pictureButton.setVisibility(View.VISIBLE);
				Object listenerResult = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "41");
				pictureButton.setOnClickListener(listenerResult != PatchProxyResult.class
						? (SingleClickListener) listenerResult
						: new PictureButtonClickListener(this, true));
				// The picture red dot shows until marked shown, and each display is logged as an
				// element show.
				CommentPictureRedDot redDot = CommentPictureRedDot.INSTANCE;
				Object shownResult = PatchProxy.apply(null, redDot, CommentPictureRedDot.class, "4");
				if ((shownResult != PatchProxyResult.class ? ((Boolean) shownResult).booleanValue() : !redDot.hasShown())
						&& mArguments.mEnableSendPicture) {
					KwaiBadgeView badgeView = commentRedDot;
					if (!PatchProxy.applyVoidOneRefs(badgeView, redDot, CommentPictureRedDot.class, "5")) {
						if (badgeView != null && badgeView.getVisibility() != View.VISIBLE) {
							badgeView.setVisibility(View.VISIBLE);
						}
						if (badgeView != null) {
							badgeView.showBadge(1, true);
						}
					}
					GifshowActivity activity = (GifshowActivity) getActivity();
					if (!PatchProxy.applyVoidOneRefs(activity, redDot, CommentPictureRedDot.class, "7")) {
						ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
						elementPackage.action2 = "COMMENT_PANEL_RED_POINT";
						new ElementShowLog().setLogPage(activity).setType(6).setElementPackage(elementPackage);
					}
				}
			}
			if (mArguments.mEnableSendVideo && videoButton != null) {
				videoButton.setVisibility(View.VISIBLE);
				videoButton.setOnClickListener(new VideoClickListener(this));
			}
			(atButton = rootView.findViewById(R.id.at_button)).setContentDescription("@" + getString(2131826759));
			if (mArguments.mEnableAtFriends) {
				Object listenerResult = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "45");
				atButton.setOnClickListener(listenerResult != PatchProxyResult.class
						? (SingleClickListener) listenerResult
						: new AtButtonClickListener(this, true));
			} else {
				atButton.setVisibility(View.GONE);
				// With the at button hidden, 10 dp is added to the editor's left padding when the
				// config asks for it.
				if (emotionConfig.isEnableUpdateEditorPaddingOfNoAt()) {
					editText.setPadding(editText.getPaddingLeft() + ViewUtils.dip2px(AppEnv.getAppContext(), 10.0F),
							editText.getPaddingTop(), editText.getPaddingRight(), editText.getPaddingBottom());
				}
			}
			if (mArguments.mShowLeftBtn) {
				(mLeftButton = (ImageButton) rootView.findViewById(R.id.left_button)).setVisibility(View.VISIBLE);
				mLeftButton.setImageDrawable(mLeftButtonDrawable);
				mLeftButton.setOnClickListener(new LeftButtonClickListener(this));
			} else {
				rootView.findViewById(R.id.left_button).setVisibility(View.GONE);
			}
			if (mArguments.mEnableEditorOpt) {
				((ImageView) rootView.findViewById(R.id.at_button)).setImageResource(2131231438);
				((ImageView) rootView.findViewById(R.id.emotion_button)).setImageResource(2131231465);
			} else if (emotionConfig.getStyle() == 1 || emotionConfig.isIsMomentStyle()) {
				((ImageView) rootView.findViewById(R.id.at_button))
						.setImageDrawable(ThemedDrawables.getDrawable(rootView, 2131231746));
				((ImageView) rootView.findViewById(R.id.emotion_button))
						.setImageDrawable(ThemedDrawables.getDrawable(rootView, 2131231861));
			}
			CharSequence initialText = mInitialText;
			if (initialText != null) {
				skipNextAtCheck = "@".equals(initialText.toString());
			}
			// Hides the emoji quick-send container while the emotion manager is not ready, when
			// that flag is set.
			if (mArguments.mEnableEmotionNotAvailable && emojiQuickSendContainer != null
					&& !EmotionManager.getInstance().isReady()) {
				emojiQuickSendContainer.setVisibility(View.GONE);
			}
			EditorUtils.applyIconTint(videoButton, pictureButton);
			if (emotionConfig.getStyle() == 4 && !emotionConfig.isIsMomentStyle()
					&& pictureButton != null && pictureButton.getVisibility() == View.VISIBLE) {
				View pictureButtonLayout = rootView.findViewById(R.id.picture_button_layout);
				EditorUtils.alignToAnchor(atButton, pictureButtonLayout, true, ResourceUtils.dip2px(12.0F));
			}
			if (mArguments.mQMedia != null) {
				setMediaSource(mArguments.mQMediaSource);
			}
		}
		// Presenters are added in the order below; optional ones depend on config, arguments and
		// switches.
		if (!PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "13")) {
			(presenters = new PresenterV2()).add(new EmotionPanelPresenter());
			if (emotionConfig.isEnableAssociative()) {
				presenters.add(new AssociativePresenter());
			}
			if (emotionConfig.isEnableClickPreview()) {
				presenters.add(new ClickPreviewPresenter());
			}
			presenters.add(new EditorInputPresenter());
			if (!CollectionUtils.isEmpty(mArguments.mHotWords)) {
				presenters.add(new HotWordsPresenter());
			}
			Object quickAtResult = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "14");
			AppendedWidget quickAtWidget = null;
			if (quickAtResult != PatchProxyResult.class) {
				quickAtWidget = (AppendedWidget) quickAtResult;
			} else if (mArguments.mForceNewEditorStyle && !CollectionUtils.isEmpty(appendedWidgets)) {
				for (AppendedWidget widget : appendedWidgets) {
					if (widget.getId().equals("QuickAtEditorEntry")) {
						quickAtWidget = widget;
						break;
					}
				}
			}
			Object quickPictureResult = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "15");
			AppendedWidget quickPictureWidget = null;
			if (quickPictureResult != PatchProxyResult.class) {
				quickPictureWidget = (AppendedWidget) quickPictureResult;
			} else if (mArguments.mForceNewEditorStyle && !CollectionUtils.isEmpty(appendedWidgets)) {
				for (AppendedWidget widget : appendedWidgets) {
					if (widget.getId().equals("QuickPictureEditorEntry")) {
						quickPictureWidget = widget;
						break;
					}
				}
			}
			List<AppendedWidget> widgets = appendedWidgets;
			Object prefabricatedResult = PatchProxy.applyTwoRefs(widgets, "PrefabricatedWordsEditorEntryWidget", null,
					AppendedWidgetFinder.class, "1");
			AppendedWidget prefabricatedWidget = null;
			if (prefabricatedResult != PatchProxyResult.class) {
				prefabricatedWidget = (AppendedWidget) prefabricatedResult;
			} else if (widgets != null && !CollectionUtils.isEmpty(widgets)) {
				for (AppendedWidget widget : widgets) {
					if (Objects.equals(widget.getId(), "PrefabricatedWordsEditorEntryWidget")) {
						prefabricatedWidget = widget;
						break;
					}
				}
			}
			if (emotionConfig.isEnableEmojiQuickSend()) {
				Object widgetsResult = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "18");
				boolean hasAppendedWidgets;
				if (widgetsResult != PatchProxyResult.class) {
					hasAppendedWidgets = (Boolean) widgetsResult;
				} else if (mArguments.mForceNewEditorStyle) {
					hasAppendedWidgets = appendedWidgets != null && appendedWidgets.size() > 0;
				} else {
					hasAppendedWidgets = false;
				}
				// The flag is true only under the new style with appended widgets but neither a
				// quick-at nor a quick-picture widget.
				presenters.add(new EmojiQuickSendPresenter(
						hasAppendedWidgets && quickAtWidget == null && quickPictureWidget == null));
			}
			if (enableAnimationOpt) {
				Object animationResult = PatchProxy.apply(null, this, EmotionFloatEditorFragment.class, "87");
				boolean canAnimate;
				if (animationResult != PatchProxyResult.class) {
					canAnimate = (Boolean) animationResult;
				} else {
					FragmentActivity activity = getActivity();
					canAnimate = !WindowModeUtils.isMultiWindow(activity) && !DisplayModeUtils.isFreeformMode(activity);
				}
				if (canAnimate && !isInlinePanelStyle()) {
					presenters.add(new EditorAnimationPresenter(this));
				}
			}
			if (mArguments.mForceNewEditorStyle) {
				presenters.add(new NewStyleEditorPresenter());
			}
			if (mArguments.mEnableSingleLineHint && !mArguments.mForceNewEditorStyle) {
				presenters.add(new SingleLineHintPresenter());
			}
			// AIGC needs style 4 and picture sending; with picture sending off the flag is cleared
			// here, disabling later AIGC checks.
			if (emotionConfig.getStyle() == 4 && mArguments.mEnableAIGC && mArguments.mEnableSendPicture) {
				presenters.add(new AigcPresenter());
			} else if (mArguments.mEnableAIGC && !mArguments.mEnableSendPicture) {
				// aigc必须和发送图片并存
				mArguments.mEnableAIGC = false;
			}
			if (emotionConfig.isEnableAtDelete()) {
				presenters.add(new AtDeletePresenter());
			}
			if (emotionConfig.isEnableAtFloatPanel()) {
				presenters.add(new AtFloatPanelPresenter());
			}
			// At most one of the quick-at, quick-picture or width presenters is added, in that
			// priority.
			if (quickAtWidget != null) {
				presenters.add(new QuickAtWidgetPresenter(quickAtWidget));
			} else if (quickPictureWidget != null && mArguments.mEnableSendPicture) {
				presenters.add(new QuickPictureWidgetPresenter(quickPictureWidget));
			} else if (emotionConfig.isEnableEmojiQuickSendWidth() && mArguments.mForceNewEditorStyle) {
				presenters.add(new EmojiQuickSendWidthPresenter());
			}
			if (mArguments.mForceNewEditorStyle && mArguments.mIsEditorMultiLineAdjust) {
				presenters.add(new MultiLineAdjustPresenter());
			}
			if (isInlinePanelStyle()) {
				presenters.add(new PlaceholderPanelPresenter());
			}
			Object optResult = PatchProxy.apply(null, null, EditorSwitches.class, "18");
			if (!(Boolean) (optResult == PatchProxyResult.class ? EditorSwitches.sDisableEditorOpt.getValue() : optResult)) {
				presenters.add(new EditorOptPresenter());
			}
			Object foldResult = PatchProxy.apply(null, null, EditorSwitches.class, "7");
			if (foldResult == PatchProxyResult.class) {
				foldResult = EditorSwitches.sEnableFoldScreenAdpt.get();
			}
			if ((Boolean) foldResult && mArguments.mEnableFoldScreenAdapt) {
				presenters.add(new FoldScreenAdaptPresenter());
			}
			if (prefabricatedWidget != null) {
				presenters.add(new PrefabricatedWordsPresenter(prefabricatedWidget));
			}
			if (mArguments.mEnableEditorButtonsOpt) {
				presenters.add(new EditorButtonsPresenter(mArguments));
			}
			// Extra presenters come last, after every built-in one.
			if (!PatchProxy.applyVoid(null, this, EmotionFloatEditorFragment.class, "17")) {
				for (Pair<List<PresenterV2>, List<Object>> pair : extraPresenters) {
					if (pair.first == null) {
						continue;
					}
					for (PresenterV2 presenter : pair.first) {
						presenters.add(presenter);
					}
				}
			}

			// One context for all presenters; keyboardShowRequested is a snapshot taken now, not a
			// live link.
			final EmotionEditorContext editorContext = new EmotionEditorContext();
			editorContext.arguments = mArguments;
			editorContext.emojiItems = emojiItems;
			editorContext.fragment = this;
			editorContext.keyboardShowRequested = mKeyboardShowRequested;
			editorContext.emojiLogger = emojiLogger;
			editorContext.emotionCallback = emotionCallback;
			editorContext.mediaCallback = mediaCallback;
			editorContext.photoCallback = photoCallback;
			editorContext.mediaChangeCallback = mediaChangeCallback;
			editorContext.photoChangeCallback = photoChangeCallback;
			editorContext.darkStyle = emotionConfig.getStyle() == 2;
			editorContext.emotionConfig = emotionConfig;
			if (editorExtension != null) {
				editorContext.editorExtension = editorExtension;
			}
			editorContext.emotionPanelSubject = emotionPanelSubject;
			editorContext.aigcSubject = aigcSubject;
			editorContext.keyboardVisibleSubject = keyboardVisibleSubject;
			editorContext.atPanelSubject = atPanelSubject;
			editorContext.sendSubject = sendSubject;
			editorContext.pictureSubject = pictureSubject;
			editorContext.mediaSubject = mediaSubject;
			editorContext.photoSubject = photoSubject;
			editorContext.atResumeSubject = atResumeSubject;
			editorContext.atFloatPanelSubject = atFloatPanelSubject;
			editorContext.keyboardShownSubject = keyboardShownSubject;
			editorContext.atButtonSubject = atButtonSubject;
			editorContext.textSubject = textSubject;
			editorContext.textChangeSubject = textChangeSubject;
			editorContext.finishSubject = finishSubject;
			editorContext.hotWordsSubject = hotWordsSubject;
			editorContext.quickSendSubject = quickSendSubject;
			editorContext.emojiSubject = emojiSubject;
			editorContext.atUserIds = atUserIds;
			editorContext.emotionPreviewSubject = emotionPreviewSubject;
			editorContext.configurationSubject = configurationSubject;
			editorContext.mediaHolderSubject = mediaHolderSubject;
			// Views are created for every presenter before any is bound.
			presenters.create(rootView);
			// With extras, binding receives the context first and then each non-null extra object.
			if (extraPresenters.size() > 0) {
				Object contextsResult = PatchProxy.applyOneRefs(editorContext, this, EmotionFloatEditorFragment.class, "16");
				Object[] contexts;
				if (contextsResult != PatchProxyResult.class) {
					contexts = (Object[]) contextsResult;
				} else {
					ArrayList<Object> list = new ArrayList<>();
					list.add(editorContext);
					for (Pair<List<PresenterV2>, List<Object>> pair : extraPresenters) {
						if (pair.second == null) {
							continue;
						}
						for (Object o : pair.second) {
							if (o != null) {
								list.add(o);
							}
						}
					}
					contexts = list.toArray(new Object[0]);
				}
				presenters.bind(contexts);
			} else {
				presenters.bind(editorContext);
			}
		}
		// Opening emoji-first counts as a panel show for logging, with the click logger skippable.
		if (emotionLayout.getVisibility() != View.VISIBLE && mArguments.mShowEmojiFirst && mArguments.mEnableEmotion) {
			if (!mArguments.mIsDisableEmojiClickLogger) {
				emojiLogger.logPanelShow();
			}
			emojiLogger.onPanelShown();
		}
		if (getActivity() != null) {
			FragmentActivity activity = getActivity();
			Object viewModelResult = PatchProxy.applyOneRefs(activity, null, EditorStateViewModel.class, "1");
			EditorStateViewModel viewModel;
			if (viewModelResult != PatchProxyResult.class) {
				viewModel = (EditorStateViewModel) viewModelResult;
			} else {
				viewModel = EditorStateViewModel.Companion.get(activity);
			}
			stateViewModel = viewModel;
			// Observing with the view lifecycle owner ties the observer to the view as well as the
			// explicit removal.
			viewModel.getEditorState().observe(getViewLifecycleOwner(), stateObserver);
		}
		return rootView;
	}

	/**
	 * Forwards each change to at-sign detection and presenters; the hash code lets subscribers
	 * tell editors apart, and exceptions are printed, not thrown.
	 */
	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidFourRefs(text, start, before, count, this, EmotionFloatEditorFragment.class, "33")) {
			return;
		}
		try {
			super.onTextChanged(text, start, before, count);
			if (mArguments.mEnableInputAt) {
				checkAtInput(text, start, before, count);
			}
			BaseEditorFragment.TextChangeEvent event = new BaseEditorFragment.TextChangeEvent();
			event.mText = text != null ? text.toString() : "";
			event.mStart = start;
			event.mCount = count;
			event.mBefore = before;
			event.mEditorHashCode = hashCode();
			textChangeSubject.onNext(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void checkAtInput(CharSequence text, int start, int before, int count) {
		if (PatchProxy.isSupport(EmotionFloatEditorFragment.class)
				&& PatchProxy.applyVoidFourRefs(text, start, before, count, this, EmotionFloatEditorFragment.class, "34")) {
			return;
		}
		if (skipNextAtCheck) {
			skipNextAtCheck = false;
			return;
		}
		String inserted = "";
		String content = text != null ? text.toString() : "";
		if (content.length() > 0 && count == 1) {
			inserted = content.substring(start, start + 1);
		}
		if ("@".equals(inserted) || "\uff20".equals(inserted)) {
			atInputTriggered = true;
			onAtButtonClick();
		}
	}

	/**
	 * Shared bag bound to every presenter; also answers tag queries for "provider".
	 */
	public static class EmotionEditorContext implements TagQuery {
		public io.reactivex.subjects.PublishSubject<BaseEditorFragment.TextChangeEvent> textChangeSubject;
		public io.reactivex.subjects.PublishSubject<BaseEditorFragment.OnFinishEvent> finishSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> hotWordsSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> quickSendSubject;
		public Set<String> atUserIds;
		public io.reactivex.subjects.PublishSubject<Boolean> emojiSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> aigcSubject;
		public io.reactivex.subjects.PublishSubject<EmotionPreviewEvent> emotionPreviewSubject;
		public io.reactivex.subjects.PublishSubject<Configuration> configurationSubject;
		public io.reactivex.subjects.BehaviorSubject<ValueHolder<QMedia>> mediaHolderSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> visibilitySubject;
		public BaseEditorFragment.Arguments arguments;
		public EmotionFloatEditorFragment fragment;
		public boolean keyboardShowRequested;
		public List<EmojiItem> emojiItems;
		public EmojiLogger emojiLogger;
		public Callbacks.ValueCallback<EmotionInfo> emotionCallback;
		public Callbacks.ValueCallback<QMedia> mediaCallback;
		public Callbacks.ValueCallback<QPhoto> photoCallback;
		public Callbacks.ValueCallback<QMedia> mediaChangeCallback;
		public Callbacks.ValueCallback<QPhoto> photoChangeCallback;
		public io.reactivex.subjects.PublishSubject<QMedia> mediaSubject;
		public io.reactivex.subjects.PublishSubject<QPhoto> photoSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> atPanelSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> sendSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> pictureSubject;
		public boolean darkStyle;
		public EmotionEditorConfig emotionConfig;
		public EditorExtension editorExtension;
		public io.reactivex.subjects.PublishSubject<Boolean> emotionPanelSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> keyboardVisibleSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> atResumeSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> atFloatPanelSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> keyboardShownSubject;
		public io.reactivex.subjects.PublishSubject<Boolean> atButtonSubject;
		public io.reactivex.subjects.PublishSubject<String> textSubject;
		/**
		 * Created per context, unlike the fields the fragment assigns.
		 */
		public io.reactivex.subjects.PublishSubject<Pair<AIGCMedia, View>> aigcMediaSubject = io.reactivex.subjects.PublishSubject.create();

		/**
		 * Always returns a map with one key; the value is a new provider for "provider" and null
		 * for any other tag.
		 */
		@Override
		public Map<Class, Object> getObjectsByTag(String tag) {
			Object result = PatchProxy.applyOneRefs(tag, this, EmotionEditorContext.class, "2");
			if (result != PatchProxyResult.class) {
				return (Map) result;
			}
			HashMap<Class, Object> map = new HashMap<>();
			if (tag.equals("provider")) {
				map.put(EmotionEditorContext.class, new EditorContextProvider());
			} else {
				map.put(EmotionEditorContext.class, null);
			}
			return map;
		}

		/**
		 * Each "provider" query builds a fresh provider; other tags give null.
		 */
		@Override
		public Object getObjectByTag(String tag) {
			Object result = PatchProxy.applyOneRefs(tag, this, EmotionEditorContext.class, "1");
			if (result != PatchProxyResult.class) {
				return result;
			}
			if (tag.equals("provider")) {
				return new EditorContextProvider();
			}
			return null;
		}
	}
}
