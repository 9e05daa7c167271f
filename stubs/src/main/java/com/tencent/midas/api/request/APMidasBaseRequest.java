package com.tencent.midas.api.request;

/** Stand-in for the Midas pay API: the account and session fields that the requests share. */
public class APMidasBaseRequest {
    public String offerId;
    public String openId;
    public String openKey;
    public String sessionId;
    public String sessionType;
    public String zoneId;
    public String pf;
    public String pfKey;
    public String acctType;
    public String saveValue;
    public int resId;
}
