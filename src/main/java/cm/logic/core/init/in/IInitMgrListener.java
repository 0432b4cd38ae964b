package cm.logic.core.init.in;

public interface IInitMgrListener {
    void onInitComplete();
}
