// Stand-in for AdapterPool of FairBid's mediation SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.fairbid.mediation.adapter;

public class AdapterPool {
}
