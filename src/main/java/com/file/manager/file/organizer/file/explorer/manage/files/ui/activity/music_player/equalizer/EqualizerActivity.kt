/*
 * Drives an audio-effects screen for the current playback session. It attaches equalizer, bass
 * boost and virtualizer effects through EqualizerSettings, mirrors their stored state into
 * switches and seek bars, and pushes each user change back into the effect objects. bindViews
 * restores state first and attaches listeners afterwards, so the restoring assignments do not fire
 * those listeners; it ends by applying the stored preset through updateViews. updateViews and the
 * band listeners share EqualizerSettings.currentType as the selected preset: 0 means custom, and 1
 * to 10 mean platform presets 0 to 9. updateType turns that index into the filter button's title,
 * and custom band positions persist through PreferenceUtil, keyed by each band bar's tag.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.equalizer

import android.view.MenuItem
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.appcompat.widget.PopupMenu
import com.melvalio.musicplayer.utils.EqualizerSettings
import com.melvalio.musicplayer.utils.MusicPlayerRemote
import com.melvalio.musicplayer.utils.PreferenceUtil
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.postFirebaseEvent
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityEqualizerBinding
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

/**
 * Effect state lives in EqualizerSettings and PreferenceUtil rather than in the activity. The
 * activity declares no fields of its own and only reads and writes that shared state through the
 * binding's views.
 */
@Suppress("DEPRECATION", "UNNECESSARY_SAFE_CALL", "UNUSED_ANONYMOUS_PARAMETER")
class EqualizerActivity : BaseActivity<ActivityEqualizerBinding>(ActivityEqualizerBinding::inflate) {

