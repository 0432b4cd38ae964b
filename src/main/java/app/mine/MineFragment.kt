package app.mine

import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.callshow.CallShowMgr
import app.databinding.FragmentMineBinding
import app.log.MineReport
import app.log.RepairReport
import app.main.AppFactory
import app.main.base.LazyFragment
import app.main.task.TaskMgr
import app.permission.PermissionCountListener
import app.permission.PermissionStatusObserver
import app.permission2.PermissionHelper
import app.util.CacheUtils
import app.util.getStringById
import app.util.setVisible
import app.util.showToast
import cm.lib.utils.UtilsApp
import cm.logic.CMLogicFactory
import cm.logic.update.ICheckUpdateApkListener
import cm.logic.update.ICheckUpdateApkMgr
import cm.logic.update.UpdateAppDialog
import cm.logic.update.VersionBean
import com.alvaza.app.main.mine.AccountActivity
import com.alvaza.app.main.mine.CollectListActivity
import com.alvaza.app.main.mine.FAQActivity
import com.alvaza.app.main.mine.SuggestActivity
import com.alvaza.app.main.webview.WebViewActivity
import com.alvaza.app.view.SettingItemView
import com.hx.beauty.wallpaper.show.R


/**
 * Fragment whose rows open other screens, toggle call-show and wallpaper sound, clear the cache,
 * check for updates, and show a repair-tool count pushed by PermissionStatusObserver.
 */
class MineFragment : LazyFragment<FragmentMineBinding>() {

    /**
     * Once the close button clears this, later count updates still change the badge but no longer
     * touch rlFixToolsHint visibility; it is true again only for a new fragment instance.
     */
    private var hintVisible = true // 避免权限变更后，强行显示修复工具入口

    /**
     * Resolved on first use, so the factory is not asked until a switch state is read or changed.
     */
    private val callShowMgr: CallShowMgr by lazy {
        AppFactory.getInstance().createInstance(CallShowMgr::class.java)
    }

    private val taskMgr: TaskMgr by lazy { AppFactory.getInstance().createInstance(TaskMgr::class.java) }

    /**
     * Created with the fragment; this same instance sends checkUpdate(3) and receives the dialog
     * callback registered at the end of bindClickListeners.
     */
    private val updateManager = CMLogicFactory.getInstance().createInstance(ICheckUpdateApkMgr::class.java) //检查更新的逻辑

    override fun inflateBinding(inflater: LayoutInflater): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    override fun loadData() {
        bindClickListeners()
        observeFixToolsCount()
    }

    // 切到本页时刷新：修复工具数、来电秀开关、壁纸声音开关、缓存大小
    fun refresh() {
        // Returns early when there is no view, since every following line writes into viewBinding.
        view ?: return
        // Asks the observer to emit the pending count again, which reaches onCountChanged below
        // and updates the badge and hint.
        PermissionStatusObserver.instance.notifyPendingCount()
        // Switch states are read again from the managers rather than kept from the view, so the
        // rows match the stored settings each time the page is shown.
        viewBinding.viewCallShow.getIvSwitch()?.isSelected = callShowMgr.isCallShowEnabled()
        viewBinding.viewAudioWallpaper.getIvSwitch()?.isSelected = !taskMgr.isMuted
        viewBinding.viewCleanCache.getTvDescribe()?.text = CacheUtils.getCacheSize(context)
    }

    private fun observeFixToolsCount() {
        PermissionStatusObserver.instance.apply {
            addListener(viewLifecycleOwner, object : PermissionCountListener {
                override fun onCountChanged(count: Int) {
                    viewBinding.tvFixToolsNum.text = getString(R.string.mine_fix_tools_num, count)
                    // Count 0 hides the badge; any other count, for example 3, shows the formatted
                    // text.
                    viewBinding.tvFixToolsNum.isVisible = count != 0
                    if (hintVisible) {
                        viewBinding.rlFixToolsHint.isVisible = count != 0
                    }
                }
            })
            // Fires an emission right after registering, so the badge is filled on first display
            // rather than at the next count change.
            notifyPendingCount()
        }
    }

