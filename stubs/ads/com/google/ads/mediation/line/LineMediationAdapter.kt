// Stand-in for the LINE mediation adapter (see stubs/ads/README.md): only its class is named, as the
// key of a request's extras.
package com.google.ads.mediation.line

class LineMediationAdapter
