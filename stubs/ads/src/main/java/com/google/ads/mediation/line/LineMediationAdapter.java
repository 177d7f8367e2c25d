/*
 * Stand-in for the LINE ads mediation adapter (not served on Maven Central; an ad network is a service this project does
 * not rebuild). Only the members the app calls: the adapter class names the extras of an ad request.
 */
package com.google.ads.mediation.line;

/** The adapter, named only as the key of its extras in an ad request. */
public final class LineMediationAdapter {
}
