package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FairBidBridge extends BridgeBase {

    @Override
    public final Class<?> resolveClass(String s) {
        int m = 2 % 2;
        int i = opCounter + 45;
        opIndex = i % 128;
        int hashCode = s.hashCode();
        if (i % 2 == 0) {
            int i1 = 30 / 0;
        }
        switch (hashCode) {
            case -2041833493:
                if (s.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getScrollBarSize() >> 8), "", TextUtils.indexOf("", '0', 0, 0) + 1220851084, "").intern())) {
                    int i2 = opIndex + 79;
                    opCounter = i2 % 128;
                    int i3 = i2 % 2;
                    m = 16;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case -1598046662:
                if (s.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) (Color.argb(0, 0, 0, 0) + 50313), "", (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1339788670, "").intern())) {
                    m = 4;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case -1115843213:
                if (s.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 36550), "", MotionEvent.axisFromString("") + 1, "").intern())) {
                    m = 9;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case -847426041:
                if (s.equals(decryptText("", Color.green(0) + 20).intern())) {
                    m = 17;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case -498060603:
                if (s.equals(decryptText("", 8 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    int i4 = opCounter + 83;
                    opIndex = i4 % 128;
                    int i5 = i4 % 2;
                    m = 6;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case -368841467:
                char tidChar = (char) (android.os.Process.myTid() >> 22);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (s.equals(decryptWide("\u0000\u0000\u0000\u0000", tidChar, "", (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1)) - 1, "").intern())) {
                    int i6 = opIndex + 49;
                    opCounter = i6 % 128;
                    m = i6 % 2 != 0 ? 45 : 14;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case -174936018:
                if (s.equals(decryptText("", 7 - TextUtils.indexOf("", '0', 0)).intern())) {
                    m = 12;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 99044255:
                if (s.equals(decryptText("", View.resolveSize(0, 0) + 13).intern())) {
                    m = 11;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 438795617:
                if (s.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) (View.resolveSize(0, 0) + 31561), "", ExpandableListView.getPackedPositionGroup(0L), "").intern())) {
                    m = 15;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 578208537:
                char offsetChar = (char) TextUtils.getOffsetAfter("", 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (s.equals(decryptWide("\u0000\u0000\u0000\u0000", offsetChar, "", -355496937 - (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)), "").intern())) {
                    int i7 = opIndex + 15;
                    opCounter = i7 % 128;
                    int i8 = i7 % 2;
                    m = 0;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 769047372:
                if (s.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", View.combineMeasuredStates(0, 0), "").intern())) {
                    m = 10;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 806552769:
                if (s.equals(decryptText("", Color.red(0) + 11).intern())) {
                    m = 13;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 1062384924:
                if (s.equals(decryptText("", View.combineMeasuredStates(0, 0) + 17).intern())) {
                    m = 5;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 1212533506:
                if (s.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) (51203 - ExpandableListView.getPackedPositionGroup(0L)), "", Color.argb(0, 0, 0, 0), "").intern())) {
                    m = 8;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 1297340448:
                if (s.equals(decryptText("", 20 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    int i9 = opIndex + 101;
                    opCounter = i9 % 128;
                    int i10 = i9 % 2;
                    m = 7;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 1775008410:
                if (s.equals(decryptText("", 11 - Color.blue(0)).intern())) {
                    m = 18;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 1884304309:
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (s.equals(decryptText("", (packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1)) + 16).intern())) {
                    int i11 = opCounter + 63;
                    opIndex = i11 % 128;
                    int i12 = i11 % 2;
                    m = 1;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 1955869213:
                if (s.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) (ExpandableListView.getPackedPositionChild(0L) + 49503), "", -1 - MotionEvent.axisFromString(""), "").intern())) {
                    m = 2;
                    break;
                } else {
                    m = -1;
                    break;
                }
            case 1969669106:
                if (s.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) View.MeasureSpec.getSize(0), "", TextUtils.getTrimmedLength("") + 22519105, "").intern())) {
                    m = 3;
                    break;
                } else {
                    m = -1;
                    break;
                }
            default:
                m = -1;
                break;
        }
        switch (m) {
            case 0:
                return com.fyber.FairBid.class;
            case 1:
                return com.fyber.fairbid.mediation.MediationManager.class;
            case 2:
                return com.fyber.fairbid.internal.Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                Class<PlacementsHandler> cls = PlacementsHandler.class;
                int i13 = opCounter + 57;
                opIndex = i13 % 128;
                if (i13 % 2 == 0) {
                    int i14 = 79 / 0;
                }
                return cls;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        int g = 2 % 2;
        int i = opCounter + 5;
        opIndex = i % 128;
        int i2 = i % 2;
        String str;
        try {
            str = (String) FairBid.class.getDeclaredField(decryptText("", 11 - View.combineMeasuredStates(0, 0)).intern()).get(null);
        } catch (Exception unused) {
            // Fall back to the reflective field reader when the direct lookup fails
            try {
                return ClassFinder.getInstance().getLoader().getFieldValue(FairBid.class, decryptWide("\u0000\u0000\u0000\u0000", (char) View.MeasureSpec.makeMeasureSpec(0, 0), "", 910160042 - Color.green(0), "").intern());
            } catch (Exception unused2) {
                return null;
            }
        }
        int i3 = opIndex + 95;
        opCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return str;
    }

    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        int q = 2 % 2;
        HashMap hashMap = new HashMap();
        hashMap.put(decryptText("", 27 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int k = 2 % 2;
                int i = FairBidBridge.opIndex + 101;
                FairBidBridge.opCounter = i % 128;
                int i2 = i % 2;
                MediationManager mediationManager = FairBidBridge.getMediationManager();
                int i3 = FairBidBridge.opIndex + 35;
                FairBidBridge.opCounter = i3 % 128;
                int i4 = i3 % 2;
                return mediationManager;
            }
        });
        hashMap.put(decryptText("", 22 - Color.green(0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int k = 2 % 2;
                int i = FairBidBridge.opCounter + 21;
                FairBidBridge.opIndex = i % 128;
                int i2 = i % 2;
                PlacementType placementType = FairBidBridge.toPlacementType((Constants.AdType) list.get(0));
                int i3 = FairBidBridge.opIndex + 103;
                FairBidBridge.opCounter = i3 % 128;
                int i4 = i3 % 2;
                return placementType;
            }
        });
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", (char) (38723 - Color.blue(0)), "", View.resolveSizeAndState(0, 0, 0), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int k = 2 % 2;
                int i = FairBidBridge.opIndex + 99;
                FairBidBridge.opCounter = i % 128;
                int i2 = i % 2;
                PlacementType placementType = FairBidBridge.getPlacementType((ImpressionData) list.get(0));
                if (i2 != 0) {
                    int i3 = 70 / 0;
                }
                int i4 = FairBidBridge.opIndex + 15;
                FairBidBridge.opCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    throw null;
                }
                return placementType;
            }
        });
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", (char) (56947 - KeyEvent.getDeadChar(0, 0)), "", TextUtils.getOffsetAfter("", 0) + 197256855, "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int k = 2 % 2;
                int i = FairBidBridge.opIndex + 119;
                FairBidBridge.opCounter = i % 128;
                int i2 = i % 2;
                String renderingSdk = FairBidBridge.getRenderingSdk((ImpressionData) list.get(0));
                int i3 = FairBidBridge.opIndex + 83;
                FairBidBridge.opCounter = i3 % 128;
                int i4 = i3 % 2;
                return renderingSdk;
            }
        });
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", (char) (android.os.Process.myTid() >> 22), "", Color.blue(0), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int k = 2 % 2;
                int i = FairBidBridge.opIndex + 105;
                FairBidBridge.opCounter = i % 128;
                int i2 = i % 2;
                String renderingSdkVersion = FairBidBridge.getRenderingSdkVersion((ImpressionData) list.get(0));
                int i3 = FairBidBridge.opCounter + 33;
                FairBidBridge.opIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 40 / 0;
                }
                return renderingSdkVersion;
            }
        });
        hashMap.put(decryptText("", 28 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int v = 2 % 2;
                int i = FairBidBridge.opCounter + 7;
                FairBidBridge.opIndex = i % 128;
                int i2 = i % 2;
                String demandSource = FairBidBridge.getDemandSource((ImpressionData) list.get(0));
                if (i2 == 0) {
                    int i3 = 11 / 0;
                }
                return demandSource;
            }
        });
        char c = (char) (TextUtils.indexOf("", '0') + 65152);
        long uptimeMillis = SystemClock.uptimeMillis();
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", c, "", (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)) - 1, "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int v = 2 % 2;
                int i = FairBidBridge.opIndex + 15;
                FairBidBridge.opCounter = i % 128;
                int i2 = i % 2;
                String variantId = FairBidBridge.getVariantId((ImpressionData) list.get(0));
                if (i2 != 0) {
                    int i3 = 91 / 0;
                }
                return variantId;
            }
        });
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", (char) (25314 - TextUtils.getOffsetBefore("", 0)), "", KeyEvent.keyCodeFromString(""), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int k = 2 % 2;
                int i = FairBidBridge.opCounter + 99;
                FairBidBridge.opIndex = i % 128;
                double netPayout;
                if (i % 2 == 0) {
                    netPayout = FairBidBridge.getNetPayout((ImpressionData) list.get(0));
                    int i2 = 90 / 0;
                } else {
                    netPayout = FairBidBridge.getNetPayout((ImpressionData) list.get(0));
                }
                int i3 = FairBidBridge.opIndex + 109;
                FairBidBridge.opCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return netPayout;
            }
        });
        hashMap.put(decryptText("", 27 - Color.red(0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int u = 2 % 2;
                int i = FairBidBridge.opIndex + 119;
                FairBidBridge.opCounter = i % 128;
                int i2 = i % 2;
                String creativeId = FairBidBridge.getCreativeId((ImpressionData) list.get(0));
                int i3 = FairBidBridge.opCounter + 105;
                FairBidBridge.opIndex = i3 % 128;
                int i4 = i3 % 2;
                return creativeId;
            }
        });
        long uptimeMillis1 = SystemClock.uptimeMillis();
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", (char) ((uptimeMillis1 < 0 ? -1 : (uptimeMillis1 == 0 ? 0 : 1)) - 1), "", 1389406026 - Color.alpha(0), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int s = 2 % 2;
                int i = FairBidBridge.opIndex + 17;
                FairBidBridge.opCounter = i % 128;
                if (i % 2 != 0) {
                    FairBidBridge.getAdvertiserDomain((ImpressionData) list.get(0));
                    throw null;
                }
                String advertiserDomain = FairBidBridge.getAdvertiserDomain((ImpressionData) list.get(0));
                int i2 = FairBidBridge.opIndex + 43;
                FairBidBridge.opCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return advertiserDomain;
            }
        });
        hashMap.put(decryptText("", 26 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int r = 2 % 2;
                int i = FairBidBridge.opIndex + 61;
                FairBidBridge.opCounter = i % 128;
                if (i % 2 != 0) {
                    FairBidBridge.getCampaignId((ImpressionData) list.get(0));
                    throw null;
                }
                return FairBidBridge.getCampaignId((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), "", View.MeasureSpec.getSize(0), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int i = 2 % 2;
                int i2 = FairBidBridge.opCounter + 13;
                FairBidBridge.opIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    FairBidBridge.getAppId((FairBid.AdsConfig) list.get(0));
                    throw null;
                }
                return FairBidBridge.getAppId((FairBid.AdsConfig) list.get(0));
            }
        });
        hashMap.put(decryptText("", TextUtils.indexOf("", '0') + 9).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int dw = 2 % 2;
                int i = FairBidBridge.opIndex + 45;
                FairBidBridge.opCounter = i % 128;
                int i2 = i % 2;
                String store = FairBidBridge.getStore((FairBid.AdsConfig) list.get(0));
                int i3 = FairBidBridge.opCounter + 35;
                FairBidBridge.opIndex = i3 % 128;
                int i4 = i3 % 2;
                return store;
            }
        });
        hashMap.put(decryptText("", View.resolveSize(0, 0) + 24).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int v = 2 % 2;
                int i = FairBidBridge.opCounter + 3;
                FairBidBridge.opIndex = i % 128;
                if (i % 2 == 0) {
                    FairBidBridge.getAdapterConfigurations((MediationConfig) list.get(0));
                    throw null;
                }
                return FairBidBridge.getAdapterConfigurations((MediationConfig) list.get(0));
            }
        });
        char c1 = (char) (-16740138 - Color.rgb(0, 0, 0));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", c1, "", packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int l = 2 % 2;
                int i = FairBidBridge.opCounter + 85;
                FairBidBridge.opIndex = i % 128;
                int i2 = i % 2;
                Constants.AdType adType = FairBidBridge.getAdType((Placement) list.get(0));
                int i3 = FairBidBridge.opCounter + 75;
                FairBidBridge.opIndex = i3 % 128;
                int i4 = i3 % 2;
                return adType;
            }
        });
        hashMap.put(decryptText("", 15 - TextUtils.indexOf("", '0')).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int r = 2 % 2;
                int i = FairBidBridge.opCounter + 101;
                FairBidBridge.opIndex = i % 128;
                int i2 = i % 2;
                String placementName = FairBidBridge.getPlacementName((Placement) list.get(0));
                if (i2 == 0) {
                    int i3 = 48 / 0;
                }
                return placementName;
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", (char) (1 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1))), "", TextUtils.getOffsetBefore("", 0), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int m = 2 % 2;
                int i = FairBidBridge.opIndex + 95;
                FairBidBridge.opCounter = i % 128;
                int i2 = i % 2;
                PlacementsHandler placementsHandler = FairBidBridge.getPlacementsHandler((MediationManager) list.get(0));
                int i3 = FairBidBridge.opCounter + 1;
                FairBidBridge.opIndex = i3 % 128;
                int i4 = i3 % 2;
                return placementsHandler;
            }
        });
        char c2 = (char) (24629 - (android.os.Process.myTid() >> 22));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", c2, "", (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) - 2092264326, "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int p2 = 2 % 2;
                int i = FairBidBridge.opCounter + 93;
                FairBidBridge.opIndex = i % 128;
                int i2 = i % 2;
                Constants.AdType adType = FairBidBridge.toAdType((String) list.get(0));
                if (i2 == 0) {
                    int i3 = 65 / 0;
                }
                return adType;
            }
        });
        char c3 = (char) (-1 - android.os.Process.getGidForName(""));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", c3, "", -1317913221 - (packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1)), "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int ds = 2 % 2;
                int i = FairBidBridge.opIndex + 79;
                FairBidBridge.opCounter = i % 128;
                int i2 = i % 2;
                FairBidBridge.setInterstitialListener((InterstitialListener) list.get(0));
                int i3 = FairBidBridge.opIndex + 3;
                FairBidBridge.opCounter = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        });
        char c4 = (char) (4711 - (ViewConfiguration.getTouchSlop() >> 8));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", c4, "", (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)) - 101009185, "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int w = 2 % 2;
                int i = FairBidBridge.opCounter + 101;
                FairBidBridge.opIndex = i % 128;
                int i2 = i % 2;
                FairBidBridge.setRewardedListener((RewardedListener) list.get(0));
                int i3 = FairBidBridge.opIndex + 21;
                FairBidBridge.opCounter = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        });
        hashMap.put(decryptWide("\u0000\u0000\u0000\u0000", (char) (View.MeasureSpec.getMode(0) + 33540), "", (ViewConfiguration.getLongPressTimeout() >> 16) + 410923464, "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext ctx) {
                int l = 2 % 2;
                int i = FairBidBridge.opIndex + 91;
                FairBidBridge.opCounter = i % 128;
                int i2 = i % 2;
                boolean started = FairBidBridge.isSdkStarted();
                int i3 = FairBidBridge.opCounter + 53;
                FairBidBridge.opIndex = i3 % 128;
                int i4 = i3 % 2;
                return started;
            }
        });
        int i = opCounter + 31;
        opIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hashMap;
    }

    private static MediationManager getMediationManager() {
        int i = 2 % 2;
        int i1 = opCounter + 51;
        opIndex = i1 % 128;
        int i2 = i1 % 2;
        MediationManager mediationManager = MediationManager.Companion.getInstance();
        int i3 = opCounter + 121;
        opIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return mediationManager;
    }

    private static PlacementType getPlacementType(ImpressionData impressionData) {
        int q = 2 % 2;
        int i = opIndex + 31;
        opCounter = i % 128;
        int i2 = i % 2;
        PlacementType placementType = impressionData.getPlacementType();
        int i3 = opCounter + 31;
        opIndex = i3 % 128;
        int i4 = i3 % 2;
        return placementType;
    }

    private static String getRenderingSdk(ImpressionData impressionData) {
        int e = 2 % 2;
        int i = opCounter + 35;
        opIndex = i % 128;
        int i2 = i % 2;
        String renderingSdk = impressionData.getRenderingSdk();
        if (i2 == 0) {
            int i3 = 48 / 0;
        }
        int i4 = opCounter + 67;
        opIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return renderingSdk;
    }

    private static String getRenderingSdkVersion(ImpressionData impressionData) {
        int t = 2 % 2;
        int i = opCounter + 35;
        opIndex = i % 128;
        if (i % 2 == 0) {
            impressionData.getRenderingSdkVersion();
            throw null;
        }
        String renderingSdkVersion = impressionData.getRenderingSdkVersion();
        int i2 = opCounter + 7;
        opIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return renderingSdkVersion;
    }

    private static String getDemandSource(ImpressionData impressionData) {
        int c = 2 % 2;
        int i = opIndex + 45;
        opCounter = i % 128;
        char c2 = i % 2 != 0 ? 'Z' : 'G';
        String demandSource = impressionData.getDemandSource();
        if (c2 != 'G') {
            int i2 = 96 / 0;
        }
        int i3 = opIndex + 7;
        opCounter = i3 % 128;
        int i4 = i3 % 2;
        return demandSource;
    }

    private static String getVariantId(ImpressionData impressionData) {
        int p = 2 % 2;
        int i = opIndex + 57;
        opCounter = i % 128;
        int i2 = i % 2;
        String variantId = impressionData.getVariantId();
        int i3 = opIndex + 49;
        opCounter = i3 % 128;
        int i4 = i3 % 2;
        return variantId;
    }

    private static double getNetPayout(ImpressionData impressionData) {
        int e = 2 % 2;
        int i = opCounter + 125;
        opIndex = i % 128;
        int i1 = i % 2;
        double netPayout = impressionData.getNetPayout();
        int i2 = opIndex + 29;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return netPayout;
    }

    private static String getCreativeId(ImpressionData impressionData) {
        int e = 2 % 2;
        int i = opCounter + 53;
        opIndex = i % 128;
        int i2 = i % 2;
        String creativeId = impressionData.getCreativeId();
        int i3 = opCounter + 63;
        opIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return creativeId;
    }

    private static String getAdvertiserDomain(ImpressionData impressionData) {
        int r = 2 % 2;
        int i = opIndex + 101;
        opCounter = i % 128;
        if (i % 2 != 0) {
            impressionData.getAdvertiserDomain();
            throw null;
        }
        String advertiserDomain = impressionData.getAdvertiserDomain();
        int i2 = opIndex + 115;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 3 / 0;
        }
        return advertiserDomain;
    }

    private static String getCampaignId(ImpressionData impressionData) {
        int e = 2 % 2;
        int i = opIndex + 123;
        opCounter = i % 128;
        int i2 = i % 2;
        String campaignId = impressionData.getCampaignId();
        int i3 = opIndex + 33;
        opCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 65 / 0;
        }
        return campaignId;
    }

    private static PlacementType toPlacementType(Constants.AdType adType) {
        int p = 2 % 2;
        int i = opCounter + 83;
        opIndex = i % 128;
        int i2 = i % 2;
        PlacementType placementType = adType.getPlacementType();
        if (i2 == 0) {
            int i3 = 88 / 0;
        }
        int i4 = opIndex + 51;
        opCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return placementType;
    }

    private static String getAppId(FairBid.AdsConfig adsConfig) {
        int d = 2 % 2;
        int i = opCounter + 109;
        opIndex = i % 128;
        int i1 = i % 2;
        String str = adsConfig.appId;
        if (i1 == 0) {
            int i3 = 67 / 0;
        }
        int i2 = opIndex + 85;
        opCounter = i2 % 128;
        int i4 = i2 % 2;
        return str;
    }

    private static String getStore(FairBid.AdsConfig adsConfig) {
        int m = 2 % 2;
        int i = opCounter + 41;
        opIndex = i % 128;
        int i1 = i % 2;
        String str = adsConfig.store;
        int i2 = opIndex + 3;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return str;
    }

    private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig mediationConfig) {
        int l = 2 % 2;
        int i = opIndex + 73;
        opCounter = i % 128;
        int i1 = i % 2;
        List adapterConfigurations = mediationConfig.getAdapterConfigurations();
        int i2 = opIndex + 53;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        return adapterConfigurations;
    }

    private static Constants.AdType getAdType(Placement placement) {
        int r = 2 % 2;
        int i = opIndex + 37;
        opCounter = i % 128;
        int i2 = i % 2;
        Constants.AdType adType = placement.getAdType();
        if (i2 != 0) {
            int i3 = 85 / 0;
        }
        return adType;
    }

    private static String getPlacementName(Placement placement) {
        int f = 2 % 2;
        int i = opCounter + 87;
        opIndex = i % 128;
        int i2 = i % 2;
        String name = placement.getName();
        if (i2 == 0) {
            int i4 = 88 / 0;
        }
        int i3 = opCounter + 103;
        opIndex = i3 % 128;
        int i5 = i3 % 2;
        return name;
    }

    private static PlacementsHandler getPlacementsHandler(MediationManager mediationManager) {
        int m = 2 % 2;
        int i = opCounter + 15;
        opIndex = i % 128;
        int i2 = i % 2;
        PlacementsHandler placementsHandler = mediationManager.getPlacementsHandler();
        if (i2 == 0) {
            int i3 = 73 / 0;
        }
        return placementsHandler;
    }

    private static Constants.AdType toAdType(String str) {
        char c;
        int c2 = 2 % 2;
        int i = opCounter + 51;
        opIndex = i % 128;
        int i2 = i % 2;
        switch (str.hashCode()) {
            case -1372958932:
                if (str.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getPressedStateDuration() >> 16), "", ExpandableListView.getPackedPositionType(0L), "").intern())) {
                    int i3 = opCounter + 9;
                    opIndex = i3 % 128;
                    int i4 = i3 % 2;
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 433141802:
                if (str.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) (TextUtils.indexOf("", '0', 0, 0) + 1), "", (KeyEvent.getMaxKeyCode() >> 16) - 1262678424, "").intern())) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 543046670:
                if (str.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) KeyEvent.keyCodeFromString(""), "", android.os.Process.myPid() >> 22, "").intern())) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 1951953708:
                if (str.equals(decryptWide("\u0000\u0000\u0000\u0000", (char) (TextUtils.getOffsetBefore("", 0) + 57768), "", TextUtils.lastIndexOf("", '0', 0, 0) + 1, "").intern())) {
                    int i5 = opIndex + 97;
                    opCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        int i6 = 3 / 4;
                    }
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return Constants.AdType.UNKNOWN;
            case 1:
                return Constants.AdType.BANNER;
            case 2:
                return Constants.AdType.INTERSTITIAL;
            case 3:
                return Constants.AdType.REWARDED;
            default:
                int i7 = opIndex + 35;
                opCounter = i7 % 128;
                int i8 = i7 % 2;
                return null;
        }
    }

    private static void setInterstitialListener(InterstitialListener interstitialListener) {
        int r = 2 % 2;
        int i = opCounter + 77;
        opIndex = i % 128;
        int i1 = i % 2;
        Interstitial.setInterstitialListener(interstitialListener);
        int i2 = opCounter + 105;
        opIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private static void setRewardedListener(RewardedListener rewardedListener) {
        int a = 2 % 2;
        int i = opCounter + 41;
        opIndex = i % 128;
        int i1 = i % 2;
        Rewarded.setRewardedListener(rewardedListener);
        if (i1 == 0) {
            throw null;
        }
        int i2 = opIndex + 25;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    private static boolean isSdkStarted() {
        int b = 2 % 2;
        int i = opCounter + 61;
        opIndex = i % 128;
        int i1 = i % 2;
        boolean assertStarted = FairBid.assertStarted();
        int i2 = opIndex + 103;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 37 / 0;
        }
        return assertStarted;
    }
    // Parity counters advanced on every call
    private static int opIndex = 1;
    private static int opCounter;
    // Key material for the string decoders
    private static char keyCharA = '\u37bd';
    private static char keyCharB = '\u0a44';
    private static int keyInt = 0;
    private static char keyCharC = '\uf68b';
    private static char keyCharD = '\ud92f';
    private static char keyCharE = '\u7629';
    private static long keyLong = 0L;
    public FairBidBridge(String str) {
        super(str);
    }
    // Decodes an obfuscated string constant with a seeded stream of chars
    private static String decryptWide(String s, char c, String s1, int i, String s2) {
        char[] f = (char[]) (s2 != null ? s2.toCharArray() : s2);
        char[] e = (char[]) (s1 != null ? s1.toCharArray() : s1);
        char[] c2 = (char[]) (s != null ? s.toCharArray() : s);
        synchronized (CharCipherState.lock) {
            char[] r = f.clone();
            char[] t = c2.clone();
            r[0] ^= c;
            t[2] += i;
            CharCipherState.index = 0;
            char[] l = new char[e.length];
            while (CharCipherState.index < e.length) {
                int o = (CharCipherState.index + 2) % 4;
                int x = (CharCipherState.index + 3) % 4;
                CharCipherState.value = (char)((r[CharCipherState.index % 4] * 32718 + t[o]) % 65535);
                t[x] = (char)((r[x] * 32718 + t[o]) / 65535);
                r[x] = CharCipherState.value;
                l[CharCipherState.index] = (char) (e[CharCipherState.index] ^ r[x] ^ keyLong ^ keyInt ^ keyCharD);
                ++CharCipherState.index;
            }
            return new String(l);
        }
    }
    // Decodes an obfuscated string constant block by block and keeps its first i chars
    private static String decryptText(String s, int i) {
        char[] d = (char[]) (s != null ? s.toCharArray() : s);
        synchronized (BlockCipherState.lock) {
            char[] f = new char[d.length];
            BlockCipherState.index = 0;
            char[] h = new char[2];
            while (BlockCipherState.index < d.length) {
                h[0] = d[BlockCipherState.index];
                h[1] = d[BlockCipherState.index + 1];
                int b = 58224;
                for (int b2 = 0; b2 < 16; b2++) {
                    h[1] -= (h[0] + b) ^ ((h[0] << 4) + keyCharB) ^ ((h[0] >>> 5) + keyCharA);
                    h[0] -= ((h[1] + b) ^ ((h[1] << 4) + keyCharE)) ^ ((h[1] >>> 5) + keyCharC);
                    b -= 40503;
                }
                f[BlockCipherState.index] = h[0];
                f[BlockCipherState.index + 1] = h[1];
                BlockCipherState.index += 2;
            }
            return new String(f, 0, i);
        }
    }
}
