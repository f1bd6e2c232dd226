/*
 * Checks the user's answer to their stored security question before allowing either a question
 * change or a fresh lock setup. bindViews shows the question chosen by PrefUtils.question and
 * reads the "update" extra, and bindListeners compares the typed answer with
 * PrefUtils.questionReply. On a match, update mode opens QuestionActivity with update set to true.
 * Otherwise the lock preferences are cleared and CreateLockActivity starts. The forget button
 * leads to a confirmation sheet that resets through the view model instead.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.verify_question

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityVerifyQuestionBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.question.QuestionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock.CreateLockActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.forget_question.ForgetQuestionSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.forget_question.ForgetSafeViewModel
import com.simplemobiletools.commons.extensions.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyQuestionActivity : BaseActivity<ActivityVerifyQuestionBinding>(ActivityVerifyQuestionBinding::inflate) {
    /**
     * Set from the intent in bindViews and read only when Save is tapped, so it picks the branch
     * taken after a correct answer.
     */
    private var isUpdate = false
    private val forgetSafeViewModel: ForgetSafeViewModel by viewModel()
    override fun ActivityVerifyQuestionBinding.bindViews() {
        // The order here must match the index stored in PrefUtils.question, so 0 shows the city
        // question and 6 the birthplace one. Any stored index outside 0..6 makes the lookup below
        // throw.
        val questionList = arrayListOf(
            getString(R.string.what_is_your_city_name),
            getString(R.string.what_is_your_pet_name),
            getString(R.string.what_is_your_favorite_dish),
            getString(R.string.what_is_your_father_name),
            getString(R.string.what_is_your_favorite_color),
            getString(R.string.what_is_your_nick_name),
            getString(R.string.name_of_place_where_you_are_born)
        )
        txtQuestion.text = questionList[PrefUtils.question]
        isUpdate = intent.getBooleanExtra("update", false)
    }

    override fun ActivityVerifyQuestionBinding.bindListeners() {
        verifyQuestionToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        btnSave.setOnClickListener {
            // An empty or whitespace-only answer gets the required message and never reaches the
            // comparison.
            if (!edtAnswer.text?.trim().isNullOrEmpty()) {
                val data = edtAnswer.text?.trim().toString()
                // The typed answer is trimmed first, so "Paris " matches a stored "Paris", but the
                // match is case-sensitive and "paris" fails.
                if (data == PrefUtils.questionReply) {
                    if (isUpdate) {
                        startActivity(createIntent(QuestionActivity::class.java, "update" to true))
                        finish()
                    } else {
                        // Clears the lock type, the reply and the question index before lock
                        // creation, so the old answer no longer matches.
                        PrefUtils.lockType = -1
                        PrefUtils.questionReply = ""
                        PrefUtils.question = 0
                        startActivity(createIntent(CreateLockActivity::class.java))
                        finish()
                    }
                } else {
                    toast(getString(R.string.wrong_answer))
                }
            } else {
                toast(getString(R.string.answer_is_required))
            }
        }
        btnForget.setOnClickListener {
            // The callback gets false when not confirmed, and then nothing changes.
            ForgetQuestionSheet.getInstance {
                // Confirmed reset: drop the safe folder contents and start a new lock setup
                if (it) {
                    forgetSafeViewModel.deleteAll()
                    // Unlike the Save path, this keeps the stored question and reply.
                    PrefUtils.lockType = -1
                    startActivity(createIntent(CreateLockActivity::class.java))
                    finish()
                }
            }.show(supportFragmentManager, "")
        }
    }

}
