/*
 * Defines row-type codes and coin type and subtype codes, plus TaskPageBean, which carries one
 * payload for a task page row. Each secondary constructor calls the empty primary constructor and
 * then sets a single field. Every other field keeps its default: TASK_SET_CALL_SHOW_EVERY_DAY, a
 * null bean or an empty title. Subtype codes repeat across coin types, so a subtype must always be
 * read together with its coin type.
 */
package com.alvaza.app.bean

/**
 * PERSON_TYPE through TASK_TYPE use the distinct values 1 to 5.
 */
const val PERSON_TYPE = 1

const val SIGN_TYPE = 2

const val H5_TYPE = 3

const val TITLE_TYPE = 4

const val TASK_TYPE = 5

/**
 * 金币类型
 */
const val COIN_TYPE_DZP = 6

const val COIN_TYPE_REWARD = 7

const val COIN_TYPE_NEW_PERSON = 2

const val COIN_SUB_TYPE_NEW_PERSON_PERMISSION = 2 //新人任务首次激活

const val COIN_SUB_TYPE_NEW_PERSON_FIRST_SET_CALL_SHOW = 3 //新人首次设置动态来电秀任务

const val COIN_SUB_TYPE_NEW_PERSON_OPEN_NOTIFICATION_SHOW = 4 //新人任务首次允许显示通知栏

/**
 * This shares the value 2 with COIN_SUB_TYPE_NEW_PERSON_PERMISSION, so only coin_type tells them
 * apart.
 */
const val COIN_SUB_TYPE_REWARD_TASK = 2 //奖励任务

const val COIN_TYPE_DOUBLE = 4

const val COIN_SUB_TYPE_DOUBLE_REWARD = 9

const val COIN_TYPE_EVERY_DAY = 10 // 每日任务

const val COIN_SUB_TYPE_EVERY_DAY_SET_CALL_SHOW = 1 //每日设置动态来电秀任务

const val COIN_SUB_TYPE_EVERY_DAY_SET_RING = 2 //每日设置铃声任务
const val COIN_SUB_TYPE_EVERY_DAY_SET_WALL = 3 //每日设置壁纸任务
const val COIN_SUB_TYPE_EVERY_DAY_SHOW_AD_VIDEO = 4 //每日展示激励视频广告任务

const val COIN_SUB_TYPE_SET_CALL_SHOW = 6 //设置次数

const val COIN_SUB_TYPE_SET_WALL = 7

const val COIN_SUB_TYPE_SET_RING = 8

/**
 * Every property is var, so a row can be changed after it is built.
 */
data class TaskPageBean(
    var taskPageType: TaskPageType = TaskPageType.TASK_SET_CALL_SHOW_EVERY_DAY,
    var accountInfoBean: AccountInfoBean? = null,
    var taskBean: TaskBean? = null,
    var signBean: CheckInInfo? = null,
    var urlBean: UrlBean? = null,
    var title: String? = ""
) {
    constructor(signBean: CheckInInfo): this() {
        this.signBean = signBean
    }

    constructor(accountInfoBean: AccountInfoBean): this() {
        this.accountInfoBean = accountInfoBean
    }

    constructor(taskBean: TaskBean): this() {
        this.taskBean = taskBean
    }
    constructor(urlBean: UrlBean): this() {
        this.urlBean = urlBean
    }
    /**
     * This is the only constructor that sets taskPageType. Rows built any other way stay
     * TASK_SET_CALL_SHOW_EVERY_DAY.
     */
    constructor(title: String?, pageType: TaskPageType): this() {
        this.title = title
        this.taskPageType = pageType
    }
}
