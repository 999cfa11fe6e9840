/*
 * Supplies a FragmentStatePagerAdapter with fragments and tab titles from two parallel lists kept
 * by reference. Each of getCount, getPageTitle and getItem first asks PatchProxy. Only when
 * PatchProxy returns the PatchProxyResult.class sentinel does the method read the lists itself.
 */
package valmedex.personalpage.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * getPageTitle and getItem index titles and fragments by the same position, and getCount counts
 * only fragments. Each fragment therefore needs a title at the same index, or getPageTitle
 * throws IndexOutOfBoundsException.
 */
public final class ProfilePagerAdapter extends FragmentStatePagerAdapter {
    @NotNull
    public final List<FenmeRexFragment> fragments;
    @NotNull
    public final List<String> titles;

    @Override
    public int getCount() {
        Object result = PatchProxy.apply(this, ProfilePagerAdapter.class, "1");
        // Example: three fragments and three titles give a count of 3, so positions 0 to 2 are
        // valid for both lists.
        return result != PatchProxyResult.class ? ((Number) result).intValue() : this.fragments.size();
    }

    @Override
    @NotNull
    public CharSequence getPageTitle(int position) {
        Object result = PatchProxy.applyInt(ProfilePagerAdapter.class, "3", this, position);
        return result != PatchProxyResult.class ? (CharSequence) result : (CharSequence) this.titles.get(position);
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        Object result = PatchProxy.applyInt(ProfilePagerAdapter.class, "2", this, position);
        return result != PatchProxyResult.class ? (Fragment) result : (Fragment) this.fragments.get(position);
    }

    /**
     * The cast only retypes the reference: the adapter keeps the caller's list object, so later
     * changes to either list show up on the next call.
     */
    @SuppressWarnings("unchecked")
    public ProfilePagerAdapter(@NotNull FragmentManager fm, int behavior, @NotNull List<? extends FenmeRexFragment> fragmentList, @NotNull List<String> titles) {
        // behavior is passed unchanged to FragmentStatePagerAdapter, which uses it to decide how
        // far the lifecycle of off-screen fragments is held back.
        super(fm, behavior);
        this.fragments = (List<FenmeRexFragment>) fragmentList;
        this.titles = titles;
    }
}
