/*
 * Shows a refreshable list of preset prompts fetched from WorkService, where each row can be
 * copied, edited, deleted and expanded. buildPage binds the views, connects the adapter and
 * pull-to-refresh, and subscribes to the dialog controller's events on the host activity. It then
 * loads the list unless the bundle disables it. loadPrompts and search both replace promptItems
 * from the response and end in updateEmptyState, which refreshes the adapter and picks the
 * empty-state art by whether a keyword is set. Create and edit go through PromptDialogController,
 * deletion goes through a full-window overlay added to the decor view, and every Rx subscription
 * lives in one CompositeDisposable cleared on destroy.
 */
package com.velbeno.gifshow.valmedex.assets.presetprompt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.PresetPromptCallback
import com.kwai.kling.R
import com.kwai.library.widget.refresh.KwaiRefreshLayout
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.base.dialog.ValmeDexCompatDialog
import dialogevent.DialogEvent
import dialogpanel.KLingDialogPanel
import io.reactivex.android.schedulers.AndroidSchedulers
import page.ValmeDexViewModelPage
import promptdialog.OverlayClickListener
import promptdialog.OverlayInsetsListener
import promptdialog.PresetPromptHost
import promptdialog.PromptDialogController
import promptdialog.PromptEditPanel
import service.WorkService
import unnamed.RxUtils
import util.AppEnvironment
import util.DimensionUtils
import androidx.core.view.ViewCompat

/**
 * The bundle is read only for KEY_DISABLE_AUTO_LOAD; as a PresetPromptHost the page lets outside
 * code scroll it, start a new prompt or run a search.
 */
