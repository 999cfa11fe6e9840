package com.velbeno.gifshow.valmedex.leaderboard

import androidx.lifecycle.MutableLiveData
import app.valmedex.ValmeDexApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import leaderboardconfig.ValmeDexLeaderboardConfigResponse

/**
 * The leaderboard page's model: loads the config (the boards to show) and holds the page state.
 */
class ValmeDexLeaderboardViewModel : ValmeDexPageViewModel() {

    enum class PageState { LOADING, SUCCESS, ERROR }

    private val pageState = MutableLiveData(PageState.LOADING)
    val title = MutableLiveData("")
    val rules = MutableLiveData<List<ValmeDexLeaderboardConfigResponse.Rule>>(emptyList())

    fun getPageState(): MutableLiveData<PageState> = pageState

    /** Asks the server for the config; ConfigLoadCoroutine applies it, a failure shows ERROR. */
    fun loadConfig() {
        pageState.value = PageState.LOADING
        scope.launch(Dispatchers.Main) {
            try {
                val config = suspendCancellableCoroutine<ValmeDexLeaderboardConfigResponse?> { emitter ->
                    val request = ValmeDexApiFactory.getService().getLeaderboardConfig()
                        .map(ResponseToConfigMapper)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ConfigSuccessConsumer(emitter), ConfigErrorConsumer(emitter))
                    emitter.invokeOnCancellation { request.dispose() }
                }
                ConfigLoadCoroutine(config, this@ValmeDexLeaderboardViewModel).invokeSuspend(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ConfigErrorCoroutine(this@ValmeDexLeaderboardViewModel).invokeSuspend(e)
            }
        }
    }

    fun handleConfig(
        data: ValmeDexLeaderboardConfigResponse.ConfigData?,
        rules: List<ValmeDexLeaderboardConfigResponse.Rule>
    ) {
        title.value = data?.title.orEmpty()
        this.rules.value = rules
        pageState.value = PageState.SUCCESS
    }
}

/** A config that arrives after the page has gone is dropped. */
object ConfigSuccessCancelHandler : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {}
}

/** A failure that arrives after the page has gone is dropped. */
object ConfigErrorCancelHandler : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {}
}
