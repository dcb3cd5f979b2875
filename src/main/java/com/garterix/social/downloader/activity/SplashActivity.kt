/*
 * Shows the splash screen and then opens MainActivity. On first launch it clears the first-open
 * preference flag, waits 2 s after resuming and moves on. On later launches it asks for a native
 * ad if ads are enabled. A loaded ad is shown with a motion transition and an 8 s skip countdown;
 * a failed or disabled ad moves on at once. A fallback 5 s after resume moves on if no countdown
 * has started. Every route ends in startMainActivity, which lets only the first arrival start the
 * next screen.
 */
package com.garterix.social.downloader.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import adconfig.AdConfig
import com.hdvideodownloader.videodownloaderforfacebook.R
import com.garterix.social.downloader.databinding.ActivitySplashBinding
import remoteconfig.RemoteConfig as ConfigStore
import common.NativeAdFailureListener
import common.PrefsHolder
import extensions.toNotNull
import kotlinx.coroutines.delay
import listeners.NativeAdViewCallback
import nativeloader.NativeAdLoader
import app.ui2.applyNightMode
import app.ui2.updateSystemBarsAppearance
import app.listeners.MultiActionClickListener

class SplashActivity : AppCompatActivity() {
    private var timer: CountDownTimer? = null
    private lateinit var binding: ActivitySplashBinding
    private fun initAd() {
        // Shared by the success and failure listeners: a null view means no ad, so the app moves
        // on. The isDestroyed check drops results that arrive after the activity is gone.
        val callback: (view: View?) -> Unit = {
            if (!isDestroyed) {
                if (it == null) {
                    startMainActivity()
                } else {
                    binding.nativeContainer.removeAllViews()
                    binding.nativeContainer.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    binding.motionLayout.transitionToEnd()
                    startCountDown()
                }
            }
        }
        if (AdConfig.instance.adsEnabled) {
            val nativeAdLoader = NativeAdLoader(this).apply {
                adUnitId = ConfigStore.getString("fbdown_native_splash_ad_unit").toNotNull()
                onSuccessListener = NativeAdViewCallback(this@SplashActivity, callback)
                adListener = NativeAdFailureListener(callback)
            }
            nativeAdLoader.request.load()
        } else {
            callback(null)
        }
    }

    private fun startCountDown() {
        binding.shipButton.setOnClickListener(MultiActionClickListener(this))
        val skipLabel = getString(R.string.skip)
        // Skip label counts down by whole seconds; millisUntilFinished / 1000 truncates, so 7999 ms shows 7.
        timer = object : CountDownTimer(8000L, 1000L) {
            override fun onFinish() {
                startMainActivity()
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.shipButton.text = String.format("%s (%d)", skipLabel, millisUntilFinished / 1000)
            }
        }.start()
    }

    private fun startMainActivity() {
        // A second path (skip, countdown end, ad failure, fallback) arriving while finishing opens
        // nothing more.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyNightMode(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        updateSystemBarsAppearance(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The default of true makes a missing key count as a first open.
        if (PrefsHolder.instance!!.prefs.getBoolean("is_first_time_open_app", true)) {
            lifecycleScope.launchWhenResumed {
                val prefs = PrefsHolder.instance!!.prefs

                // Written on first resume, before the 2 s wait, so the next start takes the ad
                // path even if this one is left early.
                prefs.edit().putBoolean("is_first_time_open_app", false).apply()
                delay(2000L)
                startMainActivity()
            }
        } else {
            initAd()
            lifecycleScope.launchWhenResumed {
                delay(5000L)
                // timer is set only in startCountDown. If it is non-null, an ad is showing and the
                // countdown or skip button moves on; otherwise this 5 s fallback does, for example
                // when the ad is still loading.
                if (timer == null) { // no ad has been shown yet
                    startMainActivity()
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops onFinish and onTick from touching this activity or its binding after it
        // is destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        /** The skip button's handler, which MultiActionClickListener calls. */
        @JvmStatic
        fun handleSkipClick(activity: SplashActivity, view: View) = activity.startMainActivity()
    }
}
