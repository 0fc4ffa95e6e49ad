/*
 * Holds a configuration made of five insertion-ordered, de-duplicated string lists, two Token
 * slots and a JSON object of extra string entries, all driven through invoke. invoke turns a
 * method-name string into an action number, first by switching on its hashCode and then by
 * confirming with equals against a name built by decryptText or decryptKeyed, and then calls the
 * matching private getter, setter or adder with the first argument from the list. buildExtras
 * reads every field and writes the non-empty ones into a new JSONObject. The static counters
 * stateIndex and stateCounter are shared by all instances and rewritten by most methods, and their
 * parity picks branches inside those methods. The two decoding helpers lock their own static
 * state, so concurrent invoke calls do not mix their decoding work.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigData extends BridgeBase2 implements Invocable {

    /**
     * Class-wide counters shared by every instance, starting at 0 and 1; most methods add a
     * constant to one of them and store the sum modulo 128 in the other, so once written both stay
     * within 0..127.
     */
    private static int stateIndex;
    private static int stateCounter;
    /**
     * Mixed into every character that decryptText produces, masked to its low 16 bits, together
     * with a position-dependent product.
     */
    private static long xorKey;
    /**
     * decryptKeyed clones this table before each decode, so the reordering done by
     * BlockCipher.reverseKeys touches only the copy and never the static table.
     */
    private static int[] keyTable;

    static {
        stateIndex = 0;
        stateCounter = 1;
        xorKey = -2811609093604556883L;

        keyTable = new int[]{};
    }

    /**
     * Filled only through addUnique, so it never holds an empty string or a duplicate, and entries
     * keep the order in which they were first added.
     */
    private final List<String> whitelist = new ArrayList<>();

    /**
     * Same rules as whitelist: only addUnique adds to it, in order of first addition.
     */
    private final List<String> blacklist = new ArrayList<>();

    /**
     * Same rules as whitelist; buildExtras writes it under JsonKeys.TRUSTED_IDS when it is
     * non-empty.
     */
    private final List<String> trustedIds = new ArrayList<>();

    /**
     * Same rules as whitelist; buildExtras writes it under JsonKeys.IGNORED_IDS when it is
     * non-empty.
     */
    private final List<String> ignoredIds = new ArrayList<>();

    /**
     * Same rules as whitelist; together with whitelist and blacklist it decides the answer of
     * hasAnyItems.
     */
    private final List<String> pendingIds = new ArrayList<>();

    /**
     * Null until setPrimaryItem gets a non-null Token; the setter ignores null, so once it is set,
     * invoke cannot clear it.
     */
    private Token primaryItem;

    /**
     * Same lifecycle as primaryItem, written only by setSecondaryItem when its argument is
     * non-null.
     */
    private Token secondaryItem;

    /**
     * Free-form extra entries; the setExtra* methods write single string keys, and setExtras
     * replaces the whole object with the result of JsonUtils.copy.
     */
    private JSONObject extras = new JSONObject();

    /**
     * Sets stateCounter to (stateIndex + 111) % 128; with stateIndex 0 the sum is 111, which is
     * odd, so the method goes on to return. It returns the live list, so any change a caller makes
     * skips addUnique's checks.
     */
    private List<String> getWhitelist() {
        int i02 = 2 % 2;
        int i = stateIndex;
        int i2 = i + 111;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            super.hashCode();
            throw null;
        }
        return this.whitelist;
    }

    /**
     * Sets stateIndex to (stateCounter + 99) % 128; with stateCounter 1 the sum is 100, which is
     * even, so the list is returned. The caller gets the live reference.
     */
    private List<String> getBlacklist() {
        int i02 = 2 % 2;
        int i = stateCounter;
        int i2 = i + 99;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            super.hashCode();
            throw null;
        }
        return this.blacklist;
    }

    /**
     * Both counter updates start from the same snapshot of stateIndex, so the second store to
     * stateCounter replaces the first; with stateIndex 0, stateCounter ends at 33.
     */
    private List<String> getTrustedIds() {
        int i02 = 2 % 2;
        int i = stateIndex;
        int i2 = i + 9;
        stateCounter = i2 % 128;
        int i4 = i2 % 2;
        List<String> list = this.trustedIds;
        int i3 = i + 33;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * The updates are chained: stateIndex becomes (stateCounter + 113) % 128, then stateCounter
     * becomes that result + 13, mod 128; with stateCounter 1 this gives stateIndex 114 and
     * stateCounter 127.
     */
    private List<String> getIgnoredIds() {
        int i02 = 2 % 2;
        int i = stateCounter + 113;
        int i2 = stateIndex = i % 128;
        int i3 = i % 2;
        List<String> list = this.ignoredIds;
        int i4 = i2 + 13;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return list;
    }

    /**
     * As in getTrustedIds, the second write to stateCounter wins; with stateIndex 0 it ends at 11,
     * which is odd, so the live list is returned.
     */
    private List<String> getPendingIds() {
        int i02 = 2 % 2;
        int i = stateIndex;
        int i2 = i + 67;
        stateCounter = i2 % 128;
        int i4 = i2 % 2;
        List<String> list = this.pendingIds;
        int i3 = i + 11;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Returns null if setSecondaryItem never got a non-null token; invoke's action 5 reads
     * getValue from whatever this returns.
     */
    private Token getSecondaryItem() {
        int i02 = 2 % 2;
        int i = stateCounter + 23;
        int i2 = i % 128;
        stateIndex = i2;
        boolean z = i % 2 != 0;
        Token token = this.secondaryItem;
        if (z) {
            super.hashCode();
            throw null;
        }
        int i3 = i2 + 105;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return token;
    }

    /**
     * stateIndex is written twice, and the second value comes from the original stateCounter + 53,
     * so the first write never survives the call.
     */
    private Token getPrimaryItem() {
        int i02 = 2 % 2;
        int i = stateCounter;
        int i2 = i + 65;
        int i3 = i2 % 128;
        stateIndex = i3;
        boolean z = i2 % 2 != 0;
        Token token = this.primaryItem;
        int i4 = i + 53;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 28 / 0;
        }
        return token;
    }

    /**
     * addUnique ignores a null or empty string and a value that is already present, so repeated
     * calls with the same text leave one entry.
     */
    private void addWhitelistItem(String str) {
        int i02 = 2 % 2;
        int i = stateCounter + 105;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            addUnique(str, this.whitelist);
            int i2 = 91 / 0;
        } else {
            addUnique(str, this.whitelist);
        }
        int i3 = stateIndex + 53;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each element of the argument goes through addUnique in iteration order; a null argument list
     * changes nothing, and duplicates inside the input collapse to their first occurrence.
     */
    private void addWhitelistItems(List<String> list) {
        int i02 = 2 % 2;
        int i = stateIndex + 11;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            addAllUnique(list, this.whitelist);
            int i2 = 66 / 0;
        } else {
            addAllUnique(list, this.whitelist);
        }
        int i3 = stateIndex + 97;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Same rule as addWhitelistItem, applied to blacklist.
     */
    private void addBlacklistItem(String str) {
        int i02 = 2 % 2;
        int i = stateIndex + 21;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            addUnique(str, this.blacklist);
            super.hashCode();
            throw null;
        }
        addUnique(str, this.blacklist);
        int i3 = stateIndex + 15;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 0 / 0;
        }
    }

    /**
     * Bulk form of addBlacklistItem; the order of the input is kept, and entries that are already
     * present are skipped.
     */
    private void addBlacklistItems(List<String> list) {
        int i02 = 2 % 2;
        int i = stateIndex + 79;
        stateCounter = i % 128;
        int i3 = i % 2;
        addAllUnique(list, this.blacklist);
        int i2 = stateIndex + 39;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The ternary gives 'L' for an odd sum and ';' for an even one, so the comparison is only a
     * parity test on i.
     */
    private void addTrustedId(String str) {
        int i02 = 2 % 2;
        int i = stateCounter + 109;
        stateIndex = i % 128;
        addUnique(str, this.trustedIds);
        if ((i % 2 != 0 ? 'L' : ';') != ';') {
            super.hashCode();
            throw null;
        }
    }

    /**
     * Bulk form of addTrustedId, routed through addAllUnique, so null input lists and null or
     * empty elements are skipped.
     */
    private void addTrustedIds(List<String> list) {
        int i02 = 2 % 2;
        int i = stateCounter + 1;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            addAllUnique(list, this.trustedIds);
            int i2 = 65 / 0;
        } else {
            addAllUnique(list, this.trustedIds);
        }
        int i3 = stateCounter + 1;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            super.hashCode();
            throw null;
        }
    }

    /**
     * Same rule as addWhitelistItem, applied to ignoredIds.
     */
    private void addIgnoredId(String str) {
        int i02 = 2 % 2;
        int i = stateCounter + 9;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            addUnique(str, this.ignoredIds);
            throw null;
        }
        addUnique(str, this.ignoredIds);
        int i2 = stateIndex + 105;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 39 / 0;
        }
    }

    /**
     * Bulk form of addIgnoredId, with the same handling of null input and duplicates.
     */
    private void addIgnoredIds(List<String> list) {
        int i02 = 2 % 2;
        int i = stateIndex + 99;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            addAllUnique(list, this.ignoredIds);
            super.hashCode();
            throw null;
        }
        addAllUnique(list, this.ignoredIds);
        int i2 = stateIndex + 53;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Same rule as addWhitelistItem, applied to pendingIds; pendingIds counts toward hasAnyItems.
     */
    private void addPendingId(String str) {
        int i02 = 2 % 2;
        int i = stateCounter + 39;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            addUnique(str, this.pendingIds);
            throw null;
        }
        addUnique(str, this.pendingIds);
        int i2 = stateIndex + 107;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    /**
     * Bulk form of addPendingId; if all input elements are already present, the list is unchanged.
     */
    private void addPendingIds(List<String> list) {
        int i02 = 2 % 2;
        int i = stateCounter + 59;
        stateIndex = i % 128;
        int i3 = i % 2;
        addAllUnique(list, this.pendingIds);
        int i2 = stateIndex + 61;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    /**
     * A null token leaves the previous value in place, and the counters move past their first
     * update only when a token is stored.
     */
    private void setSecondaryItem(Token token) {
        int i02 = 2 % 2;
        int i = stateCounter + 5;
        int i1 = i % 128;
        stateIndex = i1;
        boolean z = i % 2 == 0;
        if (token != null) {
            int i2 = i1 + 49;
            stateCounter = i2 % 128;
            int i5 = i2 % 2;
            this.secondaryItem = token;
            int i3 = stateCounter + 45;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Both parity branches check for null before storing, so a null token never replaces an
     * existing primaryItem.
     */
    private void setPrimaryItem(Token token) {
        int i02 = 2 % 2;
        int i = stateIndex;
        int i2 = i + 125;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i5 = 82 / 0;
            if (token == null) {
                return;
            }
        } else if (token == null) {
            return;
        }
        this.primaryItem = token;
        int i3 = i + 123;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Reads the extras entry under JsonKeys.WHITELIST with optString, which returns an empty
     * string for a missing key and the text form of a value that is not a string. This entry lives
     * inside extras, so it never collides with the whitelist array that buildExtras writes at the
     * top level.
     */
    private String getExtraText() {
        int i02 = 2 % 2;
        int i = stateIndex + 5;
        stateCounter = i % 128;
        int i1 = i % 2;
        String key = JsonKeys.WHITELIST;
        JSONObject json = this.extras;
        String value = json.optString(key);
        int i2 = stateCounter + 11;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * A JSONException from put makes the method return early and skip the final counter update;
     * passing null to put removes the key under org.json rules.
     */
    private void setExtraText(String str) {
        int i02 = 2 % 2;
        int i = stateIndex + 57;
        stateCounter = i % 128;
        int i1 = i % 2;
        try {
            this.extras.put(JsonKeys.WHITELIST, str);
        } catch (JSONException e) {
            return;
        }
        int i2 = stateIndex + 59;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    /**
     * Reads the extras entry under JsonKeys.PENDING_IDS; it does not depend on the pendingIds
     * list.
     */
    private String getExtraLabel() {
        int i02 = 2 % 2;
        int i = stateCounter + 9;
        stateIndex = i % 128;
        int i1 = i % 2;
        String key = JsonKeys.PENDING_IDS;
        JSONObject json = this.extras;
        String value = json.optString(key);
        int i2 = stateCounter + 23;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * Writes the PENDING_IDS entry of extras; buildExtras later sends it inside the string stored
     * under JsonKeys.EXTRAS.
     */
    private void setExtraLabel(String str) {
        int i02 = 2 % 2;
        int i = stateIndex + 41;
        stateCounter = i % 128;
        int i1 = i % 2;
        try {
            this.extras.put(JsonKeys.PENDING_IDS, str);
        } catch (JSONException e) {
            return;
        }
        int i2 = stateIndex + 53;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Reads the extras entry under JsonKeys.BLACKLIST, with the same empty-string result for a
     * missing key as getExtraText.
     */
    private String getExtraValue() {
        int i02 = 2 % 2;
        int i = stateCounter + 87;
        stateIndex = i % 128;
        int i1 = i % 2;
        String key = JsonKeys.BLACKLIST;
        JSONObject json = this.extras;
        String value = json.optString(key);
        int i2 = stateCounter + 95;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * Writes the BLACKLIST entry of extras; an exception from put returns before the counter
     * update.
     */
    private void setExtraValue(String str) {
        int i02 = 2 % 2;
        int i = stateCounter + 89;
        stateIndex = i % 128;
        int i1 = i % 2;
        try {
            this.extras.put(JsonKeys.BLACKLIST, str);
        } catch (JSONException e) {
            return;
        }
        int i2 = stateCounter + 63;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 9 / 0;
        }
    }

    /**
     * Reads the extras entry under JsonKeys.IGNORED_IDS.
     */
    private String getExtraKey() {
        int i02 = 2 % 2;
        int i = stateCounter + 19;
        stateIndex = i % 128;
        int i1 = i % 2;
        String key = JsonKeys.IGNORED_IDS;
        JSONObject json = this.extras;
        String value = json.optString(key);
        int i2 = stateIndex + 9;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * Writes the IGNORED_IDS entry of extras, with the same exception handling as the other
     * setters.
     */
    private void setExtraKey(String str) {
        int i02 = 2 % 2;
        int i = stateIndex + 113;
        stateCounter = i % 128;
        int i1 = i % 2;
        try {
            this.extras.put(JsonKeys.IGNORED_IDS, str);
        } catch (JSONException e) {
            return;
        }
        int i2 = stateIndex + 13;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Reads the extras entry under JsonKeys.TRUSTED_IDS.
     */
    private String getExtraFlag() {
        int i02 = 2 % 2;
        int i = stateIndex + 13;
        stateCounter = i % 128;
        int i1 = i % 2;
        String key = JsonKeys.TRUSTED_IDS;
        JSONObject json = this.extras;
        String value = json.optString(key);
        int i2 = stateCounter + 53;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * Both parity branches write the same entry; only the odd-sum branch returns from inside the
     * try block.
     */
    private void setExtraFlag(String str) {
        int i02 = 2 % 2;
        int i = stateIndex + 7;
        stateCounter = i % 128;
        boolean z = i % 2 != 0;
        try {
            if (z) {
                this.extras.put(JsonKeys.TRUSTED_IDS, str);
                return;
            }
            this.extras.put(JsonKeys.TRUSTED_IDS, str);
        } catch (JSONException e) {
            return;
        }
        throw null;
    }

    /**
     * Returns the live extras object, so changes a caller makes show up in later getExtra* calls
     * and in buildExtras.
     */
    private JSONObject getExtras() {
        int i02 = 2 % 2;
        int i = stateIndex + 89;
        int i1 = i % 128;
        stateCounter = i1;
        if (i % 2 == 0) {
            super.hashCode();
            throw null;
        }
        JSONObject json = this.extras;
        int i2 = i1 + 35;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            super.hashCode();
            throw null;
        }
        return json;
    }

    /**
     * Replaces extras as a whole, so entries written earlier through the setExtra* methods are
     * lost unless the argument holds them too.
     */
    private void setExtras(JSONObject jsonObject) {
        int i02 = 2 % 2;
        int i = stateCounter + 73;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        this.extras = JsonUtils.copy(jsonObject);
        if (z) {
            int i2 = 62 / 0;
        }
    }

    /**
     * Writes the extras entry under JsonKeys.CODE, which getExtraCode reads back.
     */
    private void setExtraCode(String str) {
        int i02 = 2 % 2;
        int i = stateIndex + 45;
        stateCounter = i % 128;
        int i1 = i % 2;
        try {
            this.extras.put(JsonKeys.CODE, str);
        } catch (JSONException e) {
            return;
        }
        int i2 = stateCounter + 119;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 82 / 0;
        }
    }

    /**
     * Reads the CODE entry of extras, returning an empty string when it has not been set.
     */
    private String getExtraCode() {
        int i02 = 2 % 2;
        int i = stateCounter + 5;
        stateIndex = i % 128;
        int i1 = i % 2;
        String key = JsonKeys.CODE;
        JSONObject json = this.extras;
        String value = json.optString(key);
        int i2 = stateIndex + 13;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so neither is stored. contains scans the
     * list linearly; for example, adding "a" to [a] changes nothing, while adding "b" gives [a,
     * b].
     */
    private static void addUnique(String str, List<String> list) {
        int i02 = 2 % 2;
        if (list != null && !TextUtils.isEmpty(str)) {
            int i = stateIndex + 125;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                list.contains(str);
                throw null;
            }
            if (!list.contains(str)) {
                int i3 = stateCounter + 57;
                stateIndex = i3 % 128;
                int i4 = i3 % 2;
                list.add(str);
            }
        }
    }

    /**
     * A null source list is skipped. Passing the same list as source and target adds nothing,
     * because every element is already present, so the list is not modified while it is being
     * iterated.
     */
    private static void addAllUnique(List<String> list, List<String> list2) {
        int i02 = 2 % 2;
        int i2 = stateCounter + 91;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        if (list != null) {
            Iterator<String> it = list.iterator();
            int i3 = stateIndex + 45;
            stateCounter = i3 % 128;
            int i6 = i3 % 2;
            while (it.hasNext()) {
                int i4 = stateCounter + 111;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                String next = it.next();
                addUnique(next, list2);
            }
        }
    }

    /**
     * Returns Boolean true when whitelist, blacklist or pendingIds holds an entry; trustedIds,
     * ignoredIds, the token slots and extras are not checked. For example, if only ignoredIds
     * holds [x], the result is false.
     */
    private Object hasAnyItems() {
        int i02 = 2 % 2;
        boolean z;
        if (this.whitelist.size() <= 0 && this.blacklist.size() <= 0) {
            int i = stateCounter + 97;
            stateIndex = i % 128;
            int i1 = i % 2;
            z = false;
            if (i1 != 0) {
                int size = this.pendingIds.size();
                int i3 = 56 / 0;
                if (size > 0) {
                    z = true;
                } else {
                    int i2 = stateIndex + 85;
                    stateCounter = i2 % 128;
                    int i4 = i2 % 2;
                }
            } else if (this.pendingIds.size() > 0) {
                z = true;
            } else {
                int i2 = stateIndex + 85;
                stateCounter = i2 % 128;
                int i4 = i2 % 2;
            }
        } else {
            z = true;
        }
        return z;
    }

    /**
     * Builds a new object each call: tokens are stored as their getValue result, each non-empty
     * list is wrapped in a new JSONArray, and extras is nested as its string form through putOpt.
     * If put throws, the keys written before the failure are returned; for example, whitelist [a]
     * with everything else empty gives only the WHITELIST key holding ["a"].
     */
    private JSONObject buildExtras() {
        int i02 = 2 % 2;
        JSONObject json = new JSONObject();
        try {
            Token secondary = this.secondaryItem;
            if (secondary != null) {
                json.put(JsonKeys.SECONDARY_ITEM, secondary.getValue());
            }
            Token primary = this.primaryItem;
            if (primary != null) {
                json.put(JsonKeys.PRIMARY_ITEM, primary.getValue());
            }
            if (this.whitelist.size() > 0) {
                json.put(JsonKeys.WHITELIST, new JSONArray(this.whitelist));
            }
            if (this.blacklist.size() > 0) {
                json.put(JsonKeys.BLACKLIST, new JSONArray(this.blacklist));
                int i2 = stateIndex + 39;
                stateCounter = i2 % 128;
                int i4 = i2 % 2;
            }
            if (this.trustedIds.size() > 0) {
                json.put(JsonKeys.TRUSTED_IDS, new JSONArray(this.trustedIds));
            }
            if (this.ignoredIds.size() > 0) {
                json.put(JsonKeys.IGNORED_IDS, new JSONArray(this.ignoredIds));
            }
            if (this.pendingIds.size() > 0) {
                json.put(JsonKeys.PENDING_IDS, new JSONArray(this.pendingIds));
                int i3 = stateIndex + 41;
                stateCounter = i3 % 128;
                int i5 = i3 % 2;
            }
            if (this.extras.length() > 0) {
                json.putOpt(JsonKeys.EXTRAS, this.extras.toString());
            }
        } catch (JSONException e) {
            return json;
        }
        return json;
    }

    // Resolves the requested action by name and runs the matching accessor
    @Override
    public final Object invoke(String str, List<Object> list, CallContext callContext) {
        // Only the first element of list is used as an argument, fetched with getArg and the type
        // that the target method expects. Getters return their value, while adders and setters
        // fall through to return null.
        int i02 = 2 % 2;
        int i = stateIndex + 55;
        stateCounter = i % 128;
        int i1 = i % 2;
        int action;
        select: {
            // The hashCode switch narrows the name to one candidate, and equals confirms the
            // match, so a different string that shares a hash code ends with action -1. In some
            // cases the chosen action also depends on the parity of a counter.
            switch (str.hashCode()) {
                case -1836320845:
                    if (str.equals(decryptKeyed(new int[]{}, Color.green(0) + 12).intern())) {
                        int i2 = stateCounter + 45;
                        stateIndex = i2 % 128;
                        action = i2 % 2 != 0 ? 115 : 7;
                        break select;
                    }
                    break;
                case -1833890347:
                    {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (str.equals(decryptText("",
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 43116)
                                .intern())) {
                            action = 9;
                            break select;
                        }
                        break;
                    }
                case -1803337567:
                    if (str.equals(decryptText("",
                            Drawable.resolveOpacity(0, 0) + 43867).intern())) {
                        action = 27;
                        break select;
                    }
                    break;
                case -1712168770:
                    {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (str.equals(decryptText("",
                                11743 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                            action = 14;
                            break select;
                        }
                        break;
                    }
                case -1409157227:
                    if (str.equals(decryptText("",
                            35671 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        action = 0;
                        break select;
                    }
                    break;
                case -1362450249:
                    if (str.equals(decryptText("",
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 41507).intern())) {
                        int i2 = stateIndex + 31;
                        stateCounter = i2 % 128;
                        int i3 = i2 % 2;
                        action = 33;
                        break select;
                    }
                    break;
                case -1273813711:
                    {
                        int[] data = {};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (str.equals(decryptKeyed(data, 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))
                                .intern())) {
                            action = 23;
                            break select;
                        }
                        break;
                    }
                case -1249364341:
                    if (str.equals(decryptText("", ImageFormat.getBitsPerPixel(0) + 224)
                            .intern())) {
                        int i2 = stateIndex + 105;
                        stateCounter = i2 % 128;
                        int i3 = i2 % 2;
                        action = 31;
                        break select;
                    }
                    break;
                case -1245993915:
                    if (str.equals(decryptText("",
                            View.resolveSizeAndState(0, 0, 0) + 11131).intern())) {
                        action = 22;
                        break select;
                    }
                    break;
                case -1190960472:
                    {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (str.equals(decryptText("",
                                28901 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                            action = 29;
                            break select;
                        }
                        break;
                    }
                case -1099149698:
                    if (str.equals(decryptKeyed(new int[]{},
                            22 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        action = 6;
                        break select;
                    }
                    break;
                case -1091371232:
                    if (str.equals(decryptText("",
                            6066 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        int i2 = stateCounter + 113;
                        stateIndex = i2 % 128;
                        int i3 = i2 % 2;
                        action = 8;
                        break select;
                    }
                    break;
                case -1016025794:
                    if (!!str.equals(decryptText("",
                            14653 - View.MeasureSpec.getMode(0)).intern())) {
                        action = 10;
                        break select;
                    }
                    break;
                case -924327250:
                    if (str.equals(decryptText("",
                            MotionEvent.axisFromString("") + 24750).intern())) {
                        int i2 = stateCounter + 103;
                        stateIndex = i2 % 128;
                        int i3 = i2 % 2;
                        action = 12;
                        break select;
                    }
                    break;
                case -905814529:
                    if (str.equals(decryptText("", KeyEvent.keyCodeFromString("") + 63761)
                            .intern())) {
                        action = 32;
                        break select;
                    }
                    break;
                case -890333697:
                    if (str.equals(decryptText("",
                            41926 - TextUtils.indexOf("", '0', 0)).intern())) {
                        int i2 = stateIndex + 51;
                        stateCounter = i2 % 128;
                        if (i2 % 2 == 0) {
                            action = 2;
                            break select;
                        }
                        action = 5;
                        break select;
                    }
                    break;
                case -887729623:
                    if (str.equals(decryptKeyed(new int[]{},
                            (byte) KeyEvent.getModifierMetaStateMask() + 13).intern())) {
                        action = 1;
                        break select;
                    }
                    break;
                case -869156349:
                    if (str.equals(decryptKeyed(new int[]{},
                            TextUtils.getOffsetAfter("", 0) + 6).intern())) {
                        action = 34;
                        break select;
                    }
                    break;
                case -747967915:
                    if (str.equals(decryptText("",
                            43391 - Color.red(0)).intern())) {
                        int i2 = stateCounter + 111;
                        stateIndex = i2 % 128;
                        action = i2 % 2 != 0 ? 39 : 13;
                        break select;
                    }
                    break;
                case -333660891:
                    if (str.equals(decryptKeyed(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 18)
                            .intern())) {
                        action = 24;
                        break select;
                    }
                    break;
                case -259609707:
                    if (str.equals(decryptText("",
                            33457 - Drawable.resolveOpacity(0, 0)).intern())) {
                        action = 28;
                        break select;
                    }
                    break;
                case -140869031:
                    if (!!str.equals(decryptKeyed(new int[]{},
                            View.MeasureSpec.getSize(0) + 18).intern())) {
                        action = 20;
                        break select;
                    }
                    break;
                case 20418827:
                    if (str.equals(decryptKeyed(new int[]{}, android.os.Process.getGidForName("") + 16).intern())) {
                        action = 17;
                        break select;
                    }
                    break;
                case 108267695:
                    if (str.equals(decryptKeyed(new int[]{}, 16 - KeyEvent.normalizeMetaState(0)).intern())) {
                        int i2 = stateCounter + 11;
                        stateIndex = i2 % 128;
                        action = i2 % 2 != 0 ? 66 : 25;
                        break select;
                    }
                    break;
                case 177098421:
                    if (str.equals(decryptKeyed(new int[]{},
                            10 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        action = 15;
                        break select;
                    }
                    break;
                case 213978610:
                    if (!str.equals(decryptKeyed(new int[]{},
                            21 - TextUtils.indexOf("", '0')).intern())) {
                        break;
                    }
                    action = 18;
                    break select;
                case 779164621:
                    if (str.equals(decryptText("",
                            TextUtils.indexOf("", "") + 64513).intern())) {
                        action = 19;
                        break select;
                    }
                    break;
                case 801466981:
                    if (str.equals(decryptKeyed(new int[]{}, 13 - View.getDefaultSize(0, 0)).intern())) {
                        action = 11;
                        break select;
                    }
                    break;
                case 1195083870:
                    if (!str.equals(decryptKeyed(new int[]{},
                            (KeyEvent.getMaxKeyCode() >> 16) + 12).intern())) {
                        break;
                    }
                    action = 16;
                    break select;
                case 1323380041:
                    {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (str.equals(decryptText("",
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13522).intern())) {
                            action = 2;
                            break select;
                        }
                        break;
                    }
                case 1340011123:
                    if (str.equals(decryptText("",
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 57697).intern())) {
                        action = 3;
                        break select;
                    }
                    break;
                case 1345250484:
                    if (str.equals(decryptText("",
                            47869 - TextUtils.indexOf("", "", 0)).intern())) {
                        action = 30;
                        break select;
                    }
                    break;
                case 1939710523:
                    if (str.equals(decryptKeyed(new int[]{}, 16 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        action = 26;
                        break select;
                    }
                    break;
                case 2108820561:
                    if (str.equals(decryptText("",
                            24316 - MotionEvent.axisFromString("")).intern())) {
                        action = 21;
                        break select;
                    }
                    break;
                case 2109208793:
                    if (str.equals(decryptText("",
                            11483 - (android.os.Process.myTid() >> 22)).intern())) {
                        int i2 = stateCounter + 117;
                        stateIndex = i2 % 128;
                        int i3 = i2 % 2;
                        action = 4;
                        break select;
                    }
                    break;
                default:
                    break;
            }
            // Reached when no case matches the hash, or when a case's equals check fails and its
            // inner break leaves the switch; -1 then selects nothing in the dispatch below.
            action = -1;
        }
        // Action numbers map to the private accessors: 0–6 read the lists and token values, 7–16
        // add list entries, 17–18 set tokens, 19–32 read and write extras, 33 is hasAnyItems and
        // 34 is buildExtras.
        switch (action) {
            case 0:
                return getWhitelist();
            case 1:
                return getBlacklist();
            case 2:
                return getPendingIds();
            case 3:
                return getIgnoredIds();
            case 4:
                return getTrustedIds();
            case 5:
                // Reads the stored token's integer value through getValue; setSecondaryItem fills
                // the slot from that same kind of value through Token.fromValue.
                return getSecondaryItem().getValue();
            case 6:
                return getPrimaryItem().getValue();
            case 7:
                // The first argument is requested as a String, and addUnique then ignores it when
                // it is null or empty.
                addWhitelistItem(getArg(list, 0, String.class));
                break;
            case 8:
                // The first argument is requested as a raw List, and its elements are added one by
                // one through addAllUnique.
                addWhitelistItems(getArg(list, 0, List.class));
                break;
            case 9:
                addBlacklistItem(getArg(list, 0, String.class));
                break;
            case 10:
                addBlacklistItems(getArg(list, 0, List.class));
                break;
            case 11:
                addTrustedId(getArg(list, 0, String.class));
                break;
            case 12:
                addTrustedIds(getArg(list, 0, List.class));
                break;
            case 13:
                addIgnoredId(getArg(list, 0, String.class));
                break;
            case 14:
                addIgnoredIds(getArg(list, 0, List.class));
                break;
            case 15:
                addPendingId(getArg(list, 0, String.class));
                break;
            case 16:
                addPendingIds(getArg(list, 0, List.class));
                break;
            case 17:
                // The Integer argument is converted with Token.fromValue; if that yields null, the
                // setter keeps the previous token.
                setSecondaryItem(Token.fromValue(getArg(list, 0, Integer.class).intValue()));
                break;
            case 18:
                setPrimaryItem(Token.fromValue(getArg(list, 0, Integer.class).intValue()));
                break;
            case 19:
                setExtraText(getArg(list, 0, String.class));
                break;
            case 20:
                return getExtraText();
            case 21:
                setExtraValue(getArg(list, 0, String.class));
                break;
            case 22:
                return getExtraValue();
            case 23:
                setExtraLabel(getArg(list, 0, String.class));
                break;
            case 24:
                return getExtraLabel();
            case 25:
                setExtraKey(getArg(list, 0, String.class));
                break;
            case 26:
                return getExtraKey();
            case 27:
                setExtraFlag(getArg(list, 0, String.class));
                break;
            case 28:
                return getExtraFlag();
            case 29:
                // Hands out the live extras object, unlike buildExtras, which serializes it into a
                // new object.
                return getExtras();
            case 30:
                // The argument goes through JsonUtils.copy before it replaces extras.
                setExtras(getArg(list, 0, JSONObject.class));
                break;
            case 31:
                return getExtraCode();
            case 32:
                setExtraCode(getArg(list, 0, String.class));
                break;
            case 33:
                // The Boolean from hasAnyItems is returned as an Object.
                return hasAnyItems();
            case 34:
                return buildExtras();
            default:
                break;
        }
        // Setters, adders and unknown names all return null here.
        return null;
    }

    // XOR-decodes each char with a position-dependent key
    private static String decryptText(String encoded, int key) {
        // Every output char is the input char XORed with the low 16 bits of (index * key) ^
        // xorKey, so the output is as long as the input. At index 0 the product is 0, so the first
        // char depends only on xorKey.
        String decoded;
        char[] encChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // CipherState.key and CipherState.index are static, so the lock keeps two concurrent
        // decodes from overwriting each other's position and key.
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] result = new char[encChars.length];
            CipherState.index = 0;
            while (CipherState.index < encChars.length) {
                // index * key is an int product that wraps on overflow before it is widened to
                // long; the mask to 65535 keeps the result within char range.
                result[CipherState.index] = (char) (((long) encChars[CipherState.index]) ^ ((((long) (CipherState.index * CipherState.key)) ^ xorKey) & 65535));
                CipherState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Decodes pairs of 32-bit words with a Feistel block cipher over the key table
    private static String decryptKeyed(int[] data, int fix) {
        // Each pair of ints in data is one 64-bit block that becomes four chars, so output holds
        // twice as many chars as data holds ints, and fix then trims the string.
        String result;
        // BlockCipher's left, right and index are static, so the lock keeps the whole block loop
        // private to one caller.
        synchronized (BlockCipher.lock) {
            char[] scratch = new char[4];
            char[] output = new char[data.length << 1];
            int[] keys = keyTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                // Each int is split into its high and low 16 bits and rebuilt as (high << 16) +
                // low, which gives back the same int; for example, 0x00010002 splits into 0x0001
                // and 0x0002.
                scratch[0] = (char) (data[BlockCipher.index] >> 16);
                scratch[1] = (char) data[BlockCipher.index];
                scratch[2] = (char) (data[BlockCipher.index + 1] >> 16);
                scratch[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (scratch[0] << 16) + scratch[1];
                BlockCipher.right = (scratch[2] << 16) + scratch[3];
                // reverseKeys runs on the cloned table before each block and again after it, so
                // every block starts its rounds from the same ordering the loop left.
                BlockCipher.reverseKeys(keys);
                // Each of the 16 rounds XORs left with a round key, XORs right with
                // roundFunction(left), and then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    BlockCipher.left ^= keys[i];
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // The swap undoes the last round's exchange. Because swap2 is the old left and now
                // equals right, the next line works as right ^= keys[16]; keys[17] then whitens
                // left.
                int swap2 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap2;
                BlockCipher.right = swap2 ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftValue = BlockCipher.left;
                int rightValue = BlockCipher.right;
                // The unsigned shift and the char casts split each 32-bit half back into two
                // 16-bit chars, high part first.
                scratch[0] = (char) (BlockCipher.left >>> 16);
                scratch[1] = (char) BlockCipher.left;
                scratch[2] = (char) (BlockCipher.right >>> 16);
                scratch[3] = (char) BlockCipher.right;
                BlockCipher.reverseKeys(keys);
                // index advances by 2 per block, so block k, which starts at index 2k, writes
                // output positions 4k to 4k+3.
                output[BlockCipher.index << 1] = scratch[0];
                output[(BlockCipher.index << 1) + 1] = scratch[1];
                output[(BlockCipher.index << 1) + 2] = scratch[2];
                output[(BlockCipher.index << 1) + 3] = scratch[3];
                BlockCipher.index += 2;
            }
            // Only the first fix chars of output go into the string, so trailing chars of the last
            // block are dropped when fix is smaller.
            result = new String(output, 0, fix);
        }
        return result;
    }
}
