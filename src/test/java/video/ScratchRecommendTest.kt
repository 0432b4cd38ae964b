package video

import app.home.recommend.HomeRecommendService
import app.main.AppFactory
import cm.lib.utils.UtilsInstall
import com.alvaza.app.main.MainActivity
import com.alvaza.app.main.alert.HomeRecommendAlert
import com.alvaza.app.main.video.VideoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import server.ApiTest

@RunWith(RobolectricTestRunner::class)
class ScratchRecommendTest : ApiTest() {
    @Test
    fun recommend() {
        ReflectionHelpers.setStaticField(UtilsInstall::class.java, "sInstallType", 0)
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { api.requests.count { it == "list" } >= 2 }
        repeat(10) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        println("STARTED " + started.map { it.component?.className })
        val intent = started.first { it.component?.className == HomeRecommendAlert::class.java.name }
        val alert = Robolectric.buildActivity(HomeRecommendAlert::class.java, intent).setup().get()
        val svc = AppFactory.getInstance().createInstance(HomeRecommendService::class.java)
        println("VIDEOS " + svc.getVideos().size + " finishing=" + alert.isFinishing + " banner=" + alert.viewBinding.banner)
        val rv = alert.viewBinding.banner
        println("REQS " + api.requests)
    }
}
