// Stand-in for the Dropbox sign-in service: when the app's OAuth flow returns, it hands back what
// AuthActivity would on success (its result intent), for the account of LocalDropboxServer.
package dropbox_replacement

import android.content.Intent
import com.dropbox.core.android.AuthActivity

object LocalDropboxSignIn {
    fun finishAuth(appKey: String) {
        AuthActivity.result = Intent()
            .putExtra("ACCESS_TOKEN", "oauth2code:")
            .putExtra("ACCESS_SECRET", LocalDropboxServer.ACCESS_TOKEN)
            .putExtra("UID", LocalDropboxServer.ACCOUNT_ID)
            .putExtra("CONSUMER_KEY", appKey)
    }
}
