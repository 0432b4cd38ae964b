package app.callshow.listener

interface CanAddCallListener {
    fun onCanAddCallChanged(canAddCall: Boolean)
}
