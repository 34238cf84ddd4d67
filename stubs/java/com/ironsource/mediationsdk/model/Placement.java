// Stand-in for ironSource SDK (com.ironsource.mediationsdk.model.Placement): the rewarded placement
// and the reward it grants.
package com.ironsource.mediationsdk.model;

public final class Placement {
    /**
     * Public fields; ironSource's Placement has getters instead.
     */
    public final String placementName;
    public final String rewardName;
    public final int rewardAmount;

    public Placement(String placementName, String rewardName, int rewardAmount) {
        this.placementName = placementName;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }
}
