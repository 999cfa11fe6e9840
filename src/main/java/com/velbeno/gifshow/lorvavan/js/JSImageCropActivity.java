package com.velbeno.gifshow.lorvavan.js;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The crop page of a web page's image (cropImage): shows the image it was given as base64 (or,
 * without one, the image its imageUrl names: a web, content or file url, or a file path), and
 * Finish answers the centre of it at the asked aspect ratio (aspectX:aspectY), shrunk to fit
 * outputX x outputY, as base64 JPEG ("base64"); Cancel or back answers no image.
 */
public class JSImageCropActivity extends GifshowActivity {
    private Bitmap image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        image = decode(intent.getStringExtra("base64"));
        ImageView imageView = new ImageView(this);
        int margin = intent.getIntExtra("margin_side", 0);
        imageView.setPadding(margin, 0, margin, 0);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(image);
        String imageUrl = intent.getStringExtra("imageUrl");
        if (image == null && imageUrl != null && !imageUrl.isEmpty()) {
            new Thread(() -> {
                Bitmap loaded = load(imageUrl);
                runOnUiThread(() -> {
                    image = loaded;
                    imageView.setImageBitmap(loaded);
                });
            }).start();
        }
        TextView cancel = button(intent.getStringExtra("cancelText"), getString(R.string.cancel));
        cancel.setOnClickListener(v -> finish());
        TextView done = button(intent.getStringExtra("finishText"), getString(R.string.bridges_crop_finish));
        done.setOnClickListener(v -> {
            if (image != null) {
                Bitmap cropped = crop(image, intent.getIntExtra("aspectX", 0), intent.getIntExtra("aspectY", 0),
                        intent.getIntExtra("outputX", 0), intent.getIntExtra("outputY", 0));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra("base64", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
            }
            finish();
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private TextView button(String text, String defaultText) {
        TextView button = new TextView(this);
        button.setText(text != null && !text.isEmpty() ? text : defaultText);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** The image of base64 text (a data url's prefix is skipped); null when there is none. */
    static Bitmap decode(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The image the url names (read off the main thread); null when it cannot be read. */
    private Bitmap load(String url) {
        Uri uri = Uri.parse(url);
        try (InputStream in = uri.getScheme() == null ? new FileInputStream(url)
                : url.startsWith("http") ? new URL(url).openStream() : getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The centre of the image at the aspect ratio (none when either side is 0), shrunk to fit the size. */
    static Bitmap crop(Bitmap source, int aspectX, int aspectY, int maxWidth, int maxHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = Math.max(1, height * aspectX / aspectY);
            } else {
                height = Math.max(1, width * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            float scale = Math.min(maxWidth / (float) width, maxHeight / (float) height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return cropped;
    }
}
