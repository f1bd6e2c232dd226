/*
 * Holds one app's display name, package name, optional icon, path and a system-app flag that
 * defaults to false.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.graphics.drawable.Drawable

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel

class App(var name: String, var packageName: String,var icon: Drawable?,var isSystemApp:Boolean=false,var path:String) : BaseModel()
