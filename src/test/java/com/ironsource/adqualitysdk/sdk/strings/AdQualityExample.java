package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad-quality SDK's caller, played by hand (its own facade is missing): runs a script built
 * from the interpreter's nodes, and hands revenue to the revenue reporter. README tells what
 * can't run here because the names it needs are hidden.
 * Run: mvn -q -B test -Dtest=AdQualityExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdQualityExample {
    /**
     * Wraps a constant as a leaf of the script tree.
     */
    private static BaseNode value(Object v) {
        return new ValueNode<>(v, null);
    }

    @Test
    public void runsAScriptAndRefusesRevenueWithoutData() {
        // for (; 3 > 2; ) { if (10 - 4 == 6) break; }  return 20 / 4 - 1;
        ExpressionNode body = new SequenceNode(Arrays.<ExpressionNode>asList(new ConditionalStep(
                new EqualityChecker(new SubtractionOperator(value(10), value(4), null), value(6), null),
                new TerminalNode(), null)));
        // The condition 3 > 2 never fails, so the loop ends only through the break in its body;
        // then 20 / 4 - 1 = 4 is returned.
        ExpressionNode script = new SequenceNode(Arrays.asList(
                new RetryLoopStep(null, new BlockDecoder(value(3), value(2), null), null, body),
                new FlaggedNode(new SubtractionOperator(new DivisionOperator(value(20), value(4), null), value(1), null))));
        // Each run starts from a new top-level scope; no ad unit is needed.
        Decision result = script.evaluate(new Request2(null), null);
        System.out.println("script returned " + result.getValue());
        // isReturn shows the value came from the return step, not from running off the end.
        assertTrue(result.isReturn());
        assertEquals(4, result.getValue());

        final List<String> stored = new ArrayList<>();
        RevenueReporter reporter = new RevenueReporter(new DataStore() {
            @Override
            public void put(String key, List<?> values) {
                stored.add(key);
            }
        });
        // A null revenue must store nothing at all.
        reporter.reportRevenue(null);
        System.out.println("revenue without data stored: " + stored);
        assertTrue(stored.isEmpty());
        // Built only to show the public revenue type; it is never handed to the reporter.
        ISAdQualityCustomMediationRevenue revenue = new ISAdQualityCustomMediationRevenue(
                ISAdQualityMediationNetwork.LEVEL_PLAY, ISAdQualityAdType.REWARDED_VIDEO, 0.02, "main");
        System.out.println("revenue from " + revenue.getMediationNetwork() + " is not sent here: its network's name is hidden");
    }
}
