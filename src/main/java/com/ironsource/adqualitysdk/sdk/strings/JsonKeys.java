/*
 * Holds the string keys that JSON is built and read with in this package. Each constant is a
 * literal key, so changing a value changes that key in every JSON object that uses the constant,
 * and readers must use the same text. The class only holds constants and is never created.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/** Keys of the JSON the SDK builds and reads. */
final class JsonKeys {
    static final String ATTACHED_TO_WINDOW = "attached_to_window";
    static final String BLACKLIST = "blacklist";
    static final String CODE = "code";
    static final String DATA = "data";
    static final String DETAILS = "details";
    static final String EVENT = "event";
    static final String EXCLUDED_FIELD = "excluded_field";
    static final String EXTRAS = "extras";
    static final String FLAG = "flag";
    static final String IGNORED_IDS = "ignored_ids";
    /**
     * The constant's name and its text differ: the key is "init".
     */
    static final String INIT_TYPE = "init";
    /**
     * Each ordinal key's text matches its name, for example KEY_EIGHTH_VALUE is "eighth_value".
     */
    static final String KEY_EIGHTH_VALUE = "eighth_value";
    static final String KEY_ELEVENTH_VALUE = "eleventh_value";
    static final String KEY_FIFTH_VALUE = "fifth_value";
    static final String KEY_FOURTH_VALUE = "fourth_value";
    static final String KEY_SEVENTH_VALUE = "seventh_value";
    static final String KEY_SIXTH_VALUE = "sixth_value";
    static final String KEY_TENTH_VALUE = "tenth_value";
    static final String KEY_THIRD_VALUE = "third_value";
    static final String KEY_TWELFTH_VALUE = "twelfth_value";
    static final String MESSAGE = "message";
    /**
     * Stored apart from PAGE_URL, so a page's starting URL and its current URL can be kept under
     * different keys.
     */
    static final String ORIGINAL_URL = "original_url";
    static final String PAGE_FLAG = "page_flag";
    static final String PAGE_URL = "page_url";
    static final String PENDING_IDS = "pending_ids";
    static final String PRIMARY_ITEM = "primary_item";
    static final String RATIO = "ratio";
    static final String SECONDARY_ITEM = "secondary_item";
    static final String TOKEN = "token";
    static final String TRUSTED_IDS = "trusted_ids";
    static final String TYPE = "type";
    static final String URL = "url";
    static final String WHITELIST = "whitelist";

    /**
     * Private so that no instance can be made.
     */
    private JsonKeys() {
    }
}
