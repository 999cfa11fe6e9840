/*
 * Presenter that registers the one-key login button with a shared sensor manager for its gravity
 * effect. doBindView finds the button and labels it, and doInject fetches the login fragment.
 * onBind then records the button under the fragment lifecycle's key and ties sensor registration
 * to that lifecycle. onBind depends on both earlier steps, because it reads the fragment and the
 * button they set.
 */
package app.login.callback;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.kwai.kling.R;
import com.kwai.library.widget.gravityeffect.KwaiGravityEffectButton;
import com.kwai.library.widget.sensormanager.KwaiSensorManager;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import label.ViewLabelHelper;
import util.ViewFinder;

public class OneKeyLoginPresenter extends PresenterV2 {
    public LoginFragment loginFragment;
    public KwaiGravityEffectButton oneKeyLoginButton;

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, OneKeyLoginPresenter.class, "1")) {
            return;
        }
        this.loginFragment = (LoginFragment) inject("FRAGMENT");
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, OneKeyLoginPresenter.class, "3")) {
            return;
        }
        // Lazily creates the shared sensor manager.
        if (KwaiSensorManager.instance == null) {
            // The second null check under the class lock keeps two threads from each creating an
            // instance.
            synchronized (KwaiSensorManager.class) {
                if (KwaiSensorManager.instance == null) {
                    KwaiSensorManager.instance = new KwaiSensorManager();
                }
            }
        }
        KwaiSensorManager sensorManager = KwaiSensorManager.instance;
        Lifecycle lifecycle = this.loginFragment.getLifecycle();
        KwaiGravityEffectButton buttonView = this.oneKeyLoginButton;
        // Without a system sensor manager, the button is not registered and no observer is added.
        if (sensorManager.systemSensorManager != null) {
            // Registers the button once per lifecycle key.
            String key = KwaiSensorManager.getLifecycleKey(lifecycle);
            // A missing or empty list for this key is replaced with a new ArrayList before the
            // scan.
            if (!sensorManager.listenerMap.containsKey(key) || sensorManager.isEmptyList(sensorManager.listenerMap.get(key))) {
                sensorManager.listenerMap.put(key, new ArrayList());
            }
            Iterator it = sensorManager.listenerMap.get(key).iterator();
            while (true) {
                if (!it.hasNext()) {
                    // The button is appended only when the scan ends without finding it. It is
                    // held by a WeakReference, so the map does not keep the view alive.
                    sensorManager.listenerMap.get(key).add(new WeakReference(buttonView));
                    break;
                }
                WeakReference reference = (WeakReference) it.next();
                // Matching compares the referent by identity, so a second onBind with the same
                // button adds no duplicate entry.
                if (reference != null && reference.get() == buttonView) {
                    break;
                }
            }
            // A lifecycle already at STARTED registers the sensor right away. The lifecycle
            // observer is added below in either case, and then update is called.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                sensorManager.registerSensor(lifecycle);
            }
            lifecycle.addObserver(sensorManager.lifecycleObserver);
            sensorManager.update();
        }
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, OneKeyLoginPresenter.class, "2")) {
            return;
        }
        // The found button is stored in oneKeyLoginButton for onBind and given a label from a
        // string resource.
        ViewLabelHelper.setLabel(2131887093, this.oneKeyLoginButton = (KwaiGravityEffectButton) ViewFinder.findViewById(rootView, R.id.btn_onekey_login));
    }
}
