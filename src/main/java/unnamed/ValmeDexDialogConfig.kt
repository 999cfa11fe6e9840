/*
 * Gson-mapped, Serializable pair of dialog configs read from the JSON keys "logoutConfig" and
 * "loginConfig"; either may be null.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ValmeDexDialogConfig(
  @field:SerializedName("logoutConfig") val logoutConfig: BaseDialogConfig?,
  @field:SerializedName("loginConfig") val loginConfig: BaseDialogConfig?
) : Serializable
