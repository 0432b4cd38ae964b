package app.mine.loading

import c.n.r
import cm.lib.core.`in`.ICMObj

interface LoadingView : ICMObj {

    fun showLoading(owner: r, type: Int, timeoutCallback: () -> Unit)

    fun hideLoading()

    fun clear()

    companion object Holder
}
