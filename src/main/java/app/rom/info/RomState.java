package app.rom.info;

// 规则文件解析状态
public class RomState {
    public static final int IDLE = 0;
    public static final int UNSUPPORTED = 1;
    public static final int LOADING = 2;
    public static final int LOADED = 3;
    public static final int ERROR = 4;
}
