/*
 * Keeps one MQTT connection to the push server and subscribes to general notifications and, when
 * the user allows it, to match-start events. Each incoming JSON message becomes a title and body
 * for Notification's listener. connect builds a new client when none is connected, registers the
 * message callback before connecting, then sets the subscriptions from the Session preference.
 * disconnect drops both subscriptions and the connection. The client field is shared by both
 * methods and is replaced, not reconnected, after a disconnect or lost connection.
 */
package com.galtaria.app.utils;

import android.content.Context;
import android.util.Log;

import com.galtaria.app.model.Notification;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONObject;

public class MqttService {
    public static MqttService instance = null;
    private final String TAG = "MqttService";
    private MqttClient client;
    private final Session session;

    public MqttService(Context context) {
        session = new Session(context.getApplicationContext());
    }

    /**
     * The first call creates the instance with that call's context; later calls return the same
     * object and ignore their context.
     */
    public static MqttService getInstance(Context context) {
        if (instance == null) {
            instance = new MqttService(context);
        }
        return instance;
    }

    public void connect() {
        // An already connected client is left as it is, so a change to the live-game preference
        // applies only after a disconnect or a lost connection.
        if (client != null && client.isConnected()) {
            return;
        }
        String clientId = MqttAsyncClient.generateClientId();
        // With in-memory persistence and a clean session, neither the client nor the broker keeps
        // subscriptions across connections, so they are made again after every connect below.
        MemoryPersistence persistence = new MemoryPersistence();
        try {
            // A client whose connection was lost or never made is closed before a new one replaces it.
            if (client != null) {
                client.close(true);
            }
            client = new MqttClient(
                    System.getProperty("galtaria.mqtt", "wss://203.0.113.10:8083/mqtt"),
                    clientId,
                    persistence
            );
            MqttConnectOptions connOpt = new MqttConnectOptions();
            connOpt.setUserName("MQTT_USERNAME");
            connOpt.setPassword("MQTT_PASSWORD".toCharArray());

            connOpt.setCleanSession(true);
            // The callback is set before connect so messages delivered as soon as a subscription
            // takes effect are handled.
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    Log.d(TAG, "connectionLost: " + cause.toString());
                    cause.printStackTrace();
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    Log.d(TAG, "messageArrived: " + message.toString());

                    try {
                        // These defaults are what the listener receives for any topic other than
                        // the two handled below.
                        String messageType = "Notification";
                        String messageInfo = "Oops something went wrong with notification server :( ";
                        if (topic.equals("notification")) {
                            JSONObject jsonData = new JSONObject(message.toString()).getJSONObject("Data");
                            // A non-empty title gets ": " appended so it can prefix the body; an
                            // empty title stays empty.
                            messageType = jsonData.getString("title");
                            if (!messageType.equals(""))
                                messageType += ": ";
                            messageInfo = jsonData.getString("body");
                        } else if (topic.equals("match_start")) {
                            JSONObject jsonData = new JSONObject(message.toString());
                            if (jsonData.get("Data") instanceof JSONArray) {
                                JSONArray jsonDataList = jsonData.getJSONArray("Data");
                                // Two or more events are merged into one summary with an empty
                                // title instead of one message per event.
                                if (jsonDataList.length() > 1) {
                                    messageType = "";
                                    List<String> sports = new ArrayList<>();
                                    for (int i = 0; i < jsonDataList.length(); i++) {
                                        sports.add(jsonDataList.getJSONObject(i).getString("type"));
                                    }
                                    // Example with types Football, Tennis and Golf: the loop
                                    // builds "There are 3 events including Football, Tennis,",
                                    // substring drops the last comma, and the additions give
                                    // "There are 3 events including Football, Tennis & Golf have
                                    // been started."
                                    String content = "There are " + sports.size() + " events including";
                                    for (int i = 0; i < sports.size() - 1; i++) {
                                        content += " " + sports.get(i) + ",";
                                    }
                                    content = content.substring(0, content.length() - 1);
                                    content += " & " + sports.get(sports.size() - 1);
                                    content += " have been started.";
                                    messageInfo = content;
                                } else {
                                    // A one-element array is formatted like a single Data object.
                                    // An empty array makes getJSONObject(0) throw, and the catch
                                    // below drops the message.
                                    JSONObject dataSingle = jsonDataList.getJSONObject(0);
                                    String teamA = dataSingle.getString("teamA");
                                    String teamB = dataSingle.getString("teamB");
                                    messageType = dataSingle.getString("type");
                                    messageInfo = teamA;
                                    // With teamA Lions and teamB Bears the body is "Lions VS Bears
                                    // match is started."; an empty teamB leaves "Lions match is
                                    // started."
                                    if (!teamB.equals("")) {
                                        messageInfo += " VS " + teamB;
                                    }
                                    messageInfo += " match is started.";
                                    messageType += ": ";
                                }
                            } else {
                                // Same single-event formatting as the one-element array case
                                // above, used when Data is an object.
                                JSONObject dataSingle = jsonData.getJSONObject("Data");
                                String teamA = dataSingle.getString("teamA");
                                String teamB = dataSingle.getString("teamB");
                                messageType = dataSingle.getString("type");
                                messageInfo = teamA;
                                if (!teamB.equals("")) {
                                    messageInfo += " VS " + teamB;
                                }
                                messageInfo += " match is started.";
                                messageType += ": ";
                            }
                        }

                        // If this listener field is null, the exception is caught below, the
                        // message is only printed, and the retained message is not cleared.
                        Notification.getInstance().listener.onMessageReceived(messageType, messageInfo);

                        // Clear the retained message on this topic
                        MqttMessage emptyMessage = new MqttMessage("".getBytes());
                        // Clearing it keeps the same event from being delivered again the next
                        // time this topic is subscribed.
                        emptyMessage.setRetained(true);
                        emptyMessage.setQos(2);
                        client.publish(topic, emptyMessage);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            client.connect(connOpt);
            // Any retained match_start message is cleared the same way before subscribing, so an
            // old match event is not delivered by this subscribe.
            MqttMessage emptyMessage = new MqttMessage("".getBytes());
            emptyMessage.setRetained(true);
            emptyMessage.setQos(2);
            client.publish("match_start", emptyMessage);
            client.subscribe("notification");
            // The live-game preference is read at this moment; with it off, match_start is
            // explicitly unsubscribed.
            if (session.getLiveGameNotification()) {
                client.subscribe("match_start");
            } else {
                client.unsubscribe("match_start");
            }
        } catch (MqttException e) {
            // A failure at any step is only printed. client keeps the new, possibly unconnected
            // instance, which the next connect closes and replaces.
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when there is no connection. The client object is kept, so the next connect
     * closes it and builds a fresh one.
     */
    public void disconnect() {
        try {
            if (client != null && client.isConnected()) {
                client.unsubscribe("notification");
                client.unsubscribe("match_start");
                client.disconnect();
            }
        } catch (MqttException mE) {
            mE.printStackTrace();
        }
    }
}
