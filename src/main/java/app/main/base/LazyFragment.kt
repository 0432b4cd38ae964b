/*
 * Calls loadData on the first onResume, then again on the first onResume after each onDestroyView
 * resets the flag.
 */
package app.main.base

import androidx.viewbinding.ViewBinding

abstract class LazyFragment<B : ViewBinding> : BaseFragment<B>() {

    private var isDataLoaded = false

    override fun onResume() {
        super.onResume()
        if (!isDataLoaded) {
            isDataLoaded = true
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isDataLoaded = false
    }

    override fun setupViews() {}

    abstract fun loadData()
}
