/*
 * Binds the flash checkbox and its label and makes tapping the label flip the checkbox. It
 * subscribes FlashVisibilityConsumer to the scan page's torch subject and FlashStateConsumer to
 * the page lifecycle subject. The fields are public so those consumers and FlashCheckedListener
 * can read and change the shared views and delegate.
 */
package app.qrcode.scan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import io.reactivex.subjects.PublishSubject;
import qrscan.ScanPageProvider;
import util.ViewFinder;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.ClickableWidget;

public class FlashLightPresenter extends PresenterV2 {

    public CheckBox flashSwitcher;
    public TextView flashTextView;
    public ScanPageProvider qrcodeManagerDelegate;
    public PublishSubject<Integer> pageLifeCycle;

    @Override
    public void injectFields() {
        qrcodeManagerDelegate = (ScanPageProvider) inject("KEY_QRCODE_MANAGER_DELEGATE");
        pageLifeCycle = (PublishSubject<Integer>) inject("KEY_PAGE_LIFE_CYCLE");
    }

    @Override
    public void onBind() {
        // Both consumers dereference flashSwitcher and flashTextView, so the views must be bound
        // before either subject emits. The subscriptions are added as disposables, which ties them
        // to the presenter's binding.
        addDisposable(qrcodeManagerDelegate.getTorchSubject().subscribe(
                new FlashVisibilityConsumer(this)));
        addDisposable(pageLifeCycle
                .subscribe(new FlashStateConsumer(this)));
    }

    @Override
    public void doBindView(View view) {
        flashSwitcher = (CheckBox) ViewFinder.findView(view, R.id.flash_light_switcher);
        flashTextView = (TextView) ViewFinder.findView(view, R.id.flash_light_tv);
        flashTextView.setOnClickListener(new ClickableWidget() {
            @Override
            public void doClick(View view) {
                // Tapping the label goes through the checkbox, so FlashCheckedListener, when
                // attached, handles the flash change.
                flashSwitcher.setChecked(!flashSwitcher.isChecked());
            }
        });
    }

}
