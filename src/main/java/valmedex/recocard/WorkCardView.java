/*
 * Builds the thumbnail view for one work in a recommended-user row: inflates the item layout,
 * sizes it from the available width and column count, loads a cropped cover, and wires a click on
 * the card and a click on its like area. Like state reaches the like icon and count by two paths:
 * the LikeCallback of this card's own star request, and LikeEvent broadcasts received through an
 * RxBus subscription held in disposables. The constructor fills likeIcon and likeCount before
 * subscribing, and their getters throw until then.
 */
package valmedex.recocard;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.context.AppContextHolder;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.util.rx.RxBus;

import app.insets.ImageUrlHelper;
import app.insets.ImageViewUtilsKt;

import imagehelper.ImageResetHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import event.LikeEvent;

import valmedex.model.VideoResource;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.DimensionUtils;

import app.bramevio.LoginHelper;

/**
 * 作品缩略图view
 */
public final class WorkCardView {

    /**
     * The work whose cover, like state and id the card shows; StarWorkRunnable mutates this same
     * object in place when the like area is used.
     */
    @NotNull
    public final ValmeDexSkitWorkMixData work;
    /**
     * Width in pixels from which applyCommonProperties derives the card size.
     */
    public final int width;
    @NotNull
    public final View root;
    /**
     * Number of cards per row; it divides the remaining width, so it must not be zero.
     */
    public final int columns;
    @NotNull
    public final CompositeDisposable disposables;
    /**
     * Set once by applyCommonProperties from the inflated layout; read through getLikeIcon and
     * getLikeCount, which throw while unset.
     */
    public ImageView likeIcon;
    public TextView likeCount;
    @NotNull
    public final Context context;
    /**
     * May be null, in which case taps on the card do nothing.
     */
    @Nullable
    public final RecommendUserAdapter.RecommendUserListener callback;

    @NotNull
    public final TextView getLikeCount() {
        // When the patch proxy returns anything other than the PatchProxyResult.class sentinel,
        // that value replaces the normal result; the other getters and the LikeResult methods
        // follow the same pattern.
        Object result = PatchProxy.apply(this, WorkCardView.class, "3");
        if (result != PatchProxyResult.class) {
            return (TextView) result;
        }
        TextView textView = this.likeCount;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLikeCount");
        return null;
    }

