/*
 * Holds twelve optional string values behind a name-based bridge. invoke receives a method name
 * and an argument list, and matches the name against strings rebuilt at call time. It then routes
 * to a private setter, a getter or toJson. Setters take the first argument as a String and return
 * null, while getters and toJson return their result. Every accessor also advances two static
 * counters, stateA and stateB, and some branch on their parity. Two static decoders, decodeKeyed
 * and decryptText, rebuild the compared names from static tables, each under its own lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Invocable, so outside code reaches the private fields only by name through invoke.
 * Each recognised name maps to exactly one field accessor or to toJson.
 */
public class NetworkHolder extends BridgeBase2 implements Invocable {
  /**
   * Each of the twelve String fields starts as null and is written only by its own setter. toJson
   * leaves null fields out of its output.
   */
  private String eighthValue;

  private String eleventhValue;

  private String fifthValue;

  private String firstValue;

  private String fourthValue;

  private String ninthValue;

  private String secondValue;

  private String seventhValue;

  private String sixthValue;

  private String tenthValue;

  private String thirdValue;

  private String twelfthValue;

  /**
   * Lookup table for decryptText. Each output character is an entry of this table minus
   * baseOffset.
   */
  private static char[] charTable = {};

  /**
   * Lookup table for decodeKeyed, indexed from the caller's start position plus the character
   * index.
   */
  private static char[] keyTable = {};

  /**
   * Subtracted from every table entry that decryptText reads.
   */
  private static int baseOffset = 42;

  /**
   * stateA and stateB are shared counters that every accessor updates as (value + constant) % 128.
   * They start at 1 and 0 and only grow by positive constants before the modulo, so they stay
   * within 0 to 127.
   */
  private static int stateA = 1;

  /**
   * flagA and flagB choose which source decryptText reads: the byte path when flagA is set,
   * otherwise the char path when flagB is set, otherwise the int array.
   */
  private static boolean flagA = true;

  private static int stateB;

  private static boolean flagB = true;

  /**
   * Multiplied by the character index in decodeKeyed. The long product is XORed with the table
   * entry and key, then cut to its low 16 bits by the char cast.
   */
  private static long keyMultiplier = -6973498180620592884L;

  /**
   * Stores the value after deriving stateA twice from the same captured stateB. For example, with
   * stateB at 0, stateA becomes 29 and then 119.
   */
  private void setTenthValue(final String value) {
    int i = 2 % 2;
    int j = stateB;
    int k = j + 29;
    stateA = k % 128;
    int m = k % 2;
    this.tenthValue = value;
    int n = j + 119;
    stateA = n % 128;
    if (n % 2 == 0) {
      ((NetworkHolder) null).superHashCode();
      throw null;
    }
  }

  /**
   * Reads tenthValue while chaining the counters: stateA becomes (stateB + 121) % 128, and stateB
   * is then built from that new stateA plus 43. With stateB at 10, stateA becomes 3 and stateB
   * becomes 46.
   */
  private String getTenthValue() {
    String value;
    int i = 2 % 2;
    int j = stateB + 121;
    int k = j % 128;
    stateA = k;
    if (j % 2 == 0) {
      value = this.tenthValue;
      int m = 9 / 0;
    } else {
      value = this.tenthValue;
    }
    k += 43;
    stateB = k % 128;
    if (k % 2 != 0) {
      ((NetworkHolder) null).superHashCode();
      throw null;
    }
    return value;
  }

  /**
   * Both counter updates start from the same captured stateA, so the second write to stateB
   * replaces the first. With stateA at 1, stateB goes to 28 and then to 92.
   */
  private void setEleventhValue(final String value) {
    int i = 2 % 2;
    int j = stateA;
    stateB = (j + 27) % 128;
    int k = stateB % 2;
    this.eleventhValue = value;
    stateB = (j + 91) % 128;
    if (stateB % 2 != 0) {
      int m = 34 / 0;
    }
  }

