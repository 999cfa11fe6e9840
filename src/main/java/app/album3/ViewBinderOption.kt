package app.album3

import android.os.Bundle
import java.io.Serializable

/**
 * Which view binder class the album builds for each abstract binder class. An abstract class
 * without a registered binder keeps the album's default one.
 */
class ViewBinderOption : Serializable {
  val viewBinders: HashMap<Class<*>, Class<*>> = HashMap()

  fun registerViewBinder(abstractClass: Class<*>, binderClass: Class<*>): ViewBinderOption {
    viewBinders[abstractClass] = binderClass
    return this
  }

  /** Keeps an option already in the bundle, like the other album configs. */
  fun saveToBundle(bundle: Bundle) {
    if (!bundle.containsKey(KEY_VIEW_BINDER_OPTION)) {
      bundle.putSerializable(KEY_VIEW_BINDER_OPTION, this)
    }
  }

  companion object {
    const val KEY_VIEW_BINDER_OPTION = "album_view_binder_option"
  }
}
