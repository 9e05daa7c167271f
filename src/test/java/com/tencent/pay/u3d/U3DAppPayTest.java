/*
 * Drives the bridge through its static entry points and checks what reached the two stubs. The
 * Midas stub logs each request's public fields as JSON under tag "Midas", and the Unity stub logs
 * each message as Object.method(message) under tag "Unity". setUp gives every test the same
 * account and callback names. Each test makes a call, then parses the newest log line with last,
 * launched or sent. The stub's paid flag is static, so tearDown clears it for the next test.
 */
package com.tencent.pay.u3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.msdk.WeGame;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

/** Calls the bridge as the Unity game does and reads what the stand-ins logged. */
@RunWith(RobolectricTestRunner.class)
public class U3DAppPayTest {

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeGame.getInstance().offerId = "weGameOffer";
        U3DAppPay.setPayObserver("Pay", "OnPay", "OnLogin", "OnNetStop", "OnNetFinish", "OnNetError", "OnError");
        U3DAppPay.setEnvAndLog(false, true);
        U3DAppPay.initPay("sid", "st", "", "open", "key", "pf", "pfKey", "9");
        U3DAppPay.getInstance().init(activity);
    }

    @After
    public void tearDown() {
        APMidasPayAPI.setPaidForTest(false);
    }

    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // This is the newest line under the tag. When nothing was logged under it, get(-1) throws
        // and the test fails.
        return logs.get(logs.size() - 1).msg;
    }

    /** The request that the last launchPay received, checked to be of the given class. */
    private static JSONObject launched(String requestClass) throws Exception {
        String msg = last("Midas");
        assertTrue(msg, msg.startsWith("launchPay " + requestClass + " "));
        // The message reads "launchPay <class> {...}", so everything from the first brace on is
        // the request JSON.
        return new JSONObject(msg.substring(msg.indexOf('{')));
    }

    /** The JSON that the last message to the game carried, checked to go to the given method. */
    private static JSONObject sent(String method) throws Exception {
        String msg = last("Unity");
        assertTrue(msg, msg.startsWith("Pay." + method + "({"));
        // For "Pay.OnNetFinish({...})" this keeps the text from the first brace up to, but not
        // including, the closing parenthesis.
        return new JSONObject(msg.substring(msg.indexOf('{'), msg.length() - 1));
    }

    @Test
    public void setUpKeepsAccountAndFallsBackToWeGameOfferId() throws Exception {
        // setUp passed an empty offer id, so the bridge took WeGame's. openId and zoneId come from
        // initPay, and sessionId comes from this call's first argument.
        U3DAppPay.payMonthWithoutSaveNumber("s1", "t1");
        JSONObject req = launched("APMidasMonthRequest");
        assertEquals("weGameOffer", req.getString("offerId"));
        assertEquals("open", req.getString("openId"));
        assertEquals("9", req.getString("zoneId"));
        assertEquals("s1", req.getString("sessionId"));

        // An offer id given to initPay wins over WeGame's.
        U3DAppPay.initPay("sid", "st", "own", "open", "key", "pf", "pfKey", "9");
        U3DAppPay.payMonthWithoutSaveNumber("s1", "t1");
        assertEquals("own", launched("APMidasMonthRequest").getString("offerId"));
    }

    @Test
    public void setEnvAndLogGivesReleaseOrTest() throws Exception {
        // setUp passed false, which gives the test environment, and the stub echoes the env into
        // the result.
        U3DAppPay.getMpInfo("s", "t");
        assertEquals("test", new JSONObject(sent("OnNetFinish").getString("result")).getString("env"));
        U3DAppPay.setEnvAndLog(true, false);
        U3DAppPay.getMpInfo("s", "t");
        assertEquals("release", new JSONObject(sent("OnNetFinish").getString("result")).getString("env"));
    }

    @Test
    public void monthlySubscriptions() throws Exception {
        U3DAppPay.payMonthWithoutSaveNumber("s", "t");
        JSONObject req = launched("APMidasMonthRequest");
        assertEquals("", req.getString("saveValue"));
        assertEquals("xxjzgw", req.getString("serviceCode"));
        // The stub answers unpaid with code 2, and the bridge passes that on as the message to
        // OnPay.
        assertEquals("Pay.OnPay(2)", last("Unity"));

        U3DAppPay.payMonthWithSaveNumberCanChange("s", "t");
        req = launched("APMidasMonthRequest");
        assertEquals("3", req.getString("saveValue"));
        assertTrue(req.getBoolean("isCanChange"));

        U3DAppPay.mothsWithAutoBtn("s", "t");
        req = launched("APMidasMonthRequest");
        assertEquals("1", req.getString("saveValue"));
        assertTrue(req.getBoolean("autoPay"));

        U3DAppPay.openGameQQVip("vip", "VIP", 3, "note");
        req = launched("APMidasMonthRequest");
        assertEquals("vip", req.getString("serviceCode"));
        assertEquals(3, req.getInt("serviceType"));
        // The session type is kp_actoken whatever the arguments are.
        assertEquals("kp_actoken", req.getString("sessionType"));
    }

    @Test
    public void gameCurrencyTopUps() throws Exception {
        U3DAppPay.payGameWithoutSaveNumber("s", "t");
        assertEquals("", launched("APMidasGameRequest").getString("saveValue"));

        U3DAppPay.payGameWithSaveNumberCanChange("s", "t", "60", true, "p");
        JSONObject req = launched("APMidasGameRequest");
        assertEquals("60", req.getString("saveValue"));
        assertTrue(req.getBoolean("isCanChange"));

        U3DAppPay.saveGame("s", "t");
        req = launched("APMidasGameRequest");
        assertEquals("1", req.getString("saveValue"));
        // saveGame also fills the request's nested mpInfo.
        assertEquals("bank", req.getJSONObject("mpInfo").getString("payChannel"));
        assertEquals("InGame", req.getJSONObject("mpInfo").getString("discountType"));
        assertEquals("Pay.OnPay(2)", last("Unity"));
    }

    @Test
    public void goodsAndTokens() throws Exception {
        U3DAppPay.saveGoods("s", "t", "5");
        JSONObject req = launched("APMidasGoodsRequest");
        assertEquals("5", req.getString("saveValue"));
        assertEquals(1, req.getInt("tokenType"));

        U3DAppPay.groupBuy("s", "t");
        // groupBuy sets mall type 1 and vmall sets 2 on a goods request.
        assertEquals(1, launched("APMidasGoodsRequest").getInt("mallType"));
        U3DAppPay.vmall("s", "t");
        assertEquals(2, launched("APMidasGoodsRequest").getInt("mallType"));
        assertEquals("Pay.OnPay(2)", last("Unity"));
    }

    @Test
    public void payOutcomeReachesTheGame() {
        APMidasPayAPI.setPaidForTest(true);
        U3DAppPay.saveGame("s", "t");
        // With the paid flag set, the stub answers 0 and the game gets it unchanged.
        assertEquals("Pay.OnPay(0)", last("Unity"));

        // An empty open key (fifth argument) makes the stub ask for login. That reaches the game
        // as OnLogin with an empty message.
        U3DAppPay.initPay("sid", "st", "", "open", "", "pf", "pfKey", "9");
        U3DAppPay.saveGame("s", "t");
        assertEquals("Pay.OnLogin()", last("Unity"));
    }

    @Test
    public void mpInfoStopFinishAndError() throws Exception {
        U3DAppPay.getMpInfo("s", "t");
        JSONObject finish = sent("OnNetFinish");
        assertEquals("mp", finish.getString("reqType"));
        // result is itself JSON text inside the message, so it is parsed a second time.
        assertEquals("open", new JSONObject(finish.getString("result")).getString("openId"));

        // A null open key counts as empty too, so the query stops instead of finishing.
        U3DAppPay.initPay("sid", "st", "", "open", null, "pf", "pfKey", "9");
        U3DAppPay.getMpInfo("s", "t");
        assertEquals("Pay.OnNetStop({\"reqType\":\"mp\"})", last("Unity"));

        // As when setEnvAndLog was never called.
        Field env = U3DAppPay.class.getDeclaredField("env");
        // env is a private static field, so it needs setAccessible and is set with a null
        // receiver. The next setUp's setEnvAndLog gives it a value again.
        env.setAccessible(true);
        env.set(null, null);
        U3DAppPay.getMpInfo("s", "t");
        JSONObject error = sent("OnNetError");
        assertEquals("mp", error.getString("reqType"));
        assertEquals(1, error.getInt("resultCode"));
        // Without an env the query fails with code 1, and a null message leaves resultMsg out of
        // the JSON.
        assertFalse(error.has("resultMsg"));
    }
}
