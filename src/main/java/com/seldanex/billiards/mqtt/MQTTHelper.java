package com.seldanex.billiards.mqtt;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.seldanex.billiards.application.App;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.broad.BroadHelper;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one MQTT client, used by the promotion scan to send the scanned code (message 2001).
 * The server answers on the signed-in user's own topic (TOPIC_2001/account) with the check-in
 * result ("data" "1" when checked in), which this client hands to the app as the sign broadcast
 * (SEND_PAGE_MAIN, DATA_SIGN, "data") that the scan screen and the main screen wait for. The
 * broker runs on the selected server's host (App.BASE_URL), at MQTT's port.
 */
public class MQTTHelper {
    public static final int SERVER_PORT = 1883;
    /** Topic of the scan messages; the answers come on this topic followed by "/" and the account. */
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
        client = new MqttClient("tcp://" + Uri.parse(App.getInstance().BASE_URL).getHost() + ":" + SERVER_PORT,
                MqttClient.generateClientId(), new MemoryPersistence());
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                JSONObject json = new JSONObject(new String(message.getPayload(), "UTF-8"));
                Bundle bundle = new Bundle();
                bundle.putString("data", json.optString("data"));
                BroadHelper.setBroad(MQTTHelper.this.context, BroadHelper.SEND_PAGE_MAIN, BroadHelper.DATA_SIGN, bundle);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    /**
     * Connects and listens for the answers to the signed-in user's scans.
     */
    public void conn() throws MqttException {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        client.connect(options);
        client.subscribe(TOPIC_2001 + "/" + SharePreferenceUtil.getUserKey(context), 1);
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
