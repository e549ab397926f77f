/*
 * Keeps one shared WebSocket connection to the server and reports its open, message, close, error
 * and reconnect events to one static listener as WebMsg objects. getInstance builds the static
 * client from Uri, gives it a TLS socket, connects it and starts a timer. On each tick the timer
 * pings while the link is up. Otherwise it drops the old client and, once onClose or onError has
 * set connectState to 2, connects a fresh one. The callbacks set the static isConnect and
 * connectState flags that the timer reads.
 */
package com.seldanex.billiards.servers;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.logger.LogUtil;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.Framedata;
import org.java_websocket.framing.FramedataImpl1;
import org.java_websocket.framing.PingFrame;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 系统长连接客户端
 */

public class ExampleClient extends WebSocketClient {

    public interface IWebSocketClient {
        void getMessage(WebMsg msg);
    }

    /**
     * Evaluated once, when the class loads, from App's socket base URL at that moment; nothing
     * here appends an account to it.
     */
    public static String UriBase = App.getInstance().BASE_URL_SOCKET + "ws?userAccount=";

    /**
     * Address for every client this class builds; it starts empty, so it must hold a full address
     * before getInstance, mConnect or the timer create a client.
     */
    public static String Uri = "";

    public static boolean isAutoConnect = true;//是否自动重连

    public static boolean isMoreConnCount = false;//是否超过重连次数

    /**
     * With 10, mConnect reports attempts 1 to 10, and on the 11th call it reports that the limit
     * is passed and resets the count to 0.
     */
    public static int reConnCount = 10;//重连次数

    /**
     * Reset to 0 by each received message, by getInstance and by each timer rebuild.
     */
    public static int mReConnCount = 0;//现在的重连次数

    /**
     * True after onOpen and after each message, false after onClose or onError.
     */
    public static boolean isConnect = false;//当前连接状态

    /**
     * Set to 1 on each message, 2 on close or error, and 0 when the timer starts a new client. The
     * timer rebuilds only at 2, so setting 0 before connect() stops later ticks from creating more
     * clients until the next close or error.
     */
    public static int connectState = 0;

    /**
     * Codes stored in WebMsg typec so the listener can tell which event happened; connectState
     * reuses the values 0 to 2.
     */
    public final static int WEBSOCKET_OPEN = 0;

    public final static int WEBSOCKET_CONN = 1;

    public final static int WEBSOCKET_CLOSE = 2;

    public final static int WEBSOCKET_ERROR = 3;

    public final static int WEBSOCKET_MSG = 4;

    public final static int WEBSOCKET_RECONN = 5;

    /**
     * Static, so clients the timer creates report to the same listener.
     */
    private static IWebSocketClient iWebSocketClient;

    public void setReceiveMessage(IWebSocketClient iMessage) {
        iWebSocketClient = iMessage;
    }

    private static Timer timer;
    private static TimerTask timerTask;

    public ExampleClient(URI serverUri, Draft draft, Map<String, String> headers, int connecttimeout) {
        super(serverUri, draft, headers, connecttimeout);
    }

    public ExampleClient(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }

