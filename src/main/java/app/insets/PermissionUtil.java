/*
 * Defines the events of the permission flow under the abstract PermissionEvent. DialogClose is a
 * singleton-style value for a declined rationale dialog. Permission carries a permission name and
 * its grant flag. RationaleDialogSubscriber, PermissionRequestMapper and StateMapper produce these
 * events, and subscribers can tell them apart by type. INSTANCE holds no state;
 * RationaleDialogSubscriber uses it as the receiver of a PatchProxy check.
 */
package app.insets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexPermissionUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexPermissionUtil.kt\ncom/velbeno/gifshow/valmedex/common/util/ValmeDexPermissionUtil\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,66:1\n12371#2,2:67\n*S KotlinDebug\n*F\n+ 1 ValmeDexPermissionUtil.kt\ncom/velbeno/gifshow/valmedex/common/util/ValmeDexPermissionUtil\n*L\n40#1:67,2\n*E\n")
public final class PermissionUtil {

    /**
     * There are two subclasses, and both call the marker constructor with null.
     */
    public static abstract class PermissionEvent {

        public static final class DialogClose extends PermissionEvent {

            @NotNull
            public static final DialogClose INSTANCE = new DialogClose();

            public DialogClose() {
                super(null);
            }

            /**
             * Any DialogClose equals any other DialogClose, not only INSTANCE. The constant
             * hashCode keeps equal instances hashing alike.
             */
            public boolean equals(@Nullable Object obj) {
                if (this != obj) {
                    return !(obj instanceof DialogClose) ? false : true;
                }
                return true;
            }

            public int hashCode() {
                return 1776679990;
            }

            @NotNull
            public String toString() {
                return "DialogClose";
            }
        }

        public static final class Permission extends PermissionEvent {

            @NotNull
            public final String permission;
            /**
             * Public field with no getter, so read it directly.
             */
            public final boolean isGranted;

            @NotNull
            public final String getPermission() {
                return this.permission;
            }

            public Permission(@NotNull String permission, boolean isGranted) {
                super(null);
                // A null name throws here. This lets getPermission keep its non-null contract.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permission, "permission");
                this.permission = permission;
                this.isGranted = isGranted;
            }

            /**
             * Two events are equal when their names match under a null-tolerant equals and their
             * grant flags match. The same permission granted and denied are therefore different
             * events.
             */
            public boolean equals(@Nullable Object obj) {
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, Permission.class, "5");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Boolean) applyOneRefs).booleanValue();
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Permission)) {
                    return false;
                }
                Permission permission = (Permission) obj;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.permission, permission.permission)) {
                    return false;
                }
                return this.isGranted == permission.isGranted;
            }

            public int hashCode() {
                Object apply = PatchProxy.apply(this, Permission.class, "4");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                // Worked example: the name's hash times 31, plus Boolean.hashCode, which is 1231
                // for true and 1237 for false.
                return (this.permission.hashCode() * 31) + Boolean.hashCode(this.isGranted);
            }

            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, Permission.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                return "Permission(permission=" + this.permission + ", isGranted=" + this.isGranted + ")";
            }
        }

        /**
         * The marker argument is ignored, and neither constructor does any work.
         */
        public PermissionEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public PermissionEvent() {
        }
    }

    @NotNull
    public static final PermissionUtil INSTANCE = new PermissionUtil();
}
