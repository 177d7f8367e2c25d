/*
 * Holds an a0_2 instance plus a position and a volume, and when run passes all three to one static
 * a0_2 method picked by kind. Kinds 0 through 9 each pick a different method, and any other value
 * falls to the default branch. All fields are final, so the call is fixed once the object is
 * built.
 */
package app.dispatch;

import com.five_corp.ad.internal.a0_2;

// Runs one of several static a0_2 actions, chosen by kind.
public final class AdActionRunnable implements Runnable {
    public final a0_2 ad;
    public final int kind;
    public final long position;
    public final double volume;

    /**
     * The parameters come in the order ad, position, volume, kind, which differs from the field
     * order, so callers must pass kind last.
     */
    public AdActionRunnable(a0_2 ad, long position, double volume, int kind) {
        this.kind = kind;
        this.ad = ad;
        this.position = position;
        this.volume = volume;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        a0_2 ad = this.ad;
        double volume = this.volume;
        long position = this.position;
        switch (kind) {
            case 0:
                a0_2.n(ad, position, volume);
                return;
            case 1:
                a0_2.f(ad, position, volume);
                return;
            case 2:
                a0_2.k(ad, position, volume);
                return;
            case 3:
                a0_2.e(ad, position, volume);
                return;
            case 4:
                a0_2.j(ad, position, volume);
                return;
            case 5:
                a0_2.l(ad, position, volume);
                return;
            case 6:
                a0_2.b(ad, position, volume);
                return;
            case 7:
                a0_2.i(ad, position, volume);
                return;
            case 8:
                a0_2.m(ad, position, volume);
                return;
            case 9:
                a0_2.c(ad, position, volume);
                return;
            // Kind 10 and any out-of-range value, such as -1 or 42, end up here and call d.
            default:
                a0_2.d(ad, position, volume);
                return;
        }
    }
}
