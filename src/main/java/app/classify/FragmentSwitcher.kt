package app.classify

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentSwitcher(
    private val fm: FragmentManager,
    private val containerViewId: Int,
    private val fc: FragmentCreator
) {

    private var current: Fragment? = null

    fun showFragment(index: Int) {
        val tag = fc.tagFor(index)
        var fragment: Fragment? = fm.findFragmentByTag(tag)
        fm.beginTransaction().also {
            if (current != null) {
                it.hide(current!!)
            }
            if (fragment == null) {
                fragment = fc.createFragment(index)
                it.add(containerViewId, fragment!!, tag)
            } else {
                it.show(fragment!!)
            }
            current = fragment
        }.commit()
    }

    interface FragmentCreator {
        fun tagFor(index: Int): String
        fun createFragment(index: Int): Fragment
    }
}
