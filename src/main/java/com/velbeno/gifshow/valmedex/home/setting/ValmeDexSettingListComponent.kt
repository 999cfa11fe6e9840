/*
 * Builds the settings screen by filling the root LinearLayout with three rounded groups of rows,
 * each followed by a 16dp blank space. A row is either a TextItem, which inflates the common row
 * layout with a string and a click listener, or a ComponentMenuItem. A ComponentMenuItem places
 * the root view of a child component registered in setupViews under the same id. Rows within a
 * group are split by 1dp divider lines. trackMenuFunction reports a click on a named menu
 * function.
 */
package com.velbeno.gifshow.valmedex.home.setting

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.kwai.kling.R

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import app.valmedex.component.BaseViewModel

import config.ConfigManager

import display.DisplayUtils

import inflater.ViewInflater

import settingitem.AboutUsClickListener
import settingitem.ClearCacheClickListener
import settingitem.FeedbackClickListener
import settingitem.HelpClickListener
import settingitem.MemberCenterClickListener
import settingitem.PrimaryItemClickListener
import settingitem.ReleaseNoteClickListener
import settingitem.SecondaryItemClickListener
import settingitem.SettingPrimaryComponent
import settingitem.SettingSecondaryComponent

class ValmeDexSettingListComponent(model: SettingsModel) : ValmeDexUiComponent<ValmeDexSettingListComponent.SettingsModel>(model) {

    /**
     * The two rows that are components of their own are made once, before the list is bound;
     * onBindModel places their views in its groups.
     */
    override fun setupViews() {
        // Ids 100 and 101 must match the ids of the ComponentMenuItem entries built in onBindModel,
        // or those rows are never found and never shown.
        addLazyComponent(SettingPrimaryComponent(viewModel.primaryConfig), 100)

        addLazyComponent(SettingSecondaryComponent(viewModel.secondaryConfig), 101)
    }

    class SettingsModel : BaseViewModel() {
        val primaryConfig = SettingPrimaryComponent.Model()

        val secondaryConfig = SettingSecondaryComponent.Model()
    }

    /**
     * Every call reports under the same element name; only the function value in the map changes.
     */
    fun trackMenuFunction(functionName: String) {
        reportElementClick("MENU_FUNCTION_CLICK", mapOf(
            "function" to functionName
        ))
    }

    override fun onBindModel(data: SettingsModel) {
        // Group one holds the primary component and member center. Group two holds the secondary
        // component, clear cache, help and feedback. Group three holds the optional release note
        // and about us, so it has one or two rows.
        val listItems = arrayListOf(
            mutableListOf<MenuItem>().also {
                it.add(ComponentMenuItem(100, PrimaryItemClickListener(this)))
                it.add(
                    TextItem(R.string.valmedex_setting_membercenter_title, MemberCenterClickListener(this))
                )
            },
            arrayListOf<MenuItem>(
                ComponentMenuItem(101, SecondaryItemClickListener(this)),
                TextItem(R.string.valmedex_setting_item_clear_cache, ClearCacheClickListener(this)),
                TextItem(
                    R.string.valmedex_setting_item_help, HelpClickListener(this)),
                TextItem(R.string.valmedex_setting_item_feedback, FeedbackClickListener(this))
            ),
            mutableListOf<MenuItem>().also {
                val notificationLink = ConfigManager.getString("app_release_note_link", "")
                // The release-note row is only added when the config holds a non-empty link, which
                // goes to its click listener.
                if (notificationLink.isNotEmpty()) {
                    it.add(
                        TextItem(
                            R.string.valmedex_membership_release_desc, ReleaseNoteClickListener(this, notificationLink)
                        )
                    )
                }
                it.add(
                    TextItem(R.string.valmedex_setting_item_about_us,
                        AboutUsClickListener(this)
                    )
                )
            }
        )

        // 获取要填充的LinearLayout
        val bottomLayout = getRootView() as LinearLayout

        // Each pass adds a group and then a spacer, so a spacer also follows the last group.
        for (group in listItems) {
            val groupLayout = LinearLayout(context())
            groupLayout.orientation = LinearLayout.VERTICAL
            groupLayout.setBackgroundResource(R.drawable.valmedex_base_shape_setting_item_bg)
            // 设置左右内边距
            val horizontalPadding = DisplayUtils.dip2px(context(), 12f)
            groupLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0)

            for ((index, item) in group.withIndex()) {
                val resources = context().resources
                // When resources are null, the row and its divider are both skipped.
                if (resources != null) {
                    when (item) {
                        is ComponentMenuItem -> {
                            val component = getComponent(item.componentId)
                            // An id with no registered component adds no row, but the divider
                            // after that position is still added.
                            if (component != null) {
                                // Android lets a view have only one parent, so each component's
                                // root can be placed in a group just once.
                                groupLayout.addView(component.getRootView())
                                component.getRootView().setOnClickListener(item.action)
                            }
                        }
                        is TextItem -> {
                            // 添加文字子项
                            val textItemView = ViewInflater.inflate(context(), R.layout.valmedex_setting_item_layout)
                            groupLayout.addView(textItemView)
                            val textView = textItemView.findViewById<android.widget.TextView>(R.id.valmedex_setting_item_name)
                            // getText keeps any styling in the string resource.
                            textView.text = resources.getText(item.textResId)
                            textItemView.setOnClickListener(item.action)
                        }
                    }

                    // 不是最后一个元素时，添加分隔线
                    if (index != group.size - 1) {
                        val dividerView = View(context())
                        dividerView.setBackgroundColor(resources.getColor(R.color.valmedex_base_color_stroke))
                        val dividerPadding = DisplayUtils.dip2px(context(), 1f)
                        dividerView.setPadding(0, dividerPadding, 0, dividerPadding)
                        groupLayout.addView(dividerView)
                        // LinearLayout only assigns default layout params in addView, so these
                        // params can be changed only after the divider is added.
                        dividerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        dividerView.layoutParams.height = DisplayUtils.dip2px(context(), 1f)
                    }
                }
            }

            // 添加分组布局到底部布局
            bottomLayout.addView(groupLayout)

            // 添加空白分隔线
            val spaceView = View(context())
            bottomLayout.addView(spaceView)
            // Like the divider, the spacer has layout params only after addView.
            spaceView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            spaceView.layoutParams.height = DisplayUtils.dip2px(context(), 16f)
        }
    }

    /**
     * The list is drawn by checking each item's class, not its type field.
     */
    class ComponentMenuItem(val componentId: Int, override val action: View.OnClickListener) :
        MenuItem(ItemType.INSPIRATION, action)

    class TextItem(val textResId: Int, override val action: View.OnClickListener) :
        MenuItem(ItemType.COMMON, action)

    open class MenuItem(val type: ItemType, open val action: View.OnClickListener)

    enum class ItemType(val value: Int) {
        COMMON(0),
        INSPIRATION(1)
    }

    override fun getLayoutRes(): Int {
        return R.layout.valmedex_setting_parent_layout
    }

    companion object {

    }

    /**
     * Each function name matches its constant's name.
     */
    enum class ReportType(val functionName: String) {
        CREDITS("CREDITS"),
        PURCHASE_RESTORE("PURCHASE_RESTORE"),
        MESSAGES("MESSAGES"),
        HELP_CENTER("HELP_CENTER"),
        COMMUNITIES("COMMUNITIES"),
        CONTACT_US("CONTACT_US"),
        VERSION_HISTORY("VERSION_HISTORY"),
        ABOUT_US("ABOUT_US"),
        SIGN_OUT("SIGN_OUT")
    }
}
