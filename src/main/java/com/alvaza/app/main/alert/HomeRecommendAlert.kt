/*
 * Popup activity that shows recommended videos from HomeRecommendService in a banner and opens
 * VideoActivity when one is tapped. With no videos it closes at once. Otherwise it plays a guide
 * animation when the service asks for it, applies refreshed lists, and lets the change button
 * request a new batch. It marks the alert as shown and reports show, click, change and close
 * events.
 */
package com.alvaza.app.main.alert

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AlertHomeRecommendBinding
import app.home.recommend.HomeRecommendService
import app.home.recommend.RecommendObserver
import e.d.a.h.banner.BannerAdapter
import app.log.CallerReport
import app.main.AppFactory
import app.main.alert.BaseAlertActivity
import app.util.cancelAnimator
import app.util.gone
import app.util.visible
import cm.lib.utils.UtilsSize
import com.alvaza.app.bean.VideoBean
import com.alvaza.app.main.video.VideoActivity

class HomeRecommendAlert : BaseAlertActivity<AlertHomeRecommendBinding>() {
    private val recommendService: HomeRecommendService = AppFactory.getInstance().createInstance(HomeRecommendService::class.java)
    override fun inflateBinding(inflater: LayoutInflater): AlertHomeRecommendBinding {
        return AlertHomeRecommendBinding.inflate(inflater)
    }

    private fun hideGuides() {
        viewBinding.viewGuide.gone()
        viewBinding.flGuide.gone()
    }

    /**
     * When the Lottie animation ends, the service's disableGuide is called and both guide views
     * are hidden.
     */
    private fun showGuides() {
        viewBinding.viewGuide.visible()
        viewBinding.flGuide.visible()
        viewBinding.lottieAnimationView.playAnimation()
        viewBinding.lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                recommendService.disableGuide()
                hideGuides()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videos = recommendService.getVideos()
        // An empty list finishes and returns, so no adapter, listeners, markAlertShown call or
        // show report are set up.
        if (videos.isEmpty()) {
            finish()
            return
        } else {
            if (recommendService.shouldShowGuide()) {
                showGuides()
            } else {
                hideGuides()
            }
        }
        val adapter = BannerAdapter(videos)
        viewBinding.banner.setAdapter(adapter)
        adapter.setClickListener(object : BannerAdapter.OnBannerClickListener {
            // Opens playback at the tapped position over the list read in onCreate, then closes
            // the alert.
            override fun onItemClick(position: Int, bean: VideoBean) {
                CallerReport.sendClick()
                VideoActivity.start(
                    this@HomeRecommendAlert,
                    position,
                    videos,
                    recommendService.getVideoType()
                )
                finish()
            }

        })
        (viewBinding.ivClose.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = viewBinding.banner.pagePadding - UtilsSize.dpToPx(this@HomeRecommendAlert, 10f)
            viewBinding.ivClose.layoutParams = this
        }
        // Registered with this activity as owner. Each updated list replaces the videos shown in
        // the banner.
        recommendService.addListener(this, object : RecommendObserver() {
            override fun onVideosUpdated(videoBeanList: MutableList<VideoBean>) {
                super.onVideosUpdated(videoBeanList)
                viewBinding.banner.setVideos(videoBeanList)
            }
        })

        // New results from requestVideos arrive through the observer above, not in this handler.
        viewBinding.tvChange.setOnClickListener {
            recommendService.requestVideos()
            CallerReport.sendChangeClick()
        }

        viewBinding.ivClose.setOnClickListener {
            finish()
            CallerReport.sendClose()
        }

        recommendService.markAlertShown()
        CallerReport.sendShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.lottieAnimationView.cancelAnimator()
    }
}
