/*
 * Loads the TTS speaker list from the service and shows it as single-pick rows. bindData fetches
 * on the io scheduler, stores the result in speakers on the main thread and calls showRows.
 * showRows rebuilds the adapter's rows from speakers, marking the one whose speakerId equals
 * pickedId. A row tap passes its index back into speakers, which leads to onSpeakerClicked. That
 * method flips pickedId, redraws and reports the change.
 */
package ec2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exception.AppContext
import app.feed.ToastHelper
import app.valmedex.ValmeDexApiFactory
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.create.event.ValmeDexDigitalHumanTtsMagazineSelectEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import magazine.MagazineRowAdapter
import valmedex.model.PickDataResponse
import valmedex.model.Tts
import valmedex.picker.PickedItemManager

/**
 * The digital human's voice library: the lip-sync TTS speakers. Tapping one picks it (a second tap
 * on the picked one undoes the pick) and hands onSelected the event with the speaker, the speed the
 * picker was opened with (sliderValue) and the picker's id and tag.
 */
class DigitalHumanTtsMagazinePage(
    val fragment: FenmeRexFragment,
    val store: PickedItemManager,
    val pickerId: String?,
    val pickerTag: String?,
    val sliderValue: Float?,
    val onSelected: (ValmeDexDigitalHumanTtsMagazineSelectEvent) -> Unit
) : FenmeRexPage<ValmeDexPageViewModel>(fragment, ValmeDexPageViewModel::class.java) {

    /**
     * The adapter's click index is read against this list. This holds because showRows builds the
     * rows from it in the same order.
     */
    private var speakers: List<Tts> = emptyList()
    /**
     * Holds only the speaker picked on this page. It starts null, so no row is marked until a tap.
     */
    private var pickedId: String? = null
    private val adapter = MagazineRowAdapter { onSpeakerClicked(speakers[it]) }

    override fun layoutId() = R.layout.valmedex_picker_magazine_page

    override fun buildPage(viewModel: ValmeDexPageViewModel) {
        bindView<TextView>(R.id.valmedex_picker_magazine_title).setText(R.string.pickers_tts_title)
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
                speakers = (response.body() as? PickDataResponse)?.data?.ttsList.orEmpty()
                showRows()
            }, {
                ToastHelper.INSTANCE.showErrorToast(AppContext.getString(R.string.pickers_magazine_load_failed))
                // On failure the last loaded list is kept, which is empty before any success, so
                // the empty view shows after the toast.
                showRows()
            }))
    }

    private fun showRows() {
        // Shown only when there are no speakers to list.
        bindView<TextView>(R.id.valmedex_picker_magazine_empty).visibility =
            if (speakers.isEmpty()) View.VISIBLE else View.GONE
        adapter.rows = speakers.map { MagazineRowAdapter.Row(it.name, it.speakerId == pickedId) }
    }

    fun onSpeakerClicked(tts: Tts) {
        val event = ValmeDexDigitalHumanTtsMagazineSelectEvent()
        // Tapping the picked speaker again clears the pick and sends TYPE_CANCEL. Tapping any
        // other speaker moves the pick to it and sends TYPE_SELECT.
        if (tts.speakerId == pickedId) {
            pickedId = null
            event.type = ValmeDexDigitalHumanTtsMagazineSelectEvent.TYPE_CANCEL
        } else {
            pickedId = tts.speakerId
            event.type = ValmeDexDigitalHumanTtsMagazineSelectEvent.TYPE_SELECT
        }
        // Null picker ids are sent as empty strings.
        event.pickerId = pickerId.orEmpty()
        event.pickerTag = pickerTag.orEmpty()
        event.speakerId = tts.speakerId
        event.name = tts.name
        event.avatarUrl = tts.avatarUrl
        event.exampleUrl = tts.exampleUrl
        // The opening slider value is passed through unchanged and may be null.
        event.speed = sliderValue
        // Rows are redrawn before the callback runs, so the list already shows the new pick when
        // onSelected sees the event.
        showRows()
        onSelected(event)
    }
}
