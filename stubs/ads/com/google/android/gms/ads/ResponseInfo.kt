// Stand-in for the Google Mobile Ads SDK (see stubs/ads/README.md): no ad is ever served, so no
// response exists.
package com.google.android.gms.ads

class ResponseInfo
