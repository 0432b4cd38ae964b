package app.main.alert

interface ProgressListener {
    fun cancel(){

    }
    fun sure(progress:Int = -1){

    }
}
