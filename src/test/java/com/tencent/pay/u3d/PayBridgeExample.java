/*
 * Runs the bridge end to end under Robolectric as the game would: it registers the Unity callback
 * names, picks the test environment, passes the account and an activity, then makes one monthly
 * pay, one game-currency top-up, one goods purchase and one marketing query. Nothing is asserted.
 */
package com.tencent.pay.u3d;

import android.app.Activity;

import com.tencent.msdk.WeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity game's part: sets the bridge up in the order that U3DAppPay's class comment
 * gives, then makes one call for each kind of pay and the marketing query. The log goes to the
 * console: "Midas" lines are what the pay API received, "Unity" lines what the game got.
 * Run: mvn -q test -Dtest=PayBridgeExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class PayBridgeExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Prints Robolectric's captured log on the console. It must come before the bridge calls,
        // or their lines are not printed.
        ShadowLog.stream = System.out;
        WeGame.getInstance().offerId = "1450000000";

        U3DAppPay.setPayObserver("PayManager", "OnMidasPayCallBack", "OnMidasPayNeedLogin",
                "OnMidasNetStop", "OnMidasNetFinish", "OnMidasNetError", "OnMidasCommonError");
        U3DAppPay.setEnvAndLog(false, true);
        // The empty third argument is the offer id, so the bridge uses the one set on WeGame just
        // above.
        U3DAppPay.initPay("openid", "kp_actoken", "", "player-openid", "player-openkey", "desktop_m_qq", "pfkey", "1");
        U3DAppPay.getInstance().init(activity);

        U3DAppPay.payMonthWithoutSaveNumber("openid", "kp_actoken");
        U3DAppPay.payGameWithSaveNumberCanChange("openid", "kp_actoken", "60", true, "gold60");
        U3DAppPay.saveGoods("openid", "kp_actoken", "10");
        U3DAppPay.getMpInfo("openid", "kp_actoken");
    }
}
