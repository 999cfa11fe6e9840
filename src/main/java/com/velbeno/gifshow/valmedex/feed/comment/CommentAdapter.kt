/*
 * Backs a RecyclerView of comments from one shared list of CommentNode entries. Each node's
 * viewType picks both the layout built in onCreateViewHolder and the branch that fills it in
 * onBindViewHolder: first-level comments, sub-comments and the footer under a sub-comment thread.
 * Lookup methods scan the list for a comment id, a parent's footer or a parent's last reply.
 * Callers pass the index they return to insertComments, addComment or updateFooterStatus, which
 * change the list and then send the matching notify call. addComment also stores
 * highlightPosition, so the row that next attaches at that position gets a highlight colour and a
 * delayed HighlightFadeRunnable, kept in pendingFades until the row detaches. Most methods first
 * offer their call to PatchProxy and return its result instead when it takes the call.
 */
package com.velbeno.gifshow.valmedex.feed.comment

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.model.SecondLevelFooter

import app.comment.CommentActionListener
import app.comment.CommentClickListener
import app.comment.CommentLongClickListener
import app.comment.CommentViewHolder
import app.comment.EmptyViewHolder
import app.comment.FoldClickListener
import app.comment.FooterClickListener
import app.comment.ItemViewHolder
import app.comment.LikeClickListener
import app.comment.LikeClickListener2
import app.comment.LongPressListener
import app.comment.ProfileClickAction
import app.comment.OptionClickListener
import app.comment.FunctionClickListener
import app.comment.SubCommentViewHolder
import app.comment.UserAvatarClickHandler

import app.insets.TimeFormatter
import app.insets.ImageViewUtilsKt

import app.evmero.report.EvmeroLogger

import imagehelper.ImageResetHelper

import valmedex.model.CommentItem
import valmedex.model.CommentItem3
import valmedex.model.CommentNode
import valmedex.model.WorkMixDataWrapper

/**
 * itemList is held by reference, so the inserts made here also change the caller's list. Every
 * index the lookup methods return points into that list and is only valid until the next insert.
 */
