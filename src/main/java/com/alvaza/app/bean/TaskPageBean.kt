package com.alvaza.app.bean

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
    constructor(title: String?, pageType: TaskPageType): this() {
        this.title = title
        this.taskPageType = pageType
    }
}
