/*
 * Redraws a ResourceInjectInfo's checkbox on each emission of the page-resume subject, whatever
 * the Boolean value.
 */
package app.login.protocol;

import io.reactivex.functions.Consumer;

public final class ShopExpInfo implements Consumer {
    public final ResourceInjectInfo presenter;

    public ShopExpInfo(ResourceInjectInfo resourceInjectInfo) {
        this.presenter = resourceInjectInfo;
    }

    @Override
    public final void accept(Object obj) {
        ResourceInjectInfo resourceInjectInfo = this.presenter;
        Boolean value = (Boolean) obj;
        resourceInjectInfo.updateView();
    }
}
