/*
 * Singleton slot sharing one native ad across callers; null until set.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads

import com.google.android.gms.ads.nativead.NativeAd

object AdsStateHolder {
    var languageNative: NativeAd? = null
}
