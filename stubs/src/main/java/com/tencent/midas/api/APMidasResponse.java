package com.tencent.midas.api;

/** Stand-in for the Midas pay API's response: the outcome of one launchPay. 0 is paid. */
public class APMidasResponse {
    public int resultCode;
}
