/*
 * Hosts a creation page in one activity, with a React Native fragment and, for the omni task
 * types, a native fragment in a second container. Setup runs only inside RouteDispatcher's success
 * callback. It builds a KrnLaunchModel from the intent extra, from the intent URI's query
 * parameters, or from a fixed fallback URI, adds launch options, then adds fragments chosen by
 * task_type. Two RxBus subscriptions later toggle the native container and its fragment lifecycle,
 * resize the RN container and hide the RN view, each reapplying the soft-input mode.
 * currentFragment picks which fragment receives forwarded focus, intent, result and key events.
 */
package com.velbeno.gifshow.valmedex.create.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import base.BaseActivity
import krn.memory.KrnLaunchModel
import com.kwai.kds.krn.api.page.KwaiRnFragment
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexSinglePageFragment
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType
import com.velbeno.gifshow.valmedex.create.event.OmniNativeHideEvent
import com.velbeno.gifshow.valmedex.model.TaskInfo
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.utility.KLogger
import display.DisplayUtils
import page.PageExitHandler
import router.OmniBundleConfig
import router.RouteDispatcher
import io.reactivex.disposables.Disposable
import tracker.EventTracker
import util.StringUtil
import util.UriUtil

/**
 * ValmeDexCreateRn 容器 Activity
 * 同时承载 RN 和 Native 两种 Fragment
 */
class OldValmeDexCreateRnActivity: BaseActivity(), PageExitHandler {
    companion object {
    }

    /**
     * Both are assigned only inside the dispatch callback and are disposed with null-safe calls in
     * onDestroy.
     */
    private var omniHideSubscription: Disposable?=null
    private var editStatusSubscription: Disposable?=null

    /**
     * Read from the pushOrientation query parameter; only "vertical" selects the custom open
     * animation in onCreate and the close animation in finish.
     */
    private var pushOrientation: String? = null

    /**
     * Forwarding methods act only when this holds a KwaiRnFragment; for any other value, focus,
     * key and result events fall through to the activity.
     */
    private var currentFragment: Fragment?=null //当前展示的Fragment
    private var rnFragment: Fragment?=null //initial展示的rn Fragment
    //created展示的native Fragment
    private var omniFragment = null as FenmeRexFragment?
    private var launchModel: KrnLaunchModel?=null

    private lateinit var fragmentContainer: ViewGroup
    /**
     * Pixel height of the collapsed state; it starts at dpToPx(45f) and is replaced by each
     * OmniNativeHideEvent with rnIsUnfold false.
     */
    private var collapsedHeight = DisplayUtils.dpToPx(45f)
    /**
     * Height that updateRnLayout applies to the RN container; a negative value, such as the
     * initial -1, means MATCH_PARENT. Only OmniNativeHideEvent changes it.
     */
    private var contentHeight = -1
    /**
     * Lazily found; they are read only from the dispatch callback and the later handlers, after
     * the layout is in place.
     */
    private val rnView by lazy { findViewById<View>(R.id.create_rn_continer) }
    private val omniView by lazy { findViewById<View>(R.id.create_omni_continer) }