    private fun bindClickListeners() = viewBinding.run {
        ivCloseFixTools.setOnClickListener {
            rlFixToolsHint.setVisible(false)
            hintVisible = false
        }

        rlFixTools.setOnClickListener {
            RepairReport.sendEntrance()
            PermissionHelper.openRepairActivity(activity, 10086, false)
        }
        viewCollect.onClickListener = {
            MineReport.sendCollectionClick()
            startActivity(Intent(activity, CollectListActivity::class.java))
        }
        // The initial switch state is set before the click handler is attached.
        viewCallShow.apply {
            getIvSwitch()?.isSelected = callShowMgr.isCallShowEnabled()
            // The switch passes its new boolean state, which is reported and then stored directly
            // in callShowMgr.
            onSwitchClick = {
                MineReport.sendShowCallerSwitch(it)
                callShowMgr.setCallShowEnabled(it)
            }
        }
        viewAudioWallpaper.apply {
            getIvSwitch()?.isSelected = !taskMgr.isMuted
            // The switch means sound on, so the value is stored inverted: true sets isMuted to
            // false.
            onSwitchClick = {
                MineReport.sendWallpaperSound(it)
                taskMgr.isMuted = !it
            }
        }
        viewFaq.onClickListener = {
            MineReport.sendCommonProblem()
            startActivity(Intent(activity, FAQActivity::class.java))
        }
        viewFeedback.onClickListener = {
            MineReport.sendFeedbackClick()
            startActivity(Intent(activity, SuggestActivity::class.java))
        }
        viewUpdateVersion.apply {
            // Fills the template with the installed version name; with a null context both lookup
            // arguments are null.
            getTvDescribe()?.text = String.format(
                getString(R.string.mine_version_now),
                UtilsApp.getAppVersionName(this@MineFragment.context, this@MineFragment.context?.packageName)
            )
        }
        // Requests a check tagged 3; the result comes back through the listener registered below,
        // which acts only on that type.
        viewUpdateVersion.onClickListener = {
            MineReport.sendUpdate()
            updateManager.checkUpdate(3)
        }
        viewCleanCache.apply {
            getTvDescribe()?.text = CacheUtils.getCacheSize(this@MineFragment.context)
        }
        viewCleanCache.onClickListener = {
            MineReport.sendClearCache()
            CacheUtils.clearCache(context)
            viewCleanCache.apply {
                getTvDescribe()?.text = CacheUtils.getCacheSize(this@MineFragment.context)
            }
            showToast("缓存已清理")
        }

        viewUnsubscriber.onClickListener = {
            startActivity(Intent(activity, AccountActivity::class.java))
        }
        viewPrivacy.onClickListener = {
            MineReport.sendPolicy()
            WebViewActivity.start(
                context,
                "http://docs.example/h5/Privacy/qhhl/showQ1-privacy.html",
                getStringById(R.string.mine_privacy)
            )
        }
        viewUserService.onClickListener = {
            MineReport.sendTreaty()
            WebViewActivity.start(
                context,
                "http://docs.example/h5/User/qhhl/showQ1-use.html",
                getStringById(R.string.mine_user_service)
            )
        }

        // Registered against viewLifecycleOwner, so its lifetime follows the view's lifecycle.
        updateManager.addListener(viewLifecycleOwner, object : ICheckUpdateApkListener {
            override fun showUpdateDialog(bean: VersionBean?, type: Int) {
                // A dialog appears only for type 3 with updatetype 1 or 2; a null bean or any
                // other updatetype does nothing here.
                if (type == 3 && bean != null && (bean.updatetype == 1 || bean.updatetype == 2)) {
                    (activity as AppCompatActivity?)?.let {
                        // The check time is recorded only on the path where the dialog is shown.
                        updateManager.updateCheckUpdateTime()
                        UpdateAppDialog(it, bean).show()
                    }
                }
            }
        })
    }
}
