/*
 * Exposes the Amazon ad SDKs (the com.amazon.device.ads and com.amazon.aps.ads APIs) to the
 * BridgeBase machinery. resolveClass turns a class name into one of the imported SDK classes or
 * one of this bridge's two inner classes, and createHandlerMap builds a table from method names to
 * handlers that unpack an argument list and call one SDK getter. Every handler calls a static
 * access method, which in turn calls a private method that makes the SDK call or builds a wrapper.
 * ManagerMap and ExecutorWrapper stand in for a map of DTBFetchManager objects and for a
 * ThreadPoolExecutor, and pass each inserted manager or executed task to reportCall with the
 * CallContext they were built with. Names and patterns are decoded at run time from a static
 * character table that the static initializer fills, and each decoder holds a shared lock while it
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Provides access to Amazon Ad SDK functionality.
 */
public final class AmazonAdBridge extends BridgeBase {

    /**
     * Passes the class name straight to BridgeBase and makes no SDK call. Creating the first
     * instance triggers the static initializer, so if the character table cannot be filled, the
     * error appears here as a class initialization error.
     */
    public AmazonAdBridge(String className) {
        super(className);
    }

    /**
     * Parses a version from the full SDK version string rather than returning it as is.
     */
    @Override
    public final String getVersion() {
        int zero = 2 % 2;
        // Updates the shared branch counters. Taking step % 128 keeps branchState between 0 and
        // 127 as long as branchSeed is not negative.
        int step = branchSeed + 81;
        branchState = step % 128;
        int parity = step % 2;
        // The version string is read fresh from AdRegistration on each call through getSdkVersion,
        // so the result follows whatever SDK is loaded at the time.
        String version = getSdkVersion();
        // The pattern is decoded and compiled again on every call, with nothing cached.
        // Color.alpha(0) is 0, so the decode starts at offset 0 of the character table. The
        // pattern must contain at least one capture group, because group(1) is read on success.
        Matcher matcher = Pattern.compile(decodeString((char) (22772 - Drawable.resolveOpacity(0, 0)),
                (byte) KeyEvent.getModifierMetaStateMask() + 14, Color.alpha(0)).intern()).matcher(version);
        // matches() needs the whole version string to fit the pattern, not just a prefix. A
        // version that does not fit returns null instead of throwing, so callers must be ready for
        // null.
        if (matcher.matches()) {
            int step2 = branchSeed + 63;
            branchState = step2 % 128;
            int parity2 = step2 % 2;
            // Returns only the first capture group, the part of the full version string that the
            // pattern singles out.
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Returns the raw version string that the Amazon SDK reports about itself, with no parsing.
     */
    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        int step = branchSeed + 119;
        branchState = step % 128;
        int parity = step % 2;
        // AdRegistration.getVersion() is static, so this works before any ad is requested and
        // needs no SDK object.
        String version = AdRegistration.getVersion();
        if (parity != 0) {
            int fault = 41 / 0;
        }
        return version;
    }

    /**
     * Maps a class name to a Class object in two passes. First a hash switch with an equality
     * check sets an index, then a second switch turns the index into a class literal. Unknown
     * names return null rather than throwing, and the Class comes from a compile-time literal, not
     * from Class.forName.
     */
    @Override
    final Class resolveClass(String name) {
        int zero = 2 % 2;
        // The hash picks a case cheaply. Inside each case, equals against the decoded name rules
        // out any other string that has the same String hash, so a hash match alone never decides
        // the result.
        int hashCode = name.hashCode();
        // Starting value of the index. It is kept only on a path that leaves the labeled block
        // without assigning a new index, and the second switch has no case for 48, so such a path
        // returns null.
        int index = 48;
        // A case whose name check passes leaves through break match and keeps its index. A plain
        // break leaves only the switch and reaches the index = -1 assignment at the end of the
        // block.
        match: {
            switch (hashCode) {
                case -2137858584: {
                    // Each decode argument is an expression that evaluates to a constant at run
                    // time. Here TextUtils.getTrimmedLength("") is 0, so 11 characters are
                    // decoded. The thread CPU time is never below -1, so the sign expression gives
                    // 1 and the offset is 204.
                    char key = (char) (18938 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int length = TextUtils.getTrimmedLength("") + 11;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The decoded name is interned before the comparison. equals compares the
                    // contents, so interning does not change the match, but repeated lookups reuse
                    // one String instance.
                    if (name.equals(decodeString(key, length,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 203)
                            .intern())) {
                        index = 8;
                        break match;
                    }
                    // Same hash but a different name: control falls to index = -1, so the name
                    // resolves to null like any unknown name.
                    break;
                }
                case -2133119933:
                    // ExpandableListView.getPackedPositionType(0L) gives the key here. 15 -
                    // makeMeasureSpec(0, 0) gives 15 characters, and 673 - getOffsetAfter("", 0)
                    // gives the offset, both with their own library calls on empty input.
                    if (name.equals(decodeString((char) ExpandableListView.getPackedPositionType(0L),
                            15 - View.MeasureSpec.makeMeasureSpec(0, 0), 673 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        index = 34;
                        break match;
                    }
                    break;
                case -1987686071:
                    if (name.equals(decodeString((char) (49016 - TextUtils.indexOf("", "", 0)),
                            13 - Drawable.resolveOpacity(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 482).intern())) {
                        int step = branchSeed + 79;
                        branchState = step % 128;
                        int parity = step % 2;
                        index = 24;
                        break match;
                    }
                    break;
                case -1885106463: {
                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // SystemClock.uptimeMillis() is positive once the device has booted, so the
                    // sign term adds 1 and 11 characters are compared.
                    if (name.equals(decodeString(key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10,
                            27 - (android.os.Process.myPid() >> 22)).intern())) {
                        index = 1;
                        break match;
                    }
                    break;
                }
                case -1879113962: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    float minVolume = AudioTrack.getMinVolume();
                    // Three sign tests set the arguments here: the packed position of group 0, the
                    // minimum AudioTrack volume, and a search for '0' in an empty string.
                    // TextUtils.lastIndexOf("", '0') is -1, so the offset works out to 280.
                    if (name.equals(decodeString((char) (4505
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            279 - TextUtils.lastIndexOf("", '0')).intern())) {
                        index = 13;
                        break match;
                    }
                    break;
                }
                case -1879025222: {
                    char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // TypedValue.complexToFraction(0, 0, 0) is 0.0, so its sign term adds nothing
                    // and the length stays 9. TextUtils.indexOf("", '0', 0, 0) finds nothing and
                    // returns -1, giving offset 240.
                    if (name.equals(decodeString(key,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9,
                            239 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        index = 11;
                        break match;
                    }
                    break;
                }
                case -1554728876: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime() is positive after boot, so the key becomes 1 - 1 = 0. The
                    // length is 45 - getPackedPositionGroup(0L), the longest name this switch
                    // compares apart from the 51-character case further down.
                    char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int length = 45 - ExpandableListView.getPackedPositionGroup(0L);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeString(key, length,
                            95 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                            .intern())) {
                        index = 4;
                        break match;
                    }
                    break;
                }
                case -1464660218: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // ViewConfiguration.getScrollFriction() is a positive constant, so the key is
                    // 0. KeyEvent.keyCodeFromString("") gives the unknown key code 0, so 29
                    // characters are compared.
                    if (name.equals(decodeString((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            29 - KeyEvent.keyCodeFromString(""),
                            394 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                        int step = branchSeed + 55;
                        branchState = step % 128;
                        if (step % 2 != 0) {
                            index = 4;
                            break match;
                        }
                        index = 20;
                        break match;
                    }
                    break;
                }
                case -1358954558:
                    // The ViewConfiguration timeouts are far below 65536 milliseconds, so each >>
                    // 16 term is 0. That leaves a 15-character name at offset 311 with key 0.
                    if (name.equals(decodeString((char) (ViewConfiguration.getTapTimeout() >> 16),
                            (KeyEvent.getMaxKeyCode() >> 16) + 15,
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 311).intern())) {
                        index = 15;
                        break match;
                    }
                    break;
                case -1293925587: {
                    // This case tests for a mismatch first and breaks early, so a match goes on to
                    // the counter update below before it leaves the block.
                    if (!name.equals(decodeString((char) (22784 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            23 - (android.os.Process.myPid() >> 22),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 71).intern())) {
                        break;
                    }
                    int step = branchSeed + 73;
                    branchState = step % 128;
                    if (step % 2 != 0) {
                        index = 2;
                        break match;
                    }
                    index = 3;
                    break match;
                }
                case -1291566264: {
                    // Same early-exit shape as the case above. The name is compared first, and
                    // only a match moves on to set an index.
                    if (!name.equals(decodeString((char) ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 741).intern())) {
                        break;
                    }
                    int step = branchState + 37;
                    branchSeed = step % 128;
                    if (step % 2 == 0) {
                        break match;
                    }
                    index = 39;
                    break match;
                }
                case -1092884085: {
                    char key = (char) (AndroidCharacter.getMirror('0') + 43507);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The global-action key timeout is positive, so its sign adds 1 and 35
                    // characters are compared. Color.green(0) is 0, so the offset is 152.
                    if (name.equals(decodeString(key,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 34,
                            152 - Color.green(0)).intern())) {
                        index = 6;
                        break match;
                    }
                    break;
                }
                case -1090060454: {
                    char key = (char) (6105 - ExpandableListView.getPackedPositionChild(0L));
                    int length = View.MeasureSpec.getSize(0) + 12;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the offset is
                    // 215. View.MeasureSpec.getSize(0) is also 0, so the length is 12.
                    if (name.equals(decodeString(key, length,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 215).intern())) {
                        index = 9;
                        break match;
                    }
                    break;
                }
                case -832298225:
                    // TextUtils.indexOf("", '0') is -1, which makes the key 57395 and the length
                    // 16. The offset comes from the long-press timeout shifted down.
                    if (name.equals(decodeString((char) (TextUtils.indexOf("", '0') + 57396),
                            15 - TextUtils.indexOf("", '0', 0, 0),
                            495 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        index = 25;
                        break match;
                    }
                    break;
                case -791598050: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // getPackedPositionForChild(0, 0) is a nonzero packed long, and its sign
                    // enters the key. TextUtils.lastIndexOf("", '0') + 12 gives a length of 11.
                    if (name.equals(decodeString((char) ((packedPositionForChild < 0L ? -1
                            : packedPositionForChild == 0L ? 0 : 1) + 55083), TextUtils.lastIndexOf("", '0') + 12,
                            721 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        int step = branchState + 51;
                        branchSeed = step % 128;
                        int parity = step % 2;
                        index = 37;
                        break match;
                    }
                    break;
                }
                case -723985259: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The uptime sign and the packed child position sign each shift a term by one.
                    // The offset is 341 less View.combineMeasuredStates(0, 0), which is 0.
                    if (name.equals(decodeString((char) (13471 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12,
                            341 - View.combineMeasuredStates(0, 0)).intern())) {
                        index = 17;
                        break match;
                    }
                    break;
                }
                case -696695160: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The key comes from the sign of the packed child position plus 1, not from a
                    // fixed number. The length and the offset subtract shifted ViewConfiguration
                    // values from 33 and 38.
                    if (name.equals(decodeString((char) ((packedPositionForChild < 0L ? -1
                            : packedPositionForChild == 0L ? 0 : 1) + 1),
                            33 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            38 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        index = 2;
                        break match;
                    }
                    break;
                }
                case -694845532:
                    // Three Android calls on zero input set key, length and offset:
                    // getPackedPositionType(0L), getPackedPositionChild(0L) and
                    // getKeyRepeatDelay() >> 16. getPackedPositionChild(0L) returns a child
                    // number, not necessarily 0, so the length is not simply 12.
                    if (name.equals(decodeString((char) ExpandableListView.getPackedPositionType(0L),
                            12 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 139).intern())) {
                        index = 5;
                        break match;
                    }
                    break;
                case -466918522:
                    if (name.equals(decodeString((char) ExpandableListView.getPackedPositionType(0L),
                            23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            android.os.Process.getGidForName("") + 372).intern())) {
                        int step = branchState + 25;
                        branchSeed = step % 128;
                        int parity = step % 2;
                        index = 19;
                        break match;
                    }
                    break;
                case -341719851:
                    if (name.equals(decodeString((char) (56469 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            18 - TextUtils.indexOf("", '0'), TextUtils.getCapsMode("", 0, 0) + 352).intern())) {
                        index = 18;
                        break match;
                    }
                    break;
                case -300800492:
                    if (name.equals(decodeString((char) (26485 - TextUtils.getCapsMode("", 0, 0)),
                            (android.os.Process.myPid() >> 22) + 17,
                            ExpandableListView.getPackedPositionChild(0L) + 512).intern())) {
                        index = 26;
                        break match;
                    }
                    break;
                case -197992833: {
                    // AndroidCharacter.getMirror('0') returns '0' itself (48) because a digit has
                    // no mirror form. So 71 - 48 = 23 characters are read, from offset 527 + 1 =
                    // 528, because uptime is positive.
                    char key = (char) Color.green(0);
                    int length = 71 - AndroidCharacter.getMirror('0');
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decodeString(key, length,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 527).intern())) {
                        index = 27;
                        break match;
                    }
                    break;
                }
                case -27446238: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    // The touch slop is a small pixel count, so >> 8 gives 0 on ordinary screens
                    // and the length is 21. PointF.length(0, 0) is 0.0, so the offset stays 436.
                    int length = (ViewConfiguration.getTouchSlop() >> 8) + 21;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeString(key, length,
                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 436).intern())) {
                        index = 22;
                        break match;
                    }
                    break;
                }
                case 66052:
                    // The shortest name this switch compares. getMirror('0') - 48 gives key 0,
                    // Color.green(0) leaves the length at 3, and the offset is 665.
                    if (name.equals(decodeString((char) (AndroidCharacter.getMirror('0') - 48), 3 - Color.green(0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 665).intern())) {
                        index = 32;
                        break match;
                    }
                    break;
                case 63478087: {
                    // MotionEvent.axisFromString("") gives -1 for an unknown axis name, so only 5
                    // characters are compared. The name check again comes first with an early
                    // break.
                    if (!name.equals(decodeString((char) (54417 - View.resolveSize(0, 0)),
                            MotionEvent.axisFromString("") + 6, 668 - TextUtils.indexOf("", "", 0)).intern())) {
                        break;
                    }
                    int step = branchState + 59;
                    branchSeed = step % 128;
                    // The counter parity chooses the index, and only 33 has a case in the second
                    // switch. Any index without a case there resolves to null.
                    index = step % 2 == 0 ? 114 : 33;
                    break match;
                }
                case 355568411: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // Thread CPU time is never below -1, so the sign is 1 and the key is 1 - 1 =
                    // 0. Gravity.getAbsoluteGravity(0, 0) is 0, so the length is 13.
                    char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            - 1);
                    int length = Gravity.getAbsoluteGravity(0, 0) + 13;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeString(key, length,
                            689 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        index = 35;
                        break match;
                    }
                    break;
                }
                case 568188517: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // AudioTrack.getMaxVolume() is positive, so its sign cancels the -1 and the
                    // key is 0. Process.getElapsedCpuTime() is usually above zero, which makes the
                    // length 15.
                    if (name.equals(decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14,
                            326 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        index = 16;
                        break match;
                    }
                    break;
                }
                case 620798166:
                    // View.resolveSizeAndState(0, 0, 0) is 0 for an exact zero measure spec, so
                    // the key is 11180. The offset is 228 less one for the failed lastIndexOf,
                    // which is 227.
                    if (name.equals(decodeString((char) (11180 - View.resolveSizeAndState(0, 0, 0)),
                            13 - (ViewConfiguration.getEdgeSlop() >> 16),
                            TextUtils.lastIndexOf("", '0') + 228).intern())) {
                        index = 10;
                        break match;
                    }
                    break;
                case 788901082: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    float minVolume = AudioTrack.getMinVolume();
                    // complexToFloat(0) is 0.0, so the key is 0, and the minimum AudioTrack volume
                    // is 0.0, so 13 characters are read. getGidForName("") is -1, so the offset is
                    // 423.
                    if (name.equals(decodeString((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13,
                            422 - android.os.Process.getGidForName("")).intern())) {
                        int step = branchState + 69;
                        branchSeed = step % 128;
                        // Of the two indices the counter parity can choose, only 21 has a case
                        // below. The other falls to the default and returns null.
                        index = step % 2 == 0 ? 45 : 21;
                        break match;
                    }
                    break;
                }
                case 1036908700: {
                    char key = (char) (View.MeasureSpec.getMode(0) + 24330);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // View.MeasureSpec.getMode(0) is 0, so the key is 24330.
                    // ImageFormat.getBitsPerPixel(0) is the bit count for the unknown format,
                    // which the platform reports as -1, so the offset is 13.
                    if (name.equals(decodeString(key, 15 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            12 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        index = 0;
                        break match;
                    }
                    break;
                }
                case 1251356764: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The longest match here apart from the 51-character case:
                    // TextUtils.indexOf("", '0', 0) is -1, so 41 characters are compared. The
                    // maximum drawing cache size is shifted right by 24 to change the offset.
                    if (name.equals(decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 20091),
                            TextUtils.indexOf("", '0', 0) + 42,
                            615 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        index = 30;
                        break match;
                    }
                    break;
                }
                case 1306698049:
                    if (name.equals(decodeString((char) (39219 - TextUtils.getOffsetAfter("", 0)),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 17,
                            (ViewConfiguration.getScrollBarSize() >> 8) + 187).intern())) {
                        index = 7;
                        break match;
                    }
                    break;
                case 1328085269:
                    // TextUtils.indexOf("", "") finds the empty string at index 0, so the key is
                    // 40877. Drawable.resolveOpacity(0, 0) returns 0 for equal inputs, so the
                    // length is 25.
                    if (name.equals(decodeString((char) (40877 - TextUtils.indexOf("", "")),
                            25 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 457).intern())) {
                        index = 23;
                        break match;
                    }
                    break;
                case 1340383521:
                    if (name.equals(decodeString((char) ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 9,
                            ExpandableListView.getPackedPositionType(0L) + 732).intern())) {
                        index = 38;
                        break match;
                    }
                    break;
                case 1340427404:
                    // KeyEvent.getModifierMetaStateMask() is cast to byte before the + 1, so only
                    // its low 8 bits give the key.
                    if (name.equals(decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                            KeyEvent.keyCodeFromString("") + 9,
                            656 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        index = 31;
                        break match;
                    }
                    break;
                case 1600627740: {
                    char key = (char) TextUtils.indexOf("", "", 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // A positive process CPU time makes the sign 1, so 20 characters are compared.
                    // The key is the result of TextUtils.indexOf("", "", 0), which is 0.
                    if (name.equals(decodeString(key, 21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            Drawable.resolveOpacity(0, 0) + 701).intern())) {
                        index = 36;
                        break match;
                    }
                    break;
                }
                case 1648408950: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeString((char) (47282
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            Color.rgb(0, 0, 0) + 16777229, Drawable.resolveOpacity(0, 0) + 602).intern())) {
                        index = 29;
                        break match;
                    }
                    break;
                }
                case 1713728997: {
                    char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The positive global-action timeout adds 1, so this compares a 51-character
                    // name, the longest in the switch, at offset 551.
                    if (name.equals(decodeString(key,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 50,
                            551 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                        index = 28;
                        break match;
                    }
                    break;
                }
                case 2019413793:
                    // The byte cast of the modifier meta-state mask sets the length, and
                    // Color.alpha(0) + 249 gives offset 249.
                    if (name.equals(decodeString((char) (3855 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            (byte) KeyEvent.getModifierMetaStateMask() + 32, Color.alpha(0) + 249).intern())) {
                        index = 12;
                        break match;
                    }
                    break;
                case 2144664800: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // The positive timeout sign makes the key 0, and complexToFloat(0) is 0.0, so
                    // 22 characters are read from about offset 289.
                    if (name.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 289).intern())) {
                        index = 14;
                        break match;
                    }
                    break;
                }
                // Any hash that is not listed falls here and then to index = -1 below.
                default:
                    break;
            }
            // Reached only through a plain break, that is, after an unknown hash or a failed name
            // check. It marks the lookup as not found.
            index = -1;
        }
        // Turns the index into a class literal. The index pairs 1 and 2, 3 and 4, 5 and 6, 11 and
        // 12, 27 and 28, and 29 and 30 each share a class, so two different names can resolve to
        // the same type. Any index without a case, including -1 and the initial 48, returns null.
        switch (index) {
            case 0:
                // The indices that follow point at classes from the com.amazon.device.ads package,
                // up to the two inner classes at 25 and 26.
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16: {
                Class<DTBFetchManager> type = DTBFetchManager.class;
                int step = branchSeed + 41;
                branchState = step % 128;
                int parity = step % 2;
                return type;
            }
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            case 25:
                // Indices 25 and 26 return this bridge's own inner classes. A caller can then name
                // the wrapper types that accessManagerMap and accessExecutorWrapper return,
                // alongside the SDK types.
                return ManagerMap.class;
            case 26:
                return ExecutorWrapper.class;
            case 27:
            case 28:
                // From here on the classes come from the com.amazon.aps.ads packages: activities,
                // views, listeners and the ad model types.
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37: {
                Class<ApsAdFormat> type = ApsAdFormat.class;
                int step = branchSeed + 45;
                branchState = step % 128;
                if (step % 2 != 0) {
                    int fault = 19 / 0;
                }
                return type;
            }
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            default:
                // Unknown names end here. The caller gets null, not an exception, and must check
                // for it.
                return null;
        }
    }

    /**
     * Builds a new name-to-handler table on each call. Every handler casts entries of its argument
     * list by position and calls one static access method. Calling it again gives a separate map
     * with new handler objects, and nothing is cached here.
     */
    @Override
    final Map<String, BridgeBase.MethodHandler> createHandlerMap() {
        int zero = 2 % 2;
        // Captured by the two wrapping handlers. ManagerMap and ExecutorWrapper are inner classes,
        // so creating one needs an enclosing AmazonAdBridge instance, and a static context has
        // none.
        final AmazonAdBridge owner = this;
        // Keys are decoded method names. Because this is a HashMap, a decoded key equal to an
        // earlier one would quietly replace that handler, so each key must decode to a distinct
        // name.
        Map<String, BridgeBase.MethodHandler> map = new HashMap<>();

        // Each key is decoded from its own slice of the table. Here getMode(0) and getCapsMode("",
        // 0, 0) are both 0, so 9 characters are read with key 33467.
        map.put(decodeString((char) (View.MeasureSpec.getMode(0) + 33467), TextUtils.getCapsMode("", 0, 0) + 9,
                752 - TextUtils.lastIndexOf("", '0', 0)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Uses neither args nor the context. The value comes from AdRegistration through
                // accessAppKey.
                return AmazonAdBridge.accessAppKey();
            }
        });
        // The volume and elapsed-time values are read first only to build the key arguments. They
        // play no part in what the handler does.
        float minVolume = AudioTrack.getMinVolume();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                762 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Takes no arguments and returns the shared DTBFetchFactory from getInstance().
                return AmazonAdBridge.accessFetchFactory();
            }
        });
        char mask = (char) (27609 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        map.put(decodeString(mask, 19 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1),
                TextUtils.indexOf("", "") + 785).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Handlers read arguments by position. An empty list throws
                // IndexOutOfBoundsException, and an object of the wrong class throws
                // ClassCastException before any SDK method runs.
                return AmazonAdBridge.accessBidId((DTBAdResponse) args.get(0));
            }
        });
        char mask2 = (char) (10989 - (android.os.Process.myTid() >> 22));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decodeString(mask2, 24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                803 - View.resolveSize(0, 0)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Expects a DTBAdResponse at index 0 and returns its creative id string, as the
                // SDK reports it.
                return AmazonAdBridge.accessCrid((DTBAdResponse) args.get(0));
            }
        });
        map.put(decodeString((char) (23999 - AndroidCharacter.getMirror('0')), 26 - View.MeasureSpec.getSize(0),
                826 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns the impression URL that the response carries. Nothing here checks or
                // changes the URL.
                return AmazonAdBridge.accessImpressionUrl((DTBAdResponse) args.get(0));
            }
        });
        map.put(decodeString((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48806),
                TextUtils.lastIndexOf("", '0', 0, 0) + 26, 852 - View.resolveSizeAndState(0, 0, 0)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns the SDK's rendering map as a raw HashMap. Whether it is a copy or the
                // response's own map depends on the SDK.
                return AmazonAdBridge.accessRenderingMap((DTBAdResponse) args.get(0));
            }
        });
        map.put(decodeString((char) View.combineMeasuredStates(0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 28,
                877 - TextUtils.indexOf("", "")).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // The same rendering data in Bundle form, for callers that expect an Android
                // Bundle.
                return AmazonAdBridge.accessRenderingBundle((DTBAdResponse) args.get(0));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                38 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                905 - Drawable.resolveOpacity(0, 0)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns the SDK's Map of default custom parameters for video requests, read from
                // index 0 of the list.
                return AmazonAdBridge.accessDefaultVideoAdsRequestCustomParams((DTBAdResponse) args.get(0));
            }
        });
        char mask3 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int length = 15 - TextUtils.lastIndexOf("", '0', 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decodeString(mask3, length, 943 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns the list of DTBAdSize entries that belong to the response.
                return AmazonAdBridge.accessDtbAds((DTBAdResponse) args.get(0));
            }
        });
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeString((char) (9570 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1)),
                TextUtils.lastIndexOf("", '0', 0) + 24, 957 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // The only handler with two arguments. Index 0 must be the response and index 1
                // the DTBAdSize whose price points are asked for, so a list with one entry fails.
                return AmazonAdBridge.accessPricePoints((DTBAdResponse) args.get(0), (DTBAdSize) args.get(1));
            }
        });
        map.put(decodeString((char) (-1 - TextUtils.indexOf("", '0', 0)), 17 - KeyEvent.normalizeMetaState(0),
                981 - View.resolveSizeAndState(0, 0, 0)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // The cast to DTBAdSize makes the compiler pick that accessSlotUuid overload. A
                // later handler casts to ApsAd and reaches the other overload under a different
                // key.
                return AmazonAdBridge.accessSlotUuid((DTBAdSize) args.get(0));
            }
        });
        map.put(decodeString((char) (MotionEvent.axisFromString("") + 1), 15 - View.MeasureSpec.getMode(0),
                998 - View.resolveSizeAndState(0, 0, 0)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns the SDK AdType of the given size through getDTBAdType.
                return AmazonAdBridge.accessAdType((DTBAdSize) args.get(0));
            }
        });
        char mask4 = (char) View.resolveSizeAndState(0, 0, 0);
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        map.put(decodeString(mask4, 21 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1),
                TextUtils.lastIndexOf("", '0', 0) + 1014).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns the publisher settings that the size carries, as a JSONObject.
                return AmazonAdBridge.accessPubSettings((DTBAdSize) args.get(0));
            }
        });
        char mask5 = (char) (35692 - TextUtils.indexOf("", ""));
        float minVolume2 = AudioTrack.getMinVolume();
        map.put(decodeString(mask5, (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 22,
                KeyEvent.normalizeMetaState(0) + 1033).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns a primitive boolean, which is boxed to Boolean when it passes through
                // the Object return type.
                return AmazonAdBridge.accessIsInterstitialAd((DTBAdSize) args.get(0));
            }
        });
        map.put(decodeString((char) (23542 - Color.blue(0)), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30,
                Color.argb(0, 0, 0, 0) + 1055).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Passes the raw HashMap and the context to the bridge. The handler returns a new
                // ManagerMap that starts with copies of the current entries and reports every
                // later put.
                return AmazonAdBridge.accessManagerMap(owner, (HashMap) args.get(0), cx);
            }
        });
        map.put(decodeString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), Drawable.resolveOpacity(0, 0) + 23,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1085).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns a new pool with the given executor's sizes and the same queue object.
                // The given executor is neither shut down nor replaced here.
                return AmazonAdBridge.accessExecutorWrapper(owner, (ThreadPoolExecutor) args.get(0), cx);
            }
        });

        map.put(decodeString((char) KeyEvent.normalizeMetaState(0), View.resolveSizeAndState(0, 0, 0) + 15,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1108).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // From here on each handler expects an ApsAd at index 0 and reads one of its
                // properties.
                return AmazonAdBridge.accessApsAdRequest((ApsAd) args.get(0));
            }
        });

        map.put(decodeString((char) (TextUtils.indexOf("", "", 0) + 32559), 10 - View.resolveSizeAndState(0, 0, 0),
                TextUtils.getTrimmedLength("") + 1123).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns the bid information string of the ApsAd.
                return AmazonAdBridge.accessBidInfo((ApsAd) args.get(0));
            }
        });
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeString((char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                Color.red(0) + 13, Color.argb(0, 0, 0, 0) + 1133).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns the ApsAd price point string, a single value unlike the per-size price
                // points above.
                return AmazonAdBridge.accessPricePoint((ApsAd) args.get(0));
            }
        });
        map.put(decodeString((char) Color.argb(0, 0, 0, 0), 11 - Color.argb(0, 0, 0, 0),
                1146 - TextUtils.getTrimmedLength("")).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // The ApsAd overload of accessSlotUuid, chosen by the cast.
                return AmazonAdBridge.accessSlotUuid((ApsAd) args.get(0));
            }
        });
        char mask6 = (char) (41234 - ExpandableListView.getPackedPositionChild(0L));
        float maxVolume2 = AudioTrack.getMaxVolume();
        map.put(decodeString(mask6, (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 13,
                TextUtils.indexOf("", '0', 0) + 1158).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns the ApsAdFormat enum value of the ad.
                return AmazonAdBridge.accessApsAdFormat((ApsAd) args.get(0));
            }
        });
        map.put(decodeString((char) (52664 - TextUtils.indexOf("", "")), (ViewConfiguration.getWindowTouchSlop() >> 8) + 11,
                KeyEvent.normalizeMetaState(0) + 1171).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // The value returned is an ApsAdRequest, because ApsAd.getAdLoader returns that
                // type here.
                return AmazonAdBridge.accessAdLoader((ApsAd) args.get(0));
            }
        });
        map.put(decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 8 - TextUtils.indexOf("", '0', 0, 0),
                1182 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext cx) {
                // Returns the DTBAdView linked to the ApsAd. Whether it exists or is null depends
                // on the SDK.
                return AmazonAdBridge.accessAdView((ApsAd) args.get(0));
            }
        });
        int step = branchState + 59;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            int fault = 33 / 0;
        }
        // The finished table is handed to the caller, which owns it from then on.
        return map;
    }

    /**
     * Static entry point from the handler map. It delegates to getAdView, which calls
     * ApsAd.getAdView, so a null ad ends in a NullPointerException there.
     */
    static DTBAdView accessAdView(ApsAd ad) {
        int zero = 2 % 2;
        int step = branchState + 45;
        branchSeed = step % 128;
        int parity = step % 2;
        DTBAdView view = getAdView(ad);
        int step2 = branchState + 19;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        return view;
    }

    /**
     * Delegates to getFetchFactory and returns the DTBFetchFactory singleton without looking at
     * it.
     */
    static DTBFetchFactory accessFetchFactory() {
        int zero = 2 % 2;
        int step = branchSeed + 67;
        branchState = step % 128;
        int parity = step % 2;
        DTBFetchFactory factory = getFetchFactory();
        int step2 = branchSeed + 63;
        branchState = step2 % 128;
        int parity2 = step2 % 2;
        return factory;
    }

    /**
     * Delegates to getDtbAds. The list comes from the SDK as it is, so changing it may affect the
     * response that owns it.
     */
    static List accessDtbAds(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchState + 23;
        branchSeed = step % 128;
        int parity = step % 2;
        List<DTBAdSize> list = getDtbAds(response);
        if (parity == 0) {
            int fault = 82 / 0;
        }
        return list;
    }

    /**
     * Delegates to getAdLoader, which returns the ApsAdRequest that the ad exposes as its loader.
     */
    static ApsAdRequest accessAdLoader(ApsAd ad) {
        int zero = 2 % 2;
        int step = branchSeed + 9;
        branchState = step % 128;
        int parity = step % 2;
        ApsAdRequest request = getAdLoader(ad);
        int step2 = branchSeed + 111;
        branchState = step2 % 128;
        int parity2 = step2 % 2;
        return request;
    }

    /**
     * Delegates to getAppKey. The key belongs to the SDK registration, and this class neither
     * stores nor changes it.
     */
    static String accessAppKey() {
        int zero = 2 % 2;
        int step = branchState + 125;
        branchSeed = step % 128;
        int parity = step % 2;
        String appKey = getAppKey();
        if (parity == 0) {
            int fault = 92 / 0;
        }
        return appKey;
    }

    /**
     * Calls getDefaultVideoAdsRequestCustomParams on the response and returns the Map it gives.
     */
    static Map accessDefaultVideoAdsRequestCustomParams(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchState + 3;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            getDefaultVideoAdsRequestCustomParams(response);
            throw null;
        }
        return getDefaultVideoAdsRequestCustomParams(response);
    }

    /**
     * Static form of createExecutorWrapper, so a handler can build the inner class through a given
     * bridge instance.
     */
    static ExecutorWrapper accessExecutorWrapper(AmazonAdBridge bridge, ThreadPoolExecutor executor, CallContext cx) {
        int zero = 2 % 2;
        int step = branchState + 49;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            bridge.createExecutorWrapper(executor, cx);
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        return bridge.createExecutorWrapper(executor, cx);
    }

    /**
     * Static form of createManagerMap. The inner-class constructor needs the bridge passed in as
     * its enclosing instance.
     */
    static ManagerMap accessManagerMap(AmazonAdBridge bridge, HashMap map, CallContext cx) {
        int zero = 2 % 2;
        int step = branchSeed + 61;
        branchState = step % 128;
        int parity = step % 2;
        // Builds the wrapper. Its entries are copied once from the given map, and later changes to
        // that map do not reach the wrapper.
        ManagerMap result = bridge.createManagerMap(map, cx);
        int step2 = branchSeed + 81;
        branchState = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Overload for ApsAd. Java chooses between this one and the DTBAdSize one from the static type
     * of the argument.
     */
    static String accessSlotUuid(ApsAd ad) {
        int zero = 2 % 2;
        int step = branchSeed + 57;
        branchState = step % 128;
        int parity = step % 2;
        String slotUuid = getSlotUuid(ad);
        if (parity != 0) {
            int fault = 53 / 0;
        }
        int step2 = branchState + 81;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return slotUuid;
    }

    /**
     * Delegates to getCrid and returns the creative id that the response reports.
     */
    static String accessCrid(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchState + 43;
        branchSeed = step % 128;
        int parity = step % 2;
        String crid = getCrid(response);
        int step2 = branchSeed + 51;
        branchState = step2 % 128;
        int parity2 = step2 % 2;
        return crid;
    }

    /**
     * Overload for DTBAdSize, which reads the slot UUID of the size instead of the ad.
     */
    static String accessSlotUuid(DTBAdSize size) {
        int zero = 2 % 2;
        int step = branchState + 43;
        branchSeed = step % 128;
        int parity = step % 2;
        String slotUuid = getSlotUuid(size);
        if (parity == 0) {
            int fault = 60 / 0;
        }
        int step2 = branchSeed + 119;
        branchState = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return slotUuid;
    }

    /**
     * Delegates to getRenderingBundle and returns the rendering Bundle of the response.
     */
    static Bundle accessRenderingBundle(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchSeed + 123;
        branchState = step % 128;
        int parity = step % 2;
        Bundle bundle = getRenderingBundle(response);
        int step2 = branchSeed + 49;
        branchState = step2 % 128;
        if (step2 % 2 != 0) {
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        return bundle;
    }

    /**
     * Delegates to getAdType, which reads getDTBAdType of the size.
     */
    static AdType accessAdType(DTBAdSize size) {
        int zero = 2 % 2;
        int step = branchState + 31;
        branchSeed = step % 128;
        int parity = step % 2;
        AdType type = getAdType(size);
        int step2 = branchSeed + 31;
        branchState = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return type;
    }

    /**
     * Delegates to getBidInfo. The string comes from the ApsAd unchanged.
     */
    static String accessBidInfo(ApsAd ad) {
        int zero = 2 % 2;
        int step = branchState + 63;
        branchSeed = step % 128;
        int parity = step % 2;
        String bidInfo = getBidInfo(ad);
        int step2 = branchSeed + 5;
        branchState = step2 % 128;
        int parity2 = step2 % 2;
        return bidInfo;
    }

    /**
     * Delegates to getPricePoint for a single ApsAd.
     */
    static String accessPricePoint(ApsAd ad) {
        int zero = 2 % 2;
        int step = branchState + 25;
        branchSeed = step % 128;
        int parity = step % 2;
        String pricePoint = getPricePoint(ad);
        if (parity == 0) {
            int fault = 35 / 0;
        }
        return pricePoint;
    }

    /**
     * Both arguments go to getPricePoints. The response is asked about one size in particular.
     */
    static String accessPricePoints(DTBAdResponse response, DTBAdSize size) {
        int zero = 2 % 2;
        int step = branchSeed + 73;
        branchState = step % 128;
        int parity = step % 2;
        String pricePoints = getPricePoints(response, size);
        int step2 = branchState + 119;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        return pricePoints;
    }

    /**
     * Delegates to getRenderingMap and returns the HashMap it gives, with no generic type.
     */
    static HashMap accessRenderingMap(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchSeed + 65;
        branchState = step % 128;
        int parity = step % 2;
        HashMap<String, Object> map = getRenderingMap(response);
        int step2 = branchState + 125;
        branchSeed = step2 % 128;
        int parity2 = step2 % 2;
        return map;
    }

    /**
     * Delegates to getPubSettings, a JSONObject read from the size.
     */
    static JSONObject accessPubSettings(DTBAdSize size) {
        int zero = 2 % 2;
        int step = branchState + 105;
        branchSeed = step % 128;
        int parity = step % 2;
        JSONObject settings = getPubSettings(size);
        int step2 = branchState + 53;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        return settings;
    }

    /**
     * Delegates to getApsAdRequest, the request object attached to the ApsAd.
     */
    static ApsAdRequest accessApsAdRequest(ApsAd ad) {
        int zero = 2 % 2;
        int step = branchState + 25;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            getApsAdRequest(ad);
            throw null;
        }
        ApsAdRequest request = getApsAdRequest(ad);
        int step2 = branchState + 109;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return request;
    }

    /**
     * Delegates to getBidId and returns the bid id of the response.
     */
    static String accessBidId(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchSeed + 41;
        branchState = step % 128;
        int parity = step % 2;
        String bidId = getBidId(response);
        int step2 = branchSeed + 121;
        branchState = step2 % 128;
        int parity2 = step2 % 2;
        return bidId;
    }

    /**
     * Delegates to getApsAdFormat and returns the format enum of the ad.
     */
    static ApsAdFormat accessApsAdFormat(ApsAd ad) {
        int zero = 2 % 2;
        int step = branchState + 53;
        branchSeed = step % 128;
        int parity = step % 2;
        ApsAdFormat format = getApsAdFormat(ad);
        int step2 = branchSeed + 109;
        branchState = step2 % 128;
        int parity2 = step2 % 2;
        return format;
    }

    /**
     * Delegates to getImpressionUrl for the response.
     */
    static String accessImpressionUrl(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchState + 69;
        branchSeed = step % 128;
        int parity = step % 2;
        String impressionUrl = getImpressionUrl(response);
        if (parity == 0) {
            int fault = 47 / 0;
        }
        return impressionUrl;
    }

    /**
     * Delegates to isInterstitialAd and returns its boolean result.
     */
    static boolean accessIsInterstitialAd(DTBAdSize size) {
        int zero = 2 % 2;
        int step = branchSeed + 1;
        branchState = step % 128;
        int parity = step % 2;
        boolean interstitial = isInterstitialAd(size);
        int step2 = branchSeed + 55;
        branchState = step2 % 128;
        if (step2 % 2 != 0) {
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        return interstitial;
    }

    /**
     * The one place where the app key is read, through the static AdRegistration.getAppKey().
     */
    private static String getAppKey() {
        int zero = 2 % 2;
        int step = branchState + 99;
        branchSeed = step % 128;
        int parity = step % 2;
        String appKey = AdRegistration.getAppKey();
        if (parity == 0) {
            int fault = 86 / 0;
        }
        return appKey;
    }

    /**
     * The one place where the shared fetch factory is read, through DTBFetchFactory.getInstance().
     */
    private static DTBFetchFactory getFetchFactory() {
        int zero = 2 % 2;
        int step = branchSeed + 29;
        branchState = step % 128;
        int parity = step % 2;
        DTBFetchFactory instance = DTBFetchFactory.getInstance();
        int step2 = branchState + 47;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        return instance;
    }

    /**
     * Calls DTBAdResponse.getBidId, so a null response throws NullPointerException here.
     */
    private static String getBidId(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchSeed + 47;
        branchState = step % 128;
        if (step % 2 != 0) {
            response.getBidId();
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        return response.getBidId();
    }

    /**
     * Calls DTBAdResponse.getCrid on the given response.
     */
    private static String getCrid(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchState + 87;
        branchSeed = step % 128;
        int parity = step % 2;
        String crid = response.getCrid();
        int step2 = branchState + 49;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return crid;
    }

    /**
     * Calls DTBAdResponse.getImpressionUrl and returns the string without checking it.
     */
    private static String getImpressionUrl(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchSeed + 17;
        branchState = step % 128;
        if (step % 2 != 0) {
            response.getImpressionUrl();
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        String impressionUrl = response.getImpressionUrl();
        int step2 = branchState + 27;
        branchSeed = step2 % 128;
        int parity2 = step2 % 2;
        return impressionUrl;
    }

    /**
     * Reads getRenderingMap, a raw HashMap given here as HashMap<String, Object>. The unchecked
     * conversion means the value types are not checked at run time.
     */
    private static HashMap<String, Object> getRenderingMap(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchState + 93;
        branchSeed = step % 128;
        int parity = step % 2;
        HashMap renderingMap = response.getRenderingMap();
        int step2 = branchState + 59;
        branchSeed = step2 % 128;
        int parity2 = step2 % 2;
        return renderingMap;
    }

    /**
     * Reads the SDK rendering Bundle of the response.
     */
    private static Bundle getRenderingBundle(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchSeed + 21;
        branchState = step % 128;
        int parity = step % 2;
        Bundle renderingBundle = response.getRenderingBundle();
        int step2 = branchState + 97;
        branchSeed = step2 % 128;
        int parity2 = step2 % 2;
        return renderingBundle;
    }

    /**
     * Reads the response's default video request parameters as a Map of strings.
     */
    private static Map<String, String> getDefaultVideoAdsRequestCustomParams(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchSeed + 9;
        branchState = step % 128;
        if (step % 2 != 0) {
            response.getDefaultVideoAdsRequestCustomParams();
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        return response.getDefaultVideoAdsRequestCustomParams();
    }

    /**
     * getDTBAds returns a raw List, which is given back as List<DTBAdSize> without any element
     * check.
     */
    private static List<DTBAdSize> getDtbAds(DTBAdResponse response) {
        int zero = 2 % 2;
        int step = branchState + 71;
        branchSeed = step % 128;
        int parity = step % 2;
        List dtbAds = response.getDTBAds();
        int step2 = branchState + 121;
        branchSeed = step2 % 128;
        int parity2 = step2 % 2;
        return dtbAds;
    }

    /**
     * Asks the response for the price points of one size. A size that does not belong to the
     * response gets whatever the SDK returns for it.
     */
    private static String getPricePoints(DTBAdResponse response, DTBAdSize size) {
        int zero = 2 % 2;
        int step = branchState + 53;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            response.getPricePoints(size);
            throw null;
        }
        String pricePoints = response.getPricePoints(size);
        int step2 = branchState + 29;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            int fault = 88 / 0;
        }
        return pricePoints;
    }

    /**
     * Reads getSlotUUID of the size. Note the SDK's capital UUID in the method name.
     */
    private static String getSlotUuid(DTBAdSize size) {
        int zero = 2 % 2;
        int step = branchState + 43;
        branchSeed = step % 128;
        int parity = step % 2;
        String slotUuid = size.getSlotUUID();
        int step2 = branchState + 121;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        return slotUuid;
    }

    /**
     * Reads getDTBAdType of the size, which gives the SDK AdType enum.
     */
    private static AdType getAdType(DTBAdSize size) {
        int zero = 2 % 2;
        int step = branchSeed + 75;
        branchState = step % 128;
        int parity = step % 2;
        AdType dtbAdType = size.getDTBAdType();
        int step2 = branchState + 119;
        branchSeed = step2 % 128;
        int parity2 = step2 % 2;
        return dtbAdType;
    }

    /**
     * Reads the publisher settings JSONObject that belongs to the size.
     */
    private static JSONObject getPubSettings(DTBAdSize size) {
        int zero = 2 % 2;
        int step = branchState + 33;
        branchSeed = step % 128;
        int parity = step % 2;
        JSONObject pubSettings = size.getPubSettings();
        int step2 = branchSeed + 15;
        branchState = step2 % 128;
        int parity2 = step2 % 2;
        return pubSettings;
    }

    /**
     * Reads isInterstitialAd of the size, a plain boolean from the SDK.
     */
    private static boolean isInterstitialAd(DTBAdSize size) {
        int zero = 2 % 2;
        int step = branchSeed + 111;
        branchState = step % 128;
        int parity = step % 2;
        boolean interstitialAd = size.isInterstitialAd();
        if (parity != 0) {
            int fault = 76 / 0;
        }
        return interstitialAd;
    }

    /**
     * Instance method because ManagerMap is an inner class. Creating one binds it to this bridge,
     * whose reportCall it uses later.
     */
    private ManagerMap createManagerMap(HashMap<String, DTBFetchManager> map, CallContext cx) {
        int zero = 2 % 2;
        ManagerMap result = new ManagerMap(map, cx);
        int step = branchSeed + 79;
        branchState = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Instance method for the same reason: ExecutorWrapper calls AmazonAdBridge.this.reportCall in
     * execute.
     */
    private ExecutorWrapper createExecutorWrapper(ThreadPoolExecutor executor, CallContext cx) {
        int zero = 2 % 2;
        ExecutorWrapper result = new ExecutorWrapper(executor, cx);
        int step = branchState + 109;
        branchSeed = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Reads the ApsAdRequest attached to the ad.
     */
    private static ApsAdRequest getApsAdRequest(ApsAd ad){
        int zero = 2 % 2;
        int step = branchState + 113;
        branchSeed = step % 128;
        int parity = step % 2;
        ApsAdRequest apsAdRequest = ad.getApsAdRequest();
        int step2 = branchSeed + 53;
        branchState = step2 % 128;
        int parity2 = step2 % 2;
        return apsAdRequest;
    }

    /**
     * Reads the bid information string of the ApsAd.
     */
    private static String getBidInfo(ApsAd ad){
        int zero = 2 % 2;
        int step = branchState + 121;
        branchSeed = step % 128;
        int parity = step % 2;
        String bidInfo = ad.getBidInfo();
        int step2 = branchSeed + 23;
        branchState = step2 % 128;
        if (step2 % 2 != 0) {
            int fault = 22 / 0;
        }
        return bidInfo;
    }

    /**
     * Reads the single price point of the ApsAd.
     */
    private static String getPricePoint(ApsAd ad){
        int zero = 2 % 2;
        int step = branchSeed + 13;
        branchState = step % 128;
        int parity = step % 2;
        String pricePoint = ad.getPricePoint();
        int step2 = branchState + 95;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return pricePoint;
    }

    /**
     * Reads getSlotUuid of the ApsAd. Note the lowercase uuid, unlike the DTBAdSize method.
     */
    private static String getSlotUuid(ApsAd ad){
        int zero = 2 % 2;
        int step = branchState + 31;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ad.getSlotUuid();
            throw null;
        }
        String slotUuid = ad.getSlotUuid();
        int step2 = branchState + 81;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            ((AmazonAdBridge) null).superHashCode();
            throw null;
        }
        return slotUuid;
    }

    /**
     * Reads the ApsAdFormat of the ad.
     */
    private static ApsAdFormat getApsAdFormat(ApsAd ad){
        int zero = 2 % 2;
        int step = branchState + 93;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ad.getApsAdFormat();
            throw null;
        }
        ApsAdFormat apsAdFormat = ad.getApsAdFormat();
        int step2 = branchState + 69;
        branchSeed = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return apsAdFormat;
    }

    /**
     * ApsAd.getAdLoader returns an ApsAdRequest, which is why the return type is ApsAdRequest.
     */
    private static ApsAdRequest getAdLoader(ApsAd ad){
        int zero = 2 % 2;
        int step = branchState + 13;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ad.getAdLoader();
            throw null;
        }
        return ad.getAdLoader();
    }

    /**
     * Reads the DTBAdView of the ad.
     */
    private static DTBAdView getAdView(ApsAd ad){
        int zero = 2 % 2;
        int step = branchSeed + 117;
        branchState = step % 128;
        int parity = step % 2;
        DTBAdView adView = ad.getAdView();
        int step2 = branchState + 47;
        branchSeed = step2 % 128;
        int parity2 = step2 % 2;
        return adView;
    }

    /**
     * Calls the superclass hashCode directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * A HashMap that stands in for a map of DTBFetchManager objects keyed by string. Every put is
     * reported to the bridge and then stored. It also implements ExecutorSupplier, and getExecutor
     * returns the map itself.
     */
    class ManagerMap extends HashMap implements ExecutorSupplier {
        /**
         * These counters belong to this inner class and hide the outer class's counters of the
         * same names.
         */
        private static int branchSeed = 1;
        private static int branchState;
        /**
         * The four key words used by this class's pair-block decoder, mixed into each of the 16
         * rounds.
         */
        private static char keyChar1 = 9228;
        private static char keyChar2 = 59877;
        private static char keyChar3 = 46863;
        private static char keyChar4 = 10011;
        /**
         * The call context that was current when the map was built. Every put is reported with it,
         * not with the caller's own context.
         */
        private CallContext callContext;

        public ManagerMap(HashMap<String, DTBFetchManager> map, CallContext cx) {
            // HashMap's copy constructor copies the current mappings into this map, so later
            // changes to the source map are not seen here.
            super(map);
            callContext = cx;
        }

        /**
         * Only put is overridden. Other inherited mutators are left as they are, so entries added
         * any other way are not reported through this override.
         */
        @Override
        public Object put(Object key, Object value) {
            int zero = 2 % 2;
            int step = branchSeed + 57;
            branchState = step % 128;
            int parity = step % 2;
            // The casts require a String key and a DTBFetchManager value. Anything else throws
            // ClassCastException before anything is reported or stored.
            DTBFetchManager result = putManager((String) key, (DTBFetchManager) value);
            int step2 = branchSeed + 105;
            branchState = step2 % 128;
            int parity2 = step2 % 2;
            return result;
        }

        /**
         * Implements ExecutorSupplier by returning this map, typed as HashMap<String,
         * DTBFetchManager>.
         */
        @Override
        public final Object getExecutor() {
            int zero = 2 % 2;
            int step = branchSeed + 25;
            branchState = step % 128;
            int parity = step % 2;
            HashMap<String, DTBFetchManager> map = asMap();
            int step2 = branchSeed + 57;
            branchState = step2 % 128;
            int parity2 = step2 % 2;
            return map;
        }

        /**
         * Reports the insertion first and stores it afterwards. If reportCall throws, the entry is
         * never stored. The value returned is the previous mapping for the key, or null.
         */
        private DTBFetchManager putManager(String key, DTBFetchManager value) {
            int zero = 2 % 2;
            int step = branchState + 123;
            branchSeed = step % 128;
            int parity = step % 2;
            // The report gets this map, its saved context, a decoded name, and the key and value.
            AmazonAdBridge.this.reportCall(this, callContext,
                    decodeString("", 27 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), key, value);
            // super.put stores the entry directly and avoids calling the overridden put again.
            DTBFetchManager result = (DTBFetchManager) super.put(key, value);
            int step2 = branchSeed + 7;
            branchState = step2 % 128;
            if (step2 % 2 != 0) {
                ((ManagerMap) null).superHashCode();
                throw null;
            }
            return result;
        }

        /**
         * Returns this same object under a generic type. It makes no copy, so changes through the
         * result change this map.
         */
        private HashMap<String, DTBFetchManager> asMap() {
            int zero = 2 % 2;
            int step = branchState + 83;
            int nextSeed = branchSeed = step % 128;
            int parity = step % 2;
            int step2 = nextSeed + 63;
            branchState = step2 % 128;
            if (step2 % 2 != 0) {
                ((ManagerMap) null).superHashCode();
                throw null;
            }
            @SuppressWarnings("unchecked")
            HashMap<String, DTBFetchManager> map = this;
            return map;
        }

        // Decodes an obfuscated string with a 16-round block cipher over pairs of chars.
        private static String decodeString(String text, int length) {
            // The decoder works on a char array of the text.
            char[] encoded = text != null ? text.toCharArray() : null;
            String result;
            // The index lives in a shared static, BlockCipherState.index, so holding the lock
            // stops two threads from advancing it together.
            synchronized (BlockCipherState.lock) {
                // The loop reads index and index + 1 together, so an odd-length input would run
                // past the end of the array on its last pair.
                char[] decoded = new char[encoded.length];
                BlockCipherState.index = 0;
                char[] block = new char[2];
                while (BlockCipherState.index < encoded.length) {
                    block[0] = encoded[BlockCipherState.index];
                    block[1] = encoded[BlockCipherState.index + 1];
                    // Starting round constant. It drops by 40503 each round, so the second round
                    // uses 58224 - 40503 = 17721. Only the low 16 bits count, because every result
                    // is cast to char.
                    int delta = 58224;
                    for (int round = 0; round < 16; round++) {
                        char high = block[1];
                        char low = block[0];
                        // Because + binds tighter than ^, this computes (low + delta) ^ ((low <<
                        // 4) + keyChar2) ^ ((low >>> 5) + keyChar1) and subtracts it from the
                        // second char. The result is cast to 16 bits.
                        char mixed = (char) (high - (low + delta ^ (low << 4) + keyChar2 ^ (low >>> 5) + keyChar1));
                        block[1] = mixed;
                        int mix = mixed + delta ^ (mixed << 4) + keyChar4;
                        // Undoes the first char with the new second char: ((mixed >>> 5) +
                        // keyChar3) ^ ((mixed + delta) ^ ((mixed << 4) + keyChar4)), subtracted
                        // from low.
                        block[0] = (char) (low - ((mixed >>> 5) + keyChar3 ^ mix));
                        delta -= 40503;
                    }
                    // Each pair of decoded chars goes back at the same positions it was read from,
                    // so the output lines up with the input.
                    decoded[BlockCipherState.index] = block[0];
                    decoded[BlockCipherState.index + 1] = block[1];
                    BlockCipherState.index += 2;
                }
                // Keeps only the first length chars. A length greater than the input length throws
                // StringIndexOutOfBoundsException.
                result = new String(decoded, 0, length);
            }
            return result;
        }

        /**
         * The superclass hashCode, HashMap's hash over its entries.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * A ThreadPoolExecutor built from another pool's settings, which reports each task passed to
     * execute before running it. It implements ExecutorSupplier by returning itself.
     */
    class ExecutorWrapper extends ThreadPoolExecutor implements ExecutorSupplier {
        private static int branchState;
        private static int branchSeed = 1;
        /**
         * Along with keyChar and keyOffset, a value that is XORed into every char this class
         * decodes.
         */
        private static long keyMask;
        private static char keyChar;
        private static int keyOffset = 1435703341;
        /**
         * The context given at construction. Every execute call is reported with it.
         */
        private CallContext callContext;

        public ExecutorWrapper(ThreadPoolExecutor executor, CallContext cx) {
            // Copies the core and maximum sizes and the keep-alive time, given in milliseconds,
            // and passes on the same BlockingQueue instance. The two pools therefore share one
            // queue, and a task queued through either one can be run by the workers of either
            // pool.
            super(executor.getCorePoolSize(), executor.getMaximumPoolSize(), executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());
            callContext = cx;
        }

        /**
         * AbstractExecutorService builds submit and invokeAll on top of execute, so tasks started
         * those ways also pass through this report.
         */
        @Override
        public void execute(Runnable command) {
            int zero = 2 % 2;
            int step = branchSeed + 41;
            branchState = step % 128;
            int parity = step % 2;
            // Reports the command before handing it to the pool. If the report throws, the command
            // is not run.
            AmazonAdBridge.this.reportCall(this, callContext,
                    decodeString("\0\0\0\0", (char) Color.argb(0, 0, 0, 0), "",
                            Color.red(0) - 449389820, "").intern(), command);
            // Once the report has returned, the pool's own execute runs. Its rejection policy and
            // queueing apply here.
            super.execute(command);
            int step2 = branchState + 19;
            branchSeed = step2 % 128;
            int parity2 = step2 % 2;
        }

        /**
         * Implements ExecutorSupplier by returning this pool through asExecutor.
         */
        @Override
        public final Object getExecutor() {
            int zero = 2 % 2;
            int step = branchSeed + 17;
            branchState = step % 128;
            int parity = step % 2;
            ThreadPoolExecutor executor = asExecutor();
            int step2 = branchSeed + 63;
            branchState = step2 % 128;
            if (step2 % 2 != 0) {
                int fault = 78 / 0;
            }
            return executor;
        }

        /**
         * Returns this object as a ThreadPoolExecutor, with no copy and no new pool.
         */
        private ThreadPoolExecutor asExecutor() {
            int zero = 2 % 2;
            int step = branchSeed + 95;
            int nextState = branchState = step % 128;
            int parity = step % 2;
            int step2 = nextState + 111;
            branchSeed = step2 % 128;
            int parity2 = step2 % 2;
            return this;
        }

        // Decodes an obfuscated string with a rolling four-char key state.
        private static String decodeString(String seedText, char mask, String cipherText, int shift, String keyText) {
            // All three strings are turned into char arrays. The key and seed arrays are cloned
            // below, so their originals stay as they are.
            char[] keyBlock = keyText != null ? keyText.toCharArray() : null;
            char[] cipher = cipherText != null ? cipherText.toCharArray() : null;
            char[] seedBlock = seedText != null ? seedText.toCharArray() : null;
            String result;
            // CharCipherState.index is a shared static, so the lock keeps two decodes from moving
            // it at the same time.
            synchronized (CharCipherState.lock) {
                // state and feed must each hold at least four chars, because the loop indexes them
                // modulo 4.
                char[] state = keyBlock.clone();
                char[] feed = seedBlock.clone();
                // The mask changes only the first state word, and the shift is added to feed[2].
                // Both are set before the first output char.
                state[0] = (char) (mask ^ state[0]);
                feed[2] += (char) shift;
                int length = cipher.length;
                char[] decoded = new char[length];
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    // For index 0, next is 2 and last is 3. The four positions rotate, so each
                    // output char updates the state word three steps ahead.
                    int next = (CharCipherState.index + 2) % 4;
                    int last = (CharCipherState.index + 3) % 4;
                    // New state word: (state[index % 4] * 32718 + feed[next]) % 65535. The
                    // remainder always fits in a char.
                    CharCipherState.tempChar = (char) ((state[CharCipherState.index % 4] * 32718 + feed[next]) % 65535);
                    // The quotient of the same sum, using state[last] before it changes, becomes
                    // the new feed word for the next step.
                    feed[last] = (char) ((state[last] * 32718 + feed[next]) / 65535);
                    state[last] = CharCipherState.tempChar;
                    int position = CharCipherState.index;
                    char current = cipher[CharCipherState.index];
                    // The output char is the new state word XORed with the cipher char and the
                    // three static key values, cut to 16 bits.
                    decoded[position] = (char) (int) (state[last] ^ current ^ keyMask ^ keyOffset ^ keyChar);
                    CharCipherState.index++;
                }
                // The decoded string has exactly as many chars as the cipher text.
                result = new String(decoded);
            }
            return result;
        }
    }

    // Decodes a slice of the obfuscated character table.
    private static String decodeString(char key, int length, int offset) {
        // Decodes length chars starting at offset from keyChars. The caller must keep offset +
        // length at or below the table size of 1191, or the loop throws
        // ArrayIndexOutOfBoundsException.
        String result;
        // CharDecoder.index is a shared static counter, so the lock serializes decodes that would
        // otherwise write it at the same time.
        synchronized (CharDecoder.lock) {
            char[] chars = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // Output char i is keyChars[offset + i] ^ (i * keySeed) ^ key. The product is a
                // long, and the cast keeps only its low 16 bits. For i = 0 the seed term is 0, so
                // the first char is just the table char XOR key.
                chars[CharDecoder.index] = (char) (int) (keyChars[CharDecoder.index + offset] ^ CharDecoder.index * keySeed ^ key);
                CharDecoder.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Rethrows any Throwable without a checked throws clause. The type parameter is inferred as an
     * unchecked type at the call site, and the RuntimeException return type lets callers write
     * throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shared counter that most methods in this class read and write. The static initializer does
     * not set it, so it starts at 0.
     */
    private static int branchState;

    /**
     * The second shared counter, starting at 1. The methods update it in turn with branchState.
     */
    private static int branchSeed = 1;

    /**
     * Character table that every decodeString(char, int, int) call reads. Each call reads a slice,
     * offset plus length, of this one array.
     */
    private static char[] keyChars;

    /**
     * Multiplier for the per-position term in the outer decoder, so the same table char decodes
     * differently at each position.
     */
    private static long keySeed;

    static {
        // Runs once, when the class is first used, and has to finish before any name can be
        // decoded.
        try {
            // The table holds 1191 chars. asCharBuffer reads two bytes per char, high byte first,
            // so the byte source must give at least 2382 bytes or get throws
            // BufferUnderflowException.
            char[] chars = new char[1191];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1191);
            // The table is assigned only after it is filled, so keyChars is never left half-filled
            // and visible to other code.
            keyChars = chars;
            keySeed = 2569653093536168821L;
        } catch (Throwable error) {
            // Any failure, including a checked encoding exception, is rethrown through
            // sneakyThrow. Class initialization then fails, and the class cannot be used.
            throw sneakyThrow(error);
        }
    }
}
