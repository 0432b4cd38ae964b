package cm.logic.update;

public interface ICheckUpdateApkListener {
    void showUpdateDialog(VersionBean versionBean, int from);
}
