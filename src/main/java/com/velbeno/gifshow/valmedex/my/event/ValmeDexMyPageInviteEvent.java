/*
 * Holds profile invite state as an AssetEvent: a timestamp, an invite text that starts empty, and
 * a membership status that starts at INVITE_ACTIVITY_END and whose setter rejects null.
 */
package com.velbeno.gifshow.valmedex.my.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import events.AssetEvent;

public final class ValmeDexMyPageInviteEvent implements AssetEvent {
    public long timestamp;
    public String inviteText = "";
    public MembershipStatus membershipStatus = MembershipStatus.INVITE_ACTIVITY_END;

    public final MembershipStatus getMembershipStatus() {
        return this.membershipStatus;
    }

    public final void setMembershipStatus(MembershipStatus membershipStatus) {
        Intrinsics.checkNotNullParameter(membershipStatus, "<set-?>");
        this.membershipStatus = membershipStatus;
    }

    public enum MembershipStatus {
        INVITE_ACTIVE(0),
        INVITE_ACTIVITY_END(1),
        INVITE_NON_MEMBER(2);

        public static final Companion Companion = new Companion(null);
        public final long status;

        /**
         * Each status keeps a fixed long code, read through getStatus: 0 for INVITE_ACTIVE, 1 for
         * INVITE_ACTIVITY_END and 2 for INVITE_NON_MEMBER.
         */
        MembershipStatus(long status) {
            this.status = status;
        }

        public final long getStatus() {
            return this.status;
        }

        // Kotlin companion object of the enum
        public static final class Companion {
            public Companion() {
            }

            /**
             * The companion holds no state, and this constructor ignores its marker argument; the
             * enum's static Companion field calls it with null.
             */
            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }
}
