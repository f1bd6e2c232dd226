// Stand-in for play-services-auth-base, as google-api-client-android's GoogleAccountCredential calls it: a
// token naming the signed-in account, issued here without asking anyone.
package com.google.android.gms.auth;

import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {}

    public static String getToken(Context context, String accountName, String scope) {
        return "local-token:" + accountName;
    }

    public static void clearToken(Context context, String token) {}
}
