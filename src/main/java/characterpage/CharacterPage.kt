package characterpage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exception.AppContext
import app.feed.ToastHelper
import app.valmedex.assets.IdentityItem
import app.valmedex.picker.ValmeDexPickerResultItem
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import magazine.MagazineRowAdapter
import valmedex.picker.PickedItemManager
import valmedex.picker.PickerResultListener
import valmedex.picker.ValmeDexPickerLauncher

/**
 * The image-character picker: the characters recommended to the user. Tapping one picks it into
 * the shared store (a second tap takes it out), as the identity tab does, so the picker page that
 * owns the store hands it back to its caller with the other picks.
 */
class CharacterPage(
    val fragment: FenmeRexFragment,
    val store: PickedItemManager
) : FenmeRexPage<ValmeDexPageViewModel>(fragment, ValmeDexPageViewModel::class.java) {

    private var characters: List<IdentityItem> = emptyList()
    private val adapter = MagazineRowAdapter { onCharacterClicked(characters[it]) }

    override fun layoutId() = R.layout.valmedex_picker_magazine_page

    override fun buildPage(viewModel: ValmeDexPageViewModel) {
        // A store no picker launch configured (this page on its own) takes the launcher's limits.
        if (runCatching { store.params }.isFailure) {
            store.params = ValmeDexPickerLauncher.defaultParams
        }
        bindView<TextView>(R.id.valmedex_picker_magazine_title).setText(R.string.pickers_character_title)
        val list = bindView<RecyclerView>(R.id.valmedex_picker_magazine_list)
        list.layoutManager = LinearLayoutManager(context())
        list.adapter = adapter
        // Picks made here or on the picker's other tabs show at once.
        store.addListener(object : PickerResultListener {
            override fun onPicked(item: ValmeDexPickerResultItem) = showRows()
            override fun onCancelled(item: ValmeDexPickerResultItem) = showRows()
        })
    }

    override fun bindData() {
        super.bindData()
        autoDispose(ImageCharacterApi.get().getRecommendCharacters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                characters = response.body()?.data?.characters.orEmpty()
                showRows()
            }, {
                ToastHelper.INSTANCE.showErrorToast(AppContext.getString(R.string.pickers_magazine_load_failed))
                showRows()
            }))
    }

    private fun showRows() {
        bindView<TextView>(R.id.valmedex_picker_magazine_empty).visibility =
            if (characters.isEmpty()) View.VISIBLE else View.GONE
        adapter.rows = characters.map { MagazineRowAdapter.Row(it.name.orEmpty(), store.contains(it)) }
    }

    fun onCharacterClicked(item: IdentityItem) {
        if (store.contains(item)) {
            store.remove(item)
        } else {
            store.addAsset(item)
        }
    }
}
