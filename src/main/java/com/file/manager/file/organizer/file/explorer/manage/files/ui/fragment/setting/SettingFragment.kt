/*
 * Shows the settings screen and handles its rows. bindViews fills each row from stored PrefUtils
 * values. bindListeners writes changes back or opens other screens: safe-folder settings, the
 * language sheet, links and sharing. Leaving the screen goes through CatAds.show, and the activity
 * is only finished in that call's callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.setting

import android.content.Intent
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.AppTheme
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.browse
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onBackPress
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.shareApp
import com.file.manager.file.organizer.file.explorer.manage.files.core.language.LanguageData
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentSettingBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.language.LanguageSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import com.simplemobiletools.commons.extensions.beGone

class SettingFragment : BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::bind, AppResources.layout.fragment_setting) {

    override fun FragmentSettingBinding.bindViews() {
        hidden.setSwitchState(PrefUtils.hiddenFiles)
        // The stored appLanguage value is used directly as an index into appLanguageList, so it
        // must stay within that list's range.
        language.setSubTitle(LanguageData.appLanguageList[PrefUtils.appLanguage].name)
        // SYSTEM_DEFAULT and LIGHT show their own names. Every other theme value falls through to
        // DARK's name.
        theme.setSubTitle(
            when (PrefUtils.appTheme) {
                AppTheme.SYSTEM_DEFAULT -> AppTheme.SYSTEM_DEFAULT.themeName
                AppTheme.LIGHT -> AppTheme.LIGHT.themeName
                else -> AppTheme.DARK.themeName
            }
        )
        theme.beGone()
    }
    override fun FragmentSettingBinding.bindListeners() {
        settingToolbar.setNavigationOnClickListener {
            this@SettingFragment.onBackPress()
        }
        theme.setOnClickListener {
        }
        // Each toggle is written straight to PrefUtils.hiddenFiles, with no separate save step.
        hidden.setCheckChangeListener {checked ->
            PrefUtils.hiddenFiles = checked
        }
        safeFolder.setOnClickListener {
            navigate(SettingFragmentDirections.actionSettingFragmentToSettingSafeFolderFragment())
        }
        language.setOnClickListener {
            isAlive{
                // Restart the app so the new language takes effect
                LanguageSheet.getInstance(){
                    // A fresh MainActivity is started first. finishAffinity then finishes this
                    // activity and the ones below it in the task that share its affinity, so the
                    // new instance is what stays open.
                    startActivity(Intent(requireContext(),MainActivity::class.java))
                    activity?.finishAffinity()
                }.show(childFragmentManager, "")
            }

        }
        privacyPolicy.setOnClickListener {
            activity?.browse(getString(AppResources.string.privacy_link))
        }
        terms.setOnClickListener {
            activity?.browse(getString(AppResources.string.term_condition_link))
        }
        share.setOnClickListener {
            activity?.shareApp(activity?.packageName?:"")
        }

        // Sends system back to the override below, the same path the toolbar icon takes.
        onBackPress {
            onBackPress()
        }
    }

    override fun onBackPress() {

        isAlive {
            val activity = requireActivity()
            // Finishing waits for the CatAds.show callback. That callback clears CatAds.backShow
            // before the activity is finished.
            CatAds.show(activity) {
                CatAds.backShow = false
                this@SettingFragment.activity?.finish()
            }
        }
    }


}
