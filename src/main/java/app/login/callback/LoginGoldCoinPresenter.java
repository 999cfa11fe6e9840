/*
 * Base presenter that adds a gold coin animation next to the one-key login root. The constructor
 * reads the spacer height once. doBindView then hides the app logo and adds two views to the root
 * view group: a Space tied to the login root, and a gold coin view whose layout params reference
 * that Space and the root by id. Each step with a PatchProxy hook is skipped when the hook reports
 * the call as handled. Nothing is added when the login root is absent.
 */
package app.login.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.cdn.KwaiLottieAnimationView;
import com.velbeno.login.userlogin.presenter.GoldCoinEncouragePresenter;

import org.jetbrains.annotations.Nullable;

import app.exception.AppContext;
import util.ViewFinder;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nLoginGoldCoinPresenter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LoginGoldCoinPresenter.kt\ncom/velbeno/login/userlogin/presenter/LoginGoldCoinPresenter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,48:1\n1#2:49\n*E\n")
public abstract class LoginGoldCoinPresenter extends GoldCoinEncouragePresenter {

    @Nullable
    public View loginRootView;
    /**
     * Pixel height of the Space below the login root, read once from a dimension resource in the
     * constructor.
     */
    public int spaceHeight;

    public int getSpaceHeight() {
        return this.spaceHeight;
    }

    public LoginGoldCoinPresenter() {
        // If the constructor hook reports the call as handled, spaceHeight stays 0 and the Space
        // added in doBindView has zero height.
        if (PatchProxy.applyVoid(this, LoginGoldCoinPresenter.class, "1")) {
            return;
        }
        this.spaceHeight = AppContext.getDimensionPixelSize(2131165551);
    }

    @Override
    public void doBindView(@Nullable View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, LoginGoldCoinPresenter.class, "2")) {
            return;
        }
        super.doBindView(view);
        // loginRootView may be null, and then no Space or gold coin view is added. The logo lookup
        // below has no null check, so the layout must contain iv_app_logo.
        this.loginRootView = ViewFinder.findViewById(getRootView(), R.id.one_key_login_root);
        // GONE, so the logo also gives up its layout space.
        ViewFinder.findViewById(getRootView(), R.id.iv_app_logo).setVisibility(View.GONE);
        View root = this.loginRootView;
        if (root != null) {
            int spaceHeight = getSpaceHeight();
            if (!PatchProxy.applyVoidObjectInt(LoginGoldCoinPresenter.class, "3", this, root, spaceHeight)) {
                // Places a spacer below the login root and the gold coin view on top of it.
                Space spaceView = new Space(getContext());
                // The Space gets a fixed id so the gold coin params below can reference it as
                // one_key_login_space.
                spaceView.setId(R.id.one_key_login_space);
                ConstraintLayout.LayoutParams spaceParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, spaceHeight);
                // Field j of the Space params takes the login root's id, so the root must have an
                // id for this reference to work.
                spaceParams.j = root.getId();
                ViewGroup rootView = getRootViewGroup();
                if (rootView != null) {
                    rootView.addView(spaceView, spaceParams);
                }
                // The root view group is fetched and null-checked again, so the gold coin is
                // attempted even when the Space could not be added.
                ViewGroup rootView2 = getRootViewGroup();
                if (rootView2 != null) {
                    // A PatchProxy result other than PatchProxyResult.class replaces the inflated
                    // view. Otherwise the layout is inflated without attaching, and it is added
                    // below with its own params.
                    Object apply = PatchProxy.applyOneRefs(rootView2, this, GoldCoinEncouragePresenter.class, "6");
                    View yxGoldCoinView;
                    if (apply != PatchProxyResult.class) {
                        yxGoldCoinView = (View) apply;
                    } else {
                        // Inflates the gold coin view; it hides itself when its animation ends or is cancelled.
                        View inflatedView = LayoutInflater.from(getContext()).inflate(2131558661, rootView2, false);
                        // The inflated view is stored in goldCoinView. The animation listener is
                        // attached only when the view is the Lottie subclass checked for, so any
                        // other view never hides itself.
                        goldCoinView = inflatedView;
                        LottieAnimationView lottieView;
                        if (inflatedView instanceof KwaiLottieAnimationView) {
                            lottieView = (KwaiLottieAnimationView) inflatedView;
                        } else {
                            lottieView = null;
                        }
                        if (lottieView != null) {
                            lottieView.addAnimatorListener(new GoldCoinAnimationListener(this));
                        }
                        yxGoldCoinView = goldCoinView;
                    }
                    if (yxGoldCoinView != null) {
                        int goldCoinSize = AppContext.getDimensionPixelSize(2131165511);
                        // The width comes from a dimension resource and the height is 106dp, for
                        // example 318px at a density of 3.
                        int goldCoinHeight = AppContext.dpToPx(106.0f);
                        ConstraintLayout.LayoutParams goldCoinParams = new ConstraintLayout.LayoutParams(goldCoinSize, goldCoinHeight);
                        // Fields h, d and g link the gold coin to the Space and to the login root
                        // by id, and a margin from a dimension resource is set at the start.
                        goldCoinParams.h = R.id.one_key_login_space;
                        goldCoinParams.d = root.getId();
                        goldCoinParams.g = root.getId();
                        goldCoinParams.setMarginStart(AppContext.getDimensionPixelSize(2131165625));
                        ViewGroup rootView3 = getRootViewGroup();
                        if (rootView3 != null) {
                            rootView3.addView(yxGoldCoinView, goldCoinParams);
                        }
                    }
                }
            }
        }
    }
}
