/*
 * Contract for the home recommendation feature: a guide flag that can be disabled, a cached video
 * list filled by requestVideos, the video tab to request, and an alert check that
 * RecommendObserver observers hear about.
 */
package app.home.recommend

import app.callshow.video.WallpaperTab
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.VideoBean

interface HomeRecommendService : ICMMgr, ICMObserver<RecommendObserver> {
    fun shouldShowGuide(): Boolean
    fun getVideos(): MutableList<VideoBean>
    fun requestVideos()
    fun disableGuide()
    fun getVideoType(): WallpaperTab
    fun checkAlert()
    fun markAlertShown()
}
