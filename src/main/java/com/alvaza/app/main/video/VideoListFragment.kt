/*
 * Shows videos in a vertical ViewPager2 and plays them with one shared player that moves into
 * whichever page is selected. From there the user can collect, share, or set a video as call show,
 * ringtone or wallpaper. setupViews reads the list, start index and page settings from the
 * arguments built by newInstance. It then registers listeners with TaskMgr, VideoEditorManager and
 * CallShowManager, tied to the view lifecycle. The set actions download on the thread pool and
 * post their results through mainHandler, checking for a null view. TaskMgr callbacks open gold
 * dialogs and success alerts, which lead to openPermissionDialog.
 */
package com.alvaza.app.main.video

import android.app.Dialog
import android.app.WallpaperManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callshow.manager.CallShowManager
import app.callshow.manager.CallShowObserver
import app.callshow.video.VideoEditorManager
import app.callshow.video.VideoListCallbacks
import app.callshow.video.WallpaperTab
import app.databinding.FragmentListVideoBinding
import app.download.FileDownloader
import app.gold.ChargeMgr
import app.gold.GoldRewardType
import app.log.AlertReport
import app.log.DetailsReport
import app.log.MainReport
import app.log.RepairReport
import app.log.SetCallerReport
import app.log.VideoLog
import app.main.AppFactory
import app.main.alert.AlertConfig
import app.main.alert.ProgressListener
import app.main.base.LazyFragment
import app.permission2.PermissionHelper
import app.main.task.TaskListener
import app.main.task.TaskMgr
import app.priretra.PermissionState
import app.reward.ChangeTabRunnable
import app.reward.PageType
import app.ring.SettingNavigator
import app.task.map.TaskPageContract
import app.tab.TabConfig
import app.util.getStringById
import app.util.gone
import app.util.showToast
import app.util.visible
import app.video.cache.CacheStateListener
import app.video.cache.VideoCacheManager
import app.video.list.VideoListAdapter
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMThreadPool
import com.alvaza.app.bean.COIN_SUB_TYPE_EVERY_DAY_SET_WALL
import com.alvaza.app.bean.COIN_SUB_TYPE_SET_CALL_SHOW
import com.alvaza.app.bean.COIN_SUB_TYPE_SET_RING
import com.alvaza.app.bean.COIN_SUB_TYPE_SET_WALL
import com.alvaza.app.bean.CallShowContact
import com.alvaza.app.bean.VideoBean
import com.alvaza.app.core.Bus
import com.alvaza.app.main.alert.AdDialog
import com.alvaza.app.main.alert.SettingSuccessAlert
import com.alvaza.app.main.alert.VideoSettingAlert
import com.alvaza.app.main.contact.ContactListActivity
import com.alvaza.app.view.CallShowOptionView
import com.alvaza.app.view.SetLoadingView
import com.alvaza.app.view.media.MyPlayerView
import com.alvaza.app.view.media.dk.TikTokView
import com.google.android.exoplayer2.MediaItem
import com.hx.beauty.wallpaper.show.R
import java.io.File

class VideoListFragment : LazyFragment<FragmentListVideoBinding>() {

    internal class DismissClickAction(private val dialog: Dialog) : ((View) -> Unit) {
        override fun invoke(view: View) {
            dialog.dismiss()
        }
    }

    internal object IgnoreClickAction : ((Any) -> Unit) {
        override fun invoke(value: Any) {}
    }

