/*
 * Plays a song queue through one MediaPlayer that lasts as long as the service, so its audio
 * session, and the equalizer applied in onCreate, stay the same. Clients bind to reach the service
 * and call openQueue, play, seek and the mode setters; the notification buttons come back through
 * onStartCommand. Every song change goes through openCurrent, which resets the player and prepares
 * the song at position synchronously. The prepared flag guards each player query until that
 * succeeds. Each change is broadcast to this package, and metadata or play-state changes also
 * refresh the notification.
 */
package com.melvalio.musicplayer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.melvalio.musicplayer.model.Song
import com.melvalio.musicplayer.utils.EqualizerSettings
import com.melvalio.musicplayer.utils.PreferenceUtil

/**
 * Plays the queue through one MediaPlayer, whose audio session (and so the equalizer effects) lasts
 * as long as the service. Every change is broadcast under the actions MusicStateReceiver handles.
 */
class MusicService : Service(), MediaPlayer.OnCompletionListener {

    inner class MusicBinder : Binder() {
        val service: MusicService get() = this@MusicService
    }

    private lateinit var player: MediaPlayer
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps the songs in the order they were given, so turning shuffle off can restore it;
     * playingQueue holds the order actually played.
     */
    private var originalQueue = ArrayList<Song>()
    val playingQueue = ArrayList<Song>()
    /**
     * -1 means no song is selected; currentSong then returns Song.emptySong.
     */
    private var position = -1
    var shuffleMode = SHUFFLE_MODE_NONE
        private set
    var repeatMode = REPEAT_MODE_NONE
        private set
    private var prepared = false
    private var stopAfterSong = false
    private var sleepFinishesSong = false
    /**
     * With finishLastSong set and a song playing, the timer only marks that song as the last one,
     * and onCompletion stops afterwards; otherwise it pauses at once.
     */
    private val sleepTimer = Runnable { if (sleepFinishesSong && isPlaying) stopAfterSong = true else pause() }

    val audioSessionId get() = player.audioSessionId
    val currentSong get() = playingQueue.getOrNull(position) ?: Song.emptySong
    val isPlaying get() = prepared && player.isPlaying
    val songProgressMillis get() = if (prepared) player.currentPosition else 0
    val songDurationMillis get() = if (prepared) player.duration else 0

    override fun onCreate() {
        super.onCreate()
        player = MediaPlayer()
        applyEqualizer()
    }

