/*
 * Groups a response code with nullable newer and daily task lists.
 */
package com.alvaza.app.bean

data class TaskListBean(
    val code: Int?,
    val data_newer: List<TaskBean>?,
    val data_daily: List<TaskBean>?
)
