/*
 * Dispatches event_change_tab on Bus with TabConfig.earnCoinsTabIndex when run.
 */
package app.reward

import com.alvaza.app.core.Bus
import app.tab.TabConfig

object ChangeTabRunnable : Runnable {
    override fun run() {
        Bus.dispatch("event_change_tab", TabConfig.earnCoinsTabIndex)
    }
}
