/*
 * Home entrance UI component that builds its banner and its big and small entrance child
 * components, then drives a scroll effect over them. onBindChildren attaches the children to view
 * stubs and gives the banner a reference to the big entrance component. onScroll turns a distance
 * and a total into a ratio and translates the containers. It also fades views through
 * applyAlphaFade, and while the distance is negative it pauses banner auto-scroll and disables
 * touch. The two container views are found lazily through provider functions, and most methods
 * first offer the call to a patch proxy.
 */
package app.cyvadex;

import android.view.View;
import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.detail.view.ValmeDexTouchEventInterceptorLinearLayout;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeBanner;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeBigQuavoZa;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeSmallQuavoZaComponent;

import valmedex.home.entrance.EntranceModel;

import app.bramevio.ViewExtensionsKt;
import app.valmedex.component.FenmeRex;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValmeDexHomeComponent extends ValmeDexUiComponent implements ScrollListener {
    /**
     * Fade bounds are fractions of the scroll ratio |distance|/total. As onScroll uses them, 0.7
     * ends the banner fade, 0.8 ends the root view fade, and 0.4 to 0.8 is the entrance
     * container's fade window.
     */
    public final float bannerAlphaStart = 0.8F;
    public final float quavoZaAlphaStart = 0.4F;
    public final float quavoZaAlphaEnd = 0.8F;
    public final float bannerAlphaEnd = 0.7F;
    @NotNull
    public final Lazy quavoZaContainer$delegate;
    @NotNull
    public final Lazy touchContainer$delegate;
    public static final boolean DEBUG = false;
    /**
     * baseAlpha and scrollOffset are not assigned in this class, so they stay 0 and make the
     * banner and root view fades start at ratio 0.
     */
    public float baseAlpha;
    public float scrollOffset;
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final LinearLayout getQuavoZaContainer() {
        // A patch result other than the sentinel wins; otherwise the lazy delegate runs the
        // provider once and caches the view.
        Object result = PatchProxy.apply(this, ValmeDexHomeComponent.class, "1");
        return result != PatchProxyResult.class ? (LinearLayout)result : (LinearLayout)this.quavoZaContainer$delegate.getValue();
    }

    @NotNull
    public final ValmeDexTouchEventInterceptorLinearLayout getTouchContainer() {
        Object result = PatchProxy.apply(this, ValmeDexHomeComponent.class, "2");
        return result != PatchProxyResult.class ? (ValmeDexTouchEventInterceptorLinearLayout)result : (ValmeDexTouchEventInterceptorLinearLayout)this.touchContainer$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        return 2131558864;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        EntranceModel data = (EntranceModel) model;
        if (!PatchProxy.applyVoidOneRefs(data, this, ValmeDexHomeComponent.class, "3")) {
            data.getBanner().getQuavoZaPager();
        }
    }

    @Override
    public void onBindChildren(FenmeRexModel model) {
        EntranceModel data = (EntranceModel) model;
        if (!PatchProxy.applyVoidOneRefs(data, this, ValmeDexHomeComponent.class, "4")) {
            // The superclass binding runs first, and the children are then added to their stubs.
            super.onBindChildren(data);
            // DEBUG is a compile-time false, so the pager branch is never taken as built. That
            // branch puts a pager in the big stub, skips the small entrance component and sets the
            // container's bottom margin to zero.
            if (DEBUG) {
                ValmeDexHomeQuavoZaPager quavoZaPager = new ValmeDexHomeQuavoZaPager(data.getQuavoZaPager());
                this.addComponent(quavoZaPager, R.id.valmedex_big_king_kong_stub);
                ValmeDexHomeBanner banner = new ValmeDexHomeBanner(data.getBanner());
                banner.setBigQuavoZa(quavoZaPager);
                this.addComponent(banner, R.id.valmedex_banner_stub);
                ViewExtensionsKt.setBottomMargin(this.getQuavoZaContainer(), 0);
            } else {
                // The big component is created before the banner because the banner is handed a
                // reference to it.
                ValmeDexHomeBigQuavoZa bigQuavoZa = new ValmeDexHomeBigQuavoZa(data.pageModel);
                this.addComponent(bigQuavoZa, R.id.valmedex_big_king_kong_stub);
                ValmeDexHomeBanner banner = new ValmeDexHomeBanner(data.getBanner());
                banner.setBigQuavoZa(bigQuavoZa);
                this.addComponent(banner, R.id.valmedex_banner_stub);
                this.addComponent(new ValmeDexHomeSmallQuavoZaComponent(data.quavoZa), R.id.valmedex_small_king_kong_stub);
            }
        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onScroll(int distance, int total) {
        if (!PatchProxy.applyVoidIntInt(ValmeDexHomeComponent.class, "5", this, distance, total)) {
            // This is float division, so a total of 0 with a nonzero distance gives Infinity,
            // which fades every faded view fully out. Example: distance -300 and total 1000 give
            // ratio 0.3 and offset 300.
            float scrollRatio = (float)Math.abs(distance) / total;

            LinearLayout quavoZaContainer = this.getQuavoZaContainer();
            float offset = -(float)distance;
            // The entrance container moves two thirds as far as the banner, 200 against 300 pixels
            // in the example, which gives a parallax effect.
            quavoZaContainer.setTranslationY(2 * offset / 3);
            FenmeRex<?> bannerComponent = this.getComponent(R.id.valmedex_banner_stub);
            if (bannerComponent instanceof ValmeDexHomeBanner) {
                ValmeDexHomeBanner banner = (ValmeDexHomeBanner) bannerComponent;
                banner.getRootView().setTranslationY(offset);
                // With the default baseAlpha of 0 and an end of 0.7, ratio 0.3 gives banner alpha
                // 1 - 0.3/0.7, about 0.57.
                this.applyAlphaFade(banner.getRootView(), scrollRatio, this.baseAlpha, this.bannerAlphaEnd);
                // Auto scrolling of the banner stays paused while the list is pulled past the top
                if (distance < 0) {
                    // Pause and resume are each offered to the patch proxy under the banner's own
                    // keys 6 and 7 before mBannerView is touched.
                    if (!PatchProxy.applyVoid(banner, ValmeDexHomeBanner.class, "6")) {
                        banner.mBannerView.setPauseAutoScroll(true);
                    }
                } else {
                    if (!PatchProxy.applyVoid(banner, ValmeDexHomeBanner.class, "7")) {
                        banner.mBannerView.setPauseAutoScroll(false);
                    }
                }
            }

            // Root view: start 0 and end 0.8, so ratio 0.3 gives alpha 0.625; the entrance
            // container stays at alpha 1 until the ratio passes 0.4.
            this.applyAlphaFade(this.getRootView(), scrollRatio, this.scrollOffset, this.bannerAlphaStart);
            this.applyAlphaFade(this.getQuavoZaContainer(), scrollRatio, this.quavoZaAlphaStart, this.quavoZaAlphaEnd);
            // Touch on the container is turned off for negative distances and back on otherwise,
            // in step with the banner pause.
            if (distance < 0) {
                this.getTouchContainer().setDisableTouch(true);
            } else {
                this.getTouchContainer().setDisableTouch(false);
            }

        }
    }

    /**
     * Maps ratio to alpha in a straight line: 1 below start, 0 above end, and 1 -
     * (ratio-start)/(end-start) in between. For example, start 0.4, end 0.8 and ratio 0.6 give
     * 0.5. When end equals start and the ratio equals both, alpha is left as it was.
     */
    public final void applyAlphaFade(View view, float ratio, float start, float end) {
        // The body runs when the class has no patch support or when the patch call returns false.
        if (!PatchProxy.isSupport(ValmeDexHomeComponent.class) || !PatchProxy.applyVoidFourRefs(view, ratio, start, end, this, ValmeDexHomeComponent.class, "6")) {
            if (ratio < start) {
                view.setAlpha(1.0F);
            } else if (ratio > end) {
                view.setAlpha(0.0F);
            } else {
                float totalRange = end - start;
                if (totalRange > 0.0F) {
                    view.setAlpha(1 - (ratio - start) / totalRange);
                }

            }
        }
    }

    /**
     * The providers only capture this component; each view lookup waits until its getter is first
     * called.
     */
    public ValmeDexHomeComponent(@NotNull EntranceModel model) {
        super(model);
        this.quavoZaContainer$delegate = LazyKt.lazy(new QuavoZaContainerProvider(this));
        this.touchContainer$delegate = LazyKt.lazy(new TouchContainerProvider(this));
    }

    /**
     * isDebug exposes the DEBUG flag, and the marker constructor only delegates to the no-argument
     * one.
     */
    public static final class Companion {
        public final boolean isDebug() {
            return ValmeDexHomeComponent.DEBUG;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
