/*
 * Runs the main screen: it binds the layout, keeps the screen on, restarts MyService on a fresh
 * launch and builds a five-tab pager in which position 2 is never a destination. Tab taps and page
 * swipes both go through selectPage, which stores the position in viewModel.curScreenMode before
 * moving the pager. The page callback reads that mode to redirect away from position 2. Action
 * buttons are hidden by authority checks, and the cash amount is reloaded on every resume.
 */
package norsaria.companyuser.mobileapp.ui.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.databinding.ActivityMain2Binding
import norsaria.companyuser.mobileapp.model.ModelAuthority
import norsaria.companyuser.mobileapp.service.MyService
import norsaria.companyuser.mobileapp.tsutility.TsUtil
import norsaria.companyuser.mobileapp.ui.main.adapter.ViewPagerAdapter

@AndroidEntryPoint
class Main : Hilt_Main(), View.OnClickListener {
    /**
     * Lazy, so setContentView runs on first access, which is in onCreate right after
     * super.onCreate.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityMain2Binding>(this, R.layout.activity_main2) }

    private val viewModel : MainViewModel by viewModels()

    /**
     * Indexed by pager position, so it must list one title per adapter page. Position 2 gets an
     * empty title because it is never shown.
     */
    private val tabTitles = arrayOf("오더", "라이더", "", "가맹점", "메뉴")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.activity = this
        binding.vm = viewModel

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Only on a fresh launch, so a recreation such as a rotation does not restart the service.
        if (savedInstanceState == null) {
            // A running instance is stopped first so that the start below begins a new one.
            if (TsUtil.isServiceRunning(applicationContext)) {
                stopService(Intent(applicationContext, MyService::class.java))
            }
            // From API 26 on, background starts are restricted, and the platform expects a service
            // started this way to call startForeground soon after.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(applicationContext, Intent(applicationContext, MyService::class.java))
            } else {
                startService(Intent(applicationContext, MyService::class.java))
            }
        }
        setupTabs()
        setupAuthorityViews()
    }

    private fun setupAuthorityViews() {
        // Each button is only hidden here; nothing in this class makes it visible again.
        if (!appCore.appAuth.isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)) binding.btnDriverView.visibility = View.GONE
        if (!appCore.appAuth.isHaveAuthority(ModelAuthority.SHOP_CALL_SETUP)) binding.btnDelaySetup.visibility = View.GONE
        if (!appCore.appAuth.isHaveAuthority(ModelAuthority.ORDER_CALL_STATE)) binding.btnLocateExcept.visibility = View.GONE
        if (!appCore.appAuth.isHaveAuthority(ModelAuthority.ORDER_OBJ_ADD)) binding.btnOrderNew.visibility = View.GONE
    }

    private fun setupTabs() {
        binding.pager.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)

        // Keeps the tabs and the pager in step and calls configureTab once for each position.
        TabLayoutMediator(binding.tabs, binding.pager) {
                tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab counts as position 0. Other positions go through selectPage so that
                // curScreenMode is recorded.
                when(val position = tab?.position ?: 0) {
                    2 -> {}
                    else -> selectPage(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Reselecting a tab applies its position again through selectPage.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                when(val position = tab?.position ?: 0) {
                    2 -> {}
                    else -> selectPage(position)
                }
            }
        })

        // Removed again in onDestroy.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.list_item_tab)
        (tab.customView?.findViewById<View>(R.id.tvw_tab_title) as TextView).text = tabTitles[position]
    }

    private fun selectPage(pos: Int) {
        if (pos == 2) return
        // Set before moving the pager, because the page callback reads this value when position 2
        // is selected.
        viewModel.curScreenMode = pos
        binding.pager.currentItem = pos
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first start, right after onCreate.
        viewModel.getCashAmount()
    }

    // Page 2 is never shown; swiping onto it redirects to page 3 or page 1 depending on the current screen mode
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(pos: Int) {
            if (pos == 2) {
                // Swiping from page 1 lands on 2 with mode 1, so the pager goes to 3. Swiping from
                // 3 lands on 2 with mode 3, so it goes to 1.
                selectPage(if(viewModel.curScreenMode == 1) 3 else 1)
            } else
                super.onPageSelected(pos)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
