package cm.lib.core.in;

/**
 * 工厂：按接口创建实现
 */
public interface ICMFactory {
    <T extends ICMObj> T createInstance(Class<T> classInterface);
}
