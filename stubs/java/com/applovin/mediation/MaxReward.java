// Stand-in for AppLovin MAX SDK (com.applovin.mediation.MaxReward): the reward a watched ad grants.
package com.applovin.mediation;

/**
 * Public fields here, while the SDK exposes getLabel() and getAmount().
 */
public final class MaxReward {
    public final String label;
    public final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }
}
