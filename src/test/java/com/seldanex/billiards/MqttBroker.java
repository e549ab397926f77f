/*
 * Runs an in-process moquette MQTT broker for the tests, so that MQTTHelper's connect, subscribe
 * and publish reach a live broker. start binds the broker to BackendServer's host on port 1883.
 * Its one intercept handler passes each publish on billiards/2001 to BackendServer.answer2001. It
 * then republishes the answer on billiards/2001/ followed by the answer's useraccount, which is
 * the topic MQTTHelper.conn subscribes to.
 */
package com.seldanex.billiards;

import com.google.gson.JsonParser;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

import backend.BackendServer;

/**
 * The MQTT broker that My match's scan sends message 2001 to (mqtt/MQTTHelper): a served broker
 * (moquette) on the backend stand-in's address (MQTT's port on the selected server's host). The
 * backend stand-in answers each 2001 message on the sender's own topic.
 */
public final class MqttBroker {
    /**
     * Set once by start and also used by the handler to publish answers; a non-null value means
     * start has already run.
     */
    private static Server server;

    private MqttBroker() {
    }

    /** Starts the broker once per JVM. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            Properties config = new Properties();
            config.setProperty(BrokerConstants.HOST_PROPERTY_NAME, BackendServer.host());
            // Must match MQTTHelper.SERVER_PORT, because the app builds its broker address from
            // that constant.
            config.setProperty(BrokerConstants.PORT_PROPERTY_NAME, "1883");
            config.setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
            // MQTTHelper.conn sets no user name or password, so anonymous clients have to be
            // admitted.
            config.setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
            config.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
            server = new Server();
            server.startServer(new MemoryConfig(config), Collections.singletonList(new AbstractInterceptHandler() {
                @Override
                public String getID() {
                    return "backend";
                }

                @Override
                public void onSessionLoopError(Throwable error) {
                }

                @Override
                public void onPublish(InterceptPublishMessage message) {
                    try {
                        // The broker's own answers on billiards/2001/<account> also pass through
                        // onPublish; this exact topic match skips them, so an answer never
                        // produces another answer.
                        if ("billiards/2001".equals(message.getTopicName())) {
                            String answer = BackendServer.answer2001(message.getPayload().toString(StandardCharsets.UTF_8));
                            // The reply topic comes from the account inside the answer, not from
                            // the publishing client's id.
                            String account = JsonParser.parseString(answer).getAsJsonObject().get("useraccount").getAsString();
                            server.internalPublish(MqttMessageBuilders.publish().topicName("billiards/2001/" + account)
                                    .qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                                    .payload(Unpooled.copiedBuffer(answer, StandardCharsets.UTF_8)).build(), "backend");
                        }
                    } finally {
                        // The intercepted payload is a reference-counted Netty buffer; releasing
                        // it in finally frees it even when answer2001 or the JSON read throws.
                        message.getPayload().release();
                    }
                }
            }));
        } catch (Exception e) {
            throw new IllegalStateException("MQTT broker did not start", e);
        }
    }
}
