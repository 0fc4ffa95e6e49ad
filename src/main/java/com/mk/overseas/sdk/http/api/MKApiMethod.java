/*
 * Base for the SDK's HTTP API requests. A subclass sets method to an endpoint path and overrides
 * getArgs to fill the shared args map. The send methods join the SDK base URL with that path,
 * encode the args through MKHttpUtil with a key from the SDK params map, log the request, and hand
 * it to a new MKAsyncHttpClient along with the caller's response handler. GET sends the encoded
 * args as a query string, while the post variants send them as MKRequestParams. Plain get and post
 * use the game_key param, and the order, Google and web-pay check variants use game_secret.
 */
package com.mk.overseas.sdk.http.api;

import android.content.Context;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.entity.MKGoogleOrderInfo;
import com.mk.overseas.sdk.entity.MKGoogleRecoverInfo;
import com.mk.overseas.sdk.http.MKAsyncHttpClient;
import com.mk.overseas.sdk.http.MKAsyncHttpResponseHandler;
import com.mk.overseas.sdk.http.MKRequestParams;
import com.mk.overseas.sdk.util.MKHttpUtil;
import com.mk.overseas.sdk.util.MKLogger;

import java.util.HashMap;

public class MKApiMethod {

    private static String TAG = "MKOverseasSDK";

    /**
     * Endpoint path appended to the SDK URL; it is empty here, so each subclass assigns it in its
     * constructor.
     */
    public String method = "";

    /**
     * Kept for the life of the instance: subclasses put into it on every getArgs call, so keys
     * from an earlier call stay unless they are overwritten.
     */
    protected HashMap<String, String> args = new HashMap<String, String>();

    public HashMap<String, String> getArgs() {
        return args;
    }

    /**
     * Builds the same query-string URL that get sends, without sending it; for example, method
     * "/virtualcoin/list" gives the base URL + "/virtualcoin/list?" followed by the encoded args.
     */
    public String getUrl(){
        String url = MKOverseasSDK.getInstance().getSdkUrl() + method +"?";
        url += MKHttpUtil.makeRquest(getArgs(), MKOverseasSDK.getParamsMap().get("game_key"));
        return url;
    }

    /**
     * getArgs is called at send time, so subclass fields must be set before this runs.
     */
    public void get(MKAsyncHttpResponseHandler asyncHandler){
        MKAsyncHttpClient clinet = new MKAsyncHttpClient();
        String url = MKOverseasSDK.getInstance().getSdkUrl() + method +"?";
        url += MKHttpUtil.makeRquest(getArgs(), MKOverseasSDK.getParamsMap().get("game_key"));
        MKLogger.i(TAG, url);
        clinet.get(url, asyncHandler);
    }

    /**
     * The args go in the request body, not the URL; the logged line shows them after "?" even
     * though the URL sent has no query.
     */
    public void post(MKAsyncHttpResponseHandler asyncHandler){
        MKAsyncHttpClient clinet = new MKAsyncHttpClient();
        String url = MKOverseasSDK.getInstance().getSdkUrl() + method;
        MKRequestParams requestParams = new MKRequestParams(MKHttpUtil.makePostData(getArgs(), MKOverseasSDK.getParamsMap().get("game_key")));
        MKLogger.i(TAG, url + "?" + requestParams);
        clinet.post(url, requestParams, asyncHandler);
    }

    /**
     * Encodes the order info's data together with getArgs through makePostGoogleData, keyed with
     * game_secret rather than game_key.
     */
    public void postGoogleOrder(MKGoogleOrderInfo googleOrderInfo, MKAsyncHttpResponseHandler asyncHandler){
        MKAsyncHttpClient clinet = new MKAsyncHttpClient();
        String url = MKOverseasSDK.getInstance().getSdkUrl() + method;
        MKRequestParams requestParams = new MKRequestParams(MKHttpUtil.makePostGoogleData(googleOrderInfo.getData(),getArgs(), MKOverseasSDK.getParamsMap().get("game_secret")));
        MKLogger.i(TAG, url + "?" + requestParams);
        clinet.post(url, requestParams, asyncHandler);
    }

    public void postGoogleRecoverOrder(MKGoogleRecoverInfo googleRecoverInfo, MKAsyncHttpResponseHandler asyncHandler){
        MKAsyncHttpClient clinet = new MKAsyncHttpClient();
        String url = MKOverseasSDK.getInstance().getSdkUrl() + method;
        MKRequestParams requestParams = new MKRequestParams(MKHttpUtil.makePostGoogleData(googleRecoverInfo.getData(),getArgs(), MKOverseasSDK.getParamsMap().get("game_secret")));
        MKLogger.i(TAG, url + "?" + requestParams);
        clinet.post(url, requestParams, asyncHandler);
    }

    /**
     * Same as post(asyncHandler), except the args are encoded with game_secret.
     */
    public void postOrder(MKAsyncHttpResponseHandler asyncHandler){
        MKAsyncHttpClient clinet = new MKAsyncHttpClient();
        String url = MKOverseasSDK.getInstance().getSdkUrl() + method;
        MKRequestParams requestParams = new MKRequestParams(MKHttpUtil.makePostData(getArgs(), MKOverseasSDK.getParamsMap().get("game_secret")));
        MKLogger.i(TAG, url + "?" + requestParams);
        clinet.post(url, requestParams, asyncHandler);
    }

    /**
     * Same request as postOrder(asyncHandler); only the log line carries a prefix.
     */
    public void postCheckWebZFGate(MKAsyncHttpResponseHandler asyncHandler){
        MKAsyncHttpClient clinet = new MKAsyncHttpClient();
        String url = MKOverseasSDK.getInstance().getSdkUrl() + method;
        MKRequestParams requestParams = new MKRequestParams(MKHttpUtil.makePostData(getArgs(), MKOverseasSDK.getParamsMap().get("game_secret")));
        MKLogger.i(TAG, "checkWebPayGate: " + url + "?" + requestParams);
        clinet.post(url, requestParams, asyncHandler);
    }

    public void postOrder(Context context, MKAsyncHttpResponseHandler asyncHandler){
        MKAsyncHttpClient clinet = new MKAsyncHttpClient();
        String url = MKOverseasSDK.getInstance().getSdkUrl() + method;
        MKRequestParams requestParams = new MKRequestParams(MKHttpUtil.makePostData(getArgs(), MKOverseasSDK.getParamsMap().get("game_secret")));
        MKLogger.i(TAG, url + "?" + requestParams);
        clinet.post(url, requestParams, asyncHandler);
    }

    /**
     * Unlike post(asyncHandler), this passes the context on to the client's post and logs under
     * the tag "url" instead of TAG; encoding still uses game_key.
     */
    public void post(Context context, MKAsyncHttpResponseHandler asyncHandler){
        MKAsyncHttpClient clinet = new MKAsyncHttpClient();
        String url = MKOverseasSDK.getInstance().getSdkUrl() + method;
        MKRequestParams requestParams = new MKRequestParams(MKHttpUtil.makePostData(getArgs(), MKOverseasSDK.getParamsMap().get("game_key")));
        MKLogger.i("url", url + "?" + requestParams);
        clinet.post(context, url, requestParams, asyncHandler);
    }
}
