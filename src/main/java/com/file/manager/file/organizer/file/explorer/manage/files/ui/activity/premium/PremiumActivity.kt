/*
 * Runs the premium purchase screen through the anjlab BillingProcessor. Views bind first, which
 * creates and initializes the processor. Once billing is ready, onBillingInitialized fetches
 * prices for the one-time product and the two subscriptions and writes them into the binding. The
 * buttons start a purchase or subscription by product id. Any successful purchase sets
 * PrefUtils.isPremium and leaves through onBackPressed, which picks the next screen from the
 * launch intent's extras.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.premium

import android.util.Log
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityPremiumBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_server.FtpServerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity

class PremiumActivity :
    BaseActivity<ActivityPremiumBinding>(ActivityPremiumBinding::inflate),
    BillingProcessor.IBillingHandler {

    private var bp: BillingProcessor? = null

    /**
     * PrefUtils.isPremiumDone is set every time this screen binds, whether or not a purchase
     * follows.
     */
    override fun ActivityPremiumBinding.bindViews() {
        bp = BillingProcessor(this@PremiumActivity, null, this@PremiumActivity)
        // Initialization finishes asynchronously. The price lookups are therefore made in
        // onBillingInitialized, not here.
        bp?.initialize()
        PrefUtils.isPremiumDone = true

    }

    override fun ActivityPremiumBinding.bindListeners() {
        btnOneTime.setOnClickListener {
            bp?.purchase(this@PremiumActivity, "onetime_payment")
        }
        btnMonthly.setOnClickListener {
            bp?.subscribe(this@PremiumActivity, "monthly_sub")
        }
        btnYearly.setOnClickListener {
            bp?.subscribe(this@PremiumActivity, "yearly_sub")
        }
        imgClose.setOnClickListener { onBackPressed() }

    }

    /**
     * Both lookups run asynchronously, and each updates only the views whose product id matches. A
     * null product or a different id is skipped, and map is used only for its side effects. Errors
     * are ignored, so on failure the texts keep their layout values.
     */
    override fun onBillingInitialized() {
        bp?.getPurchaseListingDetailsAsync(
            "onetime_payment", object : BillingProcessor.ISkuDetailsResponseListener {
                override fun onSkuDetailsResponse(products: MutableList<SkuDetails?>?) {
                    products?.map {
                        if (it?.productId == "onetime_payment") {
                            Log.e("TAG", "onSkuDetailsResponse: $it")
                            binding.txtOneTime.text = it.priceText
                        }
                    }
                }

                override fun onSkuDetailsError(error: String?) {}

            }
        )
        bp?.getSubscriptionsListingDetailsAsync(arrayListOf("monthly_sub", "yearly_sub"),
            object : BillingProcessor.ISkuDetailsResponseListener {
                override fun onSkuDetailsResponse(products: MutableList<SkuDetails?>?) {
                    products?.map {
                        if (it?.productId == "monthly_sub") {
                            Log.e("TAG", "onSkuDetailsResponse: $it")
                            // The month string is appended straight after the price, so no
                            // separator is added unless the resource supplies one.
                            binding.txtMonthly.text = it.priceText + getString(R.string.month)
                        } else if (it?.productId == "yearly_sub") {
                            Log.e("TAG", "onSkuDetailsResponse: $it")
                            // The yearly price is passed as the format argument of the renewal
                            // string. It does not replace the whole text.
                            binding.txtYearDes.text =
                                getString(
                                    R.string.auto_renews_at_rs_1_650_year_after_trail_end_subscription_automatically_renews_each_year_cancel_anytime_in_subscription_on_google_play,
                                    it.priceText
                                )
                        }
                    }
                }

                override fun onSkuDetailsError(error: String?) {

                }
            })
    }

    /**
     * The same handling applies to every product id: the one-time purchase and both subscriptions
     * all set isPremium and leave the screen the same way.
     */
    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        PrefUtils.isPremium = true
        onBackPressed()
    }

    override fun onPurchaseHistoryRestored() {}

    /**
     * Errors are only printed, so the user stays on this screen with nothing shown.
     */
    override fun onBillingError(errorCode: Int, error: Throwable?) {
        error?.printStackTrace()
    }

    override fun onDestroy() {
        // Releasing before super.onDestroy unbinds the billing connection while the activity still
        // exists.
        bp?.release()
        super.onDestroy()
    }

    // Returns to the screen that opened this one; FTP screens are reached after an ad.
    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    override fun onBackPressed() {
        // Only the presence of each extra is checked, not its value. If several are present,
        // is_ftp wins over is_manage, and is_manage wins over is_splash.
        val isFtp = intent?.hasExtra("is_ftp") == true
        val isManage = intent?.hasExtra("is_manage") == true
        val isSplash = intent?.hasExtra("is_splash") == true
        if (isFtp) {
            CatAds.show(this){
                CatAds.setBackShow(it)
                startActivity(createIntent(FTPConnectionActivity::class.java))
                finish()
            }
        } else if (isManage) {
            CatAds.show(this){
                CatAds.setBackShow(it)
                startActivity(createIntent(FtpServerActivity::class.java))
                finish()
            }
        } else if (isSplash) {
            // The splash route goes straight to MainActivity without the ad step.
            startActivity(createIntent(MainActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
