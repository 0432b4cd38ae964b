package cm.logic.update;

import org.json.JSONObject;

/**
 * 新版本信息：接口返回 {code, msg, data:{updatetype, versionname, title, content, file_url}}
 * updatetype 1 强制升级，2 普通升级
 */
public class VersionBean {
    private int updatetype;
    private String versionname;
    private String title;
    private String content;
    private String file_url;

    public static VersionBean fromJsonObject(JSONObject jsonObject) {
        JSONObject data = jsonObject == null ? null : jsonObject.optJSONObject("data");
        if (data == null) {
            return null;
        }
        VersionBean bean = new VersionBean();
        bean.updatetype = data.optInt("updatetype");
        bean.versionname = data.optString("versionname");
        bean.title = data.optString("title");
        bean.content = data.optString("content");
        bean.file_url = data.optString("file_url");
        return bean;
    }

    public int getUpdatetype() {
        return updatetype;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFile_url() {
        return file_url;
    }
}
