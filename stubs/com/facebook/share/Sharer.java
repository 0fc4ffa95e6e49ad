// Stand-in for the Facebook SDK's Sharer, which can't be had here.
package com.facebook.share;

public interface Sharer {

    /** A finished share. */
    class Result {
    }
}
