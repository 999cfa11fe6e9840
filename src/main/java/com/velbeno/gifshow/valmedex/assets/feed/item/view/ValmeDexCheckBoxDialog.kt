/*
 * Shows a confirmation dialog with a title, a description, an optional checkbox and confirm and
 * cancel buttons, configured through chained with* setters before it is shown. The setters only
 * store values in private fields. onViewCreated copies them into the inflated layout, and onStart
 * sizes the window to its content over a transparent, undimmed background. Button and row clicks
 * go to separate listener classes, which are handed the checkbox view and this dialog.
 */
package com.velbeno.gifshow.valmedex.assets.feed.item.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import resource.ResourceUtils
import com.kwai.kling.R
import app.context.AppContextHolder
import util.DimensionUtils
import androidx.annotation.ColorInt
import checkboxdialog.CancelClickListener
import checkboxdialog.CheckboxClickListener
import checkboxdialog.ConfirmClickListener

class ValmeDexCheckBoxDialog : DialogFragment() {

    private var title: String = ""
    private var description: String = ""
    private var confirmText: String = ResourceUtils.string(2131825565)
    private var cancelText: String = ResourceUtils.string(R.string.cancel)
    private var cancelableOnOutsideTouch: Boolean = false
    private var checked: Boolean = false
    private var checkboxVisible: Boolean = true
    /**
     * Null keeps the layout's own confirm button background; see onViewCreated.
     */
    private var backgroundColor: Int? = null
    private var textColor: Int? = null

    var onCheckedChanged: ((Boolean) -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    /**
     * Configure the dialog before its view is created, because these values are read only in
     * onViewCreated, and later calls leave a shown dialog unchanged.
     */
    fun withTitle(title: String): ValmeDexCheckBoxDialog {
        this.title = title
        return this
    }

    fun withDescription(description: String): ValmeDexCheckBoxDialog {
        this.description = description
        return this
    }

    fun withConfirmText(text: String): ValmeDexCheckBoxDialog {
        this.confirmText = text
        return this
    }

    fun withCancelText(text: String): ValmeDexCheckBoxDialog {
        this.cancelText = text
        return this
    }

    /**
     * Unlike the with* setters this returns Unit, so it has to be called outside a chain.
     */
    fun hideCheckbox() {
        this.checkboxVisible = false
    }

    fun withBackgroundColor(@ColorInt color: Int): ValmeDexCheckBoxDialog {
        this.backgroundColor = color
        return this
    }

    fun withTextColor(@ColorInt color: Int): ValmeDexCheckBoxDialog {
        this.textColor = color
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131887148)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(2131558748, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Wrapping the content with a transparent, undimmed window leaves the inflated layout as
        // the only visible part of the dialog.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }
        dialog?.setCanceledOnTouchOutside(cancelableOnOutsideTouch)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.valmedex_checkbox_dialog_title).text = title
        view.findViewById<TextView>(R.id.valmedex_checkbox_dialog_description).text = description
        view.findViewById<TextView>(R.id.valmedex_checkbox_dialog_cancel).text = cancelText
        val confirmView = view.findViewById<TextView>(R.id.valmedex_checkbox_dialog_confirm)
        confirmView.text = confirmText
        // Only the confirm button takes the custom text and background colors; cancel keeps the
        // layout's styling.
        textColor?.let { confirmView.setTextColor(it) }
        backgroundColor?.let { bgColor ->
            confirmView.background = GradientDrawable().apply {
                setColor(bgColor)
                // Rounds the replacement background with a 23dp radius, which DimensionUtils
                // converts to pixels.
                cornerRadius = DimensionUtils.dpToPx(AppContextHolder.context, 23f).toFloat()
            }
        }

        val checkbox = view.findViewById<ImageView>(R.id.valmedex_checkbox_dialog_checkbox)
        // The checked state is carried by the ImageView's selected flag, which starts from the
        // checked field.
        checkbox.isSelected = checked
        // GONE hides the box without leaving space, but the option row still keeps its click
        // listener.
        checkbox.visibility = if (checkboxVisible) View.VISIBLE else View.GONE

        view.findViewById<View>(R.id.valmedex_checkbox_dialog_option_row).setOnClickListener(
            CheckboxClickListener(checkbox)
        )
        view.findViewById<View>(R.id.valmedex_checkbox_dialog_cancel).setOnClickListener(
            CancelClickListener(this)
        )
        // Confirm is handed both the checkbox and the dialog, while cancel gets only the dialog.
        view.findViewById<View>(R.id.valmedex_checkbox_dialog_confirm).setOnClickListener(
            ConfirmClickListener(checkbox, this)
        )
    }

}