    override fun onBind(intent: Intent): IBinder = MusicBinder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_TOGGLE_PAUSE -> if (isPlaying) pause() else play()
            ACTION_SKIP -> playNextSong(true)
            ACTION_REWIND -> back()
        }
        return START_NOT_STICKY
    }

    fun openQueue(queue: List<Song>, startPosition: Int, startPlaying: Boolean) {
        originalQueue = ArrayList(queue)
        playingQueue.clear()
        playingQueue.addAll(queue)
        position = startPosition
        // Shuffling happens after position is set, so the starting song moves to the front and
        // plays first.
        if (shuffleMode == SHUFFLE_MODE_SHUFFLE) shuffleKeepingCurrent()
        notifyChange(QUEUE_CHANGED)
        if (openCurrent() && startPlaying) play()
    }

    fun enqueue(songs: List<Song>) {
        playingQueue.addAll(songs)
        originalQueue.addAll(songs)
        notifyChange(QUEUE_CHANGED)
    }

    fun playNext(songs: List<Song>) {
        // In the unshuffled list the songs go after the current song's first occurrence; with no
        // current song, indexOf gives -1 and they go to the front. In the played queue they go
        // right after position, so position 2 inserts at 3.
        originalQueue.addAll(originalQueue.indexOf(currentSong) + 1, songs)
        playingQueue.addAll(position + 1, songs)
        notifyChange(QUEUE_CHANGED)
    }

    fun playSongAt(index: Int) {
        // An index outside the queue leaves the player reset and unprepared, and nothing plays.
        position = index
        if (openCurrent()) play()
    }

    fun play() {
        // When nothing is prepared, the song at position is opened first; if that fails, nothing
        // starts.
        if (!prepared && !openCurrent()) return
        player.start()
        notifyChange(PLAY_STATE_CHANGED)
    }

    fun pause() {
        if (!isPlaying) return
        player.pause()
        notifyChange(PLAY_STATE_CHANGED)
    }

    fun seek(millis: Int) {
        if (prepared) player.seekTo(millis)
    }

    /** [force] is a user's skip: it leaves a repeated song, and at the queue's end only repeating wraps. */
    fun playNextSong(force: Boolean) {
        val next = nextPosition(force)
        // A negative result means the queue ended without repeat, so playback stays where it is.
        if (next >= 0) playSongAt(next)
    }

    /** Previous song; at the start of the queue it wraps to the end when repeating, else restarts the first. */
    fun back() = playSongAt(if (position > 0) position - 1 else if (repeatMode != REPEAT_MODE_NONE) playingQueue.size - 1 else 0)

    /**
     * Example with three songs at position 2: no repeat gives -1 and repeat-all gives 0.
     * Repeat-one gives 2, but a forced skip gives 0, because the mode is not none.
     */
    private fun nextPosition(force: Boolean) = when {
        repeatMode == REPEAT_MODE_THIS && !force -> position
        position < playingQueue.size - 1 -> position + 1
        repeatMode != REPEAT_MODE_NONE -> 0
        else -> -1
    }

    override fun onCompletion(mp: MediaPlayer) {
        val next = nextPosition(false)
        // At the end of the queue, or after the sleep timer marked the last song, the player stays
        // stopped and only the play state is broadcast. The mark is cleared for next time.
        if (stopAfterSong || next < 0) {
            stopAfterSong = false
            notifyChange(PLAY_STATE_CHANGED)
        } else playSongAt(next)
    }

    fun setShuffleMode(mode: Int) {
        if (mode == shuffleMode) return
        val song = currentSong
        shuffleMode = mode
        if (mode == SHUFFLE_MODE_SHUFFLE) shuffleKeepingCurrent() else {
            playingQueue.clear()
            playingQueue.addAll(originalQueue)
            // The current song is found again by its first occurrence in the original order; with
            // no current song, position becomes -1.
            position = originalQueue.indexOf(song)
        }
        notifyChange(SHUFFLE_MODE_CHANGED)
        notifyChange(QUEUE_CHANGED)
    }

    /** none → all → one → none */
    fun cycleRepeatMode() {
        // The repeat constants are 0, 1 and 2, so the modulo steps 0→1→2→0.
        repeatMode = (repeatMode + 1) % 3
        notifyChange(REPEAT_MODE_CHANGED)
    }

    /** Stops playback after [minutes]; with [finishLastSong] the song playing then is let to end first. */
    fun setSleepTimer(minutes: Int, finishLastSong: Boolean) {
        // At most one timer is pending; a new call replaces the old one.
        handler.removeCallbacks(sleepTimer)
        sleepFinishesSong = finishLastSong
        // 30 minutes gives 1,800,000 ms; the Long literal keeps the product out of Int overflow.
        handler.postDelayed(sleepTimer, minutes * 60_000L)
        Toast.makeText(this, R.string.sleep_timer_started, Toast.LENGTH_SHORT).show()
    }

    fun quit() {
        pause()
        handler.removeCallbacks(sleepTimer)
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        getSystemService(NotificationManager::class.java).cancel(NOTIFICATION_ID)
        notifyChange(QUIT_SERVICE)
        stopSelf()
    }

    override fun onDestroy() {
        handler.removeCallbacks(sleepTimer)
        // After release the player cannot be used again, so no call may reach it after onDestroy.
        player.release()
        super.onDestroy()
    }

    private fun shuffleKeepingCurrent() {
        // With no valid position, the whole queue is shuffled and position is left unchanged.
        if (position !in playingQueue.indices) return playingQueue.shuffle()
        val current = playingQueue.removeAt(position)
        playingQueue.shuffle()
        // Example: [A, B, C, D] at position 2 becomes C followed by A, B and D in random order,
        // and position becomes 0.
        playingQueue.add(0, current)
        position = 0
    }

    private fun openCurrent(): Boolean {
        prepared = false
        player.reset()
        player.setOnCompletionListener(this)
        val song = playingQueue.getOrNull(position) ?: return false
        try {
            player.setDataSource(song.data)
            // prepare blocks until the file is ready. Any failure shows a toast and leaves
            // prepared false, though META_CHANGED is still sent.
            player.prepare()
            prepared = true
        } catch (e: Exception) {
            Toast.makeText(this, R.string.unplayable_file, Toast.LENGTH_SHORT).show()
        }
        notifyChange(META_CHANGED)
        return prepared
    }

    /** Re-attaches the equalizer the user switched on to this service's audio session, with the saved preset. */
    private fun applyEqualizer() {
        // Does nothing unless the equalizer is switched on in EqualizerSettings.
        if (!EqualizerSettings.isEqualizer) return
        EqualizerSettings.init(audioSessionId)
        EqualizerSettings.equalizer?.apply {
            val preset = PreferenceUtil.getPreset()
            val lower = bandLevelRange[0]
            // A saved preset above zero is a preset index plus one; zero means per-band levels are
            // used instead.
            if (preset > 0) usePreset((preset - 1).toShort())
            else for (band in 0 until numberOfBands) {
                // Each band's level is stored under the band number as an offset from the range's
                // lowest level, and the lowest level is added back on reading. With a lower bound
                // of -1500, a stored 1500 sets 0. When nothing is stored, the band's current level
                // is kept.
                val level = PreferenceUtil.getMyInt(band.toString(), getBandLevel(band.toShort()) - lower) + lower
                setBandLevel(band.toShort(), level.toShort())
            }
            enabled = true
        }
    }

    private fun notifyChange(what: String) {
        sendBroadcast(Intent(what).setPackage(packageName))
        // The notification is refreshed only for metadata or play-state changes while a song is
        // selected.
        if ((what == META_CHANGED || what == PLAY_STATE_CHANGED) && position in playingQueue.indices) updateNotification()
    }

    private fun updateNotification() {
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.playing_notification_name), NotificationManager.IMPORTANCE_LOW)
                .apply { description = getString(R.string.playing_notification_description) }
        )
        val song = currentSong
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notify)
            .setContentTitle(song.title)
            .setContentText(song.artistName)
            .setOngoing(isPlaying)
            .addAction(R.drawable.ic_skip_previous, getString(R.string.action_previous), action(ACTION_REWIND))
            .addAction(
                if (isPlaying) R.drawable.ic_pause_white_48dp else R.drawable.ic_play_arrow_white_48dp,
                getString(R.string.action_play_pause), action(ACTION_TOGGLE_PAUSE)
            )
            .addAction(R.drawable.ic_skip_next, getString(R.string.action_next), action(ACTION_SKIP))
            .build()
        // While playing, the service runs in the foreground. When paused, it leaves the foreground
        // but keeps the notification, detached, so the user can resume from it.
        if (isPlaying) startForeground(NOTIFICATION_ID, notification) else {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
            manager.notify(NOTIFICATION_ID, notification)
        }
    }

    /**
     * Each action gets its own request code from its name's hash, which keeps the three
     * PendingIntents separate.
     */
    private fun action(name: String) = PendingIntent.getService(
        this, name.hashCode(), Intent(this, MusicService::class.java).setAction(name), PendingIntent.FLAG_IMMUTABLE
    )

    companion object {
        const val META_CHANGED = "com.melvalio.musicplayer.metachanged"
        const val PLAY_STATE_CHANGED = "com.melvalio.musicplayer.playstatechanged"
        const val REPEAT_MODE_CHANGED = "com.melvalio.musicplayer.repeatmodechanged"
        const val SHUFFLE_MODE_CHANGED = "com.melvalio.musicplayer.shufflemodechanged"
        const val QUEUE_CHANGED = "com.melvalio.musicplayer.queuechanged"
        const val QUIT_SERVICE = "com.melvalio.musicplayer.quitservice"
        const val ACTION_TOGGLE_PAUSE = "com.melvalio.musicplayer.togglepause"
        const val ACTION_SKIP = "com.melvalio.musicplayer.skip"
        const val ACTION_REWIND = "com.melvalio.musicplayer.rewind"
        const val SHUFFLE_MODE_NONE = 0
        const val SHUFFLE_MODE_SHUFFLE = 1
        const val REPEAT_MODE_NONE = 0
        const val REPEAT_MODE_ALL = 1
        const val REPEAT_MODE_THIS = 2
        private const val CHANNEL_ID = "playing_notification"
        private const val NOTIFICATION_ID = 1
    }
}
