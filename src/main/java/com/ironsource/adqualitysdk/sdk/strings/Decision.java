package com.ironsource.adqualitysdk.sdk.strings;

/**
 * What a node's evaluation gives: a value, and whether a break (resolved), continue (timed) or
 * return (flag) ends the enclosing blocks.
 */
public final class Decision {
    private final Object value;
    private boolean resolved;
    private boolean timed;
    private boolean flag;

    public Decision(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final boolean asBoolean() {
        // A non-Boolean counts as true unless null; e.g. 0 and "no" are true, null is false.
        return value instanceof Boolean ? (Boolean) value : value != null;
    }

    final void setResolved() {
        resolved = true;
    }

    final void setTimed() {
        timed = true;
    }

    /**
     * Takes a value, so a return flag can be cleared again; break and continue can only be set.
     */
    final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final boolean isBreak() {
        return resolved;
    }

    public final boolean isReturn() {
        return flag;
    }

    /** A continue: the rest of the block is skipped, the loop goes on. */
    public final boolean isStop() {
        return timed;
    }

    /** A break or a return: the block ends and hands the decision on. */
    public final boolean isFinal() {
        // A continue is not final: it ends the current pass only, while the loop goes on.
        return resolved || flag;
    }

    public final boolean isError() {
        // An error travels as the value, so asBoolean of an error is true.
        return value instanceof Throwable;
    }
}
