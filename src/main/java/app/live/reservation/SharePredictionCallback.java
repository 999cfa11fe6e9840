/*
 * Contract a host implements to feed a shared live prediction: it supplies the photo and
 * reservation id and receives loaded info; the other hooks default to no-ops, canShow to true.
 */
package app.live.reservation;

import android.view.View;

import com.velbeno.gifshow.entity.QPhoto;

public interface SharePredictionCallback {
    QPhoto getPhoto();

    String getReservationId();

    default boolean canShow() {
        return true;
    }

    default void setDesc(String desc) {}

    default void setTimeSelectCallback(TimeSelectCallback callback) {}

    void onPredictionInfoLoaded(ShareLivePredictionInfo info);

    default void onReserveStateChanged(boolean reserved) {}

    default void onBind(View view) {}

    interface TimeSelectCallback {
        void onTimeSelected(int time);

        void onConfirm();

        void onCancel();
    }
}
