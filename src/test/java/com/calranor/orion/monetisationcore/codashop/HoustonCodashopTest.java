/*
 * Tests HoustonCodashop against a loopback HTTP server that records each request's path, Date
 * header and form body and answers with the status and body set for that call. run subclasses it
 * with fixed JSON, a chosen validity answer and a collector of "status|message|data" strings, and
 * the assertions rely on every callback having fired before run returns. The first test decrypts
 * the posted fields to show the JSON went out encrypted; the second covers a blank key, invalid
 * data, error answers and an unreachable server.
 */
package com.calranor.orion.monetisationcore.codashop;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.veldanix.screamhero.LoopbackHttps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoustonCodashopTest {
    private static final String KEY = "0123456789abcdef";
    private static final String JSON = "{\"sku\":\"gems_100\"}";
    /**
     * Static so the server handler and the static run helper can share them: status and body must
     * be set before each request, and path, date and form keep the latest one.
     */
    private static int port, status;
    private static String body, path, date, form;
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            path = ex.getRequestURI().toString();
            date = ex.getRequestHeaders().getFirst("Date");
            form = new String(readAll(ex.getRequestBody()));
            // A length of -1 tells HttpServer that no body follows, which is how an empty reply
            // body is sent.
            ex.sendResponseHeaders(status, body.isEmpty() ? -1 : body.length());
            ex.getResponseBody().write(body.getBytes());
            ex.close();
        });
        server.start();
        port = server.getAddress().getPort();
        // The service's https URLs stay as written; this JVM sends them to the loopback server.
        LoopbackHttps.routeTo(port);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) out.write(b);
        return out.toByteArray();
    }

    private static List<String> run(String key, boolean valid, int replyStatus, String replyBody) {
        status = replyStatus;
        body = replyBody;
        List<String> got = new ArrayList<>();
        new HoustonCodashop(HoustonCodashop.ACTION_CONSUME, key) {
            @Override
            protected String buildRequestJson() {
                return JSON;
            }

            @Override
            protected void callbackEvent(int s, String message, String data) {
                got.add(s + "|" + message + "|" + data);
            }

            @Override
            protected boolean hasValidData() {
                return valid;
            }
        }.run();
        return got;
    }

    /**
     * Finds name=value in the URL-encoded form, then URL-decodes and Base64-decodes the value; a
     * missing field fails with the whole form in the message.
     */
    private static byte[] field(String name) throws Exception {
        for (String f : form.split("&")) {
            if (f.startsWith(name + "=")) return Base64.decode(URLDecoder.decode(f.substring(name.length() + 1), "UTF-8"), Base64.DEFAULT);
        }
        throw new AssertionError(name + " missing in " + form);
    }

    @Test
    public void postsTheSubclassJsonEncryptedAndReportsSuccess() throws Exception {
        assertEquals(asList("0||{\"ok\":true}"), run(KEY, true, 200, "{\"ok\":true}"));
        server.stop(0);
        assertEquals("/partners/codashop/?action=consume", path);
        // getKeyXorDate is private, so reflection computes the key from a KEY-built instance and
        // the Date header the server saw; with the posted iv it must decrypt data back to JSON.
        Method keyXorDate = HoustonCodashop.class.getDeclaredMethod("getKeyXorDate", String.class);
        keyXorDate.setAccessible(true);
        String key = (String) keyXorDate.invoke(new HoustonCodashop(HoustonCodashop.ACTION_CONSUME, KEY), date);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(field("iv")));
        assertEquals(JSON, new String(cipher.doFinal(field("data"))));
    }

    @Test
    public void blankKeyInvalidDataErrorAnswersAndUnreachableService() {
        // A blank key yields no callback at all, even with valid data and a 200 answer.
        assertEquals(emptyList(), run(" ", true, 200, ""));
        assertEquals(asList("-999|Invalid Request Data. Double check all parameters.|"), run(KEY, false, 200, ""));
        String error = "{\"code\":42,\"code_str\":\"SOLD_OUT\"}";
        // A 200 answer with code and code_str comes back as that code, with code_str as message
        // and the raw body as data.
        assertEquals(asList("42|SOLD_OUT|" + error), run(KEY, true, 200, error));
        assertEquals(asList("503|Service Unavailable|"), run(KEY, true, 503, ""));
        // With the server stopped the connection fails, reported once as -998; the message is not
        // checked.
        server.stop(0);
        List<String> got = run(KEY, true, 200, "");
        assertTrue(got.toString(), got.size() == 1 && got.get(0).startsWith("-998|"));
    }
}
