/*
 * Describes one task, with every field nullable and defaulted. Both checks parse numeric text: one
 * compares coin_type and coin_subtype with constants from TaskPageBean.kt, the other compares
 * use_times with task_count.
 */
package com.alvaza.app.bean

data class TaskBean(
    val id: Int ? = 0,
    val type: Int ? = 0,
    val icon_url: String ? = "",
    var title: String ? = "",
    val sub_title: String ? = "",
    val label: String ? = "",
    val button_txt: String ? = "",
    val coin_type: String ? = "",
    val coin_subtype: String ? = "",

    val task_count: String ? = "",
    var use_times: String ? = "",
    val task_group: Int ? = 0,
) {
    // A permission task has coin type 2 and coin subtype 2
    fun isPermissionTask(): Boolean {
        // toInt is used here, so non-null coin fields must be numeric text. The return inside
        // apply leaves the method at once; a null or other value falls through to false.
        coin_type?.toInt()?.apply {
            if (this == COIN_TYPE_NEW_PERSON) {
                coin_subtype?.toInt()?.apply {
                    if (this == COIN_SUB_TYPE_NEW_PERSON_PERMISSION) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isTaskFinished(): Boolean {
        // Null or non-numeric text counts as 0, so with no task_count the task is always finished.
        // For example, use_times "2" and task_count "5" give 2 >= 5, which is false.
        val count = task_count?.toIntOrNull() ?: 0
        return use_times?.toIntOrNull() ?: 0 >= count
    }
}
