// Stand-in for anjlab android-inapp-billing-v3: a purchase's details (no purchase is ever made).
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
}
