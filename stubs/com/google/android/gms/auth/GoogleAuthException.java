// Stand-in for play-services-auth-base: the token errors GoogleAccountCredential catches (never thrown here).
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) { super(message); }
}
