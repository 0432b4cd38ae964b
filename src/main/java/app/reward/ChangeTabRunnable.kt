package app.reward

import com.alvaza.app.core.Bus
import app.tab.TabConfig

object ChangeTabRunnable : Runnable {
    override fun run() {
        val count = TabConfig.earnCoinsTabIndex
        Bus.dispatch("event_change_tab", count)
    }
}
