/*
 * Shows a full-screen dialog telling the current user that a creator-tier badge is lit, with their
 * avatar and nickname, a background image, a Lottie view, and tier-specific artwork and thank-you
 * text. Callers build it through Companion.newInstance, which stores the tier id under
 * "data_info"; onViewCreated reads that id back to pick the artwork and text. onStart sizes and
 * dims the dialog window after it exists. onDestroyView cancels the animation and any job so
 * nothing outlives the view. Each lifecycle method first asks PatchProxy and returns early if the
 * proxy reports it handled the call.
 */
package com.velbeno.gifshow.valmedex.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import app.insets.ImageRequestFactory;
import app.valmedex.ui.ActivatingDialogDismissListener;
import app.valmedex.ui.ActivatingImageListener;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.SpecialImageView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The fragment framework recreates this class with the no-argument constructor, so all
 * per-instance input travels in the arguments Bundle rather than in constructor parameters.
 */
public final class SuperCreatorActivatingDialog extends DialogFragment {

    /**
     * Created from ActivatingDialogScopeFactory only on first access, not when the dialog is
     * constructed.
     */
    @NotNull
    public Lazy scope;

    @Nullable
    public LottieAnimationView lottieView;

    /**
     * Cleared to null in onDestroyView after cancelling, so a later view starts with no job
     * attached.
     */
    @Nullable
    public Job job;

