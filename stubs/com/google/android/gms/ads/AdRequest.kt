// Stand-in for play-services-ads: an ad request (nothing is ever sent).
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor() {
    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle) = this
        fun build() = AdRequest()
    }
}