class CommentAdapter(
    val context: Context,
    val itemList: MutableList<CommentNode>,
    var itemClickListener: CommentActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        val result = PatchProxy.apply(this, CommentAdapter::class.java, "3")
        // PatchProxy.apply returns the PatchProxyResult class itself as a sentinel when it does
        // not take the call. Any other value is used as the count and the list size is skipped.
        // The other methods open with the same check, or with a Boolean that is true when the call
        // was taken.
        if (result !== PatchProxyResult::class.java)
        {
            return (result as Number).toInt()
        }
        return itemList.size
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (PatchProxy.applyVoidOneRefs(
                holder,
                this,
                CommentAdapter::class.java,
                "15"
            )
        ) {
            return
        }
        // Compares against the index stored by addComment. A row attaching at any other position
        // leaves highlightPosition unchanged, so it keeps waiting for the matching row.
        if (holder.adapterPosition == highlightPosition) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FA2F3037"))

            // 3 秒后渐变回 #1F2124
            val fade = HighlightFadeRunnable(holder)
            // The runnable is stored per holder so onViewDetachedFromWindow can cancel it. The
            // entry is not removed when the fade runs, only on detach.
            pendingFades[holder] = fade
            holder.itemView.postDelayed(fade, 3000)

            highlightPosition = -1  // 只高亮一次
        }
    }

    /**
     * A value of -1 means no row is waiting for a highlight. addComment sets it and
     * onViewAttachedToWindow clears it after one use.
     */
    var highlightPosition = -1

    /**
     * Keyed by holder, so highlighting the same holder again replaces its earlier map entry.
     */
    private val pendingFades = HashMap<RecyclerView.ViewHolder, HighlightFadeRunnable>()

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // A highlighted row leaving the screen drops its pending fade and its highlight colour, so
        // the holder does not carry them to another comment when it is reused.
        val fade = pendingFades.remove(holder) ?: return
        // removeCallbacks has no effect if the fade already ran. The colour set next is the same
        // base colour the fade ends on.
        holder.itemView.removeCallbacks(fade)
        holder.itemView.setBackgroundColor(Color.parseColor("#1F2124"))
    }


    override fun getItemViewType(position: Int): Int {
        val result = PatchProxy.applyInt(CommentAdapter::class.java, "1", this, position)
        if (result !== PatchProxyResult::class.java)
        {
            return (result as Number).toInt()
        }
        // The node's own viewType picks the layout in onCreateViewHolder and the fill branch in
        // onBindViewHolder.
        return itemList[position].viewType
    }

    fun indexOfComment(id: String): Int {
        val result = PatchProxy.applyOneRefs(id, this, CommentAdapter::class.java, "8")
        if (result !== PatchProxyResult::class.java)
        {
            return (result as Number).toInt()
        }
        for (i in itemList.indices) {
            // Nodes whose comment or id is null never equal a real id. The first match wins: id
            // "c7" at indices 3 and 5 returns 3, and no match returns -1.
            if (TextUtils.equals(id, itemList[i].comment?.id)) {
                return i
            }
        }
        return -1
    }

    fun indexOfFooter(parenterId: String): Int {
        val result = PatchProxy.applyOneRefs(parenterId, this, CommentAdapter::class.java, "7")
        if (result !== PatchProxyResult::class.java)
        {
            return (result as Number).toInt()
        }
        for (i in itemList.indices) {
            // Only SecondLevelFooter nodes are compared, so a comment node with the same parentId
            // is skipped. Returns the first matching footer's index, or -1.
            if (itemList[i] is SecondLevelFooter && (itemList[i] as SecondLevelFooter).parentId == parenterId) {
                return i
            }
        }
        return -1
    }

    fun findFooter(parentId: String): SecondLevelFooter? {
        val result = PatchProxy.applyOneRefs(parentId, this, CommentAdapter::class.java, "12")
        if (result !== PatchProxyResult::class.java)
        {
            return result as SecondLevelFooter?
        }
        for (i in itemList.indices) {
            // Same scan as indexOfFooter, but it returns the node itself, or null when the parent
            // has no footer.
            if (itemList[i] is SecondLevelFooter && (itemList[i] as SecondLevelFooter).parentId == parentId) {
                return itemList[i] as SecondLevelFooter
            }
        }
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.applyObjectInt(CommentAdapter::class.java, "2", this, parent, viewType)
        if (result !== PatchProxyResult::class.java)
        {
            return result as RecyclerView.ViewHolder
        }
        // Each viewType gets its own layout. Types 1 and 2 both build a CommentViewHolder, and any
        // value without a branch throws IllegalArgumentException. Holders are built with the
        // adapter's context and itemClickListener rather than parent.context.
        return when (viewType) {
            // 一级评论
            0 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.comment_item,
                        parent,
                        false
                    )
                ItemViewHolder(context, view, itemClickListener)
            }
            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        2131558723,
                        parent,
                        false
                    )
                CommentViewHolder(context, view, itemClickListener)
            }
            // 二级评论
            2 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.comment_sub_item,
                        parent,
                        false
                    )
                CommentViewHolder(context, view, itemClickListener)
            }
            // 二级评论底部
            3 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.comment_sub_item_footer,
                        parent,
                        false
                    )
                SubCommentViewHolder(context, view, itemClickListener)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    fun insertComments(position: Int, subList: MutableList<CommentNode>) {
        if (PatchProxy.applyVoidIntObject(
                CommentAdapter::class.java,
                "9",
                this,
                position,
                subList
            )
        ) {
            return
        }

        // addAll throws IndexOutOfBoundsException unless position is within 0..itemList.size. The
        // list must change before notifyItemRangeInserted so RecyclerView sees the new count. An
        // empty subList adds nothing and notifies a range of 0.
        itemList.addAll(position, subList)
        notifyItemRangeInserted(position, subList.size)
    }

    fun indexOfParentComment(parentId: String, isExpand: Boolean): Int {
        val result = PatchProxy.applyObjectBoolean(CommentAdapter::class.java, "5", this, parentId, isExpand)
        if (result !== PatchProxyResult::class.java)
        {
            return (result as Number).toInt()
        }
        // Scans from the end, so the last matching reply of the parent is found. For [CommentItem
        // p, CommentItem3 p, CommentItem3 p] with isExpand true it returns 2. With isExpand false,
        // only replies whose expanded flag is set count.
        for (i in itemList.size - 1 downTo 0) {
            if (isExpand) {
                if ((itemList[i] as? CommentItem3)?.parentId == parentId) {
                    return i
                }
            } else {
                if (itemList[i] is CommentItem3 && (itemList[i] as CommentItem3).parentId == parentId && (itemList[i] as CommentItem3).expanded) {
                    return i
                }
            }
        }

        // 一级评论
        for (i in itemList.indices) {
            // This scan runs only when no matching reply was found, and it falls back to the first
            // CommentItem with that parentId. In the list above, with no expanded replies and
            // isExpand false, it returns 0.
            if (itemList[i] is CommentItem && (itemList[i] as CommentItem).parentId == parentId) {
                return i
            }
        }
        return -1
    }

    fun addComment(index: Int, comment: CommentNode) {
        if (PatchProxy.applyVoidIntObject(
                CommentAdapter::class.java,
                "13",
                this,
                index,
                comment
            )
        )
        {
            return
        }
        itemList.add(index, comment)
        // highlightPosition is set before notifyItemInserted, so it is already in place when the
        // new row's holder attaches and onViewAttachedToWindow checks it.
        highlightPosition = index
        notifyItemInserted(index)
    }

    fun updateFooterStatus(parentId: String, actionStaus: SecondLevelFooter.ActionStaus) {
        if (PatchProxy.applyVoidTwoRefs(
                parentId,
                actionStaus,
                this,
                CommentAdapter::class.java,
                "10"
            )
        )
        {
            return
        }
        // The footer node is changed in place, then found again by indexOfFooter for the notify.
        // With no footer for parentId, nothing changes and no notify is sent.
        val footer = findFooter(parentId)
        if (footer != null) {
            footer.actionStatus = actionStaus
            notifyItemChanged(indexOfFooter(parentId))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.applyVoidObjectInt(
                CommentAdapter::class.java,
                "4",
                this,
                holder,
                position
            )
        )
        {
            return
        }
        // The branch follows the node's viewType, not the holder's class. Each cast below assumes
        // onCreateViewHolder built the matching holder for that type, and a mismatch throws
        // ClassCastException.
        val data = itemList[position]
        val viewType = data.viewType
        when (viewType) {
            -1 -> {
                val topHolder = holder as EmptyViewHolder
                val topComment = data as WorkMixDataWrapper
                // Each branch offers the holder, position and node to PatchProxy first, and fills
                // the views only when that call returns false.
                if (!PatchProxy.applyVoidIntObject(EmptyViewHolder::class.java, "1", topHolder, position, topComment)) {
                    ImageResetHelper.reset(topHolder.avatarView)
                    ImageViewUtilsKt.loadImage(topHolder.avatarView, topComment.workData.userAvatar(), 200)
                    topHolder.nameView.text = topComment.workData.userInfo?.userName
                    topHolder.contentView.text = topComment.workData.taskInfo?.arguments?.get(0)?.value
                }
            }

            0 -> {
                val itemHolder = holder as ItemViewHolder
                val firstLevelComment = data as CommentItem
                if (!PatchProxy.applyVoidIntObject(ItemViewHolder::class.java, "1", itemHolder, position, firstLevelComment)) {
                    val comment = firstLevelComment.commentNonNull
                    ImageResetHelper.reset(itemHolder.avatarView)
                    ImageViewUtilsKt.loadImage(itemHolder.avatarView, comment.userInfo?.userAvatar(), 200)
                    itemHolder.nameView.text = comment.userInfo?.userName
                    // Tags are matched as exact strings: AUTHOR shows the author tag and
                    // AUTHOR_STAR shows the bottom tag.
                    itemHolder.authorTagView.visibility = if (comment.tags.contains("AUTHOR")) View.VISIBLE else View.GONE
                    itemHolder.contentView.text = comment.content.text
                    itemHolder.bottomTagView.visibility = if (comment.tags.contains("AUTHOR_STAR")) View.VISIBLE else View.GONE
                    // Both branches set isSelected, so a recycled holder never keeps the liked
                    // state of the comment it showed before.
                    if (comment.tags.contains("MY_STAR")) {
                        itemHolder.likeIcon.isSelected = true
                        itemHolder.likeCountView.isSelected = true
                    } else {
                        itemHolder.likeIcon.isSelected = false
                        itemHolder.likeCountView.isSelected = false
                    }
                    // The relative time and the location are joined by a single space.
                    itemHolder.timeView.text = "${TimeFormatter.formatRelativeTime(itemHolder.context, comment.createTime)} ${comment.location}"
                    itemHolder.likeCountView.text = comment.startCnt.toString()
                    // One ProfileClickAction is shared by the avatar and the name, so both trigger
                    // the same action. Every listener is set again on each bind so it points at
                    // the node now shown.
                    val onUserClick = ProfileClickAction(firstLevelComment)
                    itemHolder.avatarView.setOnClickListener(FunctionClickListener(onUserClick))
                    itemHolder.nameView.setOnClickListener(FunctionClickListener(onUserClick))
                    itemHolder.clickAreaView.setOnClickListener(LikeClickListener(itemHolder, comment))
                    itemHolder.frameView.setOnClickListener(CommentClickListener(itemHolder, firstLevelComment))
                    itemHolder.frameView.setOnLongClickListener(CommentLongClickListener(itemHolder, firstLevelComment))
                    // 仅当首个身份标识为活动身份时展示
                    val notActivity = comment.userInfo?.userIdentities?.firstOrNull()?.isActivity() != true
                    if (!comment.userInfo?.userIdentities.isNullOrEmpty() && !notActivity) {
                        itemHolder.identitiesView.visibility = View.VISIBLE
                        ImageViewUtilsKt.loadImage(itemHolder.identitiesView, comment.userInfo?.userIdentities?.get(0)?.iconUrl, 200)
                        // The show event is logged on every bind of such a row, including rebinds
                        // after scrolling. A null identity id gives an empty type, and a null
                        // userId becomes the text "null" through toString.
                        EvmeroLogger.logShowEvent(
                            "IDENTITY_MARK",
                            mapOf(
                                "type" to (comment.userInfo?.userIdentities?.get(0)?.id ?: ""),
                                "user_id" to comment.userInfo?.userId.toString()
                            )
                        )
                    } else {
                        itemHolder.identitiesView.visibility = View.GONE
                    }
                }
            }

            2 -> {
                val subHolder = holder as CommentViewHolder
                val subComment = data as CommentItem3
                if (!PatchProxy.applyVoidIntObject(SubCommentViewHolder::class.java, "1", subHolder, position, subComment)) {
                    ImageResetHelper.reset(subHolder.avatarView)
                    ImageViewUtilsKt.loadImage(subHolder.avatarView, subComment.requireComment().userInfo?.userAvatar(), 200)
                    subHolder.nameView.text = subComment.requireComment().userInfo?.userName
                    subHolder.authorTagView.visibility = if (subComment.requireComment().tags.contains("AUTHOR")) View.VISIBLE else View.GONE
                    // A null replayUserInfo counts as 0L, so the reply name view is hidden.
                    if ((subComment.requireComment().replayUserInfo?.userId ?: 0L) != 0L) {
                        subHolder.replyNameView.visibility = View.VISIBLE
                        subHolder.replyNameView.text = subComment.requireComment().replayUserInfo?.userName
                    } else {
                        subHolder.replyNameView.visibility = View.GONE
                    }
                    subHolder.contentView.text = subComment.requireComment().content.text
                    subHolder.bottomTagView.visibility = if (subComment.requireComment().tags.contains("AUTHOR_STAR")) View.VISIBLE else View.GONE
                    subHolder.timeView.text = "${TimeFormatter.formatRelativeTime(subHolder.context, subComment.requireComment().createTime)} ${subComment.requireComment().location}"
                    subHolder.likeCountView.text = subComment.requireComment().startCnt.toString()
                    if (subComment.requireComment().tags.contains("MY_STAR")) {
                        subHolder.likeIcon.isSelected = true
                        subHolder.likeCountView.isSelected = true
                    } else {
                        subHolder.likeIcon.isSelected = false
                        subHolder.likeCountView.isSelected = false
                    }
                    // Sub-comment rows get their own handler types, each built on the
                    // CommentItem3, instead of the first-level ones.
                    val onUserClick = UserAvatarClickHandler(subComment)
                    subHolder.avatarView.setOnClickListener(FunctionClickListener(onUserClick))
                    subHolder.nameView.setOnClickListener(FunctionClickListener(onUserClick))
                    subHolder.clickAreaView.setOnClickListener(LikeClickListener2(subHolder, subComment))
                    subHolder.frameView.setOnClickListener(OptionClickListener(subHolder, subComment))
                    subHolder.frameView.setOnLongClickListener(LongPressListener(subHolder, subComment))
                    // Sub-comments show the first identity icon whenever the list is non-empty,
                    // without the activity check used for first-level rows. The show event is
                    // logged on each bind here as well.
                    if (subComment.requireComment().userInfo?.userIdentities.isNullOrEmpty()) {
                        subHolder.identitiesView.visibility = View.GONE
                    } else {
                        subHolder.identitiesView.visibility = View.VISIBLE
                        ImageViewUtilsKt.loadImage(subHolder.identitiesView, subComment.requireComment().userInfo?.userIdentities?.get(0)?.iconUrl, 200)
                        EvmeroLogger.logShowEvent(
                            "IDENTITY_MARK",
                            mapOf(
                                "type" to (subComment.requireComment().userInfo?.userIdentities?.get(0)?.id ?: ""),
                                "user_id" to subComment.requireComment().userInfo?.userId.toString()
                            )
                        )
                    }
                }
            }

            3 -> {
                val footerHolder = holder as SubCommentViewHolder
                val footer = data as SecondLevelFooter
                if (!PatchProxy.applyVoidOneRefs(footer, footerHolder, CommentViewHolder::class.java, "1")) {
                    // SHOW_COUNT shows only the count text (the replies a tap brings, which a
                    // deleted reply lowers), SHOW_MORE shows the more text and the fold control,
                    // and DISMISS shows only the fold control.
                    when (footer.actionStatus) {
                        SecondLevelFooter.ActionStaus.SHOW_COUNT -> {
                            footerHolder.moreView.visibility = View.VISIBLE
                            // footer.lastIndex is passed as the format argument of the count
                            // string.
                            footerHolder.moreView.text = footerHolder.context.getString(2131831968, footer.lastIndex)
                            footerHolder.foldView.visibility = View.GONE
                        }
                        SecondLevelFooter.ActionStaus.SHOW_MORE -> {
                            footerHolder.moreView.text = footerHolder.context.getString(2131831967)
                            footerHolder.moreView.visibility = View.VISIBLE
                            footerHolder.foldView.visibility = View.VISIBLE
                        }
                        SecondLevelFooter.ActionStaus.DISMISS -> {
                            footerHolder.moreView.visibility = View.GONE
                            footerHolder.foldView.visibility = View.VISIBLE
                        }
                    }
                    // Both listeners are rebuilt on each bind with the current footer, so a tap
                    // acts on the node shown now even after the holder is recycled.
                    footerHolder.moreView.setOnClickListener(FooterClickListener(footerHolder, footer))
                    footerHolder.foldView.setOnClickListener(FoldClickListener(footer, footerHolder))
                }
            }

            else -> {}
        }
    }

    /**
     * Holds the holder, not a position, so the fade colours whatever item that holder shows when
     * it runs. onViewDetachedFromWindow cancels it if the row leaves the screen before the delay
     * ends.
     */
    class HighlightFadeRunnable(private val holder: RecyclerView.ViewHolder) : Runnable {
        override fun run() {
            if (PatchProxy.applyVoid(
                    this,
                    HighlightFadeRunnable::class.java,
                    "1"
                )
            ) {
                return
            }
            // ArgbEvaluator blends each channel, alpha included, from the highlight colour to the
            // base colour. Over the 300 ms, the first frame shows #FA2F3037 and the last shows
            // #1F2124.
            val animator = ValueAnimator.ofObject(
                ArgbEvaluator(),
                Color.parseColor("#FA2F3037"),
                Color.parseColor("#1F2124")
            )
            animator.duration = 300
            animator.addUpdateListener(HighlightAnimatorUpdateListener(holder))
            AnimationOptimizer.start(animator)
        }

        class HighlightAnimatorUpdateListener(private val holder: RecyclerView.ViewHolder) :
            ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                if (PatchProxy.applyVoidOneRefs(
                        animator,
                        this,
                        HighlightAnimatorUpdateListener::class.java,
                        "1"
                    )
                ) {
                    return
                }

                // animatedValue is the Int colour that ArgbEvaluator produced for this frame. The
                // cast holds because ofObject was given Int colours.
                holder.itemView.setBackgroundColor(animator.animatedValue as Int)
            }
        }
    }
}
