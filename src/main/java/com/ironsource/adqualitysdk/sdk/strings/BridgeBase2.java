package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * base class for working with arguments (internal)
 */

public class BridgeBase2 {

    @SuppressWarnings("unchecked")
    public static <T> T getArg(List<Object> args, int i, Class<T> clazz) {
        Object arg = args.get(i);
        if (arg != null && !clazz.isAssignableFrom(arg.getClass())) {
            throw new ClassCastException(decode(View.resolveSizeAndState(0, 0, 0) + 12,
                    (byte) (2 - ExpandableListView.getPackedPositionType(0L)), "").intern()
                    + arg.getClass().getName()
                    + decode(4 - TextUtils.getOffsetBefore("", 0),
                    (byte) (KeyEvent.getDeadChar(0, 0) + 35), "").intern()
                    + clazz.getName());
        }
        return (T) arg;
    }

    protected static <T> boolean isArgOfType(List<Object> args, int i, Class<T> clazz) {
        Object arg = args.get(i);
        return arg == null || clazz.isAssignableFrom(arg.getClass());
    }

    protected static List<Object> getListArg(List<Object> args, int num) {
        List<Object> array = new ArrayList<>();
        if (args.size() > num && isArgOfType(args, num, List.class) ) {
            array = getArg(args, num, List.class);
        }
        return array;
    }

    private static int lastIndex;
    private static int counter = 1;
    private static char base = '\u0003';
    private static char[] alphabet = {};

/**
 * Decodes a string by substituting character pairs through the alphabet grid
  */
    private static String decode(int charCount, byte numberOfShifts, String input) {
        char[] array = input != null ? input.toCharArray() : null;

        synchronized (CipherState2.lock) {
            char[] charArray = alphabet;
            int a = base;
            char[] cArray = new char[charCount];
            if (charCount % 2 != 0) {
                charCount--;
                cArray[charCount] = (char) (array[charCount] - numberOfShifts);
            }
            if (charCount > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < charCount) {
                    CipherState2.ch1 = array[CipherState2.index];
                    CipherState2.ch2 = array[CipherState2.index + 1];
                    if (CipherState2.ch1 == CipherState2.ch2) {
                        cArray[CipherState2.index] = (char) (CipherState2.ch1 - numberOfShifts);
                        cArray[CipherState2.index + 1] = (char) (CipherState2.ch2 - numberOfShifts);
                    } else {


                        CipherState2.row1 = (CipherState2.ch1 / a);
                        CipherState2.col1 = (CipherState2.ch1 % a);
                        CipherState2.row2 = (CipherState2.ch2 / a);
                        CipherState2.col2 = (CipherState2.ch2 % a);
                        if (CipherState2.col1 == CipherState2.col2) { // Находим в одном столбце
                            CipherState2.row1 = (CipherState2.row1 + a - 1) % a;
                            CipherState2.row2 = (CipherState2.row2 + a - 1) % a;
                            int ind1 = (CipherState2.row1 * a) + CipherState2.col1;
                            int ind2 = (CipherState2.row2 * a) + CipherState2.col2;

                            cArray[CipherState2.index] = charArray[ind1];
                            cArray[CipherState2.index + 1] = charArray[ind2];
                        } else if (CipherState2.row1 == CipherState2.row2) { // Найдено в одной строке
                            CipherState2.col1 = (CipherState2.col1 + a - 1) % a;
                            CipherState2.col2 = (CipherState2.col2 + a - 1) % a;
                            int ind1 = (CipherState2.row1 * a) + CipherState2.col1;
                            int ind2 = (CipherState2.row2 * a) + CipherState2.col2;

                            cArray[CipherState2.index] =  charArray[ind1];
                            cArray[CipherState2.index + 1] = charArray[ind2];
                        } else { // Найдено в разных строках и столбцах
                            int ind1 = (CipherState2.row1 * a) + CipherState2.col2;
                            int ind2 = (CipherState2.row2 * a) + CipherState2.col1;
                            cArray[CipherState2.index] = charArray[ind1];
                            cArray[CipherState2.index + 1] = charArray[ind2];
                        }
                    }
                    CipherState2.index += 2;
                }
            }

            return new String(cArray);
        }
    }
}
