/*
 * Asks its AdLoader3 owner to load more ads when it has more than one page and fewer than pageSize
 * * (pageCount - 1) ads: with pageSize 5 and pageCount 3, below 10.
 */
package com.amoad;

public final class QueueTrimTask implements Runnable {
    public final AdLoader3 owner;

    public QueueTrimTask(AdLoader3 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.pageCount > 1) {
            int threshold = owner.pageSize * (owner.pageCount - 1);
            if (owner.ads.size() < threshold) {
                AdLoader3.loadAds(owner);
            }
        }

    }
}
