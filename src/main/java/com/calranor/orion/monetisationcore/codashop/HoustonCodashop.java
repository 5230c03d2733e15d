/*
 * Sends one encrypted form POST to a remote purchase service and passes the outcome to overridable
 * hooks, running on whatever thread executes this Runnable. run validates first, then takes one
 * GMT date string. buildRequestData encrypts the subclass JSON with AES-CTR under a key mixed from
 * gameKey and that date. The iv and data fields are posted with the same date in the Date header,
 * and the reply goes to a success, error or server-error path. Every path ends in callbackEvent
 * except a blank gameKey, which only logs. Subclasses supply buildRequestJson, hasValidData and
 * callbackEvent.
 */
package com.calranor.orion.monetisationcore.codashop;

import android.net.TrafficStats;
import android.util.Base64;

import com.calranor.orion.monetisationcore.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class HoustonCodashop implements Runnable {

    /**
     * Both URL templates hold one %s that createConnection fills with the action, so
     * ACTION_CONSUME ends the URL in ?action=consume.
     */
    private final String houstonProdUrl = "https://geo-iap-mob.ubi.com/partners/codashop/?action=%s";
    private final String houstonDevUrl = "https://dev-iap-mob.houston-services.ubi.com/partners/codashop/?action=%s";
    /**
     * Tag set on the running thread so TrafficStats attributes the socket traffic made in run to
     * this value.
     */
    private final int THREAD_ID = 4246;

    /**
     * Query value for action; it is formatted into the URL as given, with no URL encoding.
     */
    private final String action;
    /**
     * Secret string that, XORed with the request date, becomes the AES key; run rejects null or
     * blank values before any other work.
     */
    private final String gameKey;

    // Actions

    protected static final String ACTION_SIMULATE_PURCHASE = "simulatePurchase";
    protected static final String ACTION_TRANSACTIONS = "transactions";
    protected static final String ACTION_CONSUME = "consume";

    public HoustonCodashop(String action, String gameKey) {
        this.action = action;
        this.gameKey = gameKey;
    }

    /**
     * Any value from Utils.getHoustonEnv other than 1 selects the production template.
     */
    private String getHoustonUrl() {
        // 1 selects the dev environment
        if (Utils.getHoustonEnv() == 1) {
            return houstonDevUrl;
        } else {
            return houstonProdUrl;
        }
    }
    
    /**
     * Produces the form body. One fresh IV is made and passed to the cipher, so the bytes used for
     * encryption are the bytes sent. Both binary values are Base64-encoded and then URL-encoded,
     * because Base64 output can hold +, / and =, and Base64.DEFAULT also inserts line breaks.
     */
    private String buildRequestData(String dateTime) throws Exception {
        byte[] iv = getIV();
        String data = URLEncoder.encode(Base64.encodeToString(getDataEncrypted(iv, dateTime), Base64.DEFAULT), "UTF-8");
        String ivBase64 = URLEncoder.encode(Base64.encodeToString(iv, Base64.DEFAULT), "UTF-8");

        return String.format(Locale.US, "iv=%s&data=%s", ivBase64, data);
    }

    /**
     * XORs each gameKey char with the date char at the same index, wrapping over the date. The
     * date from getDateTimeRFC7231 has 29 characters, so a 16-char key uses only date chars 0 to
     * 15, while a 32-char key reuses chars 0 to 2 for its last three positions. The result is
     * always gameKey.length() chars long; an empty date would throw on the modulo.
     */
    private String getKeyXorDate(String date) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < gameKey.length(); i++) {
            sb.append((char) (gameKey.charAt(i) ^ date.charAt(i % date.length())));
        }

        return sb.toString();
    }

    /**
     * Builds a 16-byte CTR IV: 12 random bytes followed by 4 zero bytes, so each request gets a
     * new nonce and its counter starts at zero.
     */
    private byte[] getIV() {
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        // Fill 32-bit block counter
        byte[] iv16 = new byte[16];
        System.arraycopy(iv,0,iv16,0,12);
        return iv16;
    }

    /**
     * The key bytes come from the XOR string in the default charset, UTF-8 on Android, where chars
     * at or above 0x80 take two bytes. AES accepts only 16, 24 or 32 key bytes, so any other
     * length makes init throw, and run reports that as -998. With CTR and NoPadding the ciphertext
     * is exactly as long as the JSON bytes.
     */
    private byte[] getDataEncrypted(byte[] iv, String date) throws Exception{
        // Encrypt
        SecretKeySpec secretKey = new SecretKeySpec(getKeyXorDate(date).getBytes(), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);

        return cipher.doFinal(buildRequestJson().getBytes());
    }

    /**
     * Returns an unconnected POST; run calls connect afterwards. The Date header repeats the
     * string used to derive the key, so both must come from the same getDateTimeRFC7231 call.
     * Timeouts are 15 s to connect and 10 s per read.
     */
    private HttpURLConnection createConnection(String date) throws Exception{
        String url =  String.format(Locale.US, getHoustonUrl(), action);
        Utils.Log("[HoustonCodashop] url: " + url);
        URL urlObj = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Accept-Charset", "UTF-8");
        connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
        connection.setRequestProperty("Date", date);
        connection.setReadTimeout(10000);
        connection.setConnectTimeout(15000);

        return connection;
    }

    /**
     * Formats the current time in GMT with a US locale, so day and month names stay English
     * whatever the device locale; the zone prints as GMT.
     */
    private String getDateTimeRFC7231() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(cal.getTime());
    }

    /**
     * Order matters. A blank gameKey stops the run with no callback at all. hasValidData then
     * gates the request with status -999. Only HTTP 200 reads the body; any other code goes to
     * processServerError with the HTTP status and reason. Any exception, including one thrown by a
     * hook, is reported as -998 with its message.
     */
    @Override
    public void run() {
        TrafficStats.setThreadStatsTag(THREAD_ID);

        if (gameKey == null || gameKey.trim().isEmpty()) {
            Utils.LogError("[HoustonCodashop] Invalid or missing 'gameKey'.");
            return;
        }

        /* Check all parameters and send the event */
        if (!hasValidData()) {
            callbackEvent(-999, "Invalid Request Data. Double check all parameters.", "");
            return;
        }

        try {
            String date = getDateTimeRFC7231();
            Utils.Log("[HoustonCodashop] date: " + date);
            // Data
            String data = buildRequestData(date);
            Utils.Log("[HoustonCodashop] data: " + data);
            // Http
            HttpURLConnection connection = createConnection(date);
            connection.connect();

            // writeBytes keeps only the low byte of each char; the URL-encoded body is pure ASCII,
            // so nothing is lost.
            DataOutputStream os = new DataOutputStream(connection.getOutputStream ());
            os.writeBytes(data);

            os.flush ();
            os.close ();


            int responseCode=connection.getResponseCode();
            String responseMessage = connection.getResponseMessage();

            if(responseCode == 200){
                String jsonResponse = getJsonResponse(connection.getInputStream());
                // A 200 reply can still carry an application error, so the body decides which
                // handler runs.
                if (hasErrorResponse(jsonResponse)) {
                    processErrorResponse(jsonResponse);
                } else {
                    processSuccessResponse(jsonResponse);
                }
            } else {
                processServerError(responseCode, responseMessage);
            }

            connection.disconnect();

        } catch (Exception e) {
            Utils.LogError("[HoustonCodashop] Exception: " + e.getMessage());
            processServerError(-998, e.getMessage());
        }
    }

    /**
     * Joins the lines with their terminators removed, so multi-line JSON arrives as one line; the
     * reader decodes in the default charset.
     */
    private String getJsonResponse(InputStream is) throws Exception{
        BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
        BufferedReader reader = new BufferedReader(new InputStreamReader(bufferedInputStream));
        StringBuilder result = new StringBuilder();

        String line;
        while((line = reader.readLine()) != null) {
            result.append(line);
        }
        return result.toString();
    }

    /**
     * A body counts as an error only when it is a JSON object with both code and code_str.
     * Anything that fails to parse, an empty body included, counts as success.
     */
    private boolean hasErrorResponse(String json) {
        boolean hasError;

        try {
            JSONObject jobject = new JSONObject(json);
            hasError = jobject.has("code") && jobject.has("code_str");
        } catch (JSONException exception) {
            hasError = false;
        }

        return hasError;
    }

    /**
     * Success always reports status 0, an empty message and the raw body.
     */
    private void processSuccessResponse(String json) {
        Utils.Log("[HoustonCodashop] responseSuccess: " + json);

        int status = 0;
        String message = "";
        callbackEvent(status, message, json);
    }

    /**
     * Parses the body again. Status and message stay 0 and empty if either key is missing. getInt
     * throws on a non-numeric code, and run turns that into a -998 report.
     */
    private void processErrorResponse(String json) throws Exception {

        JSONObject jobject = new JSONObject(json);

        int status = 0;
        String message = "";
        if (jobject.has("code") && jobject.has("code_str")) {
            status = jobject.getInt("code");
            message = jobject.getString("code_str");
        }

        Utils.LogError("[HoustonCodashop] responseError: " + status + " | " + message);
        callbackEvent(status, message, json);
    }

    /**
     * Serves both non-200 replies and exceptions; the data passed on is always empty.
     */
    private void processServerError(int status, String message) {
        Utils.LogError("[HoustonCodashop] responseServerError: " + status + " | " + message);
        callbackEvent(status, message,"");
    }

    /** Builds json String with all request data */
    protected String buildRequestJson() throws Exception {
        // The default empty string still encrypts, to an empty data field; subclasses override
        // this to supply the payload.
        Utils.LogError("[HoustonCodashop] Method buildRequestJson not implemented");
        return "";
    }

    /** Receives the status code, message and response data of the request */
    protected void callbackEvent(int status, String message, String data) {
        // The default only logs, so without an override every outcome of run is lost.
        Utils.LogError("[HoustonCodashop] Method callbackEvent not implemented");
    }

    /** Checks if the request has all necessary data */
    protected boolean hasValidData() {
        // The default false makes run stop with -999 before any network access unless a subclass
        // overrides it.
        Utils.LogError("[HoustonCodashop] Method hasValidData not implemented");
        return false;
    }
}
