package com.tencent.midas.api.request;

/** Stand-in for the Midas pay API's goods and token request. */
public class APMidasGoodsRequest extends APMidasBaseRequest {
    public int tokenType;
    public String goodsTokenUrl;
    public int mallType;
}
