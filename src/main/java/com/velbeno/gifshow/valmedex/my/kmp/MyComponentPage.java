package com.velbeno.gifshow.valmedex.my.kmp;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

// Named type of the profile page so that its observers can refer to it
public abstract class MyComponentPage extends FenmeRexPage {

    /**
     * viewModelClass must be ValmeDexMyViewModel or a subclass, because the fragment casts model() to
     * it.
     */
    public MyComponentPage(ValmeDexBaseFragment fragment, Class<? extends ValmeDexPageViewModel> viewModelClass) {
        super(fragment, viewModelClass);
    }
}
