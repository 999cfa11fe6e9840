/*
 * Publish states, each carrying an integer code and a lower-case text description, both readable
 * through public fields and getters.
 */
package com.velbeno.gifshow.valmedex.model;

public enum PublishStatus {
    /**
     * The codes are sparse and rise with each later constant, from 0 to 99; nothing here maps a
     * code or description back to a constant.
     */
    UNKNOWN(0, "unknown"),
    UNPUBLISHED(10, "unpublished"),
    REVIEW_FAILED(20, "review_failed"),
    PUBLISH_PRIVATE(30, "publish_private"),
    PENDING_REVIEW(50, "pending_review"),
    PUBLISHED(99, "published");

    public final String desc;
    public final int value;

    PublishStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final int getValue() {
        return this.value;
    }
}
