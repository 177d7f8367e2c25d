// Stand-in for Amazon APS's AdMob adapter (see stubs/ads/README.md): only its class is named, as the
// key of a request's extras.
package com.amazon.admob_adapter

class APSAdMobCustomEvent
