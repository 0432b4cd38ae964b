/*
 * Opens a full-screen video detail page. The start helpers put the index, tab and source into the
 * Intent but hand the list itself to VideoEditorManager. onCreate reads both back before building
 * one VideoListFragment. On a first visit a guide overlay is shown, its dismissal shared by two
 * click listeners, and the fact that it was shown is saved only in onDestroy. Foreground time is
 * summed across each onResume/onPause pair.
 */
package com.alvaza.app.main.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvaza.app.bean.VideoBean
import app.main.AppFactory
import app.callshow.manager.CallShowManager
import app.callshow.video.VideoEditorManager
import app.callshow.video.WallpaperTab
import app.reward.PageType
import app.priretra.PermissionState
import app.main.task.PageJumper
import app.main.task.TaskMgr
import app.databinding.ActivityVideoBinding
import app.log.NoviceReport
import app.main.base.BaseActivity
import app.util.getStringById
import app.util.setColorSpan
import app.util.setImmersive
import com.hx.beauty.wallpaper.show.R

class VideoActivity : BaseActivity<ActivityVideoBinding>() {

    /**
     * Replaced in onCreate by the intent's page_index, which falls back to 0 rather than -1.
     */
    private var pageIndex = -1
    private lateinit var pageTag: WallpaperTab
    private var videoList: List<VideoBean> = ArrayList()
    private var fromCollect = false
    /**
     * Used only when page_from is absent; start defaults it to recommend, and startFromCollection
     * always sends collection.
     */
    private var pageFrom = "classify"

    /**
     * Set only when this instance actually displayed the guide, so onDestroy marks it shown only
     * then.
     */
    private var guideShown = false
    /**
     * Start of the current visible stretch; set at construction and reset in every onResume.
     */
    private var resumeTime = System.currentTimeMillis()
    private var visibleDuration = 0L
    private var videoFragment: VideoListFragment? = null

    companion object {
        fun start(
            context: Context,
            index: Int,
            videoList: List<VideoBean>,
            pageTag: WallpaperTab,
            from: String = "recommend"
        ) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("page_index", index)
            intent.putExtra("page_tag", pageTag)
            val isActivity = context is Activity
            intent.putExtra("page_from", from)
            // A non-Activity context has no task to join, so Android requires NEW_TASK to start an
            // activity from it.
            if (!isActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The list travels through VideoEditorManager rather than the Intent, so it must be
            // set before startActivity for onCreate to read it.
            AppFactory.getInstance().createInstance(VideoEditorManager::class.java).setVideoList(videoList)
            context.startActivity(intent)
        }

        fun startFromCollection(
            context: Context,
            index: Int,
            videoList: List<VideoBean>
        ) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("page_index", index)
            intent.putExtra("page_tag", WallpaperTab.RE_MEN)
            intent.putExtra("page_from", "collection")
            intent.putExtra("from_collect", true)
            AppFactory.getInstance().createInstance(VideoEditorManager::class.java).setVideoList(videoList)
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityVideoBinding {
        return ActivityVideoBinding.inflate(inflater)
    }

    fun showFragment(fragment: Fragment?, tag: String?) {
        if (fragment == null) return
        val existing = supportFragmentManager.findFragmentByTag(tag)
        // A fragment already added under the same tag is reused and the new one is dropped, so
        // repeated calls do not stack duplicates.
        if (existing != null) {
            if (existing.isAdded) {
                videoFragment = existing as VideoListFragment
                return
            }
        }
        // Both branches cast to VideoListFragment, so any other fragment type throws here.
        videoFragment = fragment as VideoListFragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment, fragment, tag)
        transaction.commit()
    }

    override fun onBackPressed() {
        // When PermissionState asks to intercept back, the activity finishes directly and the
        // default back handling is skipped.
        if (AppFactory.getInstance().createInstance(PermissionState::class.java).shouldInterceptBack()
        ) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersive(this)
        if (null != intent) {
            pageFrom = intent.getStringExtra("page_from") ?: pageFrom
            pageIndex = intent.getIntExtra("page_index", 0)
            pageTag = intent.getSerializableExtra("page_tag") as WallpaperTab
            fromCollect = intent.getBooleanExtra("from_collect", false)
        }
        videoList =
            AppFactory.getInstance().createInstance(VideoEditorManager::class.java).getVideoList()
        AppFactory.getInstance().createInstance(PageJumper::class.java).jumpToPage(this, PageType.DETAILS_TYPE)
        showFragment(
            VideoListFragment.newInstance(
                videoList,
                pageIndex,
                pageTag,
                PageType.DETAILS_TYPE,
                fromCollect,
                pageFrom
            ), "videoList"
        )
        val callShowManager = AppFactory.getInstance().createInstance(CallShowManager::class.java)
        // The guide appears once; after an earlier instance has set the flag in onDestroy, setup
        // ends here.
        if (callShowManager.isGuideShown()) return
        NoviceReport.sendShow()
        guideShown = true
        viewBinding.flGuide.visibility = View.VISIBLE
        // Shared by both listeners below: it reports the click and hides the overlay.
        val dismiss = { NoviceReport.sendClick(); viewBinding.flGuide.visibility = View.GONE }
        viewBinding.flGuide.findViewById<TextView>(R.id.tv_tip_guide)?.apply {
            // Gold members get spannable text with one part colored yellow; others get the plain
            // free-tip string.
            text =
                if (AppFactory.getInstance().createInstance(PermissionState::class.java).isGoldMember()
                ) {
                    SpannableString(getStringById(R.string.tip_fist_set_callshow_with_gold)).apply {
                        setColorSpan("3000金币", Color.YELLOW)
                    }
                } else getStringById(R.string.tip_first_set_callshow_free)
        }
        viewBinding.flGuide.findViewById<FrameLayout>(R.id.fl_set).setOnClickListener(
            SetClickListener(dismiss, this)
        )
        viewBinding.flGuide.setOnClickListener(GuideClickListener(dismiss))
    }

    private class SetClickListener(
        private val dismiss: () -> Unit,
        private val activity: VideoActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // If no fragment is held, the tap only dismisses the guide.
            activity.videoFragment?.setCallShowWithCheck()
            dismiss()
        }
    }

    private class GuideClickListener(
        private val dismiss: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending tasks in TaskMgr are cleared on every destroy, whether or not the guide was
        // shown.
        AppFactory.getInstance().createInstance(TaskMgr::class.java).clearPending()
        if (guideShown) {
            AppFactory.getInstance().createInstance(CallShowManager::class.java).setGuideShown(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Adds only the stretch since the last resume. For example, resumed at 1,000 ms and paused
        // at 4,500 ms adds 3,500 ms, and repeated pairs accumulate.
        visibleDuration += (System.currentTimeMillis() - resumeTime)
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }
}
