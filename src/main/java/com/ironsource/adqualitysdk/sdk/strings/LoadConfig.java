/*
 * Builds and exposes a load configuration made of a ConfigSource, an optional ExtraInfo, a key
 * list with a count, and a set of integer thresholds and a flag kept in a nested Settings2.
 * LoadConfigBuilder fills one LoadConfig through chained setters and finishes it with build or
 * buildWithExtra, which attach the sources and record their runtime classes. Every query compares
 * a caller's value with a stored threshold as value >= threshold. A default of -1 therefore
 * accepts any non-negative value, and Integer.MAX_VALUE accepts only Integer.MAX_VALUE.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

/**
 * Holds a source object, its keys and count, and the threshold settings checked against them.
 */
public final class LoadConfig {

    private ConfigSource source2;
    /**
     * Stays null when the config is built through build rather than buildWithExtra.
     */
    private ExtraInfo source;
    /**
     * Each LoadConfig owns one Settings2 created here, which the builder mutates in place and
     * withTargetClass hands out.
     */
    private Settings2 settings = new Settings2();

    /**
     * Private, so instances come only from LoadConfigBuilder.
     */
    private LoadConfig() {

    }

    public final ConfigSource getSource() {
        return source2;
    }

    public final ExtraInfo getExtra() {
        return source;
    }

    public final List<String> getKeys() {
        return settings.keys;
    }

    public final int getCount() {
        return settings.count;
    }

    /**
     * True when value >= minA; with the default -1, 0 passes and -2 fails.
     */
    public final boolean isAtLeastMinA(int value) {
        return isAtLeast(value, settings.minA);
    }

    /**
     * Returns valueC only when fallback reaches minB, otherwise 0: with both defaults at -1,
     * getValueC(5) returns -1, and after setMinB(10), getValueC(5) returns 0.
     */
    public final int getValueC(int fallback) {
        return isAtLeast(fallback, settings.minB) ? settings.valueC : 0;
    }

    public final boolean isAtLeastMinD(int value) {
        return isAtLeast(value, settings.minD);
    }

    /**
     * Also a >= test: with maxF left at Integer.MAX_VALUE only Integer.MAX_VALUE passes, while
     * setMaxF(true) lowers it to -1 so any non-negative value passes.
     */
    public final boolean isAtLeastMaxF(int value) {
        return isAtLeast(value, settings.maxF);
    }

    /**
     * Same rule as isAtLeastMaxF, applied to maxE.
     */
    public final boolean isAtLeastMaxE(int value) {
        return isAtLeast(value, settings.maxE);
    }

    public final boolean isEnabled() {
        return settings.enabled;
    }

    /**
     * Stores the class on this config's own Settings2 and returns that same object, so later
     * changes made through it show in this LoadConfig.
     */
    public final Settings2 withTargetClass(Class clazz) {
        settings.targetClass = clazz;
        return settings;
    }

    private static boolean isAtLeast(int value, int min) {
        return value >= min;
    }

    /**
     * Holds the thresholds and flag filled by the builder setters, plus keys, count and the two
     * source classes filled by the build step.
     */
    static final class Settings2 {
        private int minA = -1;
        private int minB = -1;
        private int valueC = -1;
        private int minD = -1;
        private int maxE = Integer.MAX_VALUE;
        private int maxF = Integer.MAX_VALUE;
        private boolean enabled = true;
        private Class sourceClass;
        private Class extraClass;
        private Class targetClass;
        private List<String> keys;
        private int count;
        private Object payload;

