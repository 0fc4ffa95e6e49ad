/*
 * Sits between the game and the channel SDK. It keeps developer config overrides and writes them
 * into the SDK parameters. At init it installs a listener on U8SDK that turns numeric result codes
 * into calls on the game's U8InitListener, on the main thread. Almost every other request is
 * forwarded to U8User or U8Pay by posting a Runnable to the main thread; getUserInfo is the one
 * method that runs on a new background thread. The login and switch-account callbacks set the
 * isSwitchAccount flag, and onAuthResult later reads it to pick the game callback, so results only
 * reach the game once init has installed the listener.
 */
package com.u8.sdk.platform;

import android.app.Activity;
import android.text.TextUtils;

import cn.thinkingdata.analytics.TDAnalytics;

import com.adjust.sdk.Adjust;
import com.u8.sdk.PayParams;
import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.ad.AccountBindListener;
import com.u8.sdk.ad.BannerAdInfo;
import com.u8.sdk.ad.BannerAdListener;
import com.u8.sdk.ad.CustomerSystemUnReadMessageListener;
import com.u8.sdk.ad.DJAccountLoginListener;
import com.u8.sdk.ad.DJChannelAccountSwitchListener;
import com.u8.sdk.ad.DJRealNameVerifyListener;
import com.u8.sdk.ad.FcmListener;
import com.u8.sdk.ad.GoogleProductListListener;
import com.u8.sdk.ad.InterstitialVideoAdListener;
import com.u8.sdk.ad.OnFirebasePushListener;
import com.u8.sdk.ad.OnGoogleCommentListener;
import com.u8.sdk.ad.OnInitUserSurverListener;
import com.u8.sdk.ad.OnU8AccountVirtualCoinNumListener;
import com.u8.sdk.ad.OpenCustomerSystemListener;
import com.u8.sdk.ad.RecoverySubListener;
import com.u8.sdk.ad.RewardVideoAdInfo;
import com.u8.sdk.ad.RewardVideoAdListener;
import com.u8.sdk.ad.ScreenRecordListener;
import com.u8.sdk.base.IU8SDKListener;
import com.u8.sdk.log.Log;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.share.U8SystemShare;
import com.u8.sdk.verify.U8Proxy;
import com.u8.sdk.verify.UToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class U8Platform {

	/**
	 * Created on the first getInstance call and returned from then on.
	 */
	private static U8Platform instance;
	/**
	 * Static, so overrides set before the singleton exists are kept too. A later value for the
	 * same trimmed key replaces the earlier one, and nothing is ever removed, so every apply
	 * writes all overrides gathered so far.
	 */
	private static final Map<String, String> developerConfigOverrides = new HashMap<String, String>();
	/**
	 * Set to true by onSwitchAccount(String) and to false by onLoginResult(String). onAuthResult
	 * reads it afterwards, so it relies on one of those two callbacks arriving before the matching
	 * auth result.
	 */
	private boolean isSwitchAccount = false;

	private U8Platform(){}
	
	public static U8Platform getInstance(){
		if(null == instance){
			instance = new U8Platform();
		}
		
		return instance;
	}

	/**
	 * 设置开发者配置覆盖项，写入 SDKParams。
	 * key 为空时忽略，value 为 null 时按空串处理。
	 */
	public void setDeveloperConfig(String key, String value) {
		// A null, empty or whitespace-only key such as "  " is ignored and nothing is stored or
		// applied.
		if (key == null || key.trim().isEmpty()) {
			return;
		}
		String normalizedKey = key.trim();
		// For example, a value of " 12 " is stored as "12", and null is stored as "".
		String normalizedValue = value == null ? "" : value.trim();
		developerConfigOverrides.put(normalizedKey, normalizedValue);
		// Applied at once. If SDKParams is not available yet, the entry stays in the map and init
		// applies it again.
		applyDeveloperConfigOverrides();
	}

	private void applyDeveloperConfigOverrides() {
		if (developerConfigOverrides.isEmpty()) {
			return;
		}
		SDKParams p = U8SDK.getInstance().getSDKParams();
		// With no SDKParams yet, the overrides stay pending; init calls this method again before
		// the SDK initializes.
		if (p == null) {
			return;
		}
		// Each override is put into SDKParams, replacing whatever value the SDK already held for
		// that key.
		for (Map.Entry<String, String> entry : developerConfigOverrides.entrySet()) {
			p.put(entry.getKey(), entry.getValue());
		}
		// 手动更新渠道相关的第三方分析属性
		if (developerConfigOverrides.containsKey("U8_Channel")) {
			try {
				int channelId = U8SDK.getInstance().getCurrChannel();
				org.json.JSONObject superProps = new org.json.JSONObject();
				superProps.put("mj_log_channel", channelId);
				cn.thinkingdata.analytics.TDAnalytics.setSuperProperties(superProps);
				org.json.JSONObject userSet = new org.json.JSONObject();
				userSet.put("mj_channel_id", channelId);
				cn.thinkingdata.analytics.TDAnalytics.userSet(userSet);
			} catch (Exception e) {
				com.u8.sdk.log.Log.d("U8SDK", "update channel analytics failed: " + e.getMessage());
			}
		}
		// 手动更新 ta_distinct_id
		if (developerConfigOverrides.containsKey("ta_distinct_id")) {
			String newDistinctId = developerConfigOverrides.get("ta_distinct_id");
			int appId = U8SDK.getInstance().getAppID();
			// A stored empty value, which includes a null value passed to setDeveloperConfig,
			// skips this step. The id is set only for app IDs 80 and 91, both in analytics and as
			// an Adjust global callback parameter.
			if (!android.text.TextUtils.isEmpty(newDistinctId)) {
				if (appId == 80 || appId == 91) {
					try {
						cn.thinkingdata.analytics.TDAnalytics.setDistinctId(newDistinctId);
						com.adjust.sdk.Adjust.addGlobalCallbackParameter("ta_distinct_id", newDistinctId);
						com.u8.sdk.log.Log.d("U8SDK", "set ta_distinct_id from Unity: " + newDistinctId);
					} catch (Exception e) {
						com.u8.sdk.log.Log.d("U8SDK", "set ta_distinct_id failed: " + e.getMessage());
					}
				}
			}
		}
	}
	
	/**
	 * SDK 初始化函数。
	 * @param activity
	 * @param callback
	 */
	public void init(Activity activity, final U8InitListener callback){
		// Without a listener the SDK is not initialized at all, and nothing reports the failure
		// except this log line.
		if(null == callback){
			Log.d("U8SDK", "U8InitListener must be not null.");
			return;
		}
		
		try{
			// Overrides set before SDKParams existed are written here, ahead of the SDK's own
			// init.
			applyDeveloperConfigOverrides();
			// The listener is installed before U8SDK.init, so result codes raised during init,
			// such as 1 and 2, already reach the game.
			U8SDK.getInstance().setSDKListener(new IU8SDKListener() {
				@Override
				public void onResult(final int code, final String msg) {
					Log.d("U8SDK", "onResult.code:" + code + ";msg:" + msg);
					// Every result code is moved to the main thread before the game callback sees
					// it.
					U8SDK.getInstance().runOnMainThread(new Runnable() {
						@Override
						public void run() {
							// Codes 1 and 2 report init success and failure. Code 5 reports a
							// login failure with a null token. Codes 10, 11, 33, 34 and 35 go
							// unchanged to onPayResult, and 36 goes to onBindAccountResult. Any
							// code not listed here is only logged above and never reaches the
							// game.
							switch (code) {
							case 1:
							{
								callback.onInitResult(1, msg);
								break;
							}
							case 2:
							{
								callback.onInitResult(2, msg);
								break;
							}
							case 5:
							{
								callback.onLoginResult(5, null);
								break;
							}
							case 10:
							{
								callback.onPayResult(10, msg);
								break;
							}
							case 11:
							{
								callback.onPayResult(11, msg);
								break;
							}
							// Share codes are renumbered for the game: 23 becomes 0, 24 becomes 1
							// and 37 becomes 2. The invalid-params path in systemShare sends 24,
							// so the game receives onShareResult(1, msg).
							case 23:
							{
								callback.onShareResult(0, msg);
								break;
							}
							case 24:
							{
								callback.onShareResult(1, msg);
								break;
							}
							case 33:
							{
								callback.onPayResult(33, msg);
								break;
							}
							case 34:
							{
								callback.onPayResult(34, msg);
								break;
							}
							case 35:
							{
								callback.onPayResult(35, msg);
								break;
							}
							case 36:
							{
								callback.onBindAccountResult(36, msg);	//绑定账号成功
								break;
							}
							case 37:
							{
								callback.onShareResult(2, msg);
								break;
							}
							}
						}
					});
					
				}
				
				@Override
				public void onLogout() {
					U8SDK.getInstance().runOnMainThread(new Runnable() {
						@Override
						public void run() {
							callback.onLogout();
						}
					});
				}

				@Override
			 	public void onSwitchAccount() {
					// The no-argument switch notice is reported to the game as a logout, the same
					// as onLogout.
					U8SDK.getInstance().runOnMainThread(new Runnable() {
						@Override
						public void run() {
							callback.onLogout();
						}
					});
			 	}

				@Override
				public void onLoginResult(String msg) {
					Log.d("U8SDK", "SDK 登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
					Log.d("U8SDK", msg);
					// Cleared so that the next onAuthResult is routed as a normal login.
					isSwitchAccount = false;
				}

				@Override
				public void onSwitchAccount(String msg) {
					Log.d("U8SDK", "SDK 切换帐号并登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
					Log.d("U8SDK", msg);
					isSwitchAccount = true;
				}


				@Override
				public void onAuthResult(final UToken authResult) {
					U8SDK.getInstance().runOnMainThread(new Runnable() {

						@Override
						public void run() {
							// On a switch, a successful token goes to onSwitchAccount, while a
							// failed one is only logged and the game gets no callback. On a normal
							// login, a failure calls onLoginResult(5, null) and a success calls
							// onLoginResult(4, token).
							if(isSwitchAccount) {
								if(authResult.isSuc()) {
									// For app ID 57, event "10004" is sent. gameEvent posts its
									// own Runnable, so the event runs after this callback returns,
									// not before it.
									if (U8SDK.getInstance().getAppID() == 57 || U8SDK.getInstance().getAppID() == 57) {
										gameEvent("10004",null);
									}
									callback.onSwitchAccount(authResult);
								}
								else{
									Log.e("U8SDK","switch account auth failed.");
								}
							} else {
								if(!authResult.isSuc()){
									callback.onLoginResult(5, null);
									return;
								}
								if (U8SDK.getInstance().getAppID() == 57 || U8SDK.getInstance().getAppID() == 57) {
									gameEvent("10004",null);
								}
								callback.onLoginResult(4, authResult);
							}
						}
					});
				}
				
				@Override
				public void onProductQueryResult(List<ProductQueryResult> products) {
					// A null list is logged and dropped, while an empty list is still passed on.
					// Unlike the result codes, this list is delivered on the calling thread, not
					// the main thread.
					if(null == products){
						Log.e("U8SDK", "product query result with null. ");
						return;
					}
					Log.d("U8SDK", "product query result:" + products.size());
					callback.onProductQueryResult(products);
				}

				@Override
				public void onFaqPushCount(int count) {
					Log.d("U8SDK", "onFaqPushCount result:" + count);
					// The count is forwarded on the calling thread without a main-thread hop.
					callback.OnFaqPushCount(count);
				}
			});
			// init must come before onCreate.
			U8SDK.getInstance().init(activity);
			U8SDK.getInstance().onCreate();
		}catch(Exception e){
			callback.onInitResult(2, e.getMessage());
			Log.e("U8SDK", "init failed.", e);
			e.printStackTrace();
		}
	}
	
	/**
	 * 游戏侧需要玩家登录,通过此方法调用
	 * @param activity
	 */
	public void login(Activity activity){
		// The context is set before the Runnable is posted, so the login flow uses this activity.
		U8SDK.getInstance().setContext(activity);
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().login();
			}
		});
	}
	
	/**
	 * 注销登录（游戏侧需要切换账号）
	 */
	public void logout(){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// If the channel does not support logout, nothing happens and the game gets no
				// callback.
				boolean isSupport = U8User.getInstance().isSupport("logout");
				if(isSupport){
					U8User.getInstance().logout();
				}
			}
		});
	}
	
	/**
	 * 显示账号中心
	 */
	public void showAccountCenter(final int isEnterGame){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().showAccountCenter(isEnterGame);
			}
		});
	}
	
	/**
	 * 提交用户数据
	 */
	public void submitExtraData(final UserExtraData data){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().submitExtraData(data);
			}
		});
	}
	
	/**
	 * 游戏退出,弹出sdk退出提示
	 * @param callback
	 */
	public void exitSDK(final U8ExitListener callback){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// When the channel supports exit, its own exit flow runs. Otherwise onGameExit is
				// called directly, and with a null callback nothing happens.
				if(U8User.getInstance().isSupport("exit")){
					U8User.getInstance().exit();
				}else{
					if(null != callback){callback.onGameExit();}
				}
			}
		});
	}
	
	/**
	 * 渠道支付逻辑处理,游戏侧需根据返回的结果,进行处理
	 * @param activity
	 * @param data
	 */
	public void pay(Activity activity, final PayParams data){
		// Pay results come back as codes 10, 11, 33, 34 or 35 through the listener installed in
		// init.
		U8SDK.getInstance().setContext(activity);
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8Pay.getInstance().pay(data);
			}
		});
	}
	
	/**
	 * 查询渠道商品信息
	 * @param activity
	 */
	public void queryProducts(Activity activity){
		U8SDK.getInstance().setContext(activity);
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The results come back through onProductQueryResult on the init listener, and a
				// null list is dropped there.
				U8User.getInstance().queryProducts();
			}
		});
	}

	/**系统分享
	 * @param context
	 * @param filePath
	 * @param text
	 */
	public void systemShare(final Activity context, final String filePath, final String text) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// A null activity, an empty path or a path with no file on disk fails early. The
				// failure is tracked as mj_community_fail and then reported as code 24 through
				// U8SDK.onResult, which the init listener turns into onShareResult(1, msg).
				if (context == null || TextUtils.isEmpty(filePath) || !(new File(filePath).exists())) {
					try {
						JSONObject props = new JSONObject();
						props.put("mj_share_reason", "invalid share params");
						TDAnalytics.track("mj_community_fail", props);
					} catch (Exception tdEx) {
					}
					U8SDK.getInstance().onResult(24, "invalid share params");
					return;
				}

				try {
					JSONObject props = new JSONObject();
					// The share event is tracked before the share sheet opens, whatever the user
					// then does with it.
					TDAnalytics.track("mj_community_share", props);
				} catch (Exception tdEx) {
				}

				U8SystemShare.share(context, filePath, text);
			}
		});
	}

	/**
	 * 游戏用户向渠道上报游戏任务
	 * @param taskName
	 * @param taskResult
	 * @param taskFailReason
	 */
	public void gameTask(final String taskName, final int taskResult, final String taskFailReason) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// If the channel does not support gameTask, the task is dropped without any
				// callback.
				if (U8User.getInstance().isSupport("gameTask")) {
					U8User.getInstance().gameTask(taskName, taskResult, taskFailReason);
				}
			}
		});
	}
	
	/**
	 * 游戏用户向渠道上报游戏事件
	 * @param eventId
	 * @param eventData
	 */
	public void gameEvent(final String eventId, final Map<String, Object> eventData){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Unlike gameTask, there is no support check here; the call always goes to U8User.
				// init also uses this method, to send event "10004" after authentication.
				U8User.getInstance().gameEvent(eventId, eventData);
			}
		});
	}
	
	/**
	 * 广告
	 */
	public void gameRewardVideoAd(Activity activity, RewardVideoAdInfo info, RewardVideoAdListener iAdListener){
        U8SDK.getInstance().setContext(activity);
		// The parameters are copied into final locals so the anonymous Runnable can capture them.
		// The context is set before posting, as in login.
		final Activity context = activity;
		final RewardVideoAdInfo rewardVideoAdInfo = info;
		final RewardVideoAdListener rewardVideoAdListener = iAdListener;
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().gameRewardVideoAd(context, rewardVideoAdInfo, rewardVideoAdListener);
			}
		});
	}
	
	
	/**
	 * Unlike the reward and banner calls, this one does not call U8SDK.setContext.
	 */
	public void gameInterstitialVideoAd(final Activity context, final InterstitialVideoAdListener iAdListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().gameInterstitialVideoAd(context, iAdListener);
			}
		});
	}
	
	public void gameBannerAd(Activity activity, BannerAdInfo info, BannerAdListener iAdListener){
        U8SDK.getInstance().setContext(activity);
		final Activity context = activity;
		final BannerAdInfo bannerAdInfo = info;
		final BannerAdListener bannerAdListener = iAdListener;
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().gameBannerAd(context, bannerAdInfo, bannerAdListener);
			}
		});
	}

	/*
	 *  dj账号登录
	 */
	public void djAccountLogin(final DJAccountLoginListener djAccountLoginListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The result is reported only through the given listener, not through the init
				// listener.
				U8User.getInstance().djAccountLogin(djAccountLoginListener);
			}
		});
	}

	/*
	 *  账号登录
	 */
	public void accountLogin(final String type){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().accountLogin(type);
			}
		});
	}

	/*
	 *  账号绑定
	 */
	public void accountBind(final AccountBindListener accountBindListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().accountBind(accountBindListener);
			}
		});
	}


