package cm.lib.core.in;

public interface ICMTimerListener {
    /**
     * @param mark 距上次回调的毫秒数（首次为 delay，之后为 period）
     */
    void onComplete(long mark);
}
