/*
 * Opens a KRN page in a dialog when the router hands this handler a matching link. handleRequest
 * posts an OpenDialogTask through MainThreadRunner. The task rewrites the link, gives up if no
 * launch model can be built, and then starts KwaiKrnDialogActivity. When
 * KrnContainerUtils.shouldUseActivity says no, it instead shows a KwaiKrnDialogFragment on the
 * caller's FragmentActivity.
 */
package com.kwai.kds.krn.api.page

import util.MainThreadRunner
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.kwai.platform.krouter.handler.AnnotationUriHandler
import com.kwai.platform.krouter.RouteRequest
import lr0.FloatingConfigParser
import launch.KrnLaunchModelParser
import krn.container.KrnContainerUtils
import app.krn.bridge4.KrnApiHolder
import app.krn.bridge4.SceneTypeConsumer
import krnlog.KrnLogTags
import app.router3.RouteCallback
import app.krn.container.KrnRouteRegistry

class KwaiKrnDialogUriHandler : AnnotationUriHandler() {
    class OpenDialogTask(private val request: RouteRequest) : Runnable {
        override fun run() {
            // The !! throws NullPointerException if rewriteUri returns null.
            var uri: Uri = KrnRouteRegistry.rewriteUri(request.uri)!!
            // A link that names no bundle or component opens nothing, as the KRN router does.
            try {
                // The result is unused, so this is only a check; exception types other than
                // IllegalStateException are not caught.
                KrnLaunchModelParser.parse(uri)
            } catch (e: IllegalStateException) {
                KrnApiHolder.INSTANCE.warn(KrnLogTags.TAG, "build launchmodel failed, uri: $uri")
                return
            }
            val krnContainerUtils = KrnContainerUtils.INSTANCE
            if (krnContainerUtils.shouldUseActivity(uri)) {
                // 处理keep playing
                krnContainerUtils.applyKeepPlaying(uri)
                val context = request.context
                SceneTypeConsumer.setSceneType(uri)
                val intent = Intent(
                    context,
                    KwaiKrnDialogActivity::class.java
                )
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an Activity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Timing parameters and fromActivityScene=1 are added only on this route; unlike
                // the bottom-sheet handler, no close-animation extra is set.
                val uriBuilder: Uri.Builder = uri.buildUpon()
                uriBuilder.appendQueryParameter("startTimestamp", System.currentTimeMillis().toString())
                uriBuilder.appendQueryParameter("startTimeNodeSinceBoot", SystemClock.elapsedRealtime().toString())
                uriBuilder.appendQueryParameter("fromActivityScene", "1")
                uri = uriBuilder.build()
                intent.setData(uri)
                context.startActivity(intent)
            } else {
                // With any context other than a FragmentActivity, nothing is shown.
                if (request.context is FragmentActivity) {
                    // Rewrites request.uri again instead of reusing the outer uri, which this
                    // local shadows; the !! below throws if the result is null.
                    val uri = KrnRouteRegistry.rewriteUri(request.uri)
                    val activity: FragmentActivity = request.context as FragmentActivity
                    val config = FloatingConfigParser.parse(activity, uri!!)
                    // Builds the base KwaiKrnDialogFragment, not KwaiKrnDialogFragmentV2, and
                    // shows it with no tag.
                    val dialogV2 = KwaiKrnDialogFragment.companion.create(config)
                    dialogV2.show(activity.supportFragmentManager, null)
                }
            }
        }
    }

    override fun handleRequest(request: RouteRequest, callback: RouteCallback) {
        MainThreadRunner.post(OpenDialogTask(request))
    }
}
