package com.tencent.midas.api;

/** Stand-in for the Midas pay API's net query callback. */
public interface IAPMidasNetCallBack {
    void MidasNetStop(String reqType);

    void MidasNetFinish(String reqType, String result);

    void MidasNetError(String reqType, int resultCode, String resultMsg);
}
