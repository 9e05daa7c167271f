package com.tencent.midas.api;

import android.app.Activity;
import android.util.Log;

import com.tencent.midas.api.request.APMidasBaseRequest;
import com.tencent.midas.api.request.APMidasNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the Midas pay API: a billing stand-in, not the pay service. It logs each request
 * it is given (tag "Midas") and answers unpaid; only a test's own call to setPaidForTest
 * makes it answer paid.
 */
public class APMidasPayAPI {
    private static final int RESULT_UNPAID = 2;
    private static final int RESULT_BAD_ENV = 1;

    private static boolean paid = false;
    private static String env;

    /** Nothing to set up here: no pay page is shown. */
    public static void init(Activity act) {
    }

    public static void setEnv(String newEnv) {
        env = newEnv;
    }

    /** Every request is logged either way. */
    public static void setLogEnable(boolean enable) {
    }

    /** For tests only: whether launchPay answers paid (0) from now on, or unpaid. */
    public static void setPaidForTest(boolean paidNow) {
        paid = paidNow;
    }

    public static void launchPay(Activity act, APMidasBaseRequest request, IAPMidasPayCallBack callBack) {
        Log.i("Midas", "launchPay " + request.getClass().getSimpleName() + " " + fields(request));
        if (isEmpty(request.openKey)) {
            callBack.MidasPayNeedLogin();
            return;
        }
        APMidasResponse response = new APMidasResponse();
        response.resultCode = paid ? 0 : RESULT_UNPAID;
        callBack.MidasPayCallBack(response);
    }

    /** Stands in for the marketing query: the result echoes the request and the env in force. */
    public static void launchNet(Activity act, APMidasNetRequest request, IAPMidasNetCallBack callBack) {
        Log.i("Midas", "launchNet env=" + env + " " + fields(request));
        if (!"release".equals(env) && !"test".equals(env)) {
            callBack.MidasNetError(request.reqType, RESULT_BAD_ENV, null);
        } else if (isEmpty(request.openKey)) {
            callBack.MidasNetStop(request.reqType);
        } else {
            JSONObject result = fields(request);
            try {
                result.put("env", env);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callBack.MidasNetFinish(request.reqType, result.toString());
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Each public field of a request, nested ones such as mpInfo included, with its value. */
    private static JSONObject fields(Object request) {
        JSONObject json = new JSONObject();
        try {
            for (Field field : request.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(request);
                if (value != null && value.getClass().getName().startsWith("com.tencent.midas.")) {
                    value = fields(value);
                }
                json.put(field.getName(), value == null ? JSONObject.NULL : value);
            }
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
