/*
 * Starts and binds MusicService, holds its binder's service while any returned token is live, and
 * forwards playback calls to it. While no service is held, each forwarder does nothing and each
 * getter returns a neutral fallback (empty song or queue, false, 0, no shuffle or repeat, -1), so
 * callers need not check the connection first.
 */
package com.melvalio.musicplayer.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.melvalio.musicplayer.MusicService
import com.melvalio.musicplayer.model.Song
import kotlin.random.Random

/** The screens' handle on MusicService: starts and binds it, and forwards calls while it is bound. */
object MusicPlayerRemote {
    /**
     * Set from the binder on connect, cleared on disconnect or when the last token is unbound;
     * outside code can only read it.
     */
    var musicService: MusicService? = null
        private set
    private val tokens = HashSet<ServiceToken>()

    class ServiceToken(internal val context: Context, internal val connection: ServiceConnection)

    fun bindToService(context: Context, callback: ServiceConnection): ServiceToken? {
        val intent = Intent(context, MusicService::class.java)
        // Starting as well as binding keeps the service alive when every binding goes away, until
        // it is stopped some other way.
        context.startService(intent)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                // The cast needs the binder to be MusicService's MusicBinder; the field is set
                // before the caller's callback runs, so that callback can already use the
                // forwarders.
                musicService = (binder as MusicService.MusicBinder).service
                callback.onServiceConnected(name, binder)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                callback.onServiceDisconnected(name)
                musicService = null
            }
        }
        // A failed bind makes no token, so the caller gets null and has nothing to unbind, though
        // the service was still started above.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return null
        return ServiceToken(context, connection).also { tokens.add(it) }
    }

    /** Unbinds once per token; the service reference is dropped with the last one. */
    fun unbindFromService(token: ServiceToken?) {
        // A null token, as a failed bind returns, and a token already unbound both return here
        // without touching the context.
        if (token == null || !tokens.remove(token)) return
        token.context.unbindService(token.connection)
        if (tokens.isEmpty()) musicService = null
    }

    fun isServiceConnected() = musicService != null

    fun openQueue(songs: List<Song>, startPosition: Int, startPlaying: Boolean) {
        musicService?.openQueue(songs, startPosition, startPlaying)
    }

    /** Opens the queue from a random song with shuffle on. */
    fun openAndShuffleQueue(songs: List<Song>, startPlaying: Boolean) {
        musicService?.run {
            setShuffleMode(MusicService.SHUFFLE_MODE_SHUFFLE)
            // Shuffle is set before the queue opens; an empty list starts at 0 because
            // Random.nextInt(0) throws, and with 10 songs the start is one of 0 to 9.
            openQueue(songs, if (songs.isEmpty()) 0 else Random.nextInt(songs.size), startPlaying)
        }
    }

    fun enqueue(songs: List<Song>) {
        musicService?.enqueue(songs)
    }

    fun playNext(songs: List<Song>) {
        musicService?.playNext(songs)
    }

    fun playSongAt(position: Int) {
        musicService?.playSongAt(position)
    }

    fun isPlaying() = musicService?.isPlaying == true

    fun pauseSong() {
        musicService?.pause()
    }

    fun resumePlaying() {
        musicService?.play()
    }

    fun playNextSong() {
        musicService?.playNextSong(true)
    }

    fun playPreviousSong() {
        musicService?.back()
    }

    fun seekTo(millis: Int) {
        musicService?.seek(millis)
    }

    fun toggleShuffleMode() {
        musicService?.run {
            // Any mode other than none switches back to none, not only the shuffle mode.
            setShuffleMode(if (shuffleMode == MusicService.SHUFFLE_MODE_NONE) MusicService.SHUFFLE_MODE_SHUFFLE else MusicService.SHUFFLE_MODE_NONE)
        }
    }

    fun cycleRepeatMode() {
        musicService?.cycleRepeatMode()
    }

    fun setSleepTImer(minutes: Int, finishLastSong: Boolean) {
        musicService?.setSleepTimer(minutes, finishLastSong)
    }

    fun quit() {
        musicService?.quit()
    }

    fun getCurrentSong() = musicService?.currentSong ?: Song.emptySong

    val playingQueue: List<Song> get() = musicService?.playingQueue ?: emptyList()
    val songProgressMillis get() = musicService?.songProgressMillis ?: 0
    val songDurationMillis get() = musicService?.songDurationMillis ?: 0
    val shuffleMode get() = musicService?.shuffleMode ?: MusicService.SHUFFLE_MODE_NONE
    val repeatMode get() = musicService?.repeatMode ?: MusicService.REPEAT_MODE_NONE
    val audioSessionId get() = musicService?.audioSessionId ?: -1
}