    override fun getLayoutId(): Int  = R.layout.activity_valmedex_create_rn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fall back to "unknown" without a data URI or parameter; they only feed this log
        // line, and the taskType inside the callback is a separate value.
        val source = intent.data?.getQueryParameter("source") ?: "unknown"
        val taskType = intent.data?.getQueryParameter("task_type") ?: "unknown"
        KLogger.e("Create", "ValmeDexCreateRnActivity.onCreate, source=$source, taskType=$taskType, uri=${intent.data}")
        // All setup happens in this callback; on failure the activity finishes instead.
        RouteDispatcher.dispatch(this,  Runnable {
            pushOrientation = intent.data?.getQueryParameter("pushOrientation")
            if (StringUtil.isEqual("vertical", pushOrientation)) {
                overridePendingTransition(R.anim.valmedex_scale_open_enter, R.anim.valmedex_from_bottom_to_top_exit)
            }
            fragmentContainer = findViewById(R.id.fragment_container)

            // API 33+ uses the typed overload; older versions use the untyped one with a safe
            // cast, so an extra of another type gives null.
            launchModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("rn_launch_model", KrnLaunchModel::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("rn_launch_model") as? KrnLaunchModel
            }
            // Without a parcelable model, the URI's query parameters fill a builder: bundleId and
            // componentName go to their own fields and every other name becomes a launch param.
            if (launchModel == null) {
                val builder = KrnLaunchModel.Builder()
                intent.data?.let { uri ->
                    val queryParams = UriUtil.getQueryParameterNamesFromUri(uri)
                    for (param in queryParams) {
                        val value = UriUtil.getQueryParameterFromUri(uri, param, null)
                        when (param) {
                            "bundleId" -> builder.bundleId = value
                            "componentName" -> builder.componentName = value
                            else -> builder.addParam(param, value)
                        }
                    }
                }
                // If build() throws IllegalStateException, a fixed URI is parsed into the same
                // builder, which still holds any params already copied from the intent URI.
                launchModel = try {
                    builder.build()
                } catch (e: IllegalStateException) {
                    // 没有路由参数时回退到 omni 默认页
                    KLogger.c("ValmeDexCreateRnActivity", "no router,default to omni", e)
                    val omniUrl = "valmedex://create?source=homeEntry&entrance=UNKNOWN&isShowRefImage=0&isPresent=1&pushOrientation=vertical&bundleId=${OmniBundleConfig.getBundleId()}&componentName=main&task_type=103&isFromCurrentNavi=1&themeStyle=3&bgColor=%23222329&bottomNavigationBarColor=%23222329&kl_feat_omni_native_enable=1"
                    val omniUri = Uri.parse(omniUrl)
                    val queryParams = UriUtil.getQueryParameterNamesFromUri(omniUri)
                    for (param in queryParams) {
                        val value = UriUtil.getQueryParameterFromUri(omniUri, param, null)
                        when (param) {
                            "bundleId" -> builder.bundleId = value
                            "componentName" -> builder.componentName = value
                            else -> builder.addParam(param, value)
                        }
                    }
                    builder.build()
                }
            }
            // These writes follow model selection, so they apply equally to the extra, URI and
            // fallback paths.
            launchModel?.launchOptions?.putString("bgColor", "#00ffffff")//透出dialog透出效果
            launchModel?.launchOptions?.putString("containerSource", "ValmeDexCreateRnFragment")

            // The first element of the entry-page pair is passed on as entryPageCode.
            val imageId = EventTracker.getEntryPage().first
            launchModel?.launchOptions?.putString("entryPageCode", imageId)

            // Maps the source option to an entry action. For example, a source equal to the Banner
            // value gives "BANNER", while an unlisted source gives null and no option is written.
            val entryActionString = when {
                launchModel?.launchOptions?.getString("source") == ValmeDexCreatePageSource.MyAssetEdit.value -> "REEDIT"
                launchModel?.launchOptions?.getString("source") == ValmeDexCreatePageSource.Banner.value -> "BANNER"
                launchModel?.launchOptions?.getString("source") == ValmeDexCreatePageSource.MyAssetAiSound.value ||
                launchModel?.launchOptions?.getString("source") == ValmeDexCreatePageSource.MyAssetOmniEdit.value ||
                launchModel?.launchOptions?.getString("source") == ValmeDexCreatePageSource.MyAssetGenerate.value ||
                launchModel?.launchOptions?.getString("source") == ValmeDexCreatePageSource.MyAssetIdentityUse.value -> "SECOND_CERATE"

                else -> null
            }
            entryActionString?.let { launchModel?.launchOptions?.putString("entryActionString", it) }
            // Read from the launch options. Null adds no fragment. An omni type adds the native
            // fragment, then the RN fragment, and makes the native one current. Any other value
            // adds only the RN fragment.
            val taskType = launchModel?.launchOptions?.getString("task_type")
            when (taskType) {
                null -> {}

                ValmeDexCreatePageTaskType.OMNI_VIDEO.value, ValmeDexCreatePageTaskType.OMNI_IMAGE.value -> {
                    addOmniFragment(launchModel)
                    addRnFragment(launchModel)
                    currentFragment = omniFragment
                }

                else -> {
                    addRnFragment(launchModel)
                    currentFragment = rnFragment
                }
            }
            // Runs after fragment setup so the window flags match the native container's starting
            // visibility.
            updateSoftInputMode()

            // Heights change first. For example, rnIsUnfold true with valmedexCreateContentH 500
            // sets only contentHeight to dpToPx(500), while false sets both collapsedHeight and
            // contentHeight to that value.
            omniHideSubscription = RxBus.INSTANCE.toObservable(OmniNativeHideEvent::class.java, RxBus.ThreadMode.MAIN, false).subscribe {
                if (it.rnIsUnfold) {
                    contentHeight = DisplayUtils.dpToPx(it.valmedexCreateContentH.toFloat())
                } else {
                    collapsedHeight = DisplayUtils.dpToPx(it.valmedexCreateContentH.toFloat())
                    contentHeight = collapsedHeight
                }
                updateRnLayout()
                // Hiding caps the native fragment at CREATED instead of removing it, so showing it
                // again only lifts the cap to RESUMED; a new one is added only when none exists.
                if (it.hideOmni) {
                    omniView.visibility = View.GONE
                    omniFragment?.apply {
                        supportFragmentManager.beginTransaction().setMaxLifecycle(this, Lifecycle.State.CREATED).j()

                    }

                    // From here on, forwarded events go to the RN fragment.
                    currentFragment = rnFragment
                } else {
                    omniView.visibility = View.VISIBLE
                    omniFragment?.apply {
                        supportFragmentManager.beginTransaction().setMaxLifecycle(this, Lifecycle.State.RESUMED).j()
                    }?:run {
                        addOmniFragment(launchModel)
                    }
                    currentFragment = omniFragment
                }
                // Must follow the visibility change, because updateSoftInputMode reads omniView's
                // visibility.
                updateSoftInputMode()
            }

            // Edit status only hides or shows the RN view; currentFragment and fragment lifecycles
            // stay as they are.
            editStatusSubscription = RxBus.INSTANCE.toObservable(EditStatusEvent::class.java,
                RxBus.ThreadMode.MAIN,
                false
            ).subscribe {
                if (it.inEditStatus) {
                    rnView.visibility = View.GONE
                } else {
                    rnView.visibility = View.VISIBLE
                }
                updateSoftInputMode()
            }
        }, onFailure = Runnable {
           // Skips finish when the activity is already finishing.
           if(!isFinishing){
               finish()
           }
        })
    }

    /**
     * Reuses a fragment already in the RN container, such as one the fragment manager restored,
     * instead of adding a second one; launchModel is used only for a new instance.
     */
    private fun addRnFragment(launchModel: KrnLaunchModel?) {
        supportFragmentManager.findFragmentById(R.id.create_rn_continer)?.let {
            this.rnFragment = it
            return
        }
        val rnFragment = KwaiRnFragment.newInstance(launchModel)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.create_rn_continer, rnFragment)
        transaction.j()
        this.rnFragment = rnFragment
    }

    /**
     * Same reuse rule as addRnFragment, but an existing fragment is reused only if it is a
     * FenmeRexFragment.
     */
    private fun addOmniFragment(launchModel: KrnLaunchModel?) {
        (supportFragmentManager.findFragmentById(R.id.create_omni_continer) as? FenmeRexFragment)?.let {
            omniFragment = it
            return
        }
        // Task data may be null. It travels with the launch model to the new fragment through its
        // arguments.
        val taskInfo = intent.getSerializableExtra("valmedex_task_data") as? TaskInfo
        omniFragment = ValmeDexSinglePageFragment().apply {
            arguments = Bundle().apply {
                putString("component_page_key", "home.old_omni")
                putBoolean("edge2edge", true)
                putSerializable("valmedex_task_data", taskInfo)
                putParcelable("rn_launch_model", launchModel)
            }
        }
        omniFragment?.apply {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.create_omni_continer, this)
            transaction.j()
        }
    }

    /**
     * 更新软键盘状态
     */
    private fun updateSoftInputMode() {
        // With the native container visible, the layout may extend past window limits and the
        // keyboard leaves the window alone. Otherwise the flag is cleared and the window pans to
        // keep the focused view visible.
        if (omniView.visibility == View.VISIBLE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else{
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    override fun enableImmersive() = true

    /**
     * Forwards focus changes only to an RN fragment that is current.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val rnFragment =currentFragment
        if (rnFragment is KwaiRnFragment) {
            rnFragment.onWindowFocusChanged(hasFocus)
        }
    }

    /**
     * A current RN fragment with a non-null intent receives the intent instead of super; any other
     * case goes to the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        val rnFragment =currentFragment
        if (rnFragment is KwaiRnFragment && intent != null) {
            rnFragment.onNewIntent(intent)
        } else {
            super.onNewIntent(intent)
        }
    }

    @Suppress("MissingSuperCall", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val rnFragment =currentFragment
        if (rnFragment is KwaiRnFragment) {
            rnFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back goes to the native fragment first, then to the stored RN fragment whether or not it is
     * current. Only if neither consumes it does the activity handle it.
     */
    override fun onBackPressed() {
        val omniFragment =omniFragment
        if (omniFragment is ValmeDexSinglePageFragment) {
            val isConsume = omniFragment.handleBackPressed()
            if (isConsume) {
                return
            }
        }
        val rnFragment =rnFragment
        if (rnFragment is KwaiRnFragment) {
            if(rnFragment.onBackPressed()){
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * The exit animation is set right after super.finish so it applies to this closing transition,
     * and only for vertical pushes.
     */
    override fun finish() {
        super.finish()
        if(StringUtil.isEqual("vertical",pushOrientation)) {
            overridePendingTransition(0, R.anim.valmedex_scale_close_exit)
        }
    }

    override fun onDestroy() {
        KLogger.e("Create", "ValmeDexCreateRnActivity.onDestroy")
        super.onDestroy()
        omniHideSubscription?.dispose()
        editStatusSubscription?.dispose()
    }

    /**
     * Key up, down and long-press all follow one pattern: a current RN fragment may consume the
     * event, otherwise the superclass handles it.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val rnFragment =currentFragment
        if (rnFragment is KwaiRnFragment) {
            if(rnFragment.onKeyUp(keyCode, event)){
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val rnFragment =currentFragment
        if (rnFragment is KwaiRnFragment) {
            if(rnFragment.onKeyDown(keyCode, event)){
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        val rnFragment =currentFragment
        if (rnFragment is KwaiRnFragment) {
            if(rnFragment.onKeyLongPress(keyCode, event)){
                return true
            }
        }
        return super.onKeyLongPress(keyCode, event)
    }

    /**
     * Calls the superclass directly, so the native and RN back handling in onBackPressed is
     * skipped.
     */
    override fun exitPage() {
        super.onBackPressed()
    }

    private fun updateRnLayout() {
        // The params are reassigned, not only mutated, so the view requests a new layout with
        // width always MATCH_PARENT.
        rnView.layoutParams = (rnView.layoutParams as ViewGroup.LayoutParams).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Example: a reported valmedexCreateContentH of 300 gives dpToPx(300) pixels. A negative
            // contentHeight keeps MATCH_PARENT.
            it.height = when {
                contentHeight >= 0 -> contentHeight
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }
}
