package permissionrequest

/** How the album asks for storage access: read-only when set, else read and write. */
object PermissionConfig {
  @JvmField
  var useReadStoragePermission: Boolean = false
}
