/*
 * Stand-in for the attendance REST server, which can't be had here. A small HTTP server on
 * 127.0.0.1 that tests and the start command run: it serves the endpoints the app calls from
 * in-memory state seeded by seed.json, checks passwords, issues bearer tokens and accepts only
 * tokens it issued.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttendanceServer {

    /** One request as a handler sees it: path, query and form fields, and the signed-in user. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Files of a multipart request by part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The file name that each file part came with. */
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public JsonObject user;
        /** The last path segment, for routes registered as "METHOD /path/*". */
        public String tail;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    interface Handler {
        JsonObject handle(Request request);
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Uploaded files by the address the records name them with. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final java.util.Set<String> failing = new java.util.HashSet<>();
    public final JsonObject data;
    private HttpServer server;

    public AttendanceServer() {
        InputStream seed = AttendanceServer.class.getResourceAsStream("/seed.json");
        data = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        servePlaceholder(data);
        routes.put("POST /MonitRest/api/auth/Login", this::login);
        routes.put("GET /MonitRest/index.php/v2/Profile/Menu", this::menu);
        routes.put("GET /MonitRest/index.php/v2/Profile/List", this::profile);
        routes.put("POST /MonitRest/index.php/v2/profile/Edit", this::editProfile);
        routes.put("POST /MonitRest/api/rest/changepassword", this::changePassword);
        routes.put("POST /MonitRest/api/rest/fnq", this::faq);
        routes.put("GET /MonitRest/index.php/v1/webview/getlink", this::links);
        routes.put("GET /MonitRest/index.php/v1/webview/getlinkprofile", this::workLocationLink);
        routes.put("GET /MonitRest/api/rest/filter", this::attendance);
        routes.put("GET /MonitRest/index.php/v1/SummaryCount", this::summaryCount);
        routes.put("GET /MonitRest/index.php/v1/SummaryAbsent", this::summaryAbsent);
        routes.put("GET /MonitRest/index.php/v1/ListSummary", this::listSummary);
        routes.put("POST /MonitRest/index.php/v1/Notifikasi", this::notifications);
        routes.put("GET /MonitRest/index.php/v1/tracking/interval", this::interval);
        routes.put("POST /MonitRest/api/rest/refresh_registration", this::refreshRegistration);
        routes.put("POST /MonitRest/api/rest/coordinat_office", this::offices);
        routes.put("POST /MonitRest/api/rest/timeserver", request -> result(new com.google.gson.JsonPrimitive(now())));
        routes.put("GET /MonitRest/api/v2/ShiftGroup", request -> result(request.user.get("shifts")));
        routes.put("POST /MonitRest/api/v2/checkin", this::checkIn);
        routes.put("POST /MonitRest/api/v2/Checkout", this::checkOut);
        routes.put("GET /MonitRest/index.php/v2/Documents/document_list", this::documents);
        routes.put("POST /MonitRest/index.php/v2/Documents/document_upload", this::uploadDocument);
        routes.put("GET /MonitRest/index.php/v1/izin/list/leave", request -> requestList(request, "leave"));
        routes.put("GET /MonitRest/index.php/v1/izin/list/leaveother", request -> requestList(request, "otherleave"));
        routes.put("GET /MonitRest/index.php/v1/izin/sisacuti", this::leaveBalance);
        routes.put("GET /MonitRest/index.php/v2/izin/Minimumleaverequest", this::minimumLeaveDays);
        routes.put("GET /MonitRest/index.php/v1/izin/subtitute", this::substitutes);
        routes.put("POST /MonitRest/index.php/v1/izin/submit/leave/", this::submitLeave);
        routes.put("GET /MonitRest/index.php/v1/izin/get/leave/*", this::leaveDetail);
        routes.put("POST /MonitRest/index.php/v1/izin/cancel/*", this::cancelRequest);
        routes.put("GET /MonitRest/index.php/v1/izin/masterotherleave", request -> result(data.get("otherLeaveTypes")));
        routes.put("POST /MonitRest/index.php/v1/izin/submit/other/", this::submitOtherLeave);
        routes.put("GET /MonitRest/index.php/v1/izin/get/leaveother/*", this::otherLeaveDetail);
        routes.put("GET /MonitRest/index.php/v1/izin/Typepermit/", request -> result(data.get("permitTypes")));
        routes.put("GET /MonitRest/index.php/v1/izin/Purposepermit/", request -> result(data.get("permitPurposes")));
        routes.put("GET /MonitRest/index.php/v1/izin/list/permit", request -> requestList(request, "permit"));
        routes.put("POST /MonitRest/index.php/v1/izin/submit/permit/", this::submitPermit);
        routes.put("GET /MonitRest/index.php/v1/izin/get/permit/*", this::permitDetail);
        routes.put("GET /MonitRest/index.php/v1/izin/Typesick/", request -> result(data.get("sickTypes")));
        routes.put("GET /MonitRest/index.php/v1/izin/disease/", request -> result(data.get("diseases")));
        routes.put("GET /MonitRest/index.php/v1/izin/diseasedetail/*", request -> result(data.getAsJsonObject("diseaseDetails").get(request.tail)));
        routes.put("GET /MonitRest/index.php/v1/izin/list/sick", request -> requestList(request, "sick"));
        routes.put("POST /MonitRest/index.php/v1/izin/submit/sick/", this::submitSick);
        routes.put("GET /MonitRest/index.php/v1/izin/get/sick/*", this::sickDetail);
        routes.put("POST /MonitRest/index.php/v1/izin/document_sick", this::uploadSickDocument);
        routes.put("GET /MonitRest/index.php/v1/approval/list", this::approvals);
        routes.put("GET /MonitRest/index.php/v1/Superior", this::myTeam);
        routes.put("POST /MonitRest/index.php/v1/department", request -> result(data.get("departments")));
        routes.put("GET /MonitRest/index.php/v1/tracking/check", this::staffLocations);
        routes.put("POST /MonitRest/index.php/v2/inventory/detail", this::inventoryItem);
        routes.put("POST /MonitRest/index.php/v2/inventory/submit", this::takeInventoryItem);
        routes.put("GET /MonitRest/index.php/v2/Vehicle/vehicle_list", request -> result(data.get("vehicles")));
        routes.put("GET /MonitRest/index.php/v2/Vehicle/person_cost_driver", this::tripsToCost);
        routes.put("POST /MonitRest/index.php/v2/Vehicle/submit_vehiclecost", this::submitVehicleCost);
        routes.put("GET /MonitRest/index.php/v2/Vehicle/list_cost_driver", this::vehicleCosts);
        routes.put("GET /MonitRest/index.php/v2/Vehicle/detail_cost_driver/*", this::vehicleCostDetail);
        routes.put("POST /MonitRest/index.php/v2/Vehicle/delete_vehicle_cost", this::deleteVehicleCostLine);
        routes.put("GET /MonitRest/index.php/v2/Vehicle/Service_list", this::vehicleServices);
        routes.put("GET /MonitRest/index.php/v2/Vehicle/service_detail/*", this::vehicleServiceDetail);
        routes.put("POST /MonitRest/index.php/v2/Vehicle/submit_vehicleservice", this::submitVehicleService);
        routes.put("POST /MonitRest/index.php/v2/Vehicle/delete_vehicle_service", this::deleteVehicleServiceLine);
        routes.put("GET /MonitRest/index.php/v1/approval/get/leave/*", this::leaveToDecide);
        routes.put("GET /MonitRest/index.php/v1/approval/get/permit/*", this::permitToDecide);
        routes.put("GET /MonitRest/index.php/v1/approval/get/sick/*", this::sickToDecide);
        routes.put("POST /MonitRest/index.php/v1/approval/approved", request -> decide(request, "LEAVE APPROVED", "APPROVED"));
        routes.put("POST /MonitRest/index.php/v1/approval/acknowledge", request -> decide(request, "NEED APPROVAL", "ACKNOWLEDGE"));
        routes.put("POST /MonitRest/index.php/v1/approval/disapproved", request -> decide(request, "DISAPPROVED", "DISAPPROVE"));
    }

    /** Each image address that the seed names is served with the one placeholder picture. */
    private void servePlaceholder(JsonElement seed) {
        if (seed.isJsonObject()) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject().entrySet()) servePlaceholder(e.getValue());
        else if (seed.isJsonArray()) for (JsonElement e : seed.getAsJsonArray()) servePlaceholder(e);
        else if (seed.isJsonPrimitive() && seed.getAsString().matches("[\\w-]+/[\\w.-]+\\.jpg")) {
            try (InputStream in = AttendanceServer.class.getResourceAsStream("/placeholder.jpg")) {
                files.put(seed.getAsString(), readAll(in));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public AttendanceServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** From now on this route ("GET /path") answers as a server that broke. */
    public void fail(String route) {
        failing.add(route);
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] file = files.get(exchange.getRequestURI().getPath().substring(1));
        if (file != null && exchange.getRequestMethod().equals("GET")) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String page = !exchange.getRequestMethod().equals("GET") ? null
                : path.equals("/") ? exchange.getRemoteAddress().getAddress().getHostAddress() + "\n"
                : path.startsWith("/notifikasi/") ? notificationPage(path.substring("/notifikasi/".length())) : null;
        if (page != null) {
            byte[] out = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", (path.equals("/") ? "text/plain" : "text/html") + "; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        Request request = new Request(exchange.getRequestMethod(), path);
        readForm(exchange.getRequestURI().getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            readParts(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), request);
        }
        Handler handler = routes.get(request.method + " " + request.path);
        int slash = request.path.lastIndexOf('/');
        if (handler == null && (handler = routes.get(request.method + " " + request.path.substring(0, slash + 1) + "*")) != null) {
            request.tail = URLDecoder.decode(request.path.substring(slash + 1), "UTF-8");
        }
        int status = 200;
        JsonObject answer;
        if (failing.contains(request.method + " " + request.path)) {
            status = 500;
            answer = result(0, "Internal Server Error");
        } else if (handler == null) {
            status = 404;
            answer = result(0, "Not Found");
        } else if (!request.path.equals("/MonitRest/api/auth/Login") && (request.user = userOf(exchange)) == null) {
            status = 401;
            answer = result(0, "Unauthorized");
        } else {
            answer = handler.handle(request);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject userOf(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return sessions.get(auth.substring("Bearer ".length()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void readForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts go to the params, file parts (those with a file name) to the files. */
    private static void readParts(byte[] body, String boundary, Request request) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (fileName.find()) {
                request.files.put(name.group(1), content);
                request.fileNames.put(name.group(1), fileName.group(1));
            }
            else request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    static JsonObject result(int valid, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("valid", valid);
        o.addProperty("message", message);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public JsonObject findUser(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.has(key) && user.get(key).getAsString().equals(value)) return user;
        }
        return null;
    }

    /** Checks the password; a wrong one is answered with an empty data list, as PHP encodes it. */
    private JsonObject login(Request request) {
        JsonObject user = findUser("loginUser", String.valueOf(request.param("loginUser")));
        if (user == null || !user.get("password").getAsString().equals(request.param("password"))) {
            JsonObject answer = result(0, "Wrong Username or password");
            answer.add("data", new JsonArray());
            return answer;
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        user.addProperty("registrationId", String.valueOf(request.param("registrationId")));
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("loginUser");
        profile.remove("registrationId");
        profile.addProperty("token", token);
        profile.addProperty("TimeServer", now());
        JsonObject answer = result(1, "Success");
        answer.add("data", profile);
        return answer;
    }

    int nik(Request request) {
        return request.user.get("NIK").getAsInt();
    }

    /** The entries of a seed list that belong to the signed-in user. */
    JsonArray own(Request request, String list) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("UserId") != null ? e.getAsJsonObject().get("UserId").getAsInt() == nik(request)
                    : e.getAsJsonObject().get("userId").getAsInt() == nik(request)) mine.add(e);
        }
        return mine;
    }

    static JsonObject result(JsonElement payload) {
        JsonObject answer = result(1, "Success");
        answer.add("data", payload);
        return answer;
    }

    private JsonObject menu(Request request) {
        JsonObject menu = new JsonObject();
        menu.addProperty("Cost Trip (Driver)", request.user.get("driver").getAsInt());
        return result(menu);
    }

    /** The user's attendance records of one month (1 to 12). */
    private JsonObject attendance(Request request) {
        String month = String.format("-%02d-", Integer.parseInt(request.param("month")));
        JsonArray records = new JsonArray();
        for (JsonElement e : own(request, "attendance")) {
            if (e.getAsJsonObject().get("TimeIN").getAsString().substring(4, 8).equals(month)) records.add(e);
        }
        return result(records);
    }

    /** One entry per day of the month with a check-in: first arrival, last leaving, hours worked. */
    private JsonObject summaryAbsent(Request request) {
        String period = String.format("%s-%02d-", request.param("year"), Integer.parseInt(request.param("month")));
        Map<String, JsonObject> days = new java.util.TreeMap<>();
        int open = 0;
        for (JsonElement e : own(request, "attendance")) {
            JsonObject record = e.getAsJsonObject();
            String in = record.get("TimeIN").getAsString();
            if (!in.startsWith(period)) continue;
            String out = record.has("TimeOUT") ? record.get("TimeOUT").getAsString() : "";
            JsonObject day = days.get(in.substring(0, 10));
            if (day == null) {
                day = new JsonObject();
                day.addProperty("DateIn", in.substring(0, 10));
                day.addProperty("TimeIn", in.substring(11, 16));
                day.addProperty("issue", 0);
                days.put(in.substring(0, 10), day);
            }
            if (out.isEmpty()) {
                day.addProperty("issue", 1);
                open++;
                out = in;
            }
            day.addProperty("DateOut", out.substring(0, 10));
            day.addProperty("TimeOut", out.substring(11, 16));
            int minutes = (toMinutes(out) - toMinutes(day.get("DateIn").getAsString() + " " + day.get("TimeIn").getAsString()));
            day.addProperty("WorkHour", String.format("%02d:%02d", minutes / 60, minutes % 60));
        }
        JsonObject answer = result(gson.toJsonTree(days.values()));
        JsonObject info = new JsonObject();
        info.addProperty("tipe", open == 0 ? "info" : "warning");
        info.addProperty("message", open == 0 ? "Semua absensi bulan ini lengkap"
                : open + " absensi bulan ini belum check out");
        answer.add("info_awal", info);
        return answer;
    }

    private static int toMinutes(String dateTime) {
        try {
            return (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime.substring(0, 16)).getTime() / 60000);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(dateTime, e);
        }
    }

    /** The user's records of one day, newest first unless order is ASC; a limit of 0 keeps all. */
    private JsonObject listSummary(Request request) {
        java.util.List<JsonObject> records = new java.util.ArrayList<>();
        for (JsonElement e : own(request, "attendance")) {
            JsonObject record = e.getAsJsonObject().deepCopy();
            if (!record.get("TimeIN").getAsString().startsWith(request.param("date"))) continue;
            if (!record.has("TimeOUT") || record.get("TimeOUT").getAsString().isEmpty()) record.addProperty("TimeOUT", " ");
            for (String photo : new String[] {"Url", "Url_Out"}) {
                if (record.has(photo) && !record.get(photo).getAsString().isEmpty()) {
                    record.addProperty(photo, url() + "/" + record.get(photo).getAsString());
                }
            }
            records.add(record);
        }
        records.sort((a, b) -> a.get("TimeIN").getAsString().compareTo(b.get("TimeIN").getAsString()));
        if (!"ASC".equals(request.param("order"))) java.util.Collections.reverse(records);
        int limit = Integer.parseInt(request.param("limit"));
        JsonArray page = new JsonArray();
        for (JsonObject record : limit > 0 && limit < records.size() ? records.subList(0, limit) : records) page.add(record);
        return result(page);
    }

    /** Requests waiting for this superior, and this month's records never checked out. */
    private JsonObject summaryCount(Request request) {
        String month = String.format("-%02d-", Integer.parseInt(request.param("month")));
        int issues = 0;
        for (JsonElement e : own(request, "attendance")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("TimeIN").getAsString().substring(4, 8).equals(month)
                    && (!record.has("TimeOUT") || record.get("TimeOUT").getAsString().isEmpty())) issues++;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("CountAtasan", approvals(request).getAsJsonArray("data").size());
        counts.addProperty("Countissue", issues);
        JsonArray list = new JsonArray();
        list.add(counts);
        return result(list);
    }

    /** The user's notifications, newest first; each one's page is addressed on this server. */
    private JsonObject notifications(Request request) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : own(request, "notifications")) {
            JsonObject notification = e.getAsJsonObject().deepCopy();
            notification.addProperty("konten", url() + "/notifikasi/" + notification.get("id").getAsString());
            list.add(notification);
        }
        list.sort((a, b) -> b.get("tgl_notif").getAsString().compareTo(a.get("tgl_notif").getAsString()));
        return result(gson.toJsonTree(list));
    }

    /** The notification's page, its title and text; serving it marks the notification read. */
    private String notificationPage(String id) {
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject notification = e.getAsJsonObject();
            if (!notification.get("id").getAsString().equals(id)) continue;
            notification.addProperty("read", "1");
            return "<html><body><h1>" + notification.get("judul").getAsString() + "</h1><p>"
                    + notification.get("isi").getAsString() + "</p></body></html>";
        }
        return null;
    }

    private JsonObject interval(Request request) {
        return result(data.get("trackingInterval"));
    }

    /** Keeps the new push token; the same token again is answered as an empty list. */
    private JsonObject refreshRegistration(Request request) {
        String token = String.valueOf(request.param("registrationId"));
        if (request.user.has("registrationId") && request.user.get("registrationId").getAsString().equals(token)) {
            JsonObject answer = result(0, "data_exist");
            answer.add("data", new JsonArray());
            return answer;
        }
        request.user.addProperty("registrationId", token);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", String.valueOf(nik(request)));
        row.addProperty("Registration_ID", token);
        row.addProperty("FingerId", request.user.get("FingerID").getAsString());
        row.addProperty("last_login", now());
        row.addProperty("status", 1);
        JsonObject answer = result(row);
        answer.addProperty("User ID", String.valueOf(nik(request)));
        return answer;
    }

    private JsonObject profile(Request request) {
        return result(request.user.get("profile"));
    }

    private JsonObject editProfile(Request request) {
        JsonObject profile = request.user.getAsJsonObject("profile");
        for (String key : new String[]{"name", "email", "personal_email", "address", "phone", "hp", "noktp", "nonpwp",
                "norek", "norek_name", "norek_cabang", "name_eci", "status_eci", "address_eci", "telp_eci"}) {
            if (request.param(key) != null) profile.addProperty(key, request.param(key));
        }
        return result(1, "Profil berhasil diubah");
    }

    /** The old password must match; the new one is the one the next login checks. */
    private JsonObject changePassword(Request request) {
        if (!request.user.get("password").getAsString().equals(request.param("old_pass"))) {
            JsonObject answer = result(0, "Password lama salah");
            answer.add("data", new JsonObject());
            return answer;
        }
        request.user.addProperty("password", request.param("new_pass"));
        JsonObject changed = new JsonObject();
        changed.addProperty("password", "changed");
        return result(changed);
    }

    /** Questions and answers as rows of [id, question, answer], grouped in one list. */
    private JsonObject faq(Request request) {
        JsonArray groups = new JsonArray();
        groups.add(data.getAsJsonArray("faq"));
        return result(groups);
    }

    private JsonObject links(Request request) {
        return result(data.getAsJsonArray("links"));
    }

    private JsonObject workLocationLink(Request request) {
        JsonArray list = new JsonArray();
        list.add(data.getAsJsonObject("workLocationLink"));
        return result(list);
    }

    /** The office areas of the user that uid names. */
    private JsonObject offices(Request request) {
        JsonObject user = findUser("NIK", request.param("uid"));
        JsonArray offices = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("offices")) {
            if (user != null && e.getAsJsonObject().get("Company").equals(user.get("Company"))) offices.add(e);
        }
        JsonObject answer = result(offices);
        answer.addProperty("need_map", data.get("needMap").getAsString());
        answer.addProperty("warning_area", data.get("warningArea").getAsString());
        return answer;
    }

    /** A new record of the signed-in user with its photo; its uid is the answer. */
    private JsonObject checkIn(Request request) {
        JsonArray records = data.getAsJsonArray("attendance");
        int uid = records.size() + 1;
        String photo = "foto/" + uid + "-masuk.jpg";
        files.put(photo, request.files.get("photo"));
        JsonObject record = new JsonObject();
        record.addProperty("Uid", uid);
        record.addProperty("UserId", nik(request));
        record.addProperty("CreateDate", now());
        record.addProperty("LastDate", request.param("timein"));
        record.addProperty("TimeIN", request.param("timein"));
        record.addProperty("TimeOUT", "");
        record.addProperty("LatIn", request.param("latin"));
        record.addProperty("LngIn", request.param("lngint"));
        record.addProperty("LocIn", request.param("locationIn"));
        record.addProperty("Note", request.param("notes"));
        record.addProperty("Status", Integer.parseInt(request.param("status")));
        record.addProperty("FlagIn", request.param("flag"));
        record.addProperty("Shift", request.param("shift"));
        record.addProperty("Version", request.param("versi"));
        record.addProperty("Url", photo);
        records.add(record);
        JsonObject answer = result(1, "Check in berhasil");
        answer.addProperty("uid", uid);
        JsonObject stored = new JsonObject();
        stored.addProperty("status", record.get("Status").getAsInt());
        stored.addProperty("time_in", request.param("timein"));
        stored.addProperty("photo_url", url() + "/" + photo);
        answer.add("data", stored);
        return answer;
    }

    /** Closes the signed-in user's record that uid names; another uid is refused with uid 0. */
    private JsonObject checkOut(Request request) {
        for (JsonElement e : own(request, "attendance")) {
            JsonObject record = e.getAsJsonObject();
            if (!record.get("Uid").getAsString().equals(request.param("uid"))) continue;
            String photo = "foto/" + request.param("uid") + "-pulang.jpg";
            files.put(photo, request.files.get("photo"));
            record.addProperty("TimeOUT", request.param("timeout"));
            record.addProperty("LastDate", request.param("timeout"));
            record.addProperty("LatOut", request.param("latOut"));
            record.addProperty("LngOut", request.param("lngout"));
            record.addProperty("LocOut", request.param("locationOut"));
            record.addProperty("Status", Integer.parseInt(request.param("status")));
            record.addProperty("FlagOut", request.param("flag"));
            record.addProperty("Url_Out", photo);
            JsonObject answer = result(1, "Check out berhasil");
            answer.addProperty("uid", record.get("Uid").getAsInt());
            JsonObject stored = new JsonObject();
            stored.addProperty("status", record.get("Status").getAsInt());
            stored.addProperty("time_out", request.param("timeout"));
            stored.addProperty("photo_out_url", url() + "/" + photo);
            answer.add("data", stored);
            return answer;
        }
        JsonObject answer = result(0, "Data absensi tidak ditemukan");
        answer.addProperty("uid", 0);
        return answer;
    }

    /** Every document type, each with the address of the user's upload or an empty one. */
    private JsonObject documents(Request request) {
        JsonObject uploads = request.user.has("documents") ? request.user.getAsJsonObject("documents") : new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("documentTypes")) {
            JsonObject document = e.getAsJsonObject().deepCopy();
            String id = document.get("doc_id").getAsString();
            document.addProperty("doc_file", uploads.has(id) ? url() + "/" + uploads.get(id).getAsString() : "");
            list.add(document);
        }
        JsonObject answer = result(list);
        answer.addProperty("message", data.get("documentNote").getAsString());
        return answer;
    }

    /** Stores the file as the user's document of that type; an unknown type is refused. */
    private JsonObject uploadDocument(Request request) {
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("documentTypes")) {
            known |= e.getAsJsonObject().get("doc_id").getAsString().equals(request.param("doc_id"));
        }
        if (!known || request.files.get("file") == null) return result(0, "Jenis dokumen tidak dikenal");
        String path = "dokumen/" + nik(request) + "-" + request.param("doc_id") + ".jpg";
        files.put(path, request.files.get("file"));
        if (!request.user.has("documents")) request.user.add("documents", new JsonObject());
        request.user.getAsJsonObject("documents").addProperty(request.param("doc_id"), path);
        JsonObject answer = result(1, "Dokumen berhasil diunggah");
        answer.addProperty("url", url() + "/" + path);
        return answer;
    }

    /** The signed-in user's request of that kind and id, or null. */
    JsonObject ownRequest(Request request, String kind, String id) {
        for (JsonElement e : own(request, "requests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("kind").getAsString().equals(kind) && r.get("id").getAsString().equals(id)) return r;
        }
        return null;
    }

    /** The user's requests of one kind, newest first. */
    private JsonObject requestList(Request request, String kind) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : own(request, "requests")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("kind").getAsString().equals(kind)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", r.get("id").getAsString());
            row.addProperty("date", r.get("requested").getAsString());
            row.addProperty("status", r.get("status").getAsString());
            row.addProperty("type", r.has("typeName") ? r.get("typeName").getAsString() : "Cuti Tahunan");
            rows.add(0, row);
        }
        return result(gson.toJsonTree(rows));
    }

    /** The yearly allowance less the days of annual leave approved or still waiting. */
    int leaveLeft(Request request) {
        int used = 0;
        for (JsonElement e : own(request, "requests")) {
            JsonObject r = e.getAsJsonObject();
            String status = r.get("status").getAsString();
            if (r.get("kind").getAsString().equals("leave") && (status.equals("NEW") || status.equals("LEAVE APPROVED"))) {
                used += r.getAsJsonArray("dates").size();
            }
        }
        return request.user.get("leaveAllowance").getAsInt() - used;
    }

    private JsonObject leaveBalance(Request request) {
        JsonObject balance = new JsonObject();
        balance.addProperty("name", request.user.get("NamaKaryawan").getAsString());
        balance.addProperty("sisacuti", leaveLeft(request));
        return result(balance);
    }

    private JsonObject minimumLeaveDays(Request request) {
        JsonObject minimum = new JsonObject();
        minimum.addProperty("minimumday", data.get("minimumLeaveDays").getAsString());
        return result(minimum);
    }

    /** Colleagues under the same superior. */
    private JsonObject substitutes(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u == request.user || !u.get("Superior").equals(request.user.get("Superior"))) continue;
            JsonObject person = new JsonObject();
            person.addProperty("employee_id", u.get("NIK").getAsString());
            person.addProperty("name", u.get("NamaKaryawan").getAsString());
            person.addProperty("nick_name", u.get("NamaPanggil").getAsString());
            person.addProperty("department_name", u.get("Departmen").getAsString());
            list.add(person);
        }
        return result(list);
    }

    /** A new request of the user, status NEW, waiting for the user's superior. */
    JsonObject newRequest(Request request, String kind) {
        JsonArray requests = data.getAsJsonArray("requests");
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(requests.size() + 1));
        r.addProperty("kind", kind);
        r.addProperty("userId", nik(request));
        r.addProperty("superior", request.user.get("Superior").getAsInt());
        r.addProperty("status", "NEW");
        r.addProperty("requested", now().substring(0, 10));
        requests.add(r);
        return r;
    }

    /** Dates as the app sends them ("a, b"), stored as yyyy-MM-dd. */
    static JsonArray dates(String list, String format) {
        JsonArray dates = new JsonArray();
        for (String date : list.split(",\\s*")) {
            try {
                dates.add(new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat(format).parse(date.trim())));
            } catch (java.text.ParseException e) {
                throw new IllegalArgumentException(date, e);
            }
        }
        return dates;
    }

    /** A new annual leave, or the edit of one still NEW; days beyond the balance are refused. */
    private JsonObject submitLeave(Request request) {
        JsonObject r = request.param("id") == null ? null : ownRequest(request, "leave", request.param("id"));
        if (request.param("id") != null && (r == null || !r.get("status").getAsString().equals("NEW"))) {
            return result(0, "Cuti ini tidak dapat diubah lagi");
        }
        JsonArray dates = dates(request.param("leaverequest_date"), "yyyy-MM-dd");
        if (dates.size() > leaveLeft(request) + (r == null ? 0 : r.getAsJsonArray("dates").size())) {
            return result(0, "Sisa cuti tidak mencukupi");
        }
        if (r == null) r = newRequest(request, "leave");
        r.add("dates", dates);
        r.addProperty("backToWork", request.param("backtoworkon"));
        r.addProperty("reason", request.param("reason"));
        if (request.param("subtitute_id") != null) r.addProperty("substituteId", request.param("subtitute_id"));
        r.addProperty("note", request.param("note"));
        return result(1, "Permohonan cuti terkirim");
    }

    private String substituteName(JsonObject r) {
        JsonObject substitute = r.has("substituteId") ? findUser("NIK", r.get("substituteId").getAsString()) : null;
        return substitute == null ? "" : substitute.get("NamaKaryawan").getAsString();
    }

    private JsonObject leaveDetail(Request request) {
        JsonObject r = ownRequest(request, "leave", request.tail);
        if (r == null) return result(0, "Data tidak ditemukan");
        JsonObject detail = new JsonObject();
        detail.addProperty("id", r.get("id").getAsString());
        detail.addProperty("status", r.get("status").getAsString());
        detail.add("leave_date", r.get("dates"));
        detail.addProperty("date", r.get("requested").getAsString());
        detail.addProperty("reason", r.get("reason").getAsString());
        detail.addProperty("subtitute_name", substituteName(r));
        detail.addProperty("note", r.get("note").getAsString());
        detail.addProperty("back_to_work_on", r.get("backToWork").getAsString());
        return result(detail);
    }

    /** Cancels the user's request of that kind while it still waits for a decision. */
    private JsonObject cancelRequest(Request request) {
        JsonObject r = ownRequest(request, request.tail, request.param("id"));
        if (r == null || !r.get("status").getAsString().equals("NEW")) return result(0, "Permohonan tidak dapat dibatalkan");
        r.addProperty("status", "CANCEL");
        return result(1, "Permohonan dibatalkan");
    }

    private JsonObject otherLeaveType(String id) {
        for (JsonElement e : data.getAsJsonArray("otherLeaveTypes")) {
            if (e.getAsJsonObject().get("id_master_oleave").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A new other leave (o_leave_id "0"), or the edit of one still NEW. */
    private JsonObject submitOtherLeave(Request request) {
        boolean isNew = "0".equals(request.param("o_leave_id"));
        JsonObject r = isNew ? null : ownRequest(request, "otherleave", request.param("o_leave_id"));
        JsonObject type = otherLeaveType(request.param("o_leave_type"));
        if (!isNew && (r == null || !r.get("status").getAsString().equals("NEW"))) return result(0, "Cuti ini tidak dapat diubah lagi");
        if (type == null) return result(0, "Jenis cuti tidak dikenal");
        if (r == null) r = newRequest(request, "otherleave");
        r.addProperty("typeId", type.get("id_master_oleave").getAsString());
        r.addProperty("typeName", type.get("name_master_oleave").getAsString());
        r.addProperty("period", type.get("period_oleave").getAsString());
        r.addProperty("qty", request.param("o_leave_qty"));
        r.addProperty("substituteId", request.param("o_leave_subtitute"));
        r.addProperty("dateDetails", request.param("date_details"));
        r.add("dates", dates(request.param("date_details"), "dd-MM-yyyy"));
        return result(1, "Permohonan cuti terkirim");
    }

    private JsonObject otherLeaveDetail(Request request) {
        JsonObject r = ownRequest(request, "otherleave", request.tail);
        if (r == null) return result(0, "Data tidak ditemukan");
        JsonObject detail = new JsonObject();
        detail.addProperty("id", r.get("id").getAsString());
        detail.addProperty("employee_id", r.get("userId").getAsString());
        detail.addProperty("leaverequest_qty", r.get("qty").getAsString());
        detail.addProperty("name", r.get("typeName").getAsString());
        detail.addProperty("o_leave_type", r.get("typeId").getAsString());
        detail.addProperty("period_o_leave", r.get("period").getAsString());
        detail.addProperty("date", r.get("requested").getAsString());
        detail.addProperty("date_details", r.get("dateDetails").getAsString());
        detail.addProperty("note", r.get("typeName").getAsString());
        detail.addProperty("subtitute_id", r.get("substituteId").getAsString());
        detail.addProperty("subtitute_name", substituteName(r));
        detail.addProperty("id_status", r.get("status").getAsString());
        detail.addProperty("status", r.get("status").getAsString());
        detail.add("leave_date", r.get("dates"));
        return result(detail);
    }

    /** A new permit, or the edit of one still NEW; an attached file is stored and named in the record. */
    private JsonObject submitPermit(Request request) {
        String id = request.param("id");
        JsonObject r = id == null ? null : ownRequest(request, "permit", id);
        if (id != null && (r == null || !r.get("status").getAsString().equals("NEW"))) return result(0, "Izin ini tidak dapat diubah lagi");
        JsonObject type = byId("permitTypes", request.param("type"));
        if (type == null || byId("permitPurposes", request.param("purpose")) == null) return result(0, "Jenis izin tidak dikenal");
        if (r == null) r = newRequest(request, "permit");
        r.addProperty("typeId", request.param("type"));
        r.addProperty("typeName", type.get("name").getAsString());
        r.addProperty("purposeId", request.param("purpose"));
        r.add("dates", dates(request.param("date_requested"), "yyyy-MM-dd"));
        r.addProperty("timeFrom", request.param("permit_time"));
        r.addProperty("timeTo", request.param("permit_time_to"));
        r.addProperty("note", request.param("keterangan"));
        byte[] attachment = request.files.get("permitfile");
        if (attachment != null && attachment.length > 0) {
            String path = "izin/" + r.get("id").getAsString() + "-" + request.fileNames.get("permitfile");
            files.put(path, attachment);
            r.addProperty("file", path);
        }
        return result(1, "Permohonan izin terkirim");
    }

    private JsonObject byId(String list, String id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject permitDetail(Request request) {
        JsonObject r = ownRequest(request, "permit", request.tail);
        if (r == null) return result(0, "Data tidak ditemukan");
        JsonObject detail = new JsonObject();
        detail.addProperty("id", r.get("id").getAsString());
        detail.addProperty("date", r.get("requested").getAsString());
        detail.add("permit_date", r.get("dates"));
        JsonArray attachments = new JsonArray();
        if (r.has("file")) attachments.add(url() + "/" + r.get("file").getAsString());
        detail.add("permit_file", attachments);
        detail.addProperty("permit_type", r.get("typeId").getAsString());
        detail.addProperty("purpose", r.get("purposeId").getAsString());
        detail.addProperty("status", r.get("status").getAsString());
        detail.addProperty("time_from", r.get("timeFrom").getAsString());
        detail.addProperty("time_to", r.get("timeTo").getAsString());
        detail.addProperty("type", r.get("typeName").getAsString());
        detail.addProperty("keterangan", r.get("note").getAsString());
        return result(detail);
    }

    /** A new sick leave, or the edit of one still NEW. */
    private JsonObject submitSick(Request request) {
        String id = request.param("id");
        JsonObject r = id == null ? null : ownRequest(request, "sick", id);
        if (id != null && (r == null || !r.get("status").getAsString().equals("NEW"))) return result(0, "Izin ini tidak dapat diubah lagi");
        JsonObject type = byId("sickTypes", request.param("o_leave_type"));
        if (type == null) return result(0, "Jenis sakit tidak dikenal");
        if (r == null) r = newRequest(request, "sick");
        r.addProperty("typeId", type.get("id").getAsString());
        r.addProperty("typeName", type.get("name").getAsString());
        r.addProperty("diseaseId", request.param("disease"));
        r.addProperty("diseaseDetailId", request.param("disease_type"));
        r.add("dates", dates(request.param("date_details"), "yyyy-MM-dd"));
        r.addProperty("note", request.param("note"));
        return result(1, "Permohonan izin sakit terkirim");
    }

    /** A sick leave; its medical document can be sent until one is stored (file_change 1). */
    private JsonObject sickDetail(Request request) {
        JsonObject r = ownRequest(request, "sick", request.tail);
        if (r == null) return result(0, "Data tidak ditemukan");
        JsonObject detail = new JsonObject();
        detail.addProperty("id", r.get("id").getAsString());
        detail.addProperty("date", r.get("requested").getAsString());
        detail.addProperty("disease_id", r.has("diseaseId") ? r.get("diseaseId").getAsString() : null);
        detail.addProperty("disease_detail_id", r.has("diseaseDetailId") ? r.get("diseaseDetailId").getAsString() : null);
        detail.addProperty("note", r.get("note").getAsString());
        detail.addProperty("o_leave_type", r.get("typeId").getAsString());
        detail.addProperty("STATUS", r.get("status").getAsString());
        detail.add("sick_date", r.get("dates"));
        detail.addProperty("type", r.get("typeName").getAsString());
        detail.addProperty("file_change", r.has("document") ? 0 : 1);
        detail.addProperty("filename", r.has("document") ? url() + "/" + r.get("document").getAsString() : "");
        return result(detail);
    }

    /** Stores the medical document and its diagnosis note with the user's sick leave. */
    private JsonObject uploadSickDocument(Request request) {
        JsonObject r = ownRequest(request, "sick", request.param("id"));
        byte[] file = request.files.get("file");
        if (r == null || file == null || file.length == 0) return result(0, "Dokumen tidak dapat disimpan");
        String path = "sakit/" + r.get("id").getAsString() + "-" + request.fileNames.get("file");
        files.put(path, file);
        r.addProperty("document", path);
        r.addProperty("diagnosis", request.param("note"));
        return result(1, "Dokumen berhasil diunggah");
    }

    /** A request of this kind from the signed-in superior's staff that still waits for a decision. */
    private JsonObject waiting(Request request, String kind, String id) {
        for (JsonElement e : data.getAsJsonArray("requests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("kind").getAsString().equals(kind) && r.get("id").getAsString().equals(id)
                    && r.get("superior").getAsInt() == nik(request) && r.get("status").getAsString().equals("NEW")) return r;
        }
        return null;
    }

    private String applicant(JsonObject r) {
        return findUser("NIK", r.get("userId").getAsString()).get("NamaKaryawan").getAsString();
    }

    /** The leave, permit and sick requests of my staff that wait for my decision. */
    private JsonObject approvals(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("requests")) {
            JsonObject r = e.getAsJsonObject();
            String kind = r.get("kind").getAsString();
            if (!kind.equals("otherleave") && waiting(request, kind, r.get("id").getAsString()) != null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", r.get("id").getAsString());
                row.addProperty("name", applicant(r));
                row.addProperty("date", r.get("requested").getAsString());
                row.addProperty("type", kind);
                list.add(row);
            }
        }
        return result(list);
    }

    /** The fields that every request shows its superior. */
    private JsonObject toDecide(JsonObject r) {
        JsonObject detail = new JsonObject();
        detail.addProperty("id", r.get("id").getAsString());
        detail.addProperty("pengaju", applicant(r));
        detail.addProperty("acknowledge", r.has("acknowledge") && r.get("acknowledge").getAsBoolean());
        java.util.List<String> dates = new java.util.ArrayList<>();
        for (JsonElement date : r.getAsJsonArray("dates")) dates.add(date.getAsString());
        detail.addProperty("tanggal", String.join(", ", dates));
        return detail;
    }

    private JsonObject leaveToDecide(Request request) {
        JsonObject r = waiting(request, "leave", request.tail);
        if (r == null) return result(0, "Data tidak ditemukan");
        JsonObject detail = toDecide(r);
        detail.addProperty("jenis", "Cuti Tahunan");
        detail.addProperty("alasan", r.get("reason").getAsString());
        detail.addProperty("pengganti", substituteName(r));
        detail.addProperty("catatan", r.get("note").getAsString());
        return result(detail);
    }

    private JsonObject permitToDecide(Request request) {
        JsonObject r = waiting(request, "permit", request.tail);
        if (r == null) return result(0, "Data tidak ditemukan");
        JsonObject detail = toDecide(r);
        detail.addProperty("jenis", r.get("typeName").getAsString());
        detail.addProperty("alasan", r.get("note").getAsString());
        detail.addProperty("jam_mulai", r.get("timeFrom").getAsString() + ":00");
        detail.addProperty("jam_selesai", r.get("timeTo").getAsString() + ":00");
        JsonArray attachments = new JsonArray();
        if (r.has("file")) attachments.add(url() + "/" + r.get("file").getAsString());
        detail.add("permit_file", attachments);
        return result(detail);
    }

    private JsonObject sickToDecide(Request request) {
        JsonObject r = waiting(request, "sick", request.tail);
        if (r == null) return result(0, "Data tidak ditemukan");
        JsonObject detail = toDecide(r);
        detail.addProperty("jenis", r.get("typeName").getAsString());
        detail.addProperty("penyakit", byKey(data.getAsJsonArray("diseases"), "disease_id", r.get("diseaseId").getAsString(), "disease_name"));
        detail.addProperty("jenisPenyakit", byKey(data.getAsJsonObject("diseaseDetails").getAsJsonArray(r.get("diseaseId").getAsString()),
                "disease_detail_id", r.get("diseaseDetailId").getAsString(), "disease_type"));
        detail.addProperty("catatan", r.get("note").getAsString());
        return result(detail);
    }

    private static String byKey(JsonArray list, String key, String value, String field) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject().get(field).getAsString();
        }
        return "";
    }

    /** The superior's decision on a waiting request: a leave and the other kinds take their own status names. */
    private JsonObject decide(Request request, String leaveStatus, String otherStatus) {
        String kind = request.param("type");
        JsonObject r = waiting(request, kind, request.param("id"));
        if (r == null) return result(0, "Permohonan tidak lagi menunggu keputusan");
        if (request.params.containsKey("message")) r.addProperty("decisionReason", request.param("message"));
        r.addProperty("status", kind.equals("leave") ? leaveStatus : otherStatus);
        return result(1, "Keputusan tersimpan");
    }

    /** My staff of the chosen departments ("''" for all): their records of the day with their offices, and their waiting leave and permits. */
    private JsonObject myTeam(Request request) {
        String departs = request.param("departs");
        JsonArray team = new JsonArray();
        JsonArray waiting = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject staff = e.getAsJsonObject();
            if (staff.get("Superior").getAsInt() != nik(request)) continue;
            if (!departs.equals("''") && !departs.contains("'" + staff.get("Departmen").getAsString() + "'")) continue;
            JsonArray offices = new JsonArray();
            for (JsonElement office : data.getAsJsonArray("offices")) {
                if (office.getAsJsonObject().get("Company").equals(staff.get("Company"))) offices.add(office);
            }
            for (JsonElement r : data.getAsJsonArray("attendance")) {
                JsonObject record = r.getAsJsonObject();
                if (!record.get("UserId").equals(staff.get("NIK")) || !record.get("TimeIN").getAsString().startsWith(request.param("date"))) continue;
                JsonObject row = record.deepCopy();
                if (!row.has("TimeOUT") || row.get("TimeOUT").getAsString().isEmpty()) row.addProperty("TimeOUT", " ");
                row.addProperty("EmployeeName", staff.get("NamaKaryawan").getAsString());
                row.addProperty("Depart", staff.get("Departmen").getAsString());
                row.add("coordinat", offices);
                row.addProperty("title_status", record.get("Status").getAsInt() == 4 ? "Pulang" : "Masuk");
                team.add(row);
            }
            for (JsonElement r : data.getAsJsonArray("requests")) {
                JsonObject request2 = r.getAsJsonObject();
                String kind = request2.get("kind").getAsString();
                if (!request2.get("userId").equals(staff.get("NIK")) || !request2.get("status").getAsString().equals("NEW")
                        || !(kind.equals("leave") || kind.equals("permit"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("employee_id", staff.get("NIK").getAsString());
                row.addProperty("EmployeeName", staff.get("NamaKaryawan").getAsString());
                row.addProperty("izin", request2.has("typeName") ? request2.get("typeName").getAsString() : "Cuti Tahunan");
                row.addProperty("note", request2.has("reason") ? request2.get("reason").getAsString() : request2.get("note").getAsString());
                waiting.add(row);
            }
        }
        JsonObject answer = result(team);
        answer.add("izin", waiting);
        return answer;
    }

    /** Where a member of my staff was seen on that day. */
    private JsonObject staffLocations(Request request) {
        JsonObject staff = findUser("NIK", request.param("user_id"));
        JsonArray seen = new JsonArray();
        if (staff == null || staff.get("Superior").getAsInt() != nik(request)) return result(seen);
        for (JsonElement e : data.getAsJsonArray("tracking")) {
            JsonObject place = e.getAsJsonObject();
            if (place.get("UserId").equals(staff.get("NIK")) && place.get("last_check").getAsString().startsWith(request.param("date"))) seen.add(place);
        }
        return result(seen);
    }

    private JsonObject item(String code) {
        for (JsonElement e : data.getAsJsonArray("inventory")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The inventory item of a scanned code, with its photo's address. */
    private JsonObject inventoryItem(Request request) {
        JsonObject item = item(request.param("code"));
        if (item == null) return result(0, "Kode QR tidak terdaftar");
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"code", "name", "brand", "description"}) detail.addProperty(field, item.get(field).getAsString());
        detail.addProperty("photo", url() + "/" + item.get("photo").getAsString());
        return result(detail);
    }

    /** Records who took the item and when; an item already taken is refused. */
    private JsonObject takeInventoryItem(Request request) {
        JsonObject item = item(request.param("code"));
        if (item == null) return result(0, "Kode QR tidak terdaftar");
        if (item.has("takenBy")) return result(0, "Item sudah diambil");
        item.addProperty("takenBy", nik(request));
        item.addProperty("takenAt", now());
        return result(1, "Item " + item.get("name").getAsString() + " berhasil diambil");
    }

    /** The driver's trips whose costs are not sent yet. */
    private JsonObject tripsToCost(Request request) {
        JsonArray trips = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("vehicleTrips")) {
            JsonObject trip = e.getAsJsonObject();
            boolean costed = false;
            for (JsonElement c : data.getAsJsonArray("vehicleCosts")) costed |= c.getAsJsonObject().get("req_det_id").equals(trip.get("req_det_id"));
            if (trip.get("driver").getAsInt() == nik(request) && !costed) trips.add(trip);
        }
        return result(trips);
    }

    private JsonObject ownCost(Request request, String id) {
        for (JsonElement e : data.getAsJsonArray("vehicleCosts")) {
            JsonObject cost = e.getAsJsonObject();
            if (cost.get("cost_trip_id").getAsString().equals(id) && cost.get("driver").getAsInt() == nik(request)) return cost;
        }
        return null;
    }

    /** A trip's costs (cost_trip_id "0"), or lines added to one still NEW; each new line needs its photo. */
    private JsonObject submitVehicleCost(Request request) {
        boolean isNew = "0".equals(request.param("cost_trip_id"));
        JsonObject cost = isNew ? null : ownCost(request, request.param("cost_trip_id"));
        if (!isNew && (cost == null || !cost.get("status_cost").getAsString().equals("NEW"))) return result(0, "Biaya ini tidak dapat diubah lagi");
        JsonArray lines = new JsonArray();
        for (int i = 0; request.param("biaya[" + i + "]") != null; i++) {
            if (!request.param("cost_trip_id_det[" + i + "]").equals("0")) continue;
            byte[] photo = request.files.get("photo[" + i + "]");
            if (photo == null || photo.length == 0) return result(0, "Foto biaya wajib dilampirkan");
            lines.add(costLine(request, i, photo));
        }
        if (isNew) {
            JsonArray costs = data.getAsJsonArray("vehicleCosts");
            cost = new JsonObject();
            cost.addProperty("cost_trip_id", String.valueOf(costs.size() + 1));
            cost.addProperty("driver", nik(request));
            for (String field : new String[]{"req_det_id", "plat_no", "start_km", "end_km"}) cost.addProperty(field, request.param(field));
            cost.addProperty("status_cost", "NEW");
            cost.addProperty("date_cost", now().substring(0, 10));
            cost.add("lines", new JsonArray());
            costs.add(cost);
        }
        for (JsonElement line : lines) {
            line.getAsJsonObject().addProperty("cost_trip_id", cost.get("cost_trip_id").getAsString());
            cost.getAsJsonArray("lines").add(line);
        }
        return result(1, "Biaya perjalanan tersimpan");
    }

    private int nextCostLine = 1;

    private JsonObject costLine(Request request, int i, byte[] photo) {
        String id = String.valueOf(nextCostLine++);
        String path = "biaya/" + id + "-" + request.fileNames.get("photo[" + i + "]");
        files.put(path, photo);
        JsonObject line = new JsonObject();
        line.addProperty("cost_trip_id_det", id);
        line.addProperty("keterangan", request.param("keterangan[" + i + "]"));
        line.addProperty("biaya", request.param("biaya[" + i + "]"));
        line.addProperty("lainnya", request.param("lainnya[" + i + "]"));
        line.addProperty("photo", path);
        return line;
    }

    private int total(JsonObject cost) {
        int total = 0;
        for (JsonElement line : cost.getAsJsonArray("lines")) total += line.getAsJsonObject().get("biaya").getAsInt();
        return total;
    }

    /** The name of the vehicle with that plate in the vehicle list, or an empty one. */
    private String vehicleName(String plate) {
        return byKey(data.getAsJsonArray("vehicles"), "no_pol", plate, "nm_kendaraan");
    }

    /** The driver's sent costs, newest first. */
    private JsonObject vehicleCosts(Request request) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("vehicleCosts")) {
            JsonObject cost = e.getAsJsonObject();
            if (cost.get("driver").getAsInt() != nik(request)) continue;
            JsonObject trip = null;
            for (JsonElement t : data.getAsJsonArray("vehicleTrips")) if (t.getAsJsonObject().get("req_det_id").equals(cost.get("req_det_id"))) trip = t.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String field : new String[]{"cost_trip_id", "plat_no", "start_km", "end_km", "date_cost", "status_cost"}) row.add(field, cost.get(field));
            row.addProperty("total_biaya", String.valueOf(total(cost)));
            row.addProperty("beban_pt", String.valueOf(total(cost)));
            row.addProperty("nm_kendaraan", vehicleName(cost.get("plat_no").getAsString()));
            row.addProperty("no_request", trip == null ? "" : trip.get("vehicle_req_no").getAsString());
            row.addProperty("employee_request", trip == null ? "" : trip.get("name").getAsString());
            list.add(0, row);
        }
        return result(gson.toJsonTree(list));
    }

    private JsonObject vehicleCostDetail(Request request) {
        JsonObject cost = ownCost(request, request.tail);
        if (cost == null) return result(0, "Data tidak ditemukan");
        JsonArray lines = new JsonArray();
        for (JsonElement e : cost.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("photo", url() + "/" + line.get("photo").getAsString());
            line.addProperty("status", cost.get("status_cost").getAsString());
            lines.add(line);
        }
        JsonObject answer = result(1, "Success");
        answer.add("detail", lines);
        return answer;
    }

    /** Deletes a line of one of the driver's costs still NEW. */
    private JsonObject deleteVehicleCostLine(Request request) {
        for (JsonElement e : data.getAsJsonArray("vehicleCosts")) {
            JsonObject cost = e.getAsJsonObject();
            if (cost.get("driver").getAsInt() != nik(request) || !cost.get("status_cost").getAsString().equals("NEW")) continue;
            java.util.Iterator<JsonElement> lines = cost.getAsJsonArray("lines").iterator();
            while (lines.hasNext()) {
                if (lines.next().getAsJsonObject().get("cost_trip_id_det").getAsString().equals(request.param("cost_trip_id_det"))) {
                    lines.remove();
                    return result(1, "Biaya dihapus");
                }
            }
        }
        return result(0, "Biaya tidak dapat dihapus");
    }

    private JsonObject ownService(Request request, String id) {
        for (JsonElement e : data.getAsJsonArray("vehicleServices")) {
            JsonObject service = e.getAsJsonObject();
            if (service.get("service_id").getAsString().equals(id) && service.get("user").getAsInt() == nik(request)) return service;
        }
        return null;
    }

    /** The user's service records, newest first, with their status. */
    private JsonObject vehicleServices(Request request) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("vehicleServices")) {
            JsonObject service = e.getAsJsonObject();
            if (service.get("user").getAsInt() != nik(request)) continue;
            JsonObject row = new JsonObject();
            for (String field : new String[]{"service_id", "no_pol", "km_vehicle", "date_service", "status", "status_code"}) row.add(field, service.get(field));
            row.addProperty("nm_kendaraan", vehicleName(service.get("no_pol").getAsString()));
            row.addProperty("beban_pt", String.valueOf(total(service)));
            list.add(0, row);
        }
        return result(gson.toJsonTree(list));
    }

    private JsonObject vehicleServiceDetail(Request request) {
        JsonObject service = ownService(request, request.tail);
        if (service == null) return result(0, "Data tidak ditemukan");
        JsonObject answer = result(1, "Success");
        answer.addProperty("id_Service", service.get("service_id").getAsString());
        for (String field : new String[]{"no_pol", "km_vehicle", "date_service", "status", "status_code"}) answer.add(field, service.get(field));
        int total = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement e : service.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            total += line.get("biaya").getAsInt();
            line.addProperty("service_id", service.get("service_id").getAsString());
            line.addProperty("url", url() + "/" + line.get("url").getAsString());
            lines.add(line);
        }
        answer.addProperty("total_biaya", String.valueOf(total));
        answer.add("detail", lines);
        return answer;
    }

    /** A new record (kode "0") or a draft's new lines and fields; each new line needs its photo. A record is kept as a draft (status code 1). */
    private JsonObject submitVehicleService(Request request) {
        boolean isNew = "0".equals(request.param("kode"));
        JsonObject service = isNew ? null : ownService(request, request.param("kode"));
        if (!isNew && (service == null || !service.get("status_code").getAsString().equals("1"))) return result(0, "Servis ini tidak dapat diubah lagi");
        JsonArray lines = new JsonArray();
        for (int i = 0; request.param("biaya[" + i + "]") != null; i++) {
            if (!request.param("service_det_id[" + i + "]").equals("0")) continue;
            byte[] photo = request.files.get("photo[" + i + "]");
            if (photo == null || photo.length == 0) return result(0, "Foto servis wajib dilampirkan");
            String id = String.valueOf(nextCostLine++);
            String path = "servis/" + id + "-" + request.fileNames.get("photo[" + i + "]");
            files.put(path, photo);
            JsonObject line = new JsonObject();
            line.addProperty("det_service_id", id);
            line.addProperty("keterangan", request.param("keterangan[" + i + "]"));
            line.addProperty("biaya", request.param("biaya[" + i + "]"));
            line.addProperty("url", path);
            lines.add(line);
        }
        if (isNew) {
            JsonArray services = data.getAsJsonArray("vehicleServices");
            service = new JsonObject();
            service.addProperty("service_id", String.valueOf(services.size() + 1));
            service.addProperty("user", nik(request));
            service.addProperty("status", "Draft");
            service.addProperty("status_code", "1");
            service.add("lines", new JsonArray());
            services.add(service);
        }
        service.addProperty("date_service", request.param("service_date"));
        service.addProperty("no_pol", request.param("nopol"));
        service.addProperty("km_vehicle", request.param("km_vehicle"));
        service.getAsJsonArray("lines").addAll(lines);
        return result(1, "Data servis tersimpan");
    }

    /** Deletes a line of one of the user's draft records. */
    private JsonObject deleteVehicleServiceLine(Request request) {
        for (JsonElement e : data.getAsJsonArray("vehicleServices")) {
            JsonObject service = e.getAsJsonObject();
            if (service.get("user").getAsInt() != nik(request) || !service.get("status_code").getAsString().equals("1")) continue;
            java.util.Iterator<JsonElement> lines = service.getAsJsonArray("lines").iterator();
            while (lines.hasNext()) {
                if (lines.next().getAsJsonObject().get("det_service_id").getAsString().equals(request.param("det_service_id"))) {
                    lines.remove();
                    return result(1, "Detail servis dihapus");
                }
            }
        }
        return result(0, "Detail servis tidak dapat dihapus");
    }
}
