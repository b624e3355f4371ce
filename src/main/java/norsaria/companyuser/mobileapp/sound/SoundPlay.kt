package norsaria.companyuser.mobileapp.sound

import norsaria.companyuser.mobileapp.R

/**
 * Order alert sounds (the setting's values 1..4) and vibration.
 */
interface SoundPlay {
    enum class SoundType(val value: Int, val resId: Int) {
        NONE(0, 0),
        SOUND_1(1, R.raw.order_sound_1),
        SOUND_2(2, R.raw.order_sound_2),
        SOUND_3(3, R.raw.order_sound_3),
        SOUND_4(4, R.raw.order_sound_4);

        companion object {
            /** Any value that is not a sound (0, vibration values) gives NONE. */
            fun typeOf(value: Int): SoundType = values().firstOrNull { it.value == value } ?: NONE
        }
    }

    fun play(type: SoundType)

    fun doVibrate(millis: Int)
}
