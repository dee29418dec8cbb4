// Stand-in for the shop's HTTP server (URL.URLBASEURL), which can't be had here: a small working server
// on the JDK's HttpServer, with in-memory state seeded from stubs/server/shop-data.json. Every answer is
// {"code":200,"data":...}; a refused request is {"code":400,"data":{"msg":...}}, no login is code 403.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer implements HttpHandler {
    private static final Charset UTF8 = StandardCharsets.UTF_8, LATIN1 = StandardCharsets.ISO_8859_1;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final long SMS_VALID_MS = 10 * 60 * 1000;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private HttpServer http;
    private String base;
    private JsonObject data;
    /** Every top-level array of the data file, plus the tables the requests fill. */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsTimes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int seq = 1000;

    // The request being answered (one at a time, under the lock).
    private Map<String, String> query;
    private Map<String, byte[]> files;
    private JsonObject me;
    private String newToken;
    private int pathId;

    private static class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private static class Line {
        JsonObject product, sku;
        int qty;
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.reset();
        s.http.createContext("/", s);
        s.http.start();
        System.out.println("[shop-server] listening on " + s.base);
        return s;
    }

    /** Drops every change and goes back to the data file's state. */
    public synchronized void reset() throws IOException {
        String file = System.getProperty("shop.data", "stubs/server/shop-data.json");
        String text = new String(Files.readAllBytes(Paths.get(file)), UTF8).replace("{base}", base);
        data = new JsonParser().parse(text).getAsJsonObject();
        tables.clear();
        tokens.clear();
        smsCodes.clear();
        smsTimes.clear();
        uploads.clear();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0 && e.getValue().getAsJsonArray().get(0).isJsonObject()) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement x : e.getValue().getAsJsonArray()) l.add(x.getAsJsonObject());
                tables.put(e.getKey(), l);
            }
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The code the missing SMS gateway would have sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Ships a paid order (status 2 to 3) with a tracking number, as the shop's staff would. */
    public synchronized void ship(String orderId) {
        JsonObject o = find("orders", "orderId", orderId);
        if (o == null || integer(o, "status") != 2) throw no("订单不存在或不是待发货");
        JsonObject company = rows("expressCompanies").get(0);
        String nu = string(company, "code") + (100000000L + random.nextInt(900000000));
        o.addProperty("expressCompany", string(company, "name"));
        o.addProperty("expressNo", nu);
        JsonArray steps = new JsonArray();
        steps.add(json("context", "【" + string(o, "addrCity") + "】快件已由" + string(company, "name") + "揽收，运单号" + nu, "time", now()));
        o.add("logistics", steps);
        o.addProperty("status", 3);
        message(integer(o, "userId"), 5, "订单已发货", "您的订单" + orderId + "已发货，" + string(company, "name") + " " + nu);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        String token = null;
        try {
            Object r;
            synchronized (this) {
                newToken = null;
                try {
                    readParams(ex);
                    Integer uid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("authorization")));
                    me = uid == null ? null : find("members", "userId", uid);
                    r = route(ex.getRequestMethod().toUpperCase(Locale.ROOT), ex.getRequestURI().getPath());
                    if (!(r instanceof Raw)) r = json("code", 200, "data", r);
                } catch (Refuse e) {
                    if (e.code == 404) status = 404;
                    r = json("code", e.code, "data", json("msg", e.getMessage()));
                }
                token = newToken;
            }
            if (r instanceof Raw) {
                type = ((Raw) r).type;
                out = ((Raw) r).body;
            } else {
                out = gson.toJson(r).getBytes(UTF8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(json("code", 500, "data", json("msg", "服务器错误"))).getBytes(UTF8);
        }
        if (token != null) {
            // The JDK capitalises the first letter of every response header name, so a plain
            // "authorization" goes out as "Authorization"; the app keeps any header whose name
            // contains lowercase "authorization", which "X-authorization" does.
            ex.getResponseHeaders().add("Authorization", token);
            ex.getResponseHeaders().add("X-authorization", token);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void readParams(HttpExchange ex) throws IOException {
        query = new LinkedHashMap<>();
        files = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int k; (k = in.read(buf)) > 0; ) bo.write(buf, 0, k);
        byte[] body = bo.toByteArray();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, LATIN1).split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), value = part.substring(h + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                Matcher m = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
                if (!m.find()) continue;
                if (head.contains("filename=")) files.put(m.group(1), value.getBytes(LATIN1));
                else query.put(m.group(1), new String(value.getBytes(LATIN1), UTF8));
            }
        } else if (body.length > 0) {
            parseForm(new String(body, UTF8));
        }
    }

    private void parseForm(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private Object route(String method, String path) {
        String p = path.replaceAll("^/+|/+$", "");
        String lower = p.toLowerCase(Locale.ROOT);
        if (method.equals("GET") && (lower.startsWith("img/") || lower.startsWith("uploads/") || lower.startsWith("web/")
                || lower.equals("pay/pay.html"))) return file(p);
        StringBuilder key = new StringBuilder(method).append(' ');
        String[] seg = lower.split("/");
        pathId = 0;
        for (int i = 0; i < seg.length; i++) {
            if (i > 0) key.append('/');
            if (seg[i].matches("\\d+(\\.0*)?")) {
                pathId = (int) Double.parseDouble(seg[i]);
                key.append('*');
            } else {
                key.append(seg[i]);
            }
        }
        switch (key.toString()) {
            // ------------------------------------------------------------ browse
            case "GET shop/banners":
                return data.get("banners");
            case "GET shop/goodscategories": {
                JsonArray a = new JsonArray();
                for (JsonObject c : rows("categories")) {
                    JsonObject v = c.deepCopy();
                    List<JsonObject> ps = new ArrayList<>();
                    for (JsonObject pr : rows("products")) if (integer(pr, "categoryId") == integer(c, "id")) ps.add(productView(pr));
                    v.add("products", gson.toJsonTree(ps));
                    a.add(v);
                }
                return a;
            }
            case "GET shop/goodsproducts": {
                String cat = query.get("categoryId"), name = query.get("productName");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject pr : rows("products")) {
                    if (!empty(cat) && integer(pr, "categoryId") != num(cat)) continue;
                    if (!empty(name) && !string(pr, "productName").toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT))) continue;
                    l.add(productView(pr));
                }
                return page(sort(l, query.get("orderStr")));
            }
            case "GET shop/goodsproducts/*": {
                JsonObject pr = product(pathId);
                JsonObject v = productView(pr);
                v.add("content", paths(pr, "content"));
                v.add("banners", paths(pr, "banners"));
                JsonArray skus = new JsonArray();
                for (JsonElement sku : pr.getAsJsonArray("skus")) skus.add(skuView(pr, sku.getAsJsonObject()));
                v.add("skus", skus);
                JsonObject fav = null;
                if (me != null) for (JsonObject f : mine("favourites")) if (integer(f, "productId") == pathId) fav = f;
                v.addProperty("farvirate", fav != null);
                v.addProperty("farvirateId", fav == null ? 0 : integer(fav, "id"));
                return v;
            }
            case "GET shop/goodsproductsrefer": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject pr : rows("products")) if (integer(pr, "recommend") == 1) l.add(productView(pr));
                return page(l);
            }
            case "GET shop/goodsproductsattributes":
                return product(num(need("productId", "商品不存在"))).get("attributes");
            case "POST shop/attrtosku": {
                JsonObject pr = product(num(need("productId", "商品不存在")));
                Set<String> want = new HashSet<>();
                try {
                    for (JsonElement pair : new JsonParser().parse(need("skuAttrs", "请选择规格")).getAsJsonArray())
                        want.add(pair.getAsJsonArray().get(0).getAsInt() + ":" + pair.getAsJsonArray().get(1).getAsInt());
                } catch (RuntimeException e) {
                    throw no("规格参数有误");
                }
                for (JsonElement e : pr.getAsJsonArray("skus")) {
                    Set<String> has = new HashSet<>();
                    for (JsonElement pair : e.getAsJsonObject().getAsJsonArray("attrs"))
                        has.add(pair.getAsJsonArray().get(0).getAsInt() + ":" + pair.getAsJsonArray().get(1).getAsInt());
                    if (has.equals(want)) return skuView(pr, e.getAsJsonObject());
                }
                throw no("该规格暂无商品");
            }
            case "GET shop/goodscomments": {
                int pid = num(need("productId", "商品不存在"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : rows("comments")) {
                    if (integer(c, "productId") != pid) continue;
                    if ("1".equals(query.get("hasImg")) && c.getAsJsonArray("imgs").size() == 0) continue;
                    l.add(c);
                }
                return listPage(sort(l, "reviewDate.desc"));
            }
            case "GET shop/config": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : rows("config")) if (empty(query.get("name")) || query.get("name").equals(string(c, "name"))) l.add(c);
                return gson.toJsonTree(l);
            }
            case "GET base/address": {
                int level = num(need("level", "参数错误")), parent = level == 1 ? 0 : num(need("parentId", "参数错误"));
                JsonArray a = new JsonArray();
                for (JsonObject r : rows("regions"))
                    if (integer(r, "level") == level && integer(r, "parentId") == parent) a.add(json("areaId", integer(r, "areaId"), "areaName", string(r, "areaName")));
                return json("list", a);
            }
            case "GET shop/payswtich":
                return data.get("payTypes");
            case "GET shop/qrcode":
                login();
                return data.get("qrcode");

            // ------------------------------------------------------------ account
            case "POST shop/memberssms": {
                String phone = phone(query.get("phone"));
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                smsTimes.put(phone, System.currentTimeMillis());
                System.out.println("[shop-server] SMS to " + phone + ": 您的验证码是 " + code);
                return json("phone", phone);
            }
            case "POST shop/authcode": {
                JsonObject m = find("members", "phone", phone(query.get("phone")));
                if (m == null) throw no("该手机号未注册");
                checkCode(string(m, "phone"), query.get("code"));
                return signIn(m);
            }
            case "POST shop/authorization": {
                JsonObject m = find("members", "phone", need("phone", "请输入手机号"));
                if (m == null || !string(m, "password").equals(query.get("password"))) throw no("手机号或密码错误");
                return signIn(m);
            }
            case "POST shop/members": {
                String phone = phone(query.get("phone"));
                if (find("members", "phone", phone) != null) throw no("该手机号已注册");
                String password = need("password", "请输入密码");
                checkCode(phone, query.get("code"));
                JsonObject refer = find("members", "phone", need("referPhone", "请输入推荐人手机号"));
                if (refer == null) throw no("推荐人不存在");
                JsonObject m = json("userId", next(), "phone", phone, "password", password, "tradePassword", "", "nickname", "",
                        "headImg", "", "agentId", 1, "agentName", string(level(1), "agentName"), "scName", "", "sc_level", 0, "idCard", "",
                        "birthday", "", "profile", "", "gender", "", "balance", "0.00", "interest", "0.00", "interestWait", "0.00",
                        "voucher", "0.00", "referUserId", integer(refer, "userId"), "rollStatus", 1, "createDate", now());
                rows("members").add(m);
                message(integer(m, "userId"), 1, "注册成功", "欢迎加入细胞优家！");
                return json("userId", integer(m, "userId"));
            }
            case "POST shop/members/bindrefer": {
                String phone = phone(query.get("phone"));
                checkCode(phone, query.get("code"));
                JsonObject refer = find("members", "phone", need("referPhone", "请输入推荐人手机号"));
                if (refer == null) throw no("推荐人不存在");
                JsonObject m = find("members", "phone", phone);
                if (m != null && m != refer && integer(m, "referUserId") == 0) m.addProperty("referUserId", integer(refer, "userId"));
                return json("referPhone", string(refer, "phone"));
            }
            case "POST shop/modifypassword": {
                JsonObject m = find("members", "phone", phone(query.get("phone")));
                if (m == null) throw no("该手机号未注册");
                checkCode(string(m, "phone"), query.get("code"));
                m.addProperty("password", need("password", "请输入新的登录密码"));
                signOut(m);
                return json();
            }
            case "GET shop/members":
                return memberView(login());
            case "POST shop/memberssafe":
                return safe(login());
            case "POST shop/upload": {
                JsonArray a = new JsonArray();
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    String name = "uploads/" + next() + ".png";
                    uploads.put(name, f.getValue());
                    a.add(base + name);
                }
                return a;
            }
            case "GET shop/memberschild": {
                Set<Integer> levels = new HashSet<>();
                if (!empty(query.get("agentId"))) for (String a : query.get("agentId").split(",")) levels.add(num(a));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : children(integer(login(), "userId")))
                    if (levels.isEmpty() || levels.contains(integer(c, "agentId"))) l.add(memberView(c));
                return listPage(l);
            }
            case "GET shop/members/performance":
                return performance(login());
            case "POST shop/members/rollswitch":
                return json("status", me == null ? 1 : integer(me, "rollStatus"));
            case "GET shop/membersmessage":
                return listPage(sort(mine("messages"), empty(query.get("orderStr")) ? "createDate.desc" : query.get("orderStr")));

            // ------------------------------------------------------------ favourites
            case "POST shop/membersfarvirate": {
                int pid = product(num(need("productId", "商品不存在"))).get("id").getAsInt();
                for (JsonObject f : mine("favourites")) if (integer(f, "productId") == pid) return json("id", integer(f, "id"));
                JsonObject f = json("id", next(), "userId", integer(me, "userId"), "productId", pid, "createDate", now());
                rows("favourites").add(f);
                return json("id", integer(f, "id"));
            }
            case "GET shop/membersfarvirate": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject f : sort(mine("favourites"), "id.desc")) {
                    JsonObject pr = find("products", "id", integer(f, "productId"));
                    l.add(json("id", integer(f, "id"), "productId", integer(f, "productId"), "productImg", string(pr, "imgPath"),
                            "title", string(pr, "productName"), "salePrice", string(pr, "salePrice"), "createDate", string(f, "createDate")));
                }
                return listPage(l);
            }
            case "DELETE shop/membersfarvirate/*":
                rows("favourites").remove(myRow("favourites", pathId, "收藏不存在"));
                return json();
            case "POST shop/membersfarvirate/deletes":
                for (String id : need("ids", "请选择需要删除的商品").split(","))
                    rows("favourites").remove(myRow("favourites", num(id), "收藏不存在"));
                return json();

            // ------------------------------------------------------------ cart
            case "GET shop/memberscart": {
                List<JsonObject> l = new ArrayList<>();
                if (me == null) return gson.toJsonTree(l);
                for (JsonObject c : mine("carts")) {
                    Line line = line(integer(c, "skuId"), integer(c, "quantity"));
                    JsonObject v = skuView(line.product, line.sku);
                    v.addProperty("id", integer(c, "id"));
                    v.addProperty("skuId", integer(c, "skuId"));
                    v.addProperty("productName", string(line.product, "productName"));
                    v.addProperty("productType", integer(line.product, "productType"));
                    v.addProperty("quantity", integer(c, "quantity"));
                    v.addProperty("checked", integer(c, "checked"));
                    l.add(v);
                }
                return gson.toJsonTree(l);
            }
            case "POST shop/memberscart": {
                login();
                Line line = line(num(need("skuId", "请选择规格")), quantity(query.get("quantity")));
                JsonObject row = null;
                for (JsonObject c : mine("carts")) if (integer(c, "skuId") == integer(line.sku, "id")) row = c;
                int total = line.qty + (row == null ? 0 : integer(row, "quantity"));
                if (total > integer(line.sku, "stock")) throw no("库存不足");
                if (row == null) rows("carts").add(row = json("id", next(), "userId", integer(me, "userId"), "skuId", integer(line.sku, "id"), "checked", 1));
                row.addProperty("quantity", total);
                return json("id", integer(row, "id"));
            }
            case "PUT shop/memberscart/*": {
                JsonObject row = myRow("carts", pathId, "购物车中没有该商品");
                int qty = quantity(query.get("quantity"));
                if (qty > integer(line(integer(row, "skuId"), qty).sku, "stock")) throw no("库存不足");
                row.addProperty("quantity", qty);
                if (!empty(query.get("checked"))) row.addProperty("checked", num(query.get("checked")));
                return json("id", integer(row, "id"));
            }
            case "POST shop/memberscart/deletes":
                for (String id : need("ids", "请选择需要删除的商品").split(","))
                    rows("carts").remove(myRow("carts", num(id), "购物车中没有该商品"));
                return json();

            // ------------------------------------------------------------ orders
            case "GET shop/membersagent/getuplist":
                return gson.toJsonTree(tiers(login()));
            case "POST shop/members/reorderdiscount":
                return new JsonPrimitive(string(level(integer(login(), "agentId")), "reorderDiscount"));
            case "POST shop/ordersexpress": {
                myRow("addresses", num(need("addressId", "请先选择收货地址！")), "请先选择收货地址！");
                return json("shippingPrice", fmt(shipping(lines(query.get("skuAndNum")))));
            }
            case "POST shop/orders":
                return new JsonPrimitive(createOrder());
            case "GET shop/orders": {
                Set<Integer> st = new HashSet<>();
                for (Map.Entry<String, String> e : query.entrySet()) if (e.getKey().startsWith("status")) st.add(num(e.getValue()));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : sort(mine("orders"), "id.desc")) if (st.isEmpty() || st.contains(integer(o, "status"))) l.add(o);
                return page(l);
            }
            case "POST shop/ordersstatuspay":
                return pay(myOrder());
            case "POST shop/ordersstatuscancle": {
                JsonObject o = myOrder();
                if (integer(o, "status") > 1) throw no("订单已支付，不能取消");
                o.addProperty("status", 5);
                o.addProperty("reason", query.get("reason"));
                restock(o);
                return json();
            }
            case "POST shop/ordersstatusexpress": {
                JsonObject o = myOrder();
                if (integer(o, "status") != 3) throw no("订单未发货，不能确认收货");
                o.addProperty("status", 4);
                o.addProperty("finishDate", now());
                for (JsonObject r : rows("interest")) {
                    if (integer(r, "type") != 7 || !string(o, "orderId").equals(string(r, "orderId"))) continue;
                    r.addProperty("type", 3);
                    r.addProperty("isFreeze", 0);
                    JsonObject refer = find("members", "userId", integer(r, "userId"));
                    addMoney(refer, "interestWait", -decimal(r, "change"));
                    addMoney(refer, "interest", decimal(r, "change"));
                }
                return json();
            }
            case "GET shop/express": {
                JsonObject o = myOrder();
                if (empty(string(o, "expressNo"))) throw no("查询无结果，请隔段时间再查");
                return json("companyName", string(o, "expressCompany"), "nu", string(o, "expressNo"), "data", o.get("logistics"));
            }
            case "POST shop/ordersstatusrefund":
                return refund(myOrder());
            case "POST shop/goodscomments":
                return comment(login());

            // ------------------------------------------------------------ money
            case "POST shop/rechargepay": {
                double amount = amount(query.get("amount"), "请输入正确的充值金额");
                String payType = need("payType", "请选择支付方式");
                if (!payTypeOn(payType) || !(payType.equals("8") || payType.equals("9"))) throw no("不支持该支付方式");
                return new JsonPrimitive(payForm(login(), "充值", amount, null));
            }
            case "GET shop/membersaccount": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject r : sort(mine("ledger"), "id.desc")) if (empty(query.get("type")) || num(query.get("type")) == integer(r, "type")) l.add(r);
                return page(l);
            }
            case "GET shop/membersinterest": {
                JsonObject m = login();
                List<JsonObject> l = new ArrayList<>();
                double total = 0;
                for (JsonObject r : sort(mine("interest"), "id.desc")) {
                    if (!empty(query.get("type")) && num(query.get("type")) != integer(r, "type")) continue;
                    l.add(r);
                    total += decimal(r, "change");
                }
                double month = 0;
                String ym = now().substring(0, 7);
                for (JsonObject o : mine("orders")) if (paid(o) && string(o, "payDate").startsWith(ym)) month += decimal(o, "payment");
                JsonObject v = listPage(l);
                v.addProperty("totalMoney", fmt(total));
                v.addProperty("monthExpend", fmt(month));
                v.addProperty("waitP", string(m, "interestWait"));
                v.addProperty("team", children(integer(m, "userId")).size());
                return v;
            }
            case "GET shop/membersaccount/interestcount": {
                double day = 0, month = 0, all = 0;
                String today = now().substring(0, 10);
                for (JsonObject r : mine("interest")) {
                    if (integer(r, "type") != 3 && integer(r, "type") != 7) continue;
                    all += decimal(r, "change");
                    if (string(r, "createTime").startsWith(today.substring(0, 7))) month += decimal(r, "change");
                    if (string(r, "createTime").startsWith(today)) day += decimal(r, "change");
                }
                return json("day", fmt(day), "month", fmt(month), "all", fmt(all));
            }
            case "POST shop/memberscash/setting":
                return json("min", data.get("cashMin"));
            case "POST shop/memberscash": {
                JsonObject m = login();
                double money = amount(query.get("money"), "请输入正确的提现金额");
                if (money < data.get("cashMin").getAsDouble()) throw no("提现最低限额" + data.get("cashMin").getAsString() + "元");
                if (money > decimal(m, "interest")) throw no("可提现佣金不足");
                String how;
                if ("1".equals(query.get("way"))) {
                    JsonObject card = myRow("bankCards", num(need("bankId", "请选择提现银行卡！")), "请选择提现银行卡！");
                    how = string(card, "bankName") + "(" + tail(string(card, "bankCard")) + ")";
                } else if ("2".equals(query.get("way"))) {
                    how = "支付宝 " + need("alipayAccount", "请输入支付宝账号") + " " + need("alipayHolder", "请输入支付宝姓名");
                } else {
                    throw no("请选择提现方式");
                }
                addMoney(m, "interest", -money);
                JsonObject r = interest(m, 4, -money, "佣金提现到" + how);
                r.addProperty("status", "审核中");
                return json("id", integer(r, "id"));
            }
            case "POST shop/transfer": {
                JsonObject m = login();
                double amount = amount(query.get("amount"), "请输入正确的转账金额");
                if (amount > decimal(m, "interest")) throw no("可转佣金不足");
                addMoney(m, "interest", -amount);
                interest(m, 6, -amount, "佣金转入余额");
                addMoney(m, "balance", amount);
                ledger(m, amount, "佣金转入");
                return json();
            }

            // ------------------------------------------------------------ bank cards
            case "GET shop/membersbanks":
                return page(mine("bankCards"));
            case "POST shop/membersbanks": {
                login();
                String name = need("bankName", "请输入银行名称！");
                String card = need("bankCard", "请输入银行卡号！").replace(" ", "");
                if (!card.matches("\\d{12,19}")) throw no("请输入正确的银行卡号");
                String logo = data.get("defaultBankLogo").getAsString();
                for (JsonObject b : rows("banks")) if (name.contains(string(b, "bankName")) || string(b, "bankName").contains(name)) logo = string(b, "bankLogo");
                JsonObject c = json("id", next(), "userId", integer(me, "userId"), "bankName", name, "bankCard", card,
                        "cardholder", need("cardholder", "请输入真实姓名！"), "openingBank", query.get("openingBank"),
                        "bankLogo", logo, "cardType", "DC", "isDefault", 0);
                rows("bankCards").add(c);
                makeDefault("bankCards", c, "1".equals(query.get("isDefault")) || mine("bankCards").size() == 1);
                return json("id", integer(c, "id"));
            }
            case "DELETE shop/membersbanks/*":
                rows("bankCards").remove(myRow("bankCards", pathId, "银行卡不存在"));
                return json();
            case "PUT shop/membersbanks/*":
                makeDefault("bankCards", myRow("bankCards", pathId, "银行卡不存在"), "1".equals(query.get("isDefault")));
                return json();

            // ------------------------------------------------------------ addresses
            case "GET shop/membersaddress":
                return page(mine("addresses"));
            case "POST shop/membersaddress": {
                login();
                JsonObject a = json("id", next(), "userId", integer(me, "userId"), "isDefault", 0);
                fillAddress(a);
                rows("addresses").add(a);
                makeDefault("addresses", a, "1".equals(query.get("isDefault")) || mine("addresses").size() == 1);
                return json("id", integer(a, "id"));
            }
            case "POST shop/membersaddress/update": {
                JsonObject a = myRow("addresses", num(need("id", "地址不存在")), "地址不存在");
                fillAddress(a);
                if (!empty(query.get("isDefault"))) makeDefault("addresses", a, "1".equals(query.get("isDefault")));
                return json("id", integer(a, "id"));
            }
            case "DELETE shop/membersaddress/*":
                rows("addresses").remove(myRow("addresses", pathId, "地址不存在"));
                return json();
            case "PUT shop/membersaddress/*":
                makeDefault("addresses", myRow("addresses", pathId, "地址不存在"), "1".equals(query.get("isDefault")));
                return json();
        }
        throw new Refuse(404, "接口不存在");
    }

    // ---------------------------------------------------------------- members

    private JsonObject login() {
        if (me == null) throw new Refuse(403, "请先登录");
        return me;
    }

    private JsonObject signIn(JsonObject m) {
        newToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(newToken, integer(m, "userId"));
        m.addProperty("lastLoginTime", now());
        return json("userId", integer(m, "userId"), "tradePasswordSet", empty(string(m, "tradePassword")) ? 0 : 1, "token", newToken);
    }

    private void signOut(JsonObject m) {
        tokens.values().removeAll(Collections.singleton(integer(m, "userId")));
    }

    private String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw no("请输入正确的手机号！");
        return phone;
    }

    private void checkCode(String phone, String code) {
        if (empty(code)) throw no("请输入验证码！");
        Long at = smsTimes.get(phone);
        if (!code.equals(smsCodes.get(phone)) || at == null || System.currentTimeMillis() - at > SMS_VALID_MS)
            throw no("验证码错误或已过期");
    }

    private JsonObject memberView(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("password");
        v.remove("tradePassword");
        v.addProperty("tradePasswordSet", empty(string(m, "tradePassword")) ? 0 : 1);
        return v;
    }

    private Object safe(JsonObject m) {
        if (query.containsKey("TradePassword")) {
            String pwd = query.get("TradePassword");
            if (pwd == null || !pwd.matches("\\d{6}")) throw no("支付密码须为6位数字");
            if (!pwd.equals(query.get("newTradePassword"))) throw no("两次密码输入不一致！");
            checkCode(string(m, "phone"), query.get("code"));
            m.addProperty("tradePassword", pwd);
        } else if (query.containsKey("password")) {
            if (!string(m, "password").equals(query.get("password"))) throw no("原密码错误");
            m.addProperty("password", need("newpassword", "请先输入新密码！"));
            signOut(m);
        } else if (query.containsKey("phone")) {
            String phone = phone(query.get("phone"));
            JsonObject other = find("members", "phone", phone);
            if (other != null && other != m) throw no("该手机号已被使用");
            checkCode(phone, query.get("code"));
            m.addProperty("phone", phone);
        } else if (query.containsKey("headImg")) {
            m.addProperty("headImg", need("headImg", "请上传头像"));
        } else if (query.containsKey("nickname")) {
            for (String k : new String[]{"nickname", "idCard", "birthday", "gender", "profile"})
                if (query.containsKey(k)) m.addProperty(k, query.get(k));
        } else {
            throw no("参数错误");
        }
        return json();
    }

    private List<JsonObject> children(int userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : rows("members")) if (integer(m, "referUserId") == userId) l.add(m);
        return l;
    }

    private JsonObject level(int agentId) {
        JsonObject best = rows("levels").get(0);
        for (JsonObject l : rows("levels")) if (integer(l, "agentId") <= agentId) best = l;
        return best;
    }

    /** BV of paid orders: of this member alone (this month only if asked), or of the whole team below. */
    private double bv(int userId, boolean monthOnly, boolean team) {
        double sum = 0;
        String ym = now().substring(0, 7);
        for (JsonObject o : rows("orders"))
            if (integer(o, "userId") == userId && paid(o) && (!monthOnly || string(o, "payDate").startsWith(ym))) sum += decimal(o, "bv");
        if (team) for (JsonObject c : children(userId)) sum += bv(integer(c, "userId"), false, true);
        return sum;
    }

    private JsonObject performance(JsonObject m) {
        int uid = integer(m, "userId");
        double big = 0, kids = 0;
        for (JsonObject c : children(uid)) {
            double b = bv(integer(c, "userId"), false, true);
            kids += b;
            big = Math.max(big, b);
        }
        JsonObject lv = level(integer(m, "agentId"));
        return json("big", fmt(big), "small", fmt(kids - big),
                "performance", json("current", round(bv(uid, false, true)), "target", string(lv, "performanceTarget")),
                "roll", json("current", round(bv(uid, true, false)), "target", string(lv, "rollTarget")));
    }

    private void message(int userId, int type, String title, String content) {
        rows("messages").add(json("id", next(), "userId", userId, "type", type, "title", title, "content", content, "createDate", now()));
    }

    private void ledger(JsonObject m, double change, String remark) {
        rows("ledger").add(json("id", next(), "userId", integer(m, "userId"), "type", 1, "change", fmt(change),
                "balance", string(m, "balance"), "remark", remark, "createTime", now()));
    }

    private JsonObject interest(JsonObject m, int type, double change, String remark) {
        JsonObject r = json("id", next(), "userId", integer(m, "userId"), "type", type, "isFreeze", type == 7 ? 1 : 0, "change", fmt(change),
                "remark", remark, "createTime", now());
        rows("interest").add(r);
        return r;
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject product(int id) {
        JsonObject p = find("products", "id", id);
        if (p == null) throw no("商品不存在");
        return p;
    }

    private JsonObject productView(JsonObject p) {
        JsonObject v = p.deepCopy();
        for (String k : new String[]{"attributes", "skus", "content", "banners", "recommend"}) v.remove(k);
        int count = 0, good = 0;
        for (JsonObject c : rows("comments")) {
            if (integer(c, "productId") != integer(p, "id")) continue;
            count++;
            if (decimal(c, "reviewMark") >= 4) good++;
        }
        v.addProperty("productImg", string(p, "imgPath"));
        v.addProperty("salesVolume", integer(p, "saleCounts"));
        v.addProperty("totalRate", count);
        v.addProperty("satisfactionRate", count == 0 ? 100 : good * 100 / count);
        return v;
    }

    private JsonObject skuView(JsonObject p, JsonObject sku) {
        return json("id", integer(sku, "id"), "productId", integer(p, "id"), "skuName", string(sku, "skuName"),
                "skuImg", sku.has("skuImg") ? string(sku, "skuImg") : string(p, "imgPath"), "salePrice", string(sku, "salePrice"),
                "vipPrice", string(sku, "vipPrice"), "marketPrice", string(sku, "vipPrice"), "bv", sku.get("bv"), "stock", integer(sku, "stock"));
    }

    private JsonArray paths(JsonObject p, String key) {
        JsonArray a = new JsonArray();
        for (JsonElement e : p.getAsJsonArray(key)) a.add(json("path", e.getAsString()));
        return a;
    }

    /** The BV tiers above the member's level, ascending. */
    private List<JsonObject> tiers(JsonObject m) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : sort(new ArrayList<>(rows("bvTiers")), "needBv.asc")) if (integer(b, "agentId") > integer(m, "agentId")) l.add(b);
        return l;
    }

    // ---------------------------------------------------------------- orders

    private Line line(int skuId, int qty) {
        for (JsonObject p : rows("products"))
            for (JsonElement e : p.getAsJsonArray("skus"))
                if (integer(e.getAsJsonObject(), "id") == skuId) {
                    Line l = new Line();
                    l.product = p;
                    l.sku = e.getAsJsonObject();
                    l.qty = qty;
                    return l;
                }
        throw no("商品不存在");
    }

    private int quantity(String s) {
        int qty = empty(s) ? 0 : num(s);
        if (qty < 1) throw no("商品数量不能少于1件");
        return qty;
    }

    /** skuAndNum is "[[skuId,number],...]". */
    private List<Line> lines(String skuAndNum) {
        List<Line> l = new ArrayList<>();
        JsonArray a;
        try {
            a = new JsonParser().parse(skuAndNum).getAsJsonArray();
        } catch (RuntimeException e) {
            throw no("请选择商品");
        }
        for (JsonElement pair : a) l.add(line(pair.getAsJsonArray().get(0).getAsInt(), quantity(pair.getAsJsonArray().get(1).getAsString())));
        if (l.isEmpty()) throw no("请选择商品");
        return l;
    }

    private double shipping(List<Line> lines) {
        for (Line l : lines) if (integer(l.product, "freeShipping") != 0) return data.get("expressFee").getAsDouble();
        return 0;
    }

    private JsonObject myOrder() {
        JsonObject o = find("orders", "orderId", need("orderId", "订单不存在"));
        if (o == null || integer(o, "userId") != integer(login(), "userId")) throw no("订单不存在");
        return o;
    }

    private static boolean paid(JsonObject o) {
        int st = integer(o, "status");
        return st == 2 || st == 3 || st == 4 || st == 8;
    }

    /** Prices as the confirm screen shows them: a reached BV tier discounts the sale price, else the member price. */
    private String createOrder() {
        JsonObject m = login();
        JsonObject addr = myRow("addresses", num(need("addressId", "请先选择收货地址！")), "请先选择收货地址！");
        List<Line> lines = lines(query.get("skuAndNum"));
        Map<Integer, Integer> want = new HashMap<>();
        double bvSum = 0;
        for (Line l : lines) {
            bvSum += l.qty * decimal(l.sku, "bv");
            Integer had = want.get(integer(l.sku, "id"));
            want.put(integer(l.sku, "id"), l.qty + (had == null ? 0 : had));
        }
        for (Line l : lines) if (want.get(integer(l.sku, "id")) > integer(l.sku, "stock")) throw no(string(l.product, "productName") + " 库存不足");
        JsonObject tier = null;
        for (JsonObject b : tiers(m)) if (decimal(b, "needBv") <= bvSum) tier = b;
        double goods = 0;
        JsonArray items = new JsonArray();
        for (Line l : lines) {
            double unit = tier != null ? round(decimal(l.sku, "salePrice") * decimal(tier, "upDiscount") / 100) : decimal(l.sku, "vipPrice");
            goods += unit * l.qty;
            l.sku.addProperty("stock", integer(l.sku, "stock") - l.qty);
            items.add(json("id", next(), "productId", integer(l.product, "id"), "productName", string(l.product, "productName"),
                    "imgPath", skuView(l.product, l.sku).get("skuImg").getAsString(), "skuId", integer(l.sku, "id"), "skuName", string(l.sku, "skuName"),
                    "salePrice", unit, "quantity", l.qty, "bv", decimal(l.sku, "bv"), "isRated", 0));
        }
        double ship = shipping(lines);
        double bvFactor = tier == null && integer(m, "agentId") != 1 ? Double.parseDouble(string(level(integer(m, "agentId")), "reorderDiscount")) : 1;
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + next();
        rows("orders").add(json("id", next(), "orderId", orderId, "userId", integer(m, "userId"), "status", 0,
                "payment", round(goods + ship), "goodsMoney", round(goods), "shippingPrice", fmt(ship), "bv", round(bvSum * bvFactor),
                "upAgentId", tier == null ? 0 : integer(tier, "agentId"), "receiverName", string(addr, "receiverName"),
                "receiverPhone", string(addr, "receiverPhone"), "addrProvince", string(addr, "addrProvince"), "addrCity", string(addr, "addrCity"),
                "addrArea", string(addr, "addrArea"), "addrDetail", string(addr, "addrDetail"), "createDate", now(), "payDate", "",
                "refundDate", "", "payType", "", "items", items));
        return orderId;
    }

    private boolean payTypeOn(String payType) {
        for (JsonObject p : rows("payTypes")) if (string(p, "value").equals(payType) && integer(p, "status") == 1) return true;
        return false;
    }

    private Object pay(JsonObject o) {
        if (integer(o, "status") > 1) throw no("订单状态已变更，无法支付");
        String payType = need("payType", "请选择支付方式");
        if (!payTypeOn(payType)) throw no("不支持该支付方式");
        double payment = decimal(o, "payment");
        switch (payType) {
            case "1": {
                JsonObject m = me;
                if (empty(string(m, "tradePassword"))) throw no("请先设置支付密码！");
                if (!string(m, "tradePassword").equals(query.get("tradePassword"))) throw no("支付密码错误");
                if (decimal(m, "balance") < payment) throw no("余额不足");
                addMoney(m, "balance", -payment);
                ledger(m, -payment, "订单支付 " + string(o, "orderId"));
                paidBy(m, o, payType);
                return new JsonPrimitive(string(o, "orderId"));
            }
            case "2": {
                JsonObject w = data.getAsJsonObject("wechat");
                String prepay = "wx" + UUID.randomUUID().toString().replace("-", "");
                String nonce = UUID.randomUUID().toString().replace("-", "");
                long ts = System.currentTimeMillis() / 1000;
                // The sign follows WeChat Pay's app rule: keys in ASCII order, then &key=, hashed
                // with MD5 and upper-cased. The prepay id, though, is made up here rather than
                // taken from WeChat Pay's unified order call, so WeChat would not accept the
                // payment.
                String sign = digest("MD5", "appid=" + string(w, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                        + string(w, "partnerid") + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + string(w, "key")).toUpperCase(Locale.ROOT);
                o.addProperty("prepayId", prepay);
                return json("appid", string(w, "appid"), "partnerid", string(w, "partnerid"), "prepayid", prepay, "package", "Sign=WXPay",
                        "noncestr", nonce, "timestamp", ts, "sign", sign);
            }
            case "4": {
                String biz = gson.toJson(json("out_trade_no", string(o, "orderId"), "total_amount", fmt(payment), "subject", "细胞优家订单",
                        "product_code", "QUICK_MSECURITY_PAY"));
                String info;
                try {
                    info = "app_id=" + data.getAsJsonObject("alipay").get("appId").getAsString() + "&biz_content=" + java.net.URLEncoder.encode(biz, "UTF-8")
                            + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                            + java.net.URLEncoder.encode(now(), "UTF-8") + "&version=1.0";
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                // Alipay's RSA2 sign is an RSA signature made with the merchant's private key over
                // a SHA-256 hash. This stub puts a plain SHA-256 hex digest there instead, so
                // Alipay would reject the order string.
                return new JsonPrimitive(info + "&sign=" + digest("SHA-256", info));
            }
            default:
                return new JsonPrimitive(payForm(me, "订单" + string(o, "orderId"), payment, string(o, "orderId")));
        }
    }

    private void paidBy(JsonObject m, JsonObject o, String payType) {
        o.addProperty("status", 2);
        o.addProperty("payDate", now());
        o.addProperty("payType", payType);
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject p = find("products", "id", integer(e.getAsJsonObject(), "productId"));
            p.addProperty("saleCounts", integer(p, "saleCounts") + integer(e.getAsJsonObject(), "quantity"));
        }
        if (integer(o, "upAgentId") > integer(m, "agentId")) {
            m.addProperty("agentId", integer(o, "upAgentId"));
            m.addProperty("agentName", string(level(integer(o, "upAgentId")), "agentName"));
        }
        JsonObject refer = find("members", "userId", integer(m, "referUserId"));
        double amount = refer == null ? 0 : round(decimal(o, "goodsMoney") * decimal(level(integer(refer, "agentId")), "commissionRate"));
        if (amount > 0) {
            JsonObject r = interest(refer, 7, amount, "订单佣金");
            r.addProperty("nickname", empty(string(m, "nickname")) ? string(m, "phone") : string(m, "nickname"));
            r.addProperty("phone", string(m, "phone"));
            r.addProperty("orderId", string(o, "orderId"));
            r.add("items", o.get("items").deepCopy());
            addMoney(refer, "interestWait", amount);
        }
        message(integer(m, "userId"), 4, "订单支付成功", "订单" + string(o, "orderId") + "已支付，等待发货");
    }

    private Object refund(JsonObject o) {
        if (integer(o, "status") != 2 && integer(o, "status") != 3) throw no("当前订单不能申请售后");
        need("reason", "请选择退款原因！");
        JsonObject m = me;
        o.addProperty("status", 6);
        o.addProperty("refundDate", now());
        for (String k : new String[]{"reason", "imgs", "desc", "refundway"}) o.addProperty("refund" + Character.toUpperCase(k.charAt(0)) + k.substring(1), query.get(k));
        restock(o);
        addMoney(m, "balance", decimal(o, "payment"));
        ledger(m, decimal(o, "payment"), "订单退款 " + string(o, "orderId"));
        for (Iterator<JsonObject> it = rows("interest").iterator(); it.hasNext(); ) {
            JsonObject r = it.next();
            if (integer(r, "type") != 7 || !string(o, "orderId").equals(string(r, "orderId"))) continue;
            addMoney(find("members", "userId", integer(r, "userId")), "interestWait", -decimal(r, "change"));
            it.remove();
        }
        message(integer(m, "userId"), 4, "退款成功", "订单" + string(o, "orderId") + "已退款 ¥" + fmt(decimal(o, "payment")) + "，退回账户余额");
        return json();
    }

    private void restock(JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject sku = line(integer(e.getAsJsonObject(), "skuId"), 0).sku;
            sku.addProperty("stock", integer(sku, "stock") + integer(e.getAsJsonObject(), "quantity"));
        }
    }

    private Object comment(JsonObject m) {
        int itemId = num(need("itemId", "商品不存在"));
        for (JsonObject o : mine("orders")) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (integer(item, "id") != itemId) continue;
                if (integer(o, "status") != 4 && integer(o, "status") != 8) throw no("订单完成后才能评价");
                if (integer(item, "isRated") == 1) throw no("该商品已评价");
                int mark = empty(query.get("reviewMark")) ? 5 : num(query.get("reviewMark"));
                if (mark < 1 || mark > 5) throw no("请选择评分");
                JsonArray imgs = new JsonArray();
                if (!empty(query.get("imgs"))) for (String img : query.get("imgs").split(",")) if (!img.trim().isEmpty()) imgs.add(img.trim());
                rows("comments").add(json("id", next(), "userId", integer(m, "userId"), "productId", integer(item, "productId"),
                        "headImg", string(m, "headImg"), "username", empty(string(m, "nickname")) ? string(m, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : string(m, "nickname"),
                        "reviewContent", query.get("reviewContent") == null ? "" : query.get("reviewContent"), "reviewMark", mark,
                        "reviewDate", now(), "skuName", string(item, "skuName"), "imgs", imgs));
                item.addProperty("isRated", 1);
                boolean all = true;
                for (JsonElement x : o.getAsJsonArray("items")) all &= integer(x.getAsJsonObject(), "isRated") == 1;
                if (all) o.addProperty("status", 8);
                return json();
            }
        }
        throw no("商品不存在");
    }

    /** A payment form to be paid on this server's pay page; nothing here can pay it. */
    private String payForm(JsonObject m, String subject, double amount, String orderId) {
        String id = String.valueOf(next());
        rows("payForms").add(json("id", Integer.parseInt(id), "userId", integer(m, "userId"), "subject", subject, "amount", fmt(amount),
                "orderId", orderId, "status", "待支付", "createDate", now()));
        return id;
    }

    // ---------------------------------------------------------------- addresses and cards

    private void fillAddress(JsonObject a) {
        String phone = query.get("receiverPhone");
        if (phone == null || !phone.matches("\\d{11}")) throw no("请输入正确的手机号!");
        JsonObject area = find("regions", "areaId", empty(query.get("addrAreaId")) ? -1 : num(query.get("addrAreaId")));
        JsonObject city = area == null ? null : find("regions", "areaId", integer(area, "parentId"));
        JsonObject prov = city == null ? null : find("regions", "areaId", integer(city, "parentId"));
        if (area == null || integer(area, "level") != 3 || prov == null || integer(city, "areaId") != num(query.get("addrCityId"))
                || integer(prov, "areaId") != num(query.get("addrProvinceId"))) throw no("请先选择地区！");
        a.addProperty("receiverName", query.get("receiverName"));
        a.addProperty("receiverPhone", phone);
        a.addProperty("zipCode", query.get("zipCode"));
        a.addProperty("addrDetail", query.get("addrDetail"));
        a.addProperty("addrProvince", string(prov, "areaName"));
        a.addProperty("addrCity", string(city, "areaName"));
        a.addProperty("addrArea", string(area, "areaName"));
        a.addProperty("addrProvinceId", integer(prov, "areaId"));
        a.addProperty("addrCityId", integer(city, "areaId"));
        a.addProperty("addrAreaId", integer(area, "areaId"));
    }

    /** At most one default row per member. */
    private void makeDefault(String table, JsonObject row, boolean on) {
        if (on) for (JsonObject r : mine(table)) r.addProperty("isDefault", 0);
        row.addProperty("isDefault", on ? 1 : 0);
    }

    // ---------------------------------------------------------------- files

    private Raw file(String p) {
        String lower = p.toLowerCase(Locale.ROOT);
        if (lower.startsWith("img/")) return new Raw("image/png", PNG);
        if (lower.startsWith("uploads/")) {
            byte[] b = uploads.get(p);
            if (b == null) throw new Refuse(404, "文件不存在");
            return new Raw("image/jpeg", b);
        }
        if (lower.startsWith("web/")) {
            JsonElement page = data.getAsJsonObject("pages").get(p.substring(4));
            if (page == null) throw new Refuse(404, "页面不存在");
            return new Raw("text/html;charset=utf-8", page.getAsString().getBytes(UTF8));
        }
        JsonObject f = find("payForms", "id", empty(query.get("form")) ? -1 : num(query.get("form")));
        String body = f == null ? "<p>支付单不存在</p>"
                : "<h3>" + string(f, "subject").replace("<", "&lt;") + "</h3><p>应付金额：¥" + string(f, "amount") + "</p><p>状态：" + string(f, "status")
                + "</p><p>暂无可用的支付通道，未完成支付。</p>";
        return new Raw("text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>支付</title></head><body>" + body
                + "</body></html>").getBytes(UTF8));
    }

    // ---------------------------------------------------------------- helpers

    private Refuse no(String msg) {
        return new Refuse(400, msg);
    }

    private String need(String key, String msg) {
        String v = query.get(key);
        if (empty(v)) throw no(msg);
        return v.trim();
    }

    private int num(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            throw no("参数错误");
        }
    }

    private double amount(String s, String msg) {
        double v;
        try {
            v = Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            throw no(msg);
        }
        if (!(v > 0)) throw no(msg);
        return round(v);
    }

    private int next() {
        return ++seq;
    }

    private List<JsonObject> rows(String name) {
        List<JsonObject> l = tables.get(name);
        if (l == null) tables.put(name, l = new ArrayList<>());
        return l;
    }

    private JsonObject find(String table, String key, Object value) {
        for (JsonObject r : rows(table)) if (String.valueOf(value).equals(r.has(key) ? idText(r.get(key)) : null)) return r;
        return null;
    }

    private static String idText(JsonElement e) {
        if (e.isJsonNull()) return null;
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? String.valueOf(e.getAsLong()) : e.getAsString();
    }

    private List<JsonObject> mine(String table) {
        int uid = integer(login(), "userId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rows(table)) if (integer(r, "userId") == uid) l.add(r);
        return l;
    }

    private JsonObject myRow(String table, int id, String msg) {
        JsonObject r = find(table, "id", id);
        if (r == null || integer(r, "userId") != integer(login(), "userId")) throw no(msg);
        return r;
    }

    private void addMoney(JsonObject m, String key, double delta) {
        m.addProperty(key, fmt(decimal(m, key) + delta));
    }

    /** orderStr "field.asc" or "field.desc": numbers compare as numbers, other values as text. */
    private static List<JsonObject> sort(List<JsonObject> l, String orderStr) {
        if (empty(orderStr) || !orderStr.contains(".")) return l;
        final String field = orderStr.substring(0, orderStr.lastIndexOf('.'));
        final int dir = orderStr.toLowerCase(Locale.ROOT).endsWith(".desc") ? -1 : 1;
        Collections.sort(l, (a, b) -> {
            int c = compare(string(a, field), string(b, field));
            return dir * (c != 0 ? c : compare(string(a, "id"), string(b, "id")));
        });
        return l;
    }

    private static int compare(String x, String y) {
        if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    /** limit -1 or none = all rows; page counts from 1. */
    private JsonArray page(List<JsonObject> l) {
        int limit = empty(query.get("limit")) ? -1 : num(query.get("limit")), page = empty(query.get("page")) ? 1 : Math.max(1, num(query.get("page")));
        JsonArray a = new JsonArray();
        for (int i = 0; i < l.size(); i++) if (limit < 0 || (i >= (page - 1) * limit && i < page * limit)) a.add(l.get(i));
        return a;
    }

    private JsonObject listPage(List<JsonObject> l) {
        return json("dataCount", l.size(), "list", page(l));
    }

    private JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String string(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double decimal(JsonObject o, String k) {
        String v = string(o, k);
        return empty(v) ? 0 : Double.parseDouble(v);
    }

    private static int integer(JsonObject o, String k) {
        return (int) decimal(o, k);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String tail(String card) {
        return card.substring(Math.max(0, card.length() - 4));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(UTF8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
