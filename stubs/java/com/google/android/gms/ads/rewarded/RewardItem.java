// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.rewarded.RewardItem): the reward a
// watched ad grants.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    public final int amount;
    public final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
