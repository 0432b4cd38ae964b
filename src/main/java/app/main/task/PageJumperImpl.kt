/*
 * Implements PageJumper; jumpToPage has an empty body, so calling it has no effect.
 */
package app.main.task

import android.content.Context
import app.reward.PageType
import java.util.LinkedHashMap

class PageJumperImpl : PageJumper {
    private val cacheMap = LinkedHashMap<String, Any?>()
    override fun jumpToPage(context: Context, pageType: PageType) {
    }

}
