// Stand-in for ironSource's ad info (com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo), type only.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
