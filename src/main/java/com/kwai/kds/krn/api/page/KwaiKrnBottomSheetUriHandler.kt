/*
 * Opens a KRN page as a bottom sheet when the router hands this handler a matching link.
 * handleRequest only posts an OpenBottomSheetTask through MainThreadRunner. The task rewrites the
 * link through KrnRouteRegistry, drops it if no launch model can be built, and then picks one of
 * four ways to show it. The openSlideFullScreen query value chooses between the half-height sheet
 * and the sheet that grows to full screen. KrnContainerUtils.shouldUseActivity then chooses
 * between starting an Activity and attaching a fragment to the caller's FragmentActivity; the two
 * Activity branches run the same steps and differ only in the class they start.
 */
package com.kwai.kds.krn.api.page

import util.MainThreadRunner
import util.UriUtils
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.kwai.kling.R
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

class KwaiKrnBottomSheetUriHandler : AnnotationUriHandler() {
    /**
     * Holds the request until run, where all the routing work happens, so nothing is decided when
     * MainThreadRunner.post is called.
     */
    class OpenBottomSheetTask(private val request: RouteRequest) : Runnable {
        override fun run() {
            // The rewritten link, not request.uri, drives every later decision; the !! throws
            // NullPointerException if rewriteUri returns null, and nothing here catches it.
            var uri: Uri = KrnRouteRegistry.rewriteUri(request.uri)!!
            // A link that names no bundle or component opens nothing, as the KRN router does.
            try {
                // The parsed model is discarded, so the call only serves as a check; only
                // IllegalStateException is caught, and any other exception propagates out of run.
                KrnLaunchModelParser.parse(uri)
            } catch (e: IllegalStateException) {
                KrnApiHolder.INSTANCE.warn(KrnLogTags.TAG, "build launchmodel failed, uri: $uri")
                return
            }
            val krnContainerUtils = KrnContainerUtils.INSTANCE
            val openSlideFullScreen = UriUtils.getParam(uri, "openSlideFullScreen")
            // Only a value that parses to the integer 1 selects full screen: "1" and "01" do,
            // while a missing parameter, "true" or "2" give the half-height sheet.
            val isOpenSlideFullScreen = openSlideFullScreen?.toIntOrNull() == 1

            if(!isOpenSlideFullScreen) {
                // 正常：底部半屏
                if (krnContainerUtils.shouldUseActivity(uri)) {
                    // 处理keep playing
                    krnContainerUtils.applyKeepPlaying(uri)
                    val context = request.context
                    SceneTypeConsumer.setSceneType(uri)
                    val intent = Intent(
                        context,
                        KwaiRnBottomSheetActivity::class.java
                    )
                    // Starting an Activity from a non-Activity context, such as the application
                    // context, needs FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in the
                    // caller's task.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // Adds wall-clock milliseconds, elapsedRealtime since boot and
                    // fromActivityScene=1; appendQueryParameter adds these next to any same-named
                    // values already in the link, and the extended uri is the one set on the
                    // Intent.
                    val uriBuilder: Uri.Builder = uri.buildUpon()
                    uriBuilder.appendQueryParameter("startTimestamp", System.currentTimeMillis().toString())
                    uriBuilder.appendQueryParameter("startTimeNodeSinceBoot", SystemClock.elapsedRealtime().toString())
                    uriBuilder.appendQueryParameter("fromActivityScene", "1")
                    uri = uriBuilder.build()
                    intent.setData(uri)
                    // Passes the no-animation resource id under activityCloseEnterAnimation for
                    // the started Activity to read.
                    intent.putExtra("activityCloseEnterAnimation", R.anim.anim_krn_no_animation)
                    context.startActivity(intent)
                } else {
                    // The fragment route needs a FragmentActivity for its fragment manager; with
                    // any other context the request ends here and nothing is shown.
                    if (request.context is FragmentActivity) {
                        val activity: FragmentActivity = request.context as FragmentActivity
                        // The sheet's settings are parsed from the rewritten link, which on this
                        // route carries none of the timing parameters.
                        val config = FloatingConfigParser.parse(activity, uri)
                        val dialogV2 = KwaiKrnBottomSheetFragment.create(config)
                        dialogV2.show(activity.supportFragmentManager, null)
                    }
                }
            } else {
                // 底部全屏
                if (krnContainerUtils.shouldUseActivity(uri)) {
                    // 处理keep playing
                    krnContainerUtils.applyKeepPlaying(uri)
                    val context = request.context
                    SceneTypeConsumer.setSceneType(uri)
                    // Same steps as the half-height Activity route, but the target is
                    // KwaiRnBottomSheetActivityV2.
                    val intent = Intent(
                        context,
                        KwaiRnBottomSheetActivityV2::class.java
                    )
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    val uriBuilder: Uri.Builder = uri.buildUpon()
                    uriBuilder.appendQueryParameter("startTimestamp", System.currentTimeMillis().toString())
                    uriBuilder.appendQueryParameter("startTimeNodeSinceBoot", SystemClock.elapsedRealtime().toString())
                    uriBuilder.appendQueryParameter("fromActivityScene", "1")
                    uri = uriBuilder.build()
                    intent.setData(uri)
                    intent.putExtra("activityCloseEnterAnimation", R.anim.anim_krn_no_animation)
                    context.startActivity(intent)
                } else {
                    // 从FragmentActivity提取config并使用Fragment方式创建半屏升全屏
                    if (request.context is FragmentActivity) {
                        val fragmentActivity = request.context as FragmentActivity
                        val config = FloatingConfigParser.parse(fragmentActivity, uri)
                        
                        val transitionFragment = KwaiKrnBottomSheetSlideFullScreenFragment.create(config)
                        if (!transitionFragment.isAdded) {
                            try {
                                val beginTransaction: FragmentTransaction = fragmentActivity.supportFragmentManager.beginTransaction()
                                // Adding into android.R.id.content, the activity's content root,
                                // lays the fragment over the current page instead of opening a
                                // separate dialog window.
                                beginTransaction.add(android.R.id.content, transitionFragment, null)
                                // commitNow runs the transaction synchronously and throws
                                // IllegalStateException once the activity has saved its state; the
                                // catch logs that under the slideFullScreen tag.
                                beginTransaction.commitNow()
                            } catch (e: Exception) {
                                KrnApiHolder.INSTANCE.error(KrnLogTags.slideFullScreen, "KwaiKrnBottomSheetSlideFullScreenFragment#showImmediate", e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns as soon as the task is posted; the page opens later, when the task runs.
     */
    override fun handleRequest(request: RouteRequest, callback: RouteCallback) {
        MainThreadRunner.post(OpenBottomSheetTask(request))
    }
}
