// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its capture page: the face fragment over the camera's preview,
// a countdown of the verification's timeout while it looks for a face, and its message boxes. No
// face is ever seen here, so when the time is up the page says the verification failed (Z1005);
// its OK ends the verification with that code. Close or back asks first, then ends it as
// cancelled by the user (Z1008). Back while a message box shows answers it as its cancel: the
// failure ends with its code, the leave question as Stay.
package base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kwai.kling.R;
import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.ui.toyger.FaceShowFragment;
import com.veldavan.face.verify.IVerifyResultCallBack;

import java.util.Map;

import core.AppContextHolder;
import ui.ActivityTracker;

public class ToygerBaseActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ToygerCamera camera = new ToygerCamera();
    private FaceShowFragment fragment;
    private int elapsed;
    private int timeout;
    private boolean ended;
    private IDTUICallBack.MessageBoxCallBack box;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.getInstance().add(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        fragment = new FaceShowFragment();
        getFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        fragment.setCloseCallBack(new IDTFragment.ICloseCallBack() {
            @Override
            public void onClose() {
                askToLeave();
            }

            @Override
            public void onBack() {
                askToLeave();
            }
        });
        fragment.setDTCallBack(new IDTFragment.IDTCallBack() {
            @Override
            public void onElderAudioSwitch(boolean open) {
            }

            @Override
            public void onFaceRegionChange(Map<String, Object> region) {
            }
        });
        fragment.onUILoadSuccess();
        timeout = Math.max(1, AppContextHolder.getInstance().getVerifyTimeout());
        container.post(this::startCapture);
    }

    private void startCapture() {
        if (ended) {
            return;
        }
        fragment.onCameraSizeChanged(ToygerCamera.PREVIEW_WIDTH, ToygerCamera.PREVIEW_HEIGHT);
        if (!camera.open(this, fragment.getCameraContainer())) {
            fail("Z1020", R.string.toyger_camera_failed_title, R.string.toyger_camera_failed_message);
            return;
        }
        fragment.onCameraPreviewBegin(ToygerCamera.PREVIEW_WIDTH);
        tick();
    }

    /** One second of looking for a face. */
    private void tick() {
        if (ended || fragment.hasShowMessageBox()) {
            return;
        }
        fragment.onTimeChanged(elapsed, timeout);
        if (!camera.faceSeen()) {
            fragment.onFaceTipsUpdateFace(getString(R.string.toyger_tip_blink), getString(R.string.toyger_tip_no_face), null);
        }
        if (elapsed >= timeout) {
            camera.close();
            fragment.onCameraPreviewEnd();
            fail("Z1005", R.string.toyger_no_face_title, R.string.toyger_no_face_message);
            return;
        }
        elapsed++;
        handler.postDelayed(this::tick, 1000L);
    }

    private void fail(String code, int title, int message) {
        fragment.onMessageBoxShow(getString(title), getString(message), getString(R.string.toyger_ok), null, code,
                box = new IDTUICallBack.MessageBoxCallBack() {
                    @Override
                    public void onOK() {
                        end(code);
                    }

                    @Override
                    public void onCancel() {
                        end(code);
                    }
                });
    }

    private void askToLeave() {
        if (ended || fragment.hasShowMessageBox()) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        fragment.onMessageBoxShow(getString(R.string.toyger_leave_title), getString(R.string.toyger_leave_message),
                getString(R.string.toyger_leave), getString(R.string.toyger_stay), "Z1008",
                box = new IDTUICallBack.MessageBoxCallBack() {
                    @Override
                    public void onOK() {
                        end("Z1008");
                    }

                    @Override
                    public void onCancel() {
                        fragment.hideMessageBox();
                        tick();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (fragment.onBackPressed()) {
            return;
        }
        if (fragment.hasShowMessageBox() && box != null) {
            box.onCancel();
        } else {
            askToLeave();
        }
    }

    private void end(String code) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacksAndMessages(null);
        camera.close();
        finish();
        IVerifyResultCallBack callback = AppContextHolder.getInstance().getResultCallback();
        if (callback != null) {
            callback.sendResAndExit(code, null);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        camera.close();
        ActivityTracker.getInstance().remove(this);
        super.onDestroy();
    }
}
