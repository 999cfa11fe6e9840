/*
 * Builds the bottom create-entrance panel. Its buttons and title views are found lazily, wired in
 * setupViews and, for some languages, restyled. The panel starts invisible and parked below its
 * final spot, then answers the same two holder actions the top panel listens to:
 * SecondSingletonHolder to show and FirstSingletonHolder to slide out. A tool click runs
 * dismissMenu, openCreatePage and trackTabClick in that order, so the view model is set invisible
 * before the jump and the log comes last. Most methods first give PatchProxy a keyed chance to
 * replace their body.
 */
package valmedex.create.entrance2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.exception.AppContext;
import app.exception.LocaleUtils;

import app.insets.HomeEntranceSwitch;
import app.insets.NavigationBarHelper;

import app.valmedex.component.BaseViewModel;
import app.valmedex.event.CreateEntranceEvent;
import app.bramevio.ValmeDexPageJumper;

import language.LanguageUtils;

import kotlin.collections.MapsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import java.util.Objects;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom panel of the create entrance. Each tool button closes the menu, opens the create page for
 * one task type and logs the click. The publish button only publishes. Showing and hiding arrive as
 * component actions.
 */
public final class ValmeDexCreateEntranceBottom extends ValmeDexUiComponent {
    /**
     * Each Lazy runs its supplier only on the first getValue() and caches the result, so every
     * view here is looked up once, on first use, and reused afterwards.
     */
    @NotNull
    public final Lazy textToImageButton$delegate = LazyKt.lazy(new ImageGenerationViewSupplier(this));
    @NotNull
    public final Lazy styleTransferButton$delegate = LazyKt.lazy(new SlicingIntelligentFiveViewSupplier(this));
    @NotNull
    public final Lazy zenreVelButton$delegate = LazyKt.lazy(new DigitalHumanFiveViewSupplier(this));
    @NotNull
    public final Lazy aiAudioButton$delegate = LazyKt.lazy(new GenerationFiveViewSupplier(this));
    @NotNull
    public final Lazy multiModelButton$delegate = LazyKt.lazy(new MultimodalFiveViewSupplier(this));
    @NotNull
    public final Lazy aiEffectButton$delegate = LazyKt.lazy(new SpecialEffectsFiveViewSupplier(this));
    @NotNull
    public final Lazy imageToVideoButton$delegate = LazyKt.lazy(new VideoGenerationViewSupplier(this));
    /**
     * The view from this Lazy is the one that gets the publish click handler in setupViews.
     */
    @NotNull
    public final Lazy helpButton$delegate = LazyKt.lazy(new PublishWorksViewSupplier(this));
    /**
     * These two title texts and the two layouts below are touched only by the language-specific
     * adjustments at the end of setupViews.
     */
    @NotNull
    public final Lazy imageTitleText$delegate = LazyKt.lazy(new TitleTextViewSupplier(this));
    @NotNull
    public final Lazy videoTitleText$delegate = LazyKt.lazy(new TitleText3ViewSupplier(this));
    @NotNull
    public final Lazy imageTitleLayout$delegate = LazyKt.lazy(new TitleText2ViewSupplier(this));
    @NotNull
    public final Lazy videoTitleLayout$delegate = LazyKt.lazy(new TitleText4ViewSupplier(this));

    /**
     * Empty view model type. The component casts getViewModel() to it to register actions and to
     * toggle visibility, so its behaviour all comes from BaseViewModel.
     */
    public static final class ViewModel2 extends BaseViewModel {
    }

    /**
     * The null check runs after super(viewModel), so a null view model reaches the base
     * constructor before checkNotNullParameter throws.
     */
    public ValmeDexCreateEntranceBottom(@NotNull ViewModel2 viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    /**
     * Same accessor pattern as the four getters below. PatchProxy.apply is asked first under a
     * per-getter key, and any object other than the PatchProxyResult.class sentinel is returned as
     * the view. Otherwise the cached Lazy value is returned.
     */
    public final View getZenreVelButton() {
        Object apply = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "3");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.zenreVelButton$delegate.getValue();
    }

