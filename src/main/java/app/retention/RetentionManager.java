/*
 * Reports device activation, retention and ad events to remote endpoints over asynchronous HTTP
 * POST. Each public entry point builds the same base JSON of device identifiers, event type,
 * timestamp and flavor channel and campaign through buildCommonParams, adds its own fields, and
 * hands the result to sendRetention or sendPostLoad. Those wrap it as a single "data" form field
 * and log the request and its outcome under a per-kind tag. A successful splash post-load arms the
 * shared timer that triggers a config refresh three minutes later.
 */
package app.retention;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMHttpListener;
import cm.lib.core.in.ICMHttpResult;
import cm.lib.core.in.ICMTimer;
import cm.lib.core.in.ICMTimerListener;
import cm.lib.utils.UtilsEnv;
import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;
import cm.logic.CMLogicFactory;
import cm.logic.core.activeTT.IActiveTTManager;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.utils.MD5Utils;
import cm.logic.utils.UtilsLogic;
import cm.logic.utils.UtilsOa;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RetentionManager implements IActiveTTManager {
    /************************************************************************************************
     * variables
     ***********************************************************************************************/
    public Context context;

    /************************************************************************************************
     * constructor
     ***********************************************************************************************/
    public RetentionManager() {
        // Application context, used for identifier lookups in buildCommonParams.
        context = CMLogicFactory.getApplication();
    }

    /************************************************************************************************
     * utils
     ***********************************************************************************************/
    public final JSONObject buildCommonParams(int eventType) {
        // imei and oaid are added only when present, while androidid is always written, falling
        // back to the literal string "null" when empty; every call stamps the current wall-clock
        // time in milliseconds.
        JSONObject param = new JSONObject();

        //common
        String tmp = UtilsEnv.getIMEI(context);
        if (!TextUtils.isEmpty(tmp)) {
            // The raw IMEI is not sent; only the value returned by MD5Utils.strToMd5By32 goes into
            // the payload.
            UtilsJson.JsonSerialization(param, "imei", MD5Utils.strToMd5By32(tmp));
        }

        tmp = UtilsOa.getOaid();
        if(!TextUtils.isEmpty(tmp)) {
            UtilsJson.JsonSerialization(param, "oaid", tmp);
        }

        tmp = Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        UtilsJson.JsonSerialization(param, "androidid", TextUtils.isEmpty(tmp) ? "null" : tmp);
        // event_type carries the caller's code; every post-load path passes 0 here.
        UtilsJson.JsonSerialization(param, "event_type", eventType);
        UtilsJson.JsonSerialization(param, "time", System.currentTimeMillis());
        UtilsJson.JsonSerialization(param, "mid", UtilsEnv.getPhoneID(context));
        UtilsJson.JsonSerialization(param, "channel", UtilsLogic.sCMInitConfig.getFlavorChannel());
        UtilsJson.JsonSerialization(param, "campaign", UtilsLogic.sCMInitConfig.getFlavorCampaign());

        return param;
    }

    /**
     * Failures are only logged under the retention tag; no retry is made.
     */
    public final void logFailure(String failure) {
        JSONObject param = new JSONObject();
        UtilsJson.JsonSerialization(param, "reason", failure);
        UtilsLog.log("retention", "fail", param);
    }

    public final void sendRetention(JSONObject param) {
        // The whole payload travels as one form field whose value is the JSON text, e.g.
        // data={"event_type":2,...}.
        Map<String, String> map = new HashMap();
        map.put("data", param.toString());

        ICMHttp http =
                CMLibFactory.getInstance().createInstance(ICMHttp.class);
        String url = UtilsLogic.getTTRetentionURL();
        JSONObject obj = new JSONObject();
        UtilsJson.JsonSerialization(obj, "data", param.toString());
        UtilsJson.JsonSerialization(obj, "url", url);
        // The request is logged before it is sent, so a request entry with no matching result
        // means the callback logged a failure or the response body was not valid JSON.
        UtilsLog.log("retention", "request", obj);
        http.requestToBufferByPostAsync(url, map, null, null, new ICMHttpListener() {
            @Override
            public void onRequestToBufferByPostAsyncComplete(String url,
                                                             Map<String, String> params,
                                                             Object tag,
                                                             ICMHttpResult httpResult) {
                // Results are checked in order: a null result, then a null body (preferring the
                // reported exception text over a generic message), then the body is parsed; only a
                // JSON object body gets logged as a result.
                if (httpResult == null) {
                    logFailure("result is null");
                    return;
                }

                if (httpResult.getBuffer() == null) {
                    String exception = httpResult.getException();
                    if (!TextUtils.isEmpty(exception)) {
                        logFailure(exception);
                    } else {
                        logFailure("buffer is null");
                    }
                    return;
                }

                try {
                    JSONObject result = new JSONObject(new String(httpResult.getBuffer()));
                    JSONObject obj = new JSONObject();
                    UtilsJson.JsonSerialization(obj, "result", result.toString());
                    UtilsLog.log("retention", "result", obj);
                } catch (JSONException e) {
                    // A non-JSON response body is only printed, not logged as a failure.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds the pending config-refresh timer across sendPostLoad calls so a newer splash success
     * can stop the earlier one before replacing it.
     */
    public ICMTimer timer;
    /**
     * type sets the log tag suffix, e.g. "postload_key", and decides whether success schedules a
     * config refresh; the url is supplied by the caller.
     */
    public final void sendPostLoad(JSONObject param, String url, final String type) {
        Map<String, String> map = new HashMap();
        map.put("data", param.toString());

        ICMHttp http =
                CMLibFactory.getInstance().createInstance(ICMHttp.class);
        JSONObject obj = new JSONObject();
        UtilsJson.JsonSerialization(obj, "data", param.toString());
        UtilsJson.JsonSerialization(obj, "type", type);
        UtilsJson.JsonSerialization(obj, "url", url);
        UtilsLog.log("postload_" + type, "request", obj);
        http.requestToBufferByPostAsync(url, map, null, null, new ICMHttpListener() {
            @Override
            public void onRequestToBufferByPostAsyncComplete(String url,
                                                             Map<String, String> params,
                                                             Object tag,
                                                             ICMHttpResult httpResult) {
                // Unlike sendRetention, a null result is dropped here without any log.
                if (httpResult == null) {
                    return;
                }

                if (httpResult.getBuffer() != null) {
                    try {
                        JSONObject result = new JSONObject(new String(httpResult.getBuffer()));
                        JSONObject jsonObject = new JSONObject();
                        UtilsJson.JsonSerialization(jsonObject, "result", result.toString());
                        UtilsLog.log("postload_" + type, "success", jsonObject);
                        // getInt throws JSONException when "code" is absent or not numeric, which
                        // the catch below swallows after the success log has already been written.
                        int code = result.getInt("code");
                        if (code == 1) {
                            // Only a splash post-load answered with code 1 restarts the refresh
                            // timer; key, refuse, delay and ipu responses are logged and nothing
                            // more.
                            if (TextUtils.equals(type, "splash")) { // reload config when splash response success
                                if (timer != null) {
                                    timer.stop();
                                }
                                timer = CMLibFactory.getInstance().createInstance(ICMTimer.class);
                                // 3 * 60 * 1000 = 180000 ms, a three-minute delay before the
                                // forced config request.
                                long delayMillis = 3 * 60 * 1000;
                                timer.start(delayMillis, 0, new ICMTimerListener() {
                                    @Override
                                    public void onComplete(long mark) {
                                        IConfigMgr configMgr = CMLogicFactory.getInstance().createInstance(IConfigMgr.class);
                                        configMgr.requestConfigAsync(true);
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no body, the exception text, which may be null, is logged as the
                    // failure result.
                    JSONObject jsonObject = new JSONObject();
                    UtilsJson.JsonSerialization(jsonObject, "result", httpResult.getException());
                    UtilsLog.log("postload_" + type, "fail", jsonObject);
                }
            }
        });
    }

    /************************************************************************************************
     * inner interface
     ***********************************************************************************************/
    @Override
    public void retention(int eventType) {
        // Retention events carry the caller's event type plus retention_version 1, and go to the
        // retention URL rather than a post-load endpoint.
        JSONObject param = buildCommonParams(eventType);
        UtilsJson.JsonSerialization(param, "retention_version", 1);
        sendRetention(param);
    }

    @Override
    public void postLoadKey() {
        // Post-load reports all use event type 0 and differ only in endpoint and type tag.
        JSONObject param = buildCommonParams(0);
        sendPostLoad(param, UtilsLogic.getPostLoadKeyUrl(), "key");
    }

    @Override
    public void postLoadRefuse() {
        JSONObject param = buildCommonParams(0);
        sendPostLoad(param, UtilsLogic.getPostLoadRefuseUrl(), "refuse");
    }

    @Override
    public void postLoadSplash() {
        JSONObject param = buildCommonParams(0);
        sendPostLoad(param, UtilsLogic.getTTActivateURL(), "splash");
    }

    @Override
    public void postLoadAd(String adKey, String adId, String adAction) {
        // Packs the three values into a map and reuses the map overload, so both call shapes share
        // one field-copy path.
        Map<String, String> infos = new HashMap<>();
        infos.put("ad_key", adKey);
        infos.put("ad_id", adId);
        infos.put("ad_action", adAction);
        postLoadAd(infos);
    }

    @Override
    public void postLoadAd(String adKey, String adAction) {
        // Writes ad_key and ad_action directly; no ad_id field is added here.
        JSONObject param = buildCommonParams(0);
        UtilsJson.JsonSerialization(param, "ad_key", adKey);
        UtilsJson.JsonSerialization(param, "ad_action", adAction);
        sendPostLoad(param, UtilsLogic.getPostLoadIpuUrl(), "ipu");
    }

    @Override
    public void postLoadAd(Map<String, String> infos) {
        JSONObject obj = buildCommonParams(0);
        // Each non-null key is copied onto the base params, so a key such as "time" or
        // "event_type" overwrites the common value; e.g. infos {ad_key=k1} adds "ad_key":"k1"
        // beside the common fields.
        Set<String> keys = infos.keySet();
        for (String key : keys) {
            if (key == null) {
                continue;
            }

            UtilsJson.JsonSerialization(obj, key, infos.get(key));
        }
        sendPostLoad(obj, UtilsLogic.getPostLoadIpuUrl(), "ipu");
    }

    @Override
    public void postLoadDelay() {
        JSONObject param = buildCommonParams(0);
        sendPostLoad(param, UtilsLogic.getPostLoadDelayUrl(), "delay");
    }
}
