// Replacement for the GameAnalytics SDK (not served): once initialised, records each event as the SDK queues it before upload.
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GameAnalytics
{
    /** Every event recorded, in order, as "kind(value,value,...)". */
    public static final List<String> events = new ArrayList<String>();
    private static boolean initialized = false;

    public static void initializeWithGameKey(Activity activity, String gameKey, String secretKey)
    {
        // Sets the flag only; the keys go unused here, while the GameAnalytics SDK authenticates
        // its uploads with them.
        initialized = true;
    }

    public static void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId, String cartType, String receipt, String store, String signature)
    {
        record("business", currency, amount, itemType, itemId, cartType, receipt, store, signature);
    }

    public static void addProgressionEventWithProgressionStatus(GAProgressionStatus status, String progression01)
    {
        record("progression", status, progression01);
    }

    public static void addProgressionEventWithProgressionStatus(GAProgressionStatus status, String progression01, String progression02)
    {
        record("progression", status, progression01, progression02);
    }

    public static void addDesignEventWithEventId(String eventId)
    {
        record("design", eventId);
    }

    public static void addDesignEventWithEventId(String eventId, double value)
    {
        record("design", eventId, value);
    }

    public static void addResourceEventWithFlowType(GAResourceFlowType flowType, String currency, float amount, String itemType, String itemId)
    {
        record("resource", flowType, currency, amount, itemType, itemId);
    }

    private static void record(String kind, Object... values)
    {
        // The SDK drops events sent before it is initialised.
        if (!initialized)
            return;
        StringBuilder event = new StringBuilder(kind).append('(');
        for (int i = 0; i < values.length; i++)
            event.append(i == 0 ? "" : ",").append(values[i]);
        String text = event.append(')').toString();
        // Logged and kept in memory only; the SDK would also upload it to GameAnalytics' servers.
        Log.d("GameAnalytics", text);
        events.add(text);
    }
}
