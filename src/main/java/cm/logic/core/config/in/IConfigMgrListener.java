package cm.logic.core.config.in;

public interface IConfigMgrListener {
    void onRequestConfigAsyncComplete(boolean isSuccess);

    void onLoadConfigAsyncComplete(boolean isSuccess);
}
