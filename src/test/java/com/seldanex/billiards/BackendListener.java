/*
 * Runs once per test run through JUnit's listener hook, and the broker's start ignores repeat
 * calls, so both services stay up for the whole JVM.
 */
package com.seldanex.billiards;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the backend stand-in (stubs/backend) and the MQTT broker in the test JVM before the first test runs. */
public class BackendListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        backend.BackendServer.start();
        MqttBroker.start();
    }
}
