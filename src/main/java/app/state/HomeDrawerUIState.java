/*
 * Holds the drawer's notification count, new-version hint flag and contact text, with value
 * equality over all three fields. The fields are public and mutable, so an instance can change
 * after it has been hashed or compared. copy$default builds a new instance, taking each field
 * either from its argument or from an existing state according to a bit mask. Like the
 * constructor, it rejects a null contactUsText.
 */
package app.state;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeDrawerUIState {
    public int notificationCount;
    public boolean showNewVersionHint;
    @NotNull
    public String contactUsText;

    public HomeDrawerUIState(int notificationCount, boolean showNewVersionHint, @NotNull String contactUsText) {
        // A null contactUsText fails here, so the field is non-null after construction. hashCode
        // relies on this when it calls contactUsText.hashCode without a check.
        Intrinsics.checkNotNullParameter(contactUsText, "contactUsText");
        this.notificationCount = notificationCount;
        this.showNewVersionHint = showNewVersionHint;
        this.contactUsText = contactUsText;
    }

    // Each bit set in mask takes the matching value from the given state instead of the argument.
    public static HomeDrawerUIState copy$default(HomeDrawerUIState homeDrawerUIState, int notificationCount, boolean showNewVersionHint, String contactUsText, int mask, Object marker) {
        // Example: mask 6 keeps the passed notificationCount and copies showNewVersionHint and
        // contactUsText from the given state. Mask 0 uses all three arguments.
        if ((mask & 1) != 0) {
            notificationCount = homeDrawerUIState.notificationCount;
        }
        if ((mask & 2) != 0) {
            showNewVersionHint = homeDrawerUIState.showNewVersionHint;
        }
        if ((mask & 4) != 0) {
            contactUsText = homeDrawerUIState.contactUsText;
        }
        // With mask 0 the given state is not otherwise read, and this check still rejects a null
        // state.
        Objects.requireNonNull(homeDrawerUIState);
        Intrinsics.checkNotNullParameter(contactUsText, "contactUsText");
        return new HomeDrawerUIState(notificationCount, showNewVersionHint, contactUsText);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeDrawerUIState)) {
            return false;
        }
        HomeDrawerUIState homeDrawerUIState = (HomeDrawerUIState) obj;
        if (this.notificationCount != homeDrawerUIState.notificationCount) {
            return false;
        }
        if (this.showNewVersionHint != homeDrawerUIState.showNewVersionHint) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactUsText, homeDrawerUIState.contactUsText)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int countHash = Integer.hashCode(this.notificationCount);
        int hintHash = Boolean.hashCode(this.showNewVersionHint);
        int textHash = this.contactUsText.hashCode();

        // Integer.hashCode returns the count itself. Example: count 3 with the hint false gives
        // textHash + 31 * (93 + 1237) = textHash + 41230.
        return textHash + (31 * ((countHash * 31) + hintHash));
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HomeDrawerUIState(notificationCount=");
        sb.append(this.notificationCount);
        sb.append(", showNewVersionHint=");
        sb.append(this.showNewVersionHint);
        sb.append(", contactUsText=");
        sb.append(this.contactUsText);
        sb.append(')');
        return sb.toString();
    }

    public static final int STABLE = 8;

}
