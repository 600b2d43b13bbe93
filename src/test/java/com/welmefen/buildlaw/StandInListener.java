/*
 * Its constructor calls StandInServer.start(), so the server is running before any test starts.
 */
package com.welmefen.buildlaw;

import org.junit.runner.notification.RunListener;
import standin.server.StandInServer;

/** Registered in surefire's configuration: brings the stand-in web server up once for the test run and the start. */
public class StandInListener extends RunListener {
    public StandInListener() throws Exception {
        StandInServer.start();
    }
}
