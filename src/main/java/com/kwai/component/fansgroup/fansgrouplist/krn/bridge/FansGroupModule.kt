/*
 * React Native bridge module, named FansGroup, with two methods called from script. One turns a
 * JSON fans-group list item into a User carrying FansGroupV2Info and launches the fans group page
 * through FansGroupLauncher. The other opens a URL in a web view or through the router. Both
 * return early when the PatchProxy check returns true, and both act on the activity that
 * ActivityContext reports as current.
 */
package com.kwai.component.fansgroup.fansgrouplist.krn.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.kuaishou.krn.base.KrnBridge
import com.kuaishou.webkit.URLUtil
import com.kwai.component.fansgroup.FansGroupLauncher
import com.kwai.component.fansgroup.FansGroupSourceType
import com.kwai.framework.activitycontext.ActivityContext
import com.kwai.framework.model.user.FansGroupV2Info
import com.kwai.framework.model.user.User
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity

import fansgroupmodel.FansGroupListItem

import resolver.ResolverManager

import router.RouterRequests

import bridgeannotation.BridgeModule

import fansgroupparams.FansGroupParams

import json.GsonHolder

@BridgeModule(name = "FansGroup")
class FansGroupModule(reactContext: ReactApplicationContext) : KrnBridge(reactContext) {

    override fun getName(): String {
        return "FansGroup"
    }

    @ReactMethod
    fun fansGroupListItemClick(info: String) {
        if (PatchProxy.applyVoidOneRefs(info, this, FansGroupModule::class.java, "1")) return
        var mFansGroupItemClickParams: FansGroupListItem? = null
        try {
            mFansGroupItemClickParams = GsonHolder.GSON.fromJson(info, FansGroupListItem::class.java)
        } catch (e: Exception) {
            // malformed json is ignored
        }
        // Parse errors are swallowed above, so bad JSON or a null result makes the click a no-op.
        if (mFansGroupItemClickParams == null) {
            return
        }
        val mAuthorInfo: FansGroupListItem.AuthorInfo? = mFansGroupItemClickParams.mAuthorInfo
        var authorUser: User? = null
        // Without author info no User is built and the authorUser?.apply block below is skipped,
        // so nothing is launched.
        if (mAuthorInfo != null) {
            authorUser = User(
                mAuthorInfo.mUserId.toString(),
                mAuthorInfo.mUserName,
                mAuthorInfo.mUserSex,
                mAuthorInfo.mHeadUrl,
                mAuthorInfo.mHeadUrls
            )
        }
        val mHasSuperFansGroup = mFansGroupItemClickParams.mHasSuperFansGroup
        val mHasJoinSuperFansGroup = mFansGroupItemClickParams.mHasJoinSuperFansGroup

        authorUser?.apply {
            val mFansGroupV2Info = FansGroupV2Info()
            this.mFansGroupV2Info = mFansGroupV2Info
            mFansGroupV2Info.mEnableFansGroupV2 = true
            mFansGroupV2Info.mUserInfo = FansGroupV2Info.UserInfo()
            mFansGroupV2Info.mUserInfo.mHasJoined = mFansGroupItemClickParams.mJoined
            mFansGroupV2Info.mUserInfo.mShowGuidance = true
            // notifyChanged runs only after the fans group info is filled in, so observers see
            // mEnableFansGroupV2 true, mHasJoined copied from mJoined, and mShowGuidance true.
            this.notifyChanged()
            // The current activity must be a GifshowActivity for the cast to succeed; tab status
            // is 1 when mHasJoinSuperFansGroup is true and 0 otherwise.
            val fansGroupParams = FansGroupParams()
                .setHasJoinedFansGroup(mFansGroupItemClickParams.mJoined)
                .setActivity(ActivityContext.getInstance().getCurrentActivity() as GifshowActivity)
                .setAuthorUser(authorUser)
                .setIsFansGroupPageV2(mHasSuperFansGroup) //是否展示超级粉丝团
                .setHasSuperFansGroupV2(mFansGroupItemClickParams.hasSuperFansGroupV2)
                .setTabStatus(if (mHasJoinSuperFansGroup) 1 else 0) //状态
                .setSource(FansGroupSourceType.FANS_GROUP_LIST)
            FansGroupLauncher.launch(fansGroupParams)
        }
    }

    @ReactMethod
    fun openWithUrl(url: String?) {
        if (PatchProxy.applyVoidOneRefs(url, this, FansGroupModule::class.java, "2")) {
            return
        }
        url?.apply {
            if (URLUtil.isNetworkUrl(url)) {
                KwaiYodaWebViewActivity.startWebView(ActivityContext.getInstance().getCurrentActivity(), url)
            } else if (url.startsWith("kwai://") || url.startsWith("ks://")) {
                // Routing needs a current activity to build the request, so when there is none the
                // link is dropped without any error.
                ActivityContext.getInstance().getCurrentActivity()?.apply {
                    ResolverManager.resolve(RouterRequests.create(this, url), null)
                }
            }
        }
    }
}
