/*
 * Bridge entry points that each take a JsContext, an argument list and a JsCallback, turn them
 * into a task through execute and hand it to one TaskExecutor method: submit, schedule, post or
 * enqueue. Two of them also pass a number read by getLongArg. execute either passes on a task
 * already given as the first argument or wraps the target object, an argument list, the callback
 * and the context in a new task. A private decoder under DecodeState4.lock builds the error log
 * message from static tables.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Bridge functions that build a task from their arguments and pass it to the task executor.
 */
public final class BridgeFunctions extends BaseBridge {
    private static int flowState = 1;
    private static int flowCounter = 0;
    /**
     * Tables, offset and biases read only by decodeString.
     */
    private static short[] shortTable = null;
    private static int tableOffset = -1954091468;
    private static int lengthBias = 20;
    private static int charBias = 1014544390;
    private static byte[] byteTable = {};

    /**
     * Returns the task passed as first argument, or builds one from the object and argument list.
     *
     * @return the task, or null if the arguments could not be read
     */
    public final BaseTask execute(JsContext context, List<Object> args, JsCallback callback) {
        try {
            int i2 = flowCounter;
            flowState = (i2 + 47) % 128;
            // A ready task in slot 0 is returned unchanged, and the other arguments and the
            // callback are ignored.
            if (hasArg(args, 0, BaseTask.class)) {
                return getArg(args, 0, BaseTask.class);
            }
            JsObject jsObject = getArg(args, 0, JsObject.class);
            List<Object> taskArgs;
            // With at most two arguments the list is read from slot 1; with three or more it is
            // read from slot 2, leaving slot 1 for the number getLongArg reads; e.g. [obj, 500,
            // list] takes the list from index 2.
            if (args.size() <= 2) {
                taskArgs = getList(args, 1);
            } else {
                int i5 = flowState + 99;
                flowCounter = i5 % 128;
                taskArgs = getList(args, 2);
            }
            return new BridgeFunctions$3(taskArgs, jsObject, callback, context);
        } catch (Exception e) {
            String tag = context.getTag();
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            ErrorLogger.log(tag, decodeString(1954091468 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (short) (-73 - (ViewConfiguration.getPressedStateDuration() >> 16)), Color.argb(0, 0, 0, 0) - 1014544321, (byte) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), TextUtils.indexOf("", '0', 0) + 11).intern(), e);
            return null;
        }
    }

    /**
     * Hands the task to TaskExecutor.submit with no extra value.
     */
    public final Object runAction(JsContext context, List<Object> args, JsCallback callback) {
        int i2 = flowState + 9;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            TaskExecutor.submit(execute(context, args, callback));
            ((BridgeFunctions) null).superHashCode();
            throw null;
        }
        TaskExecutor.submit(execute(context, args, callback));
        return null;
    }

    /**
     * Hands the task to TaskExecutor.schedule with no extra value.
     */
    public final Object runCommand(JsContext context, List<Object> args, JsCallback callback) {
        int i2 = flowState + 119;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            TaskExecutor.schedule(execute(context, args, callback));
            int i3 = 28 / 0;
        } else {
            TaskExecutor.schedule(execute(context, args, callback));
        }
        int i4 = flowState + 55;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Passes the number from getLongArg to schedule along with the task; [obj, 250, list] gives
     * 250, and [obj, list] gives 0.
     */
    public final Object runPayload(JsContext context, List<Object> args, JsCallback callback) {
        int i2 = flowState + 21;
        flowCounter = i2 % 128;
        TaskExecutor.schedule(execute(context, args, callback), getLongArg(args));
        int i4 = flowCounter;
        flowState = (i4 + 79) % 128;
        return null;
    }

    /**
     * Hands the task to TaskExecutor.post.
     */
    public final Object runEvent(JsContext context, List<Object> args, JsCallback callback) {
        int i2 = flowCounter;
        flowState = (i2 + 69) % 128;
        TaskExecutor.post(execute(context, args, callback));
        int i4 = flowState + 97;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 82 / 0;
        }
        return null;
    }

    /**
     * Hands the task to TaskExecutor.enqueue with no extra value.
     */
    public final Object runReport(JsContext context, List<Object> args, JsCallback callback) {
        int i2 = flowCounter;
        flowState = (i2 + 85) % 128;
        if ((i2 + 85) % 2 == 0) {
            TaskExecutor.enqueue(execute(context, args, callback));
            throw null;
        }
        TaskExecutor.enqueue(execute(context, args, callback));
        int i4 = flowCounter;
        flowState = (i4 + 35) % 128;
        if ((i4 + 35) % 2 == 0) {
            ((BridgeFunctions) null).superHashCode();
            throw null;
        }
        return null;
    }

    /**
     * Same argument layout as runPayload, but the task and the number go to enqueue.
     */
    public final Object runWithPayload(JsContext context, List<Object> args, JsCallback callback) {
        int i2 = flowCounter;
        flowState = (i2 + 107) % 128;
        TaskExecutor.enqueue(execute(context, args, callback), getLongArg(args));
        int i4 = flowCounter + 53;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 35 / 0;
        }
        return null;
    }

    /**
     * Reads slot 1 when it holds an Integer, so [obj, 250, list] gives 250.
     */
    private static long getLongArg(List<Object> args) {
        int i3 = flowCounter + 91;
        flowState = i3 % 128;
        long value;
        if (args.size() > 1) {
            int i5 = flowCounter + 29;
            flowState = i5 % 128;
            if (hasArg(args, 1, Integer.class)) {
                value = getArg(args, 1, Integer.class).intValue();
                int i7 = flowState + 71;
                flowCounter = i7 % 128;
                return value;
            }
        }
        // When slot 1 is not an Integer, slot 2 is read as an Integer if a third argument exists;
        // with two or fewer arguments the result is 0.
        value = args.size() > 2 ? getArg(args, 2, Integer.class).intValue() : 0L;
        return value;
    }

    /**
     * The first char is base plus charBias, and each later char adds to the previous one a table
     * entry, offset by delta and XORed with mask, read backwards from an index built from offset,
     * count and tableOffset. byteTable is used when it is non-null, shortTable otherwise.
     */
    private static String decodeString(int offset, short delta, int base, byte mask, int length) {
        String decoded;
        synchronized (DecodeState4.lock) {
            StringBuilder sb = new StringBuilder();
            int bias = lengthBias;
            int count = length + bias;
            int fromTable = 0;
            // count is length plus lengthBias, and only when that sum is -1 is the count taken
            // from the table instead.
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    count = (byte) (bytes[tableOffset + offset] + bias);
                } else {
                    count = (short) (shortTable[tableOffset + offset] + bias);
                }
            }
            // A count of zero or less leaves the builder empty, so an empty string is returned.
            if (count > 0) {
                DecodeState4.index = offset + count - 2 + tableOffset + fromTable;
                DecodeState4.shift = mask;
                DecodeState4.current = (char) (base + charBias);
                sb.append(DecodeState4.current);
                DecodeState4.previous = DecodeState4.current;
                DecodeState4.counter = 1;
                while (DecodeState4.counter < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeState4.index--];
                        DecodeState4.current = (char) (DecodeState4.previous + ((byte) (value + delta) ^ DecodeState4.shift));
                    } else {
                        short value = shortTable[DecodeState4.index--];
                        DecodeState4.current = (char) (DecodeState4.previous + ((short) (value + delta) ^ DecodeState4.shift));
                    }
                    sb.append(DecodeState4.current);
                    DecodeState4.previous = DecodeState4.current;
                    DecodeState4.counter++;
                }
            }
            decoded = sb.toString();
        }
        return decoded;
    }

    /**
     * Gives the Object-level hashCode inherited through the base class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
