package com.tencent.midas.api.request;

/** Stand-in for the Midas pay API's game-currency request. */
public class APMidasGameRequest extends APMidasBaseRequest {
    public boolean isCanChange;
    public final MpInfo mpInfo = new MpInfo();

    /** Marketing settings of the pay page. */
    public static class MpInfo {
        public String discountUrl;
        public String discountType;
        public String payChannel;
    }
}
