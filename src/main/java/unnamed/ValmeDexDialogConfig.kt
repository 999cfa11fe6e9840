package unnamed

import java.io.Serializable
import qj.c_2

/**
 * Either config may be null; a non-null one must be Serializable, or serialization throws.
 */
data class ValmeDexDialogConfig(
  @field:c_2("logoutConfig") val logoutConfig: BaseDialogConfig?,
  @field:c_2("loginConfig") val loginConfig: BaseDialogConfig?
) : Serializable
