package app.mine.withdraw

import android.app.Activity
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.MineWithdrawBean

/**
 * Combines the manager and observer roles, so registered WithdrawCallback listeners receive the
 * list, record and withdrawal results this contract produces.
 */
interface WithdrawContract : ICMMgr, ICMObserver<WithdrawCallback> {

    companion object

    /**
     * 通知展示提现项列表
     */
    fun showMineWithdrawList(list: ArrayList<MineWithdrawBean>?)

    /**
     * 执行提现（包含绑定检查）
     * @param withdrawBean 选中的提现项
     * @param moneyId 提现金额ID
     * @param type 提现类型
     * @param way 提现方式
     * @param activity Activity上下文
     * @return false表示未绑定，已弹出绑定提示；true表示已发起提现请求
     */
    fun withdraw(withdrawBean: MineWithdrawBean, moneyId: Int, type: Int, way: Int, activity: Activity): Boolean

    /**
     * 刷新提现记录列表
     */
    fun refresh()

    /**
     * 加载更多提现记录
     */
    fun loadMore()
}
