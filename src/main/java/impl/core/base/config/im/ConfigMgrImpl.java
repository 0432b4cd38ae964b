package impl.core.base.config.im;

import android.content.Context;
import android.text.TextUtils;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMHttpListener;
import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMHttpResult;
import cm.lib.utils.UtilsApp;
import cm.lib.utils.UtilsEnv;
import cm.lib.utils.UtilsMMkv;
import cm.logic.CMLogicFactory;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.config.in.IConfigMgrListener;
import cm.logic.utils.RequestUtils;
import cm.logic.utils.UtilsLogic;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 远程配置：请求 UtilsLogic.getConfigURL()，成功时把返回的 JSON 存入 MMKV（KEY_CONFIG）
 */
public class ConfigMgrImpl extends CMObserver<IConfigMgrListener> implements IConfigMgr {

    public static final String KEY_CONFIG = "cm_config_json";

    private boolean mIsConfigLoaded = false;
    private boolean mIsRequesting = false;

    private Map<String, String> buildParams() {
        Context context = CMLogicFactory.getApplication();
        Map<String, String> params = new HashMap<>();
        if (context != null) {
            params.put("pkg", context.getPackageName());
            params.put("versioncode", String.valueOf(UtilsApp.getMyAppVersionCode(context)));
            params.put("mid", UtilsEnv.getPhoneID(context));
        }
        if (UtilsLogic.sCMInitConfig != null) {
            params.put("channel", String.valueOf(UtilsLogic.sCMInitConfig.getFlavorChannel()));
            params.put("campaign", String.valueOf(UtilsLogic.sCMInitConfig.getFlavorCampaign()));
        }
        return params;
    }

    @Override
    public void requestConfigAsync(boolean force) {
        // 非强制请求时，已有请求在途则不重复发
        if (mIsRequesting && !force) {
            return;
        }
        mIsRequesting = true;
        ICMHttp http = CMLibFactory.getInstance().createInstance(ICMHttp.class);
        http.requestToBufferByPostAsync(UtilsLogic.getConfigURL(), buildParams(), null, null, new ICMHttpListener() {
            @Override
            public void onRequestToBufferByPostAsyncComplete(String url, Map<String, String> params, Object tag, ICMHttpResult result) {
                mIsRequesting = false;
                JSONObject jsonObject = RequestUtils.getJSONForHttpResult(result);
                boolean isSuccess = RequestUtils.isSuccess(jsonObject);
                if (isSuccess) {
                    UtilsMMkv.putString(KEY_CONFIG, jsonObject.toString());
                    mIsConfigLoaded = true;
                }
                notifyListener(listener -> listener.onRequestConfigAsyncComplete(isSuccess));
            }
        });
    }

    @Override
    public void loadConfigSync() {
        mIsConfigLoaded = !TextUtils.isEmpty(UtilsMMkv.getString(KEY_CONFIG, ""));
        boolean isSuccess = mIsConfigLoaded;
        notifyListener(listener -> listener.onLoadConfigAsyncComplete(isSuccess));
    }

    @Override
    public void requestCountryAsync() {
        ICMHttp http = CMLibFactory.getInstance().createInstance(ICMHttp.class);
        http.requestToBufferByPostAsync(UtilsLogic.getCountryURL(), buildParams(), null, null, new ICMHttpListener() {
            @Override
            public void onRequestToBufferByPostAsyncComplete(String url, Map<String, String> params, Object tag, ICMHttpResult result) {
                JSONObject jsonObject = RequestUtils.getJSONForHttpResult(result);
                if (!RequestUtils.isSuccess(jsonObject)) {
                    return;
                }
                JSONObject data = jsonObject.optJSONObject("data");
                String country = data == null ? "" : data.optString("country");
                if (!TextUtils.isEmpty(country)) {
                    UtilsMMkv.putString(UtilsEnv.KEY_IP_COUNTRY, country);
                }
            }
        });
    }

    @Override
    public boolean isConfigLoaded() {
        return mIsConfigLoaded;
    }
}
