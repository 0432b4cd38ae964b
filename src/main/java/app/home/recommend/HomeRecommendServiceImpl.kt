/*
 * Keeps the home recommendation video list and decides whether a once-per-day recommendation alert
 * is due. The constructor computes the alert flag from stored preferences and then subscribes to
 * the video editor manager. Responses tagged with ALERT_TAG replace the cached list and are posted
 * to RecommendObserver listeners. requestVideos always sends a request, checkAlert sends one only
 * while the alert is due, and markAlertShown stores today's day string so the alert stays off for
 * the rest of that day.
 */
package app.home.recommend

import android.text.TextUtils
import app.callshow.video.VideoEditorManager
import app.callshow.video.VideoListCallbacks
import app.callshow.video.WallpaperTab
import app.main.AppFactory
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver
import cm.lib.utils.UtilsInstall
import cm.lib.utils.UtilsMMkv
import cm.logic.utils.DateUtil
import com.alvaza.app.bean.VideoBean

class HomeRecommendServiceImpl : HomeRecommendService, CMObserver<RecommendObserver>() {

    private val videoManager = AppFactory.getInstance().createInstance(VideoEditorManager::class.java)
    private val videos = mutableListOf<VideoBean>()
    /**
     * Set in init by checkAlertState and cleared by markAlertShown; nothing else recomputes it, so
     * a new day is only noticed when a new instance is created.
     */
    private var shouldShowAlert = false

    init {
        checkAlertState()

        videoManager.addListener(object : VideoListCallbacks {
            override fun onVideoListRequested(
                success: Boolean,
                videoList: List<VideoBean>,
                type: WallpaperTab,
                isRefresh: Boolean,
                tag: String
            ) {
                super.onVideoListRequested(success, videoList, type, isRefresh, tag)
                // Only responses to requests this class issued with ALERT_TAG are handled; results
                // carrying any other tag are ignored.
                if (TextUtils.equals(tag, ALERT_TAG)) {
                    // The list is replaced only when the response is non-empty, so an empty
                    // response keeps the previous videos and notifies nobody.
                    if (videoList.isNotEmpty()) {
                        this@HomeRecommendServiceImpl.videos.clear()
                        this@HomeRecommendServiceImpl.videos.addAll(videoList)

                        // Observers receive the internal list itself, not a copy.
                        postNotifyListener(object : ICMObserver.ICMNotifyListener<RecommendObserver> {
                            override fun notify(observer: RecommendObserver) {
                                observer.onVideosUpdated(this@HomeRecommendServiceImpl.videos)
                            }
                        })
                    }
                }
            }
        })
    }

    override fun shouldShowGuide(): Boolean {
        // Defaults to true when the key was never written, so the guide shows until disableGuide
        // stores false.
        return UtilsMMkv.getBoolean("show_home_recommend_guide_key", true)
    }

    override fun getVideos(): MutableList<VideoBean> {
        // Returns the mutable backing list; it stays empty until the first non-empty ALERT_TAG
        // response arrives.
        return videos
    }

    override fun requestVideos() {
        // Unlike checkAlert, this requests regardless of the alert flag; the result arrives
        // through the listener registered in init.
        videoManager.requestVideoList(getVideoType(), true, ALERT_TAG)
    }

    override fun disableGuide() {
        UtilsMMkv.putBoolean("show_home_recommend_guide_key", false)
    }

    override fun getVideoType(): WallpaperTab {
        return WallpaperTab.ALL
    }

    /**
     * When the alert is due, the request's result reaches observers through the init listener;
     * when it is not due, nothing happens.
     */
    override fun checkAlert() {
        if (!shouldShowAlert) {
            return
        }
        videoManager.requestVideoList(getVideoType(), true, ALERT_TAG)
    }

    override fun markAlertShown() {
        shouldShowAlert = false
        // This stored day string is what checkAlertState compares with today when the next
        // instance is created.
        UtilsMMkv.putString("show_home_recommend_alert_key", DateUtil.getDayString(System.currentTimeMillis()))
    }

    // 当天已提示过则不再提示
    private fun checkAlertState() {
        // Install type 1 turns the alert off before any stored day is read.
        if (UtilsInstall.getInstallType() == 1) {
            shouldShowAlert = false
            return
        }
        val lastAlertDay =
            UtilsMMkv.getString("show_home_recommend_alert_key")
        // No stored day means the alert has never been marked shown, so it is due.
        if (TextUtils.isEmpty(lastAlertDay)) {
            shouldShowAlert = true
        } else {
            // Due only when the stored day differs from today: a value saved yesterday gives true,
            // and a value saved today gives false.
            shouldShowAlert = !TextUtils.equals(DateUtil.getDayString(System.currentTimeMillis()), lastAlertDay)
        }
    }

    companion object {
        private const val ALERT_TAG = "home_recommend_alert"
    }

}
