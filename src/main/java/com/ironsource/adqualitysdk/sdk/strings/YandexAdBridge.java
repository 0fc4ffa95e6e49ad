/*
 * Bridges the host SDK to the Yandex mobile ads library by resolving requested names to library
 * classes and mapping requested method names to handlers that call single library methods. A
 * caller passes a name to resolveClass, which first narrows it by hash code and then checks it
 * against a decoded string before returning a Class or null. createHandlerMap builds a fresh map
 * from decoded method names to MethodHandler objects that cast positional arguments and delegate
 * to one static helper each. Both paths get their names from decodeChars and decodeString, which
 * share static key fields and lock separate state holders while decoding.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Concrete bridge whose two overrides each produce their lookup keys at call time through the
 * private decoders rather than from string literals.
 */
public final class YandexAdBridge extends BridgeBase {
    /**
     * Selects the char-array branch of decodeString; it is consulted only when useReverseKey is
     * false.
     */
    private static boolean useForwardKey = true;
    /**
     * While true, decodeString takes its byte branch and ignores its char and int array inputs.
     */
    private static boolean useReverseKey = true;
    /**
     * Subtracted from every table entry that decodeString reads, so each output char is the table
     * value shifted down by this amount.
     */
    private static int keyOffset = 188;
    /**
     * Key passed to CharDecodeState.transform and also multiplied by the position step in
     * decodeChars' XOR loop.
     */
    private static long keySeed = 2315613630486906233L;
    /**
     * Lookup table that decodeString indexes with each input element shifted by its length
     * argument.
     */
    private static char[] charTable = {};
    
    /**
     * Passes the class path straight to BridgeBase; this class keeps no per-instance state of its
     * own.
     */
    public YandexAdBridge(String sdkClassPath) {
        super(sdkClassPath);
    }
    
    @Override
    public final String getSdkVersion() {
        // Reports the version string of the Yandex library linked into the app at run time, not a
        // value fixed inside this bridge.
        return MobileAds.getLibraryVersion();
    }
    
