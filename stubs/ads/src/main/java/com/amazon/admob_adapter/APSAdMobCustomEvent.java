/*
 * Stand-in for the Amazon APS SDK (not served on Maven Central; an ad network is a service this project does not
 * rebuild). It serves no ads: the ad request it helps build answers "no ad available". Only the members the app calls.
 */
package com.amazon.admob_adapter;

/** The APS mediation adapter for AdMob; the app names it only as the key of its network extras bundle. */
public class APSAdMobCustomEvent {
}