//  dj 账号切换接口

	public void djChannelAccountSwitch(final DJChannelAccountSwitchListener djChannelAccountSwitchListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().djChannelAccountSwitch(djChannelAccountSwitchListener);
			}
		});
	}


//实名认证结果回调

	public void realNameVerify(final DJRealNameVerifyListener daDjRealNameVerifyListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().realNameVerify(daDjRealNameVerifyListener);
			}
		});
	}

    //  FCM 监听

	public void ttFcmListener(final FcmListener fcmLitener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().ttFcmListener(fcmLitener);
			}
		});
	}


	//DmmGetSKU接口
	public void getGoogleProductList(final String server_id, final GoogleProductListListener googleProductListListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// server_id is passed through unchanged, and the product list comes back through
				// the given listener.
				U8User.getInstance().getGoogleProductList(server_id, googleProductListListener);
			}
		});
	}

	//重新订阅
	//RecoverySub接口
	public void recoverySub(final String server_id, final String extra, final RecoverySubListener recoverySubListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().recoverySub(server_id, extra, recoverySubListener);
			}
		});
	}


	// 屏幕录像操作
	public void screenRecordOperate(final Activity activity, final int recordType, final ScreenRecordListener screenRecordListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// recordType is passed to U8User unchanged; the listener receives the outcome.
				U8User.getInstance().screenRecordOperate(activity, recordType, screenRecordListener);
			}
		});
	}

	// 打开客服
	public void openCustomerSystem(final Activity activity, final OpenCustomerSystemListener openCustomerSystemListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().openCustomerSystem(activity, openCustomerSystemListener);
			}
		});
	}

	// 获取客服未读消息数
	public void checkUnReadMessage(final CustomerSystemUnReadMessageListener cMessageListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().checkUnReadMessage(cMessageListener);
			}
		});
	}


	//打开浏览器
	public void startBrowser(final Activity activity){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().startBrowser(activity);
			}
		});
	}

	//打开google评论
	public void openGoogleComment(final String comment_reason,final OnGoogleCommentListener onGoogleCommentListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().openGoogleComment(comment_reason,onGoogleCommentListener);
			}
		});
	}

	//获取FCM推送数据
	public void getFirebasePushData(final OnFirebasePushListener onFirebasePushListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().getFirebasePushData(onFirebasePushListener);
			}
		});
	}

	//naver打开评论界面
	public void openNaverComment(final Activity activity){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().openNaverComment(activity);
			}
		});
	}

	//naver打开评论界面
	public void openNaverCommentSorry(final Activity activity){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().openNaverCommentSorry(activity);
			}
		});
	}

	//打开不同板块评论界面naverCommunity
	public void openNaverCommentBoard(final Activity activity, final int boardId){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().openNaverCommentBoard(activity, boardId);
			}
		});
	}

	//上传用户信息
	public void submitTAUserInfo(final int eventType, final String eventID, final JSONObject jsonObject){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// eventType, eventID and the JSON object are handed over as they are, with no
				// checks here.
				U8User.getInstance().submitTAUserInfo(eventType, eventID, jsonObject);
			}
		});
	}

	//初始化user_survey
	public void initUserSurver(final String roleID, final String serverID, final String callbackUrl, final OnInitUserSurverListener onInitUserSurverListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().initUserSurver(roleID, serverID, callbackUrl, onInitUserSurverListener);
			}
		});
	}

	//打开user_survey调查问卷
	public void openUserSurveyActivity(){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().openUserSurveyActivity();
			}
		});
	}

	/**
	 * 切换账号
	 * @param activity
	 */
	public void switchAccount(Activity activity){
		U8SDK.getInstance().setContext(activity);
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The new token comes back through onSwitchAccount(String) and then onAuthResult,
				// which routes it to the game's onSwitchAccount.
				U8User.getInstance().switchAccount();
			}
		});
	}

	/**
	 * 绑定账号
	 * @param activity
	 */
	public void bindAccount(Activity activity){
		U8SDK.getInstance().setContext(activity);
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().bindAccount();
			}
		});
	}

	/**
	 * 在子线程中获取用户信息
	 * @param u8GetUserInfoListener
	 */
	public void getUserInfo(final U8GetUserInfoListener u8GetUserInfoListener){
		// Runs off the main thread, and both listener calls are made on that background thread. A
		// null or empty result calls onGetUserInfoFail. With a null listener, the fetch still runs
		// but its result is discarded.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String userInfo = U8Proxy.getUserInfo();
				if(null != u8GetUserInfoListener){
					if(userInfo != null && userInfo.length() > 0){
						u8GetUserInfoListener.onGetUserInfoSuccess(userInfo);
						return;
					}
					u8GetUserInfoListener.onGetUserInfoFail();
				}
			}
		}).start();
	}

	//打开社区中心
	public void getComunityCenter(final Activity activity, final String comunityName){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// comunityName is passed through unchanged; what it selects is decided by U8User.
				U8User.getInstance().getComunityCenter(activity, comunityName);
			}
		});
	}

	//打开通知
	public void openNotifications(){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().openNotifications();
			}
		});
	}

	//设置Firebase用户ID
	public void setFirebaseUserID(final String userID){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().setFirebaseUserID(userID);
			}
		});
	}


//	显示会话（客服聊天主页）

	public void showConversation(){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().showConversation();
			}
		});
	}

	//显示FAQ
	public void showFAQ() {
		// As with the other help-desk calls, this only posts the request to the main thread and
		// reports nothing back.
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().showFAQ();
			}
		});
	}

	/**
	 * id为单条faq的id
	 * @param faqid
	 */
	public void showSingleFAQ(final String faqid) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// faqid is forwarded as given, with no empty or null check.
				U8User.getInstance().showSingleFAQ(faqid);
			}
		});
	}

	//返回用户余额
	public void getAccountVirtualCoinNum(final OnU8AccountVirtualCoinNumListener onU8AccountVirtualCoinNumListener){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The balance is reported only to the given listener.
				U8User.getInstance().getAccountVirtualCoinNum(onU8AccountVirtualCoinNumListener);
			}
		});
	}


	//打开我的Item页
	public void openMeMenuItem(final int itemTye){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
		@Override
		public void run() {
			// itemTye is forwarded unchanged, with no range check here.
			U8User.getInstance().openMeMenuItem(itemTye);
		}
	 });
	}
}
