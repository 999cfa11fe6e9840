package app.valmedex.ui;

import android.graphics.Matrix;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView;

/**
 * Scales the image matrix so the displayed image fits the view and keeps its top inside the view.
 */
public final class FitCustomImageRunnable implements Runnable {
    public final ValmeDexCustomDoodleImageView imageView;

    public FitCustomImageRunnable(ValmeDexCustomDoodleImageView valmeDexCustomDoodleImageView) {
        this.imageView = valmeDexCustomDoodleImageView;
    }

    @Override
    public final void run() {
        Matrix matrix;
        if (PatchProxy.applyVoid(this, FitCustomImageRunnable.class, "1")) {
            return;
        }
        // Width is tested first. For example, the display rect at 2000 wide and 3000 high in a 1000×1000 view
        // scales by 0.5 from width alone. fitScale is recorded even when fitMatrix is null.
        if (this.imageView.getAttacher().getDisplayRect().width() > this.imageView.getWidth()) {
            float width = this.imageView.getWidth() / this.imageView.getAttacher().getDisplayRect().width();
            ValmeDexCustomDoodleImageView view = this.imageView;
            view.fitScale = width;
            Matrix scaleMatrix = view.fitMatrix;
            if (scaleMatrix != null) {
                // Pivoting at the view centre keeps the image centred while it shrinks.
                scaleMatrix.postScale(width, width, view.getWidth() / 2.0f, this.imageView.getHeight() / 2.0f);
            }
        } else if (this.imageView.getAttacher().getDisplayRect().height() > this.imageView.getHeight()) {
            float height = this.imageView.getHeight() / this.imageView.getAttacher().getDisplayRect().height();
            ValmeDexCustomDoodleImageView view = this.imageView;
            view.fitScale = height;
            Matrix scaleMatrix = view.fitMatrix;
            if (scaleMatrix != null) {
                scaleMatrix.postScale(height, height, view.getWidth() / 2.0f, this.imageView.getHeight() / 2.0f);
            }
        } else {
            // Here the display rect fits both ways, so the smaller ratio enlarges it. For example, 500×250 in a
            // 1000×1000 view gives min(2, 4) = 2.
            float min = Math.min(this.imageView.getWidth() / this.imageView.getAttacher().getDisplayRect().width(), this.imageView.getHeight() / this.imageView.getAttacher().getDisplayRect().height());
            ValmeDexCustomDoodleImageView view = this.imageView;
            view.fitScale = min;
            Matrix scaleMatrix = view.fitMatrix;
            if (scaleMatrix != null) {
                scaleMatrix.postScale(min, min, view.getWidth() / 2.0f, this.imageView.getHeight() / 2.0f);
            }
        }
        // The image is shifted down by the gap when the display rect top lies above the view top. For example,
        // a view top of 40 and a display rect top of 10 moves it down 30.
        if (this.imageView.getAttacher().getDisplayRect().top < this.imageView.getTop() && (matrix = this.imageView.fitMatrix) != null) {
            matrix.postTranslate(0.0f, this.imageView.getTop() - this.imageView.getAttacher().getDisplayRect().top);
        }
        // Redraws so the updated matrix is shown.
        this.imageView.invalidate();
    }
}
