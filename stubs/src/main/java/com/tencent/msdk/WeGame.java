package com.tencent.msdk;

/**
 * Stand-in for the sign-in SDK's WeGame, which is not rebuilt here: a singleton whose offerId the
 * game sets up.
 */
public class WeGame {
    private static final WeGame instance = new WeGame();

    public String offerId;

    public static WeGame getInstance() {
        return instance;
    }
}
