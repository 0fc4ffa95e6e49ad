/*
 * Bridges a Unity game to Android services: Google sign-in and Play Billing, Xsolla payments,
 * store links, advertising ID, a patch directory, app restart and OBB expansion download. Unity
 * calls the public methods, and results return asynchronously through u3dCallback or
 * U3DApplication, which send a string to the game object named in U3D_BRIDGE_GAMEOBJECT_NAME.
 * initForUnity should therefore run first so replies reach the right object. onCreate registers
 * the login and billing listeners, except on the channel that skips Google setup, and initForUnity
 * then starts billing. The OBB stub, remote service proxy and last state are shared by FetchOBB,
 * the lifecycle hooks and the downloader callbacks.
 */
package com.pelvovex.gamelib.hxbb;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.google.firebase.messaging.MessageForwardingService;
import com.pelvovex.gamecenter.OBBDownloaderService;
import com.pelvovex.gamecenter.googleplay.GoogleAuthUtils;
import com.pelvovex.gamecenter.googleplay.billing.GoogleBillingUtils;
import com.pelvovex.gamecenter.util.RomUtils;
import com.pelvovex.gamecenter.util.ScreenUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xsolla.android.payments.XPayments;
import com.xsolla.android.payments.data.AccessToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameCustomActivity extends UnityPlayerActivity implements IDownloaderClient {

	public static final String TAG = "Unity3D";

	/////////////////
	public static String U3D_BRIDGE_GAMEOBJECT_NAME = "(AndroidBridge)";
	/**
	 * Each U3D_CALLBACK constant is passed as the method name to UnitySendMessage, so it must
	 * match the receiving C# method on the bridge object character for character, including the
	 * spellings OnGoogleSiginFailure and OnXscollaPayResult.
	 */
	public static final String U3D_CALLBACK__OBB_INFO_CHANGE = "OnObbInfoChange";
	public static final String U3D_CALLBACK_API_LOGIN = "OnApiLogin";
	public static final String U3D_CALLBACK_API_PAY_RESULT = "OnApiPayResult";
	public static final String U3D_CALLBACK_API_Pay_BUDAN = "OnApiBudan";
	public static final String U3D_CALLBACK_ERR_MSG = "OnErrorMsg";
	public static final String U3D_CALLBACK__GOOGLE_LOGIN_SUCCESS = "OnGoogleSignInSuccess";
	public static final String U3D_CALLBACK__GOOGLE_LOGIN_FAILURE = "OnGoogleSiginFailure";
	public static final String U3D_CALLBACK__GOOGLE_PURCHASE_SUCCESS = "OnGooglePurchaseSuccess";
	public static final String U3D_CALLBACK__GOOGLE_PURCHASE_FAILURE = "OnGooglePurchaseFailure";
	public static final String U3D_CALLBACK__GOOGLE_CONSUME_SUCCESS = "OnGoogleConsumeSuccess";
	public static final String U3D_CALLBACK__GOOGLE_CONSUME_FAILURE = "OnGoogleConsumeFailure";
	public static final String U3D_CALLBACK__GOOGLE_BUDAN = "OnGoogleBuDan";
	public static final String U3D_CALLBACK__GOOGLE_BILLING_INITED = "OnGoogleBillingInited";
	public static final String U3D_CALLBACK__GOOGLE_QUERY_INVENTORY_FINISHED = "OnGoogleQueryInventoryFinished";
	public static final String U3D_CALLBACK__XSCOLLA_PAY_RESULT = "OnXscollaPayResult";


	public boolean in_producting=false;

	public String product_id;
	public String pay_extra_data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Any Unity player still held by this instance is quit and nulled before super.onCreate
		// runs.
		if (mUnityPlayer != null) {
			mUnityPlayer.quit();
			mUnityPlayer = null;
		}

		// This runs only on devices where RomUtils and ScreenUtils report a notch. The decor turns
		// transparent and the content's top padding grows by the status bar height, so an existing
		// 0 px top with an 80 px bar becomes 80 px and the content sits below that strip.
		if ((RomUtils.isOppo() && ScreenUtils.hasOppoNotch(this)) || (RomUtils.isVivo() && ScreenUtils.hasVivoNotch())) {
			View decorView = getWindow().getDecorView();
			decorView.setBackgroundColor(Color.TRANSPARENT);
			View contentView = decorView.findViewById(android.R.id.content);
			int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
			contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop() + statusBarHeight,
					contentView.getPaddingRight(), contentView.getPaddingBottom());
		}

		super.onCreate(savedInstanceState);

		// On this channel the method returns before any Google login or billing listener is
		// registered, so the Google callbacks below never fire there.
		if ("huawei".equals(GameConst.ClientChannel)) {
			return;
		}

		GoogleAuthUtils.Init(this);
		// Listeners are registered on each activity creation, but billing itself starts later in
		// initForUnity. Purchase and consume results are turned into strings by
		// GoogleBillingUtils.toUnityString. A purchase failure sends an empty string, because
		// u3dCallback maps null to "".
		GoogleBillingUtils.setOnPurchaseFinishedListener(new GoogleBillingUtils.OnPurchaseFinishedListener() {
			@Override
			public void onPurchaseSuccess(Purchase purchase) {
				Log.i(GameCustomActivity.TAG, "onPurchaseSuccess:" + purchase.toString());
				GameCustomActivity.this.u3dCallback(U3D_CALLBACK__GOOGLE_PURCHASE_SUCCESS, GoogleBillingUtils.toUnityString(purchase));
			}

			@Override
			public void onPurchaseFail() {
				Log.e(GameCustomActivity.TAG, "googlePurchaseInApp onPurchaseFail ");
				GameCustomActivity.this.u3dCallback(U3D_CALLBACK__GOOGLE_PURCHASE_FAILURE, null);
			}
		});

		GoogleBillingUtils.setOnConsumeResponseListener(new GoogleBillingUtils.OnConsumeResponseListener() {
			@Override
			public void onConsumeSuccess(Purchase purchase) {
				Log.e(GameCustomActivity.TAG, "googleConsume onConsumeSuccess " + purchase.getOrderId());
				GameCustomActivity.this.u3dCallback(U3D_CALLBACK__GOOGLE_CONSUME_SUCCESS, GoogleBillingUtils.toUnityString(purchase));
			}

			@Override
			public void onConsumeFail(Purchase purchase) {
				Log.e(GameCustomActivity.TAG, "googleConsume onConsumeFail " + purchase.getOrderId());
				GameCustomActivity.this.u3dCallback(U3D_CALLBACK__GOOGLE_CONSUME_FAILURE, GoogleBillingUtils.toUnityString(purchase));
			}
		});

		GoogleBillingUtils.setOnQueryInventoryListener(mGotInventoryListener);
		GoogleBillingUtils.setPurchaseHistoryResponseListener(new GoogleBillingUtils.OnBuDanListener() {
			@Override
			public void onBuDanInfo(String buDanInfo) {
				GameCustomActivity.this.u3dCallback(U3D_CALLBACK__GOOGLE_BUDAN, buDanInfo);
			}
		});
	}

	// Called when the SKU details query finishes; reports prices back to Unity
	private SkuDetailsResponseListener mGotInventoryListener = new SkuDetailsResponseListener() {
		// Builds the reply for OnGoogleQueryInventoryFinished. success is true only for response
		// code 0, which is OK in the Billing library. price_list appears only on success and holds
		// id, price in micros (990000 means 0.99) and the display text. purchase is always an
		// empty array here. If JSON building throws, szResult stays null and Unity receives "".
		public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
			Log.d(TAG, "Query inventory finished.");

			String szResult = null;
			try {
				boolean bResult = result.getResponseCode()==0;
				JSONObject jresult = new JSONObject();
				jresult.put("success", bResult);
				jresult.put("message", result.getDebugMessage());

				JSONArray jpurchase_array = new JSONArray();
				if (bResult) {
					JSONArray jprice_array = new JSONArray();
					if(list.size() > 0) {
						for (SkuDetails skuDetails:list) {
							JSONObject jproduct = new JSONObject();
							jproduct.put("id", skuDetails.getSku());
							jproduct.put("price", skuDetails.getPriceAmountMicros());
							jproduct.put("price_text", skuDetails.getPrice());

							jprice_array.put(jproduct);
						}
					} else {
						Log.i(TAG, "skuDetailsList is empty.");
					}
					jresult.put("price_list",jprice_array);
				}
				jresult.put("purchase",jpurchase_array);

				szResult = jresult.toString();
			} catch (JSONException ex) {
				Log.e(TAG, ex.getStackTrace().toString());
			}
			GameCustomActivity.this.u3dCallback(U3D_CALLBACK__GOOGLE_QUERY_INVENTORY_FINISHED, szResult);
		}
	};

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onResume() {
		// The stub exists only after FetchOBB found that a download was needed. Resume reconnects
		// it so downloader messages arrive again, matching the disconnect in onStop.
		if (null != mObbDownloaderClientStub) {
			mObbDownloaderClientStub.connect(this);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		if (null != mObbDownloaderClientStub) {
			mObbDownloaderClientStub.disconnect(this);
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// forwards the incoming intent to Firebase for notification data
		Intent messageForwardingIntent = new Intent(this, MessageForwardingService.class);
		messageForwardingIntent.setAction(MessageForwardingService.ACTION_REMOTE_INTENT);
		messageForwardingIntent.putExtras(intent);
		messageForwardingIntent.setData(intent.getData());
		startService(messageForwardingIntent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Order matters. The channel that skipped Google setup bypasses everything. The xscolla
		// channel claims only request code 1234567, the code requestXscollaPay uses. Anything else
		// goes to GoogleAuthUtils first, and super.onActivityResult runs only when that returns
		// false.
		if ("huawei".equals(GameConst.ClientChannel)) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		if ("xscolla".equals(GameConst.ClientChannel) && requestCode == 1234567) {
			super.onActivityResult(requestCode, resultCode, data);
			XPayments.Status status = XPayments.Result.fromResultIntent(data).getStatus();
			Log.w(TAG, "xscolla的回调："+status.toString());
			this.u3dCallback(U3D_CALLBACK__XSCOLLA_PAY_RESULT, status.toString());
			return;
		}
		if (GoogleAuthUtils.handleActivityResult(requestCode, resultCode, data)) {
			return;
		}
		else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private String _patch_dir_cache = null;

	// 读写文件的路径，一般用于存储升级后下载的资源
	public String getPatchDir() {
		// The path is computed once and cached: the internal files dir plus "/patch" first, then
		// the external files dir, then a fixed path such as
		// "/data/data/com.example.game/files/patch". An exception in one lookup is printed and the
		// next candidate is tried. The directory itself is not created here.
		if (_patch_dir_cache != null) {
			return _patch_dir_cache;
		}

		try {
			File internalDir = getApplicationContext().getFilesDir();
			if (internalDir != null) {
				_patch_dir_cache = internalDir.getPath() + File.separator + "patch";
				return _patch_dir_cache;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		try {
			File externalDir = getApplicationContext().getExternalFilesDir(null);
			if (externalDir != null) {
				_patch_dir_cache = externalDir.getPath() + File.separator + "patch";
				return _patch_dir_cache;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		_patch_dir_cache = "/data/data/" + this.getPackageName() + "/files/patch";
		return _patch_dir_cache;
	}

	public void initForUnity(String unity_bridge_gameobject_name){
		Log.w(TAG,"initForUnity");
		// The name is static, so it is shared by all instances and every later callback goes to
		// this game object. Before this call, callbacks target "(AndroidBridge)".
		GameCustomActivity.U3D_BRIDGE_GAMEOBJECT_NAME = unity_bridge_gameobject_name;

		if (!"huawei".equals(GameConst.ClientChannel)) {
			// Billing starts here rather than in onCreate, so the ready result (success flag and
			// message as JSON) reaches the bridge object named just above.
			GoogleBillingUtils.Init(this, new GoogleBillingUtils.OnBillingInitListener() {
				@Override
				public void onInited(boolean initialized, String message) {
					String szResult = "";
					try {
						JSONObject jresult = new JSONObject();
						jresult.put("success",initialized);
						jresult.put("message",message);
						szResult = jresult.toString();
					} catch (JSONException ex) {
						Log.e(TAG, ex.getStackTrace().toString());
					}
					GameCustomActivity.this.u3dCallback(U3D_CALLBACK__GOOGLE_BILLING_INITED,szResult);
				}
			});
		}
		Log.w(TAG,"initForUnity exit");
	}

	public void launchAppDetail(String pkgName) {
		Context ctx = getApplicationContext();
		try{
			// A null or empty name does nothing. The intent is pinned to the Play Store package,
			// so if that app is absent startActivity throws and the exception is only logged.
			// FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
			// context, not the activity.
			if (!TextUtils.isEmpty(pkgName)) {
				Uri uri = Uri.parse("market://details?id=" + pkgName);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setPackage("com.android.vending");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ctx.startActivity(intent);
			}
		}catch(Exception ne){
			Log.e(TAG, ne.getStackTrace().toString());
		}
	}

	/** google **/
	/**
	 * @Description 谷歌登录
	 */
	public void googleSignIn(){
		Log.e(TAG,"googleSignIn");
		// On success Unity gets JSON with id, token (the ID token) and email, or "" if building
		// that JSON fails. On failure Unity gets "".
		GoogleAuthUtils.doLogin(this, new GoogleAuthUtils.ILoginListener() {
			@Override
			public void onLoginSuccess(GoogleSignInAccount account) {
				String szResult = null;
				try {
					JSONObject jresult = new JSONObject();
					jresult.put("id",account.getId());
					jresult.put("token",account.getIdToken());
					jresult.put("email",account.getEmail());
					szResult = jresult.toString();
				} catch (JSONException ex) {
					Log.e(TAG, ex.getStackTrace().toString());
				}
				Log.e(TAG,"googleLogin:" + account.getId());
				GameCustomActivity.this.u3dCallback(U3D_CALLBACK__GOOGLE_LOGIN_SUCCESS, szResult);
			}

			@Override
			public void onLoginFailure() {
				GameCustomActivity.this.u3dCallback(U3D_CALLBACK__GOOGLE_LOGIN_FAILURE, null);
			}
		});
	}

	public void googleBuDan(){
		Log.e(TAG,"googleBuDan");
		// Results arrive through the OnBuDanListener registered in onCreate, as OnGoogleBuDan.
		GoogleBillingUtils.budan2();
	}

	/**
	 * @Description 谷歌内购单次购买
	 * @param sku    isSku -- 商品ID
	 * @param extra_data -- 订单的透传信息 游戏后台生成的订单号
	 */
	public void googlePurchaseInApp(String sku,String extra_data) {
		Log.e(TAG,"googlePurchaseInApp");
		// The outcome returns through the purchase listener set in onCreate, not through a return
		// value.
		GoogleBillingUtils.purchaseInApp(this, sku, extra_data);
	}


	/**
	 * @Description 谷歌订阅管理
	 * @param sku    No
	 * @param extra_data -- 订单的透传信息 游戏后台生成的订单号
	 */
	public void googlePurchaseSubs(String sku, String extra_data){
		Log.e(TAG,"googlePurchaseSubs");
		GoogleBillingUtils.purchaseSubs(this, sku, null, extra_data);
	}

	/**
	 * @Description 谷歌内购消耗
	 * @param originalJson 谷歌小票
	 * @param signature 小票签名
	 */
	public void googleConsume(String originalJson, String signature){
		Log.e(TAG,"googleConsume");
		// The result comes back through the consume listener from onCreate, as
		// OnGoogleConsumeSuccess or OnGoogleConsumeFailure.
		GoogleBillingUtils.consume(this,originalJson,signature);
	}
	/**
	 * @Description 查询商品，多个商品ID用 | 分隔
	 */
	public void googleQueryInventory(final boolean querySkuDetails,final String moreItemSkus, final String moreSubsSkus){
		Log.e(TAG,"googleQueryInventory");

		List<String> moreItemList = null;
		// The pipe is escaped because split takes a regex. "gem_1|gem_2" gives [gem_1, gem_2], and
		// "a||b" keeps an empty middle entry, while trailing empties as in "a|b|" are dropped.
		// When querySkuDetails is false or the string is null or empty, the list stays null.
		if (querySkuDetails && moreItemSkus != null && moreItemSkus.length() > 0) {
			String[] sa = moreItemSkus.split("\\|");
			moreItemList = new ArrayList<String>();
			for (String s : sa) {
				moreItemList.add(s);
			}
		}

		List<String> moreSubList = null;
		if (querySkuDetails && moreSubsSkus != null && moreSubsSkus.length() > 0) {
			String[] sa = moreSubsSkus.split("\\|");
			moreSubList = new ArrayList<String>();
			for (String s : sa) {
				moreSubList.add(s);
			}
		}

		// The SKU details come back later through mGotInventoryListener.
		GoogleBillingUtils.queryInventory(querySkuDetails, moreItemList, moreSubList);
	}

	public void requestHuaWeiProductInfos(final String productIds){
		Log.e(TAG,"requestHuaWeiProductInfos:" + productIds);
	}

	/**
	 * xscolla请求充值
	 * @param token 订单token
	 * @param issandbox 是否沙箱，true为沙箱，false为非沙箱
	 */
	public void requestXscollaPay(final String token, final boolean issandbox){
		// Request code 1234567 must stay equal to the one checked in onActivityResult. That branch
		// also needs ClientChannel "xscolla"; otherwise the result falls through to
		// GoogleAuthUtils.
		this.startActivityForResult(XPayments.createIntentBuilder(this)
				.accessToken(new AccessToken(token))
				.isSandbox(issandbox)
				.build(), 1234567);
	}

	public void restartApplication() {
		Log.d("Unity", "========restart " + getPackageName());

		// A new thread looks up the launch intent, starts it with FLAG_ACTIVITY_CLEAR_TOP and then
		// kills this process. finish() runs on the calling thread right after the thread starts,
		// possibly before the relaunch.
		new Thread() {
			public void run() {
				PackageManager pm = GameCustomActivity.this.getBaseContext().getPackageManager();
				Intent appIntent = pm.
						getLaunchIntentForPackage(GameCustomActivity.this.getBaseContext().getPackageName());

				appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				GameCustomActivity.this.startActivity(appIntent);

				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}.start();

		finish();
	}

	public void u3dCallback(String u3d_method, String szParam) {
		// A null payload is sent as an empty string, so Unity never receives null.
		if (szParam == null) {szParam = "";}
		Log.d(TAG, "u3dCallback, "+u3d_method);
		UnityPlayer.UnitySendMessage(U3D_BRIDGE_GAMEOBJECT_NAME, u3d_method, szParam);
	}

	public String getADID() {
		// getAdvertisingIdInfo is a blocking call, so this belongs on a background thread. Any of
		// the three caught exceptions, or a null info object, yields null.
		AdvertisingIdClient.Info adInfo = null;
		try {
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
		} catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
			// do nothing
		}
		if (adInfo == null) {
			return null;
		}
		return adInfo.getId();
	}

	/////////////////// START 批量调用 ///////////

	public void U3DApplication(String method_name, Object...  info_list) {
		// Arguments are keyed by position as strings, so U3DApplication(m, true, "x") sends
		// {"0":true,"1":"x"}. org.json drops a key whose value is null, so a null argument leaves
		// a gap, such as {"0":false} with no "1". A JSON error stops the filling, but keys already
		// added are still sent.
		JSONObject jobj = new JSONObject();
		try {

			for (Integer i = 0; i < info_list.length; i++) {
				jobj.put(i.toString(), info_list[i]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String JSONdata = jobj.toString();
		UnityPlayer.UnitySendMessage(U3D_BRIDGE_GAMEOBJECT_NAME, method_name, JSONdata);
	}

	public void OnUnityLogin() {

	}

	/**
	 * @brief 回调登录结果
	 * @param success 登录是否成功
	 * @param err_msg 登录失败错误消息
	 */
	public void OnApiLogin(final boolean success, final String err_msg){
		U3DApplication(U3D_CALLBACK_API_LOGIN, success, err_msg);
	}

	/**
	 * @brief 回调支付结果
	 * @param is_success 支付是否成功 true:成功
	 * @param return_code 支付失败错误代码
	 * @param purchase_data 交易结果
	 * @param data_signature 签名结果
	 */
	public void OnApiPayResult(final boolean is_success, final int return_code, final String purchase_data,final String data_signature) {

		// Keys 0 to 4 are success, return code, the extra data saved by the latest OnUnityPay,
		// purchase data and signature. If OnUnityPay never ran, key "2" is missing.
		U3DApplication(U3D_CALLBACK_API_PAY_RESULT, is_success, return_code, this.pay_extra_data, purchase_data, data_signature);
	}

	/*
	 * 获取补单通知
	 */
	public void OnApiBudan(Object... msg) {

		// msg is passed as the varargs array itself, so its elements become keys "0", "1" and so
		// on, not one nested value.
		U3DApplication(U3D_CALLBACK_API_Pay_BUDAN, msg);
	}

	public void OnErrorMsg(final int err_msg) {

		U3DApplication(U3D_CALLBACK_ERR_MSG, err_msg);
	}
	// 记录支付的透传信息
	public void OnUnityPay(String product_id, String extra_data) {
		// Only extra_data is kept, and each call overwrites the value OnApiPayResult reads.
		this.pay_extra_data = extra_data;
	}

	public void OnUnityBuDan() {
	}

	/////////// END 批量调用 ///////////

	public String getApplicationMetaData(String key) {
		try {
			PackageManager packageManager = getPackageManager();
			ApplicationInfo ai = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// Any failure, including a manifest without a meta-data block, ends in null, and a
			// missing key also returns null.
			return ai.metaData.getString(key, null);
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
		return null;
	}

	///////////////// START OBB 自动更新处理代码 ///////

	private IStub mObbDownloaderClientStub;
	private IDownloaderService mObbRemoteService;
	/**
	 * Holds the last state reported by the downloader or by FetchOBB; onDownloadProgress reuses
	 * it.
	 */
	private int mObbState;

	public void FetchOBB() {
		try{
			// This launcher-style intent is handed to the downloader as the PendingIntent that
			// reopens this activity.
			Intent launchIntent = new Intent(this, getClass());
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			launchIntent.setAction(Intent.ACTION_MAIN);
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

			// 非0表示需要下载OBB
			int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(
					this,
					PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT),
					OBBDownloaderService.class);
			// When a download is needed, the stub is created, state 3 is reported to Unity, and
			// the stub connects so service callbacks begin. Otherwise, or if the package lookup
			// fails, state 19 is reported.
			if (startResult != 0) {
				mObbDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this, OBBDownloaderService.class);
				onDownloadStateChanged(3);
				if (null != mObbDownloaderClientStub) {
					mObbDownloaderClientStub.connect(this);
				}
				return;
			}
		}catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "Cannot find own package! MAYDAY!");
			e.printStackTrace();
		}
		onDownloadStateChanged(19);
	}

	public void ContinueDownloadObb() {
		// This does nothing until onServiceConnected has built the proxy. After that it allows
		// cellular data and asks the service to resume.
		if (mObbRemoteService == null) return;
		mObbRemoteService.setDownloadFlags(IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR);
		mObbRemoteService.requestContinueDownload();
	}

	@Override
	public void onServiceConnected(Messenger m) {
		// 连接状态
		mObbRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
		// Cellular downloads are allowed, and the stub's messenger is registered with the service
		// so that state and progress messages come back to this activity.
		mObbRemoteService.setDownloadFlags(IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR);

		mObbRemoteService.onClientUpdated(mObbDownloaderClientStub.getMessenger());
	}

	@Override
	public void onDownloadStateChanged(int newState) {
		// 状态值,参见API
		mObbState = newState;

		// 状态值变化事件，5 表示下载完成
		if (mObbState == 5) {
			// On completion the stub is disconnected and OBBDownloaderActivity is started. This
			// state is not forwarded to Unity; every other state is, without progress.
			if (null != mObbDownloaderClientStub) {
				mObbDownloaderClientStub.disconnect(this);
			}
			Intent intent = new Intent(GameCustomActivity.this,OBBDownloaderActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
		}else{
			ResultObbInfo(newState, null);
		}
	}

	private void _DelayCheckObbImpl() {
		// Polls for the expected main OBB file under external storage every 5000 ms, reposting
		// itself on a Handler bound to the calling thread's looper. It reports state 5 to Unity
		// once the file exists, and keeps polling for as long as the file is missing.
		String downfile = Environment.getExternalStorageDirectory().getPath()
				+ "/Android/obb/"
				+ getPackageName()
				+ "/main.107."
				+ getPackageName() + ".obb";

		Log.e(TAG, downfile);
		File file = new File(downfile);
		Log.e(TAG, downfile + (file.exists() ? " exists" : " not exists"));
		if(!file.exists()){
			Handler handler = new Handler();
			handler.postDelayed(
				new Runnable() {
					@Override
					public void run() {_DelayCheckObbImpl(); }
				}, 5000);
			return;
		}

		ResultObbInfo(5, null);
	}

	/**
	 * Progress carries no state of its own, so it is paired with the last value stored by
	 * onDownloadStateChanged.
	 */
	@Override
	public void onDownloadProgress(DownloadProgressInfo progress) {
		// 进度通知,对应的进度变量
		ResultObbInfo(mObbState,progress);
	}

	// 用于downloadstateChanged的回调
	public void ResultObbInfo(int state, DownloadProgressInfo progress) {
		// The payload is "state|total|progress|timeRemaining|speed". State 2, total 1000, 250
		// done, 30 remaining and speed 8.5 give "2|1000|250|30|8.5". Without progress only the
		// number is sent, such as "19".
		if(progress!=null){
			u3dCallback(U3D_CALLBACK__OBB_INFO_CHANGE ,
				state + "|" + progress.mOverallTotal + "|" + progress.mOverallProgress + "|" + progress.mTimeRemaining + "|" + progress.mCurrentSpeed);
		}else{
			u3dCallback(U3D_CALLBACK__OBB_INFO_CHANGE , ""+state);
		}
	}

	public void OnUnityTransactionSuccess(String purchase_data) { }

}
