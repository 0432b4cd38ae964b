/*
 * Fragment that shows the ring web page and acts as the WebHost for a JsBridge. Page requests
 * become playRing calls on RingMgr, and RingMgr status codes come back as alerts, reports and a
 * toast. Lifecycle callbacks forward pause and resume to the page, and destroying the view
 * releases the bridge before the WebView. finishHost, the lifecycle callbacks and the back
 * listener share exitRequested to decide whether back goes to the page or leaves the screen.
 */
package ring.web

import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.databinding.FragmentRingBinding
import app.log.CrbtReport
import app.main.AppFactory
import app.main.alert.ProgressListener
import app.main.base.LazyFragment
import app.mine.redpoint.RedPointApi
import app.mine.redpoint.RedPointListener
import app.ring.RingMgr
import app.ring.RingObserver
import app.ring.SettingNavigator
import app.util.Debouncer
import app.util.showToast
import cm.lib.utils.UtilsNetwork
import com.alvaza.app.bean.RingInfo
import com.alvaza.app.main.alert.SettingPermissionAlert
import com.alvaza.app.main.alert.SettingRingAdAlert
import com.alvaza.app.main.alert.SettingSuccessAlert
import com.alvaza.app.view.StateView

class RingFragment : LazyFragment<FragmentRingBinding>(), WebHost {
    override val webView: WebView
        get() = viewBinding.webView

    private val redPointApi =
        AppFactory.getInstance().createInstance(RedPointApi::class.java)
    private val ringMgr = AppFactory.getInstance().createInstance(RingMgr::class.java)
    private var permissionAlert: SettingPermissionAlert? = null
    /**
     * True after onPause or a close request from the page; while it is true, the back listener
     * returns false so the page is skipped.
     */
    private var exitRequested = false
    private var jsBridge = JsBridge()
    /**
     * Wraps every applyRing, so repeated setRing calls from the page pass through debounce instead
     * of each calling playRing directly.
     */
    private val debouncer = Debouncer.create(600)

    override fun finishHost() {
        // Set before onBackPressed so the back listener declines, and the activity handles back
        // instead of sending goBack to the page.
        exitRequested = true
        activity?.onBackPressed()
    }

    override fun applyRing(name: String?, url: String?, id: String?) {
        debouncer.debounce {
            CrbtReport.sendLocalRingtone()
            // The fourth RingInfo argument is always empty here.
            ringMgr.playRing(RingInfo(name, id, url, ""))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = FragmentRingBinding.inflate(inflater)

    override fun onDestroyView() {
        // Release comes before destroy so removeJavascriptInterface runs on a WebView that is
        // still alive.
        jsBridge.release()
        viewBinding.webView.destroy()
        ringMgr.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        jsBridge.pausePlayback()
        // Set after pausing so a back press while paused is not routed to the page.
        exitRequested = true
    }

    override fun onResume() {
        super.onResume()
        jsBridge.resumePlayback()
        // Cleared on each resume so back goes to the page again.
        exitRequested = false
        // Lets RingMgr continue work held back while paused, such as after returning from the
        // permission settings.
        ringMgr.resumePending()
    }

    override fun setupViews() {
        jsBridge.setOnPlayChanged { playing ->
            viewBinding.setLoadingView.post {
                if (playing) viewBinding.setLoadingView.showLoadingState(50) else viewBinding.setLoadingView.hideLoading()
            }
        }

        // Retry callback for the error state: it binds the page whatever the connection state,
        // then picks data or error from connectivity.
        stateView.attachTo(viewBinding.flContent) {
            jsBridge.bind(this, "https://iring.diyring.cc/friend/YOUR_APP_ID")
            if (UtilsNetwork.isConnect(AppFactory.getApp())) {
                stateView.setState(StateView.State.STATE_DATA)
            } else {
                stateView.setState(StateView.State.STATE_ERROR)
            }
        }

        exitRequested = false
        // Loads the page at start only when online; offline, the error state shows and its retry
        // callback loads later.
        if (UtilsNetwork.isConnect(AppFactory.getApp())) {
            jsBridge.bind(this, "https://iring.diyring.cc/friend/YOUR_APP_ID")
        } else {
            stateView.setState(StateView.State.STATE_ERROR)
        }

        // While the page is active and online, back navigation goes to the page first.
        redPointApi.addListener(viewLifecycleOwner, object : RedPointListener {
            override fun isVisible(): Boolean {
                if (exitRequested || !UtilsNetwork.isConnect(AppFactory.getApp())) {
                    return false
                }
                // Asks the page to go back, and returning true claims the back event.
                jsBridge.goBack()
                return true
            }
        })

        // A separate debouncer, so success alerts are not held up by the setRing debouncer.
        val sharedDebouncer = Debouncer.create()
        ringMgr.addListener(viewLifecycleOwner, object : RingObserver {
            override fun onStatus(status: Int) {
                super.onStatus(status)
                // Status 0 opens the ad alert activity, 1 shows success, 2 asks for permission, 3
                // reports failure, and any other code is ignored.
                when (status) {
                    0 -> startActivity(
                        Intent(
                            activity,
                            SettingRingAdAlert::class.java
                        )
                    )

                    2 -> {
                        // Keeps a single permission alert; a repeated status 2 while one is
                        // showing is ignored.
                        if (permissionAlert?.isShowing == true) return
                        permissionAlert =
                            SettingPermissionAlert.FACTORY.createAndShow(activity as AppCompatActivity)
                                .apply {
                                    listener = object : ProgressListener {
                                        override fun onProgress(value: Int) {
                                            super.onProgress(value)
                                            // Any progress from the alert opens the permission
                                            // settings with request code 0.
                                            SettingNavigator.openPermissionSetting(this@RingFragment, 0)
                                        }

                                        override fun cancel() {
                                            super.cancel()
                                            CrbtReport.sendFail()
                                        }
                                    }
                                }
                    }

                    1 -> sharedDebouncer.debounce {
                        CrbtReport.sendSuccess()
                        SettingSuccessAlert.FACTORY.createAndShow(activity as AppCompatActivity, 50)
                    }

                    3 -> {
                        CrbtReport.sendFail()
                        "设置失败请重试".showToast()
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Nothing is loaded lazily, because setupViews already binds the page.
     */
    override fun loadData() = Unit
}
