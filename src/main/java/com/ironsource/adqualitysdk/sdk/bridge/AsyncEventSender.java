/*
 * Queues event sends onto a dedicated HandlerThread, and adds wall-clock and monotonic timestamps,
 * session ids, the event type, a count and optional device data to each outgoing payload.
 * sendEvent and sendEvents only post runnables, built from this sender, their arguments and the
 * callback, to that thread's Handler, so the work runs later and in posting order on one looper.
 * buildPayload extends the base class payload, calling getCount and, for single events,
 * addDeviceInfo. Field names come from two private decoders, and each decoder holds its own static
 * lock while it fills shared static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AsyncEventSender extends BaseEventSender {

    static int flowCounter = 0;
    static int flowState = 1;

    private static int[] cipherKey = {};
    private static char firstLeftKey = 145;
    private static char secondRightKey = 42117;
    private static char firstRightKey = 13679;
    private static char secondLeftKey = 42951;
    /**
     * Starts at 0; getCount reports it, substituting 1 while it is still 0.
     */
    int eventCount;
    int sequenceNumber;
    /**
     * Handler of the dedicated event thread
     */
    private Handler handler;
    /**
     * Written into every payload by buildPayload under its own key.
     */
    private int eventType;
    /**
     * The session id given at construction, written into every payload; it is separate from the
     * SDK-level id that buildPayload may also add.
     */
    private String sessionId;

    AsyncEventSender(Context context, SessionConfig config, int type, String sessionId, long startTime) {
        super(context, config, startTime);

        this.eventType = type;
        this.eventCount = 0;
        this.sequenceNumber = 1;
        this.sessionId = sessionId;

        HandlerThread handlerThread = new HandlerThread(decryptInts(new int[]{}, 23 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
        // The thread must be started before getLooper, which waits until the looper exists; the
        // Handler then runs every posted runnable on that single thread in order.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Returns the current event count, or 1 while it is still 0.
     *
     * @return current event count
     */
    private int getCount() {
        // Apart from the flowState updates, returns eventCount unless it is 0, in which case it
        // returns 1; e.g. eventCount 5 gives 5, and eventCount 0 gives 1.
        int i2 = flowCounter;
        flowState = (i2 + 59) % 128;
        int result = 1;
        int count = this.eventCount;
        if (count == 0) {
            int i5 = flowCounter + 17;
            flowState = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            return result;
        }
        result = count;
        return result;
    }

    /**
     * Synchronized only around the post, so this returns as soon as the runnable is queued, before
     * any event has been built.
     */
    public final synchronized void sendEvent(final String name, final JSONObject data, final JSONObject params, final boolean isSingle, final EventCallback eventCallback) {
        this.handler.post(new AsyncEventSender$4(this, name, data, params, isSingle, eventCallback));
        int i2 = flowState + 117;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 10 / 0;
        }
    }

    /**
     * Posts an array of events to the event thread.
     */
    public final void sendEvents(final JSONArray events, final boolean hasPIResult, final EventCallback callback) {
        // Unlike sendEvent this is not synchronized; both methods post to the same Handler, so
        // work from either runs in the order the posts reach the queue.
        this.handler.post(new AsyncEventSender$3(this, hasPIResult, events, callback));
        int i2 = flowCounter + 59;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            ((AsyncEventSender) null).superHashCode();
            throw null;
        }
    }

    /**
     * Builds the base payload and adds timing, session and counter fields to it.
     *
     * @return Payload to send
     * @throws JSONException If there is an error building the json payload to send
     */
    @Override
    public final JSONObject buildPayload(JSONObject eventData, boolean hasSimpleFields, boolean isSingle, boolean isNotLaunchEvent) throws JSONException {
        long time;
        long monotonicTime;
        // Both clocks are read together under the instance lock so the wall-clock and monotonic
        // readings describe the same moment, taken before the base payload is built.
        synchronized (this) {
            time = ClockUtils.getCurrentTime();
            monotonicTime = ClockUtils.getMonotonicTime();
        }
        JSONObject json = super.buildPayload(eventData, hasSimpleFields, isSingle, isNotLaunchEvent);

        try {
            // optLong returns 0 when the key is absent, which skips the adjustment below; the key
            // is removed in both cases, so only the fields added here carry time.
            long eventTime = json.optLong(JsonKeys.timeKey);

            json.remove(JsonKeys.timeKey);
            if (eventTime != 0) {
                // Shifts the monotonic reading back by how long ago the event happened in
                // wall-clock time; e.g. time 10000, eventTime 9400 and monotonic 500000 give
                // 499400, and that value with the event time becomes the reported pair.
                long adjustedCurTime = monotonicTime - (time - eventTime);

                long threadTime = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis is non-negative, so the comparison yields 1 and the
                // length argument is 3; the current readings are kept under separate keys here and
                // on the next line.
                json.put(decryptInts(new int[]{1638472619, -1359028187}, 4 - (threadTime > -1 ? 1 : (threadTime == -1 ? 0 : -1))).intern(), time);
                json.put(decryptChars("", ExpandableListView.getPackedPositionType(0L) + 3).intern(), monotonicTime);

                time = eventTime;
                monotonicTime = adjustedCurTime;
            }

            // From here time and monotonicTime hold either the current readings or, when an event
            // time was present, the event time and its adjusted monotonic value.
            json.put(decryptInts(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 3).intern(), time);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            json.put(decryptInts(new int[]{-355879610, -1461257667}, (keyTimeout > 0 ? 1 : (keyTimeout == 0 ? 0 : -1)) + 1).intern(), monotonicTime);
            json.put(decryptChars("", View.combineMeasuredStates(0, 0) + 4).intern(), sessionId);
            json.put(decryptInts(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3).intern(), eventType);
            json.put(decryptChars("", (ViewConfiguration.getTouchSlop() >> 8) + 3).intern(), getCount());

            // The flag is added only when the config manager reports enabled; otherwise the key is
            // absent rather than false.
            if (SdkConfigManager.getInstance().isEnabled()) {
                json.put(decryptChars("", Color.argb(0, 0, 0, 0) + 4).intern(), true);
            }
            SessionInfo sessionInfo = SdkConfigManager.getInstance().getSessionInfo();
            // The SDK-level session id is added only when session info exists and its id is
            // non-empty.
            if (sessionInfo != null) {
                String strSessionId = sessionInfo.getSessionId();
                if (!TextUtils.isEmpty(strSessionId)) {
                    json.put(decryptChars("", 3 - TextUtils.indexOf("", "", 0, 0)).intern(), strSessionId);
                }
            }

            if (isSingle) {
                addDeviceInfo(json);
            }
        } catch (JSONException e) {
            LogUtils.error(decryptInts(new int[]{}, TextUtils.indexOf("", "") + 23).intern(), decryptChars("", 24 - (android.os.Process.myPid() >> 22)).intern(), e);
        }

        return json;
    }

    /**
     * Add device info to json object
     *
     * @param object json object
     */
    private synchronized void addDeviceInfo(JSONObject object) {
        // Takes brand, model, OS version and locale from the last-touch record and nests the built
        // object under one key; it locks on this sender, the same monitor that sendEvent and the
        // clock reads in buildPayload use.
        int i2 = flowState + 47;
        flowCounter = i2 % 128;
        DeviceInfo deviceInfo = TouchOverlayManager.getInstance().getLastTouch();
        JSONObject deviceObject = DeviceInfoBuilder.build(deviceInfo.getBrand(), deviceInfo.getModel(), deviceInfo.getOsVersion(), deviceInfo.getLocale());

        try {
            long threadTime = SystemClock.currentThreadTimeMillis();
            object.put(decryptChars("", (threadTime > -1 ? 1 : (threadTime == -1 ? 0 : -1)) + 8).intern(), deviceObject);
        } catch (JSONException e) {
            LogUtils.error(decryptInts(new int[]{}, 23 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), decryptChars("", 29 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e);
            return;
        }
        int i3 = flowCounter + 73;
        flowState = i3 % 128;
    }

    /**
     * Receives a generated event object; implementations are passed through sendEvent and
     * sendEvents to the posted runnables.
     */
    public interface EventCallback {
        void onEventGenerated(JSONObject event);
    }

    /**
     * Treats each pair of ints as a 64-bit block split into left and right halves and runs 16
     * rounds, each XORing the left half with a schedule word and mixing it into the right half,
     * before two final schedule words are applied; four chars come out per pair, cut to length.
     * CipherState.lock must be held because the halves and index are static fields shared by all
     * callers.
     */
    private static String decryptInts(int[] inArr, int length) {
        synchronized (CipherState.lock) {
            char[] curEncodedBlock = new char[4];
            char[] decodedBlock = new char[inArr.length << 1];
            // A copy of the static key is what gets passed to expandKey.
            int[] expandedKey = cipherKey.clone();
            CipherState.index = 0;
            // Steps by two ints per block, so inArr must have even length.
            while (CipherState.index < inArr.length) {
                curEncodedBlock[0] = (char) (inArr[CipherState.index] >> 0x10);
                curEncodedBlock[1] = (char) inArr[CipherState.index];
                curEncodedBlock[2] = (char) (inArr[CipherState.index + 1] >> 0x10);
                curEncodedBlock[3] = (char) inArr[CipherState.index + 1];
                CipherState.left = ((int) curEncodedBlock[0] << 0x10) + curEncodedBlock[1];
                CipherState.right = ((int) curEncodedBlock[2] << 0x10) + curEncodedBlock[3];
                CipherState.expandKey(expandedKey);
                for (int round = 0; round < 0x10; round++) {
                    CipherState.left ^= expandedKey[round];
                    CipherState.right = CipherState.roundFunction(CipherState.left) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                // The swap from the last round is undone before the two final schedule words are
                // XORed in.
                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;
                CipherState.right ^= expandedKey[0x10];
                CipherState.left ^= expandedKey[0x11];
                curEncodedBlock[0] = (char) (CipherState.left >>> 0x10);
                curEncodedBlock[1] = (char) CipherState.left;
                curEncodedBlock[2] = (char) (CipherState.right >>> 0x10);
                curEncodedBlock[3] = (char) CipherState.right;
                // The schedule is expanded again after every block, so each block is decoded with
                // a different schedule.
                CipherState.expandKey(expandedKey);
                decodedBlock[CipherState.index << 1] = curEncodedBlock[0];
                decodedBlock[(CipherState.index << 1) + 1] = curEncodedBlock[1];
                decodedBlock[(CipherState.index << 1) + 2] = curEncodedBlock[2];
                decodedBlock[(CipherState.index << 1) + 3] = curEncodedBlock[3];
                CipherState.index += 2;
            }
            return new String(decodedBlock, 0, length);
        }
    }

    /**
     * Decodes chars in pairs over 16 rounds, each subtracting from one half a mix of the other
     * half, two of the four static char keys and a running int sum that starts at 58224 and drops
     * by 40503 per round. DecodeState3.lock guards the shared index; the input must have even
     * length and at least length chars.
     */
    private static String decryptChars(String data, int length) {
        char[] charArray = (char[]) (data != null ? data.toCharArray() : data);
        synchronized (DecodeState3.lock) {
            char[] output = new char[charArray.length];
            DecodeState3.index = 0;
            char[] block = new char[2];
            while (DecodeState3.index < charArray.length) {
                block[0] = charArray[DecodeState3.index];
                block[1] = charArray[DecodeState3.index + 1];
                int sum = 58224;
                for (int round = 0; round < 0x10; round++) {
                    block[1] = (char) (block[1] - (sum + block[0] ^ (block[0] << 4) + firstLeftKey ^ (block[0] >>> 5) + firstRightKey));
                    block[0] = (char) (block[0] - ((block[1] << 4) + secondLeftKey ^ block[1] + sum ^ (block[1] >>> 5) + secondRightKey));
                    sum -= 40503;
                }
                output[DecodeState3.index] = block[0];
                output[DecodeState3.index + 1] = block[1];
                DecodeState3.index += 2;
            }
            return new String(output, 0, length);
        }
    }

    /**
     * Gives the Object-level hashCode inherited through the base class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
