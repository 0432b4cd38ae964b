package cm.lib.core.in;

/**
 * 管理器
 */
public interface ICMMgr extends ICMObj {
}
