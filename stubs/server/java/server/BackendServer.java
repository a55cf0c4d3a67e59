package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stands in for the app's backend server, which can't be had. A small HTTP server on 127.0.0.1 that
 * answers the 14 paths of app.http.Api (form-urlencoded POSTs) with {"code","message","object"},
 * computed from the request and the data in stubs/server/data.json. What requests change (follows,
 * evaluations) is kept in memory; every request's fields are recorded per path for the tests.
 */
public class BackendServer {

    private static final String DATA = "stubs/server/data.json";
    /** searchByType: type 1..5 answers under these keys. */
    private static final String[] KINDS = {"articles", "audios", "vedios", "experts", "listens"};

    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, List<Map<String, String>>> requests = new HashMap<>();

    private BackendServer(int port, String dataPath) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts on the port (0 = a free one) with the data of stubs/server/data.json. */
    public static BackendServer start(int port) {
        return start(port, DATA);
    }

    public static BackendServer start(int port, String dataPath) {
        try {
            BackendServer server = new BackendServer(port, dataPath);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The form fields of each request made to the path so far, oldest first. */
    public synchronized List<Map<String, String>> requests(String path) {
        return new ArrayList<>(requests.getOrDefault(path, Collections.emptyList()));
    }

    /** Runs alone: [port (default 8080)] [data file]. */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DATA);
        System.out.println("BackendServer on http://127.0.0.1:" + server.port() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> p = form(exchange.getRequestBody());
        requests.computeIfAbsent(path, k -> new ArrayList<>()).add(p);
        JSONObject answer = answer(path, p);
        byte[] body = (answer == null ? "not found"
                : JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "doctorDetail": return doctorDetail(p);
            case "doctorServiceMode": return doctorServiceMode(p);
            case "attention_doctor": return follow(p, true);
            case "cancleAttention": return follow(p, false);
            case "doctor_fields": return doctorFields(p);
            case "letterPatient": return letterPatient(p);
            case "get_skill_list": return ok(data.getJSONArray("fields"));
            case "get_doctor_list": return doctorList(p);
            case "doctorApointmentTime": return appointmentTime(p);
            case "searchByType": return search(p);
            case "myDiscountList": return discountList(p);
            case "myEvaluate": return myEvaluate(p);
            case "orderEvaluate": return orderEvaluate(p);
            case "writeLogistics": return writeLogistics(p);
            default: return null;
        }
    }

    private JSONObject doctorDetail(Map<String, String> p) {
        JSONObject d = doctor(p.get("id"));
        if (d == null) return fail("医生不存在");
        JSONObject o = new JSONObject();
        for (String k : new String[]{"id", "im", "avatar", "doctorName", "certificateStr", "reservationTime", "introduce", "workAge", "helpNum"}) {
            o.put(k, d.get(k));
        }
        List<JSONObject> comments = rows(list(d, "comments")).collect(Collectors.toList());
        o.put("commentCount", comments.size());
        // the newest comment, none when there is no comment
        comments.stream().max(Comparator.comparing(c -> c.getString("createTime"))).ifPresent(c -> o.put("doctorComment", c));
        JSONObject user = user(p);
        o.put("attentionState", user != null && has(list(user, "attention"), d.getLongValue("id")) ? 1 : 0);
        o.put("fields", fields(d));
        o.put("picList", list(d, "pictures").stream().map(url -> new JSONObject().fluentPut("url", url)).collect(Collectors.toList()));
        return ok(o);
    }

    /** The modes of the asked type (1 listening, 2 consulting) that the doctor offers, at the doctor's price. */
    private JSONObject doctorServiceMode(Map<String, String> p) {
        JSONObject d = doctor(p.get("id"));
        if (d == null) return fail("医生不存在");
        JSONObject prices = d.getJSONObject("modes");
        List<JSONObject> modes = rows(data.getJSONArray("serviceModes"))
                .filter(m -> m.getIntValue("type") == num(p, "type", 0) && prices.containsKey(m.getString("id")))
                .map(m -> new JSONObject().fluentPut("id", m.get("id")).fluentPut("name", m.get("name"))
                        .fluentPut("price", prices.getDoubleValue(m.getString("id"))))
                .collect(Collectors.toList());
        return ok(new JSONObject().fluentPut("serviceModelList", modes));
    }

    private JSONObject follow(Map<String, String> p, boolean on) {
        JSONObject user = user(p);
        if (user == null) return fail("请先登录");
        JSONObject d = doctor(p.get("id"));
        if (d == null) return fail("医生不存在");
        long id = d.getLongValue("id");
        JSONArray attention = list(user, "attention");
        attention.removeIf(x -> ((Number) x).longValue() == id);
        if (on) attention.add(id);
        user.put("attention", attention);
        return ok(null);
    }

    private JSONObject doctorFields(Map<String, String> p) {
        JSONObject d = doctor(p.get("id"));
        return d == null ? fail("医生不存在") : ok(fields(d));
    }

    private JSONObject letterPatient(Map<String, String> p) {
        if (user(p) == null) return fail("请先登录");
        return doctor(p.get("doctorId")) == null ? fail("医生不存在") : ok(null);
    }

    /** Filters by qualification and field (classfyId), sorts by sortType (1 id, 2 score, 3 help count), pages. */
    private JSONObject doctorList(Map<String, String> p) {
        long field = num(p, "classfyId", 0);
        Comparator<JSONObject> order;
        switch ((int) num(p, "sortType", 1)) {
            case 2: order = Comparator.comparing(d -> -d.getDoubleValue("userScore")); break;
            case 3: order = Comparator.comparing(d -> -d.getIntValue("helpNum")); break;
            default: order = Comparator.comparing(d -> d.getLongValue("id"));
        }
        List<JSONObject> found = doctors((int) num(p, "qualification", 0), "")
                .filter(d -> field == 0 || has(list(d, "fields"), field))
                .sorted(order).map(this::doctorBean).collect(Collectors.toList());
        return ok(page(found, p));
    }

    private JSONObject appointmentTime(Map<String, String> p) {
        JSONObject d = doctor(p.get("id"));
        return d == null ? fail("医生不存在") : ok(list(d, "days"));
    }

    /** type 1 articles, 2 audios, 3 videos (by title), 4 experts, 5 listens (by doctor name). */
    private JSONObject search(Map<String, String> p) {
        int type = (int) num(p, "type", 0);
        if (type < 1 || type > 5) return fail("搜索类型错误");
        String key = p.getOrDefault("keyWord", "");
        List<JSONObject> found = type <= 3
                ? rows(data.getJSONArray(new String[]{"articles", "audios", "videos"}[type - 1]))
                        .filter(a -> a.getString("title").contains(key)).collect(Collectors.toList())
                : doctors(type == 4 ? 2 : 1, key).map(this::doctorBean).collect(Collectors.toList());
        return ok(new JSONObject().fluentPut(KINDS[type - 1], page(found, p)));
    }

    /** The user's coupons of that state: 1 unused, 2 used, 3 expired. */
    private JSONObject discountList(Map<String, String> p) {
        JSONObject user = user(p);
        if (user == null) return fail("请先登录");
        return ok(page(mine("coupons", user, (int) num(p, "state", 0)), p));
    }

    /** The user's evaluations of that state (1 to write, 2 written), with both counts. */
    private JSONObject myEvaluate(Map<String, String> p) {
        JSONObject user = user(p);
        if (user == null) return fail("请先登录");
        return ok(new JSONObject()
                .fluentPut("commentList", page(mine("evaluations", user, (int) num(p, "state", 0)), p))
                .fluentPut("noCommentCount", mine("evaluations", user, 1).size())
                .fluentPut("commentCount", mine("evaluations", user, 2).size()));
    }

    /** sonOrderDetails [{id, content, rate}]: each id must be one of the user's evaluations still to write. */
    private JSONObject orderEvaluate(Map<String, String> p) {
        JSONObject user = user(p);
        if (user == null) return fail("请先登录");
        JSONArray items;
        try {
            items = JSON.parseArray(p.get("sonOrderDetails"));
        } catch (RuntimeException e) {
            items = null;
        }
        if (items == null || items.isEmpty()) return fail("评价内容有误");
        Map<Long, JSONObject> pending = mine("evaluations", user, 1).stream()
                .collect(Collectors.toMap(e -> e.getLongValue("id"), e -> e));
        if (!rows(items).allMatch(i -> pending.containsKey(i.getLongValue("id")))) return fail("订单商品不存在或已评价");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        rows(items).forEach(i -> pending.get(i.getLongValue("id")).fluentPut("state", 2)
                .fluentPut("content", i.getString("content")).fluentPut("rate", i.getFloatValue("rate")).fluentPut("createTime", now));
        return ok(null);
    }

    private JSONObject writeLogistics(Map<String, String> p) {
        if (user(p) == null) return fail("请先登录");
        String number = p.get("logisticsNumber");
        if (number == null || number.trim().isEmpty()) return fail("请填写物流单号");
        return num(p, "logisticsCompanyId", 0) > 0 ? ok(null) : fail("请选择物流公司");
    }

    private JSONObject doctorBean(JSONObject d) {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"id", "avatar", "doctorName", "certificateStr", "loginState", "workAge", "helpNum", "userScore"}) {
            o.put(k, d.get(k));
        }
        o.put("fieldStr", fields(d).stream().map(f -> f.getString("fieldName")).collect(Collectors.joining(" ")));
        return o;
    }

    private List<JSONObject> fields(JSONObject d) {
        return rows(data.getJSONArray("fields")).filter(f -> has(list(d, "fields"), f.getLongValue("id"))).collect(Collectors.toList());
    }

    private Stream<JSONObject> doctors(int qualification, String name) {
        return rows(data.getJSONArray("doctors"))
                .filter(d -> d.getIntValue("qualification") == qualification && d.getString("doctorName").contains(name));
    }

    private JSONObject doctor(String id) {
        return rows(data.getJSONArray("doctors")).filter(d -> d.getString("id").equals(id)).findFirst().orElse(null);
    }

    /** The signed-in user of the request's authentication, or null. */
    private JSONObject user(Map<String, String> p) {
        return rows(data.getJSONArray("users"))
                .filter(u -> u.getString("authentication").equals(p.get("authentication"))).findFirst().orElse(null);
    }

    private List<JSONObject> mine(String table, JSONObject user, int state) {
        return rows(data.getJSONArray(table))
                .filter(r -> r.getLongValue("userId") == user.getLongValue("id") && r.getIntValue("state") == state)
                .collect(Collectors.toList());
    }

    /** pageNumber is 1-based; pageSize defaults to 20. */
    private static List<JSONObject> page(List<JSONObject> all, Map<String, String> p) {
        long size = Math.max(1, num(p, "pageSize", 20));
        long from = (Math.max(1, num(p, "pageNumber", 1)) - 1) * size;
        return all.subList((int) Math.min(from, all.size()), (int) Math.min(from + size, all.size()));
    }

    private static Stream<JSONObject> rows(JSONArray array) {
        return array.stream().map(JSONObject.class::cast);
    }

    private static JSONArray list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    private static boolean has(JSONArray ids, long id) {
        return ids.stream().anyMatch(x -> ((Number) x).longValue() == id);
    }

    private static long num(Map<String, String> p, String key, long otherwise) {
        try {
            return Long.parseLong(p.get(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JSONObject ok(Object object) {
        return new JSONObject().fluentPut("code", 1).fluentPut("message", "成功").fluentPut("object", object);
    }

    private static JSONObject fail(String message) {
        return new JSONObject().fluentPut("code", 0).fluentPut("message", message).fluentPut("object", null);
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }
}
