package cm.lib.core.in;

/**
 * 工厂可创建的对象
 */
public interface ICMObj {
}
