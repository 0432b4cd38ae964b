/*
 * Base observer whose video-update hook does nothing by default; subclasses override
 * onVideosUpdated.
 */
package app.home.recommend

import com.alvaza.app.bean.VideoBean

open class RecommendObserver {
    open fun onVideosUpdated(videoBeanList: MutableList<VideoBean>) {
    }
}
