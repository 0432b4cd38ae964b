/*
 * Builds one factory that maps each manager interface to its implementation class, filling the
 * whole table when the instance is constructed. The companion holds a single eagerly created
 * AppFactory, which both getInstance and getFactoryInstance return, and getApp reads the
 * application field of that same object. Every entry goes through registerInterface into the
 * inherited mCMFactoryInterfaceMap. Callers such as TaskPresenter then ask createInstance for an
 * interface type, so swapping an implementation means changing only its line here.
 */
package app.main

import android.app.Application
import app.priretra.PermissionState
import app.priretra.PermissionStateImpl
import app.callshow.CallShowMgr
import app.callshow.CallShowMgrImpl
import app.callshow.manager.CallShowManager
import app.callshow.manager.CallShowManagerImpl
import app.callshow.video.VideoEditorManager
import app.callshow.video.VideoEditorManagerImpl
import app.checkin.CheckInHandler
import app.checkin.CheckInManager
import app.dialog.ActivityPermissionMgr
import app.dialog.WeChatLogin
import app.gold.ChargeConfigMgr
import app.gold.ChargeMgr
import app.home.recommend.HomeRecommendService
import app.home.recommend.HomeRecommendServiceImpl
import app.main.task.PageJumper
import app.main.task.PageJumperImpl
import app.main.task.SettingStore
import app.main.task.SettingStoreImpl
import app.main.task.TaskMgr
import app.main.task.TaskPresenter
import app.manager.AppManager
import app.manager.AppManagerImpl
import app.mine.bind.BindPayApi
import app.mine.bind.BindPayManager
import app.mine.event.EventManager
import app.mine.event.EventObserver
import app.mine.loading.AlertMgr
import app.mine.redpoint.RedPointApi
import app.mine.redpoint.RedPointManager
import app.mine.wallet.WalletApi
import app.mine.wallet.WalletManager
import app.mine.withdraw.WithdrawContract
import app.mine.withdraw.WithdrawPresenter
import app.module.ModuleMgr
import app.module.ModuleMgrImpl
import app.page.PageController
import app.page.PageStateCallback
import app.ring.RingMgr
import app.ring.RingMgrImpl
import app.task.map.TaskPageContract
import app.task.map.TaskPageModel
import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import com.alvaza.app.core.alert.AlertMgrImpl
import com.alvaza.app.core.config.ISceneConfig
import com.alvaza.app.core.config.SceneConfig
import lib.auto.core.overlay.task.AutoTaskController
import lib.auto.core.overlay.task.AutoTaskControllerImpl
import java.util.HashMap

class AppFactory : CMFactory() {

    companion object {
        /**
         * Created once, when the companion is first initialized; its constructor runs the init
         * block, so all registrations exist before any accessor can return it.
         */
        private val sInstance = AppFactory()

        @JvmStatic
        fun getInstance(): AppFactory {
            return getFactoryInstance()
        }

        /**
         * application is lateinit, so this throws UninitializedPropertyAccessException if it is
         * called before the field has been assigned.
         */
        @JvmStatic
        fun getApp(): Application {
            return getFactoryInstance().application
        }

        fun getFactoryInstance(): AppFactory {
            return sInstance
        }
    }

    /**
     * Nothing in this class assigns it; the host application must set it before getApp is used.
     */
    lateinit var application: Application

    init {
        // Replaces the inherited map with a fresh HashMap before the registerInterface calls that
        // write into it; moving this line below them would throw away every entry already added.
        mCMFactoryInterfaceMap = HashMap();

        // The map is keyed by interface class, so registering the same interface twice keeps only
        // the later implementation.
        registerInterface(PermissionState::class.java, PermissionStateImpl::class.java)
        registerInterface(ISceneConfig::class.java, SceneConfig::class.java)

        registerInterface(VideoEditorManager::class.java, VideoEditorManagerImpl::class.java)
        registerInterface(RedPointApi::class.java, RedPointManager::class.java)
        registerInterface(RingMgr::class.java, RingMgrImpl::class.java)
        registerInterface(CallShowMgr::class.java, CallShowMgrImpl::class.java)
        registerInterface(AlertMgr::class.java, AlertMgrImpl::class.java)

        registerInterface(CallShowManager::class.java, CallShowManagerImpl::class.java)
        registerInterface(SettingStore::class.java, SettingStoreImpl::class.java)
        registerInterface(TaskMgr::class.java, TaskPresenter::class.java)
        registerInterface(PageStateCallback::class.java, PageController::class.java)
        registerInterface(HomeRecommendService::class.java, HomeRecommendServiceImpl::class.java)
        registerInterface(PageJumper::class.java, PageJumperImpl::class.java)

        registerInterface(WalletApi::class.java, WalletManager::class.java)
        registerInterface(BindPayApi::class.java, BindPayManager::class.java)
        registerInterface(ActivityPermissionMgr::class.java, WeChatLogin::class.java)
        registerInterface(WithdrawContract::class.java, WithdrawPresenter::class.java)
        registerInterface(AppManager::class.java, AppManagerImpl::class.java)

        registerInterface(ChargeMgr::class.java, ChargeConfigMgr::class.java)
        registerInterface(EventManager::class.java, EventObserver::class.java)

        registerInterface(TaskPageContract::class.java, TaskPageModel::class.java)
        registerInterface(CheckInHandler::class.java, CheckInManager::class.java)

        registerInterface(ModuleMgr::class.java,ModuleMgrImpl::class.java)
        registerInterface(AutoTaskController::class.java, AutoTaskControllerImpl::class.java)
    }

    /**
     * Stores the implementation classes together with an equally long array of null ICMObj slots,
     * so slot i lines up with implClasses[i]; every call above passes one class, giving one slot
     * each. The class array is cloned, so later changes to the caller's vararg array cannot alter
     * the stored entry.
     */
    fun <T : ICMObj> registerInterface(interfaceClass: Class<T>, vararg implClasses: Class<out T>) {
        val array = Array<ICMObj?>(implClasses.size) { null }
        mCMFactoryInterfaceMap.put(interfaceClass, CMFactoryImplementMap(implClasses.clone(), array))
    }

}
