package server

import android.app.AppOpsManager
import android.os.Process
import app.gold.ChargeMgr
import app.main.AppFactory
import app.mine.wallet.WalletApi
import login.LoginRequester
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Base of Robolectric tests against the API stand-in: `@RunWith(RobolectricTestRunner::class) class MyTest : ApiTest()`.
 * One [ApiServer] per test class runs before each test's Application is created (so its start-up config and retention calls
 * reach it too); [api] is its state, [login] signs in as the splash does, [await] lets answers reach their callers.
 */
abstract class ApiTest {

    companion object {
        lateinit var api: ApiServer

        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = ApiServer().apply { start() }
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }

    /** Runs the main looper until [done] holds (network answers arrive from other threads); fails after 10 s. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no answer within 10 s" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** Sets this app's "modify system settings" access: AppOpsManager.MODE_ALLOWED or MODE_ERRORED. */
    fun writeSettings(mode: Int) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)
    }

    /** Logs in through LoginRequester and waits until the token is saved and the gold config is loaded; returns the token. */
    fun login(): String {
        val charge = AppFactory.getInstance().createInstance(ChargeMgr::class.java)
        val old = charge.getCheckin()
        LoginRequester.requestLogin()
        await { charge.getCheckin().let { it != null && it !== old } }
        return AppFactory.getInstance().createInstance(WalletApi::class.java).getAccessToken()
    }
}
