/*
 * Serves call-show videos. The current selection is saved as JSON in MMKV, restored in init and
 * dispatched on Bus from the main executor when it changes. Tab lists, favourite toggles and
 * favourite pages are fetched over HTTP, and the results go to registered VideoListCallbacks
 * through notifyListener. Each body is parsed with Gson into a BaseBean wrapper, and an empty body
 * or a parse exception counts as no response. A request succeeds only when the transport
 * succeeded, data is present and code equals 1, but the callback fires either way, with an empty
 * list on failure. Tab requests also keep per-tab lists of received video ids and send them back
 * to the server.
 */
package app.callshow.video

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.main.AppFactory
import app.main.GoldCoinUrls
import app.util.HttpClient
import app.util.HttpUtils
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import com.alvaza.app.bean.BaseBean
import com.alvaza.app.bean.HomeDataBean
import com.alvaza.app.bean.VideoBean
import com.alvaza.app.bean.VideoCollectBean
import com.alvaza.app.core.Bus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class VideoEditorManagerImpl : CMObserver<VideoListCallbacks>(), VideoEditorManager {
    /**
     * getVideoList returns this same instance, so callers share it and can change it; setVideoList
     * replaces its contents in place.
     */
    private val videoList: MutableList<VideoBean> = ArrayList()
    /**
     * Per tab, the ids of videos already received; they are sent as used_id on the next list
     * request for that tab.
     */
    val collectedIds: MutableMap<WallpaperTab, MutableList<String>> = mutableMapOf()
    val pageSize = 20
    /**
     * Parsed once on first access, while defaultVideo builds a new bean from its JSON on every
     * read.
     */
    val cachedDefaultVideo: VideoBean by lazy { defaultVideo }
    private var currentVideo: VideoBean? = null

    /**
     * Fixed fallback video parsed from an inline JSON literal; read it through cachedDefaultVideo
     * so it is not parsed again each time.
     */
    val defaultVideo: VideoBean
        get() = Gson().fromJson(
            "{\n" +
                    "\t\t\"id\" : 1734,\n" +
                    "\t\t\"tag\" : \"热门\",\n" +
                    "\t\t\"pc_id\" : \"1199262662229934082\",\n" +
                    "\t\t\"pc_templateSource\" : \"http://h5.callshow.example/h5/VideoEditor/1199262662229934082_b9cd85bfc2eb429796bc48d0b344ea20.mp4\",\n" +
                    "\t\t\"pc_templateName\" : \"你是我心中永远的痛\",\n" +
                    "\t\t\"pc_coverUrl\" : \"http://h5.callshow.example/h5/VideoEditor/1199262662229934082_350_f288271f2f404b5cad7e391a59a03ddb.png\",\n" +
                    "\t\t\"pc_detailCoverUrl\" : \"http://h5.callshow.example/h5/VideoEditor/1199262662229934082_f288271f2f404b5cad7e391a59a03ddb.png\",\n" +
                    "\t\t\"pc_type\" : \"1\",\n" +
                    "\t\t\"pc_templateType\" : \"12\",\n" +
                    "\t\t\"pc_likeCount\" : \"329315211\",\n" +
                    "\t\t\"pc_baseLikeCount\" : \"12106\",\n" +
                    "\t\t\"pc_useCount\" : \"46564249\",\n" +
                    "\t\t\"pc_ringUrl\" : \"https://m.ring.example/friend/b1a52a3d8c5943b8?\",\n" +
                    "\t\t\"pc_author\" : \"sample_author\",\n" +
                    "\t\t\"pc_fixed\" : \"0\",\n" +
                    "\t\t\"pc_shareUrl\" : \"http://www.share.example/frontend_callshow_service/common?appid=1&funid=11&msg=%7B%22channel%22%3A141008%2C%22cover%22%3A%22http%3A%2F%2Fstatic.callshow.example%2Fupload%2F20191126%2Ff288271f2f404b5cad7e391a59a03ddb.png%3FimageMogr2%2Fthumbnail%2F%21350x540r%2Fgravity%2FCenter%2Fcrop%2F350x540%22%2C%22id%22%3A1199262662229934082%2C%22phoneId%22%3A%220000000000000000%22%2C%22prdId%22%3A15200%2C%22title%22%3A%22%E6%9D%A5%E7%94%B5%E7%A7%80%22%2C%22url%22%3A%22http%3A%2F%2Fstatic.callshow.example%2Fupload%2F20201217%2Fb9cd85bfc2eb429796bc48d0b344ea20.mp4%22%7D\",\n" +
                    "\t\t\"pc_createTime\" : \"2019-11-26 17:44:34\",\n" +
                    "\t\t\"pc_isNew\" : \"false\",\n" +
                    "\t\t\"status\" : 1,\n" +
                    "\t\t\"create_time\" : \"2021-04-23 14:13:51\",\n" +
                    "\t\t\"modify_time\" : \"2021-04-25 10:16:57\"\n" +
                    "\t}",
            VideoBean::class.java
        )

    /**
     * Gson cannot see generic arguments through a raw Class, so these subclasses capture the full
     * BaseBean type for fromJson; the list token and the favourite-list token resolve to the same
     * type.
     */
    private class VideoListTypeToken : TypeToken<BaseBean<HomeDataBean?>?>()

    private class CollectResultTypeToken : TypeToken<BaseBean<VideoCollectBean?>?>()

    private class CollectListTypeToken : TypeToken<BaseBean<HomeDataBean?>?>()

    init {
        // Restores the selection saved by setCurrentVideo; a missing key or JSON that cannot be
        // parsed leaves currentVideo null, and the exception is ignored.
        val currentVideoCache = UtilsMMkv.getString(KEY_CURRENT_CALL_SHOW, null)
        if (currentVideoCache != null) {
            try {
                val video = Gson().fromJson(
                    currentVideoCache,
                    VideoBean::class.java
                )
                if (video != null) {
                    // The flag is set here because the JSON was written before setCurrentVideo set
                    // isCurrent.
                    video.isCurrent = true
                }
                currentVideo = video
            } catch (e: Exception) {
            }
        }
    }

    override fun getCurrentVideo(): VideoBean? = currentVideo

    override fun setCurrentVideo(videoBean: VideoBean) {
        UtilsMMkv.putString(KEY_CURRENT_CALL_SHOW, Gson().toJson(videoBean))
        videoBean.isCurrent = true
        currentVideo = videoBean
        // The event goes through the main executor, so Bus handlers run on the main thread even
        // when this is called from a background thread.
        ContextCompat.getMainExecutor(AppFactory.getApp()).execute {
            Bus.dispatch(
                "event_current_call_show_changed",
                videoBean
            )
        }
    }

    override fun requestVideoList(type: WallpaperTab, isRefresh: Boolean, tag: String) {
        val request: MutableMap<String, Any> = LinkedHashMap()
        request["page_size"] = pageSize
        // Ids are joined without brackets or spaces: ["12", "34"] becomes "12,34", and a tab with
        // no entry sends an empty value.
        request["used_id"] = collectedIds[type].orEmpty().toString().removePrefix("[").removeSuffix("]").replace(" ", "")
        // The server tag is the tab's toString; the tag argument is not sent and only comes back
        // in the callback.
        request["tag"] = type.toString()
        request["page"] = 1
        HttpClient.request(
            GoldCoinUrls.buildUrl("/api/v1/video_editor/list"), request
        ) { result ->
            var videoBaseBean: BaseBean<HomeDataBean>? = null
            // Any exception while reading or parsing the body gives null, which later becomes an
            // empty list and a failed result.
            videoBaseBean = try {
                val body = HttpUtils.getBody(result)
                if (body.isNotEmpty()) {
                    Gson().fromJson<BaseBean<HomeDataBean>>(
                        body,
                        VideoListTypeToken().type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }

            // When the tab has no entry, a new list is created and stored back below, so later
            // responses add to the same list.
            val collectedIdList = collectedIds[type] ?: ArrayList()
            var videos: List<VideoBean> = videoBaseBean?.data?.list ?: ArrayList()

            //控制已使用的id
            if ((videoBaseBean?.data?.total ?: 0) > pageSize) {
                // Reached when total exceeds pageSize: a total of 35, for example, adds these ids
                // so the next request for the tab excludes them.
                for (video in videos) {
                    collectedIdList.add(video.id.toString())
                }
            } else
                collectedIdList.clear()
            // When total is 20 or less, or missing, the list was cleared instead, so the next
            // request excludes nothing.
            collectedIds[type] = collectedIdList
            notifyListener { callback: VideoListCallbacks ->
                // The current call show is taken out of the list; a refresh of the hot tab puts it first
                val videoBean = currentVideo
                if (videoBean != null) {
                    // TextUtils.equals compares templateName and treats two nulls as equal, so any
                    // entry with the same name as the current video is dropped.
                    videos = videos.filter { video ->
                        !TextUtils.equals(
                            videoBean.templateName,
                            video.templateName
                        )
                    }
                    if (type == WallpaperTab.RE_MEN && isRefresh) {
                        val list = videos.toMutableList()
                        list.add(0, currentVideo!!)
                        videos = list
                    }
                }
                val success =
                    result.isSuccess && videoBaseBean?.data != null && videoBaseBean?.code == 1

                callback.onVideoListRequested(success, videos, type, isRefresh, tag)
            }
        }
    }

    override fun setCollected(id: String, type: Int) {
        // An empty id returns at once, with no request and no callback.
        if (TextUtils.isEmpty(id)) {
            return
        }
        val request: MutableMap<String, Any?> = LinkedHashMap()
        request["pc_id"] = id
        // type is sent unchanged as is_collect and comes back as collect in onCollectChanged.
        request["is_collect"] = type
        HttpClient.request(
            GoldCoinUrls.buildUrl("/api/v1/video_editor/collect/add"), request
        ) { result ->
            var videoCollectBean: BaseBean<VideoCollectBean?>? = null
            videoCollectBean = try {
                val body = HttpUtils.getBody(result)
                if (body.isNotEmpty()) {
                    Gson().fromJson<BaseBean<VideoCollectBean?>>(body, CollectResultTypeToken().type)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            notifyListener { callback: VideoListCallbacks ->
                val success =
                    result.isSuccess && videoCollectBean?.data != null && videoCollectBean?.code == 1
                callback.onCollectChanged(
                    id,
                    type,
                    success
                )
            }
        }
    }

    /**
     * Never null: when nothing is selected, it returns the lazily parsed default video.
     */
    override fun getCurrentVideoOrDefault(): VideoBean = currentVideo ?: cachedDefaultVideo

    override fun getVideoList(): MutableList<VideoBean>  = videoList

    /**
     * Page counter used only by requestCollectList.
     */
    private var currentPage = 1

    override fun setVideoList(list: List<VideoBean>) {
        // An empty list is ignored, so the previous contents stay instead of being cleared.
        if (list.isEmpty()) {
            return
        }
        videoList.clear()
        videoList.addAll(list)
    }

    override fun requestCollectList(isRefresh: Boolean) {
        val request: MutableMap<String, Any?> = LinkedHashMap()
        // A refresh resets the page to 1; otherwise the page moves forward before sending, so a
        // refresh sends 1 and the next two loads send 2 and 3.
        if (isRefresh) currentPage = 1
        else currentPage++
        request["page"] = currentPage
        HttpClient.request(
            GoldCoinUrls.buildUrl("/api/v1/video_editor/collect/list"), request
        ) { result ->
            var videoCollectBean: BaseBean<HomeDataBean>? = null
            videoCollectBean = try {
                val body = HttpUtils.getBody(result)
                if (body.isNotEmpty()) {
                    Gson().fromJson<BaseBean<HomeDataBean>>(
                        body,
                        CollectListTypeToken().type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            notifyListener { callback: VideoListCallbacks ->
                val success =
                    result.isSuccess && videoCollectBean?.data != null && videoCollectBean?.code == 1
                // On failure the callback still fires, with an empty list.
                val videos: List<VideoBean> = videoCollectBean?.data?.list ?: ArrayList()
                callback.onVideoListLoaded(
                    success,
                    videos,
                    isRefresh
                )
            }
        }
    }

    override fun hasCurrentVideo(): Boolean {
        return getCurrentVideo() != null
    }

    // Returns whether the hot item guide was shown before and marks it as shown
    override fun consumeHotItemGuide(): Boolean {
        // The first call returns false and stores true; every later call returns true.
        val result = UtilsMMkv.getBoolean(KEY_HAS_HOT_ITEM_GUIDE, false)
        UtilsMMkv.putBoolean(KEY_HAS_HOT_ITEM_GUIDE, true)
        return result
    }

    companion object {
        private const val KEY_CURRENT_CALL_SHOW = "key_current_call_show"
        private const val KEY_HAS_HOT_ITEM_GUIDE = "key_has_guide_hot_item"
    }
}
