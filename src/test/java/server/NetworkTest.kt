package server

import app.gold.ChargeMgr
import app.gold.GoldRewardListener
import app.gold.GoldRewardType
import app.main.AppFactory
import app.mine.wallet.WalletApi
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsPermissions
import com.alvaza.app.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class NetworkTest : ApiTest() {

    private val charge = AppFactory.getInstance().createInstance(ChargeMgr::class.java)
    private var received: Boolean? = null

    private fun receiveNewcomerGold() {
        received = null
        charge.addListener(object : GoldRewardListener {
            override fun onReceiveResult(success: Boolean, type: GoldRewardType, subType: Int, coin: Int, coinDetailId: Int) {
                received = success
            }
        })
        charge.receiveGold(GoldRewardType.NEW_USER_TYPE, 1, 0)
        await { received != null }
    }

    @Test
    fun splashLogsInLoadsGoldConfigAndLaterCallsCarryTheToken() {
        await { api.requests.containsAll(listOf("/api/v1/config", "/api/v1/retention")) }
        val oldCheckin = charge.getCheckin()
        UtilsPermissions.setUserAgreePolicy(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        await { charge.getCheckin().let { it != null && it !== oldCheckin } }
        val wallet = AppFactory.getInstance().createInstance(WalletApi::class.java)
        val token = wallet.getAccessToken()
        assertEquals(api.tokens.last(), token)
        assertTrue(UtilsMMkv.getString("device_id").startsWith("dev"))

        receiveNewcomerGold()
        assertEquals(true, received)
        assertEquals(3000L, api.coins(token))
        await { wallet.getTotalCoin() == 3000L }
    }

    @Test
    fun failureCodeAndNoServerReachTheFailurePath() {
        // 未登录：服务端回失败码
        receiveNewcomerGold()
        assertEquals(false, received)
        assertEquals("网络请求失败，请检查手机网络(${ApiServer.NO_TOKEN})", ShadowToast.getTextOfLatestToast())

        // 没有服务端
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty("callshow.host", "http://127.0.0.1:$closed")
        try {
            receiveNewcomerGold()
        } finally {
            System.setProperty("callshow.host", api.host())
        }
        assertEquals(false, received)
        assertEquals("网络请求失败，请检查手机网络", ShadowToast.getTextOfLatestToast())
    }
}
