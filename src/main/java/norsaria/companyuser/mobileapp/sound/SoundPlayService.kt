/*
 * Plays order alert sounds from a SoundPool that is rebuilt whenever the media-only setting
 * changes, and vibrates once for a given number of milliseconds. play reads the setting on the
 * injected coroutine context. Then, under the service's lock, it fetches or rebuilds the pool. A
 * sound's first play only starts loading it, and the load listener plays it once loading succeeds.
 * soundIds and loadedIds describe the current pool and are cleared along with it.
 */
package norsaria.companyuser.mobileapp.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.datastore.PrefDataStore
import norsaria.companyuser.mobileapp.datastore.PreferencesService

/**
 * Plays the alert sounds through a SoundPool on the notification stream, or on the media stream
 * when the "media only" setting (PrefDataStore.IS_MEDIA) is on. A sound is loaded on its first
 * play and played as soon as it is loaded.
 */
class SoundPlayService(
    private val context: Context,
    private val preferencesService: PreferencesService,
    ioContext: CoroutineContext
) : SoundPlay {
    /**
     * SupervisorJob keeps one failed play from cancelling the scope for later plays.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioContext)
    private var soundPool: SoundPool? = null
    private var poolIsMedia = false
    private val soundIds = HashMap<SoundPlay.SoundType, Int>()
    /**
     * Holds the ids whose load has finished. An id that is in soundIds but not here is still
     * loading.
     */
    private val loadedIds = HashSet<Int>()

    override fun play(type: SoundPlay.SoundType) {
        if (type.resId == 0) return
        scope.launch {
            val isMedia = preferencesService.getBoolean(PrefDataStore.IS_MEDIA)
            synchronized(this@SoundPlayService) {
                val pool = getSoundPool(isMedia)
                val soundId = soundIds[type]
                // The first request only loads the sound; the listener in getSoundPool plays it on
                // completion. A second request during loading matches neither branch and is
                // dropped.
                if (soundId == null) soundIds[type] = pool.load(context, type.resId, 1)
                else if (soundId in loadedIds) pool.play(soundId, 1f, 1f, 1, 0, 1f)
            }
        }
    }

    override fun doVibrate(millis: Int) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(millis.toLong())
        }
    }

    private fun getSoundPool(isMedia: Boolean): SoundPool {
        // The pool is reused only when it was built for the same stream. For example, switching
        // IS_MEDIA from false to true releases the pool and reloads every sound on demand.
        soundPool?.let { if (poolIsMedia == isMedia) return it }
        soundPool?.release()
        soundIds.clear()
        loadedIds.clear()
        val attributes = AudioAttributes.Builder()
            .setUsage(if (isMedia) AudioAttributes.USAGE_MEDIA else AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val pool = SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attributes).build()
        pool.setOnLoadCompleteListener { loaded, soundId, status ->
            if (status == 0) {
                // Locks on the service, as play does, so loadedIds is updated under the same lock
                // that play reads it with.
                synchronized(this) { loadedIds.add(soundId) }
                loaded.play(soundId, 1f, 1f, 1, 0, 1f)
            }
        }
        soundPool = pool
        poolIsMedia = isMedia
        return pool
    }
}
