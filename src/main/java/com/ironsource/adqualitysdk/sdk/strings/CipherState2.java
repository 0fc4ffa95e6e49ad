/*
 * Holds only static int fields, each zero until assigned, plus one lock object. The fields are
 * shared by every caller in the process.
 */
package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class CipherState2 {
    /**
     * lock and LOCK are the same object, so code that synchronizes on either name takes one
     * monitor.
     */
    static final Object lock = new Object(), LOCK = lock;
    static int index;
    static int ch1;
    static int ch2;
    static int row1;
    static int col1;
    static int row2;
    static int col2;
    static int dex;
    static int first;
    static int second;
    static int x;
    static int y;
    static int z;
    static int w;
    static int charA;
    static int charB;
    static int rowA;
    static int colA;
    static int rowB;
    static int colB;
    static int firstRow;
    static int firstCol;
    static int secondRow;
    static int secondCol;
    static int pos;
}
