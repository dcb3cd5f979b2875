package com.garterix.social.downloader.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import com.hdvideodownloader.videodownloaderforfacebook.R
import com.garterix.social.downloader.MyApplication
import com.garterix.social.downloader.databinding.MainActivityBinding
import app.ui.AccountDialog
import app.ui2.AppPrefs
import app.ui2.applyNightMode
import app.ui2.getClipboardText
import app.ui2.navigateSafely
import app.ui2.updateSystemBarsAppearance
import app.download.ActionToActiveAccountDialog
import data.cookie.CookieData
import rating.LinkDialog
import model.DownloadInfo
import ads.BackPressHelper
import ads.BannerManager
import triggerad.DownloadController
import ads.InterstitialAdManager as InterstitialManager
import triggers.AdTriggerConfig
import styles.AdStyle
import adunits.TriggerAdUnit
import adtypes.TriggerAdTypes
import remoteconfig.RemoteConfig
import adconfig.AdConfig
import catching.CatchModule
import aditems.AdItem
import textutils.StringChecks
import observers.RateDialogObserver
import listeners.GoToActiveAccountObserver
import java.lang.ref.WeakReference
import org.json.JSONObject

class MainActivity : AppCompatActivity() {
    private lateinit var binding: MainActivityBinding
    private val activityViewModel: MainActivityViewModel by viewModels()


    private val cacheAutoUrl = mutableListOf<String>()
    private var hasUrlFromIntent = false

    /**
     * Each catchable clipboard string is handled at most once for the life of this activity.
     * cacheAutoUrl only grows and is never cleared.
     */
    private fun catchWithClipboard(clipboardContent: String) {
        if (CatchModule.urlChecker.isCatchable(clipboardContent)) {
            val checkDuplicated = cacheAutoUrl.firstOrNull { it == clipboardContent }
            if (checkDuplicated == null) {
                cacheAutoUrl.add(clipboardContent)

                //In case we got clipboard when receive Share Intent. handleIntent will handle clipboard.
                //In case we get the clipboard which is listening when app was opened.
                //we will handle the clipboard content
                if (hasUrlFromIntent) {
                    hasUrlFromIntent = false
                    return
                }

                activityViewModel.shareOrClipboardUrl(clipboardContent)
            }
        }
    }

