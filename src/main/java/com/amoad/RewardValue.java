/*
 * Pairs a label with an amount; calculateReward turns an amount into a reward according to the
 * reward type.
 */
package com.amoad;

public final class RewardValue {

    public final String label;
    public final long amount;

    public RewardValue(String label, long amount) {
        this.label = label;
        this.amount = amount;
    }

    /**
     * 報酬値を取得します。
     */
    public static long calculateReward(long totalAmount, long amount, int rewardType) {
        int[] switchMap = RewardTypeSwitchMap.map;
        if (rewardType == 0) {
            throw null;
        }
        // rewardType is 1-based into RewardTypeSwitchMap.map.
        switch (switchMap[rewardType - 1]) {
	        case 1:
	            return amount;
	        case 2:
	            // Multiplies before dividing and truncates: a total of 250 with 3 gives 750 / 100
	            // = 7.
	            return totalAmount * amount / 100L;
	        default:
	            throw new IllegalArgumentException();
        }
    }
}
