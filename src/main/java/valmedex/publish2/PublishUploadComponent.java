/*
 * Drives the picture upload slot of the publish page from an UploadComponentModel. setupViews
 * looks up the views, and onBindModel draws the current description at once and then subscribes
 * observers. The description chooses between an empty upload prompt and an image preview. The
 * loading flag swaps in an animation with progress text, and progress values fill that text. Taps
 * on the prompt or the change icon run the model's clickListener with 0, and a tap on the preview
 * opens a viewer for the image.
 */
package valmedex.publish2;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.insets.ImageViewUtilsKt;
import app.valmedex.component.BaseViewModel;
import app.bramevio.ValmeDexImageLoader;
import app.bramevio.ValmeDexPageJumper;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PublishUploadComponent extends ValmeDexUiComponent {
    /**
     * All view fields are assigned in setupViews and read directly by the observers in this
     * package, so none may be used before setupViews runs.
     */
    public ImageView changeIcon;
    public LinearLayout uploadArea;
    public ImageView publishIcon;
    public TextView publishDesc;
    public KwaiImageView imageContainer;
    public KwaiImageView imageBg;
    public LottieAnimationView loadingView;
    public RelativeLayout grandContainer;
    public TextView progressText;

    public PublishUploadComponent(@NotNull final UploadComponentModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }


    @Override
    public void onBindModel(FenmeRexModel model) {
        if (PatchProxy.applyVoidOneRefs(model, this, PublishUploadComponent.class, "1")) {
            return;
        }
        final UploadComponentModel data = (UploadComponentModel) model;
        Intrinsics.checkNotNullParameter(data, "data");

        setAnchor(grandContainer, 10000);

        // Draws the current value right away. A fresh model has no value yet, so getValue gives
        // null and the upload prompt is shown.
        updateContent(data.getDescLiveData().getValue());
        // Each observer holds this component and calls back into showIdleState, updateContent or
        // the view fields.
        this.observe(data.getDescLiveData(), new DescObserver<String>(this));
        this.observe(data.getLoadingLiveData(), new LoadingObserver<Boolean>(this));
        this.observe(data.getProgressLiveData(), new ProgressObserver<Integer>(this));
    }


    @Override
    public int getLayoutRes() {
        return R.layout.valmedex_publish_picture_upload;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, PublishUploadComponent.class, "2")) {
            return;
        }
        uploadArea = (LinearLayout) findViewById2(R.id.ll_upload);
        publishIcon = (ImageView) findViewById2(R.id.valmedex_publish_upload);
        publishDesc = (TextView) findViewById2(R.id.valmedex_publish_desc);
        imageContainer = (KwaiImageView) findViewById2(R.id.iv_image_container);
        imageBg = (KwaiImageView) findViewById2(R.id.iv_image_bg);
        loadingView = (LottieAnimationView) findViewById2(R.id.valmedex_loading_view);
        changeIcon = (ImageView) findViewById2(R.id.iv_change);
        grandContainer = (RelativeLayout) findViewById2(R.id.rl_grand_container);
        progressText = (TextView) findViewById2(R.id.valmedex_upload_progress_text);
    }

    /**
     * Returns to the non-loading look: prompt text and icon visible, loading animation and
     * progress hidden. The progress text is also emptied, because ProgressObserver only writes
     * positive values, so a leftover percentage would otherwise reappear at the next load.
     */
    public final void showIdleState() {
        if (PatchProxy.applyVoid(this, PublishUploadComponent.class, "5")) {
            return;
        }
        publishDesc.setVisibility(View.VISIBLE);
        publishIcon.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        progressText.setText("");
    }

    public final void updateContent(String text) {
        if (PatchProxy.applyVoidOneRefs(text, this, PublishUploadComponent.class, "3")) {
            return;
        }
        // Null or empty text means there is no image, so the upload prompt is shown and a tap on
        // uploadArea runs the click action.
        if (text == null || text.length() == 0) {
            changeIcon.setVisibility(View.GONE);
            publishDesc.setVisibility(View.VISIBLE);
            publishIcon.setVisibility(View.VISIBLE);
            imageContainer.setVisibility(View.GONE);
            imageBg.setVisibility(View.GONE);
            uploadArea.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (PatchProxy.applyVoidOneRefs(it, this, getClass(), "1")) {
                        return;
                    }
                    // The model and its clickListener are read at tap time, so a listener set
                    // after binding still takes effect. A null listener makes the tap do nothing.
                    FenmeRexModel.IntAction action = ((UploadComponentModel) getModel()).getClickListener();
                    if (action != null) {
                        action.acceptInt(0);
                    }
                }

            });
        } else {
            // Any other text is an image location. The prompt is hidden but keeps its space, and
            // the preview and change icon are shown. Listeners set earlier on uploadArea are left
            // in place.
            publishDesc.setVisibility(View.INVISIBLE);
            publishIcon.setVisibility(View.INVISIBLE);
            imageContainer.setVisibility(View.VISIBLE);
            imageBg.setVisibility(View.VISIBLE);
            changeIcon.setVisibility(View.VISIBLE);
            changeIcon.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (PatchProxy.applyVoidOneRefs(it, this, getClass(), "1")) {
                        return;
                    }
                    FenmeRexModel.IntAction action = ((UploadComponentModel) getModel()).getClickListener();
                    if (action != null) {
                        action.acceptInt(0);
                    }
                }

            });
            // remote images are loaded by url, local files through their uri
            if (StringsKt.startsWith(text, "http", false)) {
                ImageViewUtilsKt.loadImageVariant$default(imageBg, text, 720, 0, 4, null);
                ImageViewUtilsKt.loadImageSized$default(imageContainer, text, 720, 0, 4, null);
            } else {
                ValmeDexImageLoader loader = ValmeDexImageLoader.INSTANCE;
                // Local paths are turned into a Uri. The background goes through the image loader,
                // and the main image is set from its own toUri result.
                Uri uri = ValmeDexUploadFileUtil.INSTANCE.toUri(text);
                ValmeDexImageLoader.loadImage(loader, uri, imageBg, 0, 4, null);
                imageContainer.setImageURI(ValmeDexUploadFileUtil.INSTANCE.toUri(text));
            }
            // A tap on the preview opens the viewer with this call's text and the model's
            // uploadUrl as read at tap time.
            imageBg.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (PatchProxy.applyVoidOneRefs(it, this, getClass(), "1")) {
                        return;
                    }
                    ValmeDexPageJumper.openWatchWithViewDefault$default(ValmeDexPageJumper.INSTANCE, context(), text,
                            ((UploadComponentModel) getModel()).uploadUrl, imageBg, 0, false, 48, null);
                }

            });
        }
    }


    /**
     * Model shared with the observers: description string, upload URL, optional click action,
     * progress and loading flag. The three LiveData start with no value.
     */
    public static final class UploadComponentModel extends BaseViewModel {

        @NotNull
        public MutableLiveData<String> descLiveData;

        @NotNull
        public final MutableLiveData<String> getDescLiveData() {
            return descLiveData;
        }

        /**
         * Starts empty and is only read when the preview is tapped.
         */
        @NotNull
        public String uploadUrl;

        /**
         * Null leaves both the prompt tap and the change-icon tap without effect.
         */
        @Nullable
        public FenmeRexModel.IntAction clickListener;

        @Nullable
        public final FenmeRexModel.IntAction getClickListener() {
            return this.clickListener;
        }

        public UploadComponentModel() {
            if (PatchProxy.applyVoid(this, UploadComponentModel.class, "1")) {
                return;
            }
            descLiveData = new MutableLiveData<>();
            uploadUrl = "";
            loadingLiveData = new MutableLiveData<>();
            progressLiveData = new MutableLiveData<>();
        }

        /**
         * A null argument throws before the field changes.
         */
        public final void setUploadUrl(@NotNull String newUrl) {
            if (PatchProxy.applyVoidOneRefs(newUrl, this, UploadComponentModel.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(newUrl, "<set-?>");
            uploadUrl = newUrl;
        }


        /**
         * Feeds ProgressObserver; only values above 0 reach the progress text.
         */
        @NotNull
        public MutableLiveData<Integer> progressLiveData;

        @NotNull
        public final MutableLiveData<Integer> getProgressLiveData() {
            return progressLiveData;
        }

        /**
         * Feeds LoadingObserver: true shows the loading layout and false the idle one.
         */
        @NotNull
        public MutableLiveData<Boolean> loadingLiveData;

        @NotNull
        public final MutableLiveData<Boolean> getLoadingLiveData() {
            return loadingLiveData;
        }
    }
}
