/*
 * Hosts the create page: one activity holding an RN fragment and, for omni task types, a native
 * omni fragment in a second container. The companion's start builds the launch intent with timing
 * data, animation extras and the caller's data, then starts it. onCreate runs its setup only
 * inside the login callback. There initLaunchModel resolves the launch model from the intent or a
 * fallback URI, adds one or both fragments and picks activeFragment. Two bus subscriptions then
 * let HideEventConsumer and EditStatusConsumer change container sizes, visibility and
 * activeFragment. Key, focus, new-intent and activity-result calls go to activeFragment when it is
 * an RN fragment.
 */
package com.velbeno.gifshow.valmedex.create.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.View
import android.view.WindowManager
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import krn.memory.KrnLaunchModel
import com.kwai.kds.krn.api.page.KwaiRnActivity
import com.kwai.kds.krn.api.page.KwaiRnFragment
import com.kwai.kds.krn.api.page.router.KrnRouterActivity
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexSinglePageFragment
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType
import com.velbeno.gifshow.valmedex.create.event.OmniNativeHideEvent
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPage
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.utility.KLogger
import com.velbeno.utility.Log
import nsr.NsrLifecycleListener
import hi2.UriParamUtils
import krn.bridge.KrnApiBridge
import logging.KrnLogger
import app.krn.container.KrnRouteRegistry
import krnlog.KrnLogTags
import display.DisplayUtils
import io.reactivex.disposables.Disposable
import app.cyvadex.ValmeDexModuleNames
import app.bramevio.LoginHelper
import app.evmero.report.EvmeroLogger

class ValmeDexCreateRnActivity : ValmeDexBaseActivity(), NsrLifecycleListener {

