package qradapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qrdata.QrCodePageItem;

/**
 * The pages of the QR code screen's pager: one fragment for each page the data provider lists,
 * taken from fragmentMap. The page the pager shows is marked as its selected page, the others as
 * not selected.
 */
public class QrCodePagerAdapter extends FragmentPagerAdapter {

    public List<QrCodePageItem> pages = new ArrayList<>();

    public Map<QrCodePageItem, BaseFragment> fragmentMap = new HashMap<>();

    @SuppressWarnings("deprecation")
    public QrCodePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentMap.get(pages.get(position));
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        for (BaseFragment fragment : fragmentMap.values()) {
            if (fragment.selectionState().isSelected() != (fragment == object)) {
                fragment.setPageSelected(fragment == object);
            }
        }
    }
}
