package com.alvaza.app.main.alert

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AlertHomeRecommendBinding
import app.home.recommend.HomeRecommendService
import app.home.recommend.RecommendObserver
import app.module.shared.main.home.recommend.VideoAdapter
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
        binding.viewGuide.gone()
        binding.flGuide.gone()
    }

    private fun showGuides() {
        binding.viewGuide.visible()
        binding.flGuide.visible()
        binding.lottieAnimationView.s()
        binding.lottieAnimationView.e(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                recommendService.disableGuide()
                hideGuides()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videos = recommendService.videos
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
        val adapter = VideoAdapter(videos)
        binding.banner.adapter = adapter
        adapter.setOnItemClickListener(object : VideoAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, bean: VideoBean) {
                CallerReport.sendClick()
                VideoActivity.start(
                    this@HomeRecommendAlert,
                    position,
                    videos,
                    recommendService.videoType
                )
                finish()
            }

        })
        (binding.ivClose.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = binding.banner.pagePadding - UtilsSize.dpToPx(this@HomeRecommendAlert, 10f)
            binding.ivClose.layoutParams = this
        }
        recommendService.addListener(this, object : RecommendObserver() {
            override fun onVideosUpdated(videoBeanList: List<VideoBean>) {
                super.onVideosUpdated(videoBeanList)
                binding.banner.setData(videoBeanList)
            }
        })

        binding.tvChange.setOnClickListener {
            recommendService.requestVideos()
            CallerReport.sendChangeClick()
        }

        binding.ivClose.setOnClickListener {
            finish()
            CallerReport.sendClose()
        }

        recommendService.markAlertShown()
        CallerReport.sendShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.lottieAnimationView.cancelAnimator()
    }
}