  /**
   * Both stateA writes use the stateB captured on entry. With stateB at 0, stateA becomes 21 and
   * then 9.
   */
  private String getEleventhValue() {
    String value;
    int i = 2 % 2;
    int j = stateB;
    stateA = (j + 21) % 128;
    if (stateA % 2 == 0) {
      value = this.eleventhValue;
      int k = 76 / 0;
    } else {
      value = this.eleventhValue;
    }
    stateA = (j + 9) % 128;
    int m = stateA % 2;
    return value;
  }

  /**
   * stateB is set from stateA + 105, and stateA is then refilled from that stateB + 9. With stateA
   * at 1, stateB becomes 106 and stateA becomes 115.
   */
  private void setEighthValue(final String value) {
    int i = 2 % 2;
    int j = stateA + 105;
    int k = j % 128;
    stateB = k;
    int m = j % 2;
    this.eighthValue = value;
    if (m != 0) {
      int n = 20 / 0;
    }
    k += 9;
    stateA = k % 128;
    if (k % 2 == 0) {
      ((NetworkHolder) null).superHashCode();
      throw null;
    }
  }

  /**
   * stateB takes (stateA + 39) % 128, and stateA is then set from that stateB + 71. With stateA at
   * 1, stateB becomes 40 and stateA becomes 111.
   */
  private String getEighthValue() {
    int i = 2 % 2;
    int j = stateA + 39;
    int k = stateB = j % 128;
    int m = j % 2;
    String value = this.eighthValue;
    int n = k + 71;
    stateA = n % 128;
    int p = n % 2;
    return value;
  }

  /**
   * stateA is set from stateB + 9, and stateB is then set from that stateA + 81. With stateB at 0,
   * stateA becomes 9 and stateB becomes 90.
   */
  private void setNinthValue(final String value) {
    int i = 2 % 2;
    int j = stateB + 9;
    int k = stateA = j % 128;
    int m = j % 2;
    this.ninthValue = value;
    int n = k + 81;
    stateB = n % 128;
    int p = n % 2;
  }

  /**
   * Declared to return Object while holding a String. invoke hands the value on unchanged either
   * way.
   */
  private Object getNinthValue() {
    int i = 2 % 2;
    int j = stateA;
    int k = j + 59;
    stateB = k % 128;
    if (k % 2 != 0) {
      throw null;
    }
    String value = this.ninthValue;
    j += 19;
    stateB = j % 128;
    if (j % 2 != 0) {
      throw null;
    }
    return value;
  }

  /**
   * Both stateA updates read the stateB captured on entry, so only the second one (stateB + 31)
   * remains.
   */
  private void setTwelfthValue(final String value) {
    int i = 2 % 2;
    int j = stateB;
    int k = j + 79;
    stateA = k % 128;
    int m = k % 2;
    this.twelfthValue = value;
    int n = j + 31;
    stateA = n % 128;
    int p = n % 2;
  }

  /**
   * Both stateB updates use the captured stateA. With stateA at 1, stateB ends at 78.
   */
  private String getTwelfthValue() {
    int i = 2 % 2;
    int j = stateA;
    int k = j + 71;
    stateB = k % 128;
    int m = k % 2;
    String value = this.twelfthValue;
    int n = j + 77;
    stateB = n % 128;
    int p = n % 2;
    return value;
  }

  /**
   * Makes only one counter update, stateB = (stateA + 105) % 128, before storing the value.
   */
  private void setSixthValue(final String value) {
    int i = 2 % 2;
    int j = stateA + 105;
    stateB = j % 128;
    int k = j % 2;
    this.sixthValue = value;
    if (k != 0) {
      throw null;
    }
  }

  private String getSixthValue() {
    int i = 2 % 2;
    int j = stateA + 93;
    int k = stateB = j % 128;
    int m = j % 2;
    String value = this.sixthValue;
    int n = k + 109;
    stateA = n % 128;
    if (n % 2 == 0) {
      ((NetworkHolder) null).superHashCode();
      throw null;
    }
    return value;
  }

