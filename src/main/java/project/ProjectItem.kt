package project

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 工程实体: an omni project as the project dropdown caches it (as JSON) and as the project
 * created/modified event carries it. A blank id means no usable project.
 */
@Keep
class ProjectItem : Serializable {
    @SerializedName("id")
    var id: String = ""
}
