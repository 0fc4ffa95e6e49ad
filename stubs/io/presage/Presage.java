// Stand-in for Presage of Ogury's (Presage) SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package io.presage;

public class Presage {
    private static final Presage INSTANCE = new Presage();

    public static Presage getInstance() {
        return INSTANCE;
    }
}
