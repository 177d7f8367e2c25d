/*
 * Defers a no-argument call on a c0_2 target: running it calls b() when kind is 0 and a() for any
 * other kind, with both fixed at construction.
 */
package app.dispatch;

import com.five_corp.ad.internal.c0_2;

public final class AdTaskRunnable implements Runnable {
    public final int kind;
    public final c0_2 target;

    public AdTaskRunnable(c0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        c0_2 target = this.target;
        switch (kind) {
            case 0:
                target.b();
                return;
            default:
                target.a();
                return;
        }
    }
}
