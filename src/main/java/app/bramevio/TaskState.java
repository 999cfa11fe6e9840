/*
 * State of a polled task as posted on RxBus: Running while any work is still running, Completed
 * once none is. Each subclass keeps the item in its own final field besides the base item field,
 * and equality, hash and text all use that final field. A Running and a Completed with the same
 * item are never equal.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import airesponse.OmniItemData;
import kotlin.jvm.internal.Intrinsics;

public abstract class TaskState {
	/**
	 * Mutable, unlike the subclass copies, so changing it affects neither equality nor hash.
	 */
	@Nullable
	public OmniItemData item;

	public TaskState(OmniItemData item) {
		// A hook that handles construction leaves item null, while the subclass still sets its own
		// copy.
		if (PatchProxy.applyVoidOneRefs(item, this, TaskState.class, "1")) {
			return;
		}
		this.item = item;
	}

	public static final class Completed extends TaskState {
		@Nullable
		public final OmniItemData completedItem;

		public Completed(@Nullable OmniItemData omniItemData) {
			super(omniItemData);
			this.completedItem = omniItemData;
		}

		@Override
		public boolean equals(@Nullable Object obj) {
			Object result = PatchProxy.applyOneRefs(obj, this, Completed.class, "5");
			if (result != PatchProxyResult.class) {
				return (Boolean) result;
			}
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof Completed)) {
				return false;
			}
			// Items are compared through Intrinsics.areEqual.
			return Intrinsics.areEqual(this.completedItem, ((Completed) obj).completedItem);
		}

		@Override
		public int hashCode() {
			Object result = PatchProxy.apply(this, Completed.class, "4");
			if (result != PatchProxyResult.class) {
				return ((Number) result).intValue();
			}
			// A null item hashes to 0, in line with areEqual treating two nulls as equal.
			OmniItemData omniItemData = this.completedItem;
			if (omniItemData == null) {
				return 0;
			}
			return omniItemData.hashCode();
		}

		@Override
		@NotNull
		public String toString() {
			Object result = PatchProxy.apply(this, Completed.class, "3");
			if (result != PatchProxyResult.class) {
				return (String) result;
			}
			// The item appears through its own toString, or as null.
			return "Completed(item=" + this.completedItem + ')';
		}
	}

	public static final class Running extends TaskState {
		@Nullable
		public final OmniItemData runningItem;

		public Running(@Nullable OmniItemData omniItemData) {
			super(omniItemData);
			this.runningItem = omniItemData;
		}

		@Override
		public boolean equals(@Nullable Object obj) {
			Object result = PatchProxy.applyOneRefs(obj, this, Running.class, "5");
			if (result != PatchProxyResult.class) {
				return (Boolean) result;
			}
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof Running)) {
				return false;
			}
			return Intrinsics.areEqual(this.runningItem, ((Running) obj).runningItem);
		}

		@Override
		public int hashCode() {
			Object result = PatchProxy.apply(this, Running.class, "4");
			if (result != PatchProxyResult.class) {
				return ((Number) result).intValue();
			}
			OmniItemData omniItemData = this.runningItem;
			if (omniItemData == null) {
				return 0;
			}
			return omniItemData.hashCode();
		}

		@Override
		@NotNull
		public String toString() {
			Object result = PatchProxy.apply(this, Running.class, "3");
			if (result != PatchProxyResult.class) {
				return (String) result;
			}
			return "Running(item=" + this.runningItem + ')';
		}
	}
}
