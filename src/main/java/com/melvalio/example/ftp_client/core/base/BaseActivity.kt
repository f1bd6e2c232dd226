package com.melvalio.example.ftp_client.core.base

/** The app's BaseActivity is the same thing. */
typealias BaseActivity<B> = com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity<B>