    private final void setLikeCount(TextView textView) {
        if (PatchProxy.applyVoidOneRefs(textView, this, WorkCardView.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.likeCount = textView;
    }

    @NotNull
    public final ImageView getLikeIcon() {
        Object result = PatchProxy.apply(this, WorkCardView.class, "1");
        if (result != PatchProxyResult.class) {
            return (ImageView) result;
        }
        ImageView imageView = this.likeIcon;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLikeIcon");
        return null;
    }

    private final void setLikeIcon(ImageView imageView) {
        if (PatchProxy.applyVoidOneRefs(imageView, this, WorkCardView.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.likeIcon = imageView;
    }

    public WorkCardView(@NotNull Context context, @NotNull ValmeDexSkitWorkMixData work, int width, int columns, @Nullable RecommendUserAdapter.RecommendUserListener callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(work, "work");
        this.context = context;
        this.work = work;
        this.width = width;
        this.columns = columns;
        this.callback = callback;
        // work item layout
        View view = View.inflate(context, 2131558806, null);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        this.root = view;
        this.disposables = new CompositeDisposable();
        // Runs before registerLikeEvent so that likeIcon and likeCount are set before any
        // LikeEvent can reach LikeEventConsumer.
        applyCommonProperties();
        registerLikeEvent();
    }

    private final void applyCommonProperties() {
        if (PatchProxy.applyVoid(this, WorkCardView.class, "6")) {
            return;
        }
        // Example with width 1080 px, three columns and 3 px per dp: 1080 - 96 = 984, then (984 -
        // 282) / 3 = 234 px wide and (int)(234 * 1.333) = 311 px tall, about a 3:4 card.
        int totalCardWidth = this.width - DimensionUtils.dpToPx(this.context, 32.0f);
        int itemWidth = (totalCardWidth - DimensionUtils.dpToPx(this.context, 94.0f)) / this.columns;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, (int) (itemWidth * 1.333f));
        layoutParams.setMargins(DimensionUtils.dpToPx(this.context, 2.0f), 0, DimensionUtils.dpToPx(this.context, 2.0f), 0);
        this.root.setLayoutParams(layoutParams);
        loadCover(this.root, this.work);
        this.root.setOnClickListener(new WorkClickListener(this));
        View likeStateView = this.root.findViewById(R.id.valmedex_work_item_like_state);
        Intrinsics.checkNotNullExpressionValue(likeStateView, "findViewById(...)");
        setLikeIcon((ImageView) likeStateView);
        // liked / not liked icon
        getLikeIcon().setImageResource(this.work.getStarred() ? 2131232849 : 2131232854);
        View likeCountView = this.root.findViewById(R.id.valmedex_work_item_like_count);
        Intrinsics.checkNotNullExpressionValue(likeCountView, "findViewById(...)");
        setLikeCount((TextView) likeCountView);
        getLikeCount().setText(String.valueOf(this.work.getStarNum()));
        // The like area has its own listener, separate from the whole-card listener set on root.
        this.root.findViewById(R.id.valmedex_request_like_area).setOnClickListener(new LikeAreaClickListener(this));
    }

    private final void loadCover(View root, ValmeDexSkitWorkMixData work) {
        String buildCropUrl;
        if (PatchProxy.applyVoidTwoRefs(root, work, this, WorkCardView.class, "7")) {
            return;
        }
        // checkNotNull throws if the layout lacks the cover id.
        KwaiImageView cover = (KwaiImageView) root.findViewById(R.id.valmedex_reco_work_item_cover);
        Intrinsics.checkNotNull(cover);
        ImageResetHelper.reset(cover);
        // Skits and videos crop their cover at 360 px wide with the height scaled by the cover's
        // aspect ratio; other works crop their resource to a 360 x 360 square, and a missing
        // resource gives an empty url.
        if (work.isSkit()) {
            VideoResource videoResource = work.getCover();
            if (videoResource != null) {
                ImageUrlHelper imageUrlHelper = ImageUrlHelper.INSTANCE;
                // Example: a 720 x 1280 cover gives (1280 / 720) * 360 = 640, so the crop is 360 x
                // 640.
                buildCropUrl = imageUrlHelper.buildCropUrl(360, (int) (((float) videoResource.getHeight() / videoResource.getWidth()) * 360), videoResource.getUrl());
            } else {
                buildCropUrl = "";
            }
        } else if (!work.isVideo()) {
            VideoResource videoResource2 = work.getResource();
            if (videoResource2 != null) {
                ImageUrlHelper imageUrlHelper2 = ImageUrlHelper.INSTANCE;
                buildCropUrl = imageUrlHelper2.buildCropUrl(360, 360, videoResource2.getUrl());
            } else {
                buildCropUrl = "";
            }
        } else {
            VideoResource videoResource3 = work.getCover();
            if (videoResource3 != null) {
                ImageUrlHelper imageUrlHelper3 = ImageUrlHelper.INSTANCE;
                buildCropUrl = imageUrlHelper3.buildCropUrl(360, (int) (((float) videoResource3.getHeight() / videoResource3.getWidth()) * 360), videoResource3.getUrl());
            } else {
                buildCropUrl = "";
            }
        }
        String url = buildCropUrl;
        // Skips the load when the cover's tag already holds this url; after a load the url becomes
        // the tag for the next comparison.
        if (!Intrinsics.areEqual(cover.getTag(), url) && url != null) {
            // mask 6: the two size arguments take their defaults
            ImageViewUtilsKt.loadResizedImage$default(cover, url, 0, 0, 6, null);
            cover.setTag(url);
        }
    }

    private final void registerLikeEvent() {
        if (PatchProxy.applyVoid(this, WorkCardView.class, "5")) {
            return;
        }
        // The subscription delivers on the main thread and is kept in disposables, so it can be
        // disposed through that container together with the card's other subscriptions.
        this.disposables.add(RxBus.INSTANCE.toObservable(LikeEvent.class, RxBus.ThreadMode.MAIN, false).subscribe(new LikeEventConsumer(this)));
    }

    /**
     * Called from LikeAreaClickListener; wraps data and callback in a StarWorkRunnable and hands
     * it to LoginHelper.requireLogin with the application context, so the request is not run here
     * directly and whether and when it runs is up to that helper.
     */
    public final void startStarWorkRequest(ValmeDexSkitWorkMixData data, Function1<? super LikeResult, Unit> callback) {
        if (PatchProxy.applyVoidTwoRefs(data, callback, this, WorkCardView.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        LoginHelper loginHelper = LoginHelper.INSTANCE;
        Application appContext = AppContextHolder.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext(...)");
        loginHelper.requireLogin(appContext, new StarWorkRunnable(data, callback));
    }

    /**
     * Value holder for the count and starred state produced by a successful star request and
     * passed to LikeCallback; equals and hashCode compare both fields.
     */
    public static final class LikeResult {
        public int count;
        public boolean starred;

        public LikeResult(int count, boolean starred) {
            if (PatchProxy.applyVoidIntBoolean(LikeResult.class, "1", this, count, starred)) {
                return;
            }
            this.count = count;
            this.starred = starred;
        }

        @Override
        @NotNull
        public String toString() {
            Object result = PatchProxy.apply(this, LikeResult.class, "4");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            return "LikeResult(count=" + this.count + ", starred=" + this.starred + ")";
        }

        @Override
        public int hashCode() {
            Object result = PatchProxy.apply(this, LikeResult.class, "5");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
            // Example: count 5 and starred true give 5 * 31 + 1231 = 1386.
            return (Integer.hashCode(this.count) * 31) + Boolean.hashCode(this.starred);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LikeResult)) {
                return false;
            }
            LikeResult likeResult = (LikeResult) obj;
            return this.count == likeResult.count && this.starred == likeResult.starred;
        }
    }
}