    public ExampleClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        isConnect = true;
        if (iWebSocketClient != null) {
            WebMsg webMsg = new WebMsg();
            webMsg.setLog("onOpen:连接打开");
            webMsg.setTypec(WEBSOCKET_OPEN);
            iWebSocketClient.getMessage(webMsg);
        }

    }

    /**
     * Does nothing unless a listener is set; then it clears the retry count and marks the link as
     * up. A message whose type is "1004" is reused with its type changed to "update" and typec
     * WEBSOCKET_CONN. Any other message is parsed again through WebMsg.objectFromData and tagged
     * WEBSOCKET_MSG. The raw text goes into the log field in both cases.
     */
    @Override
    public void onMessage(String message) {
        LogUtil.e(TAG, "" + message);
        if (iWebSocketClient != null) {
            mReConnCount = 0;
            WebMsg webMsgs = JSON.parseObject(message, WebMsg.class);
            isConnect = true;
            connectState = 1;
            WebMsg webMsg = null;
            if ("1004".equals(webMsgs.getType())) {
                webMsg = webMsgs;
                webMsg.setType("update");
                webMsg.setLog("onMessage:" + message);
                webMsg.setTypec(WEBSOCKET_CONN);
            } else {
                Gson gson = new Gson();
                webMsg = WebMsg.objectFromData(message);
                webMsg.setLog("onMessage:" + message);
                webMsg.setTypec(WEBSOCKET_MSG);
            }
            iWebSocketClient.getMessage(webMsg);
        }


    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        //断开连接
        isConnect = false;
        // Value 2 (WEBSOCKET_CLOSE) is what lets the timer build a new client on a later tick.
        connectState = 2;
        if (iWebSocketClient != null) {
            WebMsg webMsg = new WebMsg();
            webMsg.setType("update");
            webMsg.setLog("onClose:" + reason);
            webMsg.setTypec(WEBSOCKET_CLOSE);
            iWebSocketClient.getMessage(webMsg);
        }
    }

    @Override
    public void onError(Exception ex) {
        isConnect = false;
        // Sets the same state as onClose, so an error also leads the timer to reconnect.
        connectState = 2;
        if (iWebSocketClient != null) {
            WebMsg webMsg = new WebMsg();
            webMsg.setType("update");
            webMsg.setLog("onError:" + ex.getMessage());
            webMsg.setTypec(WEBSOCKET_ERROR);
            iWebSocketClient.getMessage(webMsg);
        }
    }


    /**
     * Counts an attempt and tells the listener its number, then replaces the static client with a
     * Draft_17 one and connects it. Past reConnCount it only reports the limit and resets the
     * count, so the next call starts again from 1.
     */
    public void mConnect(IWebSocketClient iWebSocketClients) {
        mReConnCount++;
        if (mReConnCount > reConnCount) {
            if (iWebSocketClient != null) {
                WebMsg webMsg = new WebMsg();
                webMsg.setLog("mConnect：重连次数已超过设置次数");
                webMsg.setTypec(WEBSOCKET_RECONN);
                iWebSocketClient.getMessage(webMsg);
            }
            mReConnCount = 0;
            isMoreConnCount = false;
        } else {
            if (iWebSocketClient != null) {
                WebMsg webMsg = new WebMsg();
                webMsg.setLog("mConnect：第" + mReConnCount + "次重连");
                webMsg.setTypec(WEBSOCKET_RECONN);
                iWebSocketClient.getMessage(webMsg);
            }
            try {
                exampleClient = new ExampleClient(new URI(Uri), new Draft_17());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            if (exampleClient != null) {
                exampleClient.connect();
                iWebSocketClient = iWebSocketClients;
            }

        }
    }

    @Override
    public void onWebsocketPing(WebSocket conn, Framedata f) {
        super.onWebsocketPing(conn, f);
    }

    @Override
    public void onWebsocketPong(WebSocket conn, Framedata f) {
        super.onWebsocketPong(conn, f);
    }

    /**
     * Sends one final ping frame whose payload is the bytes of "Hello", the same frame the timer
     * sends; it needs an open connection.
     */
    public void sendPing() {
        ByteBuffer buffer = ByteBuffer.wrap("Hello".getBytes());
        FramedataImpl1 resp = new PingFrame();
        resp.setFin(true);
        try {
            resp.setPayload(buffer);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        getConnection().sendFrame(resp);
    }

    /**
     * Decodes the buffer's whole backing array with the platform default charset, and returns the
     * literal text "null" when the payload is missing or empty.
     */
    public String parseFramedata(Framedata framedata) {
        String result = "null";
        ByteBuffer playloadData = framedata.getPayloadData();
        if(playloadData != null) {
            byte[] playloadBin = playloadData.array();
            if(playloadBin != null && playloadBin.length > 0){
                result = new String(playloadBin);
            }
        }
        return result;
    }

    public static final String TAG = "ExampleClient-";

    public static ExampleClient exampleClient;

    /**
     * Creates, connects and watches a client only when none exists. If one already exists, it is
     * returned as is and the given listener is not stored.
     */
    public static ExampleClient getInstance(IWebSocketClient iWebSocketClients) {

        if (exampleClient == null) {

            try {
                iWebSocketClient = iWebSocketClients;
                exampleClient = new ExampleClient(new URI(Uri));
                configSSL(exampleClient);
                isMoreConnCount = false;
                mReConnCount = 0;
                exampleClient.setReceiveMessage(iWebSocketClient);
                exampleClient.connect();

                // Cancelling the earlier timer keeps only one task acting on the static client.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (exampleClient != null) {
                            LogUtil.e(TAG, "TimerTask-isConnect:" + exampleClient.isOpen());
                            // Ping only when open and connected since the last close or error
                            // (isConnect is set on open and on each message).
                            if (exampleClient.isOpen() && isConnect) {
                                ByteBuffer buffer = ByteBuffer.wrap("Hello".getBytes());
                                FramedataImpl1 resp = new PingFrame();
                                resp.setFin(true);
                                try {
                                    resp.setPayload(buffer);
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                                exampleClient.getConnection().sendFrame(resp);
                            } else {
                                // Closes and drops a client that is still connecting, or open
                                // without isConnect. Closing leads to onClose, which sets
                                // connectState to 2, so a later tick rebuilds the client in the
                                // null branch below.
                                try {
                                    if (exampleClient != null) {
                                        if (exampleClient.isOpen() || exampleClient.isConnecting()) {
                                            exampleClient.close();
                                            exampleClient = null;
                                        }
                                    }
                                    if (connectState == WEBSOCKET_CLOSE) {
                                        // The TLS socket is set on the new client before connect()
                                        // opens it.
                                        exampleClient = new ExampleClient(new URI(Uri));
                                        configSSL(exampleClient);
                                        isMoreConnCount = false;
                                        mReConnCount = 0;
                                        exampleClient.setReceiveMessage(iWebSocketClient);
                                        connectState = WEBSOCKET_OPEN;
                                        exampleClient.connect();
                                    }
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            // Reached when the reference is null, for example after the tear-down
                            // above; a client is built only once onClose or onError has left
                            // connectState at 2.
                            try {
                                if (exampleClient != null) {
                                    if (exampleClient.isOpen() || exampleClient.isConnecting()) {
                                        exampleClient.close();
                                        exampleClient = null;
                                    }
                                }
                                if (connectState == WEBSOCKET_CLOSE) {
                                    exampleClient = new ExampleClient(new URI(Uri));
                                    configSSL(exampleClient);
                                    isMoreConnCount = false;
                                    mReConnCount = 0;
                                    exampleClient.setReceiveMessage(iWebSocketClient);
                                    connectState = WEBSOCKET_OPEN;
                                    exampleClient.connect();
                                }
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                };

                // 间隔2秒
                timer.schedule(timerTask, 1000, 2000);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        return exampleClient;
    }


    public static void initExampleClient() throws URISyntaxException {
        exampleClient = new ExampleClient(new URI(Uri));
    }

    public static void closeWebsocket() {
    }

    /**
     * Cancels the timer first so no tick can rebuild the client, then closes the client. The
     * reference is cleared only if the client was open or connecting.
     */
    public static void closeAll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (exampleClient != null) {
            if (exampleClient.isOpen() || exampleClient.isConnecting()) {
                exampleClient.close();
                exampleClient = null;
            }
        }
    }

    /**
     * Creates an unconnected socket from a TLS context and hands it to the client for its next
     * connect(); exceptions are printed and not rethrown.
     */
    private static void configSSL(ExampleClient exampleClient) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        SSLSocketFactory factory = sslContext.getSocketFactory();
        try {
            exampleClient.setSocket(factory.createSocket());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
