package app.valmedex.ui;

import android.graphics.Matrix;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.ValmeDexDoodleImageView;

/**
 * Scales the image matrix so the displayed image fits the view and keeps its top inside the view.
 */
public final class FitDoodleImageRunnable implements Runnable {
    public final ValmeDexDoodleImageView imageView;

    public FitDoodleImageRunnable(ValmeDexDoodleImageView valmeDexDoodleImageView) {
        this.imageView = valmeDexDoodleImageView;
    }

    @Override
    public final void run() {
        Matrix matrix;
        if (PatchProxy.applyVoid(this, FitDoodleImageRunnable.class, "1")) {
            return;
        }
        // Overflowing width wins over overflowing height. For example, the display rect at 2000×3000 in a
        // 1000×1000 view scales by 0.5, leaving 1500 high. fitScale is set even with a null
        // fitMatrix.
        if (this.imageView.getAttacher().getDisplayRect().width() > this.imageView.getWidth()) {
            float width = this.imageView.getWidth() / this.imageView.getAttacher().getDisplayRect().width();
            ValmeDexDoodleImageView view = this.imageView;
            view.fitScale = width;
            Matrix scaleMatrix = view.fitMatrix;
            if (scaleMatrix != null) {
                // Scaling pivots at the view centre, so the image stays centred.
                scaleMatrix.postScale(width, width, view.getWidth() / 2.0f, this.imageView.getHeight() / 2.0f);
            }
        } else if (this.imageView.getAttacher().getDisplayRect().height() > this.imageView.getHeight()) {
            float height = this.imageView.getHeight() / this.imageView.getAttacher().getDisplayRect().height();
            ValmeDexDoodleImageView view = this.imageView;
            view.fitScale = height;
            Matrix scaleMatrix = view.fitMatrix;
            if (scaleMatrix != null) {
                scaleMatrix.postScale(height, height, view.getWidth() / 2.0f, this.imageView.getHeight() / 2.0f);
            }
        } else {
            // Neither side overflows, so the smaller ratio scales up. For example, 400×800 in a
            // 1000×1000 view gives min(2.5, 1.25) = 1.25.
            float min = Math.min(this.imageView.getWidth() / this.imageView.getAttacher().getDisplayRect().width(), this.imageView.getHeight() / this.imageView.getAttacher().getDisplayRect().height());
            ValmeDexDoodleImageView view = this.imageView;
            view.fitScale = min;
            Matrix scaleMatrix = view.fitMatrix;
            if (scaleMatrix != null) {
                scaleMatrix.postScale(min, min, view.getWidth() / 2.0f, this.imageView.getHeight() / 2.0f);
            }
        }
        // When the display rect top is above the view top, the image moves down by the difference. For example,
        // 50 versus 20 shifts it 30.
        if (this.imageView.getAttacher().getDisplayRect().top < this.imageView.getTop() && (matrix = this.imageView.fitMatrix) != null) {
            matrix.postTranslate(0.0f, this.imageView.getTop() - this.imageView.getAttacher().getDisplayRect().top);
        }
        this.imageView.invalidate();
    }
}
