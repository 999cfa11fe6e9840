/*
 * Loads the TTS voice list off the main thread and shows it as picker rows, keeping two pieces of
 * shared state: the loaded voices and the speaker id of the one picked voice. A row tap gives a
 * position that indexes the voice list, and onTimbreClicked flips the pick. It then posts a select
 * or cancel event to the bridge as JSON and on the bus, and redraws the rows. buildPage must
 * attach the adapter before rows arrive.
 */
package magazine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.eventbus.KEventManager
import app.exception.AppContext
import app.feed.ToastHelper
import app.valmedex.ValmeDexApiFactory
import com.google.gson.Gson
import com.kwai.kling.R
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.create.event.ValmeDexTimbreMagazineSelectEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import valmedex.model.PickDataResponse
import valmedex.model.Tts
import valmedex.picker.PickedItemManager

/**
 * The voice (timbre) library: the speakers the TTS list offers. Tapping one picks it (a second tap
 * on the picked one undoes the pick); each pick or undo is sent to the caller as a
 * ValmeDexTimbreMagazineSelectEvent, on the bridge under its event name and on the app's bus.
 */
class TimbreMagazineV4Page(
    val fragment: FenmeRexFragment,
    val store: PickedItemManager
) : FenmeRexPage<ValmeDexPageViewModel>(fragment, ValmeDexPageViewModel::class.java) {

    /**
     * Replaced whole by each load; adapter positions index into it, so rows must be rebuilt from
     * this same list whenever it changes.
     */
    private var timbres: List<Tts> = emptyList()
    /**
     * At most one voice is picked, because a new pick overwrites the id; null means none.
     */
    private var pickedId: String? = null
    private val adapter = MagazineRowAdapter { onTimbreClicked(timbres[it]) }

    override fun layoutId() = R.layout.valmedex_picker_magazine_page

    override fun buildPage(viewModel: ValmeDexPageViewModel) {
        bindView<TextView>(R.id.valmedex_picker_magazine_title).setText(R.string.pickers_timbre_title)
        val list = bindView<RecyclerView>(R.id.valmedex_picker_magazine_list)
        list.layoutManager = LinearLayoutManager(context())
        list.adapter = adapter
    }

    override fun bindData() {
        super.bindData()
        autoDispose(ValmeDexApiFactory.getService().getZenreVelTtsList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = (response.body() as? PickDataResponse)?.data
                // A missing body, data or list becomes an empty list, which shows the empty view.
                timbres = data?.ttsList.orEmpty()
                // The speaker the user chose last time starts picked.
                if (pickedId == null && !data?.lastSpeakerId.isNullOrEmpty()) {
                    pickedId = data?.lastSpeakerId
                }
                showRows()
            }, {
                ToastHelper.INSTANCE.showErrorToast(AppContext.getString(R.string.pickers_magazine_load_failed))
                // Rows are still redrawn from the current list, which on a first failed load is
                // empty, so the empty view shows.
                showRows()
            }))
    }

    private fun showRows() {
        bindView<TextView>(R.id.valmedex_picker_magazine_empty).visibility =
            if (timbres.isEmpty()) View.VISIBLE else View.GONE
        adapter.rows = timbres.map { MagazineRowAdapter.Row(it.name, it.speakerId == pickedId) }
    }

    fun onTimbreClicked(tts: Tts) {
        val event = ValmeDexTimbreMagazineSelectEvent()
        // Example: with "a" picked, tapping "a" clears the pick and sends TYPE_CANCEL, while
        // tapping "b" moves the pick to "b" and sends TYPE_SELECT.
        if (tts.speakerId == pickedId) {
            pickedId = null
            event.type = ValmeDexTimbreMagazineSelectEvent.TYPE_CANCEL
        } else {
            pickedId = tts.speakerId
            event.type = ValmeDexTimbreMagazineSelectEvent.TYPE_SELECT
        }
        // Set in both branches, so a cancel still names the voice being unpicked.
        event.timbreId = tts.speakerId
        event.timbre = ValmeDexTimbreMagazineSelectEvent.Timbre().apply {
            id = tts.speakerId
            name = tts.name
            iconUrl = tts.avatarUrl
            resource = ValmeDexTimbreMagazineSelectEvent.Resource().apply {
                // The same sample url serves as both the origin and the voice url.
                originUrl = tts.exampleUrl
                voiceUrl = tts.exampleUrl
                voiceId = tts.speakerId
            }
        }
        // Gson serializes the event into a JSONObject posted under the event name on client 0, and
        // the same object then goes on the bus.
        KEventManager.instance.getClient(0)
            .postNamed("ValmeDexTimbreMagazineSelectEvent", JSONObject(Gson().toJson(event)))
        RxBus.INSTANCE.post(event)
        // Redraws so the picked marker follows pickedId.
        showRows()
    }
}
