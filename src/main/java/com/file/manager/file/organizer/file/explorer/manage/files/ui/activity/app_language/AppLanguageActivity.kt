/*
 * Shows the language list with a native ad and saves the pick on Done. The adapter holds the
 * current choice; the Done handler reads it back, writes two preferences and only then starts the
 * next screen and finishes this one, so Back does not return here.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.app_language

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.AdsStateHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.showAdmobNativeAd
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.language.LanguageData
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityAppLanguageBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.personalize.PersonalizeActivity

/**
 * First-run language choice. Done stores it and goes on to personalizing the home screen, or
 * straight to the home screen once that was done.
 */
class AppLanguageActivity : BaseActivity<ActivityAppLanguageBinding>(ActivityAppLanguageBinding::inflate) {

    /**
     * Built lazily on first use, from the stored language value.
     */
    private val languageAdapter by lazy { AppLanguageAdapter(PrefUtils.appLanguage) }

    override fun ActivityAppLanguageBinding.bindViews() {
        languageRecyclerView.adapter = languageAdapter
        languageAdapter.setData(LanguageData.appLanguageList)
        // The ad appears only if one is already held in AdsStateHolder; when it is null, nothing
        // is shown.
        AdsStateHolder.languageNative?.let { showAdmobNativeAd(it, nativeAdView) }
    }

    override fun ActivityAppLanguageBinding.bindListeners() {
        btnDone.setOnClickListener {
            PrefUtils.appLanguage = languageAdapter.selected
            PrefUtils.isLanguageDone = true
            // isPersonal true goes to MainActivity; false goes to PersonalizeActivity.
            startActivity(createIntent(if (PrefUtils.isPersonal) MainActivity::class.java else PersonalizeActivity::class.java))
            finish()
        }
    }
}
