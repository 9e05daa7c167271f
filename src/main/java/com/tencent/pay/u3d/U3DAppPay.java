/*
 * Connects a Unity game to the Midas payment library on Android. Unity calls the static entry
 * points, and each one forwards to one shared instance. That instance builds a month, game, goods
 * or net request from account fields stored earlier, then launches it on the activity's UI thread.
 * initPay supplies the account values, setEnvAndLog supplies the environment, and setPayObserver
 * supplies the Unity object and method names that receive results; all of these are static and
 * shared by every request. init must give the activity before any request, because every request
 * posts its work to that activity. Results return through MidasPayCallBack, MidasPayNeedLogin or
 * an inline net callback, and are passed on to Unity with UnitySendMessage.
 */
package com.tencent.pay.u3d;

import android.app.Activity;

import com.example.msdklibrary.R;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.midas.api.IAPMidasNetCallBack;
import com.tencent.midas.api.IAPMidasPayCallBack;
import com.tencent.midas.api.request.APMidasGameRequest;
import com.tencent.midas.api.request.APMidasGoodsRequest;
import com.tencent.midas.api.request.APMidasMonthRequest;
import com.tencent.midas.api.request.APMidasNetRequest;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.tools.Logger;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is its own pay callback: every launchPay call passes U3DAppPay.this, so pay results
 * from any request type arrive in MidasPayCallBack or MidasPayNeedLogin on this one instance.
 */
public class U3DAppPay implements IAPMidasPayCallBack {
    /**
     * Name of the Unity GameObject that receives every UnitySendMessage. It and the five
     * method-name fields below are set only by setPayObserver and stay null until it runs.
     */
    private static String mGameObject = null;
    private static String midasPayCallBack = null;
    private static String midasPayNeedLogin = null;
    private static String midasNetStop = null;
    private static String midasNetFinish = null;
    private static String midasNetError = null;

    /**
     * Account fields copied into each request inside its Runnable. A request therefore uses the
     * values present when the UI thread runs it, not when the entry point was called. initPay sets
     * all of them except env.
     */
    private static String offerId = null;
    private static String openId = null;
    private static String openKey = null;
    private static String pf = null;
    private static String pfKey = null;
    private static String zoneID = null;
    /**
     * Set only by setEnvAndLog, which maps its boolean to "release" or "test"; getMpInfoInner
     * reads it again before its net query.
     */
    private static String env = null;

    /**
     * Created on the first getInstance call and reused afterwards; every static entry point goes
     * through it.
     */
    private static U3DAppPay appPay = null;
	/**
	 * Every Inner method calls runOnUiThread on this activity, so init on the shared instance must
	 * run before any payment or query call.
	 */
	private Activity envActivity = null;
	
	public static U3DAppPay getInstance()
	{
    	if (appPay == null) 
    	{
    		// The constructor is public too, but the static entry points use only this instance,
    		// so an activity given to a separately built object is not seen by them.
    		appPay = new U3DAppPay();
        }
        return appPay; 
	}
	public U3DAppPay()
	{
		
	}
	/**
	 * 初始化设置当前环境的activity
	 *
	 * @param act 游戏主activity
     */
	public void init(Activity act)
	{
		// The activity is stored first, so the later runOnUiThread and launchPay calls use the
		// same activity that the library was initialised with.
		envActivity = act;
		APMidasPayAPI.init(envActivity);
	}

    /**
     * 支付流程回调，通过resultCode判断支付流程
     *
     * @param mapiResp 支持返回信息
     */
    @Override
    public void MidasPayCallBack(APMidasResponse mapiResp)
    {
        Logger.d("MSDK_PAY", "MidasPayCallBack resultCode=" + mapiResp.resultCode);
        // The result code goes to Unity as a decimal string, so code 0 arrives as "0"; the
        // receiving Unity method has to parse it.
        UnityPlayer.UnitySendMessage(mGameObject, midasPayCallBack, String.valueOf (mapiResp.resultCode));
    }
    /**
     * 在支付的过程中，需要业务进行重新登录，业务可以参考该回调触发登录流程
     */
    @Override
    public void MidasPayNeedLogin() 
    {
    	Logger.d("MSDK_PAY", "MidasPayNeedLogin");
		// An empty message is sent because this callback has no arguments; the call itself is the
		// signal.
		UnityPlayer.UnitySendMessage(mGameObject, midasPayNeedLogin, "");
    }
    
