package app.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hx.beauty.wallpaper.show.R

/** 图片加载（Glide） */
class ImageLoader private constructor() {

    fun loadImageWithPlaceholder(view: ImageView, url: String?) {
        Glide.with(view).load(url).placeholder(R.color.white).into(view)
    }

    companion object {
        val instance by lazy { ImageLoader() }
    }
}
