/*
 * Defines the fixed set of wallpaper category tabs; each constant pairs a display title with an
 * icon for the unselected state and one for the selected state, plus an English tag string.
 */
package app.callshow.video

import com.hx.beauty.wallpaper.show.R

/**
 * title, icon and selectedIcon are var, and each enum constant is one shared instance, so
 * assigning to them changes the value for every user of that tab.
 */
enum class WallpaperTab(
    var title: String,
    var icon: Int,
    var selectedIcon: Int,
    count: Int,
    val tag: String
) {
    RE_MEN("热门", R.drawable.but_hot_x, R.drawable.but_hot_w, 160, "hot"),
    ZUI_XIN("最新", R.drawable.but_new_x, R.drawable.but_new_w, 956, "new"),
    XUAN_KU("炫酷", R.drawable.but_cool_x, R.drawable.but_cool_w, 124, "cool"),
    MENG_CHONG("萌宠", R.drawable.but_pet_x, R.drawable.but_pet_w, 61, "cute_pet"),
    FENG_JING("风景", R.drawable.but_scenery_x, R.drawable.but_scenery_w, 76, "scenery"),
    YING_SHI("影视", R.drawable.but_video_x, R.drawable.but_video_w, 57, "movies"),
    DONG_HUA("动画", R.drawable.but_animation_x, R.drawable.but_animation_w, 68, "animation"),
    WANG_HONG("网红", R.drawable.but_influencer_x, R.drawable.but_influencer_w, 105, "celebrity"),
    YOU_XI("游戏", R.drawable.but_game_x, R.drawable.but_game_w, 30, "game"),
    GAO_XIAO("搞笑", R.drawable.but_funny_x, R.drawable.but_funny_w, 47, "funny"),
    ALL("全部", R.drawable.but_all_x, R.drawable.but_all_w, 47, "all")
}
