/*
 * Exposes the fragment's lifecycleSubject to the injection registry under KEY_PAGE_LIFE_CYCLE,
 * reading and replacing the field on the fragment captured at construction.
 */
package qrcode.injection;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

import io.reactivex.subjects.PublishSubject;

public class PageLifeCycleAccessor extends Accessor {
    public final QRBaseFragment fragment;
    public final QrCodeRegistrar registrar;

    public PageLifeCycleAccessor(QrCodeRegistrar registrar, QRBaseFragment fragment) {
        super();
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment.lifecycleSubject;
    }

    @Override
    public void set(Object arg) {
        // Raw PublishSubject cast: the element type goes unchecked, and only a value that is not a
        // PublishSubject throws.
        this.fragment.lifecycleSubject = (PublishSubject) arg;
    }
}
