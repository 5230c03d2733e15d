package com.veldanix.screamhero;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Sends every https URL (the fixed service URLs of the given code) to http://127.0.0.1 on the port
 * the last caller named. The JVM takes one factory only, so the port lives in a system property
 * that every Robolectric sandbox shares.
 */
public final class LoopbackHttps {
	private static final String PORT = "loopback.https.port";

	public static synchronized void routeTo(int port) {
		if (System.getProperty(PORT) == null) {
			URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL u) throws IOException {
					return new URL("http", "127.0.0.1", Integer.getInteger(PORT), u.getFile()).openConnection();
				}
			});
		}
		System.setProperty(PORT, String.valueOf(port));
	}
}
