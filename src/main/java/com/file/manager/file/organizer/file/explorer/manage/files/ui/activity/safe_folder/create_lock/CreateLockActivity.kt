/*
 * Declares a screen whose layout comes from ActivityCreateLockBinding's inflate function, handed
 * to BaseActivity; it adds no code of its own.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.create_lock

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityCreateLockBinding

class CreateLockActivity :
    BaseActivity<ActivityCreateLockBinding>(ActivityCreateLockBinding::inflate)
