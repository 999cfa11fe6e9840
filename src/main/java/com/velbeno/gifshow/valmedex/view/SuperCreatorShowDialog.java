/*
 * Shows a full-screen, transparent dialog fragment that presents a creator badge. newInstance
 * packs a badge key, avatar, nickname and an is-mine flag into the arguments. onCreateView
 * inflates the layout, and onViewCreated reads the arguments to fill in the avatar, the nickname,
 * the prompt text and two badge images, chosen by one of three data_info keys. For the viewer's
 * own badge, a download button is shown. saveImage renders a view to a bitmap. On Android Q and
 * later it writes a PNG through MediaStore; below Q it passes the bitmap to SaveToAlbumRunnable
 * behind a storage-permission check. Most methods first offer the call to a PatchProxy hook and
 * return early if it handles the call.
 */
package com.velbeno.gifshow.valmedex.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import app.feed.ToastHelper;
import app.insets.ImageRequestFactory;
import app.insets.ValmeDexUtils;
import app.valmedex.ui.BackgroundImageClickListener;
import app.valmedex.ui.ShowDialogDismissListener;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.SpecialImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuperCreatorShowDialog extends DialogFragment {

    /**
     * Built through the marker constructor with null; gives callers a static entry to newInstance.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);


    @Override
    public void onStart() {
        // If the hook handles onStart, super.onStart is skipped as well, so the dialog is neither
        // shown nor resized here.
        if (PatchProxy.applyVoid(this, SuperCreatorShowDialog.class, "2")) {
            return;
        }
        // DialogFragment shows the dialog in super.onStart, so the window sizing below is applied
        // afterwards and overrides the theme's window size.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Fills the screen on a transparent background, so only the inflated layout is
                // visible; a dimAmount of zero stops the content behind from being darkened.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getAttributes().dimAmount = 0.0f;
                window.getAttributes().gravity = Gravity.CENTER;
                // Passes the edited attributes object back to the window, which is what makes the
                // dim and gravity changes take effect.
                window.setAttributes(window.getAttributes());
            }
        }
    }

    @Nullable
    public final Bitmap captureView(@NotNull View view) {
        Object apply = PatchProxy.applyOneRefs(view, this, SuperCreatorShowDialog.class, "5");
        if (apply != PatchProxyResult.class) {
            return (Bitmap) apply;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        // A view that has not been laid out has zero size, and creating a zero-sized bitmap would
        // throw, so null is returned instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 uses four bytes per pixel; a 1080x1920 view takes 1080*1920*4 = 8,294,400
        // bytes, and the caller owns this bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        // Renders the view and its children onto the bitmap at the view's own origin.
        view.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    public final void scanMediaFile(Context context, Uri imageUri) {
        if (PatchProxy.applyVoidTwoRefs(context, imageUri, this, SuperCreatorShowDialog.class, "8")) {
            return;
        }
        // Asks the media scanner to index the URI so the saved image appears in gallery apps.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, SuperCreatorShowDialog.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A second hook runs after super.onViewCreated; if it handles the call, none of the
        // argument-driven setup below runs.
        if (PatchProxy.applyVoidOneRefs(view, this, SuperCreatorShowDialog.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "container");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The avatar request is built only when the argument is present; otherwise the view
            // keeps its layout default.
            String string = arguments.getString("avatar");
            if (string != null) {
                SpecialImageView specialImageView = (SpecialImageView) view.findViewById(R.id.userAvatarView);
                specialImageView.setImageRequest(ImageRequestFactory.newProfileRequestBuilder$default(ImageRequestFactory.INSTANCE, string, 200, 0, 4, null));
            }
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            // The nickname is followed by a fixed suffix meaning it has lit up this badge.
            String string2 = arguments2.getString("nickName");
            if (string2 != null) {
                ((AppCompatTextView) view.findViewById(R.id.nikeNameView)).setText(string2 + "已点亮此徽章");
            }
        }
        AppCompatTextView downloadView = (AppCompatTextView) view.findViewById(R.id.downloadView);
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.promptContentView);
        Bundle arguments3 = getArguments();
        // The badge key is read once here for the prompt text and the label image; the prompt
        // image reads it again from the arguments.
        String string3 = arguments3 != null ? arguments3.getString("data_info") : null;
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            // getBoolean returns false for a missing key, so an absent flag counts as someone
            // else's badge; with no arguments at all, the download view keeps its layout
            // visibility.
            if (arguments4.getBoolean("is_mine")) {
                downloadView.setVisibility(View.VISIBLE);
                downloadView.setOnClickListener(new BackgroundImageClickListener(view, this));
                String thanksText = null;
                if (string3 != null) {
                    // Each case matches on hashCode and then confirms with equals, so an unknown
                    // key or a colliding string leaves thanksText null and the prompt text
                    // unchanged.
                    switch (string3.hashCode()) {
                        case 446371570:
                            if (string3.equals("elite-creator")) {
                                thanksText = "感谢您持续产出佳作\n您的每一次创作都值得被看见!";
                                break;
                            }
                            break;
                        case 693953967:
                            if (string3.equals("creative-ambassador")) {
                                thanksText = "感谢您作为可灵AI的坚定盟友\n与我们并肩探索无限可能!";
                                break;
                            }
                            break;
                        case 1975259306:
                            if (string3.equals("creative-partner")) {
                                thanksText = "感谢您不断突破想象边界\n持续树立AI创作的新标杆!";
                                break;
                            }
                            break;
                    }
                }
                if (thanksText != null) {
                    appCompatTextView.setText(thanksText);
                }
            } else {
                // GONE also removes the button's layout space; other viewers see a title
                // description instead of a thanks text.
                downloadView.setVisibility(View.GONE);
                String titleDescription = null;
                if (string3 != null) {
                    switch (string3.hashCode()) {
                        case 446371570:
                            if (string3.equals("elite-creator")) {
                                titleDescription = "“优质创作者”称号是对持续产出高质量作品的创作者的专属认证";
                                break;
                            }
                            break;
                        case 693953967:
                            if (string3.equals("creative-ambassador")) {
                                titleDescription = "“超级合作伙伴”称号是对具有行业影响力的创作者的专属认证";
                                break;
                            }
                            break;
                        case 1975259306:
                            if (string3.equals("creative-partner")) {
                                titleDescription = "“超级创作者”称号是对具有出色创作能力的创作者的专属认证";
                                break;
                            }
                            break;
                    }
                }
                if (titleDescription != null) {
                    appCompatTextView.setText(titleDescription);
                }
            }
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.contentLabelView);
        // Null-checked, so a layout without this view skips the label image.
        if (appCompatImageView != null) {
            // A null key makes every condition below false, so num stays null and the image is
            // left unchanged.
            Integer valueOf = string3 != null ? Integer.valueOf(string3.hashCode()) : null;
            // Uses the same hash-then-equals matching as the switches, written as a chain of
            // conditionals that yields a drawable id.
            Integer num = (valueOf != null && valueOf.intValue() == 446371570 && string3.equals("elite-creator")) ? Integer.valueOf(2131233572) : (valueOf != null && valueOf.intValue() == 693953967 && string3.equals("creative-ambassador")) ? Integer.valueOf(2131233570) : (valueOf != null && valueOf.intValue() == 1975259306 && string3.equals("creative-partner")) ? Integer.valueOf(2131233571) : null;
            if (num != null) {
                int intValue = num.intValue();
                appCompatImageView.setImageResource(intValue);
            }
        }
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.promptView);
        if (appCompatImageView2 != null) {
            Integer num2 = null;
            Bundle arguments5 = getArguments();
            if (arguments5 != null) {
                // Fetched again from the arguments rather than reusing string3; a missing key or
                // unknown value leaves the prompt image unchanged.
                String string4 = arguments5.getString("data_info");
                if (string4 != null) {
                    switch (string4.hashCode()) {
                        case 446371570:
                            if (string4.equals("elite-creator")) {
                                num2 = Integer.valueOf(2131233579);
                                break;
                            }
                            break;
                        case 693953967:
                            if (string4.equals("creative-ambassador")) {
                                num2 = Integer.valueOf(2131233577);
                                break;
                            }
                            break;
                        case 1975259306:
                            if (string4.equals("creative-partner")) {
                                num2 = Integer.valueOf(2131233578);
                                break;
                            }
                            break;
                    }
                }
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    appCompatImageView2.setImageResource(intValue2);
                }
            }
        }
        // The dismiss listener receives this fragment.
        view.findViewById(R.id.closeView).setOnClickListener(new ShowDialogDismissListener(this));
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object apply = PatchProxy.applyThreeRefs(layoutInflater, viewGroup, bundle, this, SuperCreatorShowDialog.class, "1");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return layoutInflater.inflate(2131558581, viewGroup, false);
    }

    public final void saveImage(@NotNull View view, @NotNull Context context, @NotNull String fileName) {
        if (PatchProxy.applyVoidThreeRefs(view, context, fileName, this, SuperCreatorShowDialog.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Bitmap captureView;
        Uri insert;
        try {
            // A null capture ends the save silently, with no toast.
            captureView = captureView(view);
            if (captureView == null) {
                return;
            }
            // Below Q, no current activity makes checkNotNull throw, which the outer catch turns
            // into the failure toast. Otherwise the write is left to the runnable, and this bitmap
            // is not recycled here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Activity activity = ActivityContext.getInstance().getCurrentActivity();
                ValmeDexUtils valmeDexUtils = ValmeDexUtils.INSTANCE;
                Intrinsics.checkNotNull(activity);
                valmeDexUtils.checkStoragePermission(activity, new SaveToAlbumRunnable(context, captureView));
                return;
            }
            ContentValues contentValues = new ContentValues();
            // Example: fileName "badge" gives the display name "badge.png", stored under the
            // Pictures relative path.
            contentValues.put("_display_name", Intrinsics.stringPlus(fileName, ".png"));
            contentValues.put("mime_type", "image/png");
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
            insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A null insert ends the save silently; no file is written and nothing is scanned.
            if (insert == null) {
                return;
            }
            // A null stream skips the write, but control still reaches the scan and the success
            // toast.
            OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
            if (openOutputStream != null) {
                try {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    captureView.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                } catch (Throwable th) {
                    // closeFinally closes the stream and attaches any close failure to th as a
                    // suppressed exception before th is rethrown.
                    CloseableKt.closeFinally(openOutputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(openOutputStream, null);
            }
        } catch (Exception e2) {
            // Any failure during capture, insert or write logs the stack trace, shows the
            // "download failed, try again later" toast and skips the scan.
            e2.printStackTrace();
            ToastHelper.INSTANCE.showErrorToast("下载失败，请稍后重试");
            return;
        }
        try {
            scanMediaFile(context, insert);
            ToastHelper.INSTANCE.showErrorToast("已下载至本地相册");
            // The bitmap is recycled only after it has been written and scanned; it must not be
            // drawn again afterwards.
            captureView.recycle();
        } catch (Exception e3) {
            e3.printStackTrace();
            ToastHelper.INSTANCE.showErrorToast("下载失败，请稍后重试");
        }
    }

    // Saves the bitmap as a JPEG into the public pictures folder on devices below Android Q.
    final class SaveToAlbumRunnable implements Runnable {
        private final Context context;
        private final Bitmap bitmap;

        SaveToAlbumRunnable(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        @Override
        public final void run() {
            // The first hook replaces the whole run; the second, keyed to the outer class "10",
            // can replace the save that follows.
            if (PatchProxy.applyVoid(this, SaveToAlbumRunnable.class, "1")) {
                return;
            }
            SuperCreatorShowDialog dialog = SuperCreatorShowDialog.this;
            Context context = this.context;
            Bitmap bitmap = this.bitmap;
            if (!PatchProxy.isSupport(SuperCreatorShowDialog.class)
                    || !PatchProxy.applyVoid(new Object[]{dialog, context, bitmap, null, Integer.valueOf(4), null},
                    null, SuperCreatorShowDialog.class, "10")) {
                // The name is "IMG_" plus the current epoch milliseconds, so two saves in the same
                // millisecond target the same file.
                String fileName = "IMG_" + System.currentTimeMillis();
                Objects.requireNonNull(dialog);
                // A third hook, keyed "9", can take over the file write itself.
                if (!PatchProxy.applyVoidThreeRefs(context, bitmap, fileName, dialog, SuperCreatorShowDialog.class, "9")) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                    Intrinsics.checkNotNullParameter(fileName, "fileName");
                    try {
                        // Writes to the shared public Pictures folder and creates it first if it
                        // is missing.
                        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        if (!picturesDir.exists()) {
                            picturesDir.mkdirs();
                        }
                        File file = new File(picturesDir, fileName + ".jpg");
                        FileOutputStream outputStream = new FileOutputStream(file);
                        try {
                            // JPEG at quality 95, unlike the PNG written on the MediaStore path.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(outputStream, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                        // The scan uses a file URI, so the new JPEG shows up in gallery apps.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        context.sendBroadcast(intent);
                        ToastHelper.INSTANCE.showErrorToast("已下载至本地相册");
                        return;
                    } catch (Exception e) {
                        // On any exception only the failure toast is shown; nothing is logged.
                        ToastHelper.INSTANCE.showErrorToast("下载失败，请稍后重试");
                    }
                }
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final SuperCreatorShowDialog newInstance(@NotNull String dataInfo, @NotNull String avatar, @NotNull String nickName, boolean isMine) {
            Object apply;
            // The hook is consulted only when PatchProxy reports support for Companion.
            if (PatchProxy.isSupport(Companion.class) && (apply = PatchProxy.applyFourRefs(dataInfo, avatar, nickName, Boolean.valueOf(isMine), this, Companion.class, "1")) != PatchProxyResult.class) {
                return (SuperCreatorShowDialog) apply;
            }
            // dataInfo is checked under the label "id".
            Intrinsics.checkNotNullParameter(dataInfo, "id");
            Intrinsics.checkNotNullParameter(avatar, "avatar");
            Intrinsics.checkNotNullParameter(nickName, "nickName");
            SuperCreatorShowDialog superCreatorShowDialog = new SuperCreatorShowDialog();
            Bundle bundle = new Bundle();
            // These keys must match the ones read in onViewCreated. Arguments set before the
            // fragment is attached are kept when the fragment is recreated, whereas constructor
            // fields would be lost.
            bundle.putString("data_info", dataInfo);
            bundle.putString("avatar", avatar);
            bundle.putString("nickName", nickName);
            bundle.putBoolean("is_mine", isMine);
            superCreatorShowDialog.setArguments(bundle);
            return superCreatorShowDialog;
        }

        /**
         * Used by the static Companion field with a null marker; it simply delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
