package app.callshow.video

import com.alvaza.app.bean.VideoBean

interface VideoListCallbacks {
    fun onVideoListRequested(
        state: Boolean,
        videoList: List<VideoBean>,
        type: WallpaperTab,
        flag: Boolean,
        tag: String
    ) {
    }

    fun onVideoListLoaded(success: Boolean, videoList: List<VideoBean>, flag: Boolean) {}

    fun onCollectChanged(id: String, type: Int, result: Boolean) {}
}