  /**
   * The second update adds 83 to the captured stateA, not to the stateB just written. With stateA
   * at 1, stateB becomes 80 and then 84.
   */
  private void setFifthValue(final String value) {
    int i = 2 % 2;
    int j = stateA;
    int k = j + 79;
    stateB = k % 128;
    int m = k % 2;
    this.fifthValue = value;
    if (m != 0) {
      throw null;
    }
    j += 83;
    stateB = j % 128;
    if (j % 2 != 0) {
      ((NetworkHolder) null).superHashCode();
      throw null;
    }
  }

  /**
   * Makes a single counter step, setting stateA from stateB + 19, before the field is returned.
   */
  private String getFifthValue() {
    int i = 2 % 2;
    int j = stateB + 19;
    stateA = j % 128;
    if (j % 2 == 0) {
      ((NetworkHolder) null).superHashCode();
      throw null;
    }
    return this.fifthValue;
  }

  /**
   * Makes one update, setting stateA from stateB + 65. The value is stored after that update.
   */
  private void setSeventhValue(final String value) {
    int i = 2 % 2;
    int j = stateB + 65;
    stateA = j % 128;
    int k = j % 2;
    this.seventhValue = value;
    if (k == 0) {
      int m = 28 / 0;
    }
  }

  /**
   * Chains both counters the same way as getEighthValue, with the constants 11 and 85.
   */
  private String getSeventhValue() {
    int i = 2 % 2;
    int j = stateA + 11;
    int k = stateB = j % 128;
    int m = j % 2;
    String value = this.seventhValue;
    int n = k + 85;
    stateA = n % 128;
    int p = n % 2;
    return value;
  }

  /**
   * With stateA at 1, stateB becomes 30 and then stateA becomes 31.
   */
  private void setThirdValue(final String value) {
    int i = 2 % 2;
    int j = stateA + 29;
    int k = stateB = j % 128;
    int m = j % 2;
    this.thirdValue = value;
    int n = k + 1;
    stateA = n % 128;
    int p = n % 2;
  }

  /**
   * Both stateB writes derive from the captured stateA, with the constants 113 and then 117.
   */
  private String getThirdValue() {
    int i = 2 % 2;
    int j = stateA;
    int k = j + 113;
    stateB = k % 128;
    if (k % 2 != 0) {
      throw null;
    }
    String value = this.thirdValue;
    j += 117;
    stateB = j % 128;
    int m = j % 2;
    return value;
  }

  /**
   * With stateA at 1, stateB becomes 94 and stateA becomes (94 + 89) % 128 = 55.
   */
  private void setFourthValue(final String value) {
    int i = 2 % 2;
    int j = stateA + 93;
    int k = stateB = j % 128;
    int m = j % 2;
    this.fourthValue = value;
    int n = k + 89;
    stateA = n % 128;
    if (n % 2 == 0) {
      ((NetworkHolder) null).superHashCode();
      throw null;
    }
  }

  /**
   * Makes one counter step, setting stateA from stateB + 45.
   */
  private String getFourthValue() {
    int i = 2 % 2;
    int j = stateB + 45;
    stateA = j % 128;
    if (j % 2 == 0) {
      ((NetworkHolder) null).superHashCode();
      throw null;
    }
    return this.fourthValue;
  }

  /**
   * With stateA at 1, stateB becomes 44 and stateA becomes (44 + 119) % 128 = 35.
   */
  private void setFirstValue(final String value) {
    int i = 2 % 2;
    int j = stateA + 43;
    int k = stateB = j % 128;
    int m = j % 2;
    this.firstValue = value;
    int n = k + 119;
    stateA = n % 128;
    int p = n % 2;
  }