    private fun getFirstTimeClipboard() {
        val clipboardContent = getClipboardText(this)
        if (clipboardContent != null) {
            catchWithClipboard(clipboardContent)
        }
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val type = intent.type

        // Only plain-text shares are handled. Shares of any other MIME type are ignored.
        if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
                    hasUrlFromIntent = true
                    activityViewModel.shareOrClipboardUrl(it)
                }
            }
        } else {
            // -1 means the intent did not come from a notification.
            val notificationId =
                intent.getLongExtra("notification_id", -1L)

            if (notificationId != -1L) {
                activityViewModel.shareClickedNotifyID(notificationId)
                // The extra is removed so the same click is not reported again when this intent is
                // handled a second time.
                intent.removeExtra("notification_id")
            }
        }
    }

    private fun initAd() {
        // The rate dialog is offered only while the stored "rate_in_version" is below 115. A
        // missing value counts as 0.
        AppPrefs.showRateDialog =
            AppPrefs.sharedPreferences.getInt("rate_in_version", 0) < 115
        // backPressed must be set here, in onCreate, before onBackPressed can use the lateinit
        // field.
        backPressed = BackPressHelper(this)
        if (AdConfig.settings.enabled) {
            InterstitialManager.activityRef = WeakReference(this)
            InterstitialManager.start()
        }
        if (AdConfig.settings.enabled) {
            BannerManager.activityRef = WeakReference(this)
            BannerManager.start()
        }
        if (AdConfig.settings.enabled) {
            WeakReference(this)
        }
        if (AdConfig.settings.enabled) {
            DownloadController.activityRef = WeakReference(this)
            val config = AdTriggerConfig(this)
            val triggerAdUnitMapJsonStr =
                RemoteConfig.getValue("fbdown_trigger_ad_unit")
            val triggerConfigAdUnit = java.util.HashMap<TriggerAdUnit, List<AdItem>>()
            try {
                val jsonObject = JSONObject(triggerAdUnitMapJsonStr)
                // Keys match TriggerAdUnit keys without regard to case, and unknown keys are
                // skipped. If parsing throws partway, the entries added so far are kept.
                for (key in jsonObject.keys()) {
                    var unit: TriggerAdUnit? = null
                    for (v in TriggerAdUnit.values()) {
                        if (v.key.equals(key, true)) {
                            unit = v
                            break
                        }
                    }
                    if (unit != null) {
                        triggerConfigAdUnit[unit] = StringChecks.parseAdItems(jsonObject.getJSONObject(key))
                    }
                }
            } catch (e: Exception) {
                // may be JSONException and NullPointException (jsonObject is null)
            }
            config.unitMap = triggerConfigAdUnit


            val triggerConfigAdTypeLabel =
                RemoteConfig.getValue("fbdown_trigger_show_type")
            // Falls back to 4 when the remote label matches no known trigger type.
            var triggerConfigAdType: Int = 4
            for (v in TriggerAdTypes.triggerAdTypeValues()) {
                if (TriggerAdTypes.labelOf(v) == triggerConfigAdTypeLabel) {
                    triggerConfigAdType = v
                    break
                }
            }
            config.showType = triggerConfigAdType


            val style = AdStyle()
            style.statusBarColor = R.color.ad_matrix_app_wall_default_status_bar_color
            config.style = style

            DownloadController.config = config
        }
    }

    private fun initRateDialog() {
        activityViewModel.complete.observe(this, RateDialogObserver(this))
    }

    private fun observerData() {
        activityViewModel.goToActiveAccount.observe(this, GoToActiveAccountObserver(this))
    }

    private lateinit var backPressed: BackPressHelper

    override fun onBackPressed() {
        // Enabled dispatcher callbacks, such as fragment or navigation handlers, take priority.
        // After them the exit dialog shows only when ads are on, and otherwise the activity
        // finishes.
        when (val st = backPressed.activity) {
            is AppCompatActivity -> {
                val fragmentBack = st.onBackPressedDispatcher
                if (fragmentBack.hasEnabledCallbacks()) {
                    fragmentBack.onBackPressed()
                } else {
                    if (backPressed.dialog != null && AdConfig.settings.enabled) {
                        backPressed.dialog!!.show()
                    } else {
                        backPressed.activity.finish()
                    }
                }
            }
            else -> {
                if (backPressed.dialog != null && AdConfig.settings.enabled) {
                    backPressed.dialog!!.show()
                } else {
                    backPressed.activity.finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as MyApplication).reloadApplicationIfNeed()

        super.onCreate(savedInstanceState)
        applyNightMode(this)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.main_activity) as MainActivityBinding
        updateSystemBarsAppearance(this)
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Ads are set up before handleIntent, so DownloadController already has its config when a
        // shared URL is processed.
        initAd()

        handleIntent(intent)

        if (!AppPrefs.sharedPreferences.getBoolean("IS_AGREE_DISCLAIMER", false)) {
            AccountDialog(this, true).show()
        }

        initRateDialog()
        observerData()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The clipboard is read only when the window has focus, because recent Android versions
        // deny clipboard reads to apps without focus.
        if (hasFocus) {
            getFirstTimeClipboard()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Shares and notification clicks sent to the running activity arrive here, not in
        // onCreate.
        handleIntent(intent)
    }

    companion object {
        @JvmStatic
        fun forwardGoToActiveAccount(activity: MainActivity, accountInfo: CookieData?) {
            handleGoToActiveAccount(activity, accountInfo)
        }

        @JvmStatic
        fun forwardRateDialog(activity: MainActivity, downloadInfo: DownloadInfo) {
            handleRateDialog(activity, downloadInfo)
        }

        private fun handleGoToActiveAccount(activity: MainActivity, cookieData: CookieData?) {
            // A null account does nothing and no dialog opens.
            if (cookieData != null) {
                val navController =
                    activity.findNavController(R.id.main_navigation)
                navController.navigateSafely(
                    ActionToActiveAccountDialog(
                        cookieData.username,
                        cookieData.avatarBase64
                    )
                )
            }
        }

        private fun handleRateDialog(activity: MainActivity, downloadInfo: DownloadInfo) {
            if (AppPrefs.showRateDialog) {
                val createdTime = downloadInfo.info.videoId
                // The flag is cleared before showing, so the dialog appears at most once until the
                // preference is set again.
                AppPrefs.showRateDialog = false
                LinkDialog(activity, createdTime).show()
            }
        }
    }
}