    /**
     * When the proxy takes over construction, scope stays unassigned despite being marked
     * not-null.
     */
    public SuperCreatorActivatingDialog() {
        if (PatchProxy.applyVoid(this, SuperCreatorActivatingDialog.class, "1")) {
            return;
        }
        this.scope = LazyKt.lazy(ActivatingDialogScopeFactory.INSTANCE);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any result other than the PatchProxyResult sentinel means the proxy supplied the view,
        // and inflation is skipped.
        Object apply = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, SuperCreatorActivatingDialog.class, "3");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself; attaching
        // here would add it twice.
        return inflater.inflate(2131558582, container, false);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.applyVoid(this, SuperCreatorActivatingDialog.class, "7")) {
            return;
        }
        // Cancelling here stops the animation from running on views that are about to be detached.
        LottieAnimationView lottieAnimationView = this.lottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        Job currentJob = this.job;
        if (currentJob != null) {
            // A null cause means the job is cancelled with a default cancellation exception.
            currentJob.cancel((java.util.concurrent.CancellationException) null);
        }
        this.job = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        if (PatchProxy.applyVoid(this, SuperCreatorActivatingDialog.class, "4")) {
            return;
        }
        super.onStart();
        // getDialog can return null, for example when the fragment is not showing as a dialog, so
        // the window setup is skipped in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            if (window != null) {
                window.getAttributes().dimAmount = 0.8f;
            }
            if (window != null) {
                window.getAttributes().gravity = Gravity.CENTER;
            }
            if (window != null) {
                // getAttributes returns the window's parameter object, which was edited in place
                // above; passing it back to setAttributes applies the new dim amount and gravity.
                window.setAttributes(window.getAttributes());
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, SuperCreatorActivatingDialog.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A second proxy hook guards the whole view-binding body, so it can be replaced separately
        // from onViewCreated itself.
        if (!PatchProxy.applyVoidOneRefs(view, this, SuperCreatorActivatingDialog.class, "6")) {
            QCurrentUser currentUser = QCurrentUser.me();
            Bundle arguments = getArguments();
            // Null when the fragment was created without arguments or without the "data_info" key,
            // in which case no badge image or prompt text is set below.
            String dataInfo = arguments != null ? arguments.getString("data_info") : null;
            SpecialImageView specialImageView = (SpecialImageView) view.findViewById(R.id.userAvatarView);
            ImageRequestFactory imageRequestFactory = ImageRequestFactory.INSTANCE;
            String avatar = currentUser.getAvatar();
            Intrinsics.checkNotNullExpressionValue(avatar, "getAvatar(...)");
            // The avatar URL must be non-null here, or checkNotNullExpressionValue throws before
            // any view is bound; the image is requested at size 200.
            specialImageView.bindImage(ImageRequestFactory.resizeUrl$default(imageRequestFactory, avatar, 200, 0, 4, null));
            ((AppCompatTextView) view.findViewById(R.id.userNickView)).setText(currentUser.getName() + "已点亮此徽章");
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.bgView);
            Intrinsics.checkNotNull(simpleDraweeView);
            // The background setup is a separate proxy hook that receives the view and the tier
            // id.
            if (!PatchProxy.applyVoidTwoRefs(simpleDraweeView, dataInfo, this, SuperCreatorActivatingDialog.class, "8")) {
                Uri backgroundUri = Uri.parse("https://cdn.example/app/kol_fireworks.webp");
                AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(backgroundUri);
                // The loaded image will not animate on its own; the controller listener set below
                // is the only shown place that sees the load.
                builder.setAutoPlayAnimations(false);
                // The image listener is given this dialog, whose arguments hold the tier id, so it
                // can react to the background load per tier.
                builder.setControllerListener(new ActivatingImageListener(this));
                AbstractDraweeController controller = builder.build();
                Intrinsics.checkNotNullExpressionValue(controller, "build(...)");
                simpleDraweeView.setController(controller);
            }
            // Kept in a field so onDestroyView can cancel its animation.
            this.lottieView = (LottieAnimationView) view.findViewById(R.id.contentLabelView);
            // Badge artwork for the given creator tier
            Integer promptImageRes = null;
            // The hash only narrows the candidates; equals then confirms the exact tier string, so
            // an id such as "creative-partner" yields the partner image, while any other id,
            // including one with a colliding hash, leaves promptImageRes null.
            Integer hash = dataInfo != null ? Integer.valueOf(dataInfo.hashCode()) : null;
            if (hash == null || hash.intValue() != 446371570) {
                if (hash != null) {
                    if (hash.intValue() == 693953967) {
                        if (dataInfo.equals("creative-ambassador")) {
                            promptImageRes = 2131233594;
                        }
                    } else if (hash.intValue() == 1975259306 && dataInfo.equals("creative-partner")) {
                        promptImageRes = 2131233595;
                    }
                }
            } else if (dataInfo.equals("elite-creator")) {
                promptImageRes = 2131233596;
            }
            // With no matching tier the prompt image view keeps whatever its layout provides.
            if (promptImageRes != null) {
                int intValue = promptImageRes.intValue();
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.promptView);
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(intValue);
                }
            }
            // Thank-you text for the given creator tier
            String promptText = null;
            // Same selection as for the image: hash first, then equals, with null for a missing or
            // unknown tier.
            Integer textHash = dataInfo != null ? Integer.valueOf(dataInfo.hashCode()) : null;
            if (textHash == null || textHash.intValue() != 446371570) {
                if (textHash != null) {
                    if (textHash.intValue() == 693953967) {
                        if (dataInfo.equals("creative-ambassador")) {
                            promptText = "感谢您作为星绘的坚定盟友\n与我们并肩探索无限可能！";
                        }
                    } else if (textHash.intValue() == 1975259306 && dataInfo.equals("creative-partner")) {
                        promptText = "感谢您不断突破想象边界\n持续树立AI创作的新标杆！";
                    }
                }
            } else if (dataInfo.equals("elite-creator")) {
                promptText = "感谢您持续产出佳作\n您的每一次创作都值得被看见！";
            }
            AppCompatTextView appCompatTextView;
            // The prompt text is only replaced for a known tier and when the view exists in the
            // layout.
            if (promptText != null && (appCompatTextView = (AppCompatTextView) view.findViewById(R.id.promptContentView)) != null) {
                appCompatTextView.setText(promptText);
            }
            // The confirm button is handed this dialog so the listener can close it.
            view.findViewById(R.id.sureView).setOnClickListener(new ActivatingDialogDismissListener(this));
        }
    }

    public static final class Companion {
        /**
         * Delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final SuperCreatorActivatingDialog newInstance(@NotNull String id) {
            // A non-sentinel proxy result is returned as the dialog, skipping the argument setup.
            Object applyOneRefs = PatchProxy.applyOneRefs(id, this, Companion.class, "1");
            if (applyOneRefs != PatchProxyResult.class) {
                return (SuperCreatorActivatingDialog) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(id, "id");
            // The id is placed in arguments rather than a field so it survives recreation and is
            // read back under the same "data_info" key in onViewCreated.
            SuperCreatorActivatingDialog superCreatorActivatingDialog = new SuperCreatorActivatingDialog();
            Bundle bundle = new Bundle();
            bundle.putString("data_info", id);
            superCreatorActivatingDialog.setArguments(bundle);
            return superCreatorActivatingDialog;
        }

        public Companion() {
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
}