  /**
   * Declared as Object like getNinthValue. The value is read before the parity test on stateB +
   * 75.
   */
  private Object getFirstValue() {
    int i = 2 % 2;
    int j = stateB + 75;
    stateA = j % 128;
    int k = j % 2;
    String value = this.firstValue;
    if (k == 0) {
      int m = 55 / 0;
    }
    return value;
  }

  /**
   * Both stateB writes use the captured stateA. Only the last one, stateA + 21, survives.
   */
  private void setSecondValue(final String value) {
    int i = 2 % 2;
    int j = stateA;
    int k = j + 27;
    stateB = k % 128;
    int m = k % 2;
    this.secondValue = value;
    int n = j + 21;
    stateB = n % 128;
    int p = n % 2;
  }

  /**
   * Makes a single step, setting stateA from stateB + 21, before returning the field.
   */
  private Object getSecondValue() {
    int i = 2 % 2;
    int j = stateB + 21;
    stateA = j % 128;
    if (j % 2 == 0) {
      ((NetworkHolder) null).superHashCode();
      throw null;
    }
    return this.secondValue;
  }

  /**
   * Builds a fresh JSONObject from nine of the twelve fields; firstValue, secondValue and
   * ninthValue are not written. putOpt skips null values, so an unset field gives no key at all
   * rather than a JSON null. The fields are read directly, so the getters' counter steps do not
   * run here.
   */
  private JSONObject toJson() {
    int i = 2 % 2;
    JSONObject json = new JSONObject();
    try {
      json.putOpt(JsonKeys.KEY_TENTH_VALUE, this.tenthValue);
      json.putOpt(JsonKeys.KEY_ELEVENTH_VALUE, this.eleventhValue);
      json.putOpt(JsonKeys.KEY_EIGHTH_VALUE, this.eighthValue);
      json.putOpt(JsonKeys.KEY_TWELFTH_VALUE, this.twelfthValue);
      json.putOpt(JsonKeys.KEY_SIXTH_VALUE, this.sixthValue);
      json.putOpt(JsonKeys.KEY_FIFTH_VALUE, this.fifthValue);
      json.putOpt(JsonKeys.KEY_SEVENTH_VALUE, this.seventhValue);
      json.putOpt(JsonKeys.KEY_THIRD_VALUE, this.thirdValue);
      json.putOpt(JsonKeys.KEY_FOURTH_VALUE, this.fourthValue);
      // This counter step runs only when all nine puts complete without a JSONException.
      int j = stateA + 115;
      stateB = j % 128;
      int k = j % 2;
    } catch (JSONException jsonException) {
      // the entries written before the failure are kept
    }
    // Runs whether or not a put failed, so the returned object may hold only the keys written
    // before the failure.
    int j = stateB + 3;
    stateA = j % 128;
    if (j % 2 == 0) {
      ((NetworkHolder) null).superHashCode();
      throw null;
    }
    return json;
  }

