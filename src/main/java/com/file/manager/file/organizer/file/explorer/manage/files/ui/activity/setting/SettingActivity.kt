package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.setting

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivitySettingBinding

/** Hosts the settings navigation graph (SettingFragment, then the safe-folder settings). */
class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate)
