/*
 * Uses reflection to reach objects that have no public getter and to wrap listeners already set on
 * views and media players with hook objects. getAllViews resolves a class by name and the instance
 * returned by its static no-argument method, then getViewList reads a declared field of that
 * instance that may hold either a List or a View array. The click and touch paths first read a
 * listener-holder object from a View through getListenerInfo, then read a field of that holder;
 * the MediaPlayer paths read a listener field straight from MediaPlayer through findField.
 * Looked-up fields are cached in static fields, and each name passed to reflection is produced by
 * decryptName or decryptLiteral. Each hook is installed only when the current listener is not
 * already a hook of the same kind, so repeated calls never nest wrappers.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerHooks {
    // Rolling state shared by all methods; some parities make a call throw.
    private static int stateCounter = 1;
    private static int stateSeed = 0;
    /**
     * Mixed into every char that decryptLiteral decodes, scaled by that char's position after the
     * header.
     */
    private static long xorKey = -2190153767091204979L;
    /**
     * Lookup table for decryptName; each char it returns has charOffset subtracted from it.
     */
    private static char[] charTable = new char[0];
    private static int charOffset = 128;
    /**
     * These two flags pick decryptName's input: the literal's bytes first, then the decoded chars,
     * and the index array only when both are false.
     */
    private static boolean useByteKeyPath = true;
    private static boolean useCharKeyPath = true;

    /**
     * Cached by getAllViews after the first lookup; the lookup runs again unless both this and
     * cachedInstance are non-null.
     */
    private static Class cachedClass;
    private static Object cachedInstance;
    /**
     * Each Field below is looked up once, made accessible, and then reused for every later call.
     */
    private static Field viewListField;
    private static Field clickListenerField;
    private static Field touchListenerField;
    private static Field listenerInfoField;

    // Decodes a string through the character table, reading the source backwards.
    private static String decryptName(String decoded, int[] indices, int shift, String literal) {
        try {
            byte[] bytes = literal != null ? literal.getBytes("") : null;
            char[] chars = decoded != null ? decoded.toCharArray() : null;
            // The shared length and index counters live in DecodeState, so the whole loop runs
            // under its lock to keep concurrent calls from sharing a counter.
            synchronized (DecodeState.LOCK) {
                char[] table = charTable;
                int offset = charOffset;
                // Every path fills the output in reverse: with a length of 3, out[0] comes from
                // input element 2 and out[2] from element 0. The byte path adds shift to the table
                // index, while the other two subtract it.
                if (useByteKeyPath) {
                    DecodeState.length = bytes.length;
                    char[] out = new char[DecodeState.length];
                    DecodeState.index = 0;
                    for (; DecodeState.index < DecodeState.length; DecodeState.index++)
                        out[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + shift] - offset);
                    return new String(out);
                }
                if (useCharKeyPath) {
                    DecodeState.length = chars.length;
                    char[] out = new char[DecodeState.length];
                    DecodeState.index = 0;
                    for (; DecodeState.index < DecodeState.length; DecodeState.index++)
                        out[DecodeState.index] = (char) (table[chars[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                    return new String(out);
                }
                DecodeState.length = indices.length;
                char[] out = new char[DecodeState.length];
                DecodeState.index = 0;
                for (; DecodeState.index < DecodeState.length; DecodeState.index++)
                    out[DecodeState.index] = (char) (table[indices[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                return new String(out);
            }
        } catch (Throwable t) {
            // rethrow lets a checked exception escape unchanged without being declared or wrapped.
            throw rethrow(t);
        }
    }

    // Decodes a string by XOR-ing each char after the 4-char header with the key.
    private static String decryptLiteral(String value, int mask) {
        char[] chars = value != null ? value.toCharArray() : null;
        String result;
        // unpack builds the working array from the key, the chars and the mask. Its first 4 chars
        // act as a repeating key, so the char at index 5 is XORed with out[1] and with 1 * xorKey
        // narrowed to a char. The header is then dropped, which makes the result 4 chars shorter
        // than the array.
        synchronized (XorDecodeState.LOCK) {
            char[] out = XorDecodeState.unpack(xorKey, chars, mask);
            XorDecodeState.index = 4;
            while (XorDecodeState.index < out.length) {
                XorDecodeState.position = XorDecodeState.index - 4;
                out[XorDecodeState.index] = (char) (int) (out[XorDecodeState.index] ^ out[XorDecodeState.index % 4] ^ XorDecodeState.position * xorKey);
                XorDecodeState.index++;
            }
            result = new String(out, 4, out.length - 4);
        }
        return result;
    }

    public static List<View> getAllViews() {
        int seed = stateSeed + 117;
        stateCounter = seed % 128;
        int counter = stateCounter;
        stateSeed = (counter + 117) % 128;
        try {
            if (cachedClass != null) {
                stateSeed = (counter + 33) % 128;
            }
            // The instance comes from invoking a static no-argument method with a null receiver.
            // Both values are kept for later calls.
            if (cachedClass == null || cachedInstance == null) {
                cachedClass = Class.forName(decryptLiteral("", View.MeasureSpec.getSize(0) + 1).intern());
                cachedInstance = cachedClass.getMethod(decryptName(null, null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern()).invoke(null);
            }
            return getViewList(cachedClass, cachedInstance);
        } catch (Throwable t) {
            // Any failure in the lookup or in getViewList is logged with the exception's localized
            // message appended, and an empty list is built as the fallback result.
            Logger.log(decryptName(null, null, ExpandableListView.getPackedPositionChild(0L) + 128, "").intern(), decryptName(null, null, TextUtils.getTrimmedLength("") + 127, "").intern() + t.getLocalizedMessage());
            ArrayList<View> views = new ArrayList<View>();
            int next = stateCounter + 105;
            stateSeed = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return views;
        }
    }

    private static List<View> getViewList(Class ownerClass, Object ownerInstance) throws Exception {
        // setAccessible is needed because a declared field may be private; without it, get would
        // throw IllegalAccessException.
        if (viewListField == null) {
            viewListField = ownerClass.getDeclaredField(decryptLiteral("", 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
            viewListField.setAccessible(true);
            stateCounter = (stateSeed + 113) % 128;
        }

        // The value is read once to test its type and read again for the return. A List is
        // returned directly, so callers see the live object.
        Object viewListObject = viewListField.get(ownerInstance);
        if (viewListObject instanceof List) {
            return (List<View>) viewListField.get(ownerInstance);
        } else if (viewListObject instanceof View[]) {
            // Arrays.asList gives a fixed-size list backed by the array, so add or remove on it
            // throws.
            return Arrays.asList((View[]) viewListField.get(ownerInstance));
        }

        // Any other type, null included, yields an empty list.
        ArrayList<View> views = new ArrayList<>();
        int next = stateSeed + 109;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int ignored = 27 / 0;
        }
        return views;
    }

    public static View.OnClickListener getClickListener(View view) {
        try {
            // A null holder means there is nothing to read, so null is returned.
            Object listenerInfo = getListenerInfo(view);
            if (listenerInfo != null) {
                Class listenerInfoClass = listenerInfo.getClass();
                // The lock on ClockSource.class is shared with getTouchListener and
                // getListenerInfo, so each cached field is assigned by one thread at a time.
                synchronized (ClockSource.class) {
                    if (clickListenerField == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        clickListenerField = findField(listenerInfoClass, decryptName(null, null, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, "").intern());
                    }
                }
                // If findField failed, the cache is still null and get throws
                // NullPointerException, which is wrapped below. The null cache also makes the next
                // call try the lookup again.
                return (View.OnClickListener) clickListenerField.get(listenerInfo);
            }
            return null;
        } catch (Exception ex) {
            // All reflection failures surface as IllegalStateException, which hookClickListener
            // catches.
            throw new IllegalStateException(ex);
        }
    }

    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Object listenerInfo = getListenerInfo(view);
            if (listenerInfo != null) {
                Class listenerInfoClass = listenerInfo.getClass();
                synchronized (ClockSource.class) {
                    if (touchListenerField == null) {
                        touchListenerField = findField(listenerInfoClass, decryptName(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern());
                    }
                }
                // Same null-field behaviour as the click path: a failed lookup ends in an
                // exception that is wrapped below and retried on the next call.
                return (View.OnTouchListener) touchListenerField.get(listenerInfo);
            }
            return null;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static void hookClickListener(final View view, ClickListenerHook.ClickHookCallback callback) {
        View.OnClickListener listener;
        try {
            listener = getClickListener(view);
        } catch (IllegalStateException e) {
            // The app's listener can't be read, so it is not replaced.
            return;
        }
        // A null listener also passes this check because null is not an instance of anything, so
        // the hook is built with a null original.
        if (!(listener instanceof ClickListenerHook)) {
            // View.setOnClickListener also marks the view clickable if it was not already.
            view.setOnClickListener(new ClickListenerHook(listener, callback));
            stateSeed = (stateCounter + 7) % 128;
        }
        stateSeed = (stateCounter + 49) % 128;
    }

    public static void hookTouchListener(final View view, TouchListenerHook.TouchHookCallback callback) {
        stateSeed = (stateCounter + 41) % 128;
        View.OnTouchListener listener;
        try {
            listener = getTouchListener(view);
        } catch (IllegalStateException e) {
            return;
        }
        // The same rule as the click hook applies: an existing TouchListenerHook is left in place,
        // and a null listener is wrapped.
        if (!(listener instanceof TouchListenerHook)) {
            view.setOnTouchListener(new TouchListenerHook(listener, callback));
            stateSeed = (stateCounter + 35) % 128;
        }
    }

    private static Object getListenerInfo(View view) {
        try {
            synchronized (ClockSource.class) {
                if (listenerInfoField == null) {
                    // The field is looked up on View.class rather than on the view's runtime
                    // class, because getDeclaredField only sees fields declared by that exact
                    // class, not by its superclasses.
                    listenerInfoField = findField(View.class, decryptLiteral("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
                }
            }
            return listenerInfoField.get(view);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns an accessible field, or reports the failure and returns null. Only
     * getVideoViewPlayer checks for null; the other callers rely on the later NullPointerException
     * being caught.
     */
    private static Field findField(Class klass, String name) {
        stateCounter = (stateSeed + 67) % 128;
        try {
            Field field = klass.getDeclaredField(name);
            field.setAccessible(true);
            stateCounter = (stateSeed + 19) % 128;
            return field;
        } catch (Exception e) {
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = decryptName(null, null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, "").intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            CrashReporter.report(tag, decryptLiteral("", 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), e, false);
        }
        return null;
    }

    public static void hookPreparedListener(MediaPlayer player, PreparedListenerHook.PreparedHookCallback callback) {
        try {
            // The listener field is read and replaced directly, so the hook takes the place of
            // whatever listener the player already held, without calling its public setter.
            Field listenerField = findField(MediaPlayer.class, decryptLiteral("", 1 - Color.argb(0, 0, 0, 0)).intern());
            MediaPlayer.OnPreparedListener originalListener = (MediaPlayer.OnPreparedListener) listenerField.get(player);
            if (!(originalListener instanceof PreparedListenerHook)) {
                listenerField.set(player, new PreparedListenerHook(originalListener, callback));
                stateCounter = (stateSeed + 123) % 128;
            }
        } catch (Exception e) {
            String tag = decryptName(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128, "").intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            CrashReporter.report(tag, decryptName(null, null, 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "").intern(), e, false);
            return;
        }
        stateSeed = (stateCounter + 45) % 128;
    }

    public static void hookCompletionListener(MediaPlayer player, CompletionListenerHook.CompletionHookCallback callback) {
        stateSeed = (stateCounter + 51) % 128;
        try {
            Field listenerField = findField(MediaPlayer.class, decryptLiteral("", ExpandableListView.getPackedPositionType(0L) + 1).intern());
            MediaPlayer.OnCompletionListener originalListener = (MediaPlayer.OnCompletionListener) listenerField.get(player);
            // If this is skipped because a CompletionListenerHook is already set, the call still
            // reaches the state update below.
            if (!(originalListener instanceof CompletionListenerHook))
                listenerField.set(player, new CompletionListenerHook(originalListener, callback));
        } catch (Exception e) {
            CrashReporter.report(decryptName(null, null, 126 - ImageFormat.getBitsPerPixel(0), "").intern(), decryptName(null, null, TextUtils.getCapsMode("", 0, 0) + 127, "").intern(), e, false);
            return;
        }
        int next = stateSeed + 37;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int ignored = 67 / 0;
        }
    }

    public static void hookInfoListener(MediaPlayer player, InfoListenerHook.InfoHookCallback callback) {
        int seed = stateSeed + 7;
        stateCounter = seed % 128;
        try {
            // Only this branch installs the hook. An existing InfoListenerHook returns early,
            // skipping the state update after the try block.
            if (seed % 2 != 0) {
                Field listenerField = findField(MediaPlayer.class, decryptLiteral("", -(byte) KeyEvent.getModifierMetaStateMask()).intern());
                MediaPlayer.OnInfoListener originalListener = (MediaPlayer.OnInfoListener) listenerField.get(player);
                if (originalListener instanceof InfoListenerHook) {
                    return;
                }
                listenerField.set(player, new InfoListenerHook(originalListener, callback));
            } else {
                boolean hooked = (MediaPlayer.OnInfoListener) findField(MediaPlayer.class, decryptLiteral("", -(byte) KeyEvent.getModifierMetaStateMask()).intern()).get(player) instanceof InfoListenerHook;
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.report(decryptName(null, null, 127 - Color.red(0), "").intern(), decryptName(null, null, 127 - TextUtils.indexOf("", ""), "").intern(), e, false);
            return;
        }
        stateCounter = (stateSeed + 119) % 128;
    }

    public static void hookSeekListener(MediaPlayer player, SeekListenerHook.SeekHookCallback callback) {
        stateCounter = (stateSeed + 47) % 128;
        try {
            Field listenerField = findField(MediaPlayer.class, decryptLiteral("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            MediaPlayer.OnSeekCompleteListener originalListener = (MediaPlayer.OnSeekCompleteListener) listenerField.get(player);
            // Existing SeekListenerHook instances are kept, as in the other MediaPlayer hooks.
            if (!(originalListener instanceof SeekListenerHook))
                listenerField.set(player, new SeekListenerHook(originalListener, callback));
        } catch (Exception e) {
            String tag = decryptName(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            CrashReporter.report(tag, decryptLiteral("", 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), e, false);
            return;
        }
        int next = stateCounter + 109;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the MediaPlayer held in a VideoView field, or null when the field cannot be found or
     * read.
     */
    public static MediaPlayer getVideoViewPlayer(VideoView videoView) {
        int seed = stateSeed + 37;
        stateCounter = seed % 128;
        MediaPlayer player;
        try {
            Field playerField;
            if (seed % 2 == 0) {
                playerField = findField(VideoView.class, decryptName(null, null, 114 % TextUtils.indexOf("", ""), "").intern());
                // findField reports the failure itself and returns null, so null is passed
                // straight back to the caller.
                if (playerField == null)
                    return null;
            } else {
                playerField = findField(VideoView.class, decryptName(null, null, TextUtils.indexOf("", "") + 127, "").intern());
                if (playerField == null)
                    return null;
            }
            // The field value is returned as is and may itself be null.
            player = (MediaPlayer) playerField.get(videoView);
        } catch (Exception e) {
            String tag = decryptName(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, "").intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            CrashReporter.report(tag, decryptName(null, null, 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), "").intern(), e, false);
            return null;
        }
        stateSeed = (stateCounter + 111) % 128;
        return player;
    }

    /**
     * Because T is erased, the cast is unchecked and the compiler lets a checked Throwable leave
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(t) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
