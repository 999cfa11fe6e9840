/*
 * Fills the QR screen's view pager from the injected data provider. onBind refreshes the provider
 * from its own data and builds one fragment per page. It then hands the pages and fragments to an
 * adapter on the manager fragment's child fragment manager and selects the provider's current
 * index.
 */
package qrcode2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.exception.AppContext;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.log.widget.CommonLogViewPager;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.plugin.qrcode.api.data.QRCodePage;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qradapter.QrCodePagerAdapter;

import qrdata.QrCodeDataProvider;
import qrdata.QrCodePageItem;

import util.DimensionUtils;
import util.ViewFinder;

public class QrScanPagerPresenter extends PresenterV2 {

    public QrCodeDataProvider dataProvider;

    public CommonLogViewPager viewPager;

    public RecyclerView recyclerView;

    public BaseFragment hostFragment;

    public QRCodeManagerFragment managerFragment;

    public View indicatorView;

    public int statusBarHeight;

    public int pageOffset = 0;

    public int lastPage;

    public final List<QrCodePageItem> pageList = new ArrayList<>();

    public boolean scrollEnabled = false;

    public final int indicatorMargin = AppContext.dpToPx(80.0F);

    @Override
    public void onCreate() {
        statusBarHeight = DimensionUtils.getStatusBarHeight(getActivity());
    }

    @Override
    public void doInject() {
        managerFragment = (QRCodeManagerFragment) inject(QRCodeManagerFragment.class);
        dataProvider = (QrCodeDataProvider) injectByKey("KEY_QRCODE_DATA_PROVIDER");
    }

    @Override
    public void onBind() {
        dataProvider.applyData(dataProvider.data);
        QrCodePagerAdapter pagerAdapter = new QrCodePagerAdapter(managerFragment.getChildFragmentManager());
        HashMap<QrCodePageItem, BaseFragment> fragmentMap = new HashMap<>();
        for (int i = 0; i < dataProvider.getPages().size(); i++) {
            QrCodePageItem page = dataProvider.getPages().get(i);
            // Every page gets a new QRScanFragmentV2 wired to scanCallback, whatever its pageType.
            // Keys are page items, so items that are equal under QrCodePageItem's equals share one
            // entry and the last fragment wins.
            fragmentMap.put(page, page.pageType == QRCodePage.QR_CODE_SCAN
                    ? new QRScanFragmentV2(dataProvider.scanCallback)
                    : new QRScanFragmentV2(dataProvider.scanCallback));
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScrollable(false);
        // A limit equal to the page count keeps every page's fragment alive, so moving between
        // pages does not recreate a scanner.
        viewPager.setOffscreenPageLimit(dataProvider.getPages().size());
        // The adapter is attached before it has any pages. Assigning pages and fragmentMap and
        // then calling notifyDataSetChanged is what makes the pager show them. setCurrentItem
        // comes last so the index refers to populated pages.
        pagerAdapter.pages = dataProvider.getPages();
        pagerAdapter.fragmentMap = fragmentMap;
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(dataProvider.currentIndex);
    }

    @Override
    public void doBindView(View rootView) {
        recyclerView = (RecyclerView) ViewFinder.findViewById(rootView, R.id.recycler_view);
        viewPager = (CommonLogViewPager) ViewFinder.findViewById(rootView, R.id.view_pager);
        indicatorView = ViewFinder.findViewById(rootView, R.id.qr_indicator);
    }

}
