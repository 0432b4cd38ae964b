/*
 * Shows a vertical, swipeable pager of short videos, starting at a position chosen by the caller.
 * The video list and start index arrive as intent extras. The private adapter turns each page
 * position into a fragment built from the matching list entry.
 */
package com.alvaza.app.main.home.shortvideo2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alvaza.app.bean.VideoBean
import app.databinding.ShortVideoBinding
import app.main.base.BaseActivity
import shortvideo.ShortVideoFragment

class ShortVideoActivity2 : BaseActivity<ShortVideoBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ShortVideoBinding {
        return ShortVideoBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 接收外部传入的视频列表和起始索引
        @Suppress("UNCHECKED_CAST")
        val videoList = (intent.getSerializableExtra("extra_video_list") as? List<VideoBean>) ?: emptyList()
        // Defaults to 0 when the caller gives no position.
        val startIndex = intent.getIntExtra("extra_current_position", 0)

        // 设置 ViewPager2 竖向滚动
        viewBinding.viewPager.apply {
            // Keeps two pages on each side of the current one created ahead of time.
            offscreenPageLimit = 2
            orientation = ViewPager2.ORIENTATION_VERTICAL

            this.adapter = VideoPagerAdapter(this@ShortVideoActivity2, this@ShortVideoActivity2, videoList)
            // Jumps to the start page without a scroll animation. The adapter must already be set
            // at this point, which is why this call comes last.
            setCurrentItem(startIndex, false)
        }
    }

    /**
     * FragmentStateAdapter may destroy pages that scroll out of range and call createFragment
     * again for the same position.
     */
    private class VideoPagerAdapter(
        fa: FragmentActivity,
        act: ShortVideoActivity2,
        private val videos: List<VideoBean>
    ) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = videos.size

        /**
         * position stays between 0 and videos.size - 1, because getItemCount reports the list
         * size.
         */
        override fun createFragment(position: Int): Fragment {

            Log.i("lihua", "oncreate:$position")
            return ShortVideoFragment.newInstance(videos[position])
        }
    }
}
