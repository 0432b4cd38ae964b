/*
 * Results of VideoEditorManager requests. Each method has an empty default body, so listeners
 * override only the ones they need.
 */
package app.callshow.video

import com.alvaza.app.bean.VideoBean

interface VideoListCallbacks {
    fun onVideoListRequested(
        success: Boolean,
        videoList: List<VideoBean>,
        type: WallpaperTab,
        isRefresh: Boolean,
        tag: String
    ) {
    }

    fun onVideoListLoaded(success: Boolean, videoList: List<VideoBean>, isRefresh: Boolean) {}

    fun onCollectChanged(id: String, collect: Int, success: Boolean) {}
}
