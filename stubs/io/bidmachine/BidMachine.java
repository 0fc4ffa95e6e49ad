// Stand-in for BidMachine of BidMachine's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package io.bidmachine;

public class BidMachine {
}
