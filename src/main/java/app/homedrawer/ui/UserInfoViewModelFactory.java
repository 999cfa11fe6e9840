/*
 * Zero-argument factory that builds a new HomeDrawerViewModel on each call; the user-info row
 * passes its shared INSTANCE to ViewModelProvider.get, together with the class's qualified name as
 * key.
 */
package app.homedrawer.ui;

import app.home.drawer.HomeDrawerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserInfoViewModelFactory extends Lambda<HomeDrawerViewModel> implements Function0<HomeDrawerViewModel> {
    public static final UserInfoViewModelFactory INSTANCE = new UserInfoViewModelFactory();

    @Override // kotlin.jvm.functions.Function0
    public final HomeDrawerViewModel invoke() {
        return new HomeDrawerViewModel();
    }

    public UserInfoViewModelFactory() {
        super(0);
    }
}
