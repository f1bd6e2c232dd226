/*
 * Hosts the screen where the user picks home categories. The adapter lists every PersonalizeTypes
 * value and reports the selection count, which recolours the save button. Saving hands exactly
 * five picks, converted to HomeCatTypes, to the view model. Both save and skip leave through
 * onBackPressed, which opens MainActivity and finishes this screen.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.personalize

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.PersonalizeTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.language.LanguageData
import com.file.manager.file.organizer.file.explorer.manage.files.core.language.LocalHelper
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityPersonalizeBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class PersonalizeActivity :
    BaseActivity<ActivityPersonalizeBinding>(ActivityPersonalizeBinding::inflate) {

    private val personalizeAdapter: PersonalizeAdapter by lazy {
        PersonalizeAdapter {
            // Five is the adapter's selection cap, so the primary colour marks a full selection,
            // and any smaller count shows a fixed fallback tint.
            if (it == 5) {
                binding.btnSave.backgroundTintList =
                    ColorStateList.valueOf(AppResources.color.primary_color.asColor(this))
            } else {
                binding.btnSave.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#323B7DED"))
            }
        }
    }
    private val personalizeViewModel: PersonalizeViewModel by viewModel()

    override fun ActivityPersonalizeBinding.bindViews() {
        PrefUtils.isPersonal = true
        personalizeAdapter.setData(PersonalizeTypes.entries)
        personalizeRecyclerView.adapter = personalizeAdapter
    }

    override fun ActivityPersonalizeBinding.bindListeners() {
        btnSkip.setOnClickListener {
            onBackPressed()
        }
        btnSave.setOnClickListener {
            val personalizeData = personalizeAdapter.selected
            // With fewer than five picks the tap does nothing. The list keeps the order in which
            // the items were tapped.
            if (personalizeData.size == 5) {
                // valueOf matches by constant name, so each selected PersonalizeTypes needs a
                // HomeCatTypes constant with the same name, or it throws IllegalArgumentException.
                personalizeViewModel.updateView(personalizeData.map { HomeCatTypes.valueOf(it.name) })
                onBackPressed()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(createIntent(MainActivity::class.java))
        finish()
    }

    override fun attachBaseContext(newBase: Context?) {
        var currentLanguageIndex = PrefUtils.appLanguage
        // A stored index of 0 is replaced by the position of "en" in the code list, and a stored
        // 100 becomes index 0. Any other value indexes the list directly.
        if (currentLanguageIndex == 0)
            currentLanguageIndex = LanguageData.appLanguageCodeList.indexOf("en")

        if (currentLanguageIndex == 100)
            currentLanguageIndex = 0

        val locale = Locale(LanguageData.appLanguageCodeList[currentLanguageIndex])
        super.attachBaseContext(LocalHelper.updateLocale(newBase!!, locale))
    }
}