    /**
     * Used by the fetch-more icon: it reports the click and then asks the bus to switch to the
     * earn-coins tab.
     */
    internal object ChangeTabClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            MainReport.sendIconClick()
            Bus.dispatch("event_change_tab", TabConfig.earnCoinsTabIndex)
        }
    }

    /**
     * Listener for the type 51 permission alert. cancel only reports the close, while onProgress
     * opens the authority page for the held activity and reports that the tips were followed.
     */
    internal class RepairTipsListener(private val activity: FragmentActivity) : ProgressListener {
        override fun cancel() {
            super.cancel()
            RepairReport.sendCloseTips()
        }

        override fun onProgress(step: Int) {
            super.onProgress(step)
            PermissionHelper.openAuthorityPage(this.activity, false, 1000)
            RepairReport.sendTurnedTips()
        }
    }

    /**
     * Built before mainHandler is initialised, which works because GoldCallback reads mainHandler
     * only when a callback fires.
     */
    private val goldCallback = GoldCallback()

    internal object CloseClickAction : ((View) -> Unit) {
        override fun invoke(view: View) {

            RepairReport.sendClick(false)
        }
    }

    /**
     * Receives TaskMgr results. Both callbacks post their dialog work to mainHandler, so dialogs
     * are built on the main thread, and onDestroyView drops any posts still pending.
     */
    internal inner class GoldCallback : TaskListener() {
        override fun onShowTitle(title: String, gold: Int, subType: Int, type: Int, isDouble: Boolean) {
            super.onShowTitle(title, gold, subType, type, isDouble)
            Log.d("xiaolog", "showDialog: $title")
            // Nothing is posted if the fragment has no activity when the callback arrives.
            activity?.let {
                mainHandler.post(DoubleGoldAction(it, isDouble, gold, type, title, subType))
            }
        }

        override fun onTaskResult(type: Int) {
            super.onTaskResult(type)
            Log.d("xiaolog", "setSuccess: ")
            mainHandler.post(SuccessAlertAction(type))
        }

        internal inner class SuccessAlertAction(private val type: Int) : (() -> Unit) {
            override fun invoke() {
                // Shows the success alert for type, and when it is dismissed, checks the
                // permission that matches that type.
                SettingSuccessAlert.FACTORY.createAndShow(this@VideoListFragment.activity as AppCompatActivity, type).setOnDismissListener(SuccessDismissListener())
            }

            internal inner class SuccessDismissListener : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    openPermissionDialog(type)
                }
            }
        }

        /**
         * When isDouble is set, it shows a plain doubled-gold notice that leads to the permission
         * check on dismiss. Otherwise it offers double gold. For type 51 with a claimable task
         * page, the button offers more gold and switches tabs instead.
         */
        internal inner class DoubleGoldAction(private val activity: FragmentActivity, private val isDouble: Boolean, private val gold: Int, private val type: Int, private val title: String, private val subType: Int) : (() -> Unit) {
            override fun invoke() {
                if (isDouble) {
                    AlertConfig(title = getStringById(R.string.dialog_title_gold_double_gived), gold = gold, cancelable = false).createDialog(activity as AppCompatActivity)
                        .also { dialog ->
                            dialog.setOnDismissListener {
                                openPermissionDialog(type)
                            }
                            dialog.show();
                        }
                } else {

                    var buttonText = getStringById(R.string.take_double_gold)
                    // Only type 51 asks TaskPageContract whether the extra reward is claimable.
                    // Example: type 51 and isClaimable true gives the take_more_gold text and
                    // sends the first-reward report, while type 50 keeps the double-gold text.
                    val isClaimable = if (type == 51) {
                        val instance = AppFactory.getInstance().createInstance(
                            TaskPageContract::class.java
                        )
                        instance.isClaimable()
                    } else {
                        false
                    }
                    if (isClaimable) {
                        buttonText = getStringById(R.string.take_more_gold)
                        SetCallerReport.sendRewardFirst()
                    }
                    // autoDismiss stays true unless the double-gold confirm path runs, and the
                    // dismiss listener reads it. shownDialog is filled after createDialog so that
                    // onConfirm can reach its own dialog.
                    var autoDismiss = true
                    var shownDialog: AdDialog? = null

                    val dialog = AlertConfig(
                        title = title,
                        gold = gold,
                        confirmText = buttonText,
                        cancelable = false,
                        onConfirm = confirm@{
                            // Turns off the dialog's ad before either confirm branch runs.
                            shownDialog?.setAdEnabled(false)
                            // The button text is compared again to recognise the more-gold
                            // variant. That path finishes the activity on the details page,
                            // switches to the earn-coins tab after 500 ms, and returns without
                            // requesting double gold.
                            if (type == 51 && buttonText == getStringById(R.string.take_more_gold)) {
                                SetCallerReport.sendRewardFirstType("click")
                                if (pageType == PageType.DETAILS_TYPE) {
                                    this@VideoListFragment.activity?.finish()
                                }
                                Handler(activity.mainLooper).postDelayed(ChangeTabRunnable, 500);
                                return@confirm
                            }

                            AlertReport.routeAction(this.type, "click")

                            // After a double-gold claim, closing this dialog no longer opens the
                            // permission prompt.
                            autoDismiss = false

                            // Maps the type to a coin subtype: 50 becomes ring, 51 becomes call
                            // show (after clearing the claimable state), 52 becomes wallpaper, and
                            // anything else becomes 0.
                            val setType = when (this.type) {
                                50 -> COIN_SUB_TYPE_SET_RING
                                51 -> {
                                    val instance = AppFactory.getInstance().createInstance(
                                        TaskPageContract::class.java
                                    )
                                    instance.disableClaimable()
                                    COIN_SUB_TYPE_SET_CALL_SHOW
                                }

                                52 -> COIN_SUB_TYPE_SET_WALL
                                else -> 0
                            }
                            AppFactory.getInstance().createInstance(
                                ChargeMgr::class.java
                            ).receiveGold(GoldRewardType.DOUBLE_TYPE, setType, 0, subType)
                        },
                        onNeutral = {
                            if (type == 51 && buttonText == getStringById(R.string.take_more_gold)) {
                                SetCallerReport.sendRewardFirstType("close")
                            }
                            AlertReport.routeAction(this.type, "close")
                        },
                        hideOnTouch = true
                    ).createDialog(this@VideoListFragment.activity as AppCompatActivity)
                    // Assigned before show, so the confirm handler can see the dialog when the
                    // user taps it.
                    shownDialog = dialog

                    dialog.setOnDismissListener {
                        if (autoDismiss) {
                            openPermissionDialog(type)
                        }
                    }
                    dialog.show()

                    // Reports the display with an empty action after show. Confirm and close
                    // report "click" and "close" separately.
                    AlertReport.routeAction(this.type, "")
                }

            }

        }

    }

    // ---------------- 视频列表：竖向翻页播放、收藏、设来电秀/铃声/壁纸 ----------------

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Overwritten from the arguments in setupViews, with DETAILS_TYPE as the fallback when the
     * argument is missing or of another type.
     */
    private var pageType = PageType.DETAILS_TYPE
    private var pageTag = WallpaperTab.RE_MEN
    private var pageFrom = ""
    private var fromCollect = false
    /**
     * Stays -1 until setupViews reads the pager. onPageSelected reports a slide only when a known
     * position changes.
     */
    private var currentPosition = -1
    /**
     * Page that currently holds the player. play skips this page, so selecting it again does not
     * restart the video.
     */
    private var playingPosition = -1
    /**
     * Set when a load-more request starts and cleared only when dataListener accepts a result for
     * this tab, so further requests are blocked until then.
     */
    private var loadingMore = false
    /**
     * One player reused for every page. It is created on the first successful play and released
     * and dropped in onDestroyView.
     */
    private var playerView: MyPlayerView? = null
    private var optionVideo: VideoBean? = null
    /**
     * Filled by CallShowManager. A null or empty value sends the user to pick contacts instead of
     * setting a per-contact call show.
     */
    private var selectedContacts: List<CallShowContact>? = null
    private lateinit var adapter: VideoListAdapter
    private lateinit var optionView: CallShowOptionView
    /**
     * Looked up on every access, so it always reads from the current view's root.
     */
    private val loadingView: SetLoadingView
        get() = viewBinding.root.findViewById(R.id.view_set_loading)

    /**
     * Each instance comes from its factory on first use. taskMgr.isMuted is the mute state that
     * play reads and the voice button toggles.
     */
    private val taskMgr by lazy { AppFactory.getInstance().createInstance(TaskMgr::class.java) }
    private val repository by lazy { AppFactory.getInstance().createInstance(VideoEditorManager::class.java) }
    private val callShowManager by lazy { AppFactory.getInstance().createInstance(CallShowManager::class.java) }
    private val threadPool by lazy { CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java) }

    override fun inflateBinding(inflater: LayoutInflater): FragmentListVideoBinding {
        return FragmentListVideoBinding.inflate(inflater)
    }

    override fun setupViews() {
        // With no arguments an empty Bundle is used, which gives an empty list, index 0, the
        // default tag and type, fromCollect false, and an empty source.
        val args = arguments ?: Bundle()
        @Suppress("UNCHECKED_CAST")
        val videos = args.getSerializable(KEY_LIST) as? List<VideoBean> ?: emptyList()
        pageTag = args.getSerializable(KEY_TAG) as? WallpaperTab ?: WallpaperTab.RE_MEN
        pageType = args.getSerializable(KEY_TYPE) as? PageType ?: PageType.DETAILS_TYPE
        fromCollect = args.getBoolean(KEY_FROM_COLLECT)
        pageFrom = args.getString(KEY_FROM) ?: ""

        adapter = VideoListAdapter(this, pageType, fromCollect, pageFrom)
        adapter.setListeners(itemListener, cacheCallback)
        adapter.addVideos(videos)
        viewBinding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewBinding.viewPager.adapter = adapter
        // Jumps to the start index without animation. The current item is then read back into
        // currentPosition before the page callback is registered.
        viewBinding.viewPager.setCurrentItem(args.getInt(KEY_INDEX), false)
        currentPosition = viewBinding.viewPager.currentItem
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        viewBinding.ivFetchMore.observeLifecycle(viewLifecycleOwner)
        viewBinding.ivFetchMore.setOnClickListener(ChangeTabClickListener)
        viewBinding.guideView.checkShowGuide()
        setupOptionView()

        // Each listener is registered with viewLifecycleOwner, tying it to this view's lifecycle
        // rather than the fragment's.
        taskMgr.addListener(viewLifecycleOwner, goldCallback)
        repository.addListener(viewLifecycleOwner, dataListener)
        callShowManager.addListener(viewLifecycleOwner, callShowObserver)
    }

    override fun loadData() {
        // Posted so the pager can bind its pages first. play returns early while no view holder
        // exists.
        viewBinding.viewPager.post { play(currentPosition) }
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause act on the existing player only. A new page starts through play.
        playerView?.mPlayer?.play()
    }

    override fun onPause() {
        super.onPause()
        playerView?.mPlayer?.pause()
        VideoLog.getInstance().stopTimer()
    }

    override fun onDestroyView() {
        // Clears posts that are already queued. Results posted later by the thread pool are
        // stopped by their own view == null checks.
        mainHandler.removeCallbacksAndMessages(null)
        VideoLog.getInstance().stopTimer()
        viewBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        playerView?.mPlayer?.release()
        playerView = null
        adapter.releaseAdViews()
        super.onDestroyView()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Only a change from a known position counts as a slide. Example: going from 3 to 4
            // reports, while -1 to 4 or 4 to 4 does not.
            if (currentPosition != -1 && currentPosition != position) {
                DetailsReport.sendSlide()
            }
            currentPosition = position
            // Posting gives ViewPager2 time to bind the selected page's holder before play looks
            // it up.
            viewBinding.viewPager.post { play(position) }
        }
    }

    // 同一个播放器放进当前页的播放区域，封面在开始播放后隐藏
    private fun play(position: Int) {
        // Returns when not resumed, when the position is out of range, or when the page is already
        // playing. Example: with 5 items, positions -1 and 5 return, and selecting page 2 twice
        // plays it once.
        if (!isResumed || position < 0 || position >= adapter.itemCount || position == playingPosition) return
        val video = adapter.getItem(position)
        // Ad items never get the player, and playingPosition stays on the previous page.
        if (video.isAd) return
        val recyclerView = viewBinding.viewPager.getChildAt(0) as RecyclerView
        // When the holder is not bound yet, play returns before setting playingPosition, so a
        // later call can try again.
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? VideoListAdapter.ViewHolder ?: return
        playingPosition = position
        val player = playerView ?: MyPlayerView(requireContext()).also { playerView = it }
        (player.parent as? TikTokView)?.apply {
            removeView(player)
            thumb.visible()
        }
        val videoView = holder.binding.itemVideo
        videoView.thumb.visible()
        // Index 0 puts the player below the item's later children, such as the thumbnail that
        // onStart hides once playback begins.
        videoView.addView(player, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        player.callback = object : CacheStateListener {
            override fun onStart() {
                videoView.thumb.gone()
            }

            override fun onProgress() {}

            override fun onFinish() {}

            override fun onError() {}
        }
        val source = video.templateSource ?: ""
        // Plays through the cache proxy URL when VideoCacheManager returns one, and otherwise
        // through the raw source.
        val url = VideoCacheManager.getCurrentInstance().getProxyUrl(source) ?: source
        player.mPlayer?.apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }
        player.setVolume(if (taskMgr.isMuted) 0f else 1f)
        // 播放满 10 秒时“设为来电秀”按钮出动画
        VideoLog.getInstance().startTimer(video.id ?: "") { show -> adapter.setItemShowAnim(show, position) }
    }

    private val cacheCallback = object : VideoCacheManager.CacheCallback {
        override fun onCacheIncomplete() {}

        override fun onCacheComplete(url: String, path: String) {
            Log.d(TAG, "onCacheComplete: $url -> $path")
        }
    }

    /**
     * Routes item clicks by view id, and any id not listed opens the call show options.
     */
    private val itemListener = object : VideoListAdapter.ItemListener {
        override fun onItemClick(view: View, video: VideoBean) {
            when (view.id) {
                R.id.iv_item_back -> {
                    DetailsReport.sendReturn()
                    activity?.onBackPressed()
                }
                R.id.iv_item_voice -> {
                    taskMgr.isMuted = !taskMgr.isMuted
                    playerView?.setVolume(if (taskMgr.isMuted) 0f else 1f)
                    DetailsReport.sendMute(pageFrom)
                }
                R.id.ll_praise -> toggleCollect(video)
                R.id.tv_item_share -> shareVideo(video)
                R.id.tv_item_set_wall -> setWallpaper(video)
                R.id.tv_item_set_ring_tone -> setRingtone(video)
                else -> showOptions(video)
            }
        }

        override fun onLoadMore() {
            if (loadingMore) return
            loadingMore = true
            repository.requestVideoList(pageTag, false)
        }

        override fun onAdExposed() {
            Log.d(TAG, "onAdExposed")
        }

        override fun onVideoSelected(video: VideoBean) {
            // Selecting a video collects it if it is not collected yet, but never uncollects it.
            if (!video.getCollect()) toggleCollect(video)
        }
    }

    private val dataListener = object : VideoListCallbacks {
        override fun onVideoListRequested(success: Boolean, videoList: List<VideoBean>, type: WallpaperTab, isRefresh: Boolean, tag: String) {
            // Ignores results for other tabs, refreshes and tagged requests. Only a plain
            // load-more for pageTag clears loadingMore, and an empty list adds nothing.
            if (type != pageTag || isRefresh || tag.isNotEmpty()) return
            loadingMore = false
            if (videoList.isNotEmpty()) adapter.addVideos(videoList)
        }

        override fun onCollectChanged(id: String, collect: Int, success: Boolean) {
            // toggleCollect has already updated the adapter, so a failure flips that state back.
            // Example: a failed collect of 1 sets the adapter back to 0.
            if (!success) adapter.updateCollectState(id, if (collect == 1) 0 else 1)
        }
    }

    private val callShowObserver = object : CallShowObserver {
        override fun onRefresh() {
            // 没有选联系人：回到“设为默认来电秀”
            selectedContacts = null
            optionView.clickDefaultCallShow()
        }

        override fun onContactsChanged(contacts: List<CallShowContact>?) {
            selectedContacts = contacts
        }
    }

    /**
     * The adapter is updated first and the repository second, and its failure callback undoes the
     * change. A video without an id is skipped.
     */
    private fun toggleCollect(video: VideoBean) {
        val id = video.id ?: return
        val collect = if (video.getCollect()) 0 else 1
        if (collect == 1) DetailsReport.sendCollection(pageFrom, id) else DetailsReport.sendCancelCollection(pageFrom, id)
        adapter.updateCollectState(id, collect)
        repository.setCollected(id, collect)
    }

    private fun shareVideo(video: VideoBean) {
        // Shares shareUrl as plain text, falling back to the video source.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, video.shareUrl ?: video.templateSource)
        startActivity(Intent.createChooser(intent, video.templateName))
    }

    /**
     * Puts the option view at the bottom of settingLayout, which stays hidden until showOptions.
     * Tapping the backdrop or close hides it.
     */
    private fun setupOptionView() {
        optionView = CallShowOptionView(requireContext())
        viewBinding.settingLayout.addView(optionView, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply { bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID })
        viewBinding.settingLayout.gone()
        viewBinding.settingLayout.setOnClickListener { viewBinding.settingLayout.gone() }
        optionView.onCloseListener = { viewBinding.settingLayout.gone() }
        optionView.onViewSetContactListener = { startActivity(Intent(requireContext(), ContactListActivity::class.java)) }
        optionView.onSetViewClickListener = {
            val video = optionVideo
            val contacts = selectedContacts
            if (video != null) {
                // The default choice sets the call show with no contacts. A per-contact choice
                // with no contacts opens ContactListActivity and leaves the panel open. Otherwise
                // the call show is set for the selected contacts.
                if (optionView.isDefaultCallShowSelected()) {
                    viewBinding.settingLayout.gone()
                    setCallShow(video, true, optionView.isVideoSoundSelected(), null)
                } else if (contacts.isNullOrEmpty()) {
                    startActivity(Intent(requireContext(), ContactListActivity::class.java))
                } else {
                    viewBinding.settingLayout.gone()
                    setCallShow(video, false, optionView.isVideoSoundSelected(), contacts)
                }
            }
        }
    }

    // 设置方式选择：默认/指定联系人，视频原声/保留铃声
    private fun showOptions(video: VideoBean) {
        DetailsReport.sendSetCaller(video.id ?: "", pageFrom)
        optionVideo = video
        // The guide shows only when takeContactDialogShowCount returns 1.
        optionView.setGuideVisible(callShowManager.takeContactDialogShowCount() == 1)
        viewBinding.settingLayout.visible()
    }

    /**
     * Public entry point that opens the options for the current page. It does nothing when the
     * position is outside the list.
     */
    fun setCallShowWithCheck() {
        if (currentPosition < 0 || currentPosition >= adapter.itemCount) return
        showOptions(adapter.getItem(currentPosition))
    }

    // 先把视频下载到本地，再保存为来电秀
    private fun setCallShow(video: VideoBean, isDefault: Boolean, isVideoSound: Boolean, contacts: List<CallShowContact>?) {
        SetCallerReport.sendButtonClick(isDefault, isVideoSound)
        // A video with no source does nothing, not even showing the loading view.
        val url = video.templateSource ?: return
        loadingView.showLoadingState(51)
        // Download and save run on the thread pool. The UI update is posted back and skipped if
        // the view is gone by then.
        threadPool.run(Runnable {
            val path = downloadVideo(url)
            if (path != null) {
                callShowManager.saveCallShow(isDefault, isVideoSound, contacts, video.templateName ?: "", path)
            }
            mainHandler.post {
                if (view == null) return@post
                loadingView.hideLoading()
                if (path != null) {
                    // Only a default call show becomes the repository's current video and
                    // refreshes the current page.
                    if (isDefault) {
                        repository.setCurrentVideo(video)
                        adapter.notifyItemChanged(currentPosition)
                    }
                    SetCallerReport.sendSuccess()
                    taskMgr.showCleanTask()
                } else {
                    SetCallerReport.sendFail()
                    showToast("设置失败请重试")
                }
            }
        })
    }

    // 视频声音设为来电铃声，需要“修改系统设置”权限
    private fun setRingtone(video: VideoBean) {
        DetailsReport.sendSetRingTone(video.id ?: "", pageFrom)
        val url = video.templateSource ?: return
        // Without write-settings permission, it shows the type 50 prompt and stops before
        // downloading.
        if (!SettingNavigator.canWrite(requireContext())) {
            openPermissionDialog(50)
            return
        }
        loadingView.showLoadingState(50)
        threadPool.run(Runnable {
            val path = downloadVideo(url)
            mainHandler.post {
                if (view == null) return@post
                loadingView.hideLoading()
                // Counts as a failure when the download fails or when taskMgr.onUrlClick returns
                // false for the source URL.
                if (path == null || !taskMgr.onUrlClick(url)) {
                    showToast("设置失败请重试")
                }
            }
        })
    }

    // 视频封面设为桌面壁纸
    private fun setWallpaper(video: VideoBean) {
        DetailsReport.sendWallpaper(video.id ?: "", pageFrom)
        // Prefers the detail cover, then the plain cover, and does nothing when neither is set.
        val cover = video.detailCoverUrl ?: video.coverUrl ?: return
        val context = requireContext().applicationContext
        loadingView.showLoadingState(52)
        threadPool.run(Runnable {
            // The file is named wallpaper_ plus the video id, with a .png suffix, inside the app
            // cache directory.
            val file = File(context.cacheDir, "wallpaper_" + (video.id ?: "") + ".png")
            // Success needs a non-null download result and a completed setStream. Any exception
            // counts as failure.
            val success = try {
                FileDownloader(file, cover).download() != null &&
                    file.inputStream().use { WallpaperManager.getInstance(context).setStream(it); true }
            } catch (e: Exception) {
                Log.e(TAG, "setWallpaper: $e")
                false
            }
            mainHandler.post {
                if (view == null) return@post
                loadingView.hideLoading()
                if (success) {
                    // A successful wallpaper change claims the daily set-wallpaper gold.
                    AppFactory.getInstance().createInstance(ChargeMgr::class.java)
                        .receiveGold(GoldRewardType.MAIN_CLEAN_TYPE, COIN_SUB_TYPE_EVERY_DAY_SET_WALL, 0, 0, false)
                } else {
                    showToast("设置失败请重试")
                }
            }
        })
    }

    // 工作线程：视频已缓存则直接用缓存文件，否则下载，返回本地路径
    private fun downloadVideo(url: String): String? {
        val cacheManager = VideoCacheManager.getCurrentInstance()
        val path = cacheManager.getPlayUrl(url)
        // getPlayUrl gives the local path used both for the existence check and as the returned
        // value after a successful download.
        return if (File(path).exists() || cacheManager.download(url)) path else null
    }

    // 设置成功后检查权限：50 修改系统设置（铃声），51 来电秀所需的全部权限
    private fun openPermissionDialog(type: Int) {
        // Needs an AppCompatActivity. Types other than 50 and 51, or permissions already granted,
        // show nothing.
        val activity = activity as? AppCompatActivity ?: return
        if (type == 50 && !SettingNavigator.canWrite(requireContext())) {
            VideoSettingAlert.createAndShow(activity, 50).listener = object : ProgressListener {
                override fun onProgress(progress: Int) {
                    // Any progress on the type 50 prompt opens the write-settings screen for this
                    // fragment.
                    SettingNavigator.openPermissionSetting(this@VideoListFragment, 0)
                }
            }
        } else if (type == 51 && !AppFactory.getInstance().createInstance(PermissionState::class.java).isGranted) {
            RepairReport.sendShow()
            VideoSettingAlert.createAndShow(activity, 51).listener = RepairTipsListener(activity)
        }
    }

    /**
     * Argument keys shared by newInstance and setupViews, so the keys must match on both sides.
     */
    companion object {
        private const val TAG = "VideoListFragment"
        private const val KEY_LIST = "video_list"
        private const val KEY_INDEX = "page_index"
        private const val KEY_TAG = "page_tag"
        private const val KEY_TYPE = "page_type"
        private const val KEY_FROM_COLLECT = "from_collect"
        private const val KEY_FROM = "page_from"

        fun newInstance(
            videoList: List<VideoBean>,
            index: Int,
            pageTag: WallpaperTab,
            pageType: PageType,
            fromCollect: Boolean,
            from: String
        ): VideoListFragment {
            val fragment = VideoListFragment()
            fragment.arguments = Bundle().apply {
                // Copied into an ArrayList so the list can be stored as Serializable. The two
                // enums are Serializable as enums.
                putSerializable(KEY_LIST, ArrayList(videoList))
                putInt(KEY_INDEX, index)
                putSerializable(KEY_TAG, pageTag)
                putSerializable(KEY_TYPE, pageType)
                putBoolean(KEY_FROM_COLLECT, fromCollect)
                putString(KEY_FROM, from)
            }
            return fragment
        }
    }
}
