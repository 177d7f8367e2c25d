/*
 * Declares an empty abstract GpsStatus.Listener base with no members.
 */
package androidx.core.location;

import android.location.GpsStatus;

public abstract class z_2 implements GpsStatus.Listener {
}
