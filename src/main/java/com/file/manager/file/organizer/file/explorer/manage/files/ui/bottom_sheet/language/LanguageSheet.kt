/*
 * Shows a bottom sheet listing the languages from LanguageData.appLanguageList, with the language
 * saved in PrefUtils.appLanguage preselected. Picking a language saves it, closes the sheet and
 * runs the callback passed to getInstance. That callback is kept in the companion object, so every
 * instance shares it and each later getInstance call replaces it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.language

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.language.LanguageData
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetLanguageBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.app_language.AppLanguageAdapter

class LanguageSheet : BaseBottomSheetFragment<SheetLanguageBinding>(SheetLanguageBinding::bind, R.layout.sheet_language) {
    companion object {
        /**
         * A no-op by default, so choosing a language still works on a sheet created without
         * getInstance.
         */
        private var callback: () -> Unit = {}

        fun getInstance(callback: () -> Unit): LanguageSheet {
            Companion.callback = callback
            return LanguageSheet()
        }
    }

    /**
     * Created on first use in bindViews, so the preselected value is whatever language is saved
     * when the views are first bound.
     */
    private val languageAdapter: AppLanguageAdapter by lazy {
        AppLanguageAdapter(
            PrefUtils.appLanguage
        ) {
            isAlive {
                // Saves before dismissing, so the preference already holds the new language when
                // the callback runs.
                PrefUtils.appLanguage = languageAdapter.selected
                dismissAllowingStateLoss()
                callback()
            }
        }
    }

    override fun SheetLanguageBinding.bindViews() {
        languageRecyclerView.adapter = languageAdapter
        languageAdapter.setData(LanguageData.appLanguageList)
    }
}
