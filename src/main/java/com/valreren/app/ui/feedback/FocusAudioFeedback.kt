/*
 * Wraps one ToneGenerator made per instance; each playFocusGain call plays a 40 ms beep.
 */
package com.valreren.app.ui.feedback

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/** A short tone on the system stream when a card gains focus; the tone needs nothing from the Context. */
class FocusAudioFeedback(context: Context) {
    /**
     * Built at maximum volume on the system stream, so loudness follows the device's system volume
     * setting.
     */
    private val tones = ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME)

    fun playFocusGain() {
        tones.startTone(ToneGenerator.TONE_PROP_BEEP, 40)
    }
}
