/*
 * Shows one wallpaper tab's videos in a two-column grid and keeps the grid in step with the video
 * repository, the call-show manager and the event bus. The tab type comes from the fragment
 * arguments. Every data request goes through the repository, whose results come back to
 * dataListener, which fills the adapter and finishes the refresh or load-more spinner. Call-show
 * changes update callShowName and rebind the affected cells, so the adapter can mark the current
 * theme on the first cell of the RE_MEN tab.
 */
package app.classify

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvaza.app.bean.VideoBean
import com.alvaza.app.core.Bus
import app.main.AppFactory
import app.callshow.manager.CallShowManager
import app.callshow.manager.CallShowObserver
import app.callshow.video.VideoEditorManager
import app.callshow.video.VideoListCallbacks
import app.callshow.video.WallpaperTab
import app.mine.wallet.WalletApi
import app.databinding.ClassifyItemBinding
import app.log.ClassifyReport
import app.experiment.ABTestHelper
import app.main.base.BaseListAdapter
import app.main.base.LazyFragment
import login.LoginRequester
import com.alvaza.app.main.video.VideoActivity
import app.util.HttpUtils
import app.util.ImageLoader
import app.util.setVisible
import com.alvaza.app.view.StateView
import com.hx.beauty.wallpaper.show.R


class ClassifyFragment: LazyFragment<ClassifyItemBinding>() {

    private val repository:VideoEditorManager by lazy { AppFactory.getInstance().createInstance(VideoEditorManager::class.java) }
    private val adapter: VideoAdapter by lazy { VideoAdapter() }
    private var videoType: WallpaperTab = WallpaperTab.RE_MEN