    /**
     * 无保底的按月充情况，使用sessionType, sessionId,战区Id和分区ID 创建APMidasMonthRequest
     */
    private void payMonthWithoutSaveNumberInner(final String sessionId,final String sessionType)
    {
    	// The request is built and launched on the UI thread, and this method returns at once. The
    	// outcome arrives later through MidasPayCallBack.
    	envActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run()
    		{
    	    	APMidasMonthRequest midasMonthReq = new APMidasMonthRequest();
    	    	midasMonthReq.offerId = offerId;
    	    	midasMonthReq.openId = openId;
    	    	midasMonthReq.openKey = openKey;
    	    	midasMonthReq.sessionId = sessionId;
    	    	midasMonthReq.sessionType = sessionType;
    	    	midasMonthReq.zoneId = zoneID;
    	    	midasMonthReq.pf = pf;
    	    	midasMonthReq.pfKey = pfKey;
    	    	// "common" is set on every month and game request and on saveGoods; groupBuy and
    	    	// vmall leave acctType unset.
    	    	midasMonthReq.acctType = "common";
    	    	
    	    	//第一部分
    			midasMonthReq.saveValue = "";  //默认无保底充值方案
    			
    			//第二部分
    	    	midasMonthReq.resId = R.drawable.sample_pay; //支付页面的图标
    	    	
    	    	// Service code and name are fixed literals here and in the other two month
    	    	// variants; only gameQQvip takes them from its caller.
    	    	midasMonthReq.serviceCode = "xxjzgw";
    	    	midasMonthReq.serviceName = "黄钻";
    	    	
    	    	//第三部分
    			APMidasPayAPI.launchPay(envActivity, midasMonthReq, U3DAppPay.this);
    		}
    	});
    }

    /**
     * 按传入的serviceCode, serviceName, serviceType和remark开通包月服务，创建APMidasMonthRequest
     */
    private void gameQQvip(final String serviceCode, final String serviceName,final int servicetype, final String remark)
    {
        // Same launch path as the other month requests, but the session id and type are set in the
        // method rather than given by the caller.
        envActivity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                APMidasMonthRequest midasMonthReq = new APMidasMonthRequest();
                midasMonthReq.offerId = offerId;
                midasMonthReq.openId = openId;
                midasMonthReq.openKey = openKey;
                // These fixed session values replace whatever initPay was given, so this request
                // does not depend on the caller's session.
                midasMonthReq.sessionId = "openid";
                midasMonthReq.sessionType = "kp_actoken";
                midasMonthReq.serviceCode = serviceCode;
                midasMonthReq.serviceName = serviceName;
                // The caller's int is copied unchanged; the method checks no range.
                midasMonthReq.serviceType  = servicetype;
                midasMonthReq.remark = remark;
                midasMonthReq.zoneId = zoneID;
                midasMonthReq.pf = pf;
                midasMonthReq.pfKey = pfKey;
                midasMonthReq.acctType = "common";

                //第一部分
                midasMonthReq.saveValue = "";  //默认无保底充值方案

                //第二部分
                midasMonthReq.resId = R.drawable.sample_pay; //支付页面的图标

                //第三部分
                APMidasPayAPI.launchPay(envActivity, midasMonthReq, U3DAppPay.this);
            }
        });
    }
    /**
     * 带保底的按月充，可变档位
     */
    private void payMonthWithSaveNumberCanChangeInner(final String sessionId,final String sessionType)
    {
    	envActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() 
    		{
    	    	// Differs from payMonthWithoutSaveNumberInner only in its saveValue and
    	    	// isCanChange.
    	    	APMidasMonthRequest midasMonthReq = new APMidasMonthRequest();
    	    	midasMonthReq.offerId = offerId;
    	    	midasMonthReq.openId = openId;
    	    	midasMonthReq.openKey = openKey;
    	    	midasMonthReq.sessionId = sessionId;
    	    	midasMonthReq.sessionType = sessionType;
    	    	midasMonthReq.zoneId = zoneID;
    	    	midasMonthReq.pf = pf;
    	    	midasMonthReq.pfKey = pfKey;
    	    	midasMonthReq.acctType = "common";
    	    	
    	    	//第一部分-可变档位
    			midasMonthReq.saveValue = "3";
    			// With saveValue "3" and isCanChange true, the fixed amount is shown but the user
    			// may change it, unlike mothsWithAutoBtnInner, which uses "1" and false.
    			midasMonthReq.isCanChange = true;  //定额可变包月

    			//第二部分
    	    	midasMonthReq.resId = R.drawable.sample_pay; //支付页面的图标
    	    	
    	    	midasMonthReq.serviceCode = "xxjzgw";
    	    	midasMonthReq.serviceName = "黄钻";

    	    	//第三部分
    			APMidasPayAPI.launchPay(envActivity, midasMonthReq, U3DAppPay.this);
    		}
    	});
    }
    
    /**
     * 没有保底的自动按月充，直接弹出蓝色续费按钮窗
     */
    private void mothsWithAutoBtnInner(final String sessionId,final String sessionType)
    {
    	envActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() 
    		{
    	    	// Same fields as the fixed-amount month request, plus the autoPay flag set below.
    	    	APMidasMonthRequest midasMonthReq = new APMidasMonthRequest();
    	    	midasMonthReq.offerId = offerId;
    	    	midasMonthReq.openId = openId;
    	    	midasMonthReq.openKey = openKey;
    	    	midasMonthReq.sessionId = sessionId;
    	    	midasMonthReq.sessionType = sessionType;
    	    	midasMonthReq.zoneId = zoneID;
    	    	midasMonthReq.pf = pf;
    	    	midasMonthReq.pfKey = pfKey;
    	    	midasMonthReq.acctType = "common";
    	    			    	
    	    	//第一部分
    			midasMonthReq.saveValue = "1";
    			// A fixed amount of "1" that cannot be changed; the comment above the method ties
    			// this to the renewal button window.
    			midasMonthReq.isCanChange = false;  //定额包月
    			
    			//第二部分
    	    	midasMonthReq.resId = R.drawable.sample_pay; //支付页面的图标
    	    	
    	    	// Same fixed service code and name as the other month variants.
    	    	midasMonthReq.serviceCode = "xxjzgw";
    	    	midasMonthReq.serviceName = "黄钻";
    	    	
    	    	//auto_pay字段设置
    	    	midasMonthReq.autoPay = true;
    	    	//第三部分
    			APMidasPayAPI.launchPay(envActivity, midasMonthReq, U3DAppPay.this);
    		}
    	});
    }

    /**
     * 无保底的代币充值，使用代币对应的sessionType, sessionId,战区Id和分区ID
     * 创建APMidasGameRequest
     */
    private void payGameWithoutSaveNumberInner(final String sessionId,final String sessionType)
    {
    	envActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run()
    		{
    	    	// A game (token) request rather than a month request; it still uses launchPay and
    	    	// the same result callback.
    	    	APMidasGameRequest midasRequest = new APMidasGameRequest();
    	    	midasRequest.offerId = offerId;
    	    	midasRequest.openId = openId;
    	    	midasRequest.openKey = openKey;
    	    	midasRequest.sessionId = sessionId;
    	    	midasRequest.sessionType = sessionType;
    	    	midasRequest.zoneId = zoneID;
    	    	midasRequest.pf = pf;
    	    	midasRequest.pfKey = pfKey;
    	    	midasRequest.acctType = "common";
    	    	
    	    	//第一部分
    	    	midasRequest.saveValue = "";
    			
    			//第二部分
    	    	midasRequest.resId = R.drawable.sample_pay; //支付页面的图标
    	    	
    	    	//第三部分
    			APMidasPayAPI.launchPay(envActivity, midasRequest, U3DAppPay.this);
    		}
    	});
    }
    
    /**
     * 带保底的定额代币充值，或者带保底的定额可变代币充值, 档位和isCanChange由调用方传入
     * 创建APMidasGameRequest
     */
    private void payGameWithSaveNumberCanChangeInner(final String sessionId,final String sessionType,final String saveNumber,final boolean isCanChange,final String productID)
    {

    	envActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run()  
    		{
    	    	// The caller supplies both the amount and whether it can change. For example,
    	    	// saveNumber "60" with isCanChange false gives a fixed 60; true lets the user
    	    	// change it.
    	    	APMidasGameRequest midasRequest = new APMidasGameRequest();
    	    	midasRequest.offerId = offerId;
    	    	midasRequest.openId = openId;
    	    	midasRequest.openKey = openKey;
    	    	midasRequest.sessionId = sessionId;
    	    	midasRequest.sessionType = sessionType;
    	    	midasRequest.zoneId = zoneID;
    	    	midasRequest.pf = pf;
    	    	midasRequest.pfKey = pfKey;
    	    	midasRequest.acctType = "common";
    	    	
    	    	//第一部分
    			midasRequest.saveValue = saveNumber;
    			// The same isCanChange value covers the fixed and the changeable-amount cases, so
    			// one method serves both.
    			midasRequest.isCanChange = isCanChange;

    			//第二部分
    	    	midasRequest.resId = R.drawable.sample_pay; //支付页面的图标
    	    	
    			//第三部分
    			APMidasPayAPI.launchPay(envActivity, midasRequest, U3DAppPay.this);
    		}
    	});
    }
    

    /**
     * 透传代币充值，sessionType, sessionId 创建APMidasGameRequest，充值数量为1，使用银行充值支付页面
     */
    private void saveGameInner(final String sessionId,final String sessionType)
    {
    	envActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() 
    		{
    	    	// Among the requests shown, only this one sets mpInfo fields: discount title,
    	    	// discount type and pay channel.
    	    	APMidasGameRequest midasRequest = new APMidasGameRequest();
    	    	midasRequest.offerId = offerId;
    	    	midasRequest.openId = openId;
    	    	midasRequest.openKey = openKey;
    	    	midasRequest.sessionId = sessionId;
    	    	midasRequest.sessionType = sessionType;
    	    	midasRequest.zoneId = zoneID;
    	    	midasRequest.pf = pf;
    	    	midasRequest.pfKey = pfKey;
    	    	midasRequest.acctType = "common";
    	    	
    	    	//第一部分
    			//透传代币充值,saveValue为要充值的数量
    			midasRequest.saveValue = "1";
    			// The amount is fixed at 1 and cannot be changed, whatever the caller wants.
    			midasRequest.isCanChange = false;
    			
    			//第二部分
    	    	midasRequest.resId = R.drawable.sample_pay; //支付页面的图标
    	    	
    	    	//第三部分
    	    	//优惠券的优惠标题
    	    	midasRequest.mpInfo.discountUrl = "http://imgcache.qq.com/bossweb/midas/unipay/androidPaySDK_1_3_3/act/actTip.html?_t=1"; 
    	    	// "InGame" goes together with the discount page set just above; both go into the
    	    	// request's mpInfo.
    	    	midasRequest.mpInfo.discountType  = "InGame";
    	    	
    	    	//第四部分
    	    	midasRequest.mpInfo.payChannel  = "bank"; //银行类型,银行充值支付页面 
    	    	
    			// Launched like the other game requests, so its result also arrives in
    			// MidasPayCallBack.
    			APMidasPayAPI.launchPay(envActivity, midasRequest, U3DAppPay.this);
    		}
    	});
    }

    /**
     * 无档位，透传点券充值，sessionType, sessionId 创建APMidasGoodsRequest,saveNum为点券单价
     */
    private void saveGoodsInner(final String sessionId,final String sessionType,String saveNum)
    {
    	envActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() 
    		{
    			// A goods request with a pass-through amount. Unlike the other requests, it sets
    			// no icon resource.
    			APMidasGoodsRequest reqmidas = new APMidasGoodsRequest();
    			reqmidas.offerId = offerId;
    			reqmidas.openId = openId;
    			reqmidas.openKey = openKey;
    			reqmidas.sessionId = sessionId;
    			reqmidas.sessionType = sessionType;
    			reqmidas.zoneId = zoneID;
    			reqmidas.pf = pf;
    			reqmidas.pfKey = pfKey;
    			reqmidas.acctType = "common";

    			//第一部分
				reqmidas.tokenType = 1; 
				// tokenType 1 is set with an empty token URL; the caller's saveNum is copied
				// straight into saveValue without any check, so "10" is sent as "10".
				reqmidas.goodsTokenUrl = "";
				// saveNum is not declared final but is never reassigned, so the anonymous Runnable
				// can still read it.
				reqmidas.saveValue = saveNum;

				APMidasPayAPI.launchPay(envActivity, reqmidas, U3DAppPay.this);
    		}
    	});
    }

    /**
     * 团购点券，sessionType, sessionId 创建APMidasGoodsRequest
     */
    private void groupBuyInner(final String sessionId,final String sessionType)
    {
    	envActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() 
    		{
    			// groupBuy and vmall differ only in mallType and the icon: this one sets resId,
    			// vmall does not.
    			APMidasGoodsRequest reqmidas = new APMidasGoodsRequest();
    			reqmidas.offerId = offerId;
    			reqmidas.openId = openId;
    			reqmidas.openKey = openKey;
    			reqmidas.sessionId = sessionId;
    			reqmidas.sessionType = sessionType;
    			reqmidas.zoneId = zoneID;
    			reqmidas.pf = pf;
    			reqmidas.pfKey = pfKey;

    			//第一部分
				reqmidas.saveValue = "";
				reqmidas.resId = R.drawable.sample_pay; //支付页面的图标
				// mallType is the only setting that picks group buy here over the virtual-item
				// area in vmallInner.
				reqmidas.mallType = 1; //mallType为1代表团购，为2代表的是虚拟道具区

				APMidasPayAPI.launchPay(envActivity, reqmidas, U3DAppPay.this);
    		}
    	});
    }

    /**
     * 虚拟道具购买，sessionType, sessionId 创建APMidasGoodsRequest
     */
    private void vmallInner(final String sessionId,final String sessionType)
    {
    	envActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() 
    		{
    			APMidasGoodsRequest reqmidas = new APMidasGoodsRequest();
    			reqmidas.offerId = offerId;
    			reqmidas.openId = openId;
    			reqmidas.openKey = openKey;
    			reqmidas.sessionId = sessionId;
    			reqmidas.sessionType = sessionType;
    			reqmidas.zoneId = zoneID;
    			reqmidas.pf = pf;
    			reqmidas.pfKey = pfKey;
    			
    			//第一部分
				reqmidas.saveValue = "";
				// Value 2 selects the virtual-item area; no acctType or icon is set on this
				// request.
				reqmidas.mallType = 2; //mallType为1代表团购，为2代表的是虚拟道具区

				APMidasPayAPI.launchPay(envActivity, reqmidas, U3DAppPay.this);
    		}
    	});
    }

    /**
     * 获取MPinfo信息
     */
    private void getMpInfoInner(final String sessionId,final String sessionType)
    {
    	envActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run()
    		{
    			// A net query rather than a payment: it goes through launchNet with its own inline
    			// callback, so MidasPayCallBack never sees its result.
    			APMidasNetRequest reqNet = new APMidasNetRequest();
    	    	reqNet.offerId = offerId;
    	    	reqNet.openId = openId;
    	    	reqNet.openKey = openKey;
    	    	reqNet.sessionId = sessionId;
    	    	reqNet.sessionType = sessionType;
    	    	reqNet.zoneId = zoneID;
    	    	reqNet.pf = pf;
    	    	reqNet.pfKey = pfKey;

    			// NET_REQ_MP selects the info query; the same reqType value comes back as the
    			// reqType argument of each callback below.
    			reqNet.reqType  = APMidasNetRequest.NET_REQ_MP;
    			
    			//设置环境
    			APMidasPayAPI.setEnv(env);
    			
    			// Each of the three callbacks wraps its arguments in a JSON object and sends the
    			// text to its own Unity method. A JSONException is only printed, so Unity then
    			// gets no message.
    			APMidasPayAPI.launchNet(envActivity, reqNet, new IAPMidasNetCallBack() {

    				@Override
    				public void MidasNetStop(String reqType) {
    					Logger.d("MSDK_PAY", "IAPMidasNetCallBack MidasNetStop");
						try {
							JSONObject jsonObject = new JSONObject();
							// Unity receives text of the form {"reqType":"..."} on the method
							// named by midasNetStop.
							jsonObject.put("reqType", reqType);
							UnityPlayer.UnitySendMessage(mGameObject, midasNetStop, jsonObject.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
    				}

					@Override
					public void MidasNetFinish(String reqType, String result)
					{
						Logger.d("MSDK_PAY", "IAPMidasNetCallBack MidasNetFinish:<" + reqType + ">" + result);
						try {
							JSONObject jsonObject = new JSONObject();
							jsonObject.put("reqType", reqType);
							// result is stored as a JSON string value, so a JSON text inside it
							// arrives escaped, and Unity must parse the outer object and then the
							// result string.
							jsonObject.put("result", result);
							UnityPlayer.UnitySendMessage(mGameObject, midasNetFinish, jsonObject.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void MidasNetError(String reqType, int resultCode, String resultMsg)
					{
						Logger.d("MSDK_PAY", "IAPMidasNetCallBack MidasNetError:" + resultCode + ":" + resultMsg);
						try {
							JSONObject jsonObject = new JSONObject();
							jsonObject.put("reqType", reqType);
							jsonObject.put("resultCode", resultCode);
							// putOpt leaves out a null value, so with code 1 and no message Unity
							// gets only reqType and resultCode:1, with no resultMsg key.
							jsonObject.putOpt("resultMsg", resultMsg);//resultMsg 有可能为null
							UnityPlayer.UnitySendMessage(mGameObject, midasNetError, jsonObject.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
    			});
    		}
    	});
    }




    public static void openGameQQVip(final String serviceCode, final String serviceName,final int servicetype, final String remark)
    {
        // Every static wrapper returns as soon as the Inner method has posted its Runnable; the
        // request itself runs later on the UI thread.
        getInstance().gameQQvip(serviceCode,serviceName,servicetype,remark);
    }

    /**
     * 无保底的按月充情况，使用sessionType, sessionId,战区Id和分区ID 创建APMidasMonthRequest
     */
    public static void payMonthWithoutSaveNumber(final String sessionId,final String sessionType)
    {
		getInstance().payMonthWithoutSaveNumberInner(sessionId,sessionType);
    }
    
    /**
     * 带保底的按月充，可变档位
     */
    public static void payMonthWithSaveNumberCanChange(final String sessionId,final String sessionType)
    {
		getInstance().payMonthWithSaveNumberCanChangeInner(sessionId,sessionType);
    }
    
    /**
     * 没有保底的自动按月充，直接弹出蓝色续费按钮窗
     */
    public static void mothsWithAutoBtn(final String sessionId,final String sessionType)
    {
		getInstance().mothsWithAutoBtnInner(sessionId,sessionType);
    }

    /**
     * 无保底的代币充值，使用代币对应的sessionType, sessionId,战区Id和分区ID
     * 创建APMidasGameRequest
     */
    public static void payGameWithoutSaveNumber(final String sessionId,final String sessionType)
    {
		getInstance().payGameWithoutSaveNumberInner(sessionId,sessionType);
    }
    
    /**
     * 带保底的定额代币充值，或者带保底的定额可变代币充值, 档位和isCanChange由调用方传入
     * 创建APMidasGameRequest
     */
    public static void payGameWithSaveNumberCanChange(final String sessionId,final String sessionType,final String saveNumber,final boolean isCanChange,final String productID)
    {
        // Logs the amount before forwarding, because the Runnable reads its arguments only later,
        // on the UI thread.
        Logger.d("MSDK_PAY", "payGameWithSaveNumberCanChange sessionId=" + sessionId + ",sessionType=" + sessionType + ",saveNumber=" + saveNumber);
		getInstance().payGameWithSaveNumberCanChangeInner(sessionId,sessionType,saveNumber,isCanChange,productID);
    }
    
    /**
     * 透传代币充值，sessionType, sessionId 创建APMidasGameRequest，充值数量为1，使用银行充值支付页面
     */
    public static void saveGame(final String sessionId,final String sessionType)
    {
		getInstance().saveGameInner(sessionId,sessionType);
    }

    /**
     * 无档位，透传点券充值，sessionType, sessionId 创建APMidasGoodsRequest,saveNum为点券单价
     */
    public static void saveGoods(final String sessionId,final String sessionType,String saveNum)
    {
		getInstance().saveGoodsInner(sessionId,sessionType,saveNum);
    }

    /**
     * 团购点券，sessionType, sessionId 创建APMidasGoodsRequest
     */
    public static void groupBuy(final String sessionId,final String sessionType)
    {
		getInstance().groupBuyInner(sessionId,sessionType);
    }

    /**
     * 虚拟道具购买，sessionType, sessionId 创建APMidasGoodsRequest
     */
    public static void vmall(final String sessionId,final String sessionType)
    {
		getInstance().vmallInner(sessionId,sessionType);
    }
    
    /**
     * 获取MPinfo信息
     */
    public static void getMpInfo(final String sessionId,final String sessionType)
    {
    	// Logs the session values the query will use before the work is posted to the UI thread.
    	Logger.d("MSDK_PAY", "getMpInfo sessionId=" + sessionId + ",sessionType=" + sessionType);
		getInstance().getMpInfoInner(sessionId,sessionType);
    }

    public static void setEnvAndLog(boolean releaseEnv, boolean bLogEnable)
    {
        // true gives "release" and false gives "test". The field is kept so that getMpInfoInner
        // can apply it again before its query.
        env = releaseEnv ? "release" : "test";

        // Applied at once, and it also covers every launchPay request made after this call.
        APMidasPayAPI.setEnv(env);

        //log开关
        APMidasPayAPI.setLogEnable(bLogEnable);
        Logger.d("MSDK_PAY", "releaseEnv=" + releaseEnv + ",bLogEnable=" + bLogEnable);
    }

    //保存支付所需的账号参数，offerId为空时使用WeGame的offerId
    public static void initPay(final String strSessionID, final String strSessionType, String strOfferId, final String strOpenID, final String strOpenKey, final String strPf, final String strPfKey, final String strZoneID)
    {
        // An empty offer id falls back to WeGame's offerId, so "" sends
        // WeGame.getInstance().offerId and any other value is used as given.
        if(strOfferId.isEmpty())
        {
            offerId = WeGame.getInstance().offerId;
        }
        else
            offerId = strOfferId;

        // These values are only stored here; each request reads them when its Runnable runs, so
        // calling initPay again affects requests that have not yet run.
        openId = strOpenID;
        openKey = strOpenKey;
        pf = strPf;
        pfKey = strPfKey;
        zoneID = strZoneID;
        // Only offerId, openId, pf and zoneID are logged.
        Logger.d("MSDK_PAY", "offerId=" + offerId + ",openId=" + openId +
                ",pf=" + pf +
                ",zoneID=" + zoneID);
    }

    public static  void setPayObserver(String strGameObject,String strMidasPayCallBack,String strMidasPayNeedLogin,String strMidasNetStop,String strMidasNetFinish,String strMidasNetError,String strMidasCommonError)
    {
        // Should run before any request, since every callback sends to mGameObject with the method
        // names stored here.
        mGameObject = strGameObject;
        midasPayCallBack = strMidasPayCallBack;
        midasPayNeedLogin = strMidasPayNeedLogin;
        midasNetStop = strMidasNetStop;
        midasNetFinish = strMidasNetFinish;
        midasNetError = strMidasNetError;
    }
}
