package com.alvaza.app.view

import android.view.View

// Consumes clicks without doing anything.
object EmptyClickListener : View.OnClickListener {
    /**
     * The empty body is deliberate: setting any click listener makes a view clickable, so the
     * click stops here.
     */
    override fun onClick(view: View?) {

    }

}
