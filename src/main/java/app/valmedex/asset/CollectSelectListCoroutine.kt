/*
 * Collects or uncollects the selected assets: the bottom bar's select-all state picks the
 * direction, the change runs on a background dispatcher, and on the main thread the result is
 * broadcast, applied and shown as a toast. On success the select-all state is flipped.
 */
package app.valmedex.asset

import app.exception.AppContext
import app.toast2.ToastUtil
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel
import com.velbeno.gifshow.util.rx.RxBus
import events.FavoriteEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 收藏选中的内容
 */
suspend fun CommonAssetsPageViewModel.collectSelectListCoroutine() {
	val curSelectedList = selectedItemsCopy
	val isSuccess = withContext(Dispatchers.Default) {
		val isCollected = bottomBar.selectAllState.value == true
		deleteAssets(curSelectedList, isCollected)
	}
	withContext(Dispatchers.Main) {
		// The state is read again after the background work, so the event and toast use its value
		// at this point.
		val isCollected = bottomBar.selectAllState.value == true
		// A null or false result counts as failure and only shows the failure toast.
		if (isSuccess == true) {
			val favoriteEvent = FavoriteEvent()
			favoriteEvent.items.addAll(curSelectedList)
			// favored carries the collect-or-uncollect direction.
			favoriteEvent.favored = isCollected
			RxBus.INSTANCE.post(favoriteEvent)
			onCollectStateChanged(curSelectedList, isCollected)

			ToastUtil.show(
				R.string.menu_name_open_purchase_input_plugin,
				AppContext.getString2(if (isCollected) R.string.asset_collect_success_tip else R.string.asset_cancel_collect_success_tip)
			)
			//内存中的也要更新
			bottomBar.selectAllState.value = isCollected.not()
		} else {
			ToastUtil.show(
				R.string.menu_name_open_purchase_input_plugin,
				AppContext.getString2(if (isCollected) R.string.asset_collect_fail_tip else R.string.asset_cancel_collect_fail_tip)
			)
		}
	}
}
