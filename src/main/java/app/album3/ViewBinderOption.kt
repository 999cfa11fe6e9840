package app.album3

import android.os.Bundle
import androidx.fragment.app.Fragment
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

  /**
   * Makes the binder registered for [abstractClass], else [defaultClass], for a page fragment; an
   * item binder also takes its view type.
   */
  fun <T> create(abstractClass: Class<T>, defaultClass: Class<out T>, fragment: Fragment, viewType: Int? = null): T {
    val binderClass = viewBinders[abstractClass] ?: defaultClass
    val binder = if (viewType == null) {
      binderClass.getConstructor(Fragment::class.java).newInstance(fragment)
    } else {
      binderClass.getConstructor(Fragment::class.java, Int::class.javaPrimitiveType).newInstance(fragment, viewType)
    }
    return abstractClass.cast(binder)
  }

  /** Keeps an option already in the bundle, like the other album configs. */
  fun saveToBundle(bundle: Bundle) {
    if (!bundle.containsKey(KEY_VIEW_BINDER_OPTION)) {
      bundle.putSerializable(KEY_VIEW_BINDER_OPTION, this)
    }
  }

  companion object {
    const val KEY_VIEW_BINDER_OPTION = "album_view_binder_option"

    /**
     * The option the album was opened with: from the arguments of the fragment or of the nearest
     * parent that holds one; else one with no binder registered.
     */
    @JvmStatic
    fun of(fragment: Fragment): ViewBinderOption {
      var page: Fragment? = fragment
      while (page != null) {
        (page.arguments?.getSerializable(KEY_VIEW_BINDER_OPTION) as? ViewBinderOption)?.let { return it }
        page = page.parentFragment
      }
      return ViewBinderOption()
    }
  }
}
