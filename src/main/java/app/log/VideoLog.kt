/*
 * Sends show reports, each with a show_id, when a video's accumulated timer marks reach 5000,
 * 10000 and 30000, through one shared instance. startTimer stops any previous timer, resets the
 * count and starts a new ICMTimer; its callback gets false when the id changes and true at 10000.
 * stopTimer only halts ticking.
 */
package app.log

import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMTimer
import cm.lib.core.`in`.ICMTimerListener
import app.util.HttpUtils
import org.json.JSONObject

class VideoLog: BaseReport(){

    companion object{
        private var instance: VideoLog? = null

        fun getInstance(): VideoLog {
            if(null == instance) instance = Holder.holder
            return instance as VideoLog
        }
    }

    fun reportShow(id:String,key:String)
    {
        var json = JSONObject()
        try {
            json.put("show_id",id)
        }catch (e:Exception){}
        reportWithParams(key,json)
    }

    override fun getModuleName(): String = "main"

    private var timer: ICMTimer? = null

    private var videoId:String? = null
    private var elapsed = 0L
    fun startTimer(id:String, block:(Boolean)->Unit)
    {

        if(HttpUtils.isEmpty(id))return
        // Only a change of id signals false; restarting the same id still stops the old timer and
        // resets the count.
        if(videoId != id) block.invoke(false)
        videoId = id
        timer?.stop()
        elapsed = 0
        timer = CMLibFactory.getInstance().createInstance(ICMTimer::class.java)
        timer?.start(0,1000,object :ICMTimerListener{
            override fun onComplete(mark: Long) {
                elapsed += mark
                // Exact equality: a milestone is reported only if the summed marks land exactly on
                // 5000, 10000 or 30000.
                if(elapsed == 5000L){
                    reportShow(id,"video_5s")
                }else if(elapsed == 10000L){
                    block.invoke(true)
                    reportShow(id,"video_10s")
                }else if(elapsed == 30000L){
                    reportShow(id,"video_30s")
                }
            }
        })
    }

    fun stopTimer(){
        timer?.stop()
    }

    class Holder{
        companion object {
            val holder = VideoLog()
        }
    }


}
