// Stand-in for PlacementType of FairBid's mediation SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.fairbid.ads;

public class PlacementType {
}
