/*
 * Feeds a list of VideoBean items to a RecyclerView. Binding fills in the cover, author, name and
 * like count, and it forwards taps to an ItemListener given through setListeners. Binding also
 * drives paging: a bind near the end asks the listener for more rows unless isEndPage is set. When
 * a row attaches it registers the cache listener for that video's templateSource, and when it
 * detaches it removes the listener and cancels the proxy preload. Partial rebinds use the payload
 * strings anim, collect and mode, so only the affected views change. The shared taskMgr.pageType
 * decides which operation layout every row shows.
 */
package app.video.list

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentVideoBinding
import app.log.DetailsReport
import app.main.AppFactory
import app.callshow.video.VideoEditorManager
import app.main.task.TaskMgr
import app.video.cache.VideoCacheManager
import app.video.show.media.cache.proxy.preload.VideoProxyCache
import app.reward.PageType
import app.util.formatCount
import app.util.gone
import app.util.setVisible
import app.util.setVisibleGoneState
import app.util.visible
import com.bumptech.glide.Glide
import com.alvaza.app.bean.VideoBean
import com.alvaza.app.core.Bus
import com.alvaza.app.view.CallShowPreView
import com.alvaza.app.view.LikeView
import com.hx.beauty.wallpaper.show.R

/**
 * The fragment argument is not stored or used by the members here. pageType picks the home or
 * details variant of the row, and from is passed to the switch report.
 */
