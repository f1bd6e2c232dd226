// Stand-in for play-services-ads: the AdMob mediation adapter, named in requests' network extras.
package com.google.ads.mediation.admob

class AdMobAdapter
