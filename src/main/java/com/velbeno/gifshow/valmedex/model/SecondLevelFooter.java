/*
 * A comment-list node placed after a parent's children, keyed by the parent's id, that holds a
 * paging position (currentIndex and lastIndex out of totalCount) and which action, from
 * ActionStaus, the footer presents.
 */
package com.velbeno.gifshow.valmedex.model;

import valmedex.model.CommentItem2;
import valmedex.model.CommentNode;

/**
 * A footer keyed by its parent's id. getViewType() always returns 3 and getComment() always returns null.
 */
public final class SecondLevelFooter implements CommentNode {
    public ActionStaus actionStatus;
    public int currentIndex;
    public int lastIndex;
    public String parentId;
    public int totalCount;

    /**
     * New footers start at SHOW_COUNT, and nothing in this class changes actionStatus afterwards.
     */
    public enum ActionStaus {
        SHOW_COUNT,
        SHOW_MORE,
        DISMISS
    }

    public SecondLevelFooter(String parentId, int totalCount) {
        this.actionStatus = ActionStaus.SHOW_COUNT;
        this.parentId = parentId;
        this.totalCount = totalCount;
        // lastIndex is the last zero-based child position: totalCount 5 gives 4, and totalCount 0
        // gives -1. currentIndex starts at 0 and only setCurrentIndex() moves it.
        this.lastIndex = totalCount - 1;
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    @Override
    public CommentItem2 getComment() {
        return null;
    }

    public String id() {
        return this.parentId;
    }

    public final int getLastIndex() {
        return this.lastIndex;
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
