/*
 * Stand-in for the cloud server of the app (accounts, regions, the synced device data, groups,
 * scenes, super switches, mini gateways, router commands, weather), which is not rebuilt here.
 * A plain HTTP server on this machine (127.0.0.1) that answers each path of the app's API
 * (network.RequestInterface) with the Response JSON the app reads: {"errorCode", "message",
 * "data"}. It keeps what each account (the "token" header) uploads, so that a download returns
 * it. The app finds it through the system property uled.server (NetworkFactory); the tests and
 * the start command start it and set that property. Firmware files for the devices' updates are
 * read from the folder named by the system property uled.firmware: <folder>/<productUUID>/<version>.bin.
 * It also stands in for the super switch's file storage (system property uled.storage, the same
 * address): PUT stores, GET returns and DELETE removes the objects under multiSwitch/<mac>/.
 */
package com.cyvatix.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public final class CloudServer {
    /** Seconds the router asks the app to wait for a device's answer. */
    public static final int ROUTER_TIMEOUT = 10;

    private static final int ACCOUNT_NOT_EXIST = 20001;
    private static final int REGION_NOT_EXIST = 30000;
    private static final int GATEWAY_NOT_EXIST = 80000;
    private static final int TIMER_NOT_EXIST = 90030;
    /** Push commands (the "cmd" of a push's JSON): the account signed in elsewhere, and the devices' answers. */
    private static final int PUSH_SIGNED_IN_ELSEWHERE = 1;
    private static final int PUSH_TIMER_SCENE_STATUS = 0x0B06;
    private static final int PUSH_SP_SETTING_KEY = 0x0B07;
    private static final int PUSH_SP_VERSION = 0x0B08;
    private static final int PUSH_SP_CAPACITY = 0x0B09;
    private static final int PUSH_SP_LOGO_UPLOAD = 0x0B14;
    private static final int PUSH_SP_DELETE_LOGO = 0x0B15;
    private static final int PUSH_GATEWAY_RESET = 0x0BCC;
    private static final int PUSH_GATEWAY_OTA = 0x0BCF;
    private static final int PUSH_GATEWAY_VERSION = 0x0BD0;
    /** A super switch's storage for its pictures, music and logo, in bytes. */
    private static final long SUPER_SWITCH_STORAGE = 16L * 1024 * 1024;
    private static final int NO_THIS_BIN = 50002;
    /** System property: the folder of the firmware files, <folder>/<productUUID>/<version>.bin. */
    public static final String FIRMWARE_PROPERTY = "uled.firmware";
    private static final int ROUTER_NOT_EXIST = 90004;
    /** The gateway firmware an OTA brings; a gateway already at it or above reports failedCode 5. */
    public static final String GATEWAY_FIRMWARE = "1.3";
    /** The firmware a super switch runs when it joins an account. */
    public static final String SUPER_SWITCH_FIRMWARE = "SP-1.0";

    private final HttpServer server;
    private final PushChannel push;
    private final Map<String, Account> accounts = new HashMap<>();
    private final List<String> routerCommands = new ArrayList<>();
    private final Map<String, byte[]> storage = new TreeMap<>();
    private int nextGatewayId = 1;
    private int nextTimerSceneId = 1;
    private int nextSuperSwitchId = 1;

    /** What the server keeps for one account. */
    private static final class Account {
        final Map<String, TreeMap<Long, JsonObject>> tables = new HashMap<>();
        final Map<String, JsonObject> superSwitches = new LinkedHashMap<>();
        final Map<Integer, JsonObject> miniGateways = new LinkedHashMap<>();
        final Map<Integer, JsonObject> timerScenes = new LinkedHashMap<>();
        final List<JsonObject> logRecords = new ArrayList<>();
        /** The session key of the account's last sign-in. */
        String loginStateKey;
        /** The session key the account's phone last connected to the push channel with. */
        String pushKey;
        final Map<Integer, JsonObject> thirdParties = new TreeMap<>();
        final List<JsonObject> otaResults = new ArrayList<>();

        TreeMap<Long, JsonObject> table(String name) {
            TreeMap<Long, JsonObject> rows = tables.get(name);
            if (rows == null) {
                rows = new TreeMap<>();
                tables.put(name, rows);
            }
            return rows;
        }
    }

    /** A failure the app reads from errorCode. */
    private static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private CloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        push = new PushChannel(this::connected);
    }

    /** Starts a server on 127.0.0.1 at [port] (0: any free port). */
    public static CloudServer start(int port) {
        try {
            return new CloudServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the cloud server stand-in", e);
        }
    }

    /** The base URL to give the app (system property uled.server). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        push.close();
    }

    /** Whether a phone of the account [token] listens on the push channel. */
    public boolean listening(String token) {
        return push.listening(token);
    }

    /** The session key the account [token]'s phone last connected to the push channel with. */
    public synchronized String pushKey(String token) {
        return account(token).pushKey;
    }

    /** A phone connected to the push channel with the session key [loginStateKey] of its sign-in. */
    private synchronized void connected(String token, String loginStateKey) {
        Account account = account(token);
        if (account.loginStateKey == null) account.loginStateKey = loginStateKey;
        account.pushKey = loginStateKey;
    }

    /** The rows of [table] (e.g. "DB_GROUP") that the account [token] holds, in id order. */
    public synchronized List<JsonObject> rows(String token, String table) {
        return new ArrayList<>(account(token).table(table).values());
    }

    /** Puts a row into the account's [table], as if a phone had uploaded it. */
    public synchronized void putRow(String token, String table, JsonObject row) {
        account(token).table(table).put(row.get("id").getAsLong(), row);
    }

    /** The operation log records the account uploaded. */
    public synchronized List<JsonObject> logRecords(String token) {
        return new ArrayList<>(account(token).logRecords);
    }

    /** The mini gateways the account [token] registered, in the order they came. */
    public synchronized List<JsonObject> miniGateways(String token) {
        return new ArrayList<>(account(token).miniGateways.values());
    }

    /** The super switches the account [token] holds, in the order they came. */
    public synchronized List<JsonObject> superSwitches(String token) {
        return new ArrayList<>(account(token).superSwitches.values());
    }

    /** The router commands received, as "path body". */
    public synchronized List<String> routerCommands() {
        return new ArrayList<>(routerCommands);
    }

    /** The super switch's objects the file storage holds (name under multiSwitch/[mac]/ to size in bytes). */
    public synchronized Map<String, Integer> switchFiles(String mac) {
        Map<String, Integer> files = new TreeMap<>();
        String prefix = "multiSwitch/" + mac + "/";
        for (Map.Entry<String, byte[]> e : storage.entrySet()) {
            if (e.getKey().startsWith(prefix)) files.put(e.getKey().substring(prefix.length()), e.getValue().length);
        }
        return files;
    }

    private Account account(String token) {
        Account account = accounts.get(token);
        if (account == null) {
            account = new Account();
            accounts.put(token, account);
        }
        return account;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        if (path.equals("push")) { // the push channel listens on a port of its own
            exchange.getResponseHeaders().set("Location", push.url());
            exchange.sendResponseHeaders(307, -1);
            exchange.close();
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String token = exchange.getRequestHeaders().getFirst("token");
        if (path.startsWith("multiSwitch/")) {
            storage(exchange, method, path);
            return;
        }
        JsonElement body = readBody(exchange.getRequestBody());
        String[] parts = path.split("/");
        if (method.equals("GET") && parts.length == 3 && parts[0].equals("firmware")) {
            // the firmware file itself, as bytes
            java.io.File file = new java.io.File(firmwareFolder(parts[1]), parts[2] + ".bin");
            byte[] bytes = file.isFile() ? java.nio.file.Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            JsonElement data;
            synchronized (this) {
                data = answer(method, path, query, token, body);
                JsonObject answer = token == null ? null : deviceAnswer(account(token), method + " " + path, query, body);
                if (answer != null) push.send(token, answer.toString());
            }
            reply.addProperty("errorCode", 0);
            reply.addProperty("message", "");
            reply.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Failure f) {
            reply.addProperty("errorCode", f.code);
            reply.addProperty("message", f.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        } catch (NoSuchFieldException unknownPath) {
            status = 404;
            reply.addProperty("errorCode", 404);
            reply.addProperty("message", "no such path: " + method + " " + path);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The file storage: an object's bytes under its name. */
    private void storage(HttpExchange exchange, String method, String path) throws IOException {
        byte[] bytes = new byte[0];
        int status = 200;
        synchronized (this) {
            if (method.equals("PUT")) storage.put(path, readBytes(exchange.getRequestBody()));
            else if (method.equals("DELETE")) storage.remove(path);
            else if (storage.containsKey(path)) bytes = storage.get(path);
            else status = 404;
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String method, String path, Map<String, String> query, String token, JsonElement body)
            throws Failure, NoSuchFieldException {
        if (path.equals("weather")) {
            JsonObject weather = new JsonObject();
            weather.addProperty("tem", "20");
            weather.addProperty("wea", "晴");
            weather.addProperty("wea_img", "qing");
            return weather;
        }
        if (token == null || token.isEmpty()) throw new Failure(ACCOUNT_NOT_EXIST, "account not exist");
        Account account = account(token);
        String[] p = path.split("/");
        String route = method + " " + p[0] + (p.length > 1 ? "/" + p[1] : "");

        if (method.equals("GET") && p[0].equals("firmware") && p.length == 2) return new JsonPrimitive(newestFirmware(p[1]));
        switch (route) {
            // ---- account, user, region ----
            case "GET account/loginState":
                return new JsonPrimitive(false);
            case "POST account/login": {
                // a sign-in with another session key signs the account's other phones out
                String key = body.getAsJsonObject().get("login_state_key").getAsString();
                if (!key.equals(account.loginStateKey)) {
                    account.loginStateKey = key;
                    JsonObject signedIn = new JsonObject();
                    signedIn.addProperty("cmd", PUSH_SIGNED_IN_ELSEWHERE);
                    signedIn.addProperty("loginStateKey", key);
                    push.send(token, signedIn.toString());
                }
                return null;
            }
            case "DELETE user/unregister":
                accounts.remove(token);
                return null;
            // ---- sync (the tables are matched below) and the operation log ----
            case "POST log/upload":
                for (JsonElement record : body.getAsJsonArray()) account.logRecords.add(record.getAsJsonObject());
                return null;
            case "GET group/list":
                return rowsOf(account, "DB_GROUP");
            case "GET scene/list":
                return rowsOf(account, "DB_SCENE");
            // ---- super switches ----
            case "POST superSwitch/add": {
                JsonObject bean = body.getAsJsonObject();
                String mac = bean.get("macAddr").getAsString();
                if (!account.superSwitches.containsKey(mac)) {
                    JsonObject sw = newSuperSwitch(mac);
                    sw.addProperty("id", nextSuperSwitchId++);
                    sw.add("uid", bean.get("uid"));
                    sw.add("belongRegionId", bean.get("rid"));
                    account.superSwitches.put(mac, sw);
                }
                return null;
            }
            case "PUT superSwitch/keys":
                return storeSuperSwitch(account, withLists(body.getAsJsonObject()));
            case "PUT superSwitch/keys2":
                return storeSuperSwitch(account, body.getAsJsonObject());
            case "DELETE superSwitch":
                account.superSwitches.remove(body.getAsJsonObject().get("macAddr").getAsString());
                return null;
            case "DELETE superSwitch/icon":
                superSwitch(account, p[2]).addProperty("logo_Pic_Name", "");
                return null;
            case "PUT superSwitch/name": {
                JsonObject bean = body.getAsJsonObject();
                superSwitch(account, bean.get("macAddr").getAsString()).add("name", bean.get("name"));
                return null;
            }
            case "POST superSwitch/bindMultiSwitch":
            case "POST superSwitch/bind":
            case "POST superSwitch/unbind":
                return null;
            case "POST superSwitch/background":
            case "DELETE superSwitch/background": {
                JsonObject bean = body.getAsJsonObject();
                JsonObject sw = superSwitch(account, bean.get("macAddr").getAsString());
                sw.add("pic_List", bean.has("pic_List_db") ? bean.get("pic_List_db") : bean.get("pic_List")); // the list after the change
                sw.add("lastPic_Id", bean.get("lastPic_Id"));
                return timeout();
            }
            case "POST superSwitch/music":
            case "DELETE superSwitch/music": {
                JsonObject bean = body.getAsJsonObject();
                JsonObject sw = superSwitch(account, bean.get("macAddr").getAsString());
                sw.add("music_List", bean.has("music_List_db") ? bean.get("music_List_db") : bean.get("music_List"));
                sw.add("lastMusic_Id", bean.get("lastMusic_Id"));
                return timeout();
            }
            case "POST superSwitch/logo":
            case "DELETE superSwitch/logo": {
                JsonObject bean = body.getAsJsonObject();
                superSwitch(account, bean.get("macAddr").getAsString())
                        .addProperty("logo_Pic_Name", method.equals("POST") ? bean.get("logo_image").getAsString() : "");
                return timeout();
            }
            case "GET superSwitch/list": {
                JsonArray list = new JsonArray();
                for (JsonObject sw : account.superSwitches.values()) list.add(withStrings(sw));
                return list;
            }
            case "GET superSwitch/list2": {
                JsonArray list = new JsonArray();
                for (JsonObject sw : account.superSwitches.values()) list.add(sw.deepCopy());
                return list;
            }
            case "GET superSwitch/status":
                return new JsonPrimitive(account.superSwitches.containsKey(p[2]) ? 1 : 0);
            case "GET superSwitch/capacity":
            case "GET superSwitch/version":
                routerCommands.add(path + " " + query);
                return timeout();
            // ---- mini gateways ----
            case "POST miniGateway": {
                JsonObject dto = body.getAsJsonObject();
                JsonObject vo = new JsonObject();
                int id = nextGatewayId++;
                vo.addProperty("id", id);
                vo.add("name", dto.get("name"));
                vo.add("macAddr", dto.get("macAddr"));
                vo.add("version", dto.get("version"));
                vo.add("timeZoneHour", dto.get("timeZoneHour"));
                vo.add("timeZoneMin", dto.get("timeZoneMin"));
                vo.addProperty("state", 1);
                account.miniGateways.put(id, vo);
                return vo;
            }
            case "PUT router/thirdParty":
                routerCommands.add(path);
                return null;
            case "POST router/thirdParty": {
                // bind / unbind: what a third-party platform calls when the user links or unlinks the account
                JsonObject party = body.getAsJsonObject();
                if (p[2].equals("bind")) account.thirdParties.put(party.get("id").getAsInt(), party);
                else account.thirdParties.remove(party.get("id").getAsInt());
                return null;
            }
            case "GET router/thirdParty": {
                JsonArray list = new JsonArray();
                for (JsonObject party : account.thirdParties.values()) list.add(party.deepCopy());
                return list;
            }
            case "POST router/ota": {
                // the gateway upgrades to GATEWAY_FIRMWARE unless it already runs it or a newer one
                String mac = body.getAsJsonObject().get("macAddr").getAsString();
                JsonObject gateway = null;
                for (JsonObject g : account.miniGateways.values()) if (mac.equalsIgnoreCase(g.get("macAddr").getAsString())) gateway = g;
                if (gateway == null) throw new Failure(ROUTER_NOT_EXIST, "router not exist");
                String version = gateway.has("version") && !gateway.get("version").isJsonNull() ? gateway.get("version").getAsString() : "";
                boolean latest = compareVersions(version, GATEWAY_FIRMWARE) >= 0;
                JsonObject result = new JsonObject();
                result.add("macAddr", gateway.get("macAddr"));
                result.addProperty("status", latest ? 1 : 0);
                result.addProperty("failedCode", latest ? 5 : 0);
                result.add("time", body.getAsJsonObject().get("start"));
                account.otaResults.add(result);
                if (!latest) gateway.addProperty("version", version.replaceFirst("[0-9.]*$", GATEWAY_FIRMWARE));
                routerCommands.add(path + " " + body);
                return timeout();
            }
            case "GET router/ota": {
                JsonArray list = new JsonArray();
                long since = Long.parseLong(query.getOrDefault("time", "0"));
                for (JsonObject result : account.otaResults) {
                    if (result.get("time").getAsLong() >= since) list.add(result.deepCopy());
                }
                return list;
            }
            case "POST router/resetFactoryBySelf": {
                // a gateway reset to its factory state leaves the account
                String mac = body.getAsJsonObject().get("macAddr").getAsString();
                account.miniGateways.values().removeIf(gateway -> mac.equalsIgnoreCase(gateway.get("macAddr").getAsString()));
                routerCommands.add(path + " " + body);
                return timeout();
            }
            case "GET router/timerScene": {
                JsonArray list = new JsonArray();
                String mac = query.get("macAddr");
                for (JsonObject timer : account.timerScenes.values()) {
                    JsonElement owner = timer.get("routerMacAddr");
                    if (mac == null || owner == null || owner.isJsonNull() || mac.equals(owner.getAsString())) list.add(timer.deepCopy());
                }
                return list;
            }
            case "POST router/timerScene": {
                // add: a new id; update/{id}: the timer takes the new settings
                JsonObject timer = body.getAsJsonObject().deepCopy();
                int id = p[2].equals("add") ? nextTimerSceneId++ : Integer.parseInt(p[3]);
                if (!p[2].equals("add") && !account.timerScenes.containsKey(id)) throw new Failure(TIMER_NOT_EXIST, "timer scene not exist");
                timer.addProperty("id", id);
                account.timerScenes.put(id, timer);
                return null;
            }

            case "PUT router/timerScene": {
                JsonObject bean = body.getAsJsonObject();
                JsonObject timer = account.timerScenes.get(bean.get("id").getAsInt());
                if (timer == null) throw new Failure(TIMER_NOT_EXIST, "timer scene not exist");
                timer.add("status", bean.get("status"));
                routerCommands.add(path + " " + body);
                return timeout();
            }
            default:
                break;
        }
        if (method.equals("PUT") && p.length == 3 && p[0].equals("region") && p[2].equals("mesh")) {
            JsonObject region = account.table("DB_REGION").get(Long.parseLong(p[1]));
            if (region == null) throw new Failure(REGION_NOT_EXIST, "region not exist");
            for (String field : new String[]{"lastGenMeshAddr", "installMesh", "installMeshPwd"}) {
                if (body.getAsJsonObject().has(field)) region.add(field, body.getAsJsonObject().get(field));
            }
            return null;
        }
        if (p[0].equals("sync") && p.length >= 2) {
            TreeMap<Long, JsonObject> rows = account.table(p[1]);
            if (method.equals("GET") && p.length == 2) return rowsOf(account, p[1]);
            if (method.equals("PUT") && p.length == 3) {
                JsonObject row = body.getAsJsonObject();
                row.addProperty("id", Long.parseLong(p[2]));
                rows.put(Long.parseLong(p[2]), row);
                return null;
            }
            if (method.equals("DELETE") && p.length == 3) {
                rows.remove(Long.parseLong(p[2]));
                return null;
            }
        }
        if (method.equals("GET") && p.length == 2 && p[0].equals("superSwitch")) {
            JsonObject sw = account.superSwitches.get(p[1]);
            return sw == null ? null : withStrings(sw);
        }
        if (method.equals("DELETE") && p.length == 2 && p[0].equals("miniGateway")) {
            if (account.miniGateways.remove(Integer.parseInt(p[1])) == null) throw new Failure(GATEWAY_NOT_EXIST, "gateway not exist");
            return null;
        }
        if (method.equals("PUT") && p.length == 2 && p[0].equals("miniGateway")) {
            for (JsonObject gateway : account.miniGateways.values()) {
                if (p[1].equals(gateway.get("macAddr").getAsString())) {
                    gateway.add("name", body.getAsJsonObject().get("name"));
                    return null;
                }
            }
            throw new Failure(GATEWAY_NOT_EXIST, "gateway not exist");
        }
        if (method.equals("DELETE") && p[0].equals("gw")) {
            routerCommands.add(path);
            return null;
        }
        if (method.equals("POST") && p[0].equals("router")) {
            // commands to devices: accepted; the device's answer would come as a push
            routerCommands.add(path + " " + body);
            return timeout();
        }
        throw new NoSuchFieldException(path);
    }

    /**
     * The answer that the super switch or mini gateway sends, as a push to the account, to the
     * request [route] ("METHOD path") that the server forwarded to it; null for other requests.
     */
    private JsonObject deviceAnswer(Account account, String route, Map<String, String> query, JsonElement body) {
        JsonObject in = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String mac = query.containsKey("macAddr") ? query.get("macAddr") : text(in, "macAddr");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("finish", true);
        answer.addProperty("macAddr", mac);
        answer.addProperty("ser_id", query.containsKey("ser_id") ? query.get("ser_id") : text(in, "ser_id"));
        JsonObject record = account.superSwitches.get(mac);
        for (JsonObject gateway : account.miniGateways.values()) if (mac.equals(text(gateway, "macAddr"))) record = gateway;
        switch (route) {
            case "GET superSwitch/capacity":
                answer.addProperty("cmd", PUSH_SP_CAPACITY);
                answer.addProperty("capacity", freeMegabytes(mac));
                return answer;
            case "PUT superSwitch/keys":
            case "PUT superSwitch/keys2":
                answer.addProperty("cmd", PUSH_SP_SETTING_KEY);
                return answer;
            case "POST superSwitch/logo":
            case "DELETE superSwitch/logo":
                answer.addProperty("cmd", route.startsWith("POST") ? PUSH_SP_LOGO_UPLOAD : PUSH_SP_DELETE_LOGO);
                return answer;
            case "PUT router/timerScene/status": // the router has switched the timer
                answer.addProperty("cmd", PUSH_TIMER_SCENE_STATUS);
                return answer;
            case "POST router/resetFactoryBySelf":
                if (!answer.get("ser_id").getAsString().equals("routerFactory")) return null;
                answer.addProperty("cmd", PUSH_GATEWAY_RESET);
                return answer;
            case "GET superSwitch/version":
            case "POST router/version":
            case "POST router/ota":
                break;
            default:
                return null;
        }
        // answers from the device's record: its version; without one, an unfinished answer
        answer.addProperty("cmd", route.startsWith("GET") ? PUSH_SP_VERSION : route.endsWith("version") ? PUSH_GATEWAY_VERSION : PUSH_GATEWAY_OTA);
        JsonElement version = record == null ? null : record.get("version");
        if (version == null || version.isJsonNull()) {
            answer.addProperty("status", 1);
            answer.addProperty("finish", false);
            return answer;
        }
        answer.add("version", version);
        answer.addProperty("msg", "version " + version.getAsString());
        if (route.endsWith("ota")) {
            // the upgrade's outcome (router/ota above): the gateway's new version, or 5: already the newest
            JsonObject result = new JsonObject();
            result.addProperty("macAddr", mac);
            result.add("toVersion", version);
            answer.add("otaResult", result);
            answer.add("status", account.otaResults.get(account.otaResults.size() - 1).get("failedCode"));
        }
        return answer;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The free storage of the super switch [mac], in MB: its storage less the files held for it. */
    private long freeMegabytes(String mac) {
        long used = 0;
        for (int size : switchFiles(mac).values()) used += size;
        return Math.max(0, SUPER_SWITCH_STORAGE - used) / (1024 * 1024);
    }

    private static java.io.File firmwareFolder(String product) {
        return new java.io.File(System.getProperty(FIRMWARE_PROPERTY, ""), product);
    }

    /** The newest version among the product's firmware files, by the numbers in their names in turn. */
    private static String newestFirmware(String product) throws Failure {
        String newest = null;
        String[] names = System.getProperty(FIRMWARE_PROPERTY) == null ? null : firmwareFolder(product).list();
        for (String name : names == null ? new String[0] : names) {
            if (!name.endsWith(".bin")) continue;
            String version = name.substring(0, name.length() - 4);
            if (newest == null || compareVersions(version, newest) > 0) newest = version;
        }
        if (newest == null) throw new Failure(NO_THIS_BIN, "no firmware for product " + product);
        return newest;
    }

    private static int compareVersions(String a, String b) {
        java.util.regex.Matcher x = java.util.regex.Pattern.compile("\\d+").matcher(a);
        java.util.regex.Matcher y = java.util.regex.Pattern.compile("\\d+").matcher(b);
        while (true) {
            boolean hasX = x.find(), hasY = y.find();
            if (!hasX && !hasY) return 0;
            int c = Long.compare(hasX ? Long.parseLong(x.group()) : 0, hasY ? Long.parseLong(y.group()) : 0);
            if (c != 0) return c;
        }
    }

    private static JsonArray rowsOf(Account account, String table) {
        JsonArray list = new JsonArray();
        for (JsonObject row : account.table(table).values()) list.add(row.deepCopy());
        return list;
    }

    private static JsonObject timeout() {
        JsonObject timeout = new JsonObject();
        timeout.addProperty("timeout", ROUTER_TIMEOUT);
        return timeout;
    }

    private static JsonObject newSuperSwitch(String mac) {
        JsonObject sw = new JsonObject();
        sw.addProperty("macAddr", mac);
        sw.addProperty("name", mac);
        sw.addProperty("version", SUPER_SWITCH_FIRMWARE);
        sw.add("keys", new JsonArray());
        sw.add("music_List", new JsonArray());
        sw.add("pic_List", new JsonArray());
        sw.addProperty("logo_Pic_Name", "");
        return sw;
    }

    private static JsonObject superSwitch(Account account, String mac) throws Failure {
        JsonObject sw = account.superSwitches.get(mac);
        if (sw == null) throw new Failure(GATEWAY_NOT_EXIST, "super switch not exist");
        return sw;
    }

    private static JsonElement storeSuperSwitch(Account account, JsonObject bean) {
        account.superSwitches.put(bean.get("macAddr").getAsString(), bean);
        return null;
    }

    /** The list form (SuperSwitchBean2) of a super switch sent as DbSuperSwitch (lists as JSON text). */
    private static JsonObject withLists(JsonObject db) {
        JsonObject sw = db.deepCopy();
        for (String field : new String[]{"keys", "music_List", "pic_List"}) {
            JsonElement value = sw.get(field);
            sw.add(field, value != null && value.isJsonPrimitive() ? JsonParser.parseString(value.getAsString()) : new JsonArray());
        }
        return sw;
    }

    /** The DbSuperSwitch form of a stored super switch: its lists as JSON text. */
    private static JsonObject withStrings(JsonObject sw) {
        JsonObject db = sw.deepCopy();
        for (String field : new String[]{"keys", "music_List", "pic_List"}) {
            if (db.has(field)) db.addProperty(field, db.get(field).toString());
        }
        return db;
    }

    private static JsonElement readBody(InputStream in) throws IOException {
        String text = new String(readBytes(in), StandardCharsets.UTF_8);
        return text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new TreeMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return query;
    }
}
