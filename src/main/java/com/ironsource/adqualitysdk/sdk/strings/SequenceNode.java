/*
 * Evaluates child expression nodes in list order and stops at the first child whose Decision is
 * final, an error or a stop, otherwise returning the last child's Decision. All children in one
 * run receive the same Request2, built from the caller's request. toString wraps each child's text
 * between decoded separators, adding an opening piece before them and a closing piece after them.
 * equals and hashCode both depend on the children array.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public final class SequenceNode extends ExpressionNode {


    private static int index = 1;
    private static int key = 0;

    private static long keyLong = 7731456265627742861L;
    /**
     * Holds the children in evaluation order, fixed when the node is constructed.
     */
    private ExpressionNode[] children;

    public SequenceNode(List<ExpressionNode> children) {
        // Sizing the array from the list lets toArray fill it in place, so later edits to the list
        // do not change this node.
        this.children = new ExpressionNode[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final Decision evaluate(Request2 request, AdUnit adunit) {
        int i = 2 % 2;
        // With no children the loop body never runs and this empty Decision is what the caller
        // gets.
        Decision result = new Decision(null);
        // Built once before the loop, so every child in this run sees the same Request2 object.
        Request2 myRequest = new Request2(request);
        for (ExpressionNode node : this.children) {
            int i3 = index + 33;
            key = i3 % 128;
            if (i3 % 2 != 0) {
                node.evaluate(myRequest, adunit).isFinal();
                ((SequenceNode) null).superHashCode();
                throw null;
            }
            result = node.evaluate(myRequest, adunit);
            // Example: children A, B, C where A's Decision is none of final, error or stop and B's
            // is a stop; A and B are evaluated, B's Decision is returned and C never runs.
            if (result.isFinal() || result.isError() || result.isStop()) {
                return result;
            }
            int i4 = key + 79;
            index = i4 % 128;
            int i5 = i4 % 2;
        }
        // Reached only when no child ended the run early, so this is the last child's Decision.
        return result;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // Opening piece, emitted once before any child.
        sb.append(decryptString("", 41333 - Gravity.getAbsoluteGravity(0, 0)).intern());
        ExpressionNode[] expressionNodeArr = this.children;
        int length = expressionNodeArr.length;
        int i2 = 0;
        while (i2 < length) {
            int i3 = key + 7;
            index = i3 % 128;
            int i4 = i3 % 2;
            ExpressionNode expressionNode = expressionNodeArr[i2];
            // Each child's text sits between this piece and the one appended after it.
            sb.append(decryptString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 33997).intern());
            sb.append(expressionNode.toString());
            sb.append(decryptString("", 4157 - View.resolveSizeAndState(0, 0, 0)).intern());
            i2++;
            int i5 = key + 59;
            index = i5 % 128;
            int i6 = i5 % 2;
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The comparison yields 1, 0 or -1 from the sign of the scroll friction, and that number
        // is subtracted from the constant to give the key for the closing piece.
        return sb.append(decryptString("", 2222 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern()).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        int i = 2 % 2;
        int i2 = index;
        int i3 = i2 + 57;
        key = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 79 / 0;
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        if (obj != null) {
            i2 += 117;
            key = i2 % 128;
            int i4 = i2 % 2;
            // Exact class comparison, so an instance of another class never equals a SequenceNode.
            if (getClass() == obj.getClass()) {
                SequenceNode sequenceNode = (SequenceNode) obj;
                ExpressionNode[] nodes = this.children;
                if (nodes != null) {
                    int i5 = index + 75;
                    key = i5 % 128;
                    if (i5 % 2 != 0) {
                        boolean equals = nodes.equals(sequenceNode.children);
                        int i6 = 96 / 0;
                        return equals;
                    }
                    // Arrays inherit Object.equals, so this is true only when both nodes hold the
                    // very same array object.
                    return nodes.equals(sequenceNode.children);
                }
                // Two nodes that both have a null array count as equal.
                if (sequenceNode.children == null) {
                    int i5 = index + 73;
                    key = i5 % 128;
                    int i6 = i5 % 2;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 2 % 2;
        ExpressionNode[] nodes = this.children;
        if (nodes != null) {
            int i2 = key + 75;
            index = i2 % 128;
            int i3 = i2 % 2;
            // Array hashCode is identity based, which matches the identity comparison in equals.
            int hashCode = nodes.hashCode();
            if (i3 == 0) {
                int i4 = 44 / 0;
            }
            int i4 = index + 125;
            key = i4 % 128;
            int i5 = i4 % 2;
            return hashCode;
        }
        // A null array hashes to 0.
        return 0;
    }

    // XORs each char with its position times the round value and with the class key.
    private static String decryptString(String data, int rounds) {
        char[] dChars = data != null ? data.toCharArray() : null;
        // CipherState.key and CipherState.index are shared static fields, so the lock keeps one
        // decode from disturbing another; data must not be null, and an empty string yields an
        // empty result.
        synchronized (CipherState.lock) {
            CipherState.key = rounds;
            char[] res = new char[dChars.length];
            for (CipherState.index = 0; CipherState.index < dChars.length; CipherState.index++) {
                // Example: at position 2 with rounds r the char is XORed with 2 * r and with
                // keyLong, then cut to a char.
                res[CipherState.index] = (char) (dChars[CipherState.index] ^ CipherState.index * CipherState.key ^ keyLong);
            }
            return new String(res);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
