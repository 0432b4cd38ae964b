/*
 * Fills the tab layout when it is built, adding one tab view per index from the TabConfig
 * provider, in order from 0.
 */
package com.alvaza.app.view

import android.content.Context
import android.util.AttributeSet
import app.tab.TabConfig

class CallShowTabLayout(context: Context, attrs: AttributeSet?) : MainTabLayout(context, attrs) {

    init {
        val provider = TabConfig.createProvider()
        val count = provider.getTabCount()
        for (i in 0 until count) {
            val tabView = provider.createTabView(context, i)
            addTab(tabView)
        }
    }
}
