/*
 * Lets the user set a pattern lock by drawing it twice. The first drawing must use at least four
 * dots and is kept as a string. The second drawing must produce the same string. isFirstPattern
 * and lastPattern carry the first drawing between the two onComplete calls, and updateView resets
 * both when the views are bound. On a match, the pattern and the LockType.PATTERN ordinal go to
 * PrefUtils, QuestionActivity is started with the caller's setup flag, and the host activity
 * finishes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.safe_folder.create_lock.create.pattern

import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.LockType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onBackPress
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentPatternLockBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.question.QuestionActivity
import com.simplemobiletools.commons.extensions.toast

class PatternLockFragment :
    BaseFragment<FragmentPatternLockBinding>(FragmentPatternLockBinding::bind, R.layout.fragment_pattern_lock) {

    /**
     * False until a valid first drawing has been stored; it decides which branch of onComplete
     * handles a finished drawing.
     */
    private var isFirstPattern: Boolean = false
    /**
     * String form of the first drawing, compared as text against the confirmation drawing.
     */
    private var lastPattern: String = ""

    override fun FragmentPatternLockBinding.bindViews() {
        updateView()
    }

    override fun FragmentPatternLockBinding.bindListeners() {

        patternLockView.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {
            }

            override fun onProgress(progressPattern: MutableList<PatternLockView.Dot>?) {
            }

            override fun onComplete(pattern: MutableList<PatternLockView.Dot>?) {
                if (!isFirstPattern) {
                    // A null pattern counts as zero dots, so it fails this check as well; a
                    // three-dot drawing is rejected here, while a four-dot one is accepted.
                    if ((pattern?.size ?: 0) < 4) {
                        activity?.toast(getString(R.string.connect_at_least_4_dots))
                        patternLockView.clearPattern()
                        return
                    }
                    isFirstPattern = true
                    // The drawing is converted once and the view cleared, so the same widget can
                    // take the confirmation drawing.
                    lastPattern = PatternLockUtils.patternToString(patternLockView, pattern)
                    patternLockView.clearPattern()

                    description.text = getString(R.string.re_draw_pattern)
                } else {
                    // Matching is by string form, so the same dots in the same order match, while
                    // the same dots in another order do not.
                    if (lastPattern == PatternLockUtils.patternToString(patternLockView, pattern)) {
                        PrefUtils.pattern = PatternLockUtils.patternToString(patternLockView, pattern)
                        // Stored as the enum ordinal, so readers must map the number back through
                        // LockType's declaration order.
                        PrefUtils.lockType = LockType.PATTERN.ordinal
                        // The setup extra from the hosting activity's intent is forwarded, or
                        // false if it is absent; finishing afterwards removes this screen from the
                        // back stack.
                        activity?.let { context ->
                            context.startActivity(
                                context.createIntent(
                                    QuestionActivity::class.java,
                                    "setup" to (activity?.intent?.getBooleanExtra("setup", false) ?: false)
                                )
                            )
                        }
                        activity?.finish()
                    } else {
                        // lastPattern and isFirstPattern are kept, so only the confirmation
                        // drawing has to be redone.
                        patternLockView.clearPattern()
                        context?.toast(getString(R.string.patter_is_not_matching))
                        description.text = getString(R.string.re_draw_pattern)
                    }
                }
            }

            override fun onCleared() {
            }

        })

        patternLockToolbar.setNavigationOnClickListener { onBackPress() }
        onBackPress {
            onBackPress()
        }
    }

    private fun updateView() {
        binding?.let {
            // Resets both steps, so binding the views always starts from the first drawing.
            isFirstPattern = false
            lastPattern = ""
            it.title.text = getString(R.string.set_a_pattern)
            it.description.text = getString(R.string.create_your_pattern)
        }
    }
}
