/*
 * Holds a user's count against a quota and, when the "identity_limit" flag is on, decides whether
 * creating or editing is blocked. Message builders choose a quota-formatted string by VIP state
 * and stored tier. The tip methods log the member popup, then show a single-button prompt for
 * active "sssvip" users or a cancel/confirm prompt otherwise.
 */
package com.velbeno.gifshow.valmedex.create.omni.model

import android.app.Activity
import valmedex.create.skill.IdentityLimitAction
import valmedex.create.skill.IdentityLimitActionWithCallback
import valmedex.create.skill.ShowCreateErrorAction
import valmedex.create.skill.ShowGenerateErrorAction
import valmedex.create.skill.ShowSubmitErrorAction
import valmedex.create.skill.ShowUploadErrorAction
import config.FeatureFlags
import storage.KeyValueStore
import app.insets.ValmeDexUtils
import java.io.Serializable
import valmedex.model.LocalizedValue
import com.google.gson.annotations.SerializedName
import app.evmero.report.EvmeroLogger
import app.exception.AppContext
import app.bramevio.ValmeDexUserCenter

data class IdentityLimitInfo(
    var userCount: Int,
    val quota: Int
) : Serializable {
    // 判断数量是否超出限制，-1无限制
    fun limitCreate(): Boolean {
        // With the flag off, neither limit applies whatever the counts are.
        if (!FeatureFlags.isEnabled("identity_limit")) return false
        // A quota of zero or below means no limit; with quota 5, creation is blocked once
        // userCount reaches 5.
        return if (quota > 0) {
            userCount >= quota
        } else {
            false;
        }
    }

    // 数量超过限制
    fun limitEdit(): Boolean {
        if (!FeatureFlags.isEnabled("identity_limit")) return false
        // Editing uses a strict comparison, unlike limitCreate: with quota 5, userCount 5 still
        // passes and only 6 or more is blocked.
        return if (quota > 0) {
            userCount > quota
        } else {
            false
        }
    }

    /**
     * Builds the edit-limit text; the stored tier is lowercased before matching, and an
     * unrecognized tier falls back to an inline English sentence.
     */
    fun limitEditMsg(): String {
        if (ValmeDexUserCenter.INSTANCE.isVipActive) {
            return when (KeyValueStore.getString("valmedex_vip_type", "").lowercase()) {
                "ssvip" -> AppContext.string(2131831365, quota)
                "svip" -> AppContext.string(2131831366, quota)
                "vip" -> AppContext.string(2131831367, quota)
                "sssvip" -> AppContext.string(2131831364, quota)
                else -> "can create up to $quota elements. To create more, please upgrade plan."
            }
        } else {
            // Non-VIP users get one message whatever tier is stored.
            return AppContext.string(2131831363, quota)
        }
    }

    fun limitMsg(): String {
        if (ValmeDexUserCenter.INSTANCE.isVipActive) {
            return when (KeyValueStore.getString("valmedex_vip_type", "").lowercase()) {
                "ssvip" -> AppContext.string(2131831372, quota)
                "svip" -> AppContext.string(2131831373, quota)
                "vip" -> AppContext.string(2131831374, quota)
                "sssvip" -> AppContext.string(2131831371, quota)
                else -> "can create up to $quota elements. To create more, please upgrade plan."
            }
        } else {
            return AppContext.string(2131831370, quota)
        }
    }

    /**
     * Gson maps the JSON key "paymentSubtitle" onto this localized value; it is Serializable like
     * the outer class.
     */
    data class LimitInfo(
        @SerializedName("paymentSubtitle")
        val paymentSubtitle: LocalizedValue<String>
    ) : Serializable

    /**
     * Replaces the generated toString with a fixed label; only userCount and quota are printed.
     */
    override fun toString(): String {
        return "KLIdentityLimitInfo(userCount=$userCount, quota=$quota)"
    }

    /**
     * Reports an element event for the member popup with no parameters; both tip methods call this
     * before showing a dialog.
     */
    fun showMemberPopup(activity: Activity) {
        val params = mapOf<String, Any>(
        )
        EvmeroLogger.reportElementEvent(activity, "MAIN_CREATE_MEMBER_POPUP", params)
    }

    /**
     * Reports a page event under the same popup key, tagged with the pressed button's name.
     */
    fun trackMemberPopupButton(activity: Activity, buttonName: String) {
        val params = mapOf(
            "button_name" to buttonName
        )
        EvmeroLogger.reportPageEvent(activity, "MAIN_CREATE_MEMBER_POPUP", params)
    }

    fun showLimitEditTip(activity: Activity) {
        showMemberPopup(activity)
        val title = AppContext.string(2131831446)
        // Non-VIP users with a stored "sssvip" tier still take the cancel/confirm branch, since
        // both conditions must hold.
        if (ValmeDexUserCenter.INSTANCE.isVipActive && KeyValueStore.getString("valmedex_vip_type", "").lowercase() == "sssvip") {
            val tips = limitEditMsg()
            val sure  = AppContext.string(2131841571)
            ValmeDexUtils.showPromptDialog(activity, title, tips, "", "", sure, ShowUploadErrorAction(this, activity))
        } else {
            val tips = limitEditMsg()
            val cancelBtn = AppContext.string(2131846817)
            val sureBtn = AppContext.string(2131841571)
            ValmeDexUtils.showPromptDialogWithCancel(activity, title, tips, "", cancelBtn , sureBtn, ShowSubmitErrorAction(this, activity), IdentityLimitAction(activity, this))
        }
    }

    /**
     * Create-limit counterpart of showLimitEditTip; onComplete goes only to
     * IdentityLimitActionWithCallback in the cancel/confirm branch and is not passed to the
     * single-button "sssvip" prompt.
     */
    fun showLimitCreateTip(activity: Activity, onComplete: (() -> Unit)? = null) {
        showMemberPopup(activity)
        val title = AppContext.string(2131831446)
        if (ValmeDexUserCenter.INSTANCE.isVipActive && KeyValueStore.getString("valmedex_vip_type", "").lowercase() == "sssvip") {
            val tips = limitMsg()
            val sure = AppContext.string(2131841571)
            ValmeDexUtils.showPromptDialog(activity, title, tips, "", "", sure, ShowCreateErrorAction(this, activity))
        } else {
            val tips = this.limitMsg()
            val cancelBtn = AppContext.string(2131846817)
            val sureBtn = AppContext.string(2131841571)
            ValmeDexUtils.showPromptDialogWithCancel(activity, title, tips, "", cancelBtn, sureBtn, ShowGenerateErrorAction(this, activity), IdentityLimitActionWithCallback(activity, this, onComplete))
        }
    }
}
