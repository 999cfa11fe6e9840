/*
 * A bottom dialog panel for entering a folder name, used both to create a folder and to rename
 * one. The nested ViewModel holds the mode, the name as an observable value and the callback that
 * receives the confirmed name. showRenameDialog switches it to rename mode, fills the name, sets
 * the callback and makes the panel visible. onBindModel then picks the title and button texts for
 * the mode, wires the click, text and editor listeners and the name observer, and focuses the
 * field with the keyboard shown.
 */
package com.velbeno.gifshow.valmedex.assets.folder.item

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import addfolder.BackViewInitializer
import addfolder.CloseViewInitializer
import addfolder.ConfirmButtonInitializer
import addfolder.NameEditTextInitializer
import addfolder.TitleViewInitializer
import android.view.Gravity
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.core.view.WindowInsetsCompat

import com.kwai.kling.R

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent

import app.valmedex.dialog.ValmeDexDialogState

import util.DpConverter

import observable.ObservableValue

class RalviRiaOfAddFolderComponent(viewModel: RalviRiaOfAddFolderComponent.ViewModel) : ValmeDexUiComponent<RalviRiaOfAddFolderComponent.ViewModel>(viewModel) {

    override fun getLayoutRes(): Int {
        return R.layout.valmedex_assets_add_folder_item
    }

    private val backView by lazy(BackViewInitializer(this))

    val nameEditText by lazy(NameEditTextInitializer(this))

    private val closeView by lazy(CloseViewInitializer(this))

    val confirmButton by lazy(ConfirmButtonInitializer(this))

    val titleView by lazy(TitleViewInitializer(this))

    val countTextView: TextView by lazy { findViewById<TextView>(R.id.tv_text_count) }

    override fun setupViews() {
        // 根据输入法弹出的高度调整布局高度
        ViewCompat.setOnApplyWindowInsetsListener(getRootView()) { _, insets ->
            val bottomPadding = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val layoutParams = getRootView().layoutParams
            // The panel is 206dp plus the keyboard height. For example, with an 800px keyboard on
            // a screen where 206dp is 618px, the height is 1418px; with no keyboard it is 206dp.
            layoutParams.height = bottomPadding + DpConverter.dpToPx(206f)
            getRootView().layoutParams = layoutParams
            // Returning the insets unchanged passes them on to other views.
            return@setOnApplyWindowInsetsListener insets
        }
    }

    override fun onBindModel(data: ViewModel) {
        if (data.editModel == ViewModel.EditModel.RENAME) {
            titleView.setText(getString(R.string.valmedex_assets_folder_rename))
            confirmButton.setText(getString(R.string.re_name))
        } else {
            titleView.setText(getString(R.string.valmedex_assets_new_folder))
            confirmButton.setText(getString(R.string.create))
        }
        
        backView.setOnClickListener(DismissClickListener(data))
        closeView.setOnClickListener(CancelClickListener(data))
        confirmButton.setOnClickListener(CreateFolderClickListener(this, data))
        observe(getModel().folderName, FolderNameObserver<String>(this) as Observer<String>)

        // The button starts disabled and dimmed on every bind, even in rename mode where a name is
        // already filled in.
        confirmButton.setEnabled(false)
        confirmButton.setAlpha(0.5f);
        nameEditText.isFocusable = true
        nameEditText.isFocusableInTouchMode = true
        // The field must hold focus before showSoftInput below, because the input method manager
        // only shows the keyboard for the focused view.
        nameEditText.requestFocus()
        nameEditText.addTextChangedListener(FolderNameLimitWatcher(this))
        nameEditText.setOnEditorActionListener(FolderNameEditorActionListener(this, data))
        
        val inputManager = context().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // 弹出键盘
        inputManager.showSoftInput(nameEditText, InputMethodManager.SHOW_FORCED)
    }

    class ViewModel : ValmeDexDialogState() {

        init {
            getConfig().setGravity(Gravity.BOTTOM)
            // The keyboard is shown when the dialog window opens, and the window pans rather than
            // resizes.
            getConfig().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        @JvmField
        val folderName: ObservableValue<String> = ObservableValue("")

        @JvmField
        var editModel = EditModel.CREATE

        @JvmField
        var completeCallback: (String) -> Unit = {

        }

        fun submit(content: String) {
            completeCallback.invoke(content)
        }

        /**
         * Opens the panel in rename mode with the name prefilled; a confirmed name goes to onRename.
         */
        fun showRenameDialog(name: String, onRename: (String) -> Any?) {
            editModel = EditModel.RENAME
            folderName.setValue(name)
            // Wrapping onRename drops its return value so it fits the (String) -> Unit type.
            completeCallback = { onRename(it) }
            setVisible(true)
        }

        enum class EditModel {
            CREATE, RENAME
        }
    }
}
