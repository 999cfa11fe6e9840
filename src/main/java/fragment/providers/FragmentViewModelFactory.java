/*
 * Factory function that builds a new FragmentViewModel around the captured fragment on each
 * invoke. Nothing is cached, so every call yields a separate instance.
 */
package fragment.providers;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import com.velbeno.gifshow.recycler.fragment.FragmentViewModel;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactory implements Function0 {
    public final BaseFragment fragment;

    public FragmentViewModelFactory(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke() {
        BaseFragment baseFragment = this.fragment;
        return new FragmentViewModel(baseFragment);
    }
}