  /**
   * Dispatches in two passes: the first switch turns the name into an action code, and the second
   * runs the accessor for that code. Unknown names give -1 and end in a null result, as do all
   * setters.
   */
  @Override
  public final Object invoke(String name, List<Object> args, CallContext context) {
    int i = 2 % 2;
    int action;
    // The hashCode switch narrows the candidates cheaply. Each case still compares the full name
    // with equals, so a different string with the same hash falls to -1.
    switch (name.hashCode()) {
      case -2118395364:
        // The compared name is rebuilt by decryptText on every call. Its offset argument comes
        // from arithmetic on an Android call made with constant input.
        if (name.equals(decryptText(null, null, 126 - MotionEvent.axisFromString(""), "").intern())) {
          int step = stateB + 57;
          stateA = step % 128;
          // The counter's parity picks the action code here, so the same name can map to a
          // different code on a later call.
          action = step % 2 == 0 ? 45 : 7;
          break;
        }
        action = -1;
        break;
      case -2061646392:
        if (name.equals(decodeKeyed((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
            12 - (android.os.Process.getThreadPriority(0) + 20 >> 6), -16777166 - Color.rgb(0, 0, 0)).intern())) {
          action = 12;
          break;
        }
        action = -1;
        break;
      case -1670022962:
        if (name.equals(decryptText(null, null, 127 - Color.blue(0), "").intern())) {
          int step = stateA + 71;
          stateB = step % 128;
          int parity = step % 2;
          action = 20;
          break;
        }
        action = -1;
        break;
      case -1616003519:
        if (name.equals(decryptText(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
          action = 3;
          break;
        }
        action = -1;
        break;
      case -1585083924:
        if (name.equals(decodeKeyed((char) (ViewConfiguration.getTouchSlop() >> 8),
            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15,
            MotionEvent.axisFromString("") + 21).intern())) {
          int step = stateB + 35;
          stateA = step % 128;
          // Parity decides between the eighth-value getter when the step is even and the
          // ninth-value setter when it is odd.
          if (step % 2 == 0) {
            action = 3;
            break;
          }
          action = 4;
          break;
        }
        action = -1;
        break;
      case -1581443134: {
        char key = (char) (TextUtils.getOffsetBefore("", 0) + 23343);
        int length = Color.red(0) + 11;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The nested conditional is a three-way sign giving -1, 0 or 1. With a packed position of
        // 0, the start index is 105.
        if (name.equals(decodeKeyed(key, length,
            105 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
          int step = stateB + 39;
          stateA = step % 128;
          // An odd step gives 21, which returns getFirstValue. The other code has no branch in the
          // second switch and falls to default.
          action = step % 2 == 0 ? 121 : 21;
          break;
        }
        action = -1;
        break;
      }
      case -1448564938:
        if (name.equals(decryptText(null, null, 126 - TextUtils.indexOf("", '0', 0), "").intern())) {
          action = 19;
          break;
        }
        action = -1;
        break;
      case -1295434132:
        // Uses an inverted test with the same effect: a mismatch gives -1 and a match gives 22.
        if (!name.equals(decryptText(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), "").intern())) {
          action = -1;
          break;
        }
        action = 22;
        break;
      case -1207642840:
        if (name.equals(decryptText(null, null, TextUtils.indexOf("", '0', 0) + 128, "").intern())) {
          action = 6;
          break;
        }
        action = -1;
        break;
      case -1027873480:
        if (name.equals(decryptText(null, null, android.os.Process.getGidForName("") + 128, "").intern())) {
          action = 10;
          break;
        }
        action = -1;
        break;
      case -869156349:
        if (name.equals(decryptText(null, null, TextUtils.getCapsMode("", 0, 0) + 127, "").intern())) {
          int step = stateB + 89;
          stateA = step % 128;
          int parity = step % 2;
          action = 24;
          break;
        }
        action = -1;
        break;
      case -841872307: {
        char key = (char) KeyEvent.getDeadChar(0, 0);
        int length = View.MeasureSpec.getMode(0) + 13;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        if (name.equals(decodeKeyed(key, length,
            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 8).intern())) {
          int step = stateB + 33;
          stateA = step % 128;
          int parity = step % 2;
          action = 2;
          break;
        }
        action = -1;
        break;
      }
      case -587837303: {
        char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 18415);
        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 16;
        float complexFloat = TypedValue.complexToFloat(0);
        if (name.equals(decodeKeyed(key, length,
            74 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1)).intern())) {
          action = 16;
          break;
        }
        action = -1;
        break;
      }
      case -75693804:
        if (name.equals(decryptText(null, null, 126 - TextUtils.indexOf("", '0', 0), "").intern())) {
          action = 1;
          break;
        }
        action = -1;
        break;
      case 476302072: {
        float maxVolume = AudioTrack.getMaxVolume();
        // The key is the sign of the maximum volume minus 1, so a positive volume gives key 0.
        if (name.equals(decodeKeyed((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
            14 - (ViewConfiguration.getEdgeSlop() >> 16), 117 - KeyEvent.keyCodeFromString("")).intern())) {
          action = 23;
          break;
        }
        action = -1;
        break;
      }
      case 684328276:
        if (name.equals(decodeKeyed((char) TextUtils.getOffsetBefore("", 0),
            12 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 110 - AndroidCharacter.getMirror('0')).intern())) {
          action = 13;
          break;
        }
        action = -1;
        break;
      case 1014959530:
        if (name.equals(decryptText(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern())) {
          int step = stateB + 115;
          stateA = step % 128;
          int parity = step % 2;
          action = 18;
          break;
        }
        action = -1;
        break;
      case 1076166944:
        if (name.equals(decryptText(null, null, View.getDefaultSize(0, 0) + 127, "").intern())) {
          action = 9;
          break;
        }
        action = -1;
        break;
      case 1243605525: {
        char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 3549);
        int length = View.MeasureSpec.getSize(0) + 16;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        if (name.equals(decodeKeyed(key, length,
            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 91).intern())) {
          int step = stateA + 55;
          stateB = step % 128;
          int parity = step % 2;
          action = 17;
          break;
        }
        action = -1;
        break;
      }
      case 1330288580:
        if (name.equals(decryptText(null, null, Gravity.getAbsoluteGravity(0, 0) + 127, "").intern())) {
          action = 11;
          break;
        }
        action = -1;
        break;
      case 1390601082:
        if (name.equals(decryptText(null, null, TextUtils.indexOf("", '0') + 128, "").intern())) {
          action = 14;
          break;
        }
        action = -1;
        break;
      case 1799130848: {
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // The length subtracts the sign of the elapsed CPU time, so a positive time gives 15.
        if (name.equals(decodeKeyed((char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
            16 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
            35 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
          action = 5;
          break;
        }
        action = -1;
        break;
      }
      case 1850298156:
        if (name.equals(decryptText(null, null, TextUtils.indexOf("", '0', 0, 0) + 128, "").intern())) {
          int step = stateB + 123;
          stateA = step % 128;
          int parity = step % 2;
          action = 8;
          break;
        }
        action = -1;
        break;
      case 1951713542:
        if (name.equals(decryptText(null, null, 127 - (android.os.Process.myTid() >> 22), "").intern())) {
          action = 15;
          break;
        }
        action = -1;
        break;
      case 1984415776: {
        char key = (char) KeyEvent.keyCodeFromString("");
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The length is the sign of the fraction plus 7, so a zero fraction gives 7.
        if (name.equals(decodeKeyed(key, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 7,
            Color.alpha(0)).intern())) {
          action = 0;
          break;
        }
        action = -1;
        break;
      }
      default:
        action = -1;
        break;
    }
    // Setter codes read args[0] through getArg as a String and break to the shared null return.
    // Getter codes and 24 return directly.
    switch (action) {
      case 0:
        setTenthValue(getArg(args, 0, String.class));
        break;
      case 1:
        return getTenthValue();
      case 2:
        setEighthValue(getArg(args, 0, String.class));
        break;
      case 3:
        return getEighthValue();
      case 4:
        setNinthValue(getArg(args, 0, String.class));
        break;
      case 5:
        return getNinthValue();
      case 6:
        setEleventhValue(getArg(args, 0, String.class));
        break;
      case 7:
        return getEleventhValue();
      case 8:
        setTwelfthValue(getArg(args, 0, String.class));
        break;
      case 9:
        return getTwelfthValue();
      case 10:
        setSixthValue(getArg(args, 0, String.class));
        break;
      case 11:
        return getSixthValue();
      case 12:
        setFifthValue(getArg(args, 0, String.class));
        break;
      case 13:
        return getFifthValue();
      case 14:
        setSeventhValue(getArg(args, 0, String.class));
        break;
      case 15: {
        String value = getSeventhValue();
        // Reading the seventh value takes one more counter step after the getter, based on the
        // stateA the getter left behind.
        int step = stateA + 65;
        stateB = step % 128;
        if (step % 2 != 0) {
          ((NetworkHolder) null).superHashCode();
          throw null;
        }
        return value;
      }
      case 16:
        setThirdValue(getArg(args, 0, String.class));
        break;
      case 17:
        return getThirdValue();
      case 18:
        setFourthValue(getArg(args, 0, String.class));
        break;
      case 19:
        return getFourthValue();
      case 20:
        setFirstValue(getArg(args, 0, String.class));
        break;
      case 21:
        return getFirstValue();
      case 22:
        setSecondValue(getArg(args, 0, String.class));
        break;
      case 23:
        return getSecondValue();
      case 24:
        // Returns a new snapshot each time. Later setter calls replace fields, not entries in an
        // object already returned.
        return toJson();
      default:
        break;
    }
    // Reached by every setter, by unmatched names and by codes with no branch above.
    return null;
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // The unchecked cast to T lets checked exceptions pass without a throws clause. Callers write
    // throw rethrow(...) so the compiler treats that path as ending there.
    throw (T) throwable;
  }

  /**
   * Produces length characters, where character n is keyTable[start + n] XOR n * keyMultiplier XOR
   * key, cut to 16 bits. With start 8, the third character (n = 2) reads keyTable[10].
   */
  private static String decodeKeyed(char key, int length, int start) {
    // The loop position lives in the shared static CharDecoder.index. The lock stops concurrent
    // calls from moving each other's position mid-decode.
    synchronized (CharDecoder.lock) {
      char[] chars = new char[length];
      CharDecoder.index = 0;
      while (CharDecoder.index < length) {
        chars[CharDecoder.index] = (char)(int)(keyTable[CharDecoder.index + start] ^ CharDecoder.index * keyMultiplier ^ key);
        CharDecoder.index++;
      }
      return new String(chars);
    }
  }

  /**
   * Reads the chosen source back to front: output position n takes element length-1-n, shifts it
   * by offset into charTable and subtracts baseOffset. For a three-element source, output 0 reads
   * element 2. The byte path adds offset, while the char and int paths subtract it.
   */
  private static String decryptText(String charSource, int[] codeSource, int offset, String byteSource) {
    try {
      // Both conversions happen before the lock is taken. A null source stays null.
      byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
      char[] sourceChars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
      String result;
      // DecodeState.length and DecodeState.index are shared statics, so all three loops run under
      // DecodeState.lock.
      synchronized (DecodeState.lock) {
        char[] table = charTable;
        int base = baseOffset;
        if (flagA) {
          char[] chars = new char[DecodeState.length = bytes.length];
          DecodeState.index = 0;
          while (DecodeState.index < DecodeState.length) {
            chars[DecodeState.index] = (char)(table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - base);
            DecodeState.index++;
          }
          return new String(chars);
        }
        // Reached only when flagA is false. flagB then chooses the char source over the int array.
        if (flagB) {
          char[] chars = new char[DecodeState.length = sourceChars.length];
          DecodeState.index = 0;
          while (DecodeState.index < DecodeState.length) {
            chars[DecodeState.index] = (char)(table[sourceChars[DecodeState.length - 1 - DecodeState.index] - offset] - base);
            DecodeState.index++;
          }
          return new String(chars);
        }
        // Reached only when both flags are false.
        char[] chars = new char[DecodeState.length = codeSource.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          chars[DecodeState.index] = (char)(table[codeSource[DecodeState.length - 1 - DecodeState.index] - offset] - base);
          DecodeState.index++;
        }
        result = new String(chars);
      }
      return result;
    } catch (Throwable throwable) {
      // Every throwable, checked or not, leaves unchanged through rethrow.
      throw rethrow(throwable);
    }
  }

  /**
   * Exposes the superclass hashCode as a private instance call.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
