/*
 * Handles a same-style link by deciding whether it can open a native create page or must be handed
 * back to the legacy "create" route. onCreate recovers the wrapped original intent, merges its
 * launch options with the link's query parameters, and either falls back at once or hands primary
 * and fallback tasks to RouteDispatcher. queryWorkAndRoute fetches the work's details and tries
 * three capability matchers in turn. The shared handled flag makes sure only one outcome, native
 * or legacy, is acted on; both outcomes end this activity without an animation.
 */
package com.velbeno.gifshow.valmedex.create.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import krn.memory.KrnLaunchModel
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem as WorkData
import com.velbeno.utility.KLogger
import samestyle.CapabilityMatcher
import samestyle.RouteDispatcher
import legacyroute.RouteFallbackTask
import legacyroute.RouteRaldeLio
import legacyroute.RouteLaunchTask
import legacyroute.RouteParamsHelper
import base.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.RxUtils
import work.KeyframeChecker
import api.AssetsApi

class ValmeDexLegacySameStyleRouteActivity : BaseActivity() {
    /**
     * Holds the work-detail request so that onDestroy can dispose it and no callback runs against
     * a destroyed activity.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var originalIntent: Intent? = null
    /**
     * Set once an outcome has been taken; the success callback and fallbackToLegacy both return
     * early when it is true, so a late result cannot route a second time.
     */
    var handled: Boolean = false

    override fun getLayoutResId(): Int {
        return 2131559008
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPage()
        // This must be assigned before collectParams runs, because collectParams reads the launch
        // model from this intent.
        originalIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "com.kwai.valmedex.extra.LEGACY_SAME_STYLE_ORIGINAL_INTENT",
                    Intent::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("com.kwai.valmedex.extra.LEGACY_SAME_STYLE_ORIGINAL_INTENT") as? Intent
            }
        val uri = intent.data
        // Without a link there is nothing to route, so the activity closes without starting
        // anything.
        if (uri == null) {
            finishWithoutTransition()
            return
        }
        val params = collectParams(uri)
        val workId = params["workId"]

        // The check fails if the gate is off or the entry is invalid, and either case goes
        // straight to the legacy page without any network query.
        if (!RouteRaldeLio.isEnabled() || !RouteParamsHelper.isValidEntry(
                sourceArg = params["source"],
                workId = workId
            )
        ) {
            fallbackToLegacy(uri, "invalid_entry")
            return
        }
        RouteDispatcher.dispatch(
            this,
            primaryTask = RouteLaunchTask(this, uri, workId, params),
            fallbackTask = RouteFallbackTask(this),
        )
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun collectParams(uri: Uri): Map<String, String> {
        // A linked map keeps keys in insertion order. Because query parameters are written last,
        // they win on a shared key: launch option workId=1 and query workId=2 give workId=2.
        val params = linkedMapOf<String, String>()
        val launchModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                originalIntent?.getParcelableExtra(
                    "rn_launch_model",
                    KrnLaunchModel::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                originalIntent?.getParcelableExtra("rn_launch_model") as? KrnLaunchModel
            }
        // Launch model values first; query parameters override them on the same key.
        launchModel?.launchOptions?.keySet()?.forEach { key ->
            launchModel.launchOptions.getString(key)?.let { value -> params[key] = value }
        }
        // A query key that has no value is stored as an empty string, not left out.
        uri.queryParameterNames.forEach { key ->
            params[key] = uri.getQueryParameter(key).orEmpty()
        }
        return params
    }

