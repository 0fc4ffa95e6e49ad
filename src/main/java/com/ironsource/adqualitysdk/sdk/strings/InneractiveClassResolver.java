/*
 * Gives string-keyed access to classes and methods of the imported ad SDK types on behalf of
 * BridgeBase. resolveClass maps a class name to one of the imported Class objects,
 * createHandlerMap builds a map from method names to MethodHandler objects, and getSdkVersion
 * reports InneractiveAdManager.getVersion(). Every name that is compared or registered is produced
 * at run time by decodeString from the packedChars table and xorKey, so the static initializer has
 * to finish before any lookup runs. Each handler calls a package-level call* wrapper, which
 * forwards to a private getter that makes the actual call on the ad SDK object. Most methods also
 * read and rewrite the shared static counters opCounterA and opCounterB.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final subclass of BridgeBase that overrides getSdkVersion, resolveClass and createHandlerMap;
 * all lookup data lives in static fields shared by every instance, and instances hold nothing
 * beyond what the constructor hands to the superclass.
 */
public final class InneractiveClassResolver extends BridgeBase {
  /**
   * Shared counter paired with opCounterB: most methods read one of the two, add a positive
   * constant and store the result modulo 128 in the other. Both start non-negative and every
   * addend is positive, so stored values stay within 0..127 and no sum exceeds 254. For example,
   * with opCounterB at 0, callGetWebViewMraidId stores 0 + 87 = 87 here. Updates are plain static
   * writes with no locking, so concurrent callers can interleave them.
   */
  private static int opCounterA = 1;
  /**
   * Starts at the default 0 and is updated the same way as opCounterA, from the other counter's
   * value plus a constant, modulo 128.
   */
  private static int opCounterB;
  /**
   * Source table for decodeString, filled once in the static initializer; each decoded string
   * comes from the slice that starts at that call's offset argument and spans its length argument,
   * so offset plus length must stay within the 1352 entries.
   */
  private static char[] packedChars;
  /**
   * Long multiplier mixed into each decoded character as position times xorKey; the product wraps
   * on overflow, and only its low 16 bits survive the final char cast in decodeString.
   */
  private static long xorKey;

  static {
    // Any Throwable raised while filling the table, including the checked
    // UnsupportedEncodingException that getBytes declares, is passed through rethrow so it escapes
    // unchanged. Thrown from a static initializer, an exception that is not an Error reaches the
    // first user of the class as ExceptionInInitializerError.
    try {
      // Sized to the 1352 entries that the copy below fills and that decodeString offsets index
      // into.
      char[] chars = new char[1352];

      String key = "";
      // ISO-8859-1 turns each char of the string into one byte; asCharBuffer then reads those
      // bytes in pairs, in the buffer's default big-endian order, so each table entry is built
      // from two consecutive bytes.
      ByteBuffer byteBuffer = ByteBuffer.wrap(key.getBytes("ISO-8859-1"));
      CharBuffer charBuffer = byteBuffer.asCharBuffer();
      // Copies exactly 1352 chars into the local array; the table is published to packedChars only
      // after the copy has finished.
      charBuffer.get(chars, 0, 1352);
      packedChars = chars;
      // Fixed key read by decodeString; setting it here means it is in place before any static
      // method of the class can run.
      xorKey = 8149557542161546217L;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Returns the R.id.inneractive_webview_mraid resource id by way of getWebViewMraidId; it takes
   * no argument, matching the handler in createHandlerMap that ignores its argument list.
   */
  static int callGetWebViewMraidId() {
    int step = opCounterB + 87;
    opCounterA = step % 128;
    int id = getWebViewMraidId();
    if (step % 2 == 0) {
      int trap = 71 / 0;
    }
    return id;
  }

  /**
   * Forwards the spot to getSelectedUnitController and returns the unit controller that spot
   * reports as selected. The spot arrives from a handler that casts args.get(0), so a caller
   * passing another type fails with ClassCastException before this method runs.
   */
  static InneractiveUnitController callGetSelectedUnitController(InneractiveAdSpot spot) {
    int step = opCounterB + 93;
    opCounterA = step % 128;
    if (step % 2 == 0) {
      getSelectedUnitController(spot);
      ((InneractiveClassResolver) null).superHashCode();
      throw null;
    }
    InneractiveUnitController controller = getSelectedUnitController(spot);
    int next = opCounterA + 117;
    opCounterB = next % 128;
    return controller;
  }

  /**
   * Returns the fullscreen activity's layout, the ViewGroup from getLayout, typed as Object so the
   * handler map can return it without naming the view type.
   */
  static Object callGetActivityLayout(InneractiveFullscreenAdActivity activity) {
    int step = opCounterA + 35;
    opCounterB = step % 128;
    Object layout = getActivityLayout(activity);
    int next = opCounterA + 67;
    opCounterB = next % 128;
    if (next % 2 != 0) {
      int trap = 88 / 0;
    }
    return layout;
  }

  /**
   * Returns the spot id carried by an ad request; chained after callGetCurrentProcessedRequest, it
   * lets a caller go from an InneractiveAdSpot to the id of the request that spot is processing.
   */
  static String callGetRequestSpotId(InneractiveAdRequest request) {
    int step = opCounterB + 49;
    opCounterA = step % 128;
    String spotId = getRequestSpotId(request);
    int next = opCounterB + 77;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      int trap = 55 / 0;
    }
    return spotId;
  }

  /**
   * Reports whether the spot's current ad content is video, through isVideoAd2, which reads
   * getAdContent() on the spot and asks the returned object.
   */
  static boolean callIsVideoAd(InneractiveAdSpot spot) {
    int step = opCounterB + 9;
    opCounterA = step % 128;
    boolean videoAd = isVideoAd2(spot);
    int next = opCounterB + 51;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      ((InneractiveClassResolver) null).superHashCode();
      throw null;
    }
    return videoAd;
  }

