/*
 * Wraps an a0_2 target and a kind; when run, kind 0 passes the target to static a0_2.h and every
 * other kind passes it to a0_2.a.
 */
package app.dispatch;

import com.five_corp.ad.internal.a0_2;

public final class AdSingleRunnable implements Runnable {
    public final int kind;
    public final a0_2 target;

    public AdSingleRunnable(a0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        a0_2 target = this.target;
        switch (kind) {
            case 0:
                a0_2.h(target);
                return;
            // Every nonzero kind takes this branch, negative ones included.
            default:
                a0_2.a(target);
                return;
        }
    }
}
