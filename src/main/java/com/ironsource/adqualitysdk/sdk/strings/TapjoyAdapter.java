package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyAdapter extends BridgeBase {
    private static char gridSize = '\u0007';
    private static long xorKey = 1624956942433939582L;
    private static char[] grid = {};

    public TapjoyAdapter(String logTag) {
        super(logTag);
    }

    @Override
    final Class resolveClass(String reflectionClass) {
        // dispatch on the hash first, then confirm the exact name
        switch (reflectionClass.hashCode()) {
            case -1983375197:
                if (reflectionClass.equals(decodeGrid(14 - android.os.Process.getGidForName(""),
                        (byte) (1 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        "").intern())) {
                    return TJActionRequest.class;
                }
                break;
            case -1687314074:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (reflectionClass.equals(decodeGrid((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 28,
                            (byte) (123 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            "").intern())) {
                        return Browser.class;
                    }
                    break;
                }
            case -1640254126:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (reflectionClass.equals(decodeGrid(18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 54),
                            "").intern())) {
                        return TJContentActivity.class;
                    }
                    break;
                }
            case -1628534628:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (reflectionClass.equals(decodeXor("",
                            1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        return MraidView.class;
                    }
                    break;
                }
            case -1429063965:
                if (reflectionClass.equals(decodeGrid(19 - TextUtils.getOffsetBefore("", 0),
                        (byte) (8 - TextUtils.getCapsMode("", 0, 0)),
                        "").intern())) {
                    return TJPlacementListener.class;
                }
                break;
            case -1414965228:
                if (reflectionClass.equals(decodeXor("",
                        TextUtils.getTrimmedLength("")).intern())) {
                    return ActionHandler.class;
                }
                break;
            case -1147119309:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (reflectionClass.equals(decodeXor("",
                            length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())) {
                        return TJWebView.class;
                    }
                    break;
                }
            case -872754855:
                if (reflectionClass.equals(decodeXor("",
                        -1 - TextUtils.indexOf("", '0')).intern())) {
                    return TJPlacementData.class;
                }
                break;
            case -721136035:
                if (reflectionClass.equals(decodeGrid(8 - View.resolveSize(0, 0),
                        (byte) (Gravity.getAbsoluteGravity(0, 0) + 51),
                        "").intern())) {
                    return TJAdUnit.class;
                }
                break;
            case -668579974:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (reflectionClass.equals(decodeGrid((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 31,
                            (byte) (TextUtils.getTrimmedLength("") + 97),
                            "").intern())) {
                        return MraidView.class;
                    }
                    break;
                }
            case -593336436:
                if (reflectionClass.equals(decodeGrid(22 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (byte) (TextUtils.indexOf("", "", 0, 0) + 45),
                        "").intern())) {
                    return TJAwardCurrencyListener.class;
                }
                break;
            case -217417742:
                if (reflectionClass.equals(decodeXor("",
                        ViewConfiguration.getScrollBarSize() >> 8).intern())) {
                    return ActionHandler.class;
                }
                break;
            case 178410181:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    int lengthSign = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                    if (reflectionClass.equals(decodeGrid(lengthSign + 25,
                            (byte) (109 - ExpandableListView.getPackedPositionType(0L)),
                            "").intern())) {
                        return TJSplitWebView.class;
                    }
                    break;
                }
            case 206635148:
                if (reflectionClass.equals(decodeXor("",
                        -1 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    return TJAdUnitActivity.class;
                }
                break;
            case 268330895:
                if (reflectionClass.equals(decodeGrid(TextUtils.indexOf("", '0', 0, 0) + 17,
                        (byte) (TextUtils.getTrimmedLength("") + 6),
                        "").intern())) {
                    return TJAdUnitJSBridge.class;
                }
                break;
            case 327820672:
                if (reflectionClass.equals(decodeGrid((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24,
                        (byte) (10 - TextUtils.indexOf("", '0', 0)),
                        "").intern())) {
                    return TJPlacementVideoListener.class;
                }
                break;
            case 705136807:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (reflectionClass.equals(decodeGrid((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10,
                            (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 90),
                            "").intern())) {
                        return TJCurrency.class;
                    }
                    break;
                }
            case 741045788:
                if (reflectionClass.equals(decodeXor("",
                        -1 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    return TJAdUnitActivity.class;
                }
                break;
            case 832039888:
                if (reflectionClass.equals(decodeXor("",
                        ViewConfiguration.getTouchSlop() >> 8).intern())) {
                    return TJAdUnit.TJAdUnitWebViewListener.class;
                }
                break;
            case 906946425:
                if (reflectionClass.equals(decodeXor("",
                        TextUtils.getTrimmedLength("")).intern())) {
                    return TJVideoListener.class;
                }
                break;
            case 1317517621:
                if (reflectionClass.equals(decodeXor("",
                        ViewConfiguration.getTouchSlop() >> 8).intern())) {
                    return TJSplitWebView.class;
                }
                break;
            case 1504750787:
                {
                    int subLen = (ViewConfiguration.getTouchSlop() >> 8) + 9;
                    float length = PointF.length(0.0F, 0.0F);
                    if (reflectionClass.equals(decodeGrid(subLen,
                            (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14),
                            "").intern())) {
                        return TJWebView.class;
                    }
                    break;
                }
            case 1519750415:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (reflectionClass.equals(decodeGrid(11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (byte) (TextUtils.indexOf("", '0', 0) + 115),
                            "").intern())) {
                        return TJPlacement.class;
                    }
                    break;
                }
            case 1815593736:
                {
                    int subLen = android.os.Process.getGidForName("") + 8;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (reflectionClass.equals(decodeGrid(subLen,
                            (byte) (17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            "").intern())) {
                        return Browser.class;
                    }
                    break;
                }
            case 1891461874:
                if (reflectionClass.equals(decodeGrid(KeyEvent.keyCodeFromString("") + 21,
                        (byte) (Gravity.getAbsoluteGravity(0, 0) + 33),
                        "").intern())) {
                    return TJAdUnit.TJAdUnitVideoListener.class;
                }
                break;
            case 2041573826:
                if (reflectionClass.equals(decodeGrid(28 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (byte) (Drawable.resolveOpacity(0, 0) + 87),
                        "").intern())) {
                    return TJContentActivity.class;
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public final String getSdkVersion() {
        return Tapjoy.getVersion();
    }

    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        Map<String, MethodHandler> mappings = new HashMap<>();

        mappings.put(decodeGrid(16 - View.MeasureSpec.getMode(0), (byte) (Color.rgb(0, 0, 0) + 16777219),
                "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return extractPlacementName((TJPlacementData) args.get(0));
            }
        });

        mappings.put(decodeGrid((ViewConfiguration.getTapTimeout() >> 16) + 6,
                (byte) (89 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern(),
                new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return extractUrl((TJPlacementData) args.get(0));
            }
        });

        mappings.put(decodeGrid(Drawable.resolveOpacity(0, 0) + 15, (byte) (71 - ImageFormat.getBitsPerPixel(0)),
                "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return extractHttpResponse((TJPlacementData) args.get(0));
            }
        });

        mappings.put(decodeXor("", View.MeasureSpec.getMode(0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return extractName((TJPlacement) args.get(0));
            }
        });

        float maxVolume = AudioTrack.getMaxVolume();
        mappings.put(decodeXor("",
                1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return extractListener((TJPlacement) args.get(0));
            }
        });

        mappings.put(decodeGrid(TextUtils.lastIndexOf("", '0') + 17,
                (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 109),
                "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return extractVideoListener((TJPlacement) args.get(0));
            }
        });

        int subLen = TextUtils.indexOf("", "", 0) + 16;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        mappings.put(decodeGrid(subLen, (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 116),
                "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                assignVideoListener((TJPlacement) args.get(0), (TJPlacementVideoListener) args.get(1));
                return null;
            }
        });

        mappings.put(decodeXor("", ImageFormat.getBitsPerPixel(0) + 1).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return extractLastUrl((TJSplitWebView) args.get(0));
            }
        });

        return mappings;
    }

    private static String extractPlacementName(TJPlacementData obj) {
        return obj.getPlacementName();
    }

    private static String extractUrl(TJPlacementData obj) {
        return obj.getUrl();
    }

    private static String extractHttpResponse(TJPlacementData obj) {
        return obj.getHttpResponse();
    }

    private static String extractName(TJPlacement obj) {
        return obj.getName();
    }

    private static TJPlacementListener extractListener(TJPlacement obj) {
        return obj.getListener();
    }

    private static TJPlacementVideoListener extractVideoListener(TJPlacement obj) {
        return obj.getVideoListener();
    }

    private static void assignVideoListener(TJPlacement obj, TJPlacementVideoListener videoListener) {
        obj.setVideoListener(videoListener);
    }

    private static String extractLastUrl(TJSplitWebView obj) {
        return obj.getLastUrl();
    }

    private static String decodeXor(String input, int offset) {
        char[] chars = input != null ? input.toCharArray() : null;

        synchronized (CharDecodeState.lock) {
            char[] result = CharDecodeState.prepare(xorKey, chars, offset);

            final int header = 4;
            CharDecodeState.index = header;
            while (CharDecodeState.index < result.length) {
                CharDecodeState.position = CharDecodeState.index - header;
                result[CharDecodeState.index] = (char) (int) (result[CharDecodeState.index] ^ result[CharDecodeState.index % header] ^ (CharDecodeState.position * xorKey));

                CharDecodeState.index++;
            }

            return new String(result, header, result.length - header);
        }
    }

    private static String decodeGrid(int subLen, byte key, String input) {
        char[] chars = input != null ? input.toCharArray() : null;

        synchronized (CipherState2.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] result = new char[subLen];

            // copy last char, making sure we start from even length
            if (subLen % 2 != 0) {
                subLen--;
                result[subLen] = (char) (chars[subLen] - key);
            }

            if (subLen > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < subLen) {
                    CipherState2.first = chars[CipherState2.index];
                    CipherState2.second = chars[CipherState2.index + 1];

                    if (CipherState2.first == CipherState2.second) {
                        // both characters are equal, just lower their value
                        result[CipherState2.index] = (char) (CipherState2.first - key);
                        result[CipherState2.index + 1] = (char) (CipherState2.second - key);
                    } else {
                        CipherState2.firstRow = CipherState2.first / size; // row
                        CipherState2.firstCol = CipherState2.first % size; // col

                        CipherState2.secondRow = CipherState2.second / size; // row
                        CipherState2.secondCol = CipherState2.second % size; // col

                        if (CipherState2.firstCol == CipherState2.secondCol) {
                            CipherState2.firstRow = (CipherState2.firstRow + size - 1) % size;
                            CipherState2.secondRow = (CipherState2.secondRow + size - 1) % size;

                            int firstIndex = CipherState2.firstRow * size + CipherState2.firstCol;
                            int secondIndex = CipherState2.secondRow * size + CipherState2.secondCol;

                            result[CipherState2.index] = table[firstIndex];
                            result[CipherState2.index + 1] = table[secondIndex];
                        } else if (CipherState2.firstRow == CipherState2.secondRow) {
                            CipherState2.firstCol = (CipherState2.firstCol + size - 1) % size;
                            CipherState2.secondCol = (CipherState2.secondCol + size - 1) % size;

                            int firstIndex = CipherState2.firstRow * size + CipherState2.firstCol;
                            int secondIndex = CipherState2.secondRow * size + CipherState2.secondCol;

                            result[CipherState2.index] = table[firstIndex];
                            result[CipherState2.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CipherState2.firstRow * size + CipherState2.secondCol;
                            int secondIndex = CipherState2.secondRow * size + CipherState2.firstCol;

                            result[CipherState2.index] = table[firstIndex];
                            result[CipherState2.index + 1] = table[secondIndex];
                        }
                    }

                    CipherState2.index += 2;
                }
            }

            return new String(result);
        }
    }
}
