/*
 * Decides which decoration an avatar shows and applies it to an AvatarView. The companion checks
 * the user in an AvatarInfo against a caller-ordered list of AvatarStatus values and returns the
 * first constant that matches, falling back to NORMAL. Each constant's updateView then shows its
 * own overlay (live ring and tip, online badge, verified icon or pendant image), hides the others,
 * and takes sizes and colors from the view's style objects. The live and pendant views are
 * inflated from stubs on first use and kept on the view, so later calls reuse them. Every method
 * with a body first asks PatchProxy and returns early, or returns its result, when it reports the
 * call handled.
 */
package com.velbeno.gifshow.relation.widget.avatar

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import avatarmodel.AvatarInfo
import com.kwai.framework.model.user.User
import com.kwai.framework.model.user.UserVerifiedDetail
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.image.callercontext.ImageCallerContext
import com.velbeno.image.callercontext.UpBizFt
import com.velbeno.widget.KwaiRadiusStyles
import daynight.DayNightColors
import drawable.DrawableBuilder
import resource.ResourceUtils
import viewutils.ViewUtils

enum class AvatarViewType {
    NORMAL {
        public override fun updateView(view: AvatarView) {
            // When PatchProxy reports the call handled, none of the overlays below are hidden.
            if (PatchProxy.applyVoidOneRefs(view, this, javaClass, "1")) {
                return
            }
            // Hides every overlay so only the bare avatar remains; livingView and pendantImageView
            // stay null until their stubs are inflated, hence the safe calls.
            view.livingView?.visibility = View.GONE
            view.onlineBadgeView.visibility = View.GONE
            view.vipView.visibility = View.GONE
            view.pendantImageView?.visibility = View.GONE
        }
    },
    LIVE {
        public override fun updateView(view: AvatarView) {
            if (PatchProxy.applyVoidOneRefs(view, this, javaClass, "1")) {
                return
            }
            // A second PatchProxy check, with key "2", guards only the inflate-and-style block; if
            // it reports handled, the visibility changes at the end still run.
            if (!PatchProxy.applyVoidOneRefs(view, this, javaClass, "2")) {
                // The stub is inflated once and the result is cached on the view, so later LIVE
                // updates only restyle it.
                if (view.livingView == null) view.livingView = view.livingViewStub.inflate()
                val ringView: View = ViewUtils.findView(view.livingView, R.id.circle_ring)
                val textView: TextView = ViewUtils.findView(view.livingView, R.id.live_tip_text)
                textView.paint.isFakeBoldText = true
                run {
                    val layoutParams: ViewGroup.LayoutParams = ringView.layoutParams
                    // Makes the ring square, with a side equal to its parent's layout width.
                    val perimeter: Int = (ringView.parent as View).layoutParams.width
                    layoutParams.height = perimeter
                    layoutParams.width = perimeter
                    ringView.layoutParams = layoutParams
                }
                run {
                    // Must run after the block above, because it reads the ring width just set:
                    // with a 100 px ring and an 80 px avatar the placeholder becomes (100 - 80) /
                    // 2 = 10 px square.
                    val ringPlaceholder: View = ViewUtils.findView(view, R.id.circle_ring_placeholder)
                    val layoutParams: ViewGroup.LayoutParams = ringPlaceholder.layoutParams
                    val ringWidthPx: Int = (ringView.layoutParams.width - view.avatarSize) / 2
                    layoutParams.height = ringWidthPx
                    layoutParams.width = ringWidthPx
                    ringPlaceholder.layoutParams = layoutParams
                }
                run {
                    val builder: DrawableBuilder = DrawableBuilder()
                    // A fill of 0 is fully transparent, so only the stroke draws, which leaves a
                    // ring around the avatar.
                    builder.solidColor(0)
                    builder.strokeWidth(view.avatarLiveStyle.strokeWidth())
                    builder.strokeColor(
                        DayNightColors.colorRes(view.context, view.avatarLiveStyle.colorRes(), view.dayNightMode)
                    )
                    builder.radius(KwaiRadiusStyles.FULL)
                    ringView.background = builder.build()
                }
                run {
                    // The tip's stroke uses the style's explicit live color when there is one;
                    // otherwise the fallback color resource, or live_stroke_color, is resolved for
                    // the view's day/night mode.
                    val ringColor: Int = if (view.avatarLiveStyle.liveColor() != null) {
                        view.avatarLiveStyle.liveColor() ?: ResourceUtils.getColor(R.color.live_stroke_color)
                    } else {
                        DayNightColors.colorRes(
                            view.context,
                            view.avatarLiveStyle.fallbackColor() ?: R.color.live_stroke_color,
                            view.dayNightMode
                        )
                    }
                    val builder: DrawableBuilder = DrawableBuilder()
                    builder.solidColor(
                        DayNightColors.colorRes(view.context, view.avatarLiveStyle.tipColorRes(), view.dayNightMode)
                    )
                    builder.strokeWidth(view.avatarLiveStyle.tipStrokeWidth())
                    builder.strokeColor(ringColor)
                    builder.radius(KwaiRadiusStyles.FULL)
                    textView.background = builder.build()
                }
                run {
                    val layoutParams: ViewGroup.LayoutParams = textView.layoutParams
                    layoutParams.width = view.avatarLiveStyle.width()
                    layoutParams.height = view.avatarLiveStyle.height()
                    textView.layoutParams = layoutParams
                    // Moves the tip down by its height minus the bottom offset and the ring stroke
                    // plus tip padding; for example height 16, offset 2, stroke 2 and padding 1
                    // give 16 - 2 - 3 = 11 px.
                    textView.translationY = (
                        view.avatarLiveStyle.height() -
                            view.avatarLiveStyle.tipBottomOffset() -
                            (view.avatarLiveStyle.strokeWidth() + view.avatarLiveStyle.tipPadding())
                        ).toFloat()
                    // The size is given in raw pixels, so tipTextSize must already be in px.
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        view.avatarLiveStyle.tipTextSize().toFloat()
                    )
                }
            }
            // This runs even when the styling block was skipped, so the tip shows with whatever
            // styling it already had.
            view.livingView?.visibility = View.VISIBLE
            view.onlineBadgeView.visibility = View.GONE
            view.vipView.visibility = View.GONE
            view.pendantImageView?.visibility = View.GONE
        }
    },
    ONLINE {
        public override fun updateView(view: AvatarView) {
            if (PatchProxy.applyVoidOneRefs(view, this, javaClass, "1")) {
                return
            }

            run {
                view.onlineBadgeView.visibility = View.VISIBLE
                view.livingView?.visibility = View.GONE
                view.vipView.visibility = View.GONE
                view.pendantImageView?.visibility = View.GONE
            }
            run {
                val onlineBadgeView: View = view.onlineBadgeView
                val layoutParams: ConstraintLayout.LayoutParams =
                    onlineBadgeView.layoutParams as ConstraintLayout.LayoutParams
                // Circular positioning puts the badge center half the avatar size away from its
                // circle constraint's center, for example 40 px for an 80 px avatar.
                layoutParams.circleRadius = view.avatarSize / 2
                onlineBadgeView.layoutParams = layoutParams
                view.onlineBadgeView.setViewSize(view.avatarOnlineStyle.size())
                // The same offset on both axes moves the badge diagonally.
                view.onlineBadgeView.translationX = view.avatarOnlineStyle.offset().toFloat()
                view.onlineBadgeView.translationY = view.avatarOnlineStyle.offset().toFloat()
            }
        }
    },
    VIP {
        public override fun updateView(view: AvatarView) {
            if (PatchProxy.applyVoidOneRefs(view, this, javaClass, "1")) {
                return
            }

            run {
                view.onlineBadgeView.visibility = View.GONE
                view.livingView?.visibility = View.GONE
                view.pendantImageView?.visibility = View.GONE
            }
            view.vipView.visibility = View.VISIBLE
            val vipView: ImageView = view.vipView
            run {
                val layoutParams: ConstraintLayout.LayoutParams =
                    vipView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.circleRadius = view.avatarSize / 2
                // The badge is a square whose side comes from the VIP style, and the padding below
                // insets the icon inside it.
                layoutParams.width = view.avatarVipStyle.size()
                layoutParams.height = view.avatarVipStyle.size()
                vipView.layoutParams = layoutParams
            }
            vipView.setPadding(
                view.avatarVipStyle.padding(), view.avatarVipStyle.padding(),
                view.avatarVipStyle.padding(), view.avatarVipStyle.padding()
            )
            // The color is chosen the same way as the live tip's stroke: an explicit VIP color
            // first, otherwise a day/night-resolved fallback resource.
            val vipColor: Int = if (view.avatarVipStyle.vipColor() != null) {
                view.avatarVipStyle.vipColor() ?: ResourceUtils.getColor(R.color.live_stroke_color)
            } else {
                DayNightColors.colorRes(
                    view.context, view.avatarVipStyle.fallbackColor() ?: R.color.live_stroke_color,
                    view.dayNightMode
                )
            }
            val builder: DrawableBuilder = DrawableBuilder()
            // A filled circle in the VIP color sits behind the icon.
            builder.solidColor(vipColor)
            builder.radius(KwaiRadiusStyles.FULL)
            vipView.background = builder.build()
            run {
                view.vipView.translationX = view.avatarVipStyle.offset().toFloat()
                view.vipView.translationY = view.avatarVipStyle.offset().toFloat()
                // Uses the same rules that made resolveViewType pick VIP; a null avatarInfo or
                // user yields 0.
                val resId: Int = Companion.getVerifiedIcon(
                    view.avatarInfo?.user
                )
                view.vipView.setImageResource(resId)
            }
        }
    },
    PENDANT {
        public override fun updateView(view: AvatarView) {
            if (PatchProxy.applyVoidOneRefs(view, this, javaClass, "1")) {
                return
            }

            // With no user or a null pendant list, returns before any visibility changes, so
            // overlays shown by an earlier call stay as they were; an empty array still passes.
            val pendants: Array<CDNUrl> =
                view.avatarInfo?.user?.mPendants ?: return
            run {
                view.onlineBadgeView.visibility = View.GONE
                view.livingView?.visibility = View.GONE
                view.vipView.visibility = View.GONE
            }
            run {
                // Sizing happens only before the first inflate. A ViewStub hands its layout params
                // to the inflated view, so the pendant becomes a square 1.25 times the avatar, for
                // example 100 px for an 80 px avatar.
                if (view.pendantImageView == null) {
                    run {
                        val stub: View = view.pendantViewStub
                        run {
                            val layoutParams: ViewGroup.LayoutParams = stub.layoutParams
                            val widthPx: Int = (view.avatarSize * 1.25f).toInt()
                            layoutParams.height = widthPx
                            layoutParams.width = widthPx
                            stub.layoutParams = layoutParams
                        }
                        run {
                            val ringPlaceholder: View = ViewUtils.findView(view, R.id.pendant_placeholder)
                            val layoutParams: ViewGroup.LayoutParams = ringPlaceholder.layoutParams
                            // Reads the stub width set just above: for an 80 px avatar, 100 - 80 =
                            // 20 px, which gives a placeholder 20 px high and 10 px wide.
                            val ringWidthPx: Int = view.pendantViewStub.layoutParams.width - view.avatarSize
                            layoutParams.height = ringWidthPx
                            layoutParams.width = ringWidthPx / 2
                            ringPlaceholder.layoutParams = layoutParams
                        }
                        // If the inflated view is not a KwaiImageView the field stays null, and
                        // the image load below is skipped.
                        view.pendantImageView = view.pendantViewStub.inflate() as? KwaiImageView
                    }
                }
                view.pendantImageView?.visibility = View.VISIBLE
            }
            run {
                view.pendantImageView?.let {
                    // Loads the pendant from its list of CDN URLs and tags the request with the
                    // module and business caller context.
                    it.setImageUrls(
                        pendants, ImageCallerContext.newBuilder().apply {
                            setModule(":ks-components:relation-widget")
                            setBizFt(UpBizFt.FT_Social)
                        }.build()
                    )
                }
            }
        }
    };

    /**
     * Callers invoke this on the constant returned by getAvatarViewType or resolveViewType.
     */
    abstract fun updateView(view: AvatarView)

    companion object {
        @JvmStatic
        fun getAvatarViewType(supportStatus: List<AvatarStatus>, avatarInfo: AvatarInfo): AvatarViewType {
            val patchResult: Any? = PatchProxy.applyTwoRefs(
                supportStatus,
                avatarInfo,
                null,
                AvatarViewType::class.java,
                "3"
            )
            if (patchResult != PatchProxyResult::class.java) {
                return patchResult as AvatarViewType
            }

            return resolveViewType(supportStatus, avatarInfo)
        }

        fun resolveViewType(
            supportStatus: List<AvatarStatus>, avatarInfo: AvatarInfo
        ): AvatarViewType {
            val patchResult: Any? = PatchProxy.applyTwoRefs(
                supportStatus,
                avatarInfo,
                this,
                javaClass,
                "1"
            )
            if (patchResult != PatchProxyResult::class.java) {
                return patchResult as AvatarViewType
            }

            // A missing user or a hidden user always gets NORMAL, whatever statuses are supported.
            val user: User = avatarInfo.user ?: return NORMAL
            if (user.mIsHiddenUser) {
                return NORMAL
            }
            // Statuses are tried in list order and the first match wins, so the list sets
            // priority: with [PENDANT, LIVE], a living user who has pendants gets PENDANT. An
            // empty list, or a list with no match, ends at NORMAL.
            for (status: AvatarStatus in supportStatus) {
                // A per-status patch result can supply the type itself, or null to move on to the
                // next status.
                val statusResult: Any? = PatchProxy.applyTwoRefs(status, user, this, javaClass, "2")
                val type: AvatarViewType? = if (statusResult != PatchProxyResult::class.java) {
                    statusResult as AvatarViewType?
                } else when (status) {
                    AvatarStatus.LIVE -> if (user.mIsLiving) LIVE else null
                    AvatarStatus.ONLINE -> if (user.mIsOnline) ONLINE else null
                    // VIP needs a nonzero icon, so a verified detail with an unmapped icon type
                    // does not qualify.
                    AvatarStatus.VIP -> if (getVerifiedIcon(user) != 0) VIP else null
                    // A null pendant array counts as size 0.
                    AvatarStatus.PENDANT -> if ((user.mPendants?.size ?: 0) > 0) PENDANT else null
                    else -> null
                }
                if (type != null) {
                    return type
                }
            }

            return NORMAL
        }

        @DrawableRes
        fun getVerifiedIcon(user: User?): Int {
            val patchResult: Any? = PatchProxy.applyOneRefs(user, this, javaClass, "3")
            if (patchResult != PatchProxyResult::class.java) {
                return (patchResult as Number).toInt()
            }
            // Hidden users never get an icon, which matches resolveViewType.
            if (user?.mIsHiddenUser == true) {
                return 0
            }
            // Either condition can only be true when user is non-null, which the !! below relies
            // on.
            if (user?.mVerified == true || user?.mVerifiedDetail != null) {
                // 官方认证
                val detail: UserVerifiedDetail? = user!!.mVerifiedDetail
                // When a detail is present it alone picks the icon, even if mVerified is false;
                // only mVerified without a detail gets the default rec icon.
                if (detail != null) return getReIconRes(detail)

                return R.drawable.certcenter_verify_rec_on
            }
            return 0
        }

        @DrawableRes
        private fun getReIconRes(userVerifiedDetail: UserVerifiedDetail): Int {
            val patchResult: Any? = PatchProxy.applyOneRefs(userVerifiedDetail, this, javaClass, "4")
            if (patchResult != PatchProxyResult::class.java) {
                return (patchResult as Number).toInt()
            }
            // Icon types 1 to 4 map to drawables, and any other value gives 0, meaning no icon.
            return when (userVerifiedDetail.mIconType) {
                1 -> R.drawable.certcenter_verify_rec_on
                2 -> R.drawable.certcenter_verify_egg_vertical
                3 -> R.drawable.certcenter_verifyid_level2_female
                4 -> R.drawable.certcenter_verifyid_level1_male
                else -> 0
            }
        }
    }
}