    override fun setupViews() {
        // The retry action reads videoType when it runs, so it uses the tab from the arguments
        // even though that is assigned below. Without a login it asks for one and stays in the
        // error state.
        stateView.attachTo(viewBinding.root) {
            val walletApi = AppFactory.getInstance().createInstance(WalletApi::class.java)
            if(walletApi.isLoggedIn()) {
                repository.requestVideoList(videoType, true);
            } else {
                LoginRequester.requestLogin()
                stateView.setState(StateView.State.STATE_ERROR)
            }
        }
        videoType =
            (arguments?.getSerializable("extra_type") ?: WallpaperTab.RE_MEN) as WallpaperTab;
        setupList()

        val manager = AppFactory.getInstance().createInstance(CallShowManager::class.java)
        // Seeds callShowName before any cell is bound, so the current-theme badge is right on the
        // first bind.
        manager.getDefaultCallShow()?.apply { this@ClassifyFragment.callShowName = callShowName }
        manager.addListener(this, object : CallShowObserver {
            override fun onDefaultCallShowChanged(oldName: String?, newName: String) {
                super.onDefaultCallShowChanged(oldName, newName)
                callShowName = newName
                // Only cells whose template name matches the old or the new default are redrawn.
                // Their badge is the only thing that depends on callShowName.
                val cells = mutableListOf<Int>()
                adapter.getData().forEachIndexed { index, bean ->
                    var templateName = bean.templateName
                    if (TextUtils.equals(templateName, oldName) ||
                        TextUtils.equals(templateName, newName)
                    ) {
                        cells.add(index)
                    }
                }
                cells.forEach { pos ->
                    adapter.notifyItemChanged(pos)
                }
            }
        })
        Bus.register(this, "event_current_call_show_changed") {
            if (it is VideoBean) {
                val identity = it.templateName
                // Drops every copy of the new current video by template name, so re-adding it
                // cannot duplicate it.
                val remaining = adapter.getData().filter { !TextUtils.equals(it.templateName, identity) }.toMutableList()
                // On RE_MEN the current video is moved to the front, where onBindViewHolder shows
                // the current-theme badge. On other tabs it is only removed.
                if (videoType == WallpaperTab.RE_MEN) {
                    if(remaining.size > 0) {
                        remaining.add(0, it)
                        adapter.replaceData(remaining)
                    } else {
                        adapter.replaceData(mutableListOf(it))
                    }

                } else {
                    adapter.replaceData(remaining)
                }
            }

        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ClassifyItemBinding {
        return ClassifyItemBinding.inflate(inflater)
    }

    override fun loadData() {
        loadVideos()
    }

    fun loadVideos() {
        // The listener is registered before the first request, so the first result is not missed.
        repository.addListener(this, dataListener)
        repository.requestVideoList(videoType, true);
    }

    fun setupList() {
        viewBinding.viewRecycler.also {
            val anim = it.itemAnimator
            // A zero change duration makes notifyItemChanged redraw a cell without a cross-fade.
            anim?.changeDuration = 0L
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.adapter = adapter
            it.addOnScrollListener(ScrollListener())
        }
        viewBinding.viewSmartLayout.also {
            it.setOnLoadMoreListener {
                repository.requestVideoList(videoType, false);
            }
            it.setOnRefreshListener {
                ClassifyReport.sendRenovate()
                repository.requestVideoList(videoType, true);
            }
        }

    }

    /**
     * Reports one slide when scrolling settles, but only if the last onScrolled step moved down
     * (dy > 0). scrolledDy is reset afterwards, so the next report needs a new downward scroll.
     */
    class ScrollListener : RecyclerView.OnScrollListener() {
        var scrolledDy: Int = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (scrolledDy > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {

                ClassifyReport.sendSlide()
                scrolledDy = 0
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrolledDy = dy
        }
    }

    private val dataListener: VideoListCallbacks = object : VideoListCallbacks {
        // Updates the first item with the matching id: collect == 1 marks it collected and any
        // other value clears it. Failed changes are ignored.
        override fun onCollectChanged(id: String, collect: Int, success: Boolean) {
            if (success) {
                val data = adapter.getData()
                for (i in data.indices) {
                    val item = data[i]
                    if (item.id == id) {
                        item.setCollect(collect == 1)
                        adapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        }

        override fun onVideoListRequested(
            success: Boolean,
            videoList: List<VideoBean>,
            type: WallpaperTab,
            isRefresh: Boolean,
            tag: String
        ) {
            // The repository is shared by all tabs, so results for any other tab are dropped.
            if (videoType != type) return;
            viewBinding.viewSmartLayout.setVisible(true)
            viewBinding.flLoading.setVisible(false);

            var showAnim = false;
            // The incoming list is used as the adapter data as is, and the current video may be
            // inserted into it at index 0.
            val data = videoList as MutableList<VideoBean>
            if (isRefresh) {
                if (!data.isEmpty()) {
                    // The current video goes on top only on RE_MEN, when the repository has one
                    // and consumeHotItemGuide returns false.
                    if (videoType == WallpaperTab.RE_MEN && !repository.consumeHotItemGuide() && repository.hasCurrentVideo()) {
                        showAnim = true;

                        val currentVideo =  repository.getCurrentVideoOrDefault()
                        currentVideo?.let { data.add(0, it) }
                    }

                    adapter.replaceData(data)
                    val appContext = AppFactory.getApp()
                    // When the experiment is disabled and the video was prepended, the player
                    // opens directly at position 0 on the refreshed list.
                    if(ABTestHelper.isDisabled() && showAnim) {
                        VideoActivity.start(appContext, 0, adapter.getData(), videoType, "classify")
                    }
                }
                viewBinding.viewSmartLayout.finishRefresh(success)
            } else {
                // Only an empty page that loaded successfully ends paging; an empty page from a
                // failed request finishes load-more with failure.
                if (data.isEmpty() && success) {
                    viewBinding.viewSmartLayout.finishLoadMoreWithNoMoreData()
                } else {
                    if (!videoList.isEmpty()) {
                        adapter.appendData(data)
                    }
                    viewBinding.viewSmartLayout.finishLoadMore(success)
                }
            }
            // A failed request keeps the grid when items exist. For example, a failed load-more
            // with 20 items showing gives STATE_DATA; a failed first load with none gives
            // STATE_ERROR.
            stateView.setState(if (success || adapter.itemCount > 0) StateView.State.STATE_DATA else StateView.State.STATE_ERROR)
        }
    }

    /**
     * The default call show's template name, set in setupViews and by the observer. Cells compare
     * against it when they bind.
     */
    private var callShowName:String? = null

    inner class VideoAdapter : BaseListAdapter<VideoViewHolder, VideoBean>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false)
            return VideoViewHolder(itemView)
        }

        override fun getItemCount() = getData().size

        override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
            val video: VideoBean = getData()[position]
            if (context != null) {
                ImageLoader.instance.loadImageWithPlaceholder(
                    holder.cover,
                    video.coverUrl
                )
            }
            holder.title.text = video.templateName

            holder.tag.setVisible(video.isNew == true)
            // The badge needs all three conditions: the RE_MEN tab, position 0 and a template name
            // equal to callShowName.
            holder.currentTheme.setVisible(videoType == WallpaperTab.RE_MEN && position==0 && TextUtils.equals(video.templateName, callShowName));

            holder.clItem.setOnClickListener {
                // Opens the player on the whole current list at the tapped position.
                VideoActivity.start(holder.clItem.context, position, getData(), videoType, "classify")
                ClassifyReport.sendDetails(video.id ?: "")

            }
            // A null like count leaves the text empty.
            holder.likeCount.setText(video.likeCount?.let { HttpUtils.formatCount(it.toInt()) })

            // Captured at bind time; the click toggles this value
            val isCollect: Boolean = video.getCollect()
            holder.likeIcon.setImageResource(getLikeIcon(isCollect))
            // Flips the state, redraws the cell at once and sends the new value to the repository,
            // with 0 when isCollect is null. Items without an id ignore the tap.
            holder.likeLayout.setOnClickListener {
                video.id?.let {
                    video.setCollect(!isCollect)
                    notifyItemChanged(position)
                    repository.setCollected(it, video.isCollect ?: 0)
                }
            }
        }

        /**
         * 根据点赞状态获取对应的icon
         */
        fun getLikeIcon(isLike: Boolean): Int {
            return if (isLike) R.drawable.icon_home_like_x else R.drawable.icon_home_like_w
        }
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.iv_cover)
        val likeCount: TextView = itemView.findViewById(R.id.tv_like)
        val likeLayout: LinearLayout = itemView.findViewById(R.id.ll_like)
        val likeIcon: ImageView = itemView.findViewById(R.id.iv_like)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val tag: TextView = itemView.findViewById(R.id.tv_tag)
        val currentTheme: TextView = itemView.findViewById(R.id.iv_cur_theme)
        val clItem: ConstraintLayout = itemView.findViewById(R.id.cl_item)
    }

    companion object ClassifyFactory {
        /**
         * Puts the tab in the arguments under "extra_type", the key setupViews reads.
         */
        fun newInstance(type: WallpaperTab): ClassifyFragment {
            val args = Bundle()
            args.putSerializable("extra_type", type)
            val fragment = ClassifyFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
