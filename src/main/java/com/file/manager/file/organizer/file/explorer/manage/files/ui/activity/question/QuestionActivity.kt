/*
 * Lets the user pick a security question and type an answer, both kept in PrefUtils. The question
 * index is saved as soon as a spinner item is selected. The answer is saved only when Save is
 * pressed with non-blank text. Where the screen goes after saving depends on the "update" and
 * "setup" extras. Backing out of a flow that is not an update clears the stored lock type, pattern
 * and pin.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.question

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityQuestionBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.SafeFolderActivity
import com.simplemobiletools.commons.extensions.toast

class QuestionActivity :
    BaseActivity<ActivityQuestionBinding>(ActivityQuestionBinding::inflate) {

    /**
     * Decides both where Save leads and whether going back clears the lock settings.
     */
    private var isUpdate = false
    override fun ActivityQuestionBinding.bindViews() {
        isUpdate = intent?.getBooleanExtra("update", false) == true
        // PrefUtils.question stores a position in this list, so reordering it changes which
        // question a saved index refers to.
        val array = arrayListOf(
            getString(R.string.what_is_your_city_name),
            getString(R.string.what_is_your_pet_name),
            getString(R.string.what_is_your_favorite_dish),
            getString(R.string.what_is_your_father_name),
            getString(R.string.what_is_your_favorite_color),
            getString(R.string.what_is_your_nick_name),
            getString(R.string.name_of_place_where_you_are_born),
        )
        val adapter = ArrayAdapter(this@QuestionActivity, R.layout.item_spinner, array)
        spinnerQuestions.adapter = adapter
        // Restores the saved index before the listener is attached.
        spinnerQuestions.setSelection(PrefUtils.question)
        spinnerQuestions.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The index is saved on selection, even if Save is never pressed.
                    PrefUtils.question = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    override fun ActivityQuestionBinding.bindListeners() {
        btnSave.setOnClickListener {
            // Trimming makes a whitespace-only answer count as empty. For example, "  " trims to
            // "" and shows the toast.
            val answer = etAnswer.text?.trim()
            if (answer.isNullOrEmpty()) {
                toast(getString(R.string.answer_is_required))
            } else {
                PrefUtils.questionReply = answer.toString()
                if (isUpdate) {
                    // isUpdate is true here, so onBackPressed keeps the lock settings.
                    onBackPressed()
                } else {
                    if (intent?.getBooleanExtra("setup", false) == true) {
                        // The screen is closed with finish rather than onBackPressed, so the lock
                        // type, pattern and pin are not reset.
                        finish()
                    } else {
                        PrefUtils.questionReply = answer.toString()
                        startActivity(createIntent(SafeFolderActivity::class.java))
                        finish()
                    }
                }
            }
        }
        questionToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // super finishes the activity first, and the reset then runs. The reset sets lockType to
        // -1 and empties the pattern and pin, for both the toolbar and the system back action.
        if (!isUpdate) {
            PrefUtils.lockType = -1
            PrefUtils.pattern = ""
            PrefUtils.pin = ""
        }
    }
}
