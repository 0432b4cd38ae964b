package app.experiment

/** 广告/奖励结果回调：是否成功、金币数、金币明细 id */
typealias ShowAdResult = (success: Boolean, coin: Int, coinDetailId: Int) -> Unit
