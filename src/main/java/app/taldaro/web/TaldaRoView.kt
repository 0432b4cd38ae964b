package app.taldaro.web

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

/**
 * Implemented by TaldaRoFragment. getHostActivity returns null while the fragment is detached.
 */
interface TaldaRoView {
    /**
     * 获取当前 Fragment 持有的 WebView 实例。
     */
    fun getWebView(): WebView

    /**
     * 显示弹窗。
     * @param type ALERT 的类型。
     * @param block 回调函数。
     */
    fun showAlert(type: Int, block: () -> Unit)
    /**
     * 获取 Fragment 所在的 Activity 实例。
     */
    fun getHostActivity(): FragmentActivity?

    companion object InitHolder {
    }
}
