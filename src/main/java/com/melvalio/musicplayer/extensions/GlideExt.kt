package com.melvalio.musicplayer.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.melvalio.musicplayer.R
import com.melvalio.musicplayer.model.Song

/** Fades the loaded image in over the one shown before. */
fun crossfadeListener(request: RequestBuilder<Drawable>): RequestBuilder<Drawable> =
    request.transition(DrawableTransitionOptions.withCrossFade())

/** Falls back to the default cover and keys the cache on the song's file and its change date. */
fun <T> RequestBuilder<T>.simpleSongCoverOptions(song: Song): RequestBuilder<T> =
    error(R.drawable.ic_music_default).signature(ObjectKey(song.data + song.dateModified))
