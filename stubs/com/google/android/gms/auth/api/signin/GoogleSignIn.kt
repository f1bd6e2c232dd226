// Stand-in for play-services-auth sign-in: signs nobody in anywhere. The sign-in intent picks an account of
// the device (the framework's account chooser); the account it returns is from then on the last signed-in one,
// kept in the app's preferences. An account so signed in holds every scope the app's sign-in asks for.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    private const val KEY_EMAIL = "email"
    private var appContext: Context? = null

    private fun store(context: Context) = context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE)

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient {
        appContext = context.applicationContext
        return GoogleSignInClient()
    }

    @JvmStatic
    fun getLastSignedInAccount(context: Context) = store(context).getString(KEY_EMAIL, null)?.let(::GoogleSignInAccount)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            ?: return Tasks.forException(ApiException(Status.RESULT_CANCELED))
        appContext?.let { store(it).edit().putString(KEY_EMAIL, email).apply() }
        return Tasks.forResult(GoogleSignInAccount(email))
    }

    @JvmStatic
    fun hasPermissions(account: GoogleSignInAccount?, vararg scopes: Scope) = account != null

    @JvmStatic
    fun requestPermissions(activity: Activity, requestCode: Int, account: GoogleSignInAccount?, vararg scopes: Scope) =
        activity.startActivityForResult(GoogleSignInClient().signInIntent, requestCode)
}

class GoogleSignInClient internal constructor() {
    val signInIntent: Intent
        get() = AccountManager.newChooseAccountIntent(null, null, arrayOf(GoogleSignInAccount.TYPE), null, null, null, null)
}

class GoogleSignInAccount internal constructor(val email: String?) {
    val account: Account?
        get() = email?.let { Account(it, TYPE) }

    internal companion object {
        const val TYPE = "com.google"
    }
}

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        fun requestEmail() = this
        fun requestScopes(scope: Scope, vararg scopes: Scope) = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}
