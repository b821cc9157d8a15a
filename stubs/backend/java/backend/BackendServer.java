// Stand-in for the shop backend behind interf/ApiService: an in-memory HTTP server on loopback, seeded from /seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import backend.Request.Refusal;

public class BackendServer {

    interface Route {
        JsonElement run(Request r);
    }

    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("v1/version", "v1/sms/send", "v2/login"));
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Each token with the time (ms) it expires, its lifetime set by the system property backend.tokenSeconds. */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;
    /** While set, every call fails with HTTP 503, as a server that is out of reach. */
    private volatile boolean down;

    private BackendServer(int port) throws IOException {
        // {today} and {yesterday} in the seed stand for the dates the backend starts on
        String seed = new String(Request.readAll(BackendServer.class.getResourceAsStream("/seed.json")), StandardCharsets.UTF_8);
        db = new JsonParser().parse(seed.replace("{today}", date(0)).replace("{yesterday}", date(-1))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> f : db.remove("files").getAsJsonObject().entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public void down(boolean down) {
        this.down = down;
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    private void routes() {
        on("GET v1/version", r -> db.get("version"));
        on("POST v1/sms/send", r -> {
            String phone = r.need("phone");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[backend] sms code for " + phone + ": " + code);
            return null;
        });
        on("POST v2/login", r -> {
            String phone = r.need("phone");
            checkCode(phone, r.need("code"));
            if (!phone.equals(str(db, "owner_phone"))) throw new Refusal(400, "该手机号未开通店铺");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, System.currentTimeMillis() + Long.getLong("backend.tokenSeconds", 4 * 3600) * 1000);
            JsonObject store = new JsonObject();
            copy(store(), store, "id", "store_name", "logo");
            JsonObject array = new JsonObject();
            array.addProperty("phone", phone);
            array.add("store", store);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.add("array", array);
            return data;
        });
        on("POST v1/login/logout", r -> null);

        // store
        on("GET v2/home", r -> {
            JsonObject store = new JsonObject();
            copy(store(), store, "id", "work_state", "logo", "store_name");
            store.addProperty("jiaoyibi", balance("1").toPlainString());
            store.addProperty("jifen", balance("2").toPlainString());
            JsonObject data = new JsonObject();
            data.add("store", store);
            takings(data, date(0), "toNum", "tosum");
            takings(data, date(-1), "yesnum", "yessum");
            data.addProperty("offline", filter("orders", o -> num(o, "order_type") == 2 && waiting(o)).isEmpty() ? 0 : 1);
            data.addProperty("online", filter("orders", o -> num(o, "order_type") == 1 && waiting(o)).isEmpty() ? 0 : 1);
            return data;
        });
        on("GET v1/store/info", r -> {
            JsonObject data = store().deepCopy();
            data.add("album", list("album"));
            data.add("video", list("video"));
            return data;
        });
        on("POST v1/store/work/state", r -> set(store(), "work_state", new JsonPrimitive(oneOf(r, "work_state", 0, 1))));
        on("POST v1/store/work/time", r -> set(store(), "work_time", new JsonPrimitive(r.need("start_time") + "-" + r.need("end_time"))));
        on("POST v1/store/name", r -> set(store(), "store_name", new JsonPrimitive(r.need("store_name"))));
        on("POST v1/store/phone", r -> set(store(), "phone", new JsonPrimitive(r.need("phone"))));
        on("POST v1/store/activity", r -> set(store(), "store_activity", new JsonPrimitive(r.need("store_activity"))));
        on("POST v1/store/address", r -> {
            store().addProperty("province", r.integer("province", 0));
            store().addProperty("city", r.integer("city", 0));
            store().addProperty("area", r.integer("area", 0));
            return set(store(), "longitude", new JsonPrimitive(r.need("longitude")));
        });
        on("POST v1/store/logo", r -> set(store(), "logo", new JsonPrimitive(upload(r, "logo", true).get(0))));
        on("GET v1/store/album", r -> list("album"));
        on("GET v1/store/video", r -> list("video"));
        on("POST v1/store/album", r -> {
            for (String url : upload(r, "images", true)) {
                JsonObject pic = new JsonObject();
                pic.addProperty("id", nextId++);
                pic.addProperty("content", url);
                list("album").add(pic);
            }
            return null;
        });
        on("POST v2/store/video", r -> {
            JsonObject video = new JsonObject();
            video.addProperty("id", nextId++);
            video.addProperty("content", upload(r, "video", true).get(0));
            video.addProperty("detail", r.get("detail") == null ? "" : r.get("detail"));
            list("video").add(video);
            return null;
        });
        on("POST v1/store/album/del", r -> remove("album", "id", r.need("id")));
        on("POST v1/store/video/del", r -> remove("video", "id", r.need("id")));
        on("GET v1/my", r -> null); // the 我的 tab checks only that the login holds
        on("GET v1/message/list", r -> {
            // the delivery orders waiting on the shop, with their goods, then the in-store payments, each newest first
            Comparator<JsonObject> newest = (a, b) -> str(b, "created_at").compareTo(str(a, "created_at"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : filter("orders", o -> num(o, "order_type") == 1 && waiting(o))) {
                JsonArray lines = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject line = new JsonObject();
                    copy(e.getAsJsonObject(), line, "goods_name", "goods_num", "goods_price");
                    line.add("goods_spec", e.getAsJsonObject().get("spec_name"));
                    lines.add(line);
                }
                JsonObject row = new JsonObject();
                copy(o, row, "status", "created_at");
                row.add("amount", o.get("total_fee"));
                row.add("user", wrap("nickname", o.getAsJsonObject("address").get("contact")));
                row.add("order_data", lines);
                rows.add(row);
            }
            List<JsonObject> paid = filter("payments", p -> true);
            rows.sort(newest);
            paid.sort(newest);
            rows.addAll(paid);
            return wrap("data", page(rows, r));
        });

        // goods
        on("GET v1/goods", r -> {
            int state = r.integer("goods_state", -1);
            return wrap("data", page(filter("goods", g -> state < 0 || num(g, "goods_state") == state), r));
        });
        on("POST v1/goods/search", r -> {
            String keywords = r.get("keywords") == null ? "" : r.get("keywords").trim();
            int verify = r.integer("goods_verify", -1);
            return wrap("data", page(filter("goods", g -> str(g, "goods_name").contains(keywords)
                    && (verify < 0 || num(g, "goods_verify") == verify)), r));
        });
        on("POST v1/goods/state", r -> {
            int state = oneOf(r, "goods_state", 0, 1);
            JsonObject g = find("goods", "goods_commonid", r.need("goods_commonid"));
            if (num(g, "goods_state") == 10) throw new Refusal(400, "商品审核中，不能上下架");
            return set(g, "goods_state", new JsonPrimitive(state));
        });
        on("POST v1/goods/del", r -> {
            String common = r.need("goods_commonid");
            remove("goods", "goods_commonid", common);
            filter("specs", s -> common.equals(str(s, "goods_commonid"))).forEach(s -> list("specs").remove(s));
            return null;
        });
        on("POST v1/goods/jifen", r -> {
            JsonObject g = find("goods", "goods_commonid", r.need("goods_commonid"));
            if (num(g, "display_area") != 1 || !"无".equals(str(g, "spec_name")) || num(g, "jifen_goods_id") != 0) {
                throw new Refusal(400, "该商品不能转入代金畅享");
            }
            return set(g, "jifen_goods_id", new JsonPrimitive(nextId++));
        });
        on("GET v1/goods/edit", r -> {
            JsonObject g = find("goods", "id", r.need("goods_id")).deepCopy();
            JsonArray subs = new JsonArray();
            for (JsonElement c : list("mall_cates")) subs.addAll(c.getAsJsonObject().getAsJsonArray("sub"));
            g.add("cate_id", named(subs, num(g, "cate_id")));
            g.add("brand_id", named(list("brands"), num(g, "brand_id")));
            g.add("goods_store_cate", named(list("shop_cates"), num(g, "goods_store_cate")));
            g.add("display_area", named(list("display_areas"), num(g, "display_area")));
            return g;
        });
        on("POST v1/goods/add", r -> {
            JsonObject g = new JsonObject();
            g.addProperty("id", nextId++);
            g.addProperty("goods_state", 10);
            g.addProperty("goods_verify", 10);
            g.addProperty("jifen_goods_id", 0);
            g.addProperty("goods_salenum", 0);
            g.addProperty("body_type", 2);
            saveGoods(g, r);
            list("goods").add(g);
            return null;
        });
        on("POST v1/goods/edit", r -> {
            saveGoods(find("goods", "id", r.need("goods_id")), r);
            return null;
        });
        on("GET v1/goods/edit/spec", r -> {
            String common = r.get("goods_commonid");
            return GSON.toJsonTree(filter("specs", s -> str(s, "goods_commonid").equals(common)));
        });
        on("POST v1/goods/add/spec", r -> saveSpecs(String.valueOf(nextId++), r.need("pa")));
        on("POST v1/goods/edit/spec", r -> saveSpecs(r.need("goods_commonid"), r.need("pa")));
        on("GET v1/goods/cate", r -> list("shop_cates"));
        on("POST v1/goods/cate/add", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId++);
            c.addProperty("name", r.need("name"));
            list("shop_cates").add(c);
            return null;
        });
        on("POST v1/goods/cate/edit", r -> set(find("shop_cates", "id", r.need("id")), "name", new JsonPrimitive(r.need("name"))));
        on("POST v1/goods/cate/del", r -> remove("shop_cates", "id", r.need("id")));
        on("GET v1/goods/mall/brand", r -> list("brands"));
        on("GET v1/goods/display/area", r -> list("display_areas"));
        on("GET v1/goods/mall/cate", r -> list("mall_cates"));

        // promotions and ads
        on("GET v1/goods/activities", r -> {
            int status = r.integer("status", 99);
            return activities(r, a -> status == 99 || num(a, "status") == status);
        });
        on("POST v1/goods/activities/search", r -> {
            String keywords = r.get("keywords") == null ? "" : r.get("keywords").trim();
            return activities(r, a -> str(a, "name").contains(keywords));
        });
        on("GET v1/goods/activities/edit", r -> find("activities", "id", r.need("id")));
        on("POST v1/goods/activities/add", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId++);
            a.addProperty("status", 10);
            saveActivity(a, r, true);
            list("activities").add(a);
            return null;
        });
        on("POST v1/goods/activities/edit", r -> {
            saveActivity(find("activities", "id", r.need("id")), r, false);
            return null;
        });
        on("POST v1/goods/activities/state", r ->
                set(find("activities", "id", r.need("id")), "status", new JsonPrimitive(oneOf(r, "status", 0, 1))));
        on("POST v1/goods/activities/del", r -> remove("activities", "id", r.need("id")));
        on("GET v1/goods/ads", r -> wrap("data", page(filter("ads", a -> true), r)));
        on("GET v1/goods/ads/edit", r -> find("ads", "id", r.need("ads_id")));
        on("POST v1/goods/ads/add", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId++);
            saveAd(a, r, true);
            list("ads").add(a);
            return null;
        });
        on("POST v1/goods/ads/edit", r -> {
            saveAd(find("ads", "id", r.need("ads_id")), r, false);
            return null;
        });
        on("POST v1/goods/ads/del", r -> remove("ads", "id", r.need("id")));

        // orders
        on("GET v1/order", r -> {
            int type = r.integer("order_type", 1);
            int status = r.integer("status", 99);
            return wrap("order", wrap("data", page(filter("orders", o -> num(o, "order_type") == type
                    && (status == 99 || num(o, "status") == status)), r)));
        });
        on("POST v1/order/search", r -> {
            String sn = r.get("pay_sn") == null ? "" : r.get("pay_sn").trim();
            return wrap("data", page(filter("orders", o -> num(o, "order_type") == 2 && str(o, "pay_sn").contains(sn)), r));
        });
        on("GET v1/order/detail", r -> find("orders", "id", r.need("order_id")));
        on("GET v1/order/logistics", r -> {
            JsonObject data = new JsonObject();
            copy(find("orders", "id", r.need("order_id")), data, "pay_sn", "express_company", "express_code");
            return data;
        });
        on("GET v1/order/evaluation", r -> {
            String id = r.need("order_id");
            return GSON.toJsonTree(filter("evaluations", e -> id.equals(str(e, "order_id"))));
        });
        on("POST v1/order/delivery", r -> {
            JsonObject o = find("orders", "id", r.need("order_id"));
            if (num(o, "order_type") != 1 || num(o, "status") != 1) throw new Refusal(400, "该订单不是待发货订单");
            o.addProperty("express_company", r.need("express"));
            o.addProperty("express_code", r.need("express_code"));
            return status(o, 2);
        });
        on("POST v1/order/refund", r -> {
            JsonObject o = find("orders", "id", r.need("order_id"));
            if (num(o, "status") != 5) throw new Refusal(400, "该订单没有待处理的退款");
            return status(o, 6);
        });
        on("POST v1/order/take", r -> {
            JsonObject p = payload(r);
            JsonObject o = find("orders", "id", str(p, "order_id"));
            if (num(o, "order_type") != 2 || num(o, "status") != 2) throw new Refusal(400, "该订单不是待提货订单");
            if (!str(db.getAsJsonObject("take_codes"), str(o, "id")).equals(str(p, "code").trim())) throw new Refusal(400, "提货码错误");
            return status(o, 3);
        });

        // wallet and finance
        on("GET v1/wallet", r -> {
            String type = String.valueOf(r.integer("type", 1));
            JsonObject data = new JsonObject();
            data.addProperty("money", balance(type).toPlainString());
            data.add("log", wrap("data", page(filter("wallet_logs", l -> type.equals(str(l, "type"))), r)));
            return data;
        });
        on("POST v1/wallet/cash", r -> {
            JsonObject p = payload(r);
            JsonObject log = pay("1", str(p, "amount"), 1, 0);
            log.addProperty("out_type", num(p, "out_type"));
            log.addProperty("out_account", str(p, "out_account"));
            return null;
        });
        on("POST v1/wallet/transfer", r -> {
            JsonObject p = payload(r);
            checkCode(str(p, "phone"), str(p, "code"));
            JsonObject members = db.getAsJsonObject("members");
            String to = str(p, "to_phone");
            if (!members.has(to)) throw new Refusal(400, "对方账号不存在");
            JsonObject log = pay(num(p, "type") == 0 ? "1" : str(p, "type"), str(p, "amount"), 2, 1);
            log.addProperty("store_type", 1);
            log.addProperty("store", to);
            members.addProperty(to, new BigDecimal(str(members, to)).add(new BigDecimal(str(log, "amount"))).setScale(2).toPlainString());
            return null;
        });
        on("POST v1/wallet/sync", r -> {
            JsonObject p = payload(r);
            String type = str(p, "trans_type");
            if (!"2".equals(type) && !"3".equals(type)) throw new Refusal(400, "同步类型错误");
            pay(type, str(p, "amount"), 3, 1);
            return null;
        });
        on("GET v1/my/bank/list", r -> db.get("bank"));
        on("POST v1/my/bank/add", r -> {
            JsonObject card = new JsonObject();
            card.addProperty("id", nextId++);
            String code = r.need("bank_code");
            // the bank comes from the card number's first six digits, by the backend's table of the prefixes it takes
            String bank = code.length() < 6 ? "" : str(db.getAsJsonObject("bank_bins"), code.substring(0, 6));
            if (bank.isEmpty()) throw new Refusal(400, "无法识别的银行卡");
            card.addProperty("acount", r.need("acount"));
            card.addProperty("bank", bank);
            card.addProperty("bank_code", code);
            card.addProperty("cardTypeName", "储蓄卡");
            db.getAsJsonObject("bank").getAsJsonArray("bank").add(card);
            return null;
        });
        on("POST v1/my/bank/del", r -> {
            JsonArray cards = db.getAsJsonObject("bank").getAsJsonArray("bank");
            if (!cards.remove(findIn(cards, "id", r.need("id")))) throw new Refusal(400, "记录不存在");
            return null;
        });
        on("GET v1/finance", r -> {
            int type = r.integer("type", 0);
            return wrap("data", page(filter("finance", f -> (type == 0 || type == 99 || str(f, "finance_type").equals(String.valueOf(type)))
                    && day(f, r)), r));
        });
        on("GET v2/finance", r -> {
            int type = r.integer("type", -1);
            int income = r.integer("income_type", -1);
            List<JsonObject> rows = filter("settlements", s -> (type < 0 || num(s, "type") == type)
                    && (income < 0 || num(s, "income_type") == income) && day(s, r));
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject s : rows) sum = sum.add(new BigDecimal(str(s, "money")));
            JsonObject data = new JsonObject();
            data.addProperty("log", sum.setScale(2).toPlainString());
            data.add("row", wrap("data", page(rows, r)));
            return data;
        });
    }

    private void on(String key, Route route) {
        routes.put(key, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (down) {
            send(ex, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + http.getAddress().getPort() : host);
        if (path.startsWith("files/")) {
            byte[] bytes = files.get(path.substring(6));
            if (bytes == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4"
                        : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream", bytes);
            }
            return;
        }
        if (path.startsWith("api/mall/v2/h5/")) {
            Request r = new Request(ex);
            String html = path.endsWith("/fans/list") ? h5("店铺粉丝", filter("fans", f -> str(f, "store_id").equals(r.get("store_id"))), "nickname", "created_at")
                    : path.endsWith("/notice/list") ? h5("平台公告", filter("notices", n -> true), "title", "content") : null;
            send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject out = new JsonObject();
        Route route = routes.get(ex.getRequestMethod() + " " + path);
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        Long expires = token == null ? null : tokens.get(token);
        int status = 200;
        if (route == null) {
            status = 404;
            out.addProperty("code", 404);
            out.addProperty("msg", "接口不存在: " + ex.getRequestMethod() + " " + path);
        } else if (!OPEN.contains(path) && (expires == null || expires < System.currentTimeMillis())) {
            out.addProperty("code", 401);
            out.addProperty("msg", "登录已失效，请重新登录");
        } else {
            try {
                JsonElement data;
                synchronized (this) {
                    data = route.run(new Request(ex));
                    if (path.equals("v1/login/logout")) tokens.remove(token);
                }
                out.addProperty("code", 200);
                out.addProperty("msg", path.equals("v2/login") ? "登录成功" : path.equals("v1/sms/send") ? "发送成功"
                        : ex.getRequestMethod().equals("GET") ? "获取成功" : "操作成功");
                if (data != null) out.add("data", data);
            } catch (Refusal e) {
                out.addProperty("code", e.code);
                out.addProperty("msg", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out.addProperty("code", 500);
                out.addProperty("msg", "服务器错误: " + e);
            }
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    /** A small H5 page listing two fields of each row. */
    private static String h5(String title, List<JsonObject> rows, String first, String second) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title).append("</title></head><body><ul>");
        for (JsonObject o : rows) html.append("<li>").append(str(o, first)).append(" ").append(str(o, second)).append("</li>");
        return html.append(rows.isEmpty() ? "</ul><p>暂无</p>" : "</ul>").append("</body></html>").toString();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(body);
        }
    }

    // state helpers

    private JsonObject store() {
        return db.getAsJsonObject("store");
    }

    private JsonArray list(String key) {
        return db.getAsJsonArray(key);
    }

    private List<JsonObject> filter(String key, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(key)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String key, String field, String value) {
        JsonObject o = findIn(list(key), field, value);
        if (o == null) throw new Refusal(400, "记录不存在");
        return o;
    }

    private static JsonObject findIn(JsonArray list, String field, String value) {
        for (JsonElement e : list) if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        return null;
    }

    private JsonElement remove(String key, String field, String value) {
        list(key).remove(find(key, field, value));
        return null;
    }

    private static JsonElement set(JsonObject o, String field, JsonElement value) {
        o.add(field, value);
        return null;
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) to.add(f, from.get(f));
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject named(JsonArray list, int id) {
        JsonObject found = findIn(list, "id", String.valueOf(id));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", found == null ? "" : str(found, "name"));
        return o;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String field) {
        String s = str(o, field);
        try {
            return s.isEmpty() ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Refusal(400, "参数错误 " + field);
        }
    }

    private static int oneOf(Request r, String key, int a, int b) {
        int v = r.integer(key, -1);
        if (v != a && v != b) throw new Refusal(400, "参数错误 " + key);
        return v;
    }

    private static JsonArray page(List<JsonObject> rows, Request r) {
        int size = r.integer("pagination", 10);
        int page = Math.max(1, r.integer("page", 1));
        int from = size <= 0 ? (page == 1 ? 0 : rows.size()) : Math.min(rows.size(), (page - 1) * size);
        int to = size <= 0 ? rows.size() : Math.min(rows.size(), from + size);
        JsonArray out = new JsonArray();
        for (JsonObject o : rows.subList(from, to)) out.add(o);
        return out;
    }

    private static boolean day(JsonObject row, Request r) {
        String time = r.get("time");
        return time == null || time.trim().isEmpty() || str(row, "created_at").startsWith(time.trim());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The server's date, days away from today, as yyyy-MM-dd. */
    private static String date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Puts the count and the sum of the orders completed on day and of that day's in-store payments. */
    private void takings(JsonObject data, String day, String count, String sum) {
        List<JsonObject> done = filter("orders", o -> num(o, "status") == 3 && str(o, "updated_at").startsWith(day));
        List<JsonObject> paid = filter("payments", p -> str(p, "created_at").startsWith(day));
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : done) total = total.add(new BigDecimal(str(o, "total_fee")));
        for (JsonObject p : paid) total = total.add(new BigDecimal(str(p, "amount")));
        data.addProperty(count, done.size() + paid.size());
        data.addProperty(sum, total.setScale(2).toPlainString());
    }

    /** An order waiting on the shop: a delivery order to ship (1), a pick-up order to hand over (2), a return to take back (5). */
    private static boolean waiting(JsonObject o) {
        int status = num(o, "status");
        return status == 5 || status == (num(o, "order_type") == 1 ? 1 : 2);
    }

    private JsonElement status(JsonObject order, int status) {
        order.addProperty("status", status);
        order.addProperty("updated_at", now());
        return null;
    }

    private void checkCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.trim().equals(codes.get(phone))) throw new Refusal(400, "验证码错误");
    }

    /** The ihy field: Base64 of the UTF-8 Gson JSON of a bean. */
    private static JsonObject payload(Request r) {
        try {
            byte[] json = Base64.getDecoder().decode(r.need("ihy").replace(' ', '+'));
            return new JsonParser().parse(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Refusal) throw e;
            throw new Refusal(400, "参数错误 ihy");
        }
    }

    /** Stores the uploaded files whose part name starts with prefix and returns their URLs. */
    private List<String> upload(Request r, String prefix, boolean required) {
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            if (!f.getKey().equals(prefix) && !f.getKey().startsWith(prefix + "[")) continue;
            String name = "u" + (nextId++) + "-" + r.fileNames.get(f.getKey()).replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(name, f.getValue());
            urls.add("{base}/files/" + name);
        }
        if (required && urls.isEmpty()) throw new Refusal(400, "请上传文件 " + prefix);
        return urls;
    }

    private BigDecimal balance(String type) {
        return new BigDecimal(str(db.getAsJsonObject("wallets"), type)).setScale(2);
    }

    /** Takes amount off wallet type and writes a log (newest first); refuses bad amounts and more than the balance. */
    private JsonObject pay(String type, String amount, int style, int status) {
        if (!db.getAsJsonObject("wallets").has(type)) throw new Refusal(400, "钱包类型错误");
        BigDecimal money;
        try {
            money = new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "金额不正确");
        }
        if (money.signum() <= 0 || money.scale() > 2) throw new Refusal(400, "金额不正确");
        if (money.compareTo(balance(type)) > 0) throw new Refusal(400, "余额不足");
        db.getAsJsonObject("wallets").addProperty(type, balance(type).subtract(money).toPlainString());
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId++);
        log.addProperty("type", type);
        log.addProperty("amount", money.setScale(2).toPlainString());
        log.addProperty("updated_at", now());
        log.addProperty("status", status);
        log.addProperty("style", style);
        log.addProperty("out_type", 0);
        log.addProperty("store_type", 0);
        log.addProperty("store", "");
        JsonArray logs = new JsonArray();
        logs.add(log);
        logs.addAll(list("wallet_logs"));
        db.add("wallet_logs", logs);
        return log;
    }

    private JsonElement saveSpecs(String common, String pa) {
        JsonArray rows;
        try {
            rows = new JsonParser().parse(pa).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refusal(400, "规格格式错误");
        }
        if (rows.size() == 0) throw new Refusal(400, "请添加规格");
        for (Iterator<JsonElement> it = list("specs").iterator(); it.hasNext(); ) {
            if (common.equals(str(it.next().getAsJsonObject(), "goods_commonid"))) it.remove();
        }
        for (JsonElement e : rows) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "spec_name").trim().isEmpty()) throw new Refusal(400, "请填写规格名称");
            int id = num(s, "id") > 0 ? num(s, "id") : nextId++;
            s.addProperty("id", id);
            s.addProperty("goods_id", String.valueOf(id));
            s.addProperty("goods_commonid", common);
            list("specs").add(s);
        }
        for (JsonObject g : filter("goods", g -> common.equals(str(g, "goods_commonid")))) applySpecs(g);
        return new JsonPrimitive(common);
    }

    private void applySpecs(JsonObject g) {
        List<JsonObject> specs = filter("specs", s -> str(s, "goods_commonid").equals(str(g, "goods_commonid")));
        if (specs.isEmpty()) throw new Refusal(400, "请先添加商品规格");
        StringBuilder names = new StringBuilder();
        int storage = 0;
        for (JsonObject s : specs) {
            names.append(names.length() == 0 ? "" : ",").append(str(s, "spec_name"));
            storage += num(s, "goods_storage");
        }
        g.addProperty("spec_name", names.toString());
        g.addProperty("goods_mall_price", str(specs.get(0), "goods_mall_price"));
        g.addProperty("goods_storage", storage);
    }

    private void saveGoods(JsonObject g, Request r) {
        String common = r.need("goods_commonid");
        String name = r.need("goods_name");
        if (filter("specs", s -> common.equals(str(s, "goods_commonid"))).isEmpty()) throw new Refusal(400, "请先添加商品规格");
        List<String> images = upload(r, "goods_images", !g.has("images"));
        List<String> body = upload(r, "goods_body", false);
        g.addProperty("goods_commonid", common);
        g.addProperty("goods_name", name);
        g.addProperty("goods_jingle", r.get("goods_jingle") == null ? "" : r.get("goods_jingle"));
        g.addProperty("goods_freight", r.get("goods_freight") == null ? "0" : r.get("goods_freight"));
        for (String f : new String[]{"cate_id", "brand_id", "goods_store_cate", "goods_recommend", "store_new", "store_recommend", "is_virtual"}) {
            g.addProperty(f, r.integer(f, 0));
        }
        g.addProperty("display_area", r.integer("display_area", 1));
        applySpecs(g);
        if (!images.isEmpty()) {
            g.add("images", GSON.toJsonTree(images));
            g.addProperty("goods_thumb", images.get(0));
        }
        if (!body.isEmpty() || !g.has("body")) g.add("body", GSON.toJsonTree(body));
    }

    private JsonElement activities(Request r, Predicate<JsonObject> keep) {
        JsonArray rows = page(filter("activities", keep), r);
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonObject g = findIn(list("goods"), "id", str(a, "goods_id"));
            JsonObject goods = new JsonObject();
            goods.addProperty("spec_name", g == null ? "" : str(g, "spec_name"));
            goods.addProperty("goods_salenum", g == null ? 0 : num(g, "goods_salenum"));
            goods.addProperty("goods_promotion_price", str(a, "goods_promotion_price"));
            a.add("goods", goods);
            out.add(a);
        }
        return wrap("data", out);
    }

    private void saveActivity(JsonObject a, Request r, boolean create) {
        find("goods", "id", r.need("goods_id"));
        a.addProperty("name", r.need("name"));
        a.addProperty("goods_id", r.integer("goods_id", 0));
        for (String f : new String[]{"limit", "goods_storage", "sales"}) a.addProperty(f, r.integer(f, 0));
        a.addProperty("start_time", r.need("start_time"));
        a.addProperty("end_time", r.need("end_time"));
        a.addProperty("goods_promotion_price", r.need("goods_promotion_price"));
        List<String> image = upload(r, "image", create);
        if (!image.isEmpty()) a.addProperty("thumb", image.get(0));
    }

    private void saveAd(JsonObject a, Request r, boolean create) {
        find("goods", "id", r.need("goods_id"));
        a.addProperty("name", r.need("goods_name"));
        a.addProperty("url", r.need("goods_id"));
        a.addProperty("enable", oneOf(r, "enable", 0, 1));
        List<String> image = upload(r, "image", create);
        if (!image.isEmpty()) a.addProperty("content", image.get(0));
    }
}
