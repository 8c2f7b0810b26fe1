/*
 * Starts, on first use, one in-process MQTT broker on loopback, with a plain and a websocket
 * listener on free ports. It sets the galtaria.mqtt property to the websocket address so the app's
 * client finds the broker. start is synchronized and returns the same address on every later call.
 * publish goes through start, so it also brings the broker up.
 */
package com.galtaria.app;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The in-process MQTT broker the tests share, with a websocket listener that the galtaria.mqtt
 * setting points MqttService at.
 */
public final class TestBroker {
    /**
     * Null until start runs; nothing here stops the broker, so it lives for the whole run.
     */
    private static Server broker;
    private static String uri;

    private TestBroker() {
    }

    public static synchronized String start() throws IOException {
        if (broker == null) {
            Properties properties = new Properties();
            properties.setProperty("host", "127.0.0.1");
            properties.setProperty("port", String.valueOf(freePort()));
            properties.setProperty("websocket_port", String.valueOf(freePort()));
            properties.setProperty("websocket_path", "/mqtt");
            properties.setProperty("allow_anonymous", "true");
            // Nothing is kept on disk; retained messages last only while the broker runs.
            properties.setProperty("persistence_enabled", "false");
            properties.setProperty("telemetry_enabled", "false");
            broker = new Server();
            broker.startServer(new MemoryConfig(properties));
            uri = "ws://127.0.0.1:" + properties.getProperty("websocket_port") + "/mqtt";
            // Set only once the broker listens, so a reader of the property finds a live endpoint.
            System.setProperty("galtaria.mqtt", uri);
        }
        return uri;
    }

    /** Publishes a retained message, as the notification server does, so a late subscriber gets it too. */
    public static void publish(String topic, String payload) throws Exception {
        MqttClient client = new MqttClient(start(), MqttClient.generateClientId(), new MemoryPersistence());
        client.connect(new MqttConnectOptions());
        MqttMessage message = new MqttMessage(payload.getBytes(StandardCharsets.UTF_8));
        message.setQos(1);
        message.setRetained(true);
        client.publish(topic, message);
        client.disconnect();
        client.close();
    }

    private static int freePort() throws IOException {
        // Port 0 lets the system pick a free port; the socket closes before the broker binds to
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
