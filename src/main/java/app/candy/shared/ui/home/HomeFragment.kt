package app.candy.shared.ui.home

import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.callshow.video.WallpaperTab
import app.classify.ClassifyFragment
import app.databinding.FragmentHomeBinding
import app.home.recommend.HomeRecommendService
import app.home.recommend.RecommendObserver
import app.log.MainReport
import app.main.AppFactory
import app.main.base.LazyFragment
import app.util.gone
import com.alvaza.app.bean.VideoBean
import com.alvaza.app.main.alert.HomeRecommendAlert
import com.alvaza.app.main.video.VideoListFragment

/**
 * 首页 tab：每个视频分类一页，右下角“领更多金币”切到赚金币 tab。
 */
class HomeFragment : LazyFragment<FragmentHomeBinding>() {

    private val tabs = WallpaperTab.values()
    private val recommendService by lazy { AppFactory.getInstance().createInstance(HomeRecommendService::class.java) }
    private var recommendShown = false

    override fun inflateBinding(inflater: LayoutInflater): FragmentHomeBinding = FragmentHomeBinding.inflate(inflater)

    override fun setupViews() {
        viewBinding.viewPager.offscreenPageLimit = tabs.size
        viewBinding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabs.size

            override fun getItem(position: Int): Fragment = ClassifyFragment.newInstance(tabs[position])
        }
        viewBinding.tabLayout.setupTabs(viewBinding.viewPager, tabs.map { it.title }.toTypedArray(), WallpaperTab.RE_MEN.ordinal)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                MainReport.sendListType(tabs[position].tag)
            }
        })
        // 广告位：未接入广告 SDK
        viewBinding.ivXmAd.gone()
        viewBinding.ivFetchMore.observeLifecycle(viewLifecycleOwner)
        viewBinding.ivFetchMore.setOnClickListener(VideoListFragment.ChangeTabClickListener)

        // 每天一次的首页推荐弹窗
        recommendService.addListener(viewLifecycleOwner, object : RecommendObserver() {
            override fun onVideosUpdated(videoBeanList: MutableList<VideoBean>) {
                if (recommendShown) return
                recommendShown = true
                startActivity(Intent(requireContext(), HomeRecommendAlert::class.java))
            }
        })
    }

    override fun loadData() {
        MainReport.sendList()
        recommendService.checkAlert()
    }
}