    /**
     * Builds the screen in a fixed order: initialise effects for the session, restore each switch
     * and its strength, attach listeners, configure up to five band bars, and finally apply the
     * saved preset. Listeners are attached after the restoring assignments. Moving a restoring
     * setter below its listener would run the handler on start, posting analytics events and
     * rewriting stored settings.
     */
    override fun ActivityEqualizerBinding.bindViews() {
        // Must run first, because every later step reads equalizer, bassBoost, virtualizer or
        // reverb from EqualizerSettings. These are nullable, and the ?. calls and null checks
        // below handle any effect that is absent.
        EqualizerSettings.init(MusicPlayerRemote.audioSessionId)

        switchEqualizer.isChecked = EqualizerSettings.isEqualizer
        // Brings the live effect in line with the stored flag. The blinder is then shown exactly
        // when the equalizer is off.
        EqualizerSettings.equalizer?.enabled = switchEqualizer.isChecked
        if (switchEqualizer.isChecked)
            blinder.beGone()
        else blinder.beVisible()
        btnFilters.setOnClickListener {
            // The menu is rebuilt on each tap. Custom maps to 0 and the ten named items to 1 to
            // 10, in the same order as the titles in updateType. updateViews applies platform
            // preset position − 1, so Rock (10) uses preset index 9.
            val popupMenu = PopupMenu(this@EqualizerActivity, btnFilters)
            popupMenu.inflate(R.menu.menu_equalizer)
            popupMenu.setOnMenuItemClickListener { menuItem: MenuItem? ->
                when (menuItem!!.itemId) {
                    R.id.btnCustom -> {
                        updateViews(0)
                        updateType()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.btnNormal -> {
                        updateViews(1)
                        updateType()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.btnClassical -> {
                        updateViews(2)
                        updateType()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.btnDance -> {
                        updateViews(3)
                        updateType()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.btnFlat -> {
                        updateViews(4)
                        updateType()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.btnFolk -> {
                        updateViews(5)
                        updateType()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.btnHeavyMetal -> {
                        updateViews(6)
                        updateType()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.btnHipHop -> {
                        updateViews(7)
                        updateType()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.btnJazz -> {
                        updateViews(8)
                        updateType()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.btnPop -> {
                        updateViews(9)
                        updateType()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.btnRock -> {
                        updateViews(10)
                        updateType()
                        return@setOnMenuItemClickListener true
                    }
                }
                // Unknown item ids fall through to false, which reports the click as not handled.
                false
            }

            popupMenu.show()
        }
        // Analytics events are posted on every toggle, before the null check, so they are sent
        // even when an effect is missing and nothing else changes.
        switchEqualizer.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                "equalizer_on".postFirebaseEvent()
            } else {
                "equalizer_off".postFirebaseEvent()
            }
            // All four effects must exist. If any is null, the switch still moves but no effect,
            // the blinder or isEqualizer changes, so the stored flag can differ from the switch
            // until the next start.
            if (EqualizerSettings.equalizer != null && EqualizerSettings.bassBoost != null && EqualizerSettings.virtualizer != null && EqualizerSettings.reverb != null) {
                if (isChecked) {
                    binding.blinder.beGone()
                    // Both branches set bass boost and virtualizer from their own switches and
                    // turn reverb off. Only the equalizer's enabled flag and the blinder depend on
                    // this switch.
                    EqualizerSettings.equalizer?.enabled = true
                    EqualizerSettings.bassBoost?.enabled = switchBassBooster.isChecked
                    EqualizerSettings.virtualizer?.enabled = switchSurrounding.isChecked
                    EqualizerSettings.reverb?.enabled = false
                } else {
                    blinder.beVisible()
                    EqualizerSettings.equalizer?.enabled = false
                    EqualizerSettings.bassBoost?.enabled = switchBassBooster.isChecked
                    EqualizerSettings.virtualizer?.enabled = switchSurrounding.isChecked
                    EqualizerSettings.reverb?.enabled = false
                }
                // Stored so that the next bindViews restores the switch and the effect from it.
                EqualizerSettings.isEqualizer = isChecked
            }
        }
        // The switch reflects the bass effect's live enabled state, not isBass, and a missing
        // effect reads as off.
        switchBassBooster.isChecked = EqualizerSettings.bassBoost?.enabled ?: false
        if (switchBassBooster.isChecked) {
            val bassProgress: Int = EqualizerSettings.baseProgress
            if (EqualizerSettings.bassBoost != null && EqualizerSettings.bassBoost!!.strengthSupported) {
                // Maps bar progress to strength: progress 40 gives 600, and anything from 67 up
                // (1005 and above) clamps to 1000, the top of the platform's bass boost strength
                // range.
                val bassStrength = (bassProgress * 15).coerceIn(0, 1000).toShort()
                EqualizerSettings.bassBoost!!.setStrength(bassStrength)
                EqualizerSettings.bassBoost!!.enabled = true
            }
            // Set before the listener below is attached, so it does not trigger a save of
            // baseProgress.
            bassSeekbar.progress = bassProgress
        }
        bassSeekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Changes apply only while isBass is set. baseProgress is saved only when the
                // effect exists and supports strength, so moves made while off or unsupported are
                // not remembered.
                if (EqualizerSettings.isBass) {
                    if (EqualizerSettings.bassBoost != null && EqualizerSettings.bassBoost!!.strengthSupported) {
                        val bassStrength: Short = (progress * 15).coerceIn(0, 1000).toShort()
                        EqualizerSettings.bassBoost!!.setStrength(bassStrength)
                        EqualizerSettings.bassBoost!!.enabled = true
                        EqualizerSettings.baseProgress = progress
                    }
                }
                // Re-syncs the bar's enabled state with the switch on every progress change.
                bassSeekbar.isEnabled = switchBassBooster.isChecked
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Toggling updates both the live effect and isBass, then reapplies the saved baseProgress
        // as strength. Turning bass back on therefore restores the earlier level: a saved 20 gives
        // 300.
        switchBassBooster.setOnCheckedChangeListener { compoundButton, isChecked ->
            EqualizerSettings.bassBoost?.enabled = isChecked
            EqualizerSettings.isBass = isChecked
            if (isChecked) {
                val bassProgress: Int = EqualizerSettings.baseProgress
                if (EqualizerSettings.bassBoost != null && EqualizerSettings.bassBoost!!.strengthSupported) {
                    val bassStrength = (bassProgress * 15).coerceIn(0, 1000).toShort()
                    EqualizerSettings.bassBoost!!.setStrength(bassStrength)
                    EqualizerSettings.bassBoost!!.enabled = true
                }
            }
            bassSeekbar.isEnabled = switchBassBooster.isChecked
        }
        // Mirrors the bass setup for the virtualizer: it restores from the effect's live enabled
        // state, uses the same progress × 15 clamp to 0–1000, and stores progress in
        // visualizerProgress.
        switchSurrounding.isChecked = EqualizerSettings.virtualizer?.enabled ?: false
        if (switchSurrounding.isChecked) {
            val visualizerProgress: Int = EqualizerSettings.visualizerProgress
            if (EqualizerSettings.virtualizer != null && EqualizerSettings.virtualizer!!.strengthSupported) {
                val visualizerStrength = (visualizerProgress * 15).coerceIn(0, 1000).toShort()
                EqualizerSettings.virtualizer!!.setStrength(visualizerStrength)
                EqualizerSettings.virtualizer!!.enabled = true
            }
            surroundingSeekbar.progress = visualizerProgress
        }
        surroundingSeekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Applies and saves only while isVirtualizer is set. This listener leaves the
                // bar's enabled state alone; that is set only by the switch listener and at the
                // end of bindViews.
                if (EqualizerSettings.isVirtualizer) {
                    if (EqualizerSettings.virtualizer != null && EqualizerSettings.virtualizer!!.strengthSupported) {
                        val visualizerStrength = (progress * 15).coerceIn(0, 1000).toShort()
                        EqualizerSettings.virtualizer!!.setStrength(visualizerStrength)
                        EqualizerSettings.virtualizer!!.enabled = true
                        EqualizerSettings.visualizerProgress = progress
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Keeps isVirtualizer in step with the switch and reapplies the saved level on enable,
        // mirroring the bass switch.
        switchSurrounding.setOnCheckedChangeListener { compoundButton, isChecked ->
            EqualizerSettings.virtualizer?.enabled = isChecked
            EqualizerSettings.isVirtualizer = isChecked
            if (isChecked) {
                val visualizerProgress: Int = EqualizerSettings.visualizerProgress
                if (EqualizerSettings.virtualizer != null && EqualizerSettings.virtualizer!!.strengthSupported) {
                    val visualizerStrength = (visualizerProgress * 15).coerceIn(0, 1000).toShort()
                    EqualizerSettings.virtualizer!!.setStrength(visualizerStrength)
                    EqualizerSettings.virtualizer!!.enabled = true
                }
            }
            surroundingSeekbar.isEnabled = switchSurrounding.isChecked
        }
        // Band setup runs only when the equalizer exists. Without it, the band bars keep their
        // layout defaults and get no listeners.
        EqualizerSettings.equalizer?.let { itEqualizer ->
            val upperEqualizerBandLevel = itEqualizer.bandLevelRange[1]
            val lowerEqualizerBandLevel = itEqualizer.bandLevelRange[0]
            val numberOfBands = itEqualizer.numberOfBands.toShort()
            // Only band indices 0 to 4 have views; any further bands the device reports fall
            // through the when without a bar.
            for (i in 0 until numberOfBands) {
                // getCenterFreq is in milliHertz. Values above 1,000,000 are divided by 1,000,000
                // and labelled kHz; others are divided by 1000 and labelled Hz, using integer
                // division. So 60,000 shows "60 Hz", 3,600,000 shows "3 kHz", and exactly
                // 1,000,000 shows "1000 Hz".
                val centerFreq = if (itEqualizer.getCenterFreq(i.toShort()) > 1000000) {
                    ((itEqualizer.getCenterFreq(i.toShort()) / 1000000)).toString() + " kHz"
                } else {
                    ((itEqualizer.getCenterFreq(i.toShort()) / 1000)).toString() + " Hz"
                }
                when (i) {
                    0 -> {
                        seekBarFirst.max = upperEqualizerBandLevel - lowerEqualizerBandLevel
                        // The tag is the band index. Listeners and updateViews cast it back to Int
                        // for setBandLevel and use its string form as the preference key, so it
                        // must stay an Int matching this band.
                        seekBarFirst.tag = 0
                        txtFirstBand.text = centerFreq
                        seekBarFirst.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
                            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                                // When shouldChange is false, the move is ignored entirely.
                                // Otherwise any band edit switches the type to custom, saves the
                                // raw progress under this band's key and, only while the equalizer
                                // is enabled, sets the level to progress + min. For example,
                                // progress 1200 with min −1500 gives −300.
                                if (EqualizerSettings.equalizer != null && seekBarFirst.shouldChange) {
                                    EqualizerSettings.currentType = 0
                                    updateType()
                                    PreferenceUtil.setMyInt(seekBar.tag.toString(), progress)
                                    if (itEqualizer.enabled) {
                                        itEqualizer.setBandLevel((seekBar.tag as Int).toShort(), (progress + lowerEqualizerBandLevel).toShort())
                                    }
                                }
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar) {}
                            override fun onStopTrackingTouch(seekBar: SeekBar) {}
                        })
                    }

                    // Bands 1 to 4 repeat the first band's setup, each with its own bar, tag and
                    // frequency label.
                    1 -> {
                        seekBarSecond.max = upperEqualizerBandLevel - lowerEqualizerBandLevel
                        seekBarSecond.tag = 1
                        txtSecBand.text = centerFreq
                        seekBarSecond.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
                            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                                if (EqualizerSettings.equalizer != null && seekBarSecond.shouldChange) {
                                    EqualizerSettings.currentType = 0
                                    updateType()
                                    PreferenceUtil.setMyInt(seekBar.tag.toString(), progress)
                                    if (itEqualizer.enabled) {
                                        itEqualizer.setBandLevel((seekBar.tag as Int).toShort(), (progress + lowerEqualizerBandLevel).toShort())
                                    }
                                }
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar) {}
                            override fun onStopTrackingTouch(seekBar: SeekBar) {}
                        })
                    }

                    2 -> {
                        seekBarThird.max = upperEqualizerBandLevel - lowerEqualizerBandLevel
                        seekBarThird.tag = 2
                        txtThirdBand.text = centerFreq
                        seekBarThird.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
                            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                                if (EqualizerSettings.equalizer != null && seekBarThird.shouldChange) {
                                    EqualizerSettings.currentType = 0
                                    updateType()
                                    PreferenceUtil.setMyInt(seekBar.tag.toString(), progress)
                                    if (itEqualizer.enabled) {
                                        itEqualizer.setBandLevel((seekBar.tag as Int).toShort(), (progress + lowerEqualizerBandLevel).toShort())
                                    }
                                }
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar) {}
                            override fun onStopTrackingTouch(seekBar: SeekBar) {}
                        })
                    }

                    3 -> {
                        seekBarFourth.max = upperEqualizerBandLevel - lowerEqualizerBandLevel
                        seekBarFourth.tag = 3
                        txtFourthBand.text = centerFreq
                        seekBarFourth.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
                            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                                if (EqualizerSettings.equalizer != null && seekBarFourth.shouldChange) {
                                    EqualizerSettings.currentType = 0
                                    updateType()
                                    PreferenceUtil.setMyInt(seekBar.tag.toString(), progress)
                                    if (itEqualizer.enabled) {
                                        itEqualizer.setBandLevel((seekBar.tag as Int).toShort(), (progress + lowerEqualizerBandLevel).toShort())
                                    }
                                }
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar) {}
                            override fun onStopTrackingTouch(seekBar: SeekBar) {}
                        })
                    }

                    4 -> {
                        seekBarFifth.max = upperEqualizerBandLevel - lowerEqualizerBandLevel
                        seekBarFifth.tag = 4
                        txtFifthBand.text = centerFreq
                        seekBarFifth.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
                            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                                if (EqualizerSettings.equalizer != null && seekBarFifth.shouldChange) {
                                    EqualizerSettings.currentType = 0
                                    updateType()
                                    PreferenceUtil.setMyInt(seekBar.tag.toString(), progress)
                                    if (itEqualizer.enabled) {
                                        itEqualizer.setBandLevel((seekBar.tag as Int).toShort(), (progress + lowerEqualizerBandLevel).toShort())
                                    }
                                }
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar) {}
                            override fun onStopTrackingTouch(seekBar: SeekBar) {}
                        })
                    }
                }
                val presets = itEqualizer.numberOfPresets.toInt()
                val array = arrayOfNulls<String>(presets + 1)
                array[0] = "Custom"
                for (i in 0 until presets) array[i + 1] = itEqualizer.getPresetName(i.toShort())
            }
        }
        // Applies the stored preset last, after every band bar has its max and tag, because
        // updateViews reads those tags and sets progress within those maxima.
        updateViews(EqualizerSettings.currentType)
        // Set here because the switch listeners only run on later toggles, and the restore blocks
        // above do not set these flags.
        surroundingSeekbar.isEnabled = switchSurrounding.isChecked
        bassSeekbar.isEnabled = switchBassBooster.isChecked
    }

    override fun ActivityEqualizerBinding.bindListeners() {
        // Routes toolbar navigation through onBackPressed, so it takes the same ad path as system
        // back.
        equalizerToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Applies a preset position and moves the band bars to match. Position 0 restores saved custom
     * positions from PreferenceUtil and writes them to the equalizer; positions 1 to 10 call
     * usePreset(position − 1) and read the resulting levels back into the bars. currentType and
     * the title change even when the equalizer is null, but the bars and the stored preset do not.
     */
    private fun updateViews(position: Int) {
        EqualizerSettings.currentType = position
        updateType()
        val itEqualizer = EqualizerSettings.equalizer
        if (itEqualizer != null) {
            var lowerEqualizerBandLevel: Short = 0
            // Falls back to 0 when the range is unavailable, in which case bar positions equal raw
            // millibel levels.
            if (EqualizerSettings.equalizer != null && EqualizerSettings.equalizer!!.bandLevelRange != null) lowerEqualizerBandLevel = EqualizerSettings.equalizer!!.bandLevelRange[0]
            PreferenceUtil.setPreset(position)
            if (position != 0) {
                // Preset indices are 0-based, so position 1 (Normal) selects preset 0.
                itEqualizer.usePreset((position - 1).toShort())
                val numberOfBands = itEqualizer.numberOfBands.toShort()
                for (i in 0 until numberOfBands) {
                    when (i) {
                        0 -> {
                            val seekBarFirst = binding.seekBarFirst
                            // Progress is the preset's level shifted by the minimum: level 300
                            // with min −1500 gives 1800. Setting progress fires the band listener,
                            // and unless shouldChange is false there, that listener resets
                            // currentType to 0 and saves this value as custom.
                            seekBarFirst.progress = itEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel
                            seekBarFirst.updateThumb()
                        }

                        1 -> {
                            val seekBarSecond = binding.seekBarSecond
                            seekBarSecond.progress = itEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel
                            seekBarSecond.updateThumb()
                        }

                        2 -> {
                            val seekBarThird = binding.seekBarThird
                            seekBarThird.progress = itEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel
                            seekBarThird.updateThumb()
                        }

                        3 -> {
                            val seekBarFourth = binding.seekBarFourth
                            seekBarFourth.progress = itEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel
                            seekBarFourth.updateThumb()
                        }

                        4 -> {
                            val seekBarFifth = binding.seekBarFifth
                            seekBarFifth.progress = itEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel
                            seekBarFifth.updateThumb()
                        }

                        else -> {
                        }
                    }
                }
            } else {
                // custom preset: restore the saved seekbar positions and apply them as band levels
                val numberOfBands = itEqualizer.numberOfBands.toShort()
                for (i in 0 until numberOfBands) {
                    when (i) {
                        0 -> {
                            val seekBarFirst = binding.seekBarFirst
                            // The default for a band with no saved value is its current level, so
                            // an unsaved band keeps that level. For example, level −300 with min
                            // −1500 gives progress 1200 and writes back −300.
                            seekBarFirst.progress = PreferenceUtil.getMyInt(seekBarFirst.tag.toString(), itEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel)
                            seekBarFirst.updateThumb()
                            // Unlike the preset branch, this branch writes the restored positions
                            // back to the equalizer, whether or not it is enabled.
                            itEqualizer.setBandLevel((seekBarFirst.tag as Int).toShort(), (seekBarFirst.progress + lowerEqualizerBandLevel).toShort())
                        }

                        1 -> {
                            val seekBarSecond = binding.seekBarSecond
                            seekBarSecond.progress = PreferenceUtil.getMyInt(seekBarSecond.tag.toString(), itEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel)
                            seekBarSecond.updateThumb()
                            itEqualizer.setBandLevel((seekBarSecond.tag as Int).toShort(), (seekBarSecond.progress + lowerEqualizerBandLevel).toShort())
                        }

                        2 -> {
                            val seekBarThird = binding.seekBarThird
                            seekBarThird.progress = PreferenceUtil.getMyInt(seekBarThird.tag.toString(), itEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel)
                            seekBarThird.updateThumb()
                            itEqualizer.setBandLevel((seekBarThird.tag as Int).toShort(), (seekBarThird.progress + lowerEqualizerBandLevel).toShort())
                        }

                        3 -> {
                            val seekBarFourth = binding.seekBarFourth
                            seekBarFourth.progress = PreferenceUtil.getMyInt(seekBarFourth.tag.toString(), itEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel)
                            seekBarFourth.updateThumb()
                            itEqualizer.setBandLevel((seekBarFourth.tag as Int).toShort(), (seekBarFourth.progress + lowerEqualizerBandLevel).toShort())
                        }

                        4 -> {
                            val seekBarFifth = binding.seekBarFifth
                            seekBarFifth.progress = PreferenceUtil.getMyInt(seekBarFifth.tag.toString(), itEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel)
                            seekBarFifth.updateThumb()
                            itEqualizer.setBandLevel((seekBarFifth.tag as Int).toShort(), (seekBarFifth.progress + lowerEqualizerBandLevel).toShort())
                        }
                    }
                }
            }
        }
    }

    /**
     * The titles must keep the order used by the menu and updateViews: index 0 is custom, then
     * normal through rock for 1 to 10. A currentType outside 0 to 10 throws
     * IndexOutOfBoundsException on the lookup. The strings are re-read from resources on every
     * call.
     */
    fun updateType() {
        val listTitle = listOf(
            getString(R.string.custom),
            getString(R.string.normal),
            getString(R.string.classical),
            getString(R.string.dance),
            getString(R.string.flat),
            getString(R.string.folk),
            getString(R.string.heavy_metal),
            getString(R.string.hip_hop),
            getString(R.string.jazz),
            getString(R.string.pop),
            getString(R.string.rock),
        )

        // update the title text for the filter button
        binding.btnFilters.text = listTitle[EqualizerSettings.currentType]
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaving the screen waits for CatAds.show to invoke its callback. The callback stores its
        // argument in CatAds.backShow before calling super, so the screen stays open until that
        // callback runs.
        CatAds.show(this) {
            CatAds.backShow = it
            super.onBackPressed()
        }
    }
}