        /**
         * Two Settings2 are equal only when every primitive field and every nullable reference
         * field matches, with two nulls counting as equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Settings2 other = (Settings2) obj;
            if (count != other.count) {
                return false;
            }
            if (minA != other.minA) {
                return false;
            }
            if (minB != other.minB) {
                return false;
            }
            if (valueC != other.valueC) {
                return false;
            }
            if (minD != other.minD) {
                return false;
            }
            if (maxE != other.maxE) {
                return false;
            }
            if (maxF != other.maxF) {
                return false;
            }
            if (enabled != other.enabled) {
                return false;
            }
            if (targetClass != null ? !targetClass.equals(other.targetClass) : other.targetClass != null) {
                return false;
            }
            if (sourceClass != null ? !sourceClass.equals(other.sourceClass) : other.sourceClass != null) {
                return false;
            }
            if (extraClass != null ? !extraClass.equals(other.extraClass) : other.extraClass != null) {
                return false;
            }
            if (keys != null ? !keys.equals(other.keys) : other.keys != null) {
                return false;
            }
            return payload != null ? payload.equals(other.payload) : other.payload == null;
        }

        @Override
        public final int hashCode() {
            // Combines the same fields that equals compares, so equal objects give equal hashes;
            // null references contribute 0.
            int result = targetClass != null ? targetClass.hashCode() : 0;
            result = 31 * result + (sourceClass != null ? sourceClass.hashCode() : 0);
            result = 31 * result + (extraClass != null ? extraClass.hashCode() : 0);
            result = 31 * result + (keys != null ? keys.hashCode() : 0);
            result = 31 * result + count;
            result = 31 * result + minA;
            result = 31 * result + minB;
            result = 31 * result + valueC;
            result = 31 * result + minD;
            result = 31 * result + maxE;
            result = 31 * result + maxF;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (payload != null ? payload.hashCode() : 0);
            return result;
        }
    }

    /**
     * Wraps one LoadConfig from construction on; every setter writes into it and both build
     * methods return that same instance, so calling build twice yields one object carrying the
     * last call's sources.
     */
    public static final class LoadConfigBuilder {

        private LoadConfig config = new LoadConfig();

        public final LoadConfigBuilder setMinA(int value) {
            config.settings.minA = value;
            return this;
        }

        public final LoadConfigBuilder setMinB(int value) {
            config.settings.minB = value;
            return this;
        }

        public final LoadConfigBuilder setValueC(int value) {
            config.settings.valueC = value;
            return this;
        }

        public final LoadConfigBuilder setMinD(int value) {
            config.settings.minD = value;
            return this;
        }

        public final LoadConfigBuilder setMaxF(int value) {
            config.settings.maxF = value;
            return this;
        }

        public final LoadConfigBuilder setMaxE(int value) {
            config.settings.maxE = value;
            return this;
        }

        public final LoadConfigBuilder setEnabled(boolean value) {
            config.settings.enabled = value;
            return this;
        }

        public final LoadConfigBuilder setPayload(Object value) {
            config.settings.payload = value;
            return this;
        }

        /**
         * The boolean overloads pick between the two ends of the >= test: true stores -1 so any
         * non-negative value passes, false stores Integer.MAX_VALUE so only Integer.MAX_VALUE
         * passes.
         */
        public final LoadConfigBuilder setMinB(boolean value) {
            config.settings.minB = value ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final LoadConfigBuilder setMinD(boolean value) {
            config.settings.minD = value ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final LoadConfigBuilder setMaxF(boolean value) {
            config.settings.maxF = value ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final LoadConfigBuilder setMaxE(boolean value) {
            config.settings.maxE = value ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * Builds without ExtraInfo, leaving getExtra and extraClass null.
         */
        public final LoadConfig build(ConfigSource source2, List<String> keys, int count) {
            return buildWithExtra(source2, null, keys, count);
        }

        public final LoadConfig buildWithExtra(ConfigSource source2, ExtraInfo source, List<String> keys, int count) {
            config.source2 = source2;
            config.source = source;
            config.settings.keys = keys;
            config.settings.count = count;
            // source2 must be non-null here, since getClass on null throws NullPointerException;
            // source may be null and then gives a null extraClass.
            config.settings.sourceClass = source2.getClass();
            config.settings.extraClass = source == null ? null : source.getClass();
            return config;
        }
    }
}
