/*
 * Sets up a common assets page as the OMNI_LIST type. Each call to onPageSelected requests the
 * creative assets on a background scheduler and hands the mapped result to the page's model on the
 * main thread. The bundle is built before the superclass constructor runs, so the code that builds
 * it sits in the companion object.
 */
package projectpage

import android.os.Bundle
import app.session.LoadErrorConsumer
import app.valmedex.assets2.ModelLoadConsumer
import app.valmedex.assets2.RalviRiaOfMaterialPageViewModel
import api.AssetsApi
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory
import com.velbeno.gifshow.valmedex.assets.common.RalviRiaOfCommonPage
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetItemComponent
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import network.ResponseMapper
import schedulers.AppSchedulers

/**
 * The my-projects tab's page: the user's works as the assets tab lists them (the common assets
 * page of the OMNI_LIST type, its view model shared under that type, filled by the creative
 * assets request).
 */
class MyProjectsPage(fragment: FenmeRexFragment) : RalviRiaOfCommonPage<RalviRiaOfMaterialPageViewModel>(
    fragment,
    pageBundle(fragment),
    RalviRiaOfMaterialPageViewModel::class.java,
) {

    override fun onPageSelected() {
        super.onPageSelected()
        // The subscription is not kept. Results go to ModelLoadConsumer with this page's model,
        // and errors go to LoadErrorConsumer.INSTANCE.
        AssetsApi.get().getCreativeAssets()
            .subscribeOn(AppSchedulers.background())
            .map(ResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ModelLoadConsumer(model()), LoadErrorConsumer.INSTANCE)
    }

    override fun createItemComponent(itemType: Int): ValmeDexRecycleItemComponent<*, *> {
        // Every item type gets the same component, built on the model's assets state. That state
        // must be a ValmeDexCommonAssetItemComponent.ItemViewModel, or the cast throws.
        return ValmeDexCommonAssetItemComponent(model().getAssetsState() as ValmeDexCommonAssetItemComponent.ItemViewModel)
    }

    private companion object {
        fun pageBundle(fragment: FenmeRexFragment): Bundle {
            val bundle = Bundle()
            // The fragment's arguments are copied first, so the three keys below override any
            // arguments with the same names.
            fragment.arguments?.let { bundle.putAll(it) }
            val type = RalviRiaPageCreatorFactory.PageType.OMNI_LIST.value
            bundle.putString("key_page_type", type)
            bundle.putString("shared_view_model", type)
            bundle.putString("page_name", type)
            return bundle
        }
    }
}
