/*
 * Contract for the video call-show store: it tracks the current video, fetches tab lists and
 * favourite pages, toggles favourites, holds a shared in-memory list and reports request results
 * to registered VideoListCallbacks.
 */
package app.callshow.video

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.VideoBean

interface VideoEditorManager : ICMMgr, ICMObserver<VideoListCallbacks> {
    fun getCurrentVideo(): VideoBean?
    fun getCurrentVideoOrDefault(): VideoBean
    fun setCurrentVideo(videoBean: VideoBean)
    fun requestVideoList(type: WallpaperTab, isRefresh: Boolean, tag: String = "")
    fun setCollected(id: String, type: Int)
    fun getVideoList(): MutableList<VideoBean>
    fun setVideoList(list: List<VideoBean>)
    fun requestCollectList(isRefresh: Boolean)
    fun hasCurrentVideo(): Boolean
    fun consumeHotItemGuide(): Boolean

    companion object
}
