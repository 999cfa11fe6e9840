package webcookie

import android.net.Uri
import com.kuaishou.webkit.CookieManager

/**
 * The web view's cookies: what the cookie store holds for a page, and which pages are on the
 * domains the client writes its cookies to (those in the session's cache).
 */
object CookieRepository {

    private val session = CookieSession()

    fun getSession(): CookieSession = session

    /** The page's cookies as name/value pairs, in the store's order; repeated names stay. */
    fun getCookieList(url: String?): List<Pair<String, String>> {
        val header = session.getCookieManager()?.getCookie(url)
        if (header.isNullOrEmpty()) {
            return emptyList()
        }
        return header.split(";").mapNotNull {
            val index = it.indexOf('=')
            if (index <= 0) null else Pair(it.substring(0, index).trim(), it.substring(index + 1).trim())
        }
    }

    /** True when the url's host is a cookie domain of the session or lies under one. */
    fun isAllowedUrl(url: String?): Boolean {
        val host = (if (url.isNullOrEmpty()) null else Uri.parse(url).host) ?: return false
        return session.getCache().keys.any { domain ->
            val bare = domain.removePrefix(".")
            host == bare || host.endsWith(".$bare")
        }
    }

    fun isAllowed(url: String?): Boolean = isAllowedUrl(url)
}

/** The cookie store the web views share, and the cookies the client wrote, by domain. */
class CookieSession {
    private val cache: MutableMap<String, MutableMap<String, String>> = java.util.concurrent.ConcurrentHashMap()

    fun getCookieManager(): CookieManager? = CookieManager.getInstance()

    fun getCache(): MutableMap<String, MutableMap<String, String>> = cache
}
