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
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge extends BridgeBase {
    private static int counterA;private static int counterB = 1;private static char[] substitutionTable = {};

    private static char xorKey = '\u0006';

    private static int shiftAmount = 9;

    static FiveAd fetchSingleton() {
        int m = 2 % 2;
        int next = counterA + 53;
        counterB = next % 128;
        if (next % 2 == 0) {
            readSingleton();
            throw null;
        }
        return readSingleton();
    }

    static String fetchSlotId(FiveAdInterface fiveAd) {
        int m = 2 % 2;
        int next = counterA + 75;
        counterB = next % 128;
        int parity = next % 2;
        String slotId = readSlotId(fiveAd);
        if (parity == 0) {
            int unused = 57 / 0;
        }
        next = counterA + 45;
        counterB = next % 128;
        if (next % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return slotId;
    }

    static void applyListener(FiveAdInterface fiveAd, FiveAdListener listener) {
        int m = 2 % 2;
        int next = counterB + 117;
        counterA = next % 128;
        int parity = next % 2;
        setListener(fiveAd, listener);
        if (parity != 0) {
            throw null;
        }
        next = counterA + 51;
        counterB = next % 128;
        if (next % 2 == 0) {
            int unused = 38 / 0;
        }
    }

    static String fetchAdvertiserName(FiveAdCustomLayout layout) {
        int m = 2 % 2;
        int next = counterA + 1;
        counterB = next % 128;
        int parity = next % 2;
        String advertiserName = readAdvertiserName(layout);
        if (parity == 0) {
            int unused = 73 / 0;
        }
        return advertiserName;
    }

    static String fetchFiveAdTag(FiveAdInterface fiveAd) {
        int m = 2 % 2;
        int next = counterA + 49;
        counterB = next % 128;
        if (next % 2 == 0) {
            readFiveAdTag(fiveAd);
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return readFiveAdTag(fiveAd);
    }

    static void applyViewEventListener(FiveAdInterface fiveAd, FiveAdViewEventListener viewEventListener) {
        int m = 2 % 2;
        int next = counterB + 109;
        counterA = next % 128;
        int parity = next % 2;
        setViewEventListener(fiveAd, viewEventListener);
        if (parity != 0) {
            int unused = 7 / 0;
        }
    }

    static String fetchAdParameter(FiveAdInterface fiveAd) {
        int m = 2 % 2;
        int next = counterB + 17;
        counterA = next % 128;
        if (next % 2 != 0) {
            readAdParameter(fiveAd);
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return readAdParameter(fiveAd);
    }

    static FiveAdListener fetchListener(FiveAdInterface fiveAd) {
        int m = 2 % 2;
        counterA = (counterB + 71) % 128;
        FiveAdListener listener = readListener(fiveAd);
        int next = counterB + 99;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return listener;
    }

    static void applyLoadListener(FiveAdInterface fiveAd, FiveAdLoadListener loadListener) {
        int m = 2 % 2;
        counterB = (counterA + 59) % 128;
        setLoadListener(fiveAd, loadListener);
        counterB = (counterA + 95) % 128;
    }

    static CreativeType fetchCreativeType(FiveAdInterface fiveAd) {
        int m = 2 % 2;
        counterA = (counterB + 55) % 128;
        CreativeType creativeType = readCreativeType(fiveAd);
        int next = counterA + 47;
        counterB = next % 128;
        if (next % 2 == 0) {
            int unused = 50 / 0;
        }
        return creativeType;
    }

    static String fetchAppId(FiveAdConfig config) {
        int m = 2 % 2;
        counterA = (counterB + 3) % 128;
        String appId = getAppId(config);
        int next = counterB + 77;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return appId;
    }

    public FiveAdBridge(String messagePrefix) {
        super(messagePrefix);
    }

    @Override
    public final String getSdkVersion() {
        int m = 2 % 2;
        counterB = (counterA + 95) % 128;
        String version = FiveAd.getSdkSemanticVersion();
        counterA = (counterB + 61) % 128;
        return version;
    }

    @Override
    final Class resolveClass(String key) {
        int m = 2 % 2;
        int classIndex = 7;
        switch (key.hashCode()) {
            case -1836618638: {
                int length = 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (key.equals(decodePairs(length, (byte) (33 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)), "").intern())) {
                    int next = counterA + 85;
                    counterB = next % 128;
                    classIndex = next % 2 == 0 ? 47 : 13;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1782131271: {
                int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 30;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (key.equals(decodePairs(length, (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 84), "").intern())) {
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -962125644: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (key.equals(decodePairs((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 22, (byte) (Color.green(0) + 96), "").intern())) {
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -939888073: {
                int length = 12 - ExpandableListView.getPackedPositionGroup(0L);
                int rotation = 2 - (ViewConfiguration.getTouchSlop() >> 8);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (!key.equals(decodeRotated(true, length, "", rotation, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 104).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 2;
                break;
            }
            case -853874964:
                if (key.equals(decodePairs(12 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte) (66 - Color.blue(0)), "").intern())) {
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case -735613671: {
                int length = 27 - (ViewConfiguration.getEdgeSlop() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (key.equals(decodeRotated(true, length, "", 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 106).intern())) {
                    classIndex = 14;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -624329424:
                if (key.equals(decodePairs(18 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 108), "").intern())) {
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            case -295916403: {
                float length = PointF.length(0.0F, 0.0F);
                if (key.equals(decodeRotated(false, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31, "", 24 - (android.os.Process.myPid() >> 22), 111 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -189625759: {
                float maxVolume = AudioTrack.getMaxVolume();
                float maxVolumeAgain = AudioTrack.getMaxVolume();
                float length = PointF.length(0.0F, 0.0F);
                if (!key.equals(decodeRotated(true, 19 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", 16 - (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1), (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 110).intern())) {
                    classIndex = -1;
                }
                break;
            }
            case -6611420:
                if (key.equals(decodeRotated(false, 15 - Drawable.resolveOpacity(0, 0), "", 6 - (android.os.Process.myPid() >> 22), View.resolveSize(0, 0) + 107).intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            case 636996201: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (key.equals(decodePairs((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13, (byte) (33 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 890103511:
                if (key.equals(decodePairs(View.combineMeasuredStates(0, 0) + 35, (byte) (120 - Gravity.getAbsoluteGravity(0, 0)), "").intern())) {
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            case 1252059573:
                if (key.equals(decodePairs((android.os.Process.myTid() >> 22) + 17, (byte) (94 - View.MeasureSpec.getSize(0)), "").intern())) {
                    int next = counterB + 87;
                    counterA = next % 128;
                    classIndex = next % 2 != 0 ? 35 : 9;
                    break;
                }
                classIndex = -1;
                break;
            case 1508614908: {
                int length = 10 - ExpandableListView.getPackedPositionChild(0L);
                int rotation = 1 - Color.green(0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (key.equals(decodeRotated(false, length, "", rotation, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 105).intern())) {
                    counterA = (counterB + 113) % 128;
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1835584239:
                if (key.equals(decodeRotated(true, TextUtils.getOffsetAfter("", 0) + 18, "", AndroidCharacter.getMirror('0') - 35, (ViewConfiguration.getEdgeSlop() >> 16) + 107).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case 1942443945:
                if (key.equals(decodePairs((ViewConfiguration.getTapTimeout() >> 16) + 12, (byte) (8 - Color.argb(0, 0, 0, 0)), "").intern())) {
                    int next = counterA + 97;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        classIndex = 0;
                        break;
                    }
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            case 2104624789: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long packedPositionForChildAgain = ExpandableListView.getPackedPositionForChild(0, 0);
                if (key.equals(decodePairs((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7, (byte) (15 - (packedPositionForChildAgain < 0L ? -1 : packedPositionForChildAgain == 0L ? 0 : 1)), "").intern())) {
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            }
            default:
                classIndex = -1;
                break;
        }

        switch (classIndex) {
            case 0: {
                Class<FiveAd> cls = FiveAd.class;
                counterB = (counterA + 83) % 128;
                return cls;
            }
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        int m = 2 % 2;
        Map<String, MethodHandler> handlers = new HashMap<>();
        float length = PointF.length(0.0F, 0.0F);
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decodePairs(20 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 60), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.fetchAppId((FiveAdConfig) args.get(0));
            }
        });
        handlers.put(decodePairs(72 - AndroidCharacter.getMirror('0'), (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 87), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.fetchSlotId((FiveAdInterface) args.get(0));
            }
        });
        int tagLength = 21 - TextUtils.getTrimmedLength("");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        handlers.put(decodeRotated(true, tagLength, "", 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 106 - TextUtils.indexOf("", '0', 0, 0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.fetchFiveAdTag((FiveAdInterface) args.get(0));
            }
        });
        int creativeTypeLength = ExpandableListView.getPackedPositionChild(0L) + 31;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        handlers.put(decodePairs(creativeTypeLength, (byte) (122 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.fetchCreativeType((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodePairs(29 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (byte) (ImageFormat.getBitsPerPixel(0) + 17), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.fetchAdParameter((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeRotated(true, View.resolveSize(0, 0) + 26, "", 26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 110).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.fetchListener((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodePairs(25 - TextUtils.indexOf("", '0', 0), (byte) (85 - (android.os.Process.myPid() >> 22)), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                FiveAdBridge.applyListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeRotated(true, 18 - View.resolveSize(0, 0), "", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12, ExpandableListView.getPackedPositionChild(0L) + 111).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.fetchSingleton();
            }
        });
        int advertiserLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 35;
        int advertiserRotation = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlers.put(decodeRotated(false, advertiserLength, "", advertiserRotation, 112 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.fetchAdvertiserName((FiveAdCustomLayout) args.get(0));
            }
        });
        handlers.put(decodePairs(15 - Color.blue(0), (byte) (98 - Color.blue(0)), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                FiveAdBridge.applyLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodePairs(20 - TextUtils.indexOf("", "", 0, 0), (byte) (113 - TextUtils.indexOf("", '0', 0)), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                FiveAdBridge.applyViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        });
        int next = counterA + 19;
        counterB = next % 128;
        if (next % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return handlers;
    }

    private static String getAppId(FiveAdConfig config) {
        int m = 2 % 2;
        counterA = (counterB + 17) % 128;
        String appId = config.appId;
        counterA = (counterB + 63) % 128;
        return appId;
    }

    private static String readSlotId(FiveAdInterface fiveAd) {
        int m = 2 % 2;
        counterA = (counterB + 87) % 128;
        String slotId = fiveAd.getSlotId();
        counterA = (counterB + 125) % 128;
        return slotId;
    }

    private static String readFiveAdTag(FiveAdInterface fiveAd) {
        int m = 2 % 2;
        counterB = (counterA + 85) % 128;
        String fiveAdTag = fiveAd.getFiveAdTag();
        int next = counterA + 121;
        counterB = next % 128;
        if (next % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return fiveAdTag;
    }

    private static CreativeType readCreativeType(FiveAdInterface fiveAd) {
        int m = 2 % 2;
        int next = counterB + 69;
        counterA = next % 128;
        if (next % 2 != 0) {
            fiveAd.getCreativeType();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        CreativeType creativeType = fiveAd.getCreativeType();
        next = counterA + 87;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return creativeType;
    }

    private static String readAdParameter(FiveAdInterface fiveAd) {
        int m = 2 % 2;
        counterA = (counterB + 91) % 128;
        String adParameter = fiveAd.getAdParameter();
        counterA = (counterB + 57) % 128;
        return adParameter;
    }

    private static FiveAdListener readListener(FiveAdInterface fiveAd) {
        int m = 2 % 2;
        counterB = (counterA + 67) % 128;
        FiveAdListener listener = fiveAd.getListener();
        int next = counterB + 55;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return listener;
    }

    private static void setListener(FiveAdInterface fiveAd, FiveAdListener listener) {
        int m = 2 % 2;
        counterB = (counterA + 5) % 128;
        fiveAd.setListener(listener);
        int next = counterB + 85;
        counterA = next % 128;
        if (next % 2 != 0) {
            int unused = 1 / 0;
        }
    }

    private static FiveAd readSingleton() {
        int m = 2 % 2;
        int next = counterA + 61;
        counterB = next % 128;
        if (next % 2 == 0) {
            FiveAd.getSingleton();
            throw null;
        }
        return FiveAd.getSingleton();
    }

    private static String readAdvertiserName(FiveAdCustomLayout fiveAd) {
        int m = 2 % 2;
        counterB = (counterA + 69) % 128;
        String advertiserName = fiveAd.getAdvertiserName();
        counterB = (counterA + 71) % 128;
        return advertiserName;
    }

    private static void setViewEventListener(FiveAdInterface fiveAd, FiveAdViewEventListener viewEventListener) {
        int m = 2 % 2;
        counterA = (counterB + 69) % 128;
        fiveAd.setViewEventListener(viewEventListener);
        counterB = (counterA + 41) % 128;
    }

    private static void setLoadListener(FiveAdInterface fiveAd, FiveAdLoadListener loadListener) {
        int m = 2 % 2;
        int next = counterB + 55;
        counterA = next % 128;
        int parity = next % 2;
        fiveAd.setLoadListener(loadListener);
        if (parity != 0) {
            throw null;
        }
    }

    // Decodes character pairs through a square substitution table of side xorKey.
    private static String decodePairs(int len, byte offset, String encoded)  {
        char[] dec;
        char[] chars = (null != encoded) ? encoded.toCharArray() : null;

        synchronized (CipherState2.lock) {
            char[] table = substitutionTable;
            char size = xorKey;
            dec = new char[len];

            if (len % 2 != 0)
                dec[--len] = (char) (chars[len] - offset);

            if (len > 1)
                for (CipherState2.index = 0; CipherState2.index < len; CipherState2.index += 2) {
                    CipherState2.first = chars[CipherState2.index];
                    CipherState2.second = chars[CipherState2.index + 1];

                    if (CipherState2.first == CipherState2.second) {
                        dec[CipherState2.index] = (char) (CipherState2.first - offset);
                        dec[CipherState2.index + 1] = (char) (CipherState2.second - offset);
                    } else {
                        CipherState2.firstRow = CipherState2.first / size;
                        CipherState2.firstCol = CipherState2.first % size;
                        CipherState2.secondRow = CipherState2.second / size;
                        CipherState2.secondCol = CipherState2.second % size;

                        if (CipherState2.firstCol == CipherState2.secondCol) {
                            CipherState2.firstRow = (CipherState2.firstRow + size  - 1) % size;
                            CipherState2.secondRow = (CipherState2.secondRow + size - 1) % size;
                            int index1 = CipherState2.firstRow * size + CipherState2.firstCol;
                            int index2 = CipherState2.secondRow * size + CipherState2.secondCol;
                            dec[CipherState2.index] = table[index1];
                            dec[CipherState2.index + 1] = table[index2];
                        } else if (CipherState2.firstRow == CipherState2.secondRow) {
                            CipherState2.firstCol = (CipherState2.firstCol + size  - 1) % size;
                            CipherState2.secondCol = (CipherState2.secondCol + size - 1) % size;
                            int index1 = CipherState2.firstRow * size + CipherState2.firstCol;
                            int index2 = CipherState2.secondRow * size + CipherState2.secondCol;
                            dec[CipherState2.index] = table[index1];
                            dec[CipherState2.index + 1] = table[index2];
                        } else {
                            int index1 = CipherState2.firstRow * size + CipherState2.secondCol;
                            int index2 = CipherState2.secondRow * size + CipherState2.firstCol;
                            dec[CipherState2.index] = table[index1];
                            dec[CipherState2.index + 1] = table[index2];
                        }
                    }
                }

            return new String(dec);
        }
    }

    // Shifts each character, rotates the array left by the given amount and optionally reverses it.
    private static String decodeRotated(boolean reverse, int len, String encoded, int rotation, int offset) {
        char [] dec, rot;

        synchronized (ShiftState.lock) {
            char[] chars = (null != encoded) ? encoded.toCharArray() : null;
            dec = new char[len];

            for (ShiftState.index = 0; ShiftState.index < len; ShiftState.index++) {
                ShiftState.current = chars[ShiftState.index];
                dec[ShiftState.index] = (char) (ShiftState.current + offset);
                dec[ShiftState.index] -= shiftAmount;
            }

            if (rotation > 0) {
                ShiftState.rotation = rotation;
                rot = new char[len];
                System.arraycopy(dec, 0, rot, 0, len);
                System.arraycopy(rot, 0, dec, len - ShiftState.rotation, ShiftState.rotation);
                System.arraycopy(rot, ShiftState.rotation, dec, 0, len - ShiftState.rotation);
            }

            if (reverse) {
                rot = new char[len];

                for (ShiftState.index = 0; ShiftState.index < len; ShiftState.index++) {
                    rot[ShiftState.index] = dec[len - ShiftState.index - 1];
                }

                dec = rot;
            }
            return new String(dec);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