  /**
   * Returns the events listener currently held by a fullscreen video content controller;
   * callSetEventsListener is the matching path for installing one.
   */
  static InneractiveContentController.EventsListener callGetEventsListener(
      InneractiveFullscreenVideoContentController controller) {
    int step = opCounterB + 21;
    opCounterA = step % 128;
    InneractiveContentController.EventsListener listener = getEventsListener(controller);
    if (step % 2 == 0) {
      int trap = 99 / 0;
    }
    return listener;
  }

  /**
   * Returns the content controller that a unit controller reports as selected, typed as Object.
   * Together with callGetSelectedUnitController this walks from spot to unit controller to content
   * controller.
   */
  static Object callGetSelectedContentController(InneractiveUnitController controller) {
    int step = opCounterB + 81;
    opCounterA = step % 128;
    Object contentController = getSelectedContentController(controller);
    int next = opCounterB + 51;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return contentController;
  }

  /**
   * Returns the click-through URL read from the spot's ad content object by getClickThroughUrl.
   */
  static String callGetClickThroughUrl(InneractiveAdSpot spot) {
    int step = opCounterA + 79;
    opCounterB = step % 128;
    String url = getClickThroughUrl(spot);
    int next = opCounterB + 75;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      int trap = 75 / 0;
    }
    return url;
  }

  /**
   * Installs a listener on a content controller through setEventsListener and returns nothing. Its
   * handler supplies a VideoContentListener as the second argument, which compiles only because
   * that type is assignable to InneractiveContentController.EventsListener.
   */
  static void callSetEventsListener(
      InneractiveContentController controller,
      InneractiveContentController.EventsListener listener) {
    int step = opCounterA + 111;
    opCounterB = step % 128;
    setEventsListener(controller, listener);
    int next = opCounterB + 93;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      int trap = 95 / 0;
    }
  }

  /**
   * Turns a display-type name into a UnitDisplayType constant through parseUnitDisplayType; the
   * declared return is the raw Enum, so callers cast, and names that are not recognised come back
   * as null.
   */
  static Enum callParseUnitDisplayType(String name) {
    int step = opCounterA + 85;
    opCounterB = step % 128;
    Enum type = parseUnitDisplayType(name);
    int next = opCounterA + 7;
    opCounterB = next % 128;
    return type;
  }

  /**
   * Reports whether the spot's ad content is a fullscreen ad, through isFullscreenAd2.
   */
  static boolean callIsFullscreenAd(InneractiveAdSpot spot) {
    int step = opCounterA + 53;
    opCounterB = step % 128;
    if (step % 2 != 0) {
      isFullscreenAd2(spot);
      throw null;
    }
    boolean fullscreenAd = isFullscreenAd2(spot);
    int next = opCounterA + 53;
    opCounterB = next % 128;
    return fullscreenAd;
  }

  /**
   * Returns the ad request the spot is currently processing, read by the private getter from
   * InneractiveAdSpot.getCurrentProcessedRequest.
   */
  static InneractiveAdRequest callGetCurrentProcessedRequest(InneractiveAdSpot spot) {
    int step = opCounterA + 5;
    opCounterB = step % 128;
    if (step % 2 != 0) {
      getCurrentProcessedRequest(spot);
      ((InneractiveClassResolver) null).superHashCode();
      throw null;
    }
    return getCurrentProcessedRequest(spot);
  }

  /**
   * Returns the ad spot that an InneractiveAdViewUnitController reports, the reverse direction of
   * callGetSelectedUnitController.
   */
  static InneractiveAdSpot callGetAdSpot(InneractiveAdViewUnitController controller) {
    int step = opCounterA + 101;
    opCounterB = step % 128;
    InneractiveAdSpot spot = getAdSpot(controller);
    if (step % 2 != 0) {
      int trap = 89 / 0;
    }
    return spot;
  }

  /**
   * Returns the advertiser domain stored in an ImpressionData object.
   */
  static String callGetAdvertiserDomain(ImpressionData data) {
    int step = opCounterA + 5;
    opCounterB = step % 128;
    String domain = getAdvertiserDomain(data);
    int next = opCounterB + 41;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      int trap = 10 / 0;
    }
    return domain;
  }

  /**
   * Returns the spot's ad content object as Object, keeping its concrete type out of the handler
   * map's signatures.
   */
  static Object callGetAdContent(InneractiveAdSpot spot) {
    int step = opCounterB + 25;
    opCounterA = step % 128;
    Object adContent = getAdContent(spot);
    int next = opCounterA + 125;
    opCounterB = next % 128;
    return adContent;
  }

  /**
   * Passes the name straight to BridgeBase; this class declares no instance fields of its own.
   */
  public InneractiveClassResolver(String fieldName) {
    super(fieldName);
  }

  /**
   * Reports the ad SDK version string from InneractiveAdManager.getVersion().
   */
  @Override
  public final String getSdkVersion() {
    int step = opCounterB + 31;
    opCounterA = step % 128;
    if (step % 2 == 0) {
      InneractiveAdManager.getVersion();
      throw null;
    }
    return InneractiveAdManager.getVersion();
  }

  /**
   * Maps a class name to one of the imported Class objects in two stages: the first switch picks
   * an index from the name's hash plus a full equals check, and the second switch turns that index
   * into a class literal. A name whose hash is not listed, or whose hash matches but whose text
   * differs, ends with index -1, and the method returns null. A null className throws
   * NullPointerException at hashCode.
   */
  @Override
  final Class resolveClass(String className) {
    int index;
    // Labeled block: a match leaves through break resolved with index already set, skipping the
    // index = -1 line at the block's end, while a plain break out of the switch falls through to
    // that line.
    resolved:
    {
      // Switching on hashCode first means at most one candidate string is decoded per call,
      // instead of one for every known class name.
      switch (className.hashCode()) {
        case -1764994669:
          // The equals check guards against hash collisions, since two different names can share a
          // hash, so only an exact text match selects the entry. Each decodeString argument is an
          // integer literal combined with a platform call on fixed inputs, such as Color.red(0) or
          // TextUtils.lastIndexOf on an empty string; other cases reduce a clock or configuration
          // value to its sign, -1, 0 or 1, which moves an argument by at most one.
          if (className.equals(
              decodeString(
                      (char) (10991 - TextUtils.lastIndexOf("", '0')),
                      10 - TextUtils.getOffsetBefore("", 0),
                      864 - Color.red(0))
                  .intern())) {
            index = 29;
            break resolved;
          }
          break;
        case -1757761411:
          {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (className.equals(
                decodeString(
                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 27,
                        803 - (android.os.Process.getThreadPriority(0) + 20 >> 6))
                    .intern())) {
              int step = opCounterA + 87;
              opCounterB = step % 128;
              index = step % 2 != 0 ? 71 : 26;
              break resolved;
            }
            break;
          }
        case -1751837367:
          if (className.equals(
              decodeString(
                      (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 47330),
                      31 - TextUtils.indexOf("", "", 0),
                      105 - Color.blue(0))
                  .intern())) {
            index = 2;
            break resolved;
          }
          break;
        case -1661930846:
          {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (className.equals(
                decodeString(
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 51647),
                        80 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        247 - (ViewConfiguration.getTapTimeout() >> 16))
                    .intern())) {
              index = 5;
              break resolved;
            }
            break;
          }
        case -1611796569:
          {
            char mask = (char) (KeyEvent.getMaxKeyCode() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            if (className.equals(
                decodeString(
                        mask,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37,
                        581 - View.getDefaultSize(0, 0))
                    .intern())) {
              int step = opCounterB + 31;
              opCounterA = step % 128;
              index = step % 2 == 0 ? 84 : 18;
              break resolved;
            }
            break;
          }
        case -1452673136:
          {
            char mask = (char) (48 - AndroidCharacter.getMirror('0'));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            if (className.equals(
                decodeString(
                        mask,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 20,
                        344 - (android.os.Process.getThreadPriority(0) + 20 >> 6))
                    .intern())) {
              index = 7;
              break resolved;
            }
            break;
          }
        case -1264220508:
          if (className.equals(
              decodeString(
                      (char) (TextUtils.indexOf("", "") + 42822),
                      31 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                      477 - Color.argb(0, 0, 0, 0))
                  .intern())) {
            index = 13;
            break resolved;
          }
          break;
        case -1205203919:
          if (className.equals(
              decodeString(
                      (char) (32276 - Color.blue(0)),
                      TextUtils.indexOf("", "", 0) + 43,
                      TextUtils.getCapsMode("", 0, 0) + 538)
                  .intern())) {
            index = 17;
            break resolved;
          }
          break;
        case -1190251081:
          {
            float complexToFloat = TypedValue.complexToFloat(0);
            if (className.equals(
                decodeString(
                        (char) (55039 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                        35 - (ViewConfiguration.getTouchSlop() >> 8),
                        708 - (ViewConfiguration.getLongPressTimeout() >> 16))
                    .intern())) {
              int step = opCounterA + 33;
              opCounterB = step % 128;
              index = 23;
              break resolved;
            }
            break;
          }
        case -1115843213:
          {
            float maxVolume = AudioTrack.getMaxVolume();
            if (className.equals(
                decodeString(
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52515),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14,
                        Color.rgb(0, 0, 0) + 16778090)
                    .intern())) {
              index = 30;
              break resolved;
            }
            break;
          }
        case -955341033:
          if (className.equals(
              decodeString(
                      (char) (11553 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                      Color.rgb(0, 0, 0) + 16777226,
                      (ViewConfiguration.getTapTimeout() >> 16) + 830)
                  .intern())) {
            index = 27;
            break resolved;
          }
          break;
        case -758374370:
          {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if (className.equals(
                decodeString(
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39,
                        742 - TextUtils.lastIndexOf("", '0', 0, 0))
                    .intern())) {
              index = 24;
              break resolved;
            }
            break;
          }
        case -587023626:
          {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char mask = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            int length = 24 - Gravity.getAbsoluteGravity(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            if (className.equals(
                decodeString(
                        mask,
                        length,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 839)
                    .intern())) {
              index = 28;
              break resolved;
            }
            break;
          }
        case -312786562:
          if (className.equals(
              decodeString(
                      (char) (Drawable.resolveOpacity(0, 0) + 51177),
                      KeyEvent.keyCodeFromString("") + 34,
                      TextUtils.indexOf("", "", 0))
                  .intern())) {
            index = 0;
            break resolved;
          }
          break;
        case -233888832:
          if (className.equals(
              decodeString(
                      (char) View.resolveSize(0, 0),
                      (KeyEvent.getMaxKeyCode() >> 16) + 55,
                      (KeyEvent.getMaxKeyCode() >> 16) + 929)
                  .intern())) {
            index = 33;
            break resolved;
          }
          break;
        case -50587944:
          if (className.equals(
              decodeString(
                      (char) (59277 - View.combineMeasuredStates(0, 0)),
                      View.resolveSize(0, 0) + 15,
                      Drawable.resolveOpacity(0, 0) + 508)
                  .intern())) {
            index = 14;
            break resolved;
          }
          break;
        case 82:
          {
            char mask = (char) (44966 - Drawable.resolveOpacity(0, 0));
            int length = 1 - View.MeasureSpec.getSize(0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if (className.equals(
                decodeString(
                        mask,
                        length,
                        537 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                    .intern())) {
              int step = opCounterB + 117;
              opCounterA = step % 128;
              if (step % 2 == 0) {
                index = 94;
                break resolved;
              }
              index = 16;
              break resolved;
            }
            break;
          }
        case 83843:
          {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char mask =
                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            int length = 3 - Color.argb(0, 0, 0, 0);
            long otherPackedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (className.equals(
                decodeString(
                        mask,
                        length,
                        (otherPackedPositionForChild < 0L
                                ? -1
                                : otherPackedPositionForChild == 0L ? 0 : 1)
                            + 662)
                    .intern())) {
              index = 21;
              break resolved;
            }
            break;
          }
        case 114221977:
          if (className.equals(
              decodeString(
                      (char) (ViewConfiguration.getTapTimeout() >> 16),
                      (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28,
                      423 - TextUtils.indexOf("", '0', 0, 0))
                  .intern())) {
            index = 11;
            break resolved;
          }
          break;
        case 218220615:
          if (className.equals(
              decodeString(
                      (char) (35803 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                      Color.rgb(0, 0, 0) + 16777240,
                      385 - Color.alpha(0))
                  .intern())) {
            index = 9;
            break resolved;
          }
          break;
        case 294386593:
          {
            char mask = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            if (className.equals(
                decodeString(
                        mask,
                        length,
                        328 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                    .intern())) {
              index = 6;
              break resolved;
            }
            break;
          }
        case 305774826:
          if (className.equals(
              decodeString(
                      (char) (63344 - Color.green(0)),
                      49 - (android.os.Process.myPid() >> 22),
                      -16776232 - Color.rgb(0, 0, 0))
                  .intern())) {
            int step = opCounterB + 63;
            opCounterA = step % 128;
            index = 34;
            break resolved;
          }
          break;
        case 334157136:
          if (className.equals(
              decodeString(
                      (char) (58961 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                      (android.os.Process.myPid() >> 22) + 20,
                      888 - (ViewConfiguration.getKeyRepeatDelay() >> 16))
                  .intern())) {
            index = 31;
            break resolved;
          }
          break;
        case 598324252:
          {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if (className.equals(
                decodeString(
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 25,
                        451 - TextUtils.lastIndexOf("", '0', 0))
                    .intern())) {
              index = 12;
              break resolved;
            }
            break;
          }
        case 652259752:
          {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (className.equals(
                decodeString(
                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        TextUtils.indexOf("", '0', 0) + 45,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 664)
                    .intern())) {
              int step = opCounterA + 101;
              opCounterB = step % 128;
              index = 22;
              break resolved;
            }
            break;
          }
        case 778319234:
          {
            char mask = (char) (7042 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            int length = 21 - View.combineMeasuredStates(0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            if (className.equals(
                decodeString(
                        mask,
                        length,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 782)
                    .intern())) {
              index = 25;
              break resolved;
            }
            break;
          }
        case 809010015:
          if (className.equals(
              decodeString(
                      (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                      23 - Color.argb(0, 0, 0, 0),
                      TextUtils.indexOf("", "") + 638)
                  .intern())) {
            index = 20;
            break resolved;
          }
          break;
        case 986039922:
          if (className.equals(
              decodeString(
                      (char) (TextUtils.indexOf("", "", 0, 0) + 62906),
                      TextUtils.lastIndexOf("", '0', 0) + 21,
                      android.os.Process.getGidForName("") + 619)
                  .intern())) {
            index = 19;
            break resolved;
          }
          break;
        case 996606931:
          {
            char mask = (char) (Color.blue(0) + 7968);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (className.equals(
                decodeString(
                        mask,
                        15 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 410)
                    .intern())) {
              int step = opCounterB + 29;
              opCounterA = step % 128;
              index = step % 2 == 0 ? 66 : 10;
              break resolved;
            }
            break;
          }
        case 1840053850:
          if (className.equals(
              decodeString(
                      (char) Color.alpha(0),
                      KeyEvent.getDeadChar(0, 0) + 71,
                      33 - TextUtils.indexOf("", '0', 0))
                  .intern())) {
            index = 1;
            break resolved;
          }
          break;
        case 1945237502:
          {
            char mask = (char) (TextUtils.indexOf("", '0', 0) + 1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (className.equals(
                decodeString(
                        mask,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 43,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 203)
                    .intern())) {
              int step = opCounterB + 115;
              opCounterA = step % 128;
              if (step % 2 == 0) {
                index = 3;
                break resolved;
              }
              index = 4;
              break resolved;
            }
            break;
          }
        case 1956883725:
          if (className.equals(
              decodeString(
                      (char) (TextUtils.getOffsetBefore("", 0) + 6240),
                      13 - (byte) KeyEvent.getModifierMetaStateMask(),
                      523 - Gravity.getAbsoluteGravity(0, 0))
                  .intern())) {
            index = 15;
            break resolved;
          }
          break;
        case 2019288557:
          {
            float length = PointF.length(0.0F, 0.0F);
            if (className.equals(
                decodeString(
                        (char) (21904 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                        TextUtils.getOffsetBefore("", 0) + 68,
                        136 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))
                    .intern())) {
              index = 3;
              break resolved;
            }
            break;
          }
        case 2082429859:
          {
            char mask = (char) (37924 - TextUtils.lastIndexOf("", '0', 0));
            float minVolume = AudioTrack.getMinVolume();
            if (className.equals(
                decodeString(
                        mask,
                        21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        TextUtils.getCapsMode("", 0, 0) + 908)
                    .intern())) {
              int step = opCounterA + 123;
              opCounterB = step % 128;
              if (step % 2 != 0) {
                index = 94;
                break resolved;
              }
              index = 32;
              break resolved;
            }
            break;
          }
        case 2110184418:
          if (className.equals(
              decodeString(
                      (char) (63511 - ImageFormat.getBitsPerPixel(0)),
                      View.MeasureSpec.getSize(0) + 21,
                      363 - ExpandableListView.getPackedPositionChild(0L))
                  .intern())) {
            index = 8;
            break resolved;
          }
          break;
        default:
          break;
      }
      // Reached by every hash that has no case, through default, and by every listed hash whose
      // equals check failed.
      index = -1;
    }
    // Second stage: indices 0 to 34 map to class literals. The pairs 0 and 1, 2 and 3, and 4 and 5
    // each map to the same activity class, so two different names can resolve to each of those
    // activities.
    switch (index) {
      case 0:
      case 1:
        return InneractiveInternalBrowserActivity.class;
      case 2:
      case 3:
        return InneractiveFullscreenAdActivity.class;
      case 4:
      case 5:
        return InneractiveRichMediaVideoPlayerActivityCore.class;
      case 6:
        return InneractiveAdSpot.class;
      case 7:
        return InneractiveAdRequest.class;
      case 8:
        return InneractiveAdRenderer.class;
      case 9:
        return InneractiveMediationName.class;
      case 10:
        return IAConfigManager.class;
      case 11:
        return InneractiveContentController.class;
      case 12:
        return InneractiveUnitController.class;
      case 13:
        return InneractiveAdViewUnitController.class;
      case 14:
        return UnitDisplayType.class;
      case 15:
        return InneractiveUnitController.EventsListener.class;
      case 16:
        {
          // R is the ad SDK's generated resource class, the same one getWebViewMraidId reads
          // R.id.inneractive_webview_mraid from.
          Class<R> resourcesClass = R.class;
          int step = opCounterB + 23;
          opCounterA = step % 128;
          return resourcesClass;
        }
      case 17:
        return InneractiveFullscreenVideoContentController.class;
      case 18:
        return InneractiveFullscreenAdEventsListener.class;
      case 19:
        return VideoContentListener.class;
      case 20:
        return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
      case 21:
        return Tap.class;
      case 22:
        return InneractiveFullscreenAdEventsListenerAdapter.class;
      case 23:
        return InneractiveFullscreenUnitController.class;
      case 24:
        return InneractiveAdViewVideoContentController.class;
      case 25:
        return InneractiveUnitController.EventsListenerAdapter.class;
      case 26:
        return VideoContentListenerAdapter.class;
      case 27:
        return IAMraidKit.class;
      case 28:
        return IAmraidWebViewController.class;
      case 29:
        return IAVideoKit.class;
      case 30:
        return ImpressionData.class;
      case 31:
        return IArichMediaVideoView.class;
      case 32:
        return IArichMediaVideoView.BaseVideoViewListener.class;
      case 33:
        return InneractiveFullscreenAdEventsListenerWithImpressionData.class;
      case 34:
        return InneractiveAdViewEventsListenerWithImpressionData.class;
      // Any index without a class, including -1, returns null, so callers must check the result
      // before using it.
      default:
        return null;
    }
  }

  /**
   * Builds a new HashMap on each call, decoding every key again, with one MethodHandler per
   * exposed call. Each key is a decoded, interned method name. Every handler ignores its
   * CallContext, and all but the no-argument one cast elements of args to the wrapper's parameter
   * types, so a wrong argument type throws ClassCastException and a list too short for the index
   * read throws IndexOutOfBoundsException. Primitive results such as booleans and the int resource
   * id are boxed by the Object return type.
   */
  @Override
  final Map<String, MethodHandler> createHandlerMap() {
    Map<String, MethodHandler> handlers = new HashMap<>();
    // Worked example for the first key: Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is
    // -16777216 as an int, so firstLength is -16777216 + 16777242 = 26 and the decoded key is 26
    // characters long.
    char firstMask = (char) (58307 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
    int firstLength = Color.rgb(0, 0, 0) + 16777242;
    // The maximum volume is reduced to its sign below, -1, 0 or 1, which moves the offset by at
    // most one.
    float maxVolume = AudioTrack.getMaxVolume();
    handlers.put(
        decodeString(
                firstMask,
                firstLength,
                1034 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // args.get(0) must be an InneractiveAdSpot; the returned InneractiveAdRequest can be
            // passed back into the spot-id handler registered next.
            return callGetCurrentProcessedRequest((InneractiveAdSpot) args.get(0));
          }
        });
    handlers.put(
        decodeString(
                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                9 - Color.green(0),
                ImageFormat.getBitsPerPixel(0) + 1060)
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // Expects a request object, for example one returned by the current-processed-request
            // handler, and returns its spot id string.
            return callGetRequestSpotId((InneractiveAdRequest) args.get(0));
          }
        });
    handlers.put(
        decodeString(
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                60 - AndroidCharacter.getMirror('0'),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1068)
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // Returns the ad content object unchanged; the fullscreen, video and click-through
            // handlers read from this same object through their own getters.
            return callGetAdContent((InneractiveAdSpot) args.get(0));
          }
        });
    handlers.put(
        decodeString(
                (char) (TextUtils.lastIndexOf("", '0', 0) + 43295),
                14 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1080)
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // The boolean from callIsFullscreenAd is boxed to Boolean by the Object return type.
            return callIsFullscreenAd((InneractiveAdSpot) args.get(0));
          }
        });
    handlers.put(
        decodeString(
                (char) (15067 - KeyEvent.keyCodeFromString("")),
                9 - View.MeasureSpec.makeMeasureSpec(0, 0),
                ExpandableListView.getPackedPositionGroup(0L) + 1094)
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // Also returns a boxed Boolean; if the spot's getAdContent() returns null, the chained
            // call in isVideoAd2 throws NullPointerException.
            return callIsVideoAd((InneractiveAdSpot) args.get(0));
          }
        });
    handlers.put(
        decodeString(
                (char) View.MeasureSpec.getMode(0),
                18 - (android.os.Process.myPid() >> 22),
                1103 - View.getDefaultSize(0, 0))
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            return callGetClickThroughUrl((InneractiveAdSpot) args.get(0));
          }
        });
    char layoutMask = (char) (Color.rgb(0, 0, 0) + 16777216);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    // The thread time is compared with -1 rather than 0, so any non-negative thread time yields 1
    // and the length becomes 10 - 1 = 9.
    handlers.put(
        decodeString(
                layoutMask,
                10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                TextUtils.indexOf("", '0') + 1122)
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // args.get(0) must be the fullscreen activity itself; the result is its layout
            // ViewGroup returned as Object.
            return callGetActivityLayout((InneractiveFullscreenAdActivity) args.get(0));
          }
        });
    char unitControllerMask = (char) (android.os.Process.myTid() >> 22);
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    handlers.put(
        decodeString(
                unitControllerMask,
                24 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1130)
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // First step of the spot, unit controller, content controller walk; the result can be
            // fed to the next handler.
            return callGetSelectedUnitController((InneractiveAdSpot) args.get(0));
          }
        });
    handlers.put(
        decodeString(
                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 2677),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28,
                TextUtils.getOffsetAfter("", 0) + 1155)
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // Takes a unit controller, such as the one the previous handler returns, and returns
            // its selected content controller.
            return callGetSelectedContentController((InneractiveUnitController) args.get(0));
          }
        });
    char eventsListenerMask = (char) (63686 - TextUtils.indexOf("", ""));
    int eventsListenerLength = 17 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    long uptimeMillis = SystemClock.uptimeMillis();
    handlers.put(
        decodeString(
                eventsListenerMask,
                eventsListenerLength,
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1182)
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // Casts to InneractiveFullscreenVideoContentController, so a content controller of any
            // other kind throws ClassCastException here.
            return callGetEventsListener((InneractiveFullscreenVideoContentController) args.get(0));
          }
        });
    handlers.put(
        decodeString(
                (char) (22230 - Color.red(0)),
                View.combineMeasuredStates(0, 0) + 17,
                1200 - Drawable.resolveOpacity(0, 0))
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // Uses two arguments, the content controller at index 0 and the listener at index 1
            // cast to VideoContentListener; the call has no result, so the handler returns null.
            callSetEventsListener(
                (InneractiveContentController) args.get(0), (VideoContentListener) args.get(1));
            return null;
          }
        });
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    handlers.put(
        decodeString(
                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8681),
                (ViewConfiguration.getTapTimeout() >> 16) + 9,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1217)
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // Takes an InneractiveAdViewUnitController and returns the spot it reports.
            return callGetAdSpot((InneractiveAdViewUnitController) args.get(0));
          }
        });
    handlers.put(
        decodeString(
                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                22 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (ViewConfiguration.getTapTimeout() >> 16) + 1226)
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // args.get(0) must be a String; an unknown name gives a null result rather than an
            // exception.
            return callParseUnitDisplayType((String) args.get(0));
          }
        });
    handlers.put(
        decodeString(
                (char) (13197 - Drawable.resolveOpacity(0, 0)),
                Color.red(0) + 20,
                1248 - View.resolveSizeAndState(0, 0, 0))
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // Ignores args entirely, so an empty list is accepted.
            return callGetWebViewMraidId();
          }
        });
    handlers.put(
        decodeString(
                (char) Color.alpha(0),
                (ViewConfiguration.getTouchSlop() >> 8) + 23,
                1267 - TextUtils.indexOf("", '0', 0, 0))
            .intern(),
        new MethodHandler() {

          @Override
          public final Object invoke(List<Object> args, CallContext context) {
            // Takes an ImpressionData object and returns its advertiser domain string.
            return callGetAdvertiserDomain((ImpressionData) args.get(0));
          }
        });
    int step = opCounterA + 27;
    opCounterB = step % 128;
    if (step % 2 != 0) {
      int trap = 99 / 0;
    }
    return handlers;
  }

  /**
   * Direct call on the spot; a null spot throws NullPointerException at the call, before any value
   * is returned.
   */
  private static InneractiveAdRequest getCurrentProcessedRequest(InneractiveAdSpot spot) {
    int step = opCounterB + 85;
    opCounterA = step % 128;
    InneractiveAdRequest request = spot.getCurrentProcessedRequest();
    int next = opCounterB + 3;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      int trap = 42 / 0;
    }
    return request;
  }

  /**
   * Reads getSpotId() from the request; a null request throws NullPointerException at the call.
   */
  private static String getRequestSpotId(InneractiveAdRequest request) {
    int step = opCounterA + 101;
    opCounterB = step % 128;
    String spotId = request.getSpotId();
    int next = opCounterA + 17;
    opCounterB = next % 128;
    if (next % 2 != 0) {
      ((InneractiveClassResolver) null).superHashCode();
      throw null;
    }
    return spotId;
  }

  /**
   * Returns spot.getAdContent() widened to Object with no checks, so a null content value passes
   * through to the caller.
   */
  private static Object getAdContent(InneractiveAdSpot spot) {
    int step = opCounterA + 53;
    opCounterB = step % 128;
    com.fyber.inneractive.sdk.c.f adContent = spot.getAdContent();
    int next = opCounterB + 105;
    opCounterA = next % 128;
    return adContent;
  }

  /**
   * Chains getAdContent() and isFullscreenAd() on the spot; if getAdContent() returns null, the
   * second call throws NullPointerException.
   */
  private static boolean isFullscreenAd2(InneractiveAdSpot spot) {
    int step = opCounterA + 119;
    opCounterB = step % 128;
    boolean fullscreenAd = spot.getAdContent().isFullscreenAd();
    int next = opCounterA + 99;
    opCounterB = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return fullscreenAd;
  }

  /**
   * Same chain as isFullscreenAd2 but asks isVideoAd(); both re-read getAdContent() on every call,
   * so the answer reflects the spot's content at the moment of the call.
   */
  private static boolean isVideoAd2(InneractiveAdSpot spot) {
    int step = opCounterA + 25;
    opCounterB = step % 128;
    boolean videoAd = spot.getAdContent().isVideoAd();
    int next = opCounterA + 113;
    opCounterB = next % 128;
    return videoAd;
  }

  /**
   * Fetches the ad content once and reads getClickThroughUrl() from that object.
   */
  private static String getClickThroughUrl(InneractiveAdSpot spot) {
    int step = opCounterA + 19;
    opCounterB = step % 128;
    com.fyber.inneractive.sdk.c.f adContent = spot.getAdContent();
    if (step % 2 != 0) {
      adContent.getClickThroughUrl();
      ((InneractiveClassResolver) null).superHashCode();
      throw null;
    }
    return adContent.getClickThroughUrl();
  }

  /**
   * Calls getLayout() on the activity and returns the ViewGroup as Object.
   */
  private static Object getActivityLayout(InneractiveFullscreenAdActivity activity) {
    int step = opCounterA + 11;
    opCounterB = step % 128;
    ViewGroup layout = activity.getLayout();
    int next = opCounterB + 79;
    opCounterA = next % 128;
    return layout;
  }

  /**
   * Reads getSelectedUnitController() from the spot.
   */
  private static InneractiveUnitController getSelectedUnitController(InneractiveAdSpot spot) {
    int step = opCounterB + 101;
    opCounterA = step % 128;
    InneractiveUnitController controller = spot.getSelectedUnitController();
    if (step % 2 == 0) {
      int trap = 49 / 0;
    }
    int next = opCounterA + 95;
    opCounterB = next % 128;
    if (next % 2 != 0) {
      int trap = 20 / 0;
    }
    return controller;
  }

  /**
   * Reads getSelectedContentController() from the unit controller and widens the result to Object.
   */
  private static Object getSelectedContentController(InneractiveUnitController controller) {
    int step = opCounterB + 123;
    opCounterA = step % 128;
    InneractiveContentController contentController = controller.getSelectedContentController();
    int next = opCounterB + 1;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return contentController;
  }

  /**
   * Reads the listener currently held by the fullscreen video content controller.
   */
  private static InneractiveContentController.EventsListener getEventsListener(
      InneractiveFullscreenVideoContentController controller) {
    int step = opCounterB + 115;
    opCounterA = step % 128;
    if (step % 2 == 0) {
      controller.getEventsListener();
      ((InneractiveClassResolver) null).superHashCode();
      throw null;
    }
    InneractiveContentController.EventsListener listener = controller.getEventsListener();
    int next = opCounterB + 117;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      int trap = 50 / 0;
    }
    return listener;
  }

  /**
   * Passes the listener to controller.setEventsListener and returns nothing; the handler that
   * reaches it answers null.
   */
  private static void setEventsListener(
      InneractiveContentController controller,
      InneractiveContentController.EventsListener listener) {
    int step = opCounterA + 49;
    opCounterB = step % 128;
    controller.setEventsListener(listener);
    int next = opCounterB + 33;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      ((InneractiveClassResolver) null).superHashCode();
      throw null;
    }
  }

  /**
   * Reads getAdSpot() from the ad-view unit controller.
   */
  private static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController controller) {
    int step = opCounterB + 55;
    opCounterA = step % 128;
    if (step % 2 == 0) {
      controller.getAdSpot();
      throw null;
    }
    InneractiveAdSpot adSpot = controller.getAdSpot();
    int next = opCounterB + 29;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      int trap = 23 / 0;
    }
    return adSpot;
  }

  /**
   * Maps a display-type name to a UnitDisplayType constant with the same two-stage pattern as
   * resolveClass: hash and equals select an index, and a second switch returns the constant. A
   * hash that is not listed, or a listed hash whose text does not match, sets index -1 and yields
   * null; a null name throws NullPointerException at hashCode.
   */
  private static Enum parseUnitDisplayType(String name) {
    int step = opCounterA + 35;
    opCounterB = step % 128;
    int hashCode = name.hashCode();
    // Entries that match without setting an index fall through to BANNER.
    int index = 3;
    // Unlike resolveClass, every case here assigns its own -1 on a mismatch instead of relying on
    // one shared fall-through line.
    switch (hashCode) {
      case -2032180703:
        if (!name.equals(
            decodeString(
                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 7,
                    1345 - ExpandableListView.getPackedPositionType(0L))
                .intern())) {
          // Text that differs under a known hash is treated as an unknown name.
          index = -1;
          break;
        }
        index = 7;
        break;
      case -1841345251:
        {
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          if (name.equals(
              decodeString(
                      (char)
                          ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                              + 48136),
                      6 - (ViewConfiguration.getEdgeSlop() >> 16),
                      (android.os.Process.myTid() >> 22) + 1331)
                  .intern())) {
            int next = opCounterA + 67;
            opCounterB = next % 128;
            index = 5;
            break;
          }
          index = -1;
          break;
        }
      case -1372958932:
        if (name.equals(
            decodeString(
                    (char) (KeyEvent.keyCodeFromString("") + 55572),
                    View.resolveSize(0, 0) + 12,
                    1291 - KeyEvent.normalizeMetaState(0))
                .intern())) {
          index = 0;
          break;
        }
        index = -1;
        break;
      case -1201514634:
        {
          long uptimeMillis = SystemClock.uptimeMillis();
          if (name.equals(
              decodeString(
                      (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                      (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8,
                      View.MeasureSpec.getSize(0) + 1337)
                  .intern())) {
            int next = opCounterB + 23;
            opCounterA = next % 128;
            index = next % 2 == 0 ? 29 : 6;
            break;
          }
          index = -1;
          break;
        }
      case -77725029:
        {
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          float minVolume = AudioTrack.getMinVolume();
          if (!name.equals(
              decodeString(
                      (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                      (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9,
                      (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1303)
                  .intern())) {
            index = -1;
            break;
          }
          index = 1;
          break;
        }
      case 73622449:
        if (name.equals(
            decodeString(
                    (char) Gravity.getAbsoluteGravity(0, 0),
                    Color.argb(0, 0, 0, 0) + 5,
                    1311 - TextUtils.lastIndexOf("", '0', 0, 0))
                .intern())) {
          int base = opCounterA;
          int next = base + 43;
          opCounterB = next % 128;
          if (next % 2 == 0) {
            index = 2;
          }
          int after = base + 1;
          opCounterB = after % 128;
          break;
        }
        index = -1;
        break;
      case 543046670:
        {
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (!name.equals(
              decodeString(
                      (char)
                          (48337
                              - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                      (ViewConfiguration.getScrollBarSize() >> 8) + 8,
                      1323 - (ViewConfiguration.getScrollDefaultDelay() >> 16))
                  .intern())) {
            index = -1;
            break;
          }
          int next = opCounterA + 53;
          opCounterB = next % 128;
          index = 4;
          break;
        }
      case 1951953708:
        {
          // On a match this case assigns no index on any path, so the starting value stays in
          // force.
          if (!name.equals(
              decodeString(
                      (char) (34852 - ExpandableListView.getPackedPositionGroup(0L)),
                      TextUtils.lastIndexOf("", '0', 0) + 7,
                      (ViewConfiguration.getTapTimeout() >> 16) + 1317)
                  .intern())) {
            index = -1;
            break;
          }
          int next = opCounterA + 41;
          opCounterB = next % 128;
          break;
        }
      default:
        index = -1;
        break;
    }

    // Indices 0 to 7 map one-to-one onto eight UnitDisplayType constants; -1 and any other index
    // reach default and return null.
    switch (index) {
      case 0:
        return UnitDisplayType.INTERSTITIAL;
      case 1:
        return UnitDisplayType.LANDSCAPE;
      case 2:
        {
          UnitDisplayType type = UnitDisplayType.MRECT;
          int next = opCounterB + 107;
          opCounterA = next % 128;
          return type;
        }
      case 3:
        return UnitDisplayType.BANNER;
      case 4:
        return UnitDisplayType.REWARDED;
      case 5:
        {
          UnitDisplayType type = UnitDisplayType.SQUARE;
          int next = opCounterA + 61;
          opCounterB = next % 128;
          if (next % 2 != 0) {
            int trap = 78 / 0;
          }
          return type;
        }
      case 6:
        return UnitDisplayType.VERTICAL;
      case 7:
        return UnitDisplayType.DEFAULT;
      default:
        return null;
    }
  }

  /**
   * Reads the int constant R.id.inneractive_webview_mraid from the ad SDK's resource class.
   */
  private static int getWebViewMraidId() {
    int step = opCounterA + 39;
    opCounterB = step % 128;
    if (step % 2 != 0) {
      int id = R.id.inneractive_webview_mraid;
      throw null;
    }
    int id = R.id.inneractive_webview_mraid;
    int next = opCounterB + 109;
    opCounterA = next % 128;
    if (next % 2 == 0) {
      ((InneractiveClassResolver) null).superHashCode();
      throw null;
    }
    return id;
  }

  /**
   * Reads getAdvertiserDomain() from the impression data; a null data object throws
   * NullPointerException.
   */
  private static String getAdvertiserDomain(ImpressionData data) {
    int step = opCounterB + 13;
    opCounterA = step % 128;
    if (step % 2 == 0) {
      data.getAdvertiserDomain();
      throw null;
    }
    String advertiserDomain = data.getAdvertiserDomain();
    int next = opCounterB + 71;
    opCounterA = next % 128;
    return advertiserDomain;
  }

  // Decodes a run of the packed character table, using the shared CharDecoder index.
  private static String decodeString(char mask, int length, int offset) {
    // The lock is needed because CharDecoder.index is a shared static loop counter: without it,
    // two threads decoding at once would reset and advance the same index and mix up each other's
    // output.
    synchronized (CharDecoder.lock) {
      // A new array per call; a length of 0 gives an empty string, and a negative length throws
      // NegativeArraySizeException.
      char[] xorValues = new char[length];
      // Reset on entry because the shared index still holds the end position of the previous call.
      CharDecoder.index = 0;

      while (CharDecoder.index < length) {
        // Each output char is table entry offset + i XOR i times xorKey XOR mask, computed in long
        // and cut to 16 bits. For i = 0 the product term is zero, so the first char is just
        // packedChars[offset] XOR mask; from i = 1 on, the low 16 bits of the product also change
        // the result.
        xorValues[CharDecoder.index] =
            (char) (int) (packedChars[CharDecoder.index + offset] ^ CharDecoder.index * xorKey ^ mask);
        CharDecoder.index++;
      }

      // Built while still holding the lock; callers intern the result and then compare it with
      // equals or use it as a map key.
      return new String(xorValues);
    }
  }

  /**
   * Generic rethrow: T is inferred as an unchecked type at the call site and the cast to T is
   * erased, so any Throwable, checked or not, is thrown unchanged without a throws clause. The
   * RuntimeException return type lets callers write throw rethrow(e), which tells the compiler
   * that path ends; the method itself never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  /**
   * Returns the hashCode inherited from the superclass chain for this instance.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
