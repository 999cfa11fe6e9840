/*
 * Renders a poster into a Bitmap through a TkManager built by mTkManagerFactory for the template
 * id parsed from mTkPosterConfig. The caller must set context, mTkPosterConfig, mActivityRef and
 * mTkManagerFactory before calling renderBitmap. renderBitmap blocks until the emitter handed to
 * both the PosterJsHandler listener and the PosterViewCallback signals. It returns the bitmap, or
 * null after storing the failure in error. releaseTk tears down the per-render manager, listener,
 * holder and ids. getInitData and attachStatistics build JSON around the config content and the
 * model's log parameters.
 */
package app.zalnedex

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import app.poster.PosterRenderer
import app.poster.model.PosterConfig
import app.poster.model.PosterModel
import app.share.ShareLogger
import app.zalnedex.core.TkHolder
import app.zalnedex.core.TkListener
import app.zalnedex.core.TkManager
import app.zalnedex.core.TkManagerFactory
import util.StringUtils2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import java.lang.ref.WeakReference

class TkPosterPainter : PosterRenderer {

  lateinit var context: Context
  lateinit var mTkPosterConfig: PosterConfig
  lateinit var mActivityRef: WeakReference<Activity>

  var templateId: String? = null
  var viewKey: String? = null
  lateinit var mTkManagerFactory: TkManagerFactory

  var tkManager: TkManager? = null
  var tkHolder: TkHolder<*>? = null
  var tkListener: TkListener? = null
  /**
   * Holds the last failure caught by renderBitmap; only this class can assign it, and releaseTk
   * does not clear it.
   */
  var error: Throwable? = null
    private set

  /**
   * Destroys the manager before dropping the reference, so a later renderBitmap starts from a
   * fresh manager built by the factory.
   */
  fun releaseTk() {
    tkManager?.destroy()
    tkManager = null
    tkListener = null
    tkHolder = null
    templateId = null
    viewKey = null
  }

  fun getInitData(): String {
    val dataToJs = JsonObject()
    // The literal parses to a JSON string, giving
    // {"action":"zalnedex.poster.initData","data":{...}}.
    val action = JsonParser().parse("zalnedex.poster.initData")
    // With no mTkContent the result is {"action":"zalnedex.poster.initData","data":{}}.
    val data = mTkPosterConfig.mTkContent ?: JsonObject()
    try {
      dataToJs.add("action", action)
      dataToJs.add("data", data)
    } catch (e: Exception) {
      ShareLogger.logError("ShareSDK_ZZ", "getInitData", e)
    }
    return dataToJs.toString()
  }

  /**
   * Blocks the calling thread until the emitter gets a bitmap or an error.
   */
  fun renderBitmap(painterModel: PosterModel): Bitmap? {
    val rx = Single.create<Bitmap> { emitter ->
      val mTkTemplateId = mTkPosterConfig.mTkTemplateId
      if (mTkTemplateId.isNullOrEmpty()) {
        emitter.onError(RuntimeException("getTkPosterView mTkTemplateId is null or empty"))
        ShareLogger.error(message = "getTkPosterView mTkTemplateId is null or empty")
        return@create
      }
      // "templateId|viewKey"
      val ids = mTkPosterConfig.mTkTemplateId.let { it.split("|").toTypedArray() }
      templateId = ids[0]
      viewKey = ids[1]
      // A config such as "tpl1|" yields an empty viewKey and fails here before any manager is
      // created.
      if (StringUtils2.isEmpty(templateId) || StringUtils2.isEmpty(viewKey)) {
        emitter.onError(RuntimeException("getTkPosterView mTkViewKey is null or empty"))
        ShareLogger.error(message = "getTkPosterView mTkViewKey is null or empty")
        return@create
      }
      tkManager = mTkManagerFactory.create(templateId)
      val manager = tkManager
      if (manager != null) {
        // Kept in a field so releaseTk can drop it together with the manager.
        tkListener = PosterJsHandler(painterModel, emitter)
        val tkListener = tkListener
        manager.render(mActivityRef.get(), "", tkListener, viewKey, PosterViewCallback(emitter))
      } else {
        emitter.onError(RuntimeException("getTkPosterView template id:$templateId view key:$viewKey mTkManager is null"))
        ShareLogger.error(message = "getTkPosterView template id:$templateId view key:$viewKey mTkManager is null")
      }
    }.observeOn(AndroidSchedulers.mainThread())

    return try {
      // blockingGet rethrows whatever error reached the emitter, so the catch below turns every
      // failure path above into a null return.
      rx.blockingGet()
    } catch (error: Throwable) {
      this.error = error
      ShareLogger.logError("ShareSDK_ZZ", "getTkPosterBitmapSync", error)
      null
    }
  }

  /**
   * A missing "statistics" object yields empty params, a null mImageContent leaves nothing
   * assigned, and parse failures are only logged.
   */
  fun attachStatistics(painterModel: PosterModel, originJSON: JSONObject) {
    try {
      val statistics = originJSON.optJSONObject("statistics")
      val transientLogParams: JsonObject =
          if (statistics != null) {
            JsonParser.parseString(statistics.toString()).asJsonObject
          } else {
            JsonObject()
          }
      painterModel.mImageContent?.mTransientLogParams = transientLogParams
    } catch (error: Throwable) {
      ShareLogger.error(message = "buildPrefetchLogMapFromJson error", throwable = error)
    }
  }

  companion object
}
