package app.mine.withdraw

import com.alvaza.app.bean.MineWithdrawBean
import com.alvaza.app.bean.WithdrawRecordBean

/**
 * 提现页面回调
 */
interface WithdrawCallback {

    /**
     * 提现列表加载完成回调
     */
    fun onMineWithdrawLoaded(list: ArrayList<MineWithdrawBean>?) {}

    /**
     * 提现记录加载完成回调
     * @param list 记录列表
     * @param isLoadMore 请求的页码是否大于第一页
     */
    fun onWithdrawRecordsLoaded(list: List<WithdrawRecordBean>?, isLoadMore: Boolean) {}

    /**
     * 提现结果回调
     * @param success 是否成功
     * @param withdrawBean 提现信息
     * @param serialNumber 订单编号
     * @param type 提现类型
     * @param isCoinLack 服务端返回码是否为3205
     */
    fun onWithdrawResult(success: Boolean, withdrawBean: MineWithdrawBean, serialNumber: String?, type: Int, isCoinLack: Boolean) {}
}
