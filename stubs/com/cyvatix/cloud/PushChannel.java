/*
 * Stand-in for the cloud server's push channel, part of the CloudServer stand-in: a WebSocket
 * server (Java-WebSocket) on 127.0.0.1 that speaks STOMP 1.2 frames. A phone sends CONNECT with its
 * account's "token" (and its session key, "login_state_key"), then SUBSCRIBEs; what the server has
 * to tell that account comes as MESSAGE frames whose body is the push's JSON. The app reaches it at
 * the server's address, path "push", which CloudServer redirects here.
 */
package com.cyvatix.cloud;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

final class PushChannel extends WebSocketServer {
    /** How long a device takes to answer what the server forwarded to it. */
    private static final long ANSWER_MILLIS = 200;

    /** The account (token) each connection signed in with. */
    private final Map<WebSocket, String> tokens = new ConcurrentHashMap<>();
    /** Each connection's subscription: {id, destination}. */
    private final Map<WebSocket, String[]> subscriptions = new ConcurrentHashMap<>();
    private final BiConsumer<String, String> onConnect;
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cloud-push");
        t.setDaemon(true);
        return t;
    });
    private int nextMessageId = 1;

    /** Starts the channel; [onConnect] gets the token and session key of each CONNECT. */
    PushChannel(BiConsumer<String, String> onConnect) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.onConnect = onConnect;
        setDaemon(true);
        setReuseAddr(true);
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The address of the channel (http form, which a WebSocket client reaches by upgrading). */
    String url() {
        return "http://127.0.0.1:" + getPort() + "/push";
    }

    /** Whether a phone of the account [token] has subscribed. */
    boolean listening(String token) {
        for (WebSocket conn : subscriptions.keySet()) if (token.equals(tokens.get(conn))) return true;
        return false;
    }

    /** Sends [json] to each phone of the account [token] that subscribed, once a device's answer time has passed. */
    void send(String token, String json) {
        later.schedule(() -> {
            for (Map.Entry<WebSocket, String[]> sub : subscriptions.entrySet()) {
                if (!token.equals(tokens.get(sub.getKey()))) continue;
                Map<String, String> headers = new HashMap<>();
                headers.put("subscription", sub.getValue()[0]);
                headers.put("destination", sub.getValue()[1]);
                headers.put("message-id", String.valueOf(nextMessageId++));
                headers.put("content-type", "application/json");
                sub.getKey().send(frame("MESSAGE", headers, json));
            }
        }, ANSWER_MILLIS, TimeUnit.MILLISECONDS);
    }

    void close() {
        later.shutdownNow();
        try {
            stop(0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        int end = text.indexOf("\n\n");
        String[] lines = (end < 0 ? text : text.substring(0, end)).split("\n");
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.put(lines[i].substring(0, colon), lines[i].substring(colon + 1));
        }
        switch (lines[0].trim()) {
            case "CONNECT":
            case "STOMP": {
                String token = headers.get("token");
                if (token == null || token.isEmpty()) {
                    conn.send(frame("ERROR", header("message", "no token"), ""));
                    conn.close();
                    return;
                }
                tokens.put(conn, token);
                onConnect.accept(token, headers.get("login_state_key"));
                conn.send(frame("CONNECTED", header("version", "1.2"), ""));
                break;
            }
            case "SUBSCRIBE":
                if (tokens.containsKey(conn)) subscriptions.put(conn, new String[]{headers.get("id"), headers.get("destination")});
                break;
            case "DISCONNECT":
                subscriptions.remove(conn);
                if (headers.containsKey("receipt")) conn.send(frame("RECEIPT", header("receipt-id", headers.get("receipt")), ""));
                conn.close();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        subscriptions.remove(conn);
        tokens.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }

    private static Map<String, String> header(String name, String value) {
        Map<String, String> header = new HashMap<>();
        header.put(name, value);
        return header;
    }

    private static String frame(String command, Map<String, String> headers, String body) {
        StringBuilder frame = new StringBuilder(command).append('\n');
        for (Map.Entry<String, String> header : headers.entrySet()) frame.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        return frame.append('\n').append(body).append('\u0000').toString();
    }
}
