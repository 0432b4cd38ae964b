package com.alvaza.app.bean

/**
 * Wraps one page of VideoBean items with nullable paging counts and a next-page flag.
 */
class HomeDataBean(
    val currPage: Int?,
    val pageSize: Int?,
    val hasNext: Boolean?,
    val total: Int?,
    val list: List<VideoBean>?
)
