// Stand-in for the MK account and pay SDK's publisher server (the HTTP API the SDK reaches through
// MK_SERVER_URL): a small HTTP server on 127.0.0.1 that answers every path the SDK posts to from
// the request's form fields and its own in-memory state ({"error":int,"data":...}, 0 = ok). It
// does not verify `sign`. Error codes: 1 unknown order or product, or too few coins; 2 token does
// not match the uuid; 3 unknown uuid; 4 no such e-mail account; 5 wrong password; 10 already bound;
// 11 too many wrong passwords; 12 no code sent or code expired; 13 wrong code. A GET of any other
// path (policy, captcha, community, checkout pages) gets a small page; one of a survey page answers it.
package mkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

public class MKServerStandIn {

    static class Account {
        String uuid = id(), token, displayName, push;
        String[] suspended;
        int loginType, coins;
        long deleteAt;
        Map<Integer, String> binds = new TreeMap<>();
        List<JSONObject> coinLog = new ArrayList<>();
        Map<String, JSONObject> roles = new HashMap<>();
    }

    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private HttpServer server;
    private String url;
    private long started;
    private final Random random = new Random();
    private final Map<String, Account> accounts = new HashMap<>(), guests = new HashMap<>(), thirds = new HashMap<>(), devices = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Integer> fails = new HashMap<>();
    private final Map<String, long[]> codes = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Map<String, Long> surveysDone = new HashMap<>();

    /** The game settings init answers (game_cfg, game_other_cfg, game_product, game_community) and
     * the server's own (virtual_coin, web_zf, project_id, off_day, survey); set by start(). */
    public JSONObject settings;

