// Stand-in for MediationConfig of FairBid's mediation SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.fairbid.mediation.config;

import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import java.util.ArrayList;
import java.util.List;

public class MediationConfig {
    public List<AdapterConfiguration> getAdapterConfigurations() {
        return new ArrayList<>();
    }
}
