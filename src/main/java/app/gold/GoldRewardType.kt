package app.gold

/**
 * value is sent as the "type" field. The numbers skip 8 and 11, so ordinal is not the value.
 */
enum class GoldRewardType(val value: Int) {
    UNKNOWN(0),
    CHARGE_INCOME_TYPE(1), //充电显示收益
    NEW_USER_TYPE(2), //新人引导
    SIGN_IN_TYPE(3), // 签到
    DOUBLE_TYPE(4), // 双倍
    BUBBLE_TYPE(5), //泡泡
    WHEEL_TYPE(6), // 大转盘
    REWARD_VIDEO_TYPE(7), // 激励视频
    SCRATCH_TYPE(9), // 刮刮乐
    MAIN_CLEAN_TYPE(10),
    COME_BACK(12), // 召回
    GUESS(13),
}