    fun queryWorkAndRoute(
        uri: Uri,
        workId: String,
        params: Map<String, String>,
    ) {
        KLogger.e(TAG, "$EVENT stage=work_query result=start workId=$workId")
        // The query runs on the io scheduler, and its result is handled on the main thread so that
        // it can start activities and finish this one.
        disposables.add(
            RxUtils.wrap(
                AssetsApi.get()
                    .getWorkDetailData(workId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (handled || isFinishing || isDestroyed) return@subscribe
                        val workData = response.workData
                        // A keyframe work is logged as blocked and no matcher is tried, so it
                        // goes to the legacy fallback.
                        val canStayNative =
                            workData?.let {
                                if (KeyframeChecker.isKeyframe(it.taskInfo)) {
                                    KLogger.e(
                                        TAG,
                                        "$EVENT stage=capability_match result=blocked_keyframe ${describeWork(it)}",
                                    )
                                    false
                                } else {
                                    // The matchers are joined by ||, so they are tried in the
                                    // order task type, source argument, reference type. The first
                                    // one that returns true wins, and the ones after it are not
                                    // called.
                                    val routeParams = RouteParamsHelper.buildRouteParams(params)
                                    CapabilityMatcher.tryOpenByTaskType(
                                        activity = this,
                                        workData = it,
                                        pageSource = ValmeDexCreatePageSource.Feed,
                                        params = routeParams,
                                    ) ||
                                    CapabilityMatcher.tryOpenBySourceArgument(
                                        activity = this,
                                        workData = it,
                                        pageSource = ValmeDexCreatePageSource.Feed,
                                        params = routeParams,
                                    ) ||
                                    CapabilityMatcher.tryOpenByReferenceType(
                                        activity = this,
                                        workData = it,
                                        pageSource = ValmeDexCreatePageSource.Feed,
                                        params = routeParams,
                                    )
                                }
                            } == true
                        if (canStayNative) {
                            KLogger.e(
                                TAG,
                                "$EVENT stage=capability_match result=native ${workData?.let { describeWork(it) } ?: "work=null"}",
                            )
                            // handled is set before finishing so that a fallback triggered later
                            // is ignored.
                            handled = true
                            finishWithoutTransition()
                        } else {
                            KLogger.e(
                                TAG,
                                "$EVENT stage=capability_match result=unsupported ${workData?.let { describeWork(it) } ?: "work=null"}",
                            )
                            fallbackToLegacy(uri, "unsupported_work")
                        }
                    },
                    { throwable ->
                        KLogger.c(
                            TAG,
                            "$EVENT stage=work_query result=failed workId=$workId error=${throwable.javaClass.simpleName}",
                            throwable,
                        )
                        // A failed query also ends on the legacy page, so the user is not left on
                        // this blank route.
                        fallbackToLegacy(uri, "query_failed")
                    },
                )
        )
    }

    fun fallbackToLegacy(
        uri: Uri,
        reason: String,
    ) {
        // handled is checked and set before startActivity, so a repeated call cannot launch the
        // legacy page twice.
        if (handled || isFinishing || isDestroyed) return
        handled = true
        val legacyUri = uri.buildUpon().authority("create").build()
        KLogger.e(TAG, "$EVENT stage=fallback result=legacy reason=$reason workId=${uri.getQueryParameter("workId").orEmpty()}")
        // Reopens the link on the legacy "create" page inside this app, marked as already resolved.
        startActivity(
            Intent(originalIntent ?: Intent(Intent.ACTION_VIEW)).apply {
                data = legacyUri
                component = null
                `package` = packageName
                putExtra("com.kwai.valmedex.extra.LEGACY_SAME_STYLE_RESOLVED", true)
            },
        )
        finishWithoutTransition()
    }

    fun finishWithoutTransition() {
        // finish is skipped if the activity is already finishing. The transition override still
        // applies, so the close has no animation.
        if (!isFinishing) finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Builds a one-line summary for the log. A missing taskInfo or argument becomes an empty
     * value, so the string is always built, e.g. "taskType= sourceArg=".
     */
    fun describeWork(workData: WorkData): String {
        val taskInfo = workData.taskInfo
        return "workId=${workData.workId} " +
            "taskType=${taskInfo?.type.orEmpty()} " +
            "sourceArg=${taskInfo?.argumentsMap?.get("source").orEmpty()} " +
            "referenceType=${taskInfo?.argumentsMap?.get("referenceType").orEmpty()}"
    }

    companion object {
        /**
         * Every log line in this class starts with EVENT, which lets all stages of one route be
         * found with a single filter.
         */
        private const val TAG = "LegacySameStyleRoute"
        private const val EVENT = "event=legacy_same_style_route"
    }
}
