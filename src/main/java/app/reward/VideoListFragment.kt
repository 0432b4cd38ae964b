package app.reward

import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.gold.ChargeMgr
import app.gold.GoldRewardType
import app.log.AlertReport
import app.log.MainReport
import app.log.RepairReport
import app.log.SetCallerReport
import app.main.AppFactory
import app.main.alert.AlertConfig
import app.main.alert.ProgressListener
import app.permission2.PermissionHelper
import app.main.task.TaskListener
import app.task.map.TaskPageContract
import app.tab.TabConfig
import app.util.getStringById
import com.alvaza.app.core.Bus
import com.alvaza.app.main.alert.AdDialog
import com.alvaza.app.main.alert.SettingSuccessAlert
import com.hx.beauty.wallpaper.show.R as WallpaperResource

class VideoListFragment : LazyListFragment<HomeTaskBean, FragmentListVideoBinding>() {

    internal class DismissClickAction(private val dialog: Dialog) : ((View) -> Unit) {
        override fun invoke(view: View) {
            dialog.dismiss()
        }
    }

    internal object IgnoreClickAction : ((Any) -> Unit) {
        override fun invoke(value: Any) {}
    }

    internal object ChangeTabClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            MainReport.instance.sendIconClick()
            Bus.dispatch("event_change_tab", TabConfig.instance.tabCount)
        }
    }

    internal class AdCallback(private val activity: FragmentActivity) : ProgressListener {
        override fun cancel() {
            super.cancel()
            RepairReport.instance.sendCloseTips()
        }

        override fun onProgress(step: Int) {
            super.onProgress(step)
            PermissionHelper.openAuthorityPage(this.activity, false, 1000)
            RepairReport.instance.sendTurnedTips()
        }
    }

    private val goldCallback = GoldCallback()

    internal object CloseClickAction : ((View) -> Unit) {
        override fun invoke(view: View) {

            RepairReport.instance.sendClick(false)
        }
    }

    internal inner class GoldCallback : TaskListener() {
        override fun onShowTitle(title: String, day: Int, gold: Int, time: Int, isDouble: Boolean) {
            super.onShowTitle(title, day, gold, time, isDouble)
            Log.d("xiaolog", "showDialog: $title")
            activity?.let {
                getCallShowCache(this@VideoListFragment).post(DoubleGoldAction(it, isDouble, day, time, title, gold))
            }
        }

        override fun onTaskResult(type: Int) {
            super.onTaskResult(type)
            Log.d("xiaolog", "setSuccess: ")
            getCallShowCache(this@VideoListFragment).post(SuccessAlertAction(type))
        }

        internal inner class SuccessAlertAction(private val type: Int) : (() -> Unit) {
            override fun invoke() {
                SettingSuccessAlert.FACTORY.createAndShow(this@VideoListFragment.activity as AppCompatActivity, type).setOnDismissListener(SuccessDismissListener())
            }

            internal inner class SuccessDismissListener : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    openPermissionDialogFor(this@VideoListFragment, type)
                }
            }
        }

        internal inner class DoubleGoldAction(private val activity: FragmentActivity, private val isDouble: Boolean, private val gold: Int, private val type: Int, private val title: String, private val subType: Int) : (() -> Unit) {
            override fun invoke() {
                if (isDouble) {
                    AlertConfig(title = getStringById(WallpaperResource.string.dialog_title_gold_double_gived), gravity = gold, cancelable = false).createDialog(activity as AppCompatActivity)
                        .also { dialog ->
                            dialog.setOnDismissListener {
                                openPermissionDialogFor(this@VideoListFragment, type)
                            }
                            dialog.show();
                        }
                } else {

                    var buttonText = getStringById(WallpaperResource.string.take_double_gold)
                    val isClaimable = if (type == 51) {
                        val instance = AppFactory.getInstance().createInstance(
                            TaskPageContract::class.java
                        )
                        instance.isClaimable
                    } else {
                        false
                    }
                    if (isClaimable) {
                        buttonText = getStringById(WallpaperResource.string.take_more_gold)
                        SetCallerReport.instance.sendRewardFirst()
                    }
                    var autoDismiss = true
                    var shownDialog: AdDialog? = null

                    val dialog = AlertConfig(
                        title = title,
                        gravity = gold,
                        buttonText = buttonText,
                        cancelable = false,
                        confirmAction = confirm@{
                            shownDialog?.setAdEnabled(false)
                            if (type == 51 && buttonText == getStringById(WallpaperResource.string.take_more_gold)) {
                                SetCallerReport.instance.sendRewardFirstType("click")
                                if (getPageType(this@VideoListFragment) == app.reward.PageType.DETAILS_TYPE) {
                                    this@VideoListFragment.activity?.finish()
                                }
                                Handler(activity.mainLooper).postDelayed(ChangeTabRunnable, 500);
                                return@confirm
                            }

                            AlertReport.instance.routeAction(this.type, "click")

                            autoDismiss = false

                            val setType = when (this.type) {
                                50 -> 8
                                51 -> {
                                    val instance = AppFactory.getInstance().createInstance(
                                        TaskPageContract::class.java
                                    )
                                    instance.disableClaimable()
                                    6
                                }

                                52 -> 7
                                else -> 0
                            }
                            AppFactory.getInstance().createInstance(
                                ChargeMgr::class.java
                            ).receiveGoldDefaults(GoldRewardType.DOUBLE_TYPE, setType, 0, subType)
                        },
                        closeAction = {
                            if (type == 51 && buttonText == getStringById(WallpaperResource.string.take_more_gold)) {
                                SetCallerReport.instance.sendRewardFirstType("close")
                            }
                            AlertReport.instance.routeAction(this.type, "close")
                        },
                        hideOnTouch = true
                    ).createDialog(this@VideoListFragment.activity as AppCompatActivity)
                    shownDialog = dialog

                    dialog.setOnDismissListener {
                        if (autoDismiss) {
                            openPermissionDialogFor(this@VideoListFragment, type)
                        }
                    }
                    dialog.show()

                    AlertReport.instance.routeAction(this.type, "")
                }

            }

        }

    }

}