    /** Binds to a free port on 127.0.0.1 and returns the base URL, http://127.0.0.1:port. */
    public synchronized String start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        started = System.currentTimeMillis() / 1000;
        settings = new JSONObject(("{game_cfg:{company_entity:'1',hw_pay_way:'8',hw_pay_way_type:'1'},"
                + "game_other_cfg:{default_lang:'en',login_display:'1',pic_code_open:0,pic_platform_id:'1',pic_verify_url:'@/captcha',"
                + "user_policy:'@/policy/user.html',delete_user_policy:'@/policy/delete.html',user_policy_open:0,"
                + "ironsource_server_callback_open:0,event_token:{},aihelp_config:{kf_open:1,faq_open:1,app_id:'mk_support',"
                + "app_key:'mk_support_key',domain:'@',entry_id:'kf',faqEntranceId:'faq'},third_login:[{provider:'google',"
                + "appid:'mk_google_client',open:1},{provider:'facebook',appid:'mk_facebook_app',open:1},{provider:'email',open:1}]},"
                + "game_product:[{product_type:'1',product_id:'mk.gems.60',virtual_coin:60},{product_type:'3',product_id:'mk.pass.month',virtual_coin:300}],"
                + "game_community:[{open:1,name:'Cafe',url:'@/community/cafe'},{open:1,name:'Forum',url:'@/community/forum'}],"
                + "virtual_coin:{virtual_coin_open:1,virtual_coin_name:'Coin',virtual_coin_icon:'@/coin.png',virtual_coin_desc:'Coins pay for items.'},"
                + "web_zf:{is_open_web_zf:0,banner_url:'',pay_channel_detail:{}},project_id:'1',off_day:3,"
                + "survey:[{id:'1',days:7,gift_content:[{icon_url:'@/gift.png',gift_num:'10'}]}]}").replace("@", url));
        return url;
    }

    public synchronized String url() {
        return url;
    }

    public synchronized void stop() {
        server.stop(0);
    }

    /** The last code sent to this address (what the user reads in the mail), or null. */
    public synchronized String lastCode(String email) {
        long[] c = codes.get(email);
        return c == null ? null : String.valueOf(c[0]);
    }

    /** An official gift of coins to an account (history type 4). */
    public synchronized void addCoins(String uuid, int num) throws Exception {
        coins(accounts.get(uuid), num, 4);
    }

    /** The publisher suspends an account: its logins then answer isSuspend with these. */
    public synchronized void suspend(String uuid, String until, String reason, String note) {
        accounts.get(uuid).suspended = new String[]{until, reason, note};
    }

    /** The device token the account's pushes go to (bound through /message/hw/bindToken), or null. */
    public synchronized String pushToken(String uuid) {
        return accounts.get(uuid).push;
    }

    /** How many times the SDK has polled the newest order's status. */
    public synchronized int lastOrderChecks() {
        return lastOrder().optInt("checks");
    }

    /** Marks the newest order paid, as the pay provider's notice would. */
    public synchronized void payLastOrder() throws Exception {
        lastOrder().put("charge_status", 3);
    }

    /** order() numbers orders from 20000001 in the order they are made. */
    private JSONObject lastOrder() {
        return orders.get(String.valueOf(20000000 + orders.size()));
    }

    private void handle(HttpExchange ex) {
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> p = new HashMap<>();
            for (String s : (ex.getRequestURI().getRawQuery() + "&" + body).split("&")) {
                int i = s.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(s.substring(0, i), "UTF-8"), URLDecoder.decode(s.substring(i + 1), "UTF-8"));
            }
            String path = ex.getRequestURI().getPath(), type = "application/json", out;
            int status = 200;
            synchronized (this) {
                try {
                    JSONObject o = answer(path, p);
                    out = o == null ? null : o.toString();
                } catch (Refusal r) {
                    out = "{\"error\":" + r.code + "}";
                } catch (Exception e) {
                    e.printStackTrace();
                    out = "{\"error\":500}";
                    status = 500;
                }
                if (out == null && "GET".equals(ex.getRequestMethod())) {
                    if (path.equals("/survey/page")) surveysDone.put(p.get("uuid") + "|" + p.get("role_id") + "|" + p.get("id"), now());
                    out = "<html><body>" + path + "</body></html>";
                    type = "text/html";
                } else if (out == null) {
                    out = "{\"error\":404}";
                    status = 404;
                }
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private JSONObject answer(String path, Map<String, String> p) throws Exception {
        String open_id = p.get("open_id"), key = p.get("type") + ":" + open_id;
        Account a;
        switch (path) {
            case "/api/getCurrentTime":
                return ok(new JSONObject().put("current_time", time(now())));
            case "/device/active":
                return ok(null);
            case "/login/android/hwinits": {
                JSONObject data = new JSONObject(new JSONObject(settings.toString()), new String[]{"game_cfg", "game_other_cfg", "game_product", "game_community"});
                data.getJSONObject("game_cfg").put("current_timestamp", System.currentTimeMillis());
                return ok(data);
            }
            case "/v1.4.1/login/hwStandAlone": {
                a = guests.get(p.get("device_id"));
                boolean isNew = a == null;
                if (isNew) guests.put(p.get("device_id"), a = newAccount());
                return ok(login(a, 0, isNew, p));
            }
            case "/v1.4.1/login/hw":
                a = auth(p);
                return ok(login(a, a.loginType, false, p));
            case "/v1.4.1/login/hwThirdAccount": {
                a = thirds.get(key);
                if ("6".equals(p.get("type"))) {
                    if (!empty(p.get("token"))) {
                        code(open_id, p.get("token"), true);
                    } else if (a == null) {
                        return err(4);
                    } else if (fails.getOrDefault(open_id, 0) >= 5) {
                        return err(11);
                    } else if (!String.valueOf(p.get("psd")).equals(passwords.get(open_id))) {
                        fails.merge(open_id, 1, Integer::sum);
                        return err(5);
                    }
                    setPassword(open_id, p.get("psd"));
                }
                boolean isNew = a == null;
                if (isNew) bind(a = newAccount(), key);
                return ok(login(a, Integer.parseInt(p.get("type")), isNew, p));
            }
            case "/v1.4.1/login/hwBindThirdAccount": {
                a = auth(p);
                Account owner = thirds.get(key);
                boolean email = "6".equals(p.get("type")), withCode = !empty(p.get("third_token"));
                if (email && !withCode && owner == null) return err(4);
                if (email && !withCode && !String.valueOf(p.get("password")).equals(passwords.get(open_id))) return err(5);
                String bound = a.binds.get(Integer.parseInt(p.get("type")));
                if (owner != null && owner != a || bound != null && !bound.equals(open_id)) return err(10);
                if (email && withCode) {
                    code(open_id, p.get("third_token"), true);
                    setPassword(open_id, p.get("password"));
                }
                bind(a, key);
                return ok(data(a, false));
            }
            case "/v1.4.1/login/hwusernamecheck":
                return ok(new JSONObject().put("status", thirds.containsKey("6:" + p.get("device_id")) ? 1 : 0));
            case "/v1.4.1/login/hwThirdAccountVerifyCode":
                codes.put(open_id, new long[]{100000 + random.nextInt(900000), now()});
                return ok(null);
            case "/v1.4.1/login/hwThirdAccountVerifyCodeCheck":
                code(open_id, p.get("token"), false);
                return ok(null);
            case "/v1.4.1/login/hwThirdAccountPasswordModify":
                if (!thirds.containsKey("6:" + open_id)) return err(4);
                code(open_id, p.get("token"), true);
                setPassword(open_id, p.get("password"));
                return ok(null);
            case "/login/getHwAccountInfo":
                a = auth(p);
                return ok(new JSONObject(settings.getJSONObject("virtual_coin").toString()).put("virtual_coin_num", a.coins)
                        .put("status", a.deleteAt > 0 ? 1 : 0).put("time", left(a)));
            case "/login/getHwRoleInfo":
                return ok(new JSONObject().put("role_info", new JSONArray(auth(p).roles.values())));
            case "/login/deleteHwAccount":
                a = auth(p);
                if (a.deleteAt == 0) a.deleteAt = now();
                return ok(new JSONObject().put("create_time", time(a.deleteAt)).put("create_timestamp", a.deleteAt)
                        .put("off_day", settings.getInt("off_day")));
            case "/login/cancelDeleteHwAccount":
                auth(p).deleteAt = 0;
                return ok(null);
            case "/login/getHwAccountCancelTime":
                a = auth(p);
                return ok(new JSONObject().put("status", a.deleteAt > 0 ? 1 : 0).put("time", left(a)).put("create_timestamp", a.deleteAt));
            case "/message/hw/bindToken":
                auth(p).push = p.get("deviceToken");
                return ok(null);
            case "/survey/isOpen":
                return ok(new JSONObject().put("is_open", surveys(p, false).length() > 0 ? 1 : 0));
            case "/survey/getSurvey":
                return ok(new JSONObject().put("survey", surveys(p, false)));
            case "/survey/getOldSurvey":
                return ok(surveys(p, true));
            case "/virtualcoin/check":
                a = auth(p);
                return ok(new JSONObject().put("is_enough", a.coins >= price(p) ? 1 : 0).put("virtual_coin_num", a.coins)
                        .put("product_virtual_coin", price(p)).put("virtual_coin_name", settings.getJSONObject("virtual_coin").get("virtual_coin_name")));
            case "/virtualcoin/list": {
                a = auth(p);
                int size = Integer.parseInt(p.get("page_size")), from = (Integer.parseInt(p.get("page")) - 1) * size;
                return ok(new JSONArray(a.coinLog.subList(Math.min(from, a.coinLog.size()), Math.min(from + size, a.coinLog.size()))));
            }
            case "/virtualcoin/exchange": {
                a = player(p);
                int price = price(p);
                if (a.coins < price) return err(1);
                coins(a, -price, 3);
                JSONObject order = order(a, p).put("charge_status", 3);
                return ok(new JSONObject().put("order_id", order.get("order_id")).put("virtual_coin_num", a.coins));
            }
            case "/v1.4.1/order/pay/checkwebzf":
                return ok(new JSONObject(settings.getJSONObject("web_zf").toString()).put("web_zf_h5_url", url + "/webzf"));
            case "/v1.4.1/order/hw/add": {
                JSONObject order = order(player(p), p);
                JSONObject channel = new JSONObject().put("token", order.get("pay_token")).put("order_id", order.get("pay_channel_order_id"))
                        .put("project_id", settings.get("project_id"));
                return ok(new JSONObject(order, new String[]{"order_id", "order_token", "pay_channel_order_id"})
                        .put("zf_base_url", url + "/checkout?token=" + order.get("pay_token")).put("pay_channel_info", channel));
            }
            case "/v1.4.1/order/hw/token":
                auth(p);
                return ok(new JSONObject().put("token", id()));
            case "/v1.4.1/order/pay/paytrack": {
                JSONObject order = orders.get(p.get("mk_order_id"));
                if (order == null) return err(1);
                return ok(new JSONObject().put("status", order.getInt("charge_status") >= 3 ? "paid" : "unpaid"));
            }
            case "/v1.4.1/order/hw/check": {
                auth(p);
                JSONObject order = orders.get(p.get("order_id"));
                if (order == null) return err(1);
                order.put("checks", order.optInt("checks") + 1);
                return ok(new JSONObject().put("order_info", new JSONObject(order, new String[]{"order_id", "product_id", "charge_status"})));
            }
            case "/order/google/pay": {
                auth(p);
                for (JSONObject order : orders.values()) {
                    if (order.get("order_token").equals(p.get("order_token"))) {
                        if ("1".equals(p.get("status"))) order.put("charge_status", 3);
                        return ok(null);
                    }
                }
                return empty(p.get("receipt_data")) ? err(1) : ok(null);
            }
            case "/order/google/reportReceipt":
                auth(p);
                return empty(p.get("receipt_data")) ? err(1) : ok(null);
            default:
                return null;
        }
    }

    private Account newAccount() {
        Account a = new Account();
        a.displayName = String.valueOf(10000001 + accounts.size());
        accounts.put(a.uuid, a);
        return a;
    }

    private void bind(Account a, String key) {
        String[] k = key.split(":", 2);
        a.binds.put(Integer.parseInt(k[0]), k[1]);
        thirds.put(key, a);
    }

    private JSONObject login(Account a, int type, boolean isNew, Map<String, String> p) throws Exception {
        a.token = id();
        a.loginType = type;
        devices.put(p.get("device"), a);
        return data(a, isNew);
    }

    private JSONObject data(Account a, boolean isNew) throws Exception {
        int type = a.loginType;
        JSONObject detail = new JSONObject();
        for (Map.Entry<Integer, String> b : a.binds.entrySet()) detail.put(String.valueOf(b.getKey()), b.getValue());
        String[] s = a.suspended == null ? new String[]{"", "", ""} : a.suspended;
        return new JSONObject().put("uuid", a.uuid).put("token", a.token).put("showName", a.uuid).put("displayName", a.displayName)
                .put("third_login_type", type).put("isSuspend", a.suspended == null ? 0 : 1)
                .put("suspendTime", s[0]).put("suspendReason", s[1]).put("note", s[2])
                .put("delete_status", a.deleteAt > 0 ? 1 : 0).put("delete_time", left(a)).put("delete_timestamp", a.deleteAt)
                .put("bind_third_login_type", new JSONArray(a.binds.keySet())).put("bind_third_login_type_detail", detail)
                .put("isNew", isNew ? 1 : 0).put("third_identifier", a.binds.containsKey(type) ? a.binds.get(type) : "");
    }

    private Account auth(Map<String, String> p) {
        Account a = accounts.get(p.get("uuid"));
        if (a == null) throw new Refusal(3);
        if (!a.token.equals(p.get("token"))) throw new Refusal(2);
        return a;
    }

    /** Order and coin requests carry no uuid unless the SDK adds one: then the device's last login. */
    private Account player(Map<String, String> p) {
        if (p.containsKey("uuid")) return auth(p);
        if (devices.get(p.get("device")) == null) throw new Refusal(2);
        return devices.get(p.get("device"));
    }

    private void code(String email, String code, boolean use) {
        long[] c = codes.get(email);
        if (c == null || now() - c[1] > 600) throw new Refusal(12);
        if (!String.valueOf(c[0]).equals(code)) throw new Refusal(13);
        if (use) codes.remove(email);
    }

    private void setPassword(String email, String md5) {
        passwords.put(email, md5);
        fails.remove(email);
    }

    private long left(Account a) throws Exception {
        return a.deleteAt == 0 ? 0 : Math.max(0, a.deleteAt + settings.getInt("off_day") * 86400L - now());
    }

    private int price(Map<String, String> p) throws Exception {
        JSONArray products = settings.getJSONArray("game_product");
        for (int i = 0; i < products.length(); i++) {
            if (products.getJSONObject(i).getString("product_id").equals(p.get("product_id"))) return products.getJSONObject(i).getInt("virtual_coin");
        }
        throw new Refusal(1);
    }

    private void coins(Account a, int num, int type) throws Exception {
        a.coins += num;
        a.coinLog.add(0, new JSONObject().put("type", type).put("other_type", 0).put("create_time", time(now())).put("num", String.valueOf(Math.abs(num))));
    }

    private JSONObject order(Account a, Map<String, String> p) throws Exception {
        String id = String.valueOf(20000001 + orders.size()), role = p.get("role_id");
        if (!empty(role) && !a.roles.containsKey(role)) a.roles.put(role, new JSONObject().put("role_name", p.get("role_name")).put("create_timestamp", now()));
        JSONObject order = new JSONObject().put("order_id", id).put("order_token", id()).put("pay_channel_order_id", "P" + id).put("pay_token", id())
                .put("product_id", p.get("product_id")).put("uuid", a.uuid).put("charge_status", 1);
        orders.put(id, order);
        return order;
    }

    /** Open surveys (with countdown and page) or, when done, the ones this role completed. */
    private JSONArray surveys(Map<String, String> p, boolean done) throws Exception {
        if (!accounts.containsKey(p.get("uuid"))) throw new Refusal(3);
        JSONArray list = settings.getJSONArray("survey"), out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject s = list.getJSONObject(i);
            Long at = surveysDone.get(p.get("uuid") + "|" + p.get("role_id") + "|" + s.get("id"));
            long left = started + s.getInt("days") * 86400L - now();
            if (done && at != null) {
                out.put(new JSONObject().put("complete_time", time(at)).put("gift_content", s.get("gift_content")));
            } else if (!done && at == null && left > 0) {
                out.put(new JSONObject().put("countdown", String.valueOf(left)).put("gift_content", s.get("gift_content"))
                        .put("survey_url", url + "/survey/page?id=" + s.get("id") + "&uuid=" + p.get("uuid") + "&role_id=" + p.get("role_id")));
            }
        }
        return out;
    }

    private static JSONObject ok(Object data) throws Exception {
        JSONObject o = new JSONObject().put("error", 0);
        return data == null ? o : o.put("data", data);
    }

    private static JSONObject err(int code) throws Exception {
        return new JSONObject().put("error", code);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }
}
