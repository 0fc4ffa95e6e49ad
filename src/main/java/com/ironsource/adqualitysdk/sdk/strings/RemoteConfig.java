package com.ironsource.adqualitysdk.sdk.strings;

/** The settings the SDK's server hands a session: the script template for web views, its host and an extra script. */
public final class RemoteConfig {
    private final String template;
    private final String host;
    private final String extraScript;

    /**
     * Nothing is checked; nulls pass straight through to the getters.
     */
    public RemoteConfig(String template, String host, String extraScript) {
        this.template = template;
        this.host = host;
        this.extraScript = extraScript;
    }

    final String getTemplate() {
        return template;
    }

    final String getHost() {
        return host;
    }

    final String getExtraScript() {
        return extraScript;
    }
}
