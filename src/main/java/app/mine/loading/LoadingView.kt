package app.mine.loading

import androidx.lifecycle.LifecycleOwner
import cm.lib.core.`in`.ICMObj

interface LoadingView : ICMObj {

    fun showLoading(owner: LifecycleOwner, type: Int, timeoutCallback: () -> Unit)

    fun restartTimer()

    fun clear()

    companion object Holder
}
