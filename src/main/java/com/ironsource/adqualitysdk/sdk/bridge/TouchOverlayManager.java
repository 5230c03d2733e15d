/*
 * Watches views as they are attached while AppState reports the app as not visible, and makes
 * their touches observable. Each attached root is narrowed toward the activity's content view.
 * Translucent activities get one invisible overlay over that root. Dialog-style activities instead
 * get a touch listener on every view in the tree. Events go through handleTouch to a background
 * task, which hit-tests the raw screen point and stores the latest hit with timestamps for
 * getLastTouch. Call startTracking to begin. stopTracking removes the overlays and unregisters,
 * and it also runs automatically once the app is reported visible.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchOverlayManager {
    static int counterB;
    static int counterA = 1;

    /**
     * Created lazily in getInstance, which is synchronized on the class, so concurrent callers
     * share one instance.
     */
    private static TouchOverlayManager instance;
    private static int[] cipherKey = {};
    private ViewListener activityListener;
    /**
     * Overlays created by addOverlay. Only the keys are used, so the map serves as a weak set, and
     * stopTracking walks it to detach every overlay still alive.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    /**
     * The most recent hit. getLastTouch returns this all -1 value until handleTouch records a hit.
     */
    private DeviceInfo lastTouch = new DeviceInfo(-1, -1, -1L, -1L);

    private TouchOverlayManager() {
    }

    public static synchronized TouchOverlayManager getInstance() {
        counterA = ((counterB + 45) % 128);
        if (instance == null) {
            instance = new TouchOverlayManager();
            counterA = ((counterB + 61) % 128);
            if ((counterB + 61) % 2 != 0) {
            }
        }
        return instance;
    }

    public final synchronized void startTracking() {
        counterB = ((counterA + 125) % 128);
        // At most one ViewWatcher listener is registered, so repeated calls do nothing until
        // stopTracking clears the field.
        if (this.activityListener == null) {
            this.activityListener = new ViewListener() {
                @Override
                public final void onViewAttached(View view) {
                    // Attach work happens only while the app is reported not visible. Once it is
                    // visible, the listener tears tracking down itself through stopTracking.
                    if (!AppState.getInstance().isVisible()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) view;
                            if (viewGroup.getContext() instanceof Activity) {
                                // For views owned by an Activity, the target moves from the
                                // attached view to the branch that leads to the content view (see
                                // findAncestorChild).
                                viewGroup = findAncestorChild(viewGroup, (ViewGroup) ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
                            }
                            // The layout listener is built for this same root, so later layout
                            // passes re-run attachListener against it.
                            TouchOverlayManager.this.attachListener(viewGroup, TouchOverlayManager.this.createLayoutListener(viewGroup));
                        }
                    } else {
                        TouchOverlayManager.this.stopTracking();
                    }
                }

                @Override
                public final void onViewDetached(View view) {
                }
            };
            ViewWatcher.getInstance().addListener(this.activityListener);
        }
        counterB = ((counterA + 49) % 128);
        if ((counterA + 49) % 2 != 0) {
            int i4 = 78 / 0;
        }
    }

    public final synchronized void stopTracking() {
        counterB = ((counterA + 29) % 128);
        if (this.activityListener != null) {
            counterB = ((counterA + 55) % 128);
            // Each overlay is detached from its parent before the map is cleared. Otherwise the
            // invisible views would stay in the hierarchy after tracking stops.
            Iterator<RelativeLayout> it = this.overlays.keySet().iterator();
            while (it.hasNext()) {
                View view = it.next();
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                counterB = ((counterA + 29) % 128);
            }
            this.overlays.clear();
            ViewWatcher.getInstance().removeListener(this.activityListener);
            // Clearing the field lets a later startTracking register a fresh listener.
            this.activityListener = null;
        }
    }

    /**
     * Synchronized with setLastTouch, so a reader on any thread sees the reference last stored by
     * the background hit-test task.
     */
    public final synchronized DeviceInfo getLastTouch() {
        DeviceInfo deviceInfo;
        counterB = ((counterA + 49) % 128);
        if ((counterA + 49) % 2 != 0) {
            deviceInfo = this.lastTouch;
            int i2 = 64 / 0;
        } else {
            deviceInfo = this.lastTouch;
        }
        return deviceInfo;
    }

    /**
     * Called only from the task posted in handleTouch, and only when the touch was a hit.
     */
    private synchronized void setLastTouch(DeviceInfo deviceInfo) {
        counterA = ((counterB + 3) % 128);
        if ((counterB + 3) % 2 != 0) {
            this.lastTouch = deviceInfo;
            return;
        }
        this.lastTouch = deviceInfo;
        ((TouchOverlayManager) null).hashCode();
        throw null;
    }

    // Walks up the parents of the content view until it reaches the given root and returns the view found below that point.
    private static ViewGroup findAncestorChild(ViewGroup viewGroup, ViewGroup viewGroup2) {
        // Without a content view, the attached group itself stays the target.
        if (viewGroup2 == null) {
            return viewGroup;
        }
        // viewGroup3 trails one step behind viewGroup2. Trace with content C under P1 under the
        // attached root R. The first pass moves to P1, keeping C as the trail. P1's parent is R,
        // so C is returned. If C were R's direct child, the trail would equal the current node and
        // C would be returned directly.
        ViewGroup viewGroup3 = viewGroup2;
        while (viewGroup2 != null) {
            counterA = ((counterB + 53) % 128);
            ViewParent parent = viewGroup2.getParent();
            if (parent == viewGroup) {
                counterB = ((counterA + 123) % 128);
                if (viewGroup3 == viewGroup2) {
                    counterB = ((counterA + 75) % 128);
                    return viewGroup2;
                }
                return viewGroup3;
            }
            // The top of the hierarchy was reached without meeting the attached group, so the
            // highest group reached is returned.
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            counterA = ((counterB + 75) % 128);
            if ((counterB + 75) % 2 == 0) {
                throw null;
            }
            viewGroup3 = viewGroup2;
            viewGroup2 = (ViewGroup) parent;
        }
        return viewGroup2;
    }

    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup viewGroup) {
        final TouchOverlayManager touchOverlayManager = this;
        View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            private static int counterA = 1;
            private static int counterB;
            private static int[] cipherKey = {};

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                counterB = ((counterA + 61) % 128);
                // On every layout pass of the watched group while the app is not visible, the
                // attach step runs again. Children added after the first pass then get listeners,
                // or the root gets its overlay if it lacks one.
                if (!AppState.getInstance().isVisible()) {
                    try {
                        touchOverlayManager.attachListener(viewGroup, this);
                        return;
                    } catch (Throwable th) {
                        // A failure during re-attach is reported and swallowed, so the layout
                        // callback returns normally.
                        ErrorReporter.report(decode(new int[]{}, View.MeasureSpec.getMode(0) + 26).intern(),
                                decode(new int[]{}, MotionEvent.axisFromString("") + 24).intern(), th, false);
                    }
                }
                counterA = ((counterB + 103) % 128);
                if ((counterB + 103) % 2 == 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated string with this listener's key.
            private static String decode(int[] data, int length) {
                String result;
                // The lock is needed because index, left and right are static fields of
                // CipherState, shared by every decoder. Two decodes running at once would
                // overwrite each other's state.
                synchronized (CipherState.lock) {
                    char[] block = new char[4];
                    char[] output = new char[data.length << 1];
                    int[] key = cipherKey.clone();
                    CipherState.index = 0;
                    // Each step reads two ints as four 16-bit chars, runs them through sixteen
                    // rounds with the key, and writes four chars back. The output buffer therefore
                    // holds twice as many chars as there are ints, and only the first length chars
                    // become the string.
                    while (CipherState.index < data.length) {
                        block[0] = (char) (data[CipherState.index] >> 16);
                        block[1] = (char) data[CipherState.index];
                        block[2] = (char) (data[CipherState.index + 1] >> 16);
                        block[3] = (char) data[CipherState.index + 1];
                        CipherState.left = (block[0] << 16) + block[1];
                        CipherState.right = (block[2] << 16) + block[3];
                        CipherState.expandKey(key);
                        for (int round = 0; round < 16; round++) {
                            CipherState.right = CipherState.feistel(CipherState.left ^= key[round]) ^ CipherState.right;
                            int swap = CipherState.left;
                            CipherState.left = CipherState.right;
                            CipherState.right = swap;
                        }
                        // After the rounds, the final swap is undone and the last two key words
                        // are mixed into the halves.
                        int last = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = last;
                        CipherState.right = last ^ key[16];
                        CipherState.left ^= key[17];
                        block[0] = (char) (CipherState.left >>> 16);
                        block[1] = (char) CipherState.left;
                        block[2] = (char) (CipherState.right >>> 16);
                        block[3] = (char) CipherState.right;
                        CipherState.expandKey(key);
                        output[CipherState.index << 1] = block[0];
                        output[(CipherState.index << 1) + 1] = block[1];
                        output[(CipherState.index << 1) + 2] = block[2];
                        output[(CipherState.index << 1) + 3] = block[3];
                        CipherState.index += 2;
                    }
                    result = new String(output, 0, length);
                }
                return result;
            }
        };
        counterB = ((counterA + 85) % 128);
        return layoutListener;
    }

    private void attachListener(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        counterA = ((counterB + 5) % 128);
        if ((counterB + 5) % 2 == 0) {
            throw null;
        }
        // Groups whose children are all TextViews are skipped. An empty group is not skipped,
        // because hasOnlyTextChildren returns false for it.
        if (viewGroup != null && !hasOnlyTextChildren(viewGroup)) {
            // Translucent activities get one overlay per root. Dialog activities get listeners on
            // every view. Any other activity gets neither.
            Activity activity = ActivityUtils.getActivity(viewGroup);
            if (LayoutChecker.getInstance().isTranslucent(activity)) {
                // The overlay id marks that this root already has an overlay.
                if (viewGroup.findViewById(160766228) == null) {
                    // The id check means a root that already holds an overlay is not covered again
                    // when the layout listener re-runs this method.
                    addOverlay(viewGroup, onLayoutChangeListener);
                    return;
                }
            } else if (LayoutChecker.getInstance().isDialog(activity)) {
                counterA = ((counterB + 17) % 128);
                if ((counterB + 17) % 2 == 0) {
                    attachTouchListeners(viewGroup, onLayoutChangeListener);
                    int i2 = 40 / 0;
                } else {
                    attachTouchListeners(viewGroup, onLayoutChangeListener);
                }
            }
            counterB = ((counterA + 3) % 128);
        }
    }

    private void addOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        // Alpha 0 keeps the overlay invisible while it still sits in the hierarchy. The overlay is
        // handed this manager as well as the context.
        OverlayLayout overlayLayout = new OverlayLayout(this, viewGroup.getContext());
        overlayLayout.setAlpha(0.0f);
        synchronized (this) {
            // Recorded under the instance lock, because stopTracking iterates and clears the same
            // map.
            this.overlays.put(overlayLayout, new Object());
        }
        // This is the id that attachListener searches for to tell that a root is already covered.
        overlayLayout.setId(160766228);
        // Inserting the overlay is posted to the main looper, because changes to the view
        // hierarchy belong on the UI thread. The task receives the root, the overlay and the
        // layout listener.
        new Handler(Looper.getMainLooper()).post(new OverlayAttachTask(viewGroup, overlayLayout, onLayoutChangeListener));
    }

    private void attachTouchListeners(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        // One listener is shared by every view bound in this call, and it forwards every event to
        // handleTouch.
        final TouchRouter.Listener touchListener = new TouchRouter.Listener() {
            @Override
            public final boolean onTouch(TouchRouter touchRouter, View view, MotionEvent motionEvent) {
                TouchOverlayManager.this.handleTouch(motionEvent);
                return true;
            }
        };
        // Runs on the main thread. Nested groups are reached through recursion, and each recursion
        // posts its own task, so a deep tree is bound over several turns of the main loop.
        new Handler(Looper.getMainLooper()).post(new BaseTask() {
            @Override
            public final void runTask() {
                attachTouchListener(viewGroup, touchListener);
                for (int childIndex = 0; childIndex < viewGroup.getChildCount(); childIndex++) {
                    View childAt = viewGroup.getChildAt(childIndex);
                    if (childAt instanceof ViewGroup) {
                        // Child groups receive the root's layout listener too, so a layout change
                        // in any nested group re-runs attachListener on the root.
                        TouchOverlayManager.this.attachTouchListeners((ViewGroup) childAt, onLayoutChangeListener);
                    } else {
                        attachTouchListener(childAt, touchListener);
                    }
                }
                // Removing before adding leaves the group with a single registration, even when
                // this runs again after each layout change.
                viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
            }
        });
        counterA = ((counterB + 93) % 128);
    }

    private static void attachTouchListener(View view, TouchRouter.Listener listener) {
        counterA = ((counterB + 49) % 128);
        TouchBinder.bind(view, listener);
        counterA = ((counterB + 3) % 128);
    }

    final void handleTouch(final MotionEvent motionEvent) {
        try {
            // The event is copied because it is read later by another task, after the framework
            // may have recycled the original once dispatch ends.
            final MotionEvent obtain = MotionEvent.obtain(motionEvent);
            TaskExecutor.execute(new BaseTask() {
                private static long key = -5355248558936774018L;
                private static int counterA;
                private static int counterB = 1;

                @Override
                public final void runTask() {
                    counterB = ((counterA + 85) % 128);
                    int i2 = (counterA + 85) % 2;
                    try {
                        // Raw coordinates are screen-relative and rounded to whole pixels. For
                        // example, rawX 120.6 and rawY 45.2 become 121 and 45 before the hit test.
                        int round = Math.round(obtain.getRawX());
                        int round2 = Math.round(obtain.getRawY());
                        // Only hits replace lastTouch, stamped with both uptime milliseconds and
                        // nanosecond time. A miss is just logged with the two rounded coordinates.
                        boolean hit = HitTester.isHit(round, round2);
                        if (i2 == 0) {
                            int i6 = 28 / 0;
                        }
                        if (hit) {
                            TouchOverlayManager.this.setLastTouch(new DeviceInfo(round, round2, ClockUtils.uptimeMillis(), ClockUtils.nanoTime()));
                        } else {
                            Logger.log(decodeText("", View.MeasureSpec.getMode(0)).intern(),
                                    new StringBuilder()
                                            .append(decodeText("", Color.blue(0)).intern()).append(round)
                                            .append(decodeText("", Color.argb(0, 0, 0, 0)).intern())
                                            .append(round2).append(decodeText("", Color.red(0)).intern())
                                            .toString());
                            return;
                        }
                    } catch (Throwable th) {
                        // Any failure inside the task is reported and the task ends without
                        // rethrowing.
                        String tag = decodeText("", TextUtils.getOffsetBefore("", 0)).intern();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        ErrorReporter.report(tag,
                                decodeText("", complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern(),
                                th, false);
                        return;
                    }
                    counterA = ((counterB + 97) % 128);
                    if ((counterB + 97) % 2 != 0) {
                        int i7 = 55 / 0;
                    }
                }

                // Runs under IntCipher.lock because index and offset are shared statics. After
                // transform, each char from position 4 on is XORed with one of the first four
                // chars (position mod 4) and with the low bits of its offset times the key. The
                // first four chars are then dropped from the result.
                private static String decodeText(String encoded, int i) {
                    char[] charArray = null;

                    if (encoded != null) {
                        charArray = encoded.toCharArray();
                    }

                    synchronized (IntCipher.lock) {
                        charArray = IntCipher.transform(key, charArray, i);
                        IntCipher.index = 4;
                        while (IntCipher.index < charArray.length) {
                            IntCipher.offset = IntCipher.index - 4;
                            charArray[IntCipher.index] = (char) ((charArray[IntCipher.index] ^ charArray[IntCipher.index % 4]) ^ ((int) (((long) IntCipher.offset) * key)));
                            IntCipher.index++;
                        }

                        return new String(charArray, 4, charArray.length - 4);
                    }
                }
            });
        } catch (Throwable th) {
            // A failure while copying the event or scheduling the task is reported here, and then
            // no task runs.
            ErrorReporter.report(decodeString(new int[]{}, 26 - View.resolveSize(0, 0)).intern(),
                    decodeString(new int[]{}, 32 - KeyEvent.normalizeMetaState(0)).intern(), th, false);
            return;
        }
        counterB = ((counterA + 19) % 128);
    }

    /**
     * Returns true only when the group has at least one child and every child is a TextView. Zero
     * children fall through to false, and any exception is logged and also yields false.
     */
    private static boolean hasOnlyTextChildren(ViewGroup viewGroup) {
        counterA = ((counterB + 41) % 128);
        int i2 = (counterB + 41) % 2;
        try {
            if (i2 == 0) {
                viewGroup.getChildCount();
                ((TouchOverlayManager) null).hashCode();
                throw null;
            }
            // For example, two TextView children give true, while a TextView followed by an
            // ImageView returns false at the second child.
            if (viewGroup.getChildCount() != 0) {
                int childIndex = 0;
                while (childIndex < viewGroup.getChildCount()) {
                    counterA = ((counterB + 125) % 128);
                    if ((viewGroup.getChildAt(childIndex) instanceof TextView)) {
                        childIndex++;
                    } else {
                        return false;
                    }
                }
                return true;
            }
        } catch (Throwable th) {
            Logger.logError(decodeString(new int[]{}, TextUtils.indexOf("", '0', 0) + 27).intern(),
                    decodeString(new int[]{}, 51 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), th);
            return false;
        }
        int i3 = counterB;
        counterA = ((i3 + 21) % 128);
        counterA = ((i3 + 15) % 128);
        if ((i3 + 15) % 2 == 0) {
            int i5 = 61 / 0;
        }
        return false;
    }

    // Decodes an obfuscated string with this class's key.
    private static String decodeString(int[] data, int length) {
        String result;
        // Uses the same shared CipherState lock as the listener's decoder. It works on a copy of
        // cipherKey, so whatever expandKey does to the array leaves the field unchanged.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] key = cipherKey.clone();
            CipherState.index = 0;
            // Each pair of ints becomes four chars through the same sixteen-round scheme. Only the
            // first length chars of the buffer are returned.
            while (CipherState.index < data.length) {
                block[0] = (char) (data[CipherState.index] >> 16);
                block[1] = (char) data[CipherState.index];
                block[2] = (char) (data[CipherState.index + 1] >> 16);
                block[3] = (char) data[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.expandKey(key);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= key[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                int last = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = last;
                CipherState.right = last ^ key[16];
                CipherState.left ^= key[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.expandKey(key);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