    @Override
    final Class resolveClass(String name) {
        // Match the name against decoded candidates, then map the match to a class
        int index = 2;
        // index starts at 2, and the hash case that matches leaves it there, so that branch yields
        // AdInfo; each other case sets its own number or -1, and any unknown hash goes to default
        // as -1.
        switch (name.hashCode()) {
            case -1850459313:
                // A hash hit alone is not trusted, because two strings can share a hash code;
                // equals against the decoded name confirms the match, and on mismatch the case
                // falls to -1 and the method returns null.
                if (name.equals(decodeString(null, null, 127 - View.resolveSizeAndState(0, 0, 0),
                        "").intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -1836618638: {
                // Each length argument in this switch comes from a platform call or arithmetic on
                // one, so the decoded candidate is rebuilt on every lookup rather than cached.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (!name.equals(decodeChars("",
                        elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern())) {
                    index = -1;
                    break;
                }
                index = 0;
                break;
            }
            case -1666698098:
                if (name.equals(decodeChars("", Color.argb(0, 0, 0, 0) + 1).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1401317165:
                if (name.equals(decodeString(null, null,
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, "").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -1338246468:
                if (name.equals(decodeString(null, null, 127 - TextUtils.getOffsetBefore("", 0),
                        "").intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1139615429:
                if (name.equals(decodeString(null, null, 127 - KeyEvent.keyCodeFromString(""),
                        "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1115843213: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeString(null, null,
                        127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        "").intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case -650052115:
                if (name.equals(decodeString(null, null, 127 - TextUtils.indexOf("", "", 0),
                        "").intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -610771047:
                if (!name.equals(decodeChars("",
                        -android.os.Process.getGidForName("")).intern())) {
                    index = -1;
                    break;
                }
                index = 20;
                break;
            case -609786639:
                if (name.equals(decodeString(null, null,
                        127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -572702516:
                if (name.equals(decodeString(null, null, 127 - View.getDefaultSize(0, 0),
                        "").intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -564429827:
                if (name.equals(decodeChars("", Color.rgb(0, 0, 0) + 16777217).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -150968480:
                if (name.equals(decodeString(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127,
                        "").intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 308060116: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (!name.equals(decodeChars("",
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1).intern())) {
                    index = -1;
                    break;
                }
                index = 7;
                break;
            }
            case 320151695:
                if (name.equals(decodeString(null, null, 127 - KeyEvent.getDeadChar(0, 0),
                        "").intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 871099991:
                if (name.equals(decodeChars("",
                        1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 957243679:
                if (name.equals(decodeChars("", TextUtils.indexOf("", "", 0) + 1).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1228411167:
                if (name.equals(decodeString(null, null, 127 - Drawable.resolveOpacity(0, 0),
                        "").intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            // The matching branch here breaks without assigning, keeping the initial 2 so the
            // second switch returns AdInfo.class.
            case 1955530641:
                if (name.equals(decodeChars("",
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern())) {
                    break;
                }
                index = -1;
                break;
            case 1955869213:
                if (name.equals(decodeChars("", 1 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 2117435870: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeChars("",
                        zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Second stage maps the confirmed index to a class literal; splitting name matching from
        // class selection lets several names share one target.
        switch (index) {
            // Two distinct names, indices 0 and 1, both resolve to AdActivity.class.
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            // Indices 7 and 8 both resolve to BannerAdView.class, so two different requested names
            // give the same class.
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            // Reached for -1, meaning an unknown hash or a hash collision that failed equals;
            // callers get null rather than an exception.
            default:
                return null;
        }
    }
    
    /**
     * Returns a new HashMap on every call, so callers own their copy and changes to it do not
     * affect later calls; if two decoded keys were equal, the later put would replace the earlier
     * handler.
     */
    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        // Handlers keyed by decoded names
        Map<String, MethodHandler> handlerMap = new HashMap<>();
        // Each handler reads arguments by position and casts them, so a shorter list throws
        // IndexOutOfBoundsException and an argument of the wrong type throws ClassCastException
        // before any library call.
        handlerMap.put(decodeString(null, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127,
                "").intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // args.get(0) must be an AdInfo; the handler returns the ad unit id string
                        // unchanged.
                        return extractAdUnitId(((AdInfo) args.get(0)));
                    }
                });
        handlerMap.put(decodeString(null, null, 127 - ExpandableListView.getPackedPositionType(0L),
                "").intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Returns the impression's raw data string as the library supplies it.
                        return extractRawData(((ImpressionData) args.get(0)));
                    }
                });
        handlerMap.put(decodeString(null, null, 126 - TextUtils.lastIndexOf("", '0'),
                "").intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Setter handlers take the target at index 0 and the listener at index 1,
                        // and return null because the wrapped library method has no result.
                        setVideoListener(((VideoController) args.get(0)),
                                ((VideoEventListener) args.get(1)));
                        return null;
                    }
                });
        handlerMap.put(decodeChars("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Returns the interstitial's AdInfo object itself, which can then be
                        // passed back into the AdInfo handler above to read its ad unit id.
                        return getInterstitialAdInfo(((InterstitialAd) args.get(0)));
                    }
                });
        handlerMap.put(decodeString(null, null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127,
                "").intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // getRewardAmount returns a primitive int, which is boxed to Integer here
                        // because invoke returns Object.
                        return getRewardAmount(((Reward) args.get(0)));
                    }
                });
        handlerMap.put(decodeChars("", (ViewConfiguration.getTapTimeout() >> 16) + 1).intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // The reward type string is returned as is, alongside the amount handler
                        // that reads the same Reward object.
                        return getRewardType(((Reward) args.get(0)));
                    }
                });
        handlerMap.put(decodeString(null, null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16),
                "").intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Like the interstitial handler, this yields an AdInfo object rather than
                        // a string.
                        return getRewardedAdInfo(((RewardedAd) args.get(0)));
                    }
                });
        handlerMap.put(decodeString(null, null, 127 - (ViewConfiguration.getScrollBarSize() >> 8),
                "").intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Replaces the rewarded ad's event listener with the one passed at index
                        // 1.
                        setRewardedAdListener(((RewardedAd) args.get(0)),
                                ((RewardedAdEventListener) args.get(1)));
                        return null;
                    }
                });
        handlerMap.put(decodeString(null, null,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, "").intern(),
                new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // Same argument layout as the rewarded setter, but bound to InterstitialAd and its
                // listener type.
                setInterstitialAdListener(((InterstitialAd) args.get(0)),
                        ((InterstitialAdEventListener) args.get(1)));
                return null;
            }
        });
        handlerMap.put(decodeChars("", 49 - AndroidCharacter.getMirror('0')).intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Chains with the VideoAd media-file handler below: that handler's
                        // MediaFile result can be passed here to get its URL string.
                        return getMediaFileUrl(((MediaFile) args.get(0)));
                    }
                });
        handlerMap.put(decodeString(null, null, 126 - ImageFormat.getBitsPerPixel(0),
                "").intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Returns the MediaFile object, not its URL; the URL needs a second call
                        // through the MediaFile handler.
                        return getVideoMediaFile(((VideoAd) args.get(0)));
                    }
                });
        handlerMap.put(decodeString(null, null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                "").intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Unlike the AdInfo results of the interstitial and rewarded handlers,
                        // VideoAd.getInfo returns a String here.
                        return getVideoAdInfo(((VideoAd) args.get(0)));
                    }
                });
        handlerMap.put(decodeString(null, null,
                127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Installs the listener through setBannerAdEventListener, the banner
                        // view's own setter, rather than a setAdEventListener method.
                        setBannerAdListener(((BannerAdView) args.get(0)),
                                ((BannerAdEventListener) args.get(1)));
                        return null;
                    }
                });
        // The map holds exactly thirteen entries, one per put above, unless two keys happen to
        // decode equal.
        return handlerMap;
    }
    
    /**
     * Each helper below is a single direct library call, which keeps the handler bodies to one
     * cast and one call.
     */
    private static String extractAdUnitId(/*com.yandex.mobile.ads.common.AdInfo*/AdInfo ad) {
        return /*com.yandex.mobile.ads.common.AdInfo.getAdUnitId*/ad.getAdUnitId();
    }
    
    private static String extractRawData(
            /*com.yandex.mobile.ads.common.ImpressionData*/ImpressionData data) {
        return /*com.yandex.mobile.ads.common.ImpressionData.getRawData*/data.getRawData();
    }
    
    private static void setVideoListener(
            /*com.yandex.mobile.ads.common.VideoController*/VideoController controller,
            /*com.yandex.mobile.ads.common.VideoEventListener*/VideoEventListener listener) {
        /*com.yandex.mobile.ads.common.VideoController.setVideoEventListener*/
        controller.setVideoEventListener(listener);
    }
    
    /**
     * Shares its shape with getRewardedAdInfo; both return the library's AdInfo for a loaded
     * full-screen ad.
     */
    private static /*com.yandex.mobile.ads.common.AdInfo*/AdInfo getInterstitialAdInfo(
            /*com.yandex.mobile.ads.interstitial.InterstitialAd*/InterstitialAd ad) {
        return /*com.yandex.mobile.ads.interstitial.InterstitialAd.getInfo*/ad.getInfo();
    }
    
    /**
     * Primitive result; boxing happens in the calling handler, not here.
     */
    private static int getRewardAmount(/*com.yandex.mobile.ads.rewarded.Reward*/Reward reward) {
        return /*com.yandex.mobile.ads.rewarded.Reward.getAmount*/reward.getAmount();
    }
    
    private static String getRewardType(/*com.yandex.mobile.ads.rewarded.Reward*/Reward reward) {
        return /*com.yandex.mobile.ads.rewarded.Reward.getType*/reward.getType();
    }
    
    private static /*com.yandex.mobile.ads.common.AdInfo*/AdInfo getRewardedAdInfo(
            /*com.yandex.mobile.ads.rewarded.RewardedAd*/RewardedAd ad) {
        return /*com.yandex.mobile.ads.rewarded.RewardedAd.getInfo*/ad.getInfo();
    }
    
    /**
     * Delegates to RewardedAd.setAdEventListener; whatever the library does with an earlier
     * listener is left to it.
     */
    private static void setRewardedAdListener(
            /*com.yandex.mobile.ads.rewarded.RewardedAd*/RewardedAd ad,
            /*com.yandex.mobile.ads.rewarded.RewardedAdEventListener*/RewardedAdEventListener listener) {
        /*com.yandex.mobile.ads.rewarded.RewardedAd.setAdEventListener*/
        ad.setAdEventListener(listener);
    }
    
    private static void setInterstitialAdListener(
            /*com.yandex.mobile.ads.interstitial.InterstitialAd*/InterstitialAd ad,
            /*com.yandex.mobile.ads.interstitial.InterstitialAdEventListener*/InterstitialAdEventListener listener) {
        /*com.yandex.mobile.ads.interstitial.InterstitialAd.setAdEventListener*/
        ad.setAdEventListener(listener);
    }
    
    /**
     * Last step of the VideoAd to MediaFile to URL chain used by the handlers.
     */
    private static String getMediaFileUrl(
            /*com.yandex.mobile.ads.video.playback.model.MediaFile*/MediaFile media) {
        return /*com.yandex.mobile.ads.video.playback.model.MediaFile.getUrl*/media.getUrl();
    }
    
    /**
     * Returns the library's MediaFile reference for the video ad.
     */
    private static /*com.yandex.mobile.ads.video.playback.model.MediaFile*/MediaFile getVideoMediaFile(
            /*com.yandex.mobile.ads.video.playback.model.VideoAd*/VideoAd videoAd) {
        return /*com.yandex.mobile.ads.video.playback.model.VideoAd.getMediaFile*/videoAd.getMediaFile();
    }
    
    /**
     * Returns String, so its handler result differs in type from the other info handlers.
     */
    private static String getVideoAdInfo(
            /*com.yandex.mobile.ads.video.playback.model.VideoAd*/VideoAd videoAd) {
        return /*com.yandex.mobile.ads.video.playback.model.VideoAd.getInfo*/videoAd.getInfo();
    }
    
    /**
     * Only helper whose library setter is named setBannerAdEventListener; the other two listener
     * setters call setAdEventListener.
     */
    private static void setBannerAdListener(
            /*com.yandex.mobile.ads.banner.BannerAdView*/BannerAdView bannerAdView,
            /*com.yandex.mobile.ads.banner.BannerAdEventListener*/BannerAdEventListener listener) {
        /*com.yandex.mobile.ads.banner.BannerAdView.setBannerAdEventListener*/bannerAdView.setBannerAdEventListener(
                listener);
    }
    
    // Decodes an obfuscated string by XOR-ing it with a key stream; the first four chars are the key
    private static String decodeChars(String str, int length) {
        // A null input stays null here and is handed to CharDecodeState.transform as is.
        char[] chars = (str != null ? str.toCharArray() : null);
        // CharDecodeState.index and step are shared static fields, so the lock keeps two threads
        // from interleaving their loop counters while decoding.
        synchronized(CharDecodeState.lock) {
            // The transform result is what the loop rewrites in place; its first four chars are
            // then read as key material.
            char[] result = CharDecodeState.transform(keySeed, chars, length);
            // Starting at 4 leaves the key chars untouched, since later positions XOR against
            // them.
            CharDecodeState.index = 4;
            while (CharDecodeState.index < result.length) {
                CharDecodeState.step = CharDecodeState.index - 4;
                // For position i, the char is XORed with key char i % 4 and with (i - 4) *
                // keySeed, then cast back to char, keeping only the low 16 bits; at i = 5, for
                // example, key char 1 is used with step 1, so only keySeed's own low 16 bits
                // enter.
                result[CharDecodeState.index] = (char) (result[CharDecodeState.index] ^
                        result[CharDecodeState.index % 4] ^ CharDecodeState.step * keySeed);
                CharDecodeState.index += 1;
            }
            // The four key chars are dropped, so an array of n chars gives an n - 4 char string;
            // an array of exactly four gives an empty string.
            return new String(result, 4, result.length - 4);
        }
    }
    
    // Decodes an obfuscated string in reverse order through the character table
    private static String decodeString(String str1, int[] ch, int length, String str2) {
        // Any Throwable raised inside, including the checked exception from getBytes, is rethrown
        // unchanged through sneakyThrow.
        try {
            // The string is turned into bytes with the charset name given to getBytes; Java bytes
            // are signed, so each value lies between -128 and 127 before the length shift.
            byte[] bytes = (str2 != null ? str2.getBytes("") : null);
            char[] chars = (str1 != null ? str1.toCharArray() : null);
            
            // DecodeState.length and index are static and shared, so decoding holds
            // DecodeState.lock across the whole loop.
            synchronized(DecodeState.lock) {
                // Table and offset are read into locals once, so the loop works on the values seen
                // at the start of the call.
                char[] table = charTable;
                int offset = keyOffset;
                
                // With both flags at their initial true values, this byte branch runs and the str1
                // and ch inputs go unused.
                if (useReverseKey) {
                    char[] result = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Output is built in reverse: result[0] comes from the last byte, so for
                        // three bytes b0 b1 b2 the table is read at b2 + length, then b1 + length,
                        // then b0 + length, each entry minus offset.
                        result[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 -
                                DecodeState.index] + length] - offset);
                        DecodeState.index += 1;
                    }
                    return new String(result);
                } else if (useForwardKey) {
                    char[] result = new char[DecodeState.length = chars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Chars are unsigned, so here the table index is the input char minus
                        // length, again read from the end of the array backwards.
                        result[DecodeState.index] = (char) (table[chars[DecodeState.length - 1 -
                                DecodeState.index] - length] - offset);
                        DecodeState.index += 1;
                    }
                    return new String(result);
                }
                
                // Fallback when both flags are false, reading the int array in reverse with the
                // same subtract-length indexing as the char branch.
                char[] result = new char[DecodeState.length = ch.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = (char) (table[ch[DecodeState.length - 1 -
                            DecodeState.index] - length] - offset);
                    DecodeState.index += 1;
                }
                return new String(result);
            }
        } catch (Throwable t) {
            // Written as throw sneakyThrow(t) so the compiler sees the method end with a throw;
            // sneakyThrow itself never returns normally.
            throw sneakyThrow(t);
        }
    }
    
    /**
     * The unchecked cast to the type parameter T lets a checked Throwable leave without a throws
     * clause at the call site; the declared RuntimeException return type exists only so callers
     * can write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