    public final TextView getImageTitleText() {
        Object apply = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "9");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.imageTitleText$delegate.getValue();
    }

    public final TextView getVideoTitleText() {
        Object apply = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "10");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.videoTitleText$delegate.getValue();
    }

    public final View getImageTitleLayout() {
        Object apply = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "11");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.imageTitleLayout$delegate.getValue();
    }

    public final View getVideoTitleLayout() {
        Object apply = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "12");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.videoTitleLayout$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        return 2131558748;
    }

    public void bindViewModel() {
    }

    @Override
    public void setupViews() {
        // When applyVoid returns true, a patch under key "16" has replaced the whole setup. The
        // panel then stays as inflated, with no listeners or actions.
        if (!PatchProxy.applyVoid(this, ValmeDexCreateEntranceBottom.class, "16")) {
            // INVISIBLE rather than GONE keeps the panel in layout, so it is still measured and
            // the posted step below can read a real height.
            getRootView().setVisibility(View.INVISIBLE);
            // Park the panel below its final position until it is shown
            getRootView().post(new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    // The height is read only when the posted step runs, because getHeight() is 0
                    // before layout. A 320 px panel is moved to translationY 320 and alpha 0,
                    // ready to slide up.
                    getRootView().setTranslationY((float) getRootView().getHeight());
                    getRootView().setAlpha(0.0f);
                }
            });
            ((ViewModel2) getViewModel()).onInAction(this, SecondSingletonHolder.class, new ShowViewAction(this));
            ((ViewModel2) getViewModel()).onInAction(this, FirstSingletonHolder.class, new SlideOutAnimationAction(this));
            // Fetches the button inline with the same sentinel check the getters use, under patch
            // key "1", before attaching its listener.
            Object apply = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "1");
            if (apply == PatchProxyResult.class) {
                apply = this.textToImageButton$delegate.getValue();
            }
            ((View) apply).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    // The menu is dismissed first, so the view model is already invisible when the
                    // create page opens.
                    dismissMenu();
                    ValmeDexCreatePageTaskType type = ValmeDexCreatePageTaskType.TextToImage;
                    openCreatePage(type);
                    trackTabClick(type.getTrackName());
                }
            });
            // Same inline fetch under key "7", for the image-to-video button.
            Object apply2 = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "7");
            if (apply2 == PatchProxyResult.class) {
                apply2 = this.imageToVideoButton$delegate.getValue();
            }
            ((View) apply2).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    dismissMenu();
                    ValmeDexCreatePageTaskType type = ValmeDexCreatePageTaskType.ImageToVideo;
                    openCreatePage(type);
                    trackTabClick(type.getTrackName());
                }
            });
            Object apply3 = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "2");
            if (apply3 == PatchProxyResult.class) {
                apply3 = this.styleTransferButton$delegate.getValue();
            }
            ((View) apply3).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    dismissMenu();
                    ValmeDexCreatePageTaskType type = ValmeDexCreatePageTaskType.STYLE_TRANSFER;
                    openCreatePage(type);
                    trackTabClick(type.getTrackName());
                }
            });
            getZenreVelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    dismissMenu();
                    ValmeDexCreatePageTaskType type = ValmeDexCreatePageTaskType.LIP_SYNC;
                    openCreatePage(type);
                    trackTabClick(type.getTrackName());
                }
            });
            Object apply4 = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "4");
            if (apply4 == PatchProxyResult.class) {
                apply4 = this.aiAudioButton$delegate.getValue();
            }
            ((View) apply4).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    dismissMenu();
                    ValmeDexCreatePageTaskType type = ValmeDexCreatePageTaskType.AI_AUDIO;
                    openCreatePage(type);
                    trackTabClick(type.getTrackName());
                }
            });
            Object apply5 = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "5");
            if (apply5 == PatchProxyResult.class) {
                apply5 = this.multiModelButton$delegate.getValue();
            }
            ((View) apply5).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    dismissMenu();
                    ValmeDexCreatePageTaskType type = ValmeDexCreatePageTaskType.MULTI_MODEL;
                    openCreatePage(type);
                    trackTabClick(type.getTrackName());
                }
            });
            Object apply6 = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "6");
            if (apply6 == PatchProxyResult.class) {
                apply6 = this.aiEffectButton$delegate.getValue();
            }
            ((View) apply6).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    dismissMenu();
                    ValmeDexCreatePageTaskType type = ValmeDexCreatePageTaskType.AI_EFFECT;
                    openCreatePage(type);
                    trackTabClick(type.getTrackName());
                }
            });
            Object apply7 = PatchProxy.apply(this, ValmeDexCreateEntranceBottom.class, "8");
            if (apply7 == PatchProxyResult.class) {
                apply7 = this.helpButton$delegate.getValue();
            }
            ((View) apply7).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Publishing neither closes the menu nor logs a tab click.
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    // Only the context is passed; the other arguments are left to
                    // publishLaunch's defaults.
                    ValmeDexPageJumper.publishLaunch$default(ValmeDexPageJumper.INSTANCE, context(), null, null, null, null, 24, null);
                }
            });
            // Throws NullPointerException if HomeEntranceSwitch.instance is null, before any view
            // of this slot is changed.
            Objects.requireNonNull(HomeEntranceSwitch.instance);
            // The casts throw ClassCastException if these ids resolve to other view types. The
            // slot's icon and label are overwritten from resources on every setup, whatever the
            // layout held.
            ImageView findViewInRoot = (ImageView) findViewById(R.id.valmedex_icon_line2_btn2);
            TextView findViewInRoot2 = (TextView) findViewById(R.id.valmedex_text_line2_txt2);
            findViewInRoot.setImageResource(2131232224);
            findViewInRoot2.setText(AppContext.getString(2131831984));
            // The new tag on this slot always shows.
            findViewById(R.id.kl_line2_tag2_new).setVisibility(View.VISIBLE);
            // The lip sync slot is rebound to image to digital human
            getZenreVelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    dismissMenu();
                    ValmeDexCreatePageTaskType type = ValmeDexCreatePageTaskType.IMAGE_TO_DIGITAL_HUMAN;
                    openCreatePage(type);
                    trackTabClick(type.getTrackName());
                }
            });
            // The current locale is mapped to a language code, and a null result makes
            // checkNotNullExpressionValue throw. Only "en" and "ko" change the title area; any
            // other code keeps it as inflated.
            String language = LanguageUtils.getCurKwaiLanguage(LocaleUtils.getCurrentLocale());
            Intrinsics.checkNotNullExpressionValue(language, "getCurKwaiLanguage(...)");
            if (Intrinsics.areEqual((Object) language, (Object) "en")) {
                // For "en" the layouts are set GONE and every space in each title becomes a
                // line break, so "Image Tools" turns into two lines. Both layouts then get an 18
                // dp bottom margin.
                getImageTitleLayout().setVisibility(View.GONE);
                getVideoTitleLayout().setVisibility(View.GONE);
                getImageTitleText().setText(StringsKt.replace(getImageTitleText().getText().toString(), " ", "\n", false));
                getVideoTitleText().setText(StringsKt.replace(getVideoTitleText().getText().toString(), " ", "\n", false));
                NavigationBarHelper navigationBarHelper2 = NavigationBarHelper.INSTANCE;
                // dpToPx converts the 18 dp into pixels for the current screen density before it
                // is set as the margin.
                navigationBarHelper2.setBottomMargin(findViewById(R.id.image_title_layout), AppContext.dpToPx(18.0f));
                navigationBarHelper2.setBottomMargin(findViewById(R.id.video_title_layout), AppContext.dpToPx(18.0f));
            } else if (Intrinsics.areEqual((Object) language, (Object) "ko")) {
                // For "ko" the titles keep their text and visibility. Only a 10 dp bottom margin,
                // converted to pixels, is added to the video and image title layouts.
                NavigationBarHelper navigationBarHelper3 = NavigationBarHelper.INSTANCE;
                navigationBarHelper3.setBottomMargin(getVideoTitleLayout(), AppContext.dpToPx(10.0f));
                navigationBarHelper3.setBottomMargin(getImageTitleLayout(), AppContext.dpToPx(10.0f));
            }
        }
    }

    /**
     * Opens the create page for the given task type with HomeBottom as its source, then posts a
     * CreateEntranceEvent on the default EventBus. When getActivity() returns null, the jump is
     * skipped but the event is still posted. A patch under key "14" replaces both steps.
     */
    public final void openCreatePage(ValmeDexCreatePageTaskType valmeDexCreatePageTaskType) {
        if (!PatchProxy.applyVoidOneRefs(valmeDexCreatePageTaskType, this, ValmeDexCreateEntranceBottom.class, "14")) {
            androidx.fragment.app.FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, fragmentActivity, valmeDexCreatePageTaskType, ValmeDexCreatePageSource.HomeBottom, null, false, null, null, 120, null);
            }
            EventBus.getDefault().post(new CreateEntranceEvent());
        }
    }

    /**
     * The cast throws ClassCastException for any model that is not ViewModel2. After that the
     * model is only checked for null; nothing is read from it.
     */
    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        ViewModel2 viewModel2 = (ViewModel2) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(viewModel2, this, ValmeDexCreateEntranceBottom.class, "15")) {
            Intrinsics.checkNotNullParameter(viewModel2, "data");
        }
    }

    /**
     * Hides the menu by setting the view model's visible flag to false, unless a patch under key
     * "13" handles it instead.
     */
    public final void dismissMenu() {
        if (!PatchProxy.applyVoid(this, ValmeDexCreateEntranceBottom.class, "13")) {
            ((ViewModel2) getViewModel()).setVisible(false);
        }
    }

    /**
     * Reports a click on element TAB_AI_CREAT_DIALOG with one parameter, operation_type, set to
     * the given name. For example, the text-to-image button sends TextToImage's track name.
     */
    public final void trackTabClick(String str) {
        if (!PatchProxy.applyVoidOneRefs(str, this, ValmeDexCreateEntranceBottom.class, "17")) {
            reportElementClick("TAB_AI_CREAT_DIALOG", MapsKt.mapOf(TuplesKt.to("operation_type", str)));
        }
    }
}
