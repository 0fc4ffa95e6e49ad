/*
 * Wraps a reflected Field on a target object, a Collection or a Map, together with a delegate
 * ValueHolder, and exposes them to a string-named call interface through invoke. invoke turns a
 * method name into a small index by checking its hashCode and then comparing it with a name
 * decoded at run time by decodeText or decodeTextReversed. The index selects a getter, the field
 * setter or a mode check. Each constructor sets only one of field, collection or mapValue, and get
 * and set test them in the order field, collection, map.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveAccessor<T> extends BridgeBase2
        implements Invocable, ValueHolder<T> {

    /**
     * Set only by the Field constructor; when non-null, get and set go through reflection on
     * target.
     */
    private Field field;
    private Object target;
    /**
     * Marks collection mode only: get returns target, not this collection.
     */
    private Collection collection;
    private Map mapValue;
    private ValueHolder delegate;

    ReflectiveAccessor(Field field, Object target, ValueHolder delegate) {
        this.field = field;
        this.target = target;
        this.delegate = delegate;
    }
    ReflectiveAccessor(Collection collection, Object target, ValueHolder delegate) {
        this.collection = collection;
        this.target = target;
        this.delegate = delegate;
    }

    ReflectiveAccessor(Map map, Object target, ValueHolder delegate) {
        mapValue = map;
        this.target = target;
        this.delegate = delegate;
    }


    /**
     * Field mode reads the field from target and returns null if reflection throws, for example on
     * an inaccessible field; collection and map modes return target itself; with none set the
     * result is null.
     */
    @Override
    public final T get() {
        if (hasField()) {
            try {
                return (T)field.get(target);
            } catch (Exception e) {
                return null;
            }
        } else if (hasCollection()) {
            return (T) target;
        } else if (hasMap()) {
            return (T) target;
        } else {
            return null;
        }
    }
    /**
     * Only field mode writes; in collection or map mode the call does nothing, and a rejected
     * assignment, such as a value of the wrong type, is ignored.
     */
    private void set(T value) {
        if (hasField()) {
            try {
                field.set(target, value);
            } catch (Exception e) {
                // The value could not be assigned; ignored.
            }
        }
    }

    @Override
    public final Field getField() {
        return field;
    }

    private boolean hasField() {
        return field != null;
    }

    private boolean hasCollection() {
        return collection != null;
    }

    private boolean hasMap() {
        return mapValue != null;
    }

    private Collection getCollection() {
        return collection;
    }

    private Map getMap() {
        return mapValue;
    }

    private ValueHolder getDelegate() {
        return delegate;
    }

    private Object getTarget() {
        return target;
    }

    /**
     * Works in two steps: the first switch matches the name's hashCode, then confirms with equals
     * against the decoded name so a hash collision is not taken as a match, leaving method at -1
     * when nothing matches; the second switch runs the chosen action. An unknown name, or one that
     * only shares a hash, returns null without touching state.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext callContext) {
        short method = -1;
        switch (methodName.hashCode()) {
            case 1967798203:
            // Each candidate name is decoded afresh on every call and interned before the
            // comparison.
            if (methodName.equals(decodeText(null, null,
                    127 + Color.green(0), "")
                            .intern())) {
                method = (short) 0;
                break;
            }
            break;
            case -1661939189: {
                int length = 11 - TextUtils.indexOf("", "");
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                float complexValue = TypedValue.complexToFloat(0);

                if (methodName.equals(decodeTextReversed(true, length, "", 11 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), 262 - (complexValue > 0.0f ? 1 : (complexValue == 0.0f ? 0 : -1))).intern())) {
                    method = (short)9;
                }
                break;
            }
            case -2039060844:
                if (methodName.equals(decodeTextReversed(true, (Process.myTid() >> 22) + 13, "", 13 - (ViewConfiguration.getPressedStateDuration() >> 16), 263-(KeyEvent.getMaxKeyCode() >>16)).intern())) {
                method = (short) 5;
                break;
            }
            break;
            case 1953253188: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (methodName.equals(decodeTextReversed(true, 7 + (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), "", 4 - TextUtils.getOffsetAfter("", 0), 16777475 + Color.rgb(0,0,0)).intern())) {
                    method = (short)3;
                    break;
                }
                break;
            }
            case 1406685743: {
                int length = 8 - (ViewConfiguration.getEdgeSlop() >> 16);
                long cpuTime = Process.getElapsedCpuTime();
                long cpuTime2 = Process.getElapsedCpuTime();
                if (methodName.equals(decodeTextReversed(false, length, "", 4 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), 265 - (cpuTime2 < 0L ? -1 : cpuTime2 == 0L ? 0 : 1)).intern())) {
                    method = (short)1;
                    break;
                }
                break;
            }
            case 700591008:
                if (methodName.equals(decodeText(null, null,
                        127 - TextUtils.getTrimmedLength(""), "")
                                .intern())) {
                method = (short)8;
                break;
            }
            break;
            case 2058833392:
                if (methodName.equals(decodeText(null, null,
                        127 - KeyEvent.getDeadChar(0, 0), "")
                                .intern())) {
                    method = (short)2;
                }
                break;
            case 429960040:
                if (methodName.equals(decodeText(null, null,
                        127 + (KeyEvent.getMaxKeyCode() >> 16), "")
                                .intern())) {
                method = (short)4;
                break;
            }
            break;
            case -1249356250:
                if(methodName.equals(decodeTextReversed(true, 6 + KeyEvent.keyCodeFromString(""), "", 6 - (Process.myPid() >> 22), Color.argb(0, 0, 0, 0) + 260).intern())) {
                method = (short)7;
                break;
            }
            break;
            case 100472786:
                int foofirst = (ExpandableListView.getPackedPositionType(0l));
                int fooo = (int) (ViewConfiguration.getTouchSlop() >> 8);

                if (methodName.equals(decodeTextReversed(false, 5 + foofirst, "", 5 - fooo, 259 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                method = (short)6;
                break;
            }
            break;
        }
        // Index 1 passes the first argument to set and returns null; the other indexes return a
        // stored reference or a has-check result boxed as Boolean.
        switch (method) {
            case 0:
                return this.get();
            case 1:
                set((T)getArg(args, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getDelegate();
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    /**
     * Select which input decodeText reads: flagB uses the byte form of textB, otherwise flagA uses
     * the chars of textA, otherwise the int buffer.
     */
    private static boolean flagB = true;
    private static boolean flagA = true;
    private static char[] keyChars = new char[]{};
    /**
     * Subtracted from every key char that decodeText looks up.
     */
    private static int lengthC = 146;
    /**
     * Subtracted from every char in decodeTextReversed after keyShift is added.
     */
    private static int keyOffset = 159;

    // Decodes a string by looking up each input value, read back to front, in the key table.
    private static String decodeText(String textA, int[] bufffer, int shift, String textB) {
        try {
            byte[] aBytes = (byte[]) (textB != null ? textB.getBytes("") : textB);
            char[] bChars = (char[]) (textA != null ? textA.toCharArray() : textA);
            String result2;
            // Holds DecodeState.lock for the whole loop because length and index are static
            // counters; two threads decoding at once would otherwise overwrite each other's
            // counters.
            synchronized (DecodeState.lock) {
                char []  chArrayDecoded = keyChars;
                int mBufferSize = lengthC;

                if (flagB) {
                    DecodeState.length = aBytes.length;
                    char[] decryptedChars = new char[DecodeState.length];
                    DecodeState.index = 0;
                    for (; DecodeState.index < DecodeState.length; ++DecodeState.index) {
                        // Output position i uses input position length-1-i, so with length 3
                        // output 0 comes from input 2; that input value plus shift indexes
                        // keyChars.
                        decryptedChars[DecodeState.index] =
                                (char) (chArrayDecoded[aBytes[DecodeState.length - 1 - DecodeState.index] + shift] - mBufferSize);
                    }
                    result2 = new String(decryptedChars);

                } else if(flagA) {
                    DecodeState.length = bChars.length;
                    char[] decryptedChars = new char[DecodeState.length];
                    DecodeState.index = 0;
                    for (; DecodeState.index < DecodeState.length; ++DecodeState.index) {
                        decryptedChars[DecodeState.index] =
                                (char) (chArrayDecoded[bChars[DecodeState.length - 1 - DecodeState.index] - shift] - mBufferSize);
                    }
                    result2 = new String(decryptedChars);

                } else {
                    DecodeState.length = bufffer.length;
                    char[] decryptedChars = new char[DecodeState.length];
                    DecodeState.index = 0;
                    for (; DecodeState.index < DecodeState.length; ++DecodeState.index) {
                        decryptedChars[DecodeState.index] =
                                (char) (chArrayDecoded[bufffer[DecodeState.length - 1 - DecodeState.index] - shift] - mBufferSize);
                    }
                    result2 = new String(decryptedChars);
                }
            }
            return result2;
        } catch (Throwable part) {
            // Checked exceptions, such as one from getBytes, leave through rethrow without being
            // wrapped.
            throw rethrow(part);
        }
    }

    // Decodes a string by offsetting each char, then optionally rotating it and reversing it.
    private static String decodeTextReversed(boolean flagReverse, int length, String text, int shift, int keyShift) {
        // text must hold at least length chars, because the loop below reads that many without
        // checking.
        char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
        String result;
        // ShiftState.index and current are static counters, so the lock keeps concurrent decodes
        // from sharing them.
        synchronized (ShiftState.lock) {
            char[] decodedCharsB = new char[length];
            ShiftState.index = 0;
            while (ShiftState.index < length) {
                ShiftState.current = textChars[ShiftState.index];
                decodedCharsB[ShiftState.index] = (char) (ShiftState.current + keyShift);
                decodedCharsB[ShiftState.index] -= keyOffset;
                ++ShiftState.index;
            }
            // Rotates left by shift: for length 5 and shift 2, abcde becomes cdeab; a shift larger
            // than length makes arraycopy throw.
            if (shift > 0) {
                ShiftState.shift = shift;
                // The copy is needed because moving chars within one array would overwrite chars
                // not yet moved.
                char[] decodedCharsBock = new char[length];
                System.arraycopy(decodedCharsB, 0, decodedCharsBock, 0, length);
                System.arraycopy(decodedCharsBock, 0, decodedCharsB, length - ShiftState.shift, ShiftState.shift);
                System.arraycopy(decodedCharsBock, ShiftState.shift, decodedCharsB, 0, length - ShiftState.shift);
            }
            // Reversal runs after rotation, so cdeab from the example becomes baedc.
            if (flagReverse) {
                char[] decodedCharsC = new char[length];
                ShiftState.index = 0;
                while (ShiftState.index < length) {
                    decodedCharsC[ShiftState.index] = decodedCharsB[length - ShiftState.index - 1];
                    ++ShiftState.index;
                }
                decodedCharsB = decodedCharsC;
            }
            result = new String(decodedCharsB);
        }
        return result;
    }

    /**
     * Casts to an unchecked type parameter so any Throwable, checked or not, is thrown without a
     * throws clause; the return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable part) throws T {
        throw (T)part;
        // Note: Method never returns due to exception
    }
}
