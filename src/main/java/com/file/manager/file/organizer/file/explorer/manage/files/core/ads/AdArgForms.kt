package com.file.manager.file.organizer.file.explorer.manage.files.core.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

// Context-first call form of getNativeAdObject.
fun getNativeAdObject(context: Context, admobId: String, onResult: (NativeAd) -> Unit) =
    context.getNativeAdObject(admobId, onResult)
