/*
 * Checks the interpreter's nodes by building small trees by hand and evaluating each one against a
 * new Request2 built with null and a null ad unit. The helpers v and var supply constants and
 * scope lookups. Declare and Counter record how many times they were evaluated, so a test can
 * assert which branches, conditions and loop updates ran and in what number. Scoping, returns,
 * breaks and continues are checked through these counts and through what is left visible in the
 * outer scope.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class InterpreterTest {
    private static BaseNode v(Object value) {
        return new ValueNode<>(value, null);
    }

    /**
     * Evaluates the node in a fresh scope and keeps only the value, so whether the result was a
     * return is dropped.
     */
    private static Object eval(BaseNode node) {
        return node.evaluate(new Request2(null), null).getValue();
    }

    /** Reads a variable from the scope it is evaluated in. */
    private static BaseNode var(final String name) {
        // The lookup happens at evaluation time, so it sees whatever scope the enclosing block or
        // call passed down, not the scope that existed when the tree was built.
        return new BaseNode(null) {
            @Override
            public Decision evaluate(Request2 request, AdUnit adUnit) {
                return new Decision(request.get(name));
            }
        };
    }

    /** Declares a variable in the scope it runs in and counts its runs. */
    private static final class Declare extends ExpressionNode {
        /**
         * Also used as the value declared for x, so the first run declares x as 1, the second as
         * 2.
         */
        int runs;

        @Override
        public Decision evaluate(Request2 request, AdUnit adUnit) {
            runs++;
            // Declares into the scope it was handed, which lets a test check that a block's
            // declarations stay out of the outer scope.
            request.declare("x", runs);
            return new Decision(runs);
        }
    }

    /** Gives 0, 1, 2, ... on each evaluation. */
    private static final class Counter extends BaseNode {
        int next;

        Counter() {
            super(null);
        }

        @Override
        public Decision evaluate(Request2 request, AdUnit adUnit) {
            // Post-increment: the first evaluation yields 0 and leaves next at 1, so next always
            // equals the number of evaluations so far.
            return new Decision(next++);
        }
    }

    private static ExpressionNode block(ExpressionNode... nodes) {
        return new SequenceNode(Arrays.asList(nodes));
    }

    @Test
    public void arithmeticKeepsTheWidestOperandType() {
        assertEquals(6, eval(new SubtractionOperator(v(10), v(4), null)));
        // A long operand makes the result a long even when the other operand is an int.
        assertEquals(6L, eval(new SubtractionOperator(v(10L), v(4), null)));
        assertEquals(6.5, eval(new SubtractionOperator(v(10.5), v(4), null)));
        // MAX_VALUE minus -1 wraps around to MIN_VALUE, so int results are not widened to long on
        // overflow.
        assertEquals(Integer.MIN_VALUE, eval(new SubtractionOperator(v(Integer.MAX_VALUE), v(-1), null)));
        // Integer division truncates toward zero, so -7 / 2 gives -3, not -4.
        assertEquals(-3, eval(new DivisionOperator(v(-7), v(2), null)));
        assertEquals(3L, eval(new DivisionOperator(v(7), v(2L), null)));
        assertEquals(3.5, eval(new DivisionOperator(v(7), v(2.0), null)));
        // With a double operand, division by an int zero gives infinity; the next test shows that
        // int-only division by zero throws instead.
        assertEquals(Double.POSITIVE_INFINITY, eval(new DivisionOperator(v(1.0), v(0), null)));
    }

    @Test(expected = ArithmeticException.class)
    public void integerDivisionByZeroThrows() {
        eval(new DivisionOperator(v(1), v(0), null));
    }

    @Test
    public void comparatorsCompareNumbersByValueAndStringsInOrder() {
        // Numbers are compared by value across types (2 equals 2.0), while strings are compared by
        // content, not by identity.
        assertEquals(true, eval(new EqualityChecker(v(2), v(2.0), null)));
        assertEquals(false, eval(new EqualityChecker(v(2), v(3L), null)));
        assertEquals(true, eval(new EqualityChecker(v("ad"), v(new String("ad")), null)));
        // Two distinct empty lists are reported unequal, so the checker does not fall back to
        // equals for non-numbers.
        assertEquals(false, eval(new EqualityChecker(v(new ArrayList<>()), v(new ArrayList<>()), null)));
        // BlockDecoder is asserted true for 2.5 against 2 and false for 2 against 2, as a strict
        // greater-than would be.
        assertEquals(true, eval(new BlockDecoder(v(2.5), v(2), null)));
        assertEquals(false, eval(new BlockDecoder(v(2), v(2), null)));
        // PairGridDecoder also orders strings ("a" before "b"), and gives false for equal numbers
        // of different types.
        assertEquals(true, eval(new PairGridDecoder(v("a"), v("b"), null)));
        assertEquals(false, eval(new PairGridDecoder(v(2L), v(2), null)));
        // TextDecoderA is true for equal numbers 2L and 2, and false for two booleans, which are
        // not ordered.
        assertEquals(true, eval(new TextDecoderA(v(2L), v(2), null)));
        assertEquals(false, eval(new TextDecoderA(v("a"), v("b"), null)));
        assertEquals(false, eval(new TextDecoderA(v(true), v(true), null)));
    }

    @Test
    public void andSkipsItsRightSideOnceTheLeftFails() {
        Counter right = new Counter();
        assertEquals(false, eval(new ConditionalRule(v(false), right, null)));
        // next still at 0 proves the right side was never evaluated once the left side was false.
        assertEquals(0, right.next);
        assertEquals(true, eval(new ConditionalRule(v(true), v(true), null)));
        assertEquals(false, eval(new ConditionalRule(v(true), v(false), null)));
    }

    @Test
    public void ifRunsOneBranchOrGivesFalse() {
        Declare then = new Declare(), otherwise = new Declare();
        new ConditionalStep(v(false), then, otherwise).evaluate(new Request2(null), null);
        assertEquals(0, then.runs);
        assertEquals(1, otherwise.runs);
        // With a false condition and no else branch, the step's value is false.
        assertEquals(false, new ConditionalStep(v(false), then, null).evaluate(new Request2(null), null).getValue());
    }

    @Test
    public void aBlockRunsInAChildScope() {
        Request2 outer = new Request2(null);
        outer.declare("y", "outer");
        Declare declare = new Declare();
        Decision d = block(declare, new WrapperNode(var("y"))).evaluate(outer, null);
        assertEquals("outer", d.getValue());
        // x was declared by Declare inside the block, so its absence here shows the block ran in a
        // child scope.
        assertNull(outer.get("x"));
        Predicate twice = new Predicate(new String[]{"a"}, block(new FlaggedNode(var("a")), new FlaggedNode(v("late"))));
        // The first FlaggedNode ends the body with the argument, so "late" is never reached, and
        // the parameter a stays out of the caller's scope.
        assertEquals("arg", twice.invoke(outer, null, Collections.<Object>singletonList("arg")).getValue());
        assertNull(outer.get("a"));
    }

    @Test
    public void returnEndsTheBlocksAndTheLoopWithItsValue() {
        Declare after = new Declare(), afterLoop = new Declare();
        Counter i = new Counter(), round = new Counter();
        // i < 10 is the condition; the body returns "done" once round reaches 2. Trace: round
        // gives 0 and 1, so after runs twice, then 2 returns. i is read three times (0, 1, 2) and
        // the loop never completes on its own.
        ExpressionNode loop = new RetryLoopStep(null, new PairGridDecoder(i, v(10), null), null,
                block(new ConditionalStep(new EqualityChecker(round, v(2), null), new FlaggedNode(v("done")), null), after));
        Decision d = block(loop, afterLoop).evaluate(new Request2(null), null);
        assertTrue(d.isReturn());
        assertEquals("done", d.getValue());
        assertEquals(3, i.next);
        assertEquals(2, after.runs);
        // The return from inside the loop also ends the outer block, so afterLoop never runs.
        assertEquals(0, afterLoop.runs);
    }

    @Test
    public void breakEndsTheLoopAndContinueSkipsTheRestOfTheBody() {
        Counter i = new Counter();
        Declare afterContinue = new Declare();
        List<ExpressionNode> body = new ArrayList<>();
        body.add(new TimedNode());
        body.add(afterContinue);
        Counter retry = new Counter();
        // TimedNode ends each pass before afterContinue. The update still runs after every pass: i
        // gives 0, 1, 2 (true) then 3 (false), so retry runs 3 times.
        Decision d = new RetryLoopStep(v(0), new PairGridDecoder(i, v(3), null), retry, new SequenceNode(body))
                .evaluate(new Request2(null), null);
        assertEquals(0, afterContinue.runs);
        assertEquals(3, retry.next);
        assertFalse(d.isReturn());

        Counter j = new Counter();
        Declare beforeBreak = new Declare();
        new RetryLoopStep(null, new PairGridDecoder(j, v(3), null), null, block(beforeBreak, new TerminalNode(), new Declare()))
                .evaluate(new Request2(null), null);
        // TerminalNode leaves the loop on the first pass. The condition was checked only once
        // (j.next is 1), and the Declare after the break never runs.
        assertEquals(1, beforeBreak.runs);
        assertEquals(1, j.next);
    }
}
