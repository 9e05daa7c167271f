package com.tencent.midas.api.request;

/** Stand-in for the Midas pay API's monthly subscription request. */
public class APMidasMonthRequest extends APMidasBaseRequest {
    public boolean isCanChange;
    public boolean autoPay;
    public String serviceCode;
    public String serviceName;
    public int serviceType;
    public String remark;
}
