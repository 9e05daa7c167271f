package com.tencent.midas.api;

/** Stand-in for the Midas pay API's pay callback. */
public interface IAPMidasPayCallBack {
    void MidasPayCallBack(APMidasResponse mapiResp);

    void MidasPayNeedLogin();
}
