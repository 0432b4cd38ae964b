/*
 * Manager contract for opening a screen, chosen by PageType, from a Context.
 */
package app.main.task

import android.content.Context
import app.reward.PageType
import cm.lib.core.`in`.ICMMgr

interface PageJumper : ICMMgr {
    fun jumpToPage(context: Context, pageType: PageType)
}
