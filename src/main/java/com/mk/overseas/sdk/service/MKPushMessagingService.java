/*
 * Receives Firebase Cloud Messaging events for the SDK. A message with a notification part is
 * logged, reported as an "mj_push" event to the submit listener and forwarded to the Firebase
 * token listener as a JSON string of title and body. A new registration token is passed to that
 * same listener. On the first token this service instance sees, it is also posted to the server
 * together with the saved uuid and login token. Both paths only log when no Firebase token
 * listener is registered on MKOverseasSDK.
 */
package com.mk.overseas.sdk.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.http.MKAsyncHttpResponseHandler;
import com.mk.overseas.sdk.http.api.MKPushTokenCommitMethod;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import org.json.JSONObject;

public class MKPushMessagingService extends FirebaseMessagingService {
    /**
     * Held per service instance, so a recreated service posts its next new token again.
     */
    private Boolean isFirst = true;

    /**
     * Called if FCM message is received.
     *
     * @param remoteMessage the message data and notifications.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Data-only messages carry no notification and are ignored.
        if (remoteMessage.getNotification() != null) {
            MKLogger.i("MKOverseasSDK", "===onMessageReceived===" + remoteMessage.getNotification().getBody() + "==" + remoteMessage.getMessageId() + "==" + remoteMessage.getMessageType() + "==" + remoteMessage.getNotification().getTitle());

            // The token listener gates both the event report and the forwarding, so without it the
            // message is only logged.
            if (MKOverseasSDK.getInstance().getOnFirebaseTokenListener() != null) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("mj_push_id", remoteMessage.getMessageId());
                    object.put("mj_push_name", remoteMessage.getNotification().getTitle());

                    // The event is sent with a first argument of 0 and is skipped when no submit
                    // listener is set; the forwarding below still happens.
                    if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
                        MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_push", object);
                    }


                    JSONObject object2 = new JSONObject();
                    object2.put("firebasePushTitle", remoteMessage.getNotification().getTitle());
                    object2.put("firebasePushMsg", remoteMessage.getNotification().getBody());
                    MKOverseasSDK.getInstance().getOnFirebaseTokenListener().firebasePushMsg(object2.toString());
                } catch (Exception e) {
                    // Any exception from building the JSON or from the listeners stops the
                    // remaining steps and is only printed.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called when a new FCM registration token is generated.
     *
     * @param s the new device token
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        MKLogger.i("MKOverseasSDK", "===onNewToken===");

        if (MKOverseasSDK.getInstance().getOnFirebaseTokenListener() != null) {

            MKOverseasSDK.getInstance().getOnFirebaseTokenListener().firebaseToken(s);

            // The flag only changes inside the listener check, so tokens that arrive while no
            // listener is set are not posted and do not use up the first post.
            if (isFirst) {
                isFirst = false;

                MKLogger.i("MKOverseasSDK", "===onNewToken1===");

                // 上报推送令牌
                MKPushTokenCommitMethod method = new MKPushTokenCommitMethod();
                // Both values are read from shared preferences, with "" as the default when a key
                // is missing.
                method.uuid = (String) MKSharedPreferencesUtil.getParam(MKOverseasSDK.getContext(), "uuid", "");
                method.token = (String) MKSharedPreferencesUtil.getParam(MKOverseasSDK.getContext(), "token", "");
                method.deviceToken = s;
                // The response handler overrides nothing, so the outcome of the post is not acted
                // on here.
                method.post(new MKAsyncHttpResponseHandler() {
                });
            }
        }
    }

    @Override
    public void onMessageSent(String s) {
        MKLogger.i("MKOverseasSDK", "===onMessageSent===" + s);
        super.onMessageSent(s);
    }
}
