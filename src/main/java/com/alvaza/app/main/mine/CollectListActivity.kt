/*
 * Shows the user's collected videos in a three-column grid with pull-to-refresh and load-more. On
 * create, the activity registers a callback with the video manager and requests the first page.
 * Refresh gestures request with true and load-more gestures with false. Each response comes back
 * through onVideoListLoaded, which replaces or appends the adapter data and ends the matching
 * refresh or load-more state. Tapping an item's delete button un-collects it through the model and
 * removes it from the list at once.
 */
package com.alvaza.app.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvaza.app.bean.VideoBean
import app.main.AppFactory
import app.callshow.video.VideoEditorManager
import app.callshow.video.VideoListCallbacks
import app.databinding.ActivityCollectListBinding
import app.databinding.ItemCollectBinding
import app.log.MineReport
import app.main.base.BaseActivity
import app.main.base.BaseListAdapter
import com.alvaza.app.main.video.VideoActivity
import app.util.ImageLoader

class CollectListActivity: BaseActivity<ActivityCollectListBinding>(){
    /**
     * The adapter is an inner class because it needs this activity for inflation, for the model
     * and for starting VideoActivity.
     */
    private val adapter by lazy {
        CollectAdapter()
    }

    private val model by lazy {
        AppFactory.getInstance().createInstance(VideoEditorManager::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCollectListBinding {
       return ActivityCollectListBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are wired before the first request, so the recycler already has its adapter when
        // results arrive.
        initViews()
        initData()
    }
    /**
     * onVideoListLoaded and onCollectChanged are both delivered through this single callback
     * object.
     */
    private val listener = object : VideoListCallbacks {
        override fun onVideoListLoaded(success: Boolean, videoList: List<VideoBean>, isRefresh: Boolean) {
            // On refresh, an empty list keeps whatever is already shown rather than clearing it.
            if (isRefresh) {
                if (videoList.isNotEmpty()) {
                    adapter.replaceData(videoList)
                }
                viewBinding.smartLayoutView.finishRefresh(success)
            } else {
                // Only a successful empty page marks the end of the data. A failed empty page just
                // finishes load-more with failure, so the user can retry.
                if (success && videoList.isEmpty()) {
                    viewBinding.smartLayoutView.finishLoadMoreWithNoMoreData()
                } else {
                    if (videoList.isNotEmpty()) {
                        adapter.appendData(videoList)
                    }
                    viewBinding.smartLayoutView.finishLoadMore(success)
                }
            }
        }

        // Updates the matching item's collect flag and drops it from the list
        override fun onCollectChanged(id: String, collectState: Int, success: Boolean) {
            if (success) {
                // forEachIndexed is inline, so the return exits onCollectChanged itself, and only
                // the first item with that id is updated and removed.
                adapter.getData().forEachIndexed { index, videoBean ->
                    if (videoBean.id == id) {
                        videoBean.setCollect(collectState == 1)
                        adapter.removeItem(videoBean)
                        return
                    }
                }
            }

        }
    }

    private fun initData(){
        // The listener is registered before the request so the first result is not missed.
        model.addListener(this, listener)
        model.requestCollectList(true)
    }

    private fun initViews(){
        viewBinding.recycleView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.recycleView.adapter = adapter
        viewBinding.smartLayoutView.setOnLoadMoreListener {
            model.requestCollectList(false)
        }
        viewBinding.smartLayoutView.setOnRefreshListener {
            model.requestCollectList(true)
        }
    }

    inner class CollectAdapter: BaseListAdapter<CollectViewHolder, VideoBean>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectViewHolder {
            return CollectViewHolder(
                ItemCollectBinding.inflate(
                    LayoutInflater.from(this@CollectListActivity),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: CollectViewHolder, position: Int) {
            // The item is captured at bind time, and the click handlers below act on that object.
            val item = getData()[position]
            ImageLoader.instance.loadImageWithPlaceholder(holder.binding.ivImg, item.coverUrl)
            holder.binding.ivDelete.setOnClickListener {
                MineReport.sendCollectionDelete()
                // An item with a null id ignores the delete tap and stays in the list.
                item.id?.let {
                    // 0 is the un-collected state, the counterpart of the collectState == 1 check
                    // in onCollectChanged.
                    model.setCollected(it, 0)
                    removeItem(item)
                }
            }
            holder.binding.rlItem.setOnClickListener {
                // The whole current list and the tapped position are handed over, so the viewer
                // can open at that video.
                VideoActivity.startFromCollection(this@CollectListActivity, position, getData())
            }
        }
    }

    class CollectViewHolder(val binding: ItemCollectBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
