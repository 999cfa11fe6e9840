/*
 * Creates a PlayerView and keeps a PlayerController in the shadow props for as long as the
 * component is attached. Construction creates the controller and adopts the player from the view's
 * PlayerKitService. detach saves the video URL into url, then releases and clears the controller.
 * onAttached recreates it only when it was cleared.
 */
package app.player6

import android.content.Context
import app.playerkit.PlayerKitService
import app.playerview.PlayerView
import com.kwai.kcmp.component.kwui.android.component.base.BaseComponent
import com.kwai.kcmp.component.kwui.android.component.player.PlayerController

class PlayerComponent(context: Context, shadowState: PlayerShadow) :
    BaseComponent<PlayerView>(context, shadowState) {
    /**
     * The cast throws if the shadow state carries any other props type.
     */
    val props: KWUIPlayerViewProps =
        getShadowProps() as KWUIPlayerViewProps

    var url: String = ""

    override fun createView(context: Context): PlayerView {
        return PlayerView(context)
    }

    override fun onAttached() {
        if (props.playerController == null) {
            props.playerController = PlayerController(view)
        }
    }

    override fun detach() {
        url = props.videoUrl
        props.playerController?.release()
        props.playerController = null
    }

    init {
        props.playerController = PlayerController(view)
        val playerKitService = view.playerKitContext.getService(
            PlayerKitService::class.java
        )
        if (playerKitService != null) {
            val player = playerKitService.player
            // setPlayer is skipped when the service's player is already the current one.
            if (player != props.currentPlayer) {
                props.setPlayer(player)
            }
        }
    }
}
