/*
 * Switches between tab fragments in one container. Each index creates its fragment once, adds it
 * under its tag, and later only hides and shows it, so the fragment's state survives switches.
 */
package app.classify

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentSwitcher(
    private val fragmentManager: FragmentManager,
    private val containerViewId: Int,
    private val fragmentCreator: FragmentCreator
) {

    private var current: Fragment? = null

    fun showFragment(index: Int) {
        val tag = fragmentCreator.tagFor(index)
        // The lookup depends on tagFor returning a distinct, stable tag for each index.
        var fragment: Fragment? = fragmentManager.findFragmentByTag(tag)
        fragmentManager.beginTransaction().also {
            if (current != null) {
                // The previously shown fragment is hidden, not removed, so it keeps its view and
                // data.
                it.hide(current!!)
            }
            if (fragment == null) {
                fragment = fragmentCreator.createFragment(index)
                it.add(containerViewId, fragment!!, tag)
            } else {
                it.show(fragment!!)
            }
            current = fragment
        }.commit()
    }

    /**
     * Supplies the tag used to find an index's fragment and builds that fragment on first use.
     */
    interface FragmentCreator {
        fun tagFor(index: Int): String
        fun createFragment(index: Int): Fragment
    }
}
