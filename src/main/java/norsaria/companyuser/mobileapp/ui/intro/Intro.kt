/*
 * Login screen. A button tap sends the trimmed id and the raw password to IntroViewModel, and a
 * coroutine collecting eventFlow reacts to the outcome. A Toast shows its message, and an Event
 * carrying LOGIN_SUCCESS opens MainActivity.
 */
package norsaria.companyuser.mobileapp.ui.intro

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.databinding.ActivityIntroBinding
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.ui.MainActivity

/**
 * Launcher: staff login form; a successful login opens the main screen.
 */
@AndroidEntryPoint
class Intro : Hilt_Intro() {
    private val viewModel: IntroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityIntroBinding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        binding.btnLogin.setOnClickListener {
            // Blocks double taps while the request runs; every collected event turns the button
            // back on.
            binding.btnLogin.isEnabled = false
            // Only the id is trimmed: ' abc ' becomes 'abc', while spaces in the password are
            // kept.
            viewModel.requestLogin(binding.edtLoginId.text.toString().trim(), binding.edtLoginPw.text.toString())
        }
        lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                binding.btnLogin.isEnabled = true
                when (event) {
                    is AppEvent.Toast -> showToast(event.message)
                    is AppEvent.Event -> if (event.num == IntroViewModel.LOGIN_SUCCESS) {
                        startActivity(Intent(this@Intro, MainActivity::class.java))
                        // Finishing removes the login screen, so going Back from MainActivity does
                        // not return here.
                        finish()
                    }
                    else -> {}
                }
            }
        }
    }
}
