package com.tencent.midas.api.request;

/** Stand-in for the Midas pay API's net query request. */
public class APMidasNetRequest extends APMidasBaseRequest {
    public static final String NET_REQ_MP = "mp";

    public String reqType;
}