    companion object {
        fun start(context: Context, launchModel: KrnLaunchModel) {
            // Each method here begins with a PatchProxy call and returns at once when that call
            // returns true; otherwise the normal body runs.
            if (PatchProxy.applyVoidTwoRefs(
                    context,
                    launchModel,
                    this,
                    ValmeDexCreateRnActivity.Companion::class.java,
                    "1"
                )
            ) return
            val patchResult =
                PatchProxy.applyTwoRefs(context, launchModel, this, ValmeDexCreateRnActivity.Companion::class.java, "2")
            // A PatchProxy result other than the PatchProxyResult class object is used as the
            // intent as is; only otherwise is the intent built below.
            val intent =
                if (patchResult != PatchProxyResult::class.java) {
                    patchResult as Intent
                } else {
                    val bundle = launchModel.launchOptions
                    // Both a wall-clock time and a since-boot time go into the launch options
                    // before the intent is built, so they travel inside the model that is put as
                    // an extra below.
                    bundle.putLong("startTimestamp", System.currentTimeMillis())
                    bundle.putLong(
                        "startTimeNodeSinceBoot",
                        SystemClock.elapsedRealtime()
                    )
                    KrnApiBridge.instance.recordLaunch(launchModel)
                    // The registry may resolve a class other than this activity for the model;
                    // whichever class it returns is logged and used as the intent's target.
                    val cls = KrnRouteRegistry.resolveActivity(
                        ValmeDexCreateRnActivity::class.java,
                        launchModel
                    )
                    KrnLogger.info(KrnLogTags.KRN, "KwaiRnActivity#start,cls ==$cls")
                    Intent(
                        context,
                        cls
                    ).also {
                        it.putExtra("rn_launch_model", launchModel)
                        if (!PatchProxy.applyVoidTwoRefs(
                                launchModel,
                                it,
                                this,
                                ValmeDexCreateRnActivity.Companion::class.java,
                                "3"
                            )
                        ) {
                            // Animation extras are only looked at when at least one of the four
                            // keys is present in the launch options.
                            if (launchModel.launchOptions?.containsKey("in") == true
                                || launchModel.launchOptions?.containsKey("out") == true
                                || launchModel.launchOptions
                                    ?.containsKey("startExit") == true
                                || launchModel.launchOptions
                                    ?.containsKey("openExit") == true
                            ) {
                                try {
                                    // A String value names a KrnAnimation constant, and its
                                    // styleId is sent: "slide" becomes valueOf("SLIDE_IN"). An Int
                                    // is sent as a ready style id. Values of other types are
                                    // ignored.
                                    launchModel.launchOptions?.get("in")
                                        ?.run {
                                            if (this is String) {
                                                it.putExtra(
                                                    "start_enter_page_animation",
                                                    KwaiRnActivity.KrnAnimation.valueOf((this + "_IN").uppercase())
                                                        .styleId
                                                )
                                            } else if (this is Int) {
                                                it.putExtra(
                                                    "start_enter_page_animation",
                                                    this
                                                )
                                            }
                                        }
                                    launchModel.launchOptions?.get("out")
                                        ?.run {
                                            if (this is String) {
                                                it.putExtra(
                                                    "activityCloseEnterAnimation",
                                                    KwaiRnActivity.KrnAnimation.valueOf((this + "_OUT").uppercase())
                                                        .styleId
                                                )
                                            } else if (this is Int) {
                                                it.putExtra(
                                                    "activityCloseEnterAnimation",
                                                    this
                                                )
                                            }
                                        }
                                    launchModel.launchOptions?.get("startExit")
                                        ?.run {
                                            if (this is String) {
                                                it.putExtra(
                                                    "start_exit_page_animation",
                                                    KwaiRnActivity.KrnAnimation.valueOf((this + "_EXIT").uppercase())
                                                        .styleId
                                                )
                                            } else if (this is Int) {
                                                it.putExtra(
                                                    "start_exit_page_animation",
                                                    this
                                                )
                                            }
                                        }
                                    // openExit only accepts an Int; a String under this key is
                                    // ignored.
                                    launchModel.launchOptions?.get("openExit")
                                        ?.run {
                                            if (this is Int) {
                                                it.putExtra(
                                                    "activityOpenExitAnimation",
                                                    this
                                                )
                                            }
                                        }
                                } catch (e: Exception) {
                                    // valueOf throws for an unknown name. The catch only logs, so
                                    // keys after the failing one get no extra, while extras
                                    // already put stay on the intent.
                                    KrnLogger.e(
                                        "Krn",
                                        "KrnAnimation error :" + Log.getStackTraceString(e)
                                    )
                                }
                            }
                        }
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK. From an Activity, the caller's data URI is
                        // copied instead, and onCreate later reads pushOrientation from it.
                        if (context !is Activity) {
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        } else {
                            it.data = context.intent.data
                        }
                        // Router extras are added last, so any key they share with the extras set
                        // above replaces that value.
                        if (context is KrnRouterActivity) {
                            val routerExtras = context.intent.extras
                            routerExtras?.run {
                                it.putExtras(this)
                            }
                        }
                    }

                }
            context.startActivity(intent)
            // For a vertical model the caller's transition is replaced right after startActivity;
            // onCreate applies the same animation pair when pushOrientation is vertical.
            if ("vertical" == launchModel.orientation) {
                if (context is Activity) {
                    val activity = context as Activity
                    activity.overridePendingTransition(
                        R.anim.valmedex_create_page_fade_in,
                        R.anim.valmedex_create_page_out_to_bottom
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.valmedex_create_activity_main_rn
    }

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    lateinit var fragmentContainer: ViewGroup
    /**
     * Both subscriptions are made in the login callback of onCreate, stay null if it never runs,
     * and are disposed in onDestroy.
     */
    var omniHideDisposable: Disposable? = null
    var editStatusDisposable: Disposable? = null

    /**
     * Read from the intent data in onCreate; finish uses it to pick the exit animation.
     */
    var pushOrientation: String? = null
    /**
     * This fragment receives the forwarded key, focus, new-intent and activity-result calls. It
     * stays null when no task_type was given.
     */
    var activeFragment: Fragment? = null
    var rnFragment: Fragment? = null
    var omniFragment: FenmeRexFragment? = null
    var launchModel: KrnLaunchModel? = null
    /**
     * Height in px saved by HideEventConsumer when the panel folds; it starts as 45 dp converted
     * to px.
     */
    var collapsedHeight = DisplayUtils.dp2px(45f)
    /**
     * RN container height in px. -1 means unset, and HideEventConsumer then gives the container a
     * MATCH_PARENT height.
     */
    var contentHeight = -1
    /**
     * Both views are looked up on first read, so that read must come after the layout holding
     * these ids is set. The RN fragment is added into create_rn_continer, the same view as
     * editStatusView.
     */
    val editStatusView: View by lazy { findViewById<View>(R.id.create_rn_continer) }
    val omniView: View by lazy { findViewById<View>(R.id.create_omni_continer) }
    /**
     * Back goes to the omni fragment first, then to the RN fragment; the activity handles it only
     * if neither returns true.
     */
    override fun onBackPressed() {
        if (PatchProxy.applyVoid(this, ValmeDexCreateRnActivity::class.java, "12")) return
        val omniAtHome =
            (omniFragment as? ValmeDexSinglePageFragment)?.onBackPressed() == true
        if (omniAtHome) {
            return
        }
        if ((rnFragment as? KwaiRnFragment)?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Runs the activity's own back handling and skips both fragment checks made in onBackPressed.
     */
    fun handleBackPressed() {
        if (PatchProxy.applyVoid(this, ValmeDexCreateRnActivity::class.java, "21")) return
        super.onBackPressed()
    }

    override fun finish() {
        if (PatchProxy.applyVoid(this, ValmeDexCreateRnActivity::class.java, "14")) return
        super.finish()
        // The exit animation is set after super.finish. pushOrientation stays null if the login
        // callback never ran, and then the default transition is kept.
        if ("vertical" == pushOrientation) {
            overridePendingTransition(0, R.anim.valmedex_create_page_fade_out)
        }
    }

    override fun onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexCreateRnActivity::class.java, "5")) return
        super.onDestroy()
        omniHideDisposable?.dispose()
        editStatusDisposable?.dispose()
    }

    /**
     * Resolves launchModel in this order: the parcelled extra, then the intent data's query, then
     * a fixed fallback URI. It then tags the launch options, adds the fragments for the task type
     * and updates the soft-input mode.
     */
    fun initLaunchModel() {
        if (PatchProxy.applyVoid(this, ValmeDexCreateRnActivity::class.java, "6")) return

        // API 33 added the typed getParcelableExtra. Older versions use the untyped call with a
        // safe cast, so an extra of the wrong type yields null.
        launchModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("rn_launch_model", KrnLaunchModel::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("rn_launch_model") as? KrnLaunchModel
        }

        if (launchModel == null) {
            val builder = KrnLaunchModel.Builder()

            // bundleId and componentName go to their own setters; every other query key becomes a
            // plain param.
            intent.data?.let { uri ->
                UriParamUtils.getQueryParameterNames(uri).forEach { key ->
                    val value = UriParamUtils.getQueryParameter(uri, key)
                    when (key) {
                        "bundleId" -> {
                            builder.setBundleId(value)
                        }
                        "componentName" -> {
                            builder.setComponentName(value)
                        }
                        else -> {
                            builder.addParam(key, value)
                        }
                    }
                }
            }
            // An IllegalStateException from build switches to the fallback URI below; any other
            // exception is not caught here.
            val launchModel2 = try {
                builder.build()

            } catch (e: IllegalStateException) {
                KLogger.d("ValmeDexCreateRnActivity", "no router,default to omni", e)
                // No usable router data: fall back to the omni create page
                "valmedex://create?source=homeEntry&entrance=UNKNOWN&isShowRefImage=0&isPresent=1&pushOrientation=vertical&bundleId=${ValmeDexModuleNames.Create.getName()}&componentName=main&task_type=103&isFromCurrentNavi=1&themeStyle=3&bgColor=%23222329&bottomNavigationBarColor=%23222329&kl_feat_omni_native_enable=1".toUri().apply {
                    // The fallback's params go into the same builder without clearing it, so
                    // params already added from the intent data stay beside them.
                    UriParamUtils.getQueryParameterNames(this).forEach { key ->
                        val value = UriParamUtils.getQueryParameter(this, key)
                        when (key) {
                            "bundleId" -> {
                                builder.setBundleId(value)
                            }
                            "componentName" -> {
                                builder.setComponentName(value)
                            }
                            else -> {
                                builder.addParam(key, value)
                            }
                        }
                    }
                }.run {
                    builder.build()
                }
            }
            launchModel = launchModel2
        }

        // These options are set after every path, so they apply whether the model came from the
        // extra, the intent data or the fallback. bgColor always ends up as an ARGB value with
        // zero alpha.
        launchModel?.launchOptions?.putString("bgColor", "#00ffffff")
        launchModel?.launchOptions?.putString("containerSource", "ValmeDexCreateRnFragment")
        EvmeroLogger.getRecentNames().apply {
            // entryPageCode takes the first element of getRecentNames().
            launchModel?.launchOptions?.putString("entryPageCode", first)
            // entryActionString is set only for the listed sources; any other source, or none,
            // leaves it as it was.
            when (launchModel?.launchOptions?.getString("source")) {
                ValmeDexCreatePageSource.MyAssetEdit.value -> {
                    launchModel?.launchOptions?.putString("entryActionString", "REEDIT")
                }
                ValmeDexCreatePageSource.Banner.value -> {
                    launchModel?.launchOptions?.putString("entryActionString", "BANNER")
                }
                ValmeDexCreatePageSource.MyAssetAiSound.value,
                ValmeDexCreatePageSource.MyAssetOmniEdit.value,
                ValmeDexCreatePageSource.MyAssetGenerate.value,
                ValmeDexCreatePageSource.MyAssetIdentityUse.value -> {
                    launchModel?.launchOptions?.putString("entryActionString", "SECOND_CERATE")
                }

                else -> {

                }
            }
        }

        // A missing task_type adds no fragment and leaves activeFragment null. Omni types add the
        // omni fragment, then the RN fragment, and make omni active. Any other value adds only the
        // RN fragment.
        launchModel?.launchOptions?.getString("task_type")?.apply {
            when (this) {
                ValmeDexCreatePageTaskType.OMNI_VIDEO.value,
                ValmeDexCreatePageTaskType.OMNI_IMAGE.value -> {
                    showOmniFragment(launchModel)
                    showRnFragment(launchModel)
                    activeFragment = omniFragment
                }
                else -> {
                    showRnFragment(launchModel)
                    activeFragment = rnFragment
                }
            }
        }

        // This runs after the fragments are added. The mode follows omniView's current visibility,
        // which initLaunchModel does not change.
        updateSoftInputMode()
    }

    /**
     * Both consumers call this again after each visibility change. With omni visible, the window
     * may lay out beyond its limits and the keyboard neither resizes nor pans it. Otherwise that
     * flag is cleared and the window pans for the keyboard.
     */
    fun updateSoftInputMode() {
        if (PatchProxy.applyVoid(this, ValmeDexCreateRnActivity::class.java, "10")) return
        if (omniView.visibility == View.VISIBLE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ValmeDexCreateRnActivity::class.java, "4")) return
        super.onCreate(savedInstanceState)
        // All setup runs inside the first callback passed to loginOrRun. The second callback only
        // finishes the activity if it is not already finishing.
        LoginHelper.INSTANCE.loginOrRun(this, {
            pushOrientation = intent.data?.getQueryParameter("pushOrientation")
            if (!PatchProxy.applyVoid(
                    this@ValmeDexCreateRnActivity,
                    ValmeDexCreateRnActivity::class.java,
                    "13"
                ) && "vertical" == pushOrientation
            ) {
                overridePendingTransition(
                    R.anim.valmedex_create_page_fade_in,
                    R.anim.valmedex_create_page_out_to_bottom
                )
            }

            fragmentContainer = findViewById(R.id.fragment_container)
            initLaunchModel()
            // The subscriptions start after initLaunchModel, so events delivered on the main
            // thread find the fragments already added.
            omniHideDisposable = RxBus.INSTANCE.toObservable(
                OmniNativeHideEvent::class.java,
                RxBus.ThreadMode.MAIN
            )
                .subscribe(HideEventConsumer(this))
            editStatusDisposable = RxBus.INSTANCE.toObservable(
                EditStatusEvent::class.java,
                RxBus.ThreadMode.MAIN
            )
                .subscribe(EditStatusConsumer(this))
        }, {
            if (!isFinishing) {
                finish()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, ValmeDexCreateRnActivity::class.java, "16")) return

        val fragment = activeFragment
        // With the RN fragment active, the intent goes only to it and super is not called; in
        // every other case the activity handles it.
        if (fragment is KwaiRnFragment && intent != null) {
            (fragment as? KwaiRnFragment)?.onNewIntent(intent)
        } else {
            super.onNewIntent(intent)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.applyVoidBoolean(
                ValmeDexCreateRnActivity::class.java,
                "17",
                this,
                hasFocus
            )
        ) return
        super.onWindowFocusChanged(hasFocus)

        val fragment = activeFragment
        // Focus changes reach the RN fragment only while it is the active fragment.
        if (fragment is KwaiRnFragment) {
            (fragment as? KwaiRnFragment)?.onWindowFocusChanged(hasFocus)
        }
    }

    fun showRnFragment(launchModel: KrnLaunchModel?) {
        if (PatchProxy.applyVoidOneRefs(
                launchModel,
                this,
                ValmeDexCreateRnActivity::class.java,
                "8"
            )
        ) return

        // A fragment already in the RN container, such as one restored by the FragmentManager, is
        // reused instead of adding a second one.
        supportFragmentManager.findFragmentById(R.id.create_rn_continer)?.let {
            rnFragment = it
            return
        }
        val kwaiRnFragment = KwaiRnFragment.create(launchModel)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.create_rn_continer, kwaiRnFragment)
        // commitAllowingStateLoss lets the add go through even after state is saved, but such a
        // commit can then be missing after a restore.
        transaction.commitAllowingStateLoss()
        // rnFragment is set right away, before the transaction has run.
        rnFragment = kwaiRnFragment
    }

    fun showOmniFragment(launchModel: KrnLaunchModel?) {
        if (PatchProxy.applyVoidOneRefs(
                launchModel,
                this,
                ValmeDexCreateRnActivity::class.java,
                "7"
            )
        ) return

        (supportFragmentManager.findFragmentById(R.id.create_omni_continer) as? FenmeRexFragment)?.let {
            // Only a FenmeRexFragment already in the omni container is reused; a fragment of
            // another type there does not stop a new one being added.
            omniFragment = it
            return
        }
        // Null when the extra is absent or is not a ValmeDexTaskInfo. The fragment receives it
        // unchanged.
        val data = intent.getSerializableExtra("valmedex_task_data") as? ValmeDexTaskInfo
        // A PatchProxy result other than the PatchProxyResult class is used as the fragment;
        // otherwise a single-page fragment is built around ValmeDexOmniPage.
        val patchResult = PatchProxy.applyTwoRefs(data, launchModel, this, ValmeDexCreateRnActivity::class.java, "11")
        val homeFragment =
            if (patchResult != PatchProxyResult::class.java) {
                patchResult as FenmeRexFragment
            } else {
                ValmeDexSinglePageFragment().apply {
                    val bundle = Bundle()
                    // The arguments carry the page class, an edge-to-edge flag, the task data and
                    // the launch model.
                    bundle.putSerializable("component_page", ValmeDexOmniPage::class.java)
                    bundle.putBoolean("edge2edge", true)
                    bundle.putSerializable("valmedex_task_data", data)
                    bundle.putParcelable("rn_launch_model", launchModel)
                    arguments = bundle
                }

            }


        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.create_omni_continer, homeFragment)
        transaction.commitAllowingStateLoss()
        // This is assigned before the commit runs, and HideEventConsumer relies on it when it
        // reads omniFragment right after calling this method.
        omniFragment = homeFragment
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val patchResult = PatchProxy.applyIntObject(
            ValmeDexCreateRnActivity::class.java,
            "18",
            this,
            keyCode,
            event
        )
        return if (patchResult != PatchProxyResult::class.java) {
            patchResult as Boolean
        } else {
            val fragment = activeFragment
            // A true result from the RN fragment consumes the key. A false or null result, or any
            // other active fragment, falls through to the activity.
            if (fragment is KwaiRnFragment) {
                val result = (fragment as? KwaiRnFragment)?.onKeyDown(keyCode, event)
                if (result == true) {
                    return true
                }
            }
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        val patchResult = PatchProxy.applyIntObject(
            ValmeDexCreateRnActivity::class.java,
            "20",
            this,
            keyCode,
            event
        )
        return if (patchResult != PatchProxyResult::class.java) {
            patchResult as Boolean
        } else {
            val fragment = activeFragment
            // Long presses follow the same forwarding rule as onKeyDown.
            if (fragment is KwaiRnFragment) {
                val result = (fragment as? KwaiRnFragment)?.onKeyLongPress(keyCode, event)
                if (result == true) {
                    return true
                }
            }
            super.onKeyLongPress(keyCode, event)
        }
    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val patchResult = PatchProxy.applyIntObject(
            ValmeDexCreateRnActivity::class.java,
            "19",
            this,
            keyCode,
            event
        )
        return if (patchResult != PatchProxyResult::class.java) {
            patchResult as Boolean
        } else {
            val fragment = activeFragment
            // Key-up events follow the same rule: the RN fragment may consume them, and otherwise
            // the activity handles them.
            if (fragment is KwaiRnFragment) {
                val result = (fragment as? KwaiRnFragment)?.onKeyUp(keyCode, event)
                if (result == true) {
                    return true
                }
            }
            super.onKeyUp(keyCode, event)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.applyVoidIntIntObject(
                ValmeDexCreateRnActivity::class.java,
                "15",
                this,
                requestCode,
                resultCode,
                data
            )
        ) return

        // The activity's own handling runs first; the result is then passed to the RN fragment if
        // it is the active one.
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = activeFragment
        if (fragment is KwaiRnFragment) {
            (fragment as? KwaiRnFragment)?.onActivityResult(requestCode, resultCode, data)
        }
    }


}
