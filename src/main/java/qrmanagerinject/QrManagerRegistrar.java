package qrmanagerinject;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;

import composite.views.ValueSerializer;

/**
 * Binds what QRCodeManagerFragment gives its presenters: the camera permission signal, which
 * opens the camera; the camera init result, which is the scan pages' ready signal; the show/hide
 * signal of the bottom bar; the pager's data provider; and the fragment itself.
 */
public final class QrManagerRegistrar implements ValueSerializer {

    @Override
    public void writeTo(AccessorRegistry registry, Object target) {
        QRCodeManagerFragment fragment = (QRCodeManagerFragment) target;
        registry.registerByKey("KEY_REQUEST_CAMERA_PERMISSION", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment.permissionSubject;
            }
        });
        registry.registerByKey("KEY_QRCODE_CAMERA_INIT", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment.readySubject;
            }
        });
        registry.registerByKey("KEY_QRCODE_MANAGER_VIEW", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment.managerViewSubject;
            }
        });
        registry.registerByKey("KEY_QRCODE_DATA_PROVIDER", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment.dataProvider;
            }
        });
        registry.registerByClass(QRCodeManagerFragment.class, new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment;
            }
        });
    }
}
