package cm.lib.core.in;

/**
 * AB 分组
 */
public interface ICMABTest extends ICMObj {
    /** 固定的分组序号 0-99 */
    int getHitIndex();
}
