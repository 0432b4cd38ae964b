/*
 * FileProvider subclass that exposes a fixed authority string for content URIs.
 */
package com.alvaza.app.main

import androidx.core.content.FileProvider

class CallFileProvider: FileProvider() {
    companion object {
        fun getAuthority() = "com.hx.beauty.wallpaper.show.fileprovider"
    }
}