class VideoListAdapter(
    fragment: Fragment,
    private val pageType: PageType,
    private val isEndPage: Boolean,
    private val from: String
) : RecyclerView.Adapter<VideoListAdapter.ViewHolder>() {

    /**
     * Shared task state. Its pageType of 1 or 2 selects the operation layout for all rows, and
     * isMuted picks the voice icon.
     */
    private val taskMgr = AppFactory.getInstance().createInstance(TaskMgr::class.java)
    private val videos = mutableListOf<VideoBean>()
    /**
     * Ad views keyed by adapter position. onBindViewHolder moves the stored view into the row's
     * flAd container, and releaseAdViews detaches all of them and clears the map.
     */
    private val adViews = mutableMapOf<Int, View>()
    override fun getItemCount() = videos.size

    private var cacheListener: VideoCacheManager.CacheCallback? = null
    private var callback: ItemListener? = null
    /**
     * Set on every attach, so it holds the video of the most recently attached row.
     */
    private var currentVideo: VideoBean? = null

    /**
     * Appends to the end and notifies only the new range. With 10 existing items and 5 new ones,
     * positions 10 to 14 are reported as inserted.
     */
    fun addVideos(videos: List<VideoBean>) {
        val totalCount = this.videos.size
        this.videos.addAll(videos)
        notifyItemRangeInserted(totalCount, videos.size)
    }

    /**
     * Cancels preloading and cache listening for the last attached video. Then it removes every
     * stored ad view from whatever parent holds it before clearing the map.
     */
    fun releaseAdViews() {
        currentVideo?.apply {
            VideoProxyCache.get(AppFactory.getApp()).cancel(templateSource)
            VideoCacheManager.getCurrentInstance().removeListener(templateSource ?: "")
        }
        adViews.forEach {
            val view = it.value
            val container = view.parent
            if (container != null)
                (container as ViewGroup).removeView(view)
        }
        adViews.clear()
    }

    fun getItem(position: Int): VideoBean {
        return videos[position]
    }

    /**
     * Out-of-range positions are ignored. Otherwise the flag is stored on the bean, and an anim
     * payload rebind starts or stops the lottie animation without a full bind.
     */
    fun setItemShowAnim(show: Boolean, position: Int) {
        if (position < 0 || position >= itemCount) {
            return
        }
        getItem(position).isShowAnim = show
        notifyItemChanged(position,"anim")
    }

    /**
     * The holder stores itself as the item view's tag. It records the bound position in
     * itemPosition, which the attach and detach callbacks use to look up the video.
     */
    class ViewHolder(val binding: FragmentVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        var itemPosition: Int = 0

        init {
            itemView.tag = this
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        if (videos.isEmpty()) {
            return
        }
        // With 20 videos, binding any position from 15 upward calls onLoadMore, and every such
        // bind calls it again.
        if (position >= videos.size - 5 && !isEndPage) {
            callback?.onLoadMore()
        }
        val video = videos[position]
        holder.binding.apply {
            setVisibleGoneState(contentLayout, !video.isAd)
            setVisibleGoneState(flAd, video.isAd)
            // A View can have only one parent, so the ad view is first removed from its previous
            // parent and then replaces whatever flAd held. If no ad view is stored for this
            // position, flAd is left unchanged.
            if (video.isAd) {
                val adView = adViews[position]
                if (adView != null) {
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    flAd.run {
                        removeAllViews()
                        addView(adView)
                    }
                }
            }
        }
        if (pageType == PageType.HOME_TYPE) {
            holder.binding.ivItemBack.gone()
            holder.binding.ivItemVoice.gone()
        } else {
            holder.binding.ivItemBack.visible()
            holder.binding.ivItemVoice.visible()
        }
        // Posted so the like icon has been laid out before its on-screen y coordinate is read and
        // dispatched on the bus.
        holder.binding.ivItemZan.post {
            val location = IntArray(2)
            holder.binding.ivItemZan.getLocationOnScreen(location)
            Bus.dispatch("get_red_packet_height", location[1]);
        }
        holder.binding.let {
            it.tvItemVideoAuthor.text = "来自  " + video.author
            it.tvItemVideoName.text = if (video.templateName == null) "" else video.templateName
            // A null like count shows 0, and any other count goes through formatCount.
            it.tvItemZan.text = if (video.likeCount == null) "0" else formatCount(video.likeCount!!)

            var drawableId = R.drawable.icon_video_unlike
            if (video.isCollect != null && video.isCollect == 1) {
                drawableId = R.drawable.icon_video_like
            }
            it.ivItemZan.setBackgroundResource(drawableId)
            if (pageType == PageType.DETAILS_TYPE) {
                // Only the details page sets the voice icon here, choosing it from
                // taskMgr.isMuted.
                drawableId = if (taskMgr.isMuted) R.drawable.icon_video_mute else R.drawable.icon_video_voice
                it.ivItemVoice.setBackgroundResource(drawableId)
            }
        }

        // Preparation is keyed by templateSource. The matching cancel happens in
        // onViewDetachedFromWindow and releaseAdViews.
        VideoProxyCache.get(context).prepare(video.templateSource, position)
        Glide.with(context).load(video.coverUrl).placeholder(R.color.white)
            .into(holder.binding.itemVideo.thumb)
        holder.itemPosition = position
        holder.binding.operationItemLayout2.setListener(object : CallShowPreView.OnPreviewClickListener {
            override fun onPreviewClick(view: View?) {
                // The listener captures this bind's position and video, and keeps using them until
                // the row is bound again.
                setItemShowAnim(false, position)
                callback?.onItemClick(view ?: return, video)
            }
        })

        // Only a video with exactly this id reports onAdExposed, and it does so on each bind.
        if ("1199262662229934082" == video.id) {
            callback?.onAdExposed()
        }
        val videoEditorManager = AppFactory.getInstance().createInstance(
            VideoEditorManager::class.java
        )
        val callShowVideo = videoEditorManager.getCurrentVideo()
        // When there is no current call show video, the button keeps whatever text the layout or
        // an earlier bind gave it.
        if (callShowVideo != null) {
            val isCurrent = TextUtils.equals(video.id, callShowVideo.id)
            holder.binding.tvItemSetVideo.setText(if (isCurrent) R.string.current_theme else R.string.setCallShow)
        }
        holder.binding.itemLikeView.setListener(object : LikeView.LikeViewListener {
            // A single tap flips the mode stored in taskMgr.pageType and reports the switch with
            // from. It then rebinds every row with the mode payload, so all rows change layout
            // together.
            override fun onSingleLike() {
                // Toggle between the operation layout (mode 1) and the call show preview (mode 2)
                if (holder.binding.operationItemLayout.visibility == View.GONE) {
                    holder.binding.operationItemLayout.visible()
                    holder.binding.operationItemLayout2.gone()
                    taskMgr.pageType = 1
                } else if (holder.binding.operationItemLayout2.visibility == View.GONE) {
                    holder.binding.operationItemLayout2.visible()
                    holder.binding.operationItemLayout.gone()
                    taskMgr.pageType = 2
                }
                DetailsReport.sendSwitch(from);
                notifyItemRangeChanged(0, videos.size, "mode")
            }

            // A double tap only reports the video to the listener as selected.
            override fun onDoubleLike() {
                callback?.onVideoSelected(video)
            }
        })
        holder.binding.llPraise.setOnClickListener {
            // The like animation plays only while the video is not collected. The click is
            // forwarded in both cases.
            if (!video.getCollect()) {
                holder.binding.itemLikeView.startLikeAnimation()
            }
            callback?.onItemClick(it, video)
        }
        holder.binding.tvItemSetWall.setOnClickListener { callback?.onItemClick(it, video) }
        holder.binding.tvItemShare.setOnClickListener { callback?.onItemClick(it, video) }
        holder.binding.tvItemSetRingTone.setOnClickListener { callback?.onItemClick(it, video) }
        holder.binding.tvItemSetVideo.setOnClickListener {
            setItemShowAnim(false, position)
            callback?.onItemClick(it, video)
        }
        holder.binding.ivItemBack.setOnClickListener {
            callback?.onItemClick(it, video)
        }
        holder.binding.ivItemVoice.setOnClickListener {
            callback?.onItemClick(it, video)
            // The icon is read after the listener runs, so it reflects any change the listener
            // made to isMuted.
            if (pageType == PageType.DETAILS_TYPE) {
                var drawableId = if (taskMgr.isMuted) R.drawable.icon_video_mute else R.drawable.icon_video_voice
                holder.binding.ivItemVoice.setBackgroundResource(drawableId)
            }
        }

        // Reapplies the shared mode on full binds so a recycled row does not keep the layout of
        // its previous item. Values other than 1 or 2 leave visibility as it was.
        when(taskMgr.pageType){
            1->{
                holder.binding.operationItemLayout.visible()
                holder.binding.operationItemLayout2.gone()
            }
            2->{
                holder.binding.operationItemLayout2.visible()
                holder.binding.operationItemLayout.gone()
            }
        }

    }

    /**
     * Only the first payload is read, and unknown payloads change nothing. An empty payload list
     * falls back to the full bind through the superclass.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }else{
            val payload = payloads[0].toString()
            val video = videos[position]
            if ( "anim" == payload) {
                val lottieView = holder.binding.lottieView
                if (video.isShowAnim) {
                    setVisible(lottieView, true)
                    // Play and cancel are posted so they run after the visibility change. The
                    // isAnimating checks stop a repeated payload from restarting or cancelling the
                    // animation again.
                    lottieView.post {
                        if (!lottieView.isAnimating) {
                            lottieView.playAnimation()
                        }
                    }
                    holder.binding.operationItemLayout2.showLottie()
                } else {
                    setVisible(lottieView, false)
                    lottieView.post {
                        if (lottieView.isAnimating) {
                            lottieView.cancelAnimation()
                        }
                    }
                    holder.binding.operationItemLayout2.hideLottie()
                }
            }else if("collect" == payload){
                var drawableId = R.drawable.icon_video_unlike
                if (video.isCollect != null && video.isCollect == 1) {
                    drawableId = R.drawable.icon_video_like
                }
                holder.binding.ivItemZan.setBackgroundResource(drawableId)
            }else if("mode" == payload){
                setVisible(holder.binding.operationItemLayout, taskMgr.pageType == 1)
                setVisible(holder.binding.operationItemLayout2, taskMgr.pageType == 2)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: FragmentVideoBinding =
            FragmentVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Registers the cache listener for this row's templateSource only after setListeners has
     * supplied one. A null source is replaced by the same fallback string used on detach.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        Log.d("VideoListFragment", "onViewAttachedToWindow: ")
        val video = videos[holder.itemPosition]
        currentVideo = video
        val listener = cacheListener
        if (listener != null) {
            VideoCacheManager.getCurrentInstance()
                .registerListener(listener, video.templateSource ?: "")
        }
    }

    /**
     * Undoes the attach work by cancelling the preload and removing the listener under the same
     * key, with null mapped exactly as on attach.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val video = videos[holder.itemPosition]
        VideoProxyCache.get(holder.itemView.context).cancel(video.templateSource)
        VideoCacheManager.getCurrentInstance().removeListener(video.templateSource ?: "")
    }

    /**
     * Both must be set before rows attach. Otherwise cache registration is skipped and every
     * callback call does nothing.
     */
    fun setListeners(callback: ItemListener, cacheListener: VideoCacheManager.CacheCallback) {
        this.callback = callback;
        this.cacheListener = cacheListener
    }

    /**
     * Callbacks the hosting screen implements. They cover clicks on any action view, paging
     * requests, ad exposure and double-tap selection.
     */
    interface ItemListener {
        fun onItemClick(view: View, video: VideoBean)
        fun onLoadMore()
        fun onAdExposed()
        fun onVideoSelected(video: VideoBean)
    }

    /**
     * An empty id does nothing. Otherwise the first video with that id takes the new collect
     * value, and its row is rebound with the collect payload, which only swaps the like icon.
     */
    fun updateCollectState(id: String, select: Int) {
        if (TextUtils.isEmpty(id)) return
        var index = 0
        for (videoBean in videos) {
            if (videoBean.id == id) {
                videoBean.isCollect = select
                index = videos.indexOf(videoBean)
                break
            }
        }
        notifyItemChanged(index, "collect")
    }

}
