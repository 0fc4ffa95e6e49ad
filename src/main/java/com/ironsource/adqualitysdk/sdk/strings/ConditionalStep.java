/*
 * Represents an if/else node in an expression tree that is evaluated against a Request2 and an
 * AdUnit. evaluate asks the condition node for a boolean and delegates to the true branch or, if
 * present, the false branch; with no false branch it falls back to a Decision wrapping
 * Boolean.FALSE. toString rebuilds a textual form from decoded fragments and the children's own
 * text. equals and hashCode compare and combine the same three children null-safely. Fragment
 * decoding uses the CipherState lock shared with AmazonProvider.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConditionalStep extends ExpressionNode {
    // Control-flow counters; they only steer the branches that throw.
    private static int flowSeed = 1;
    private static long decodeKey = -784270794871588008L;
    private static int flowStep;
    /**
     * Required by evaluate, which dereferences it without a null check; equals and hashCode accept
     * null.
     */
    private BaseNode condition;
    /**
     * Optional; when it is null, a false condition yields Decision(Boolean.FALSE) and toString
     * prints no else part.
     */
    private ExpressionNode onFalse;
    /**
     * Like condition, dereferenced by evaluate without a check, but only when the condition is
     * true.
     */
    private ExpressionNode onTrue;

    public ConditionalStep(BaseNode condition, ExpressionNode onTrue, ExpressionNode onFalse) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Decision evaluate(Request2 request2, AdUnit adUnit) {
        int ignored = 2 % 2;
        // Only asBoolean of the condition's Decision picks the branch; the condition's Decision
        // itself is discarded.
        if (this.condition.evaluate(request2, adUnit).asBoolean()) {
            // The true branch's Decision is returned unchanged, so any break or return state it
            // holds reaches an enclosing RetryLoopStep's body checks.
            Decision decision = this.onTrue.evaluate(request2, adUnit);
            int next = flowSeed + 95;
            flowStep = next % 128;
            int parity = next % 2;
            return decision;
        }
        ExpressionNode elseNode = this.onFalse;
        if (elseNode != null) {
            int next = flowSeed + 83;
            flowStep = next % 128;
            int parity = next % 2;
            return elseNode.evaluate(request2, adUnit);
        }
        // With no else branch, a false condition still produces a Decision holding Boolean.FALSE,
        // so this path does not return null.
        Decision decision = new Decision(Boolean.FALSE);
        int next = flowStep + 11;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((ConditionalStep) null).superHashCode();
            throw null;
        }
        return decision;
    }

    @Override
    public final String toString() {
        int ignored = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // Output order: decoded prefix, condition, decoded separator, a fragment picked by whether
        // onTrue is a SequenceNode, onTrue, and then, only when onFalse exists, further fragments
        // and onFalse.
        sb.append(decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 47269).intern());
        sb.append(this.condition);
        sb.append(decodeString("", 54323 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        // The fragments keyed 35023 and 13669 are the two alternatives here and below; the 35023
        // one accompanies a SequenceNode child.
        if (this.onTrue instanceof SequenceNode) {
            int next = flowSeed + 9;
            flowStep = next % 128;
            int parity = next % 2;
            sb.append(decodeString("", 35023 - TextUtils.getCapsMode("", 0, 0)).intern());
        } else {
            sb.append(decodeString("", 13669 - View.resolveSizeAndState(0, 0, 0)).intern());
            int next = flowStep + 83;
            flowSeed = next % 128;
            int parity = next % 2;
        }
        sb.append(this.onTrue);
        ExpressionNode elseNode = this.onFalse;
        if (elseNode != null) {
            // This choice depends on onFalse rather than onTrue, so the fragment that closes the
            // true branch follows the type of the else branch.
            if (elseNode instanceof SequenceNode) {
                int next = flowStep + 73;
                flowSeed = next % 128;
                sb.append(decodeString("",
                        next % 2 == 0 ? TextUtils.indexOf("", "", 0, 0) * 35023 : TextUtils.indexOf("", "", 0, 0) + 35023)
                        .intern());
            } else {
                sb.append(decodeString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13669).intern());
            }
            // Once onFalse is non-null, this middle fragment is always appended between the two
            // else-related fragments.
            sb.append(decodeString("", 43188 - ExpandableListView.getPackedPositionChild(0L)).intern());
            if (this.onFalse instanceof SequenceNode) {
                sb.append(decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 35023).intern());
            } else {
                sb.append(decodeString("", 13717 - AndroidCharacter.getMirror('0')).intern());
            }
            sb.append(this.onFalse);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        int ignored = 2 % 2;
        if (this == obj) {
            return true;
        }
        // Only an object of exactly the same runtime class can be equal, so other node types never
        // match, even when their children are equal.
        if (obj != null) {
            int next = flowSeed + 33;
            flowStep = next % 128;
            if (next % 2 != 0) {
                Class ownClass = getClass();
                Class otherClass = obj.getClass();
                int trap = 58 / 0;
                if (ownClass != otherClass) {
                    return false;
                }
            } else if (getClass() != obj.getClass()) {
                return false;
            }
            ConditionalStep other = (ConditionalStep) obj;
            BaseNode cond = this.condition;
            // A child pair counts as equal when both are null or when this side's equals accepts
            // the other side.
            if (cond != null ? !cond.equals(other.condition) : other.condition != null) {
                return false;
            }
            ExpressionNode thenNode = this.onTrue;
            int exitStep;
            if (thenNode != null) {
                int checkStep = flowSeed + 81;
                flowStep = checkStep % 128;
                int checkParity = checkStep % 2;
                if (!thenNode.equals(other.onTrue)) {
                    int mismatchStep = flowStep + 15;
                    flowSeed = mismatchStep % 128;
                    int mismatchParity = mismatchStep % 2;
                    exitStep = flowSeed + 11;
                    flowStep = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return false;
                }
            } else if (other.onTrue != null) {
                exitStep = flowSeed + 11;
                flowStep = exitStep % 128;
                int exitParity = exitStep % 2;
                return false;
            }
            // Reaching this point means condition and onTrue matched, so the result now rests only
            // on onFalse.
            ExpressionNode elseNode = this.onFalse;
            if (elseNode != null) {
                int elseStep = flowStep + 9;
                flowSeed = elseStep % 128;
                int elseParity = elseStep % 2;
                ExpressionNode otherElse = other.onFalse;
                if (elseParity == 0) {
                    elseNode.equals(otherElse);
                    throw null;
                }
                return elseNode.equals(otherElse);
            }
            if (other.onFalse == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int ignored = 2 % 2;
        int entryStep = flowStep + 39;
        flowSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        BaseNode cond = this.condition;
        int elseHash = 0;
        // Folds the children as (c * 31 + t) * 31 + e, with a null child counted as 0; for
        // example, c = 1, t = 2, e = 3 gives (31 + 2) * 31 + 3 = 1026.
        int conditionPart = (cond != null ? cond.hashCode() : 0) * 31;
        ExpressionNode thenNode = this.onTrue;
        int hashCode;
        if (thenNode != null) {
            int thenStep = flowStep + 45;
            flowSeed = thenStep % 128;
            if (thenStep % 2 == 0) {
                hashCode = thenNode.hashCode();
                int trap = 40 / 0;
            } else {
                hashCode = thenNode.hashCode();
            }
        } else {
            int thenStep = flowSeed + 15;
            flowStep = thenStep % 128;
            int thenParity = thenStep % 2;
            hashCode = 0;
        }
        // Uses the same three children as equals, so equal nodes hash equally as long as each
        // child's hashCode agrees with its equals.
        int combined = (conditionPart + hashCode) * 31;
        ExpressionNode elseNode = this.onFalse;
        if (elseNode != null) {
            int elseStep = flowStep + 69;
            flowSeed = elseStep % 128;
            int elseParity = elseStep % 2;
            elseHash = elseNode.hashCode();
        }
        return combined + elseHash;
    }

    // Decodes an obfuscated string literal with the given key.
    private static String decodeString(String text, int key) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        String result;
        // Shares CipherState.key and CipherState.index with AmazonProvider's decoder, which is why
        // both decoders use the common lock.
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] decoded = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                decoded[CipherState.index] = (char) (int) (chars[CipherState.index] ^ CipherState.index * CipherState.key ^ decodeKey);
                CipherState.index++;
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
