/*
 * Represents a for-style loop node in the same expression tree. An optional init step runs once,
 * then the body repeats while the loop condition evaluates true, with an optional retry step after
 * each body pass. evaluate inspects the body's Decision after every pass, stopping on a break and
 * handing a return Decision straight to the caller. toString rebuilds a textual form from
 * table-decoded fragments and the children's text. equals and hashCode compare and combine the
 * four children null-safely.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class RetryLoopStep extends ExpressionNode {
    // Control-flow counters; they only steer the branches that throw.
    private static int flowSeed = 1;
    private static int flowStep;
    /**
     * Source of decodeString's fragments; each call reads length consecutive entries starting at
     * offset.
     */
    private static char[] decodeTable = {};
    /**
     * Multiplied by the char position and XORed into each decoded entry.
     */
    private static long decodeKey = 9049744311462724118L;
    /**
     * Optional; runStep skips it when it is null.
     */
    private BaseNode initStep;
    /**
     * Required by evaluate, which calls it before every pass without a null check.
     */
    private BaseNode loopCondition;
    /**
     * Optional; runs after each body pass that neither breaks nor returns.
     */
    private BaseNode retryStep;
    /**
     * Required by evaluate whenever the condition is true.
     */
    private ExpressionNode bodyStep;

    public RetryLoopStep(BaseNode initStep, BaseNode loopCondition, BaseNode retryStep, ExpressionNode bodyStep) {
        this.initStep = initStep;
        this.loopCondition = loopCondition;
        this.retryStep = retryStep;
        this.bodyStep = bodyStep;
    }

    @Override
    public final Decision evaluate(Request2 request2, AdUnit adUnit) {
        int ignored = 2 % 2;
        // The init step's Decision is ignored; it runs exactly once, before the first condition
        // check.
        runStep(this.initStep, request2, adUnit);
        // The condition is re-evaluated after each retry step, so a condition that is false on
        // entry runs neither the body nor retryStep.
        while (this.loopCondition.evaluate(request2, adUnit).asBoolean()) {
            Decision decision = this.bodyStep.evaluate(request2, adUnit);
            // Break is tested before return, so a break Decision ends the loop and the caller gets
            // a fresh Decision(null) instead of the body's Decision.
            if (decision.isBreak()) {
                break;
            }
            int step = flowSeed + 11;
            flowStep = step % 128;
            int parity = step % 2;
            if (decision.isReturn()) {
                int returnStep = flowStep + 11;
                flowSeed = returnStep % 128;
                if (returnStep % 2 == 0) {
                    ((RetryLoopStep) null).superHashCode();
                    throw null;
                }
                return decision;
            }
            // Any other Decision is discarded, and the loop advances through the retry step.
            runStep(this.retryStep, request2, adUnit);
        }
        // A loop that ends through its condition or through a break reports Decision(null), not
        // the body's last value.
        return new Decision(null);
    }

    /**
     * Evaluates a step only when it is present; a missing step yields Decision(null) instead of a
     * NullPointerException.
     */
    private static Decision runStep(BaseNode step, Request2 request2, AdUnit adUnit) {
        int ignored = 2 % 2;
        if (step != null) {
            int next = flowSeed + 89;
            flowStep = next % 128;
            int parity = next % 2;
            return step.evaluate(request2, adUnit);
        }
        Decision decision = new Decision(null);
        int next = flowSeed + 49;
        flowStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return decision;
    }

    @Override
    public final String toString() {
        int ignored = 2 % 2;
        StringBuilder sb = new StringBuilder();
        char key = (char) (52564 - (byte) KeyEvent.getModifierMetaStateMask());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Output order: decoded prefix, init if present, fragment, condition, fragment, retry if
        // present, fragment, body; a missing optional step leaves nothing between its neighbouring
        // fragments.
        sb.append(decodeString(key, 6 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                android.os.Process.getThreadPriority(0) + 20 >> 6).intern());
        BaseNode init = this.initStep;
        if (init != null) {
            int next = flowSeed + 123;
            flowStep = next % 128;
            if (next % 2 != 0) {
                sb.append(init);
                ((RetryLoopStep) null).superHashCode();
                throw null;
            }
            sb.append(init);
        }
        sb.append(decodeString((char) TextUtils.indexOf("", "", 0, 0), ExpandableListView.getPackedPositionGroup(0L) + 2,
                4 - TextUtils.indexOf("", '0')).intern());
        sb.append(this.loopCondition);
        sb.append(decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 2 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getEdgeSlop() >> 16) + 5).intern());
        BaseNode retry = this.retryStep;
        if (retry != null) {
            sb.append(retry);
        }
        String result = sb.append(decodeString((char) (20611 - Drawable.resolveOpacity(0, 0)),
                TextUtils.indexOf("", '0', 0, 0) + 3, (ViewConfiguration.getTapTimeout() >> 16) + 7).intern())
                .append(this.bodyStep).toString();
        int next = flowSeed + 87;
        flowStep = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        int ignored = 2 % 2;
        if (this == obj) {
            return true;
        }
        // Equality needs exactly the same runtime class and pairwise equal init, condition, retry
        // and body children, where two nulls count as equal.
        if (obj != null && getClass() == obj.getClass()) {
            RetryLoopStep other = (RetryLoopStep) obj;
            BaseNode init = this.initStep;
            if (init != null ? !init.equals(other.initStep) : other.initStep != null) {
                int next = flowStep + 81;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return false;
            }
            BaseNode cond = this.loopCondition;
            if (cond != null ? !cond.equals(other.loopCondition) : other.loopCondition != null) {
                int next = flowStep + 49;
                flowSeed = next % 128;
                int parity = next % 2;
                return false;
            }
            BaseNode retry = this.retryStep;
            if (retry != null) {
                int next = flowSeed + 3;
                flowStep = next % 128;
                int parity = next % 2;
                if (!retry.equals(other.retryStep)) {
                    return false;
                }
            } else if (other.retryStep != null) {
                return false;
            }
            ExpressionNode body = this.bodyStep;
            ExpressionNode otherBody = other.bodyStep;
            if (body != null) {
                // Once the first three children match, the body comparison alone decides the
                // result.
                return body.equals(otherBody);
            }
            if (otherBody == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int ignored = 2 % 2;
        BaseNode init = this.initStep;
        int bodyHash = 0;
        int hashCode;
        if (init != null) {
            int next = flowStep + 83;
            flowSeed = next % 128;
            int parity = next % 2;
            hashCode = init.hashCode();
        } else {
            hashCode = 0;
        }
        // Folds the children as ((i * 31 + c) * 31 + r) * 31 + b, with a null child counted as 0;
        // for i = 1, c = 2, r = 3, b = 4 the steps give 33, then 1026, then 31810.
        int initPart = hashCode * 31;
        BaseNode cond = this.loopCondition;
        int conditionPart = (initPart + (cond != null ? cond.hashCode() : 0)) * 31;
        BaseNode retry = this.retryStep;
        int retryHash;
        if (retry != null) {
            int next = flowSeed + 27;
            flowStep = next % 128;
            int parity = next % 2;
            retryHash = retry.hashCode();
        } else {
            int next = flowStep + 9;
            flowSeed = next % 128;
            int parity = next % 2;
            retryHash = 0;
        }
        int retryPart = (conditionPart + retryHash) * 31;
        ExpressionNode body = this.bodyStep;
        return retryPart + (body != null ? body.hashCode() : bodyHash);
    }

    // Decodes an obfuscated string literal from the lookup table.
    private static String decodeString(char key, int length, int offset) {
        String result;
        // CharDecoder.index is static and shared, so the lock stops concurrent toString calls from
        // interleaving their positions.
        synchronized (CharDecoder.lock) {
            char[] decoded = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // Entry offset + i is XORed with i * decodeKey and with key, then cut to 16 bits;
                // at i = 0 the product is 0, so only key changes the entry.
                decoded[CharDecoder.index] = (char) (int) (decodeTable[CharDecoder.index + offset] ^ CharDecoder.index * decodeKey ^ key);
                CharDecoder.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Calls the superclass hashCode, bypassing this class's own override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
