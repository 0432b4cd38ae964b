package app.callshow.listener

interface GuideStateCallback {
    fun onGuideState(state: Boolean)
}
