package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.setting

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivitySettingBinding

// Hosts navigation_setting (SettingFragment, SettingSafeFolderFragment) through its layout's NavHostFragment.
class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate)
