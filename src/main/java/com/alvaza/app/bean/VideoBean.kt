/*
 * Maps one video record from JSON keys with a pc_ prefix, through Gson's SerializedName, into a
 * Serializable data class. It also carries ad and animation flags for list entries. The integer
 * is_collect value is converted to and from a Boolean by getCollect and setCollect.
 */
package com.alvaza.app.bean

import app.callshow.video.WallpaperTab
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoBean(
    @SerializedName("pc_author") val author: String?,
    @SerializedName("pc_baseLikeCount") val baseLikeCount: Int?,
    @SerializedName("pc_coverUrl") val coverUrl: String?,
    @SerializedName("pc_createTime") val createTime: String?,
    @SerializedName("pc_detailCoverUrl") val detailCoverUrl: String?,
    @SerializedName("pc_fixed") val fixed: Int?,
    @SerializedName("pc_id") val id: String?,
    @SerializedName("pc_isNew") val isNew: Boolean?,
    @SerializedName("pc_likeCount") val likeCount: Int?,
    @SerializedName("pc_ringUrl") val ringUrl: String?,
    @SerializedName("pc_shareUrl") val shareUrl: String?,
    @SerializedName("pc_templateName") val templateName: String?,
    @SerializedName("pc_templateSource") val templateSource: String?,
    @SerializedName("pc_templateType") val templateType: Int?,
    @SerializedName("pc_type") val type: Int?,
    @SerializedName("pc_useCount") val useCount: Int?,
    @SerializedName("is_collect") var isCollect: Int? = 0,
    @SerializedName("tag")val tag:String? = WallpaperTab.RE_MEN.toString(),
    var isAd: Boolean = false,
    var isShowAnim: Boolean = false
) : Serializable {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString, and it starts as false.
     */
    var isCurrent: Boolean = false

    // 空白占位条目，仅标记是否为广告及是否显示动画
    constructor(isAd: Boolean = false, isShowAnim: Boolean = false) : this(
        "", 0, "", "", "", 0, "", false, 0, "", "", "", "", 0, 0, 0,
        0, "", isAd, isShowAnim
    )

    /**
     * Returns true only when isCollect is exactly 1; a null, 0 or any other number such as 2
     * yields false.
     */
    fun getCollect() : Boolean {
        isCollect?.let {
            return it == 1
        }
        return false
    }

    /**
     * Writes 1 for true and 0 for false, the same encoding that getCollect reads back.
     */
    fun setCollect(isCollect: Boolean) {
        this.isCollect = if (isCollect) 1 else 0
    }
}
