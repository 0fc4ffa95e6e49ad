// Stand-in for the AIHelp support SDK (net.aihelp.init.AIHelpSupport), which can't be had here.
// initialize keeps the context and app settings; the support screens (show, showSingleFAQ) are
// intents started on that context; login keeps the player and reports USER_LOGIN. Events from
// the support service itself (such as MESSAGE_ARRIVAL with {"msgCount":n}) are delivered by
// postEvent, which the service side (a test) calls.
package net.aihelp.init;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import net.aihelp.config.LoginConfig;
import net.aihelp.config.enums.ShowConversationMoment;
import net.aihelp.event.AsyncEventListener;
import net.aihelp.event.EventType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

public class AIHelpSupport {

    public static final String ACTION_SHOW = "net.aihelp.SHOW";
    public static final String ACTION_SHOW_SINGLE_FAQ = "net.aihelp.SHOW_SINGLE_FAQ";

    private static final Map<EventType, AsyncEventListener> listeners = new EnumMap<>(EventType.class);
    private static Context context;
    private static String appId;
    private static String language;
    private static LoginConfig loginConfig;

    public static void initialize(Context ctx, String domain, String id, String lang) {
        context = ctx.getApplicationContext();
        appId = id;
        language = lang;
        Log.i("AIHelpSupport", "initialize " + domain + " " + id + " " + lang);
    }

    public static void registerAsyncEventListener(EventType type, AsyncEventListener listener) {
        listeners.put(type, listener);
    }

    public static void login(LoginConfig config) {
        loginConfig = config;
        try {
            postEvent(EventType.USER_LOGIN, new JSONObject().put("userId", config.getUserId()).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void show(String entranceId) {
        start(new Intent(ACTION_SHOW).putExtra("entranceId", entranceId));
    }

    public static void showSingleFAQ(String faqId, ShowConversationMoment moment) {
        start(new Intent(ACTION_SHOW_SINGLE_FAQ).putExtra("faqId", faqId).putExtra("moment", moment.name()));
    }

    /** Delivers an event of the support service to its registered listener, if any. */
    public static void postEvent(EventType type, String jsonData) {
        AsyncEventListener listener = listeners.get(type);
        if (listener != null) {
            listener.onAsyncEventReceived(jsonData, null);
        }
    }

    /** Before initialize there is no support service, so nothing opens. */
    private static void start(Intent intent) {
        if (context == null) {
            return;
        }
        intent.putExtra("appId", appId).putExtra("language", language);
        if (loginConfig != null) {
            intent.putExtra("userId", loginConfig.getUserId()).putExtra("userConfig", String.valueOf(loginConfig.getUserConfig()));
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
