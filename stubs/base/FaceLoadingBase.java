// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its loading page: it shows the loading fragment while the verification
// starts, then opens the capture page (landscape or portrait, as the verification was started) and
// closes. Its close button ends the verification as cancelled by the user (Z1008).
package base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.ui.ToygerLandActivity;
import com.veldavan.face.ui.ToygerPortActivity;
import com.veldavan.face.ui.toyger.FaceLoadingFragment;
import com.veldavan.face.verify.IVerifyResultCallBack;

import core.AppContextHolder;
import ui.ActivityTracker;

public class FaceLoadingBase extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FaceLoadingFragment fragment;
    private boolean ended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.getInstance().add(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        fragment = new FaceLoadingFragment();
        getFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        fragment.initTitleBar(true);
        fragment.setCloseCallBack(new IDTFragment.ICloseCallBack() {
            @Override
            public void onClose() {
                end("Z1008");
            }

            @Override
            public void onBack() {
                end("Z1008");
            }
        });
        fragment.onUILoadSuccess();
        handler.post(this::openCapturePage);
    }

    private void openCapturePage() {
        if (ended || isFinishing()) {
            return;
        }
        fragment.hideLoadingView();
        Class<? extends Activity> page = AppContextHolder.getInstance().isLandscape()
                ? ToygerLandActivity.class : ToygerPortActivity.class;
        Intent intent = new Intent(this, page);
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        ended = true;
        finish();
    }

    @Override
    public void onBackPressed() {
        end("Z1008");
    }

    private void end(String code) {
        if (ended) {
            return;
        }
        ended = true;
        finish();
        IVerifyResultCallBack callback = AppContextHolder.getInstance().getResultCallback();
        if (callback != null) {
            callback.sendResAndExit(code, null);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        ActivityTracker.getInstance().remove(this);
        super.onDestroy();
    }
}