class ValmeDexPresetPromptPage(
    lifecycleOwner: LifecycleOwner,
    private val bundle: Bundle
) : ValmeDexViewModelPage<ValmeDexPageViewModel>(lifecycleOwner, ValmeDexPageViewModel::class.java), PresetPromptHost {

    companion object {
        /**
         * When this flag is true, buildPage skips the first load, so the list stays empty until a
         * pull-to-refresh or a search.
         */
        private const val KEY_DISABLE_AUTO_LOAD = "disable_auto_load"
        /**
         * Rows whose id is not in expandedIds are capped at this many lines with an end ellipsis.
         */
        private const val COLLAPSED_MAX_LINES = 7
    }

    // Views
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View
    private lateinit var emptyTextView: TextView
    private lateinit var emptyImageView: ImageView
    /**
     * Nulled in onDestroy, so callbacks that arrive later reach it through safe calls and do
     * nothing.
     */
    private var refreshLayout: KwaiRefreshLayout? = null
    /**
     * Null until the first delete confirmation; ensureDecorOverlay creates it once and caches it
     * here.
     */
    private var overlayLayout: FrameLayout? = null

    // State
    private var keyword: String? = null
    private var firstExtraState: Int = 0
    private var secondExtraState: Int = 0
    /**
     * The adapter's only data; loads replace it wholesale, and deletes remove single items in
     * place.
     */
    private val promptItems = mutableListOf<PromptItem>()
    /**
     * Keyed by item id, not position, so expansion survives rebinding and reloads that return the
     * same ids.
     */
    private val expandedIds = mutableSetOf<String>()
    /**
     * CompositeDisposable.clear disposes the current subscriptions but leaves the container
     * usable.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // Adapter
    private val adapter = PromptAdapter()

    // Dialog
    private val dialogController = PromptDialogController()

    override fun layoutId(): Int = 2131559163

    override fun buildPage(model: ValmeDexPageViewModel) {
        // Returns early when PatchProxy reports the call as handled; most methods below open with
        // the same guard, each with its own index string.
        if (PatchProxy.applyVoidOneRefs(model, this, ValmeDexPresetPromptPage::class.java, "1")) return

        recyclerView = bindView(R.id.valmedex_preset_prompt_list) as RecyclerView
        emptyView = bindView(R.id.valmedex_preset_prompt_empty)
        emptyTextView = emptyView.findViewById(R.id.valmedex_assets_empty_text)
        emptyImageView = emptyView.findViewById(R.id.valmedex_assets_empty_image)
        refreshLayout = bindView(R.id.valmedex_preset_prompt_refresh_layout) as KwaiRefreshLayout

        // The adapter is set before any load, so the notifyDataSetChanged in updateEmptyState
        // always has a list to update.
        recyclerView.layoutManager = LinearLayoutManager(context())
        recyclerView.adapter = adapter

        // A refresh reuses the current keyword, so pulling down keeps the search filter in place.
        refreshLayout?.setOnRefreshListener { loadPrompts(keyword) }

        // Show the prompt dialog in the host activity when the controller asks for it
        val hostActivity = getHostActivity()
        // The owner may be neither a Fragment nor a FragmentActivity, or a fragment may have no
        // activity; then no observer here builds a panel, and showPromptDialog only sets
        // controller state.
        if (hostActivity != null) {
            dialogController.setShowing(false)

            // Bound to the host activity's lifecycle, not the page's lifecycle owner.
            dialogController.observeEvent(
                hostActivity.getLifecycle(),
                DialogEvent::class.java
            ) { event ->
                if (event.eventType() == 0) {
                    // The panel is created by reflection, so PromptEditPanel needs a public
                    // constructor taking a PromptDialogController, or getConstructor throws
                    // NoSuchMethodException.
                    val dialog = PromptEditPanel::class.java
                        .getConstructor(PromptDialogController::class.java)
                        .newInstance(dialogController) as KLingDialogPanel
                    // The panel is attached to the activity before it is wrapped in
                    // ValmeDexCompatDialog and shown.
                    dialog.attach(hostActivity)
                    ValmeDexCompatDialog(hostActivity, dialog).show()
                }
            }
        }

        // Auto-load
        if (!bundle.getBoolean(KEY_DISABLE_AUTO_LOAD, false)) {
            // Loads with a null keyword, which matches the field's value at this point.
            loadPrompts()
        }

        // Lifecycle
        getLifecycleOwner().getLifecycle().addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (PatchProxy.applyVoidOneRefs(owner, this, javaClass, "1")) return
                // Disposing here keeps network results from updating views after destroy.
                disposables.clear()
                refreshLayout = null
            }
        })
    }

    // === PresetPromptHost implementation ===

    override fun scrollToTop() {
        if (PatchProxy.applyVoid(this, ValmeDexPresetPromptPage::class.java, "9")) return
        // scrollToTop may be called before buildPage has run; this check avoids
        // UninitializedPropertyAccessException.
        if (::recyclerView.isInitialized) {
            recyclerView.scrollToPosition(0)
        }
    }

    override fun createPrompt() {
        if (PatchProxy.applyVoid(this, ValmeDexPresetPromptPage::class.java, "8")) return
        // A null item selects create mode: new-prompt title and blank name and prompt.
        showPromptDialog(null)
    }

    override fun search(keyword: String, onComplete: (Boolean) -> Unit) {
        if (PatchProxy.applyVoidTwoRefs(keyword, onComplete, this, ValmeDexPresetPromptPage::class.java, "4")) return
        // An empty term becomes null, so clearing the search brings back the unfiltered list and
        // the non-search empty art.
        this.keyword = keyword.ifEmpty { null }
        disposables.add(
            WorkService.get().listPresetPrompts(this.keyword, true, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    promptItems.clear()
                    // A null response, body or data leaves the list empty; for example, data = []
                    // gives onComplete(false) and the empty state.
                    result?.body()?.data?.forEach { item ->
                        promptItems.add(PromptItem(item.id, item.name, item.prompt))
                    }
                    updateEmptyState()
                    onComplete(promptItems.isNotEmpty())
                }, {
                    // On error promptItems keeps its earlier contents, while keyword already holds
                    // the new term.
                    updateEmptyState()
                    onComplete(false)
                })
        )
    }

    // === Loading ===

    private fun loadPrompts(keyword: String? = null) {
        if (PatchProxy.applyVoidOneRefs(keyword, this, ValmeDexPresetPromptPage::class.java, "2")) return
        disposables.add(
            WorkService.get().listPresetPrompts(keyword, true, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    promptItems.clear()
                    result?.body()?.data?.forEach { item ->
                        promptItems.add(PromptItem(item.id, item.name, item.prompt))
                    }
                    // The spinner is stopped on both success and error, so a pull-to-refresh never
                    // stays stuck spinning.
                    refreshLayout?.setRefreshing(false)
                    updateEmptyState()
                }, {
                    refreshLayout?.setRefreshing(false)
                    updateEmptyState()
                })
        )
    }

    // === Empty state ===

    private fun updateEmptyState() {
        if (PatchProxy.applyVoid(this, ValmeDexPresetPromptPage::class.java, "10")) return
        // Notified first on every call, because callers replace or remove items without finer
        // notifications.
        adapter.notifyDataSetChanged()
        if (promptItems.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            // With a search active, the smaller 98×80 dp no-results art is used; otherwise the
            // larger 240×147 dp art.
            if (keyword != null) {
                setEmptyImageSize(98f, 80f)
                emptyImageView.setImageResource(2131233214)
                emptyTextView.text = context().getString(2131823020)
            } else {
                setEmptyImageSize(240f, 147f)
                emptyImageView.setImageResource(2131233046)
                emptyTextView.text = context().getString(2131823140)
            }
        } else {
            emptyView.visibility = View.GONE
        }
    }

    private fun setEmptyImageSize(widthDp: Float, heightDp: Float) {
        if (PatchProxy.applyVoidFloatFloat(ValmeDexPresetPromptPage::class.java, "11", this, widthDp, heightDp)) return
        // The existing params are changed and then reassigned, so the view requests a new layout.
        val lp = emptyImageView.layoutParams
        lp.width = DimensionUtils.dpToPx(AppEnvironment.appContext, widthDp)
        lp.height = DimensionUtils.dpToPx(AppEnvironment.appContext, heightDp)
        emptyImageView.layoutParams = lp
    }

    // === Host Activity ===

    private fun getHostActivity(): androidx.fragment.app.FragmentActivity? {
        // Any result other than the PatchProxyResult class marker is returned as is;
        // ensureDecorOverlay and getDecorView follow the same pattern.
        val proxyResult = PatchProxy.apply(this, ValmeDexPresetPromptPage::class.java, "14")
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as androidx.fragment.app.FragmentActivity?
        }
        val owner = getLifecycleOwner()
        // For a Fragment this is its activity, which is null while detached.
        return when (owner) {
            is Fragment -> owner.activity
            is androidx.fragment.app.FragmentActivity -> owner
            else -> null
        }
    }

    // === Dialog ===

    private fun showPromptDialog(item: PromptItem?) {
        if (PatchProxy.applyVoidOneRefs(item, this, ValmeDexPresetPromptPage::class.java, "17")) return
        val title = if (item == null) {
            context().getString(2131822971)
        } else {
            context().getString(2131822972)
        }
        dialogController.setTitle(title)
        dialogController.setName(item?.name ?: "")
        dialogController.setPrompt(item?.prompt ?: "")
        // The confirm handler gets this page and the item, which is null when creating.
        dialogController.setOnConfirm(PresetPromptCallback(1, this, item))
        // Set last, after the title, name, prompt and confirm handler are in place.
        dialogController.setShowing(true)
    }

    private fun hideOverlay() {
        if (PatchProxy.applyVoid(this, ValmeDexPresetPromptPage::class.java, "16")) return
        // The children are dropped so the next showDeleteDialog starts empty; the overlay itself
        // stays attached to the decor view.
        overlayLayout?.visibility = View.GONE
        overlayLayout?.removeAllViews()
    }

    private fun ensureDecorOverlay(): FrameLayout {
        val proxyResult = PatchProxy.apply(this, ValmeDexPresetPromptPage::class.java, "15")
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as FrameLayout
        }
        // Only the first call creates the overlay and registers its lifecycle observer, so
        // observers are never added twice.
        overlayLayout?.let { return it }
        // Throws IllegalStateException when there is no host window, so showDeleteDialog fails in
        // that case.
        val decor = getDecorView()

        return FrameLayout(context()).apply {
            // Being clickable and focusable keeps touches from reaching the page underneath; taps
            // go to OverlayClickListener.
            isClickable = true
            isFocusable = true
            setBackgroundResource(2131232675)
            // Starts hidden; showDeleteDialog makes it visible.
            visibility = View.GONE
            setOnClickListener(OverlayClickListener(this@ValmeDexPresetPromptPage))
            ViewCompat.setOnApplyWindowInsetsListener(this, OverlayInsetsListener(this@ValmeDexPresetPromptPage))

            decor.addView(this, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            // Cached before the observer is registered, so later calls return this instance.
            overlayLayout = this

            getLifecycleOwner().getLifecycle().addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    if (PatchProxy.applyVoidOneRefs(owner, this, javaClass, "1")) return
                    // Hiding on stop drops any open delete confirmation when the page leaves the
                    // foreground.
                    hideOverlay()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    if (PatchProxy.applyVoidOneRefs(owner, this, javaClass, "2")) return
                    try {
                        // Removal errors are ignored, so destroy always completes.
                        decor.removeView(this@apply)
                    } catch (_: Exception) {
                    }
                }
            })
        }
    }

    private fun getDecorView(): ViewGroup {
        val proxyResult = PatchProxy.apply(this, ValmeDexPresetPromptPage::class.java, "12")
        // Two PatchProxy checks, one for the decor and one for the window; otherwise the host
        // activity window's decorView is used.
        val decor = if (proxyResult != PatchProxyResult::class.java) {
            proxyResult as ViewGroup?
        } else {
            val windowResult = PatchProxy.apply(this, ValmeDexPresetPromptPage::class.java, "13")
            val window = if (windowResult != PatchProxyResult::class.java) {
                windowResult as Window?
            } else {
                getHostActivity()?.window
            }
            window?.decorView as? ViewGroup
        }
        // Null when there is no host activity, or when the window or decor view is not a
        // ViewGroup.
        return decor ?: throw IllegalStateException("ValmeDexPresetPromptPage: decorView not available")
    }

    private fun showDeleteDialog(item: PromptItem) {
        if (PatchProxy.applyVoidOneRefs(item, this, ValmeDexPresetPromptPage::class.java, "18")) return
        val overlay = ensureDecorOverlay()
        // The overlay is shared across calls, so content from an earlier dialog is cleared first.
        overlay.removeAllViews()
        overlay.visibility = View.VISIBLE

        val deleteLayout = LayoutInflater.from(context())
            .inflate(2131559160, overlay, false)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        overlay.addView(deleteLayout, lp)

        deleteLayout.findViewById<View>(R.id.valmedex_preset_prompt_delete_cancel).setOnClickListener {
            // Cancel only hides the overlay; no request is made.
            hideOverlay()
        }
        deleteLayout.findViewById<View>(R.id.valmedex_preset_prompt_delete_confirm).setOnClickListener {
            if (PatchProxy.applyVoidOneRefs(item, this, ValmeDexPresetPromptPage::class.java, "5")) return@setOnClickListener
            disposables.add(
                RxUtils.wrap(WorkService.get().deletePresetPrompt(item.id)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Runs only on success; remove uses data-class equality on id, name
                            // and prompt, and on error the overlay stays open.
                            promptItems.remove(item)
                            // Dropping the id keeps a later item with the same id from starting
                            // expanded.
                            expandedIds.remove(item.id)
                            hideOverlay()
                            updateEmptyState()
                        },
                        {}
                    )
            )
        }
    }

    private fun copyPrompt(item: PromptItem) {
        if (PatchProxy.applyVoidOneRefs(item, this, ValmeDexPresetPromptPage::class.java, "19")) return
        // The name, then a newline and the prompt if it is not empty; for example "Sunset" and
        // "warm light" give "Sunset\nwarm light", and an empty prompt gives just "Sunset".
        val text = buildString {
            append(item.name)
            if (item.prompt.isNotEmpty()) {
                append('\n')
                append(item.prompt)
            }
        }
        val clipboardManager = context()
            .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // If the clipboard service is unavailable, nothing is copied, but the toast below still
        // shows.
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("preset_prompt", text))
        Toast.makeText(context(), 2131827541, Toast.LENGTH_SHORT).show()
    }

    // === Data models ===

    data class PromptItem(
        val id: String,
        var name: String,
        var prompt: String
    )

    // === Adapter ===

    private inner class PromptAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(2131559162, parent, false)
            return PromptViewHolder(v)
        }

        /**
         * The cast holds because onCreateViewHolder only creates PromptViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PromptViewHolder).bind(promptItems[position])
        }

        override fun getItemCount(): Int = promptItems.size
    }

    private inner class PromptViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleView: TextView = itemView.findViewById(R.id.valmedex_preset_prompt_item_title)
        private val contentView: TextView = itemView.findViewById(R.id.valmedex_preset_prompt_item_content)
        private val expandGroup: View = itemView.findViewById(R.id.valmedex_preset_prompt_expand_group)
        private val expandText: TextView = itemView.findViewById(R.id.valmedex_preset_prompt_expand)
        private val expandIcon: ImageView = itemView.findViewById(R.id.valmedex_preset_prompt_expand_icon)
        private val copyButton: View = itemView.findViewById(R.id.valmedex_preset_prompt_copy)
        private val editButton: View = itemView.findViewById(R.id.valmedex_preset_prompt_edit)
        private val deleteButton: View = itemView.findViewById(R.id.valmedex_preset_prompt_delete)

        /**
         * Called by the adapter and again by the expand toggle, so it resets every view state and
         * listener each time.
         */
        fun bind(item: PromptItem) {
            if (PatchProxy.applyVoidOneRefs(item, this, PromptViewHolder::class.java, "1")) return

            titleView.text = item.name
            contentView.text = item.prompt

            if (expandedIds.contains(item.id)) {
                // Expanded: show all text and the toggle
                contentView.maxLines = Int.MAX_VALUE
                // Clearing the ellipsis lets the full prompt show with no truncation marker.
                contentView.ellipsize = null
                expandGroup.visibility = View.VISIBLE
                expandText.text = context().getString(2131821397)
                expandIcon.setImageResource(2131233048)
            } else {
                // Collapsed: limit to 7 lines, detect overflow to show the toggle
                contentView.maxLines = COLLAPSED_MAX_LINES
                contentView.ellipsize = TextUtils.TruncateAt.END
                expandGroup.visibility = View.GONE

                // Post layout check after binding
                val itemId = item.id
                // The tag records which item this view currently shows; the posted check compares
                // against it and skips if the holder was recycled for another item in the
                // meantime.
                contentView.tag = itemId
                // Posted so it runs after layout, when contentView.layout reflects the line cap.
                contentView.post(object : Runnable {
                    override fun run() {
                        if (PatchProxy.applyVoid(this, javaClass, "1")) return
                        if (contentView.tag != itemId) return
                        // With no layout yet, the toggle stays hidden.
                        val layout = contentView.layout ?: return
                        val lastLine = layout.lineCount - 1
                        // A 900-character prompt whose seventh line ends at offset 600 overflows,
                        // because 600 < 900; an empty prompt gives one line ending at 0, so there
                        // is no toggle.
                        val isOverflow = lastLine >= 0 &&
                            (layout.getEllipsisCount(lastLine) > 0 ||
                                layout.getLineEnd(lastLine) < item.prompt.length)
                        if (isOverflow) {
                            expandGroup.visibility = View.VISIBLE
                            // Collapsed label and icon, the counterparts of those set in the
                            // expanded branch.
                            expandText.text = context().getString(2131822064)
                            expandIcon.setImageResource(2131233047)
                        } else {
                            expandGroup.visibility = View.GONE
                        }
                    }
                })
            }

            // Toggle expand/collapse
            expandGroup.setOnClickListener {
                // Toggles membership by id, then rebinds only this holder instead of notifying the
                // adapter.
                if (expandedIds.contains(item.id)) {
                    expandedIds.remove(item.id)
                } else {
                    expandedIds.add(item.id)
                }
                // Rebinding reapplies the line cap and, when collapsing, posts the overflow check
                // again.
                bind(item)
            }

            // Action buttons
            copyButton.setOnClickListener { copyPrompt(item) }
            // Opens the same dialog as createPrompt, filled with this item's name and prompt.
            editButton.setOnClickListener { showPromptDialog(item) }
            deleteButton.setOnClickListener { showDeleteDialog(item) }
        }
    }
}
