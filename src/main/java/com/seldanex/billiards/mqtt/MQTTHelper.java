package com.seldanex.billiards.mqtt;

import android.content.Context;

import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one MQTT client, used by the promotion scan to send the scanned code (message 2001).
 * The answer does not come back here: the server reports the result over the WebSocket, which
 * the app broadcasts as DATA_SIGN. The broker's address is the setting MQTT_SERVER_URI_KEY in the
 * app's preferences, DEFAULT_SERVER_URI when unset.
 */
public class MQTTHelper {
    public static final String MQTT_SERVER_URI_KEY = "MqttServerUri";
    public static final String DEFAULT_SERVER_URI = "tcp://localhost:1883";
    /** Topic of the scan messages. */
    public static final String TOPIC_2001 = "billiards/2001";

    private static MQTTHelper instance;

    private final Context context;
    private final MqttClient client;

    public static synchronized MQTTHelper instance(Context context) throws MqttException {
        if (instance == null) {
            instance = new MQTTHelper(context.getApplicationContext());
        }
        return instance;
    }

    private MQTTHelper(Context context) throws MqttException {
        this.context = context;
        String serverUri = SharePreferenceUtil.getStringData(context, MQTT_SERVER_URI_KEY);
        if (serverUri == null || "".equals(serverUri)) {
            serverUri = DEFAULT_SERVER_URI;
        }
        client = new MqttClient(serverUri, MqttClient.generateClientId(), new MemoryPersistence());
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void conn() throws MqttException {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        client.connect(options);
    }

    /**
     * Publishes {"type":"2001","useraccount":the signed-in user,"data":text} on TOPIC_2001.
     */
    public void send2001(String text) throws MqttException {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "2001");
            json.put("useraccount", SharePreferenceUtil.getUserKey(context));
            json.put("data", text);
        } catch (JSONException e) {
            throw new MqttException(e);
        }
        MqttMessage message = new MqttMessage(json.toString().getBytes());
        message.setQos(1);
        client.publish(TOPIC_2001, message);
    }
}
