/*
 * Wraps a nullable ArrayList of VideoBean items, so the list itself may be null.
 */
package com.alvaza.app.bean

data class VideoListBean(
    val list: ArrayList<VideoBean>?
)
