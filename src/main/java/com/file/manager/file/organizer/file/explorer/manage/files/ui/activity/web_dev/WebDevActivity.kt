/*
 * Activity whose layout binding is inflated through the base class; its view-binding hook sets up
 * nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.web_dev

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityWebDevBinding

class WebDevActivity : BaseActivity<ActivityWebDevBinding>(ActivityWebDevBinding::inflate) {
    override fun ActivityWebDevBinding.bindViews() {

    }
}
