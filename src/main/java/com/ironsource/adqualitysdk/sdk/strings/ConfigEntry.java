package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/** An ad unit's settings from the server; a unit may inherit from a parent unit. */
public final class ConfigEntry {
    private final String id;
    private final String parentId;
    private final boolean disabled;
    private final JSONObject params;

    /**
     * parentId names the unit this one inherits from; params is kept as given, not copied.
     */
    public ConfigEntry(String id, String parentId, boolean disabled, JSONObject params) {
        this.id = id;
        this.parentId = parentId;
        this.disabled = disabled;
        this.params = params;
    }

    final String getId() {
        return id;
    }

    final String getParentId() {
        return parentId;
    }

    final boolean isDisabled() {
        return disabled;
    }

    final JSONObject getParams() {
        return params;
    }
}
