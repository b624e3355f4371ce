package norsaria.companyuser.mobileapp.sound

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import norsaria.companyuser.mobileapp.datastore.PreferencesService

/**
 * Reads texts aloud in Korean. The engine starts on the first speak(); texts given before it is
 * ready are kept and read once it is.
 */
class TtsPlayService(
    private val context: Context,
    private val preferencesService: PreferencesService,
    private val ioContext: CoroutineContext
) : TextToSpeech.OnInitListener {
    private var tts: TextToSpeech? = null
    private var ready = false
    private val waiting = ArrayList<String>()

    @Synchronized
    fun speak(text: String) {
        if (ready) {
            tts?.speak(text, TextToSpeech.QUEUE_ADD, null, text)
            return
        }
        waiting.add(text)
        if (tts == null) tts = TextToSpeech(context, this)
    }

    @Synchronized
    override fun onInit(status: Int) {
        val engine = tts ?: return
        if (status != TextToSpeech.SUCCESS) {
            engine.shutdown()
            tts = null
            waiting.clear()
            return
        }
        engine.language = Locale.KOREAN
        ready = true
        for (text in waiting) engine.speak(text, TextToSpeech.QUEUE_ADD, null, text)
        waiting.clear()
    }
}
