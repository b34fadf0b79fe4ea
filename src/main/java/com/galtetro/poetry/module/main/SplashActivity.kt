/*
 * Shows a fullscreen splash and asks for privacy agreement when needed. It then runs
 * post-agreement setup and a two-second countdown that opens the main screen and finishes the
 * splash. A launch that only brings an existing task to the front is rejected in isValidActivity,
 * and destroying the activity cancels the timer.
 */
package com.galtetro.poetry.module.main

import android.content.Intent
import android.os.CountDownTimer
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.PoetryApplication
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivitySplashBinding
import com.galtetro.poetry.dialog.UserPrivacyDialog

@Route(path="/sentence/splash")
class SplashActivity : BaseBindingActivity<RelaViewModel, ActivitySplashBinding>() {
    private var timer: SplashCountDownTimer = SplashCountDownTimer()
    private var startType = 0
    private fun startCountdown(){
        timer.start()
        // Runs only once the countdown starts, which waits on the privacy dialog's callback when
        // agreement is required.
        PoetryApplication.initAfterAgreement()
    }
    private fun navigateToMain(){
        // A nonzero START_TYPE finishes the splash without opening main; a missing extra reads as
        // 0.
        if(startType==0){
            ARouter.getInstance().build("/sentence/main").navigation()
        }
        finish()
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun isValidActivity(): Boolean {
        startType = intent.getIntExtra("START_TYPE",0)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        if(0 != (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)){
            return false
        }
        return super.isValidActivity()
    }

    override fun onDestroy() {
        // Leaving the splash before the countdown ends cancels it, so main does not open later.
        timer.cancel()
        super.onDestroy()
    }

    override fun initView() {
        if(UserPrivacyDialog.shouldShowAgreement()){
            UserPrivacyDialog.show(this) { startCountdown() }
        }else{
            startCountdown()
        }
    }

    /**
     * Inner so onFinish can reach navigateToMain; the 1000 ms ticks do nothing.
     */
    inner class SplashCountDownTimer : CountDownTimer(2000L, 1000L) {

        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            navigateToMain()
        }
    }

    companion object
}
