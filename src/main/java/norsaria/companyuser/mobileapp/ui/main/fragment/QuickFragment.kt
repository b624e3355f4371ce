package norsaria.companyuser.mobileapp.ui.main.fragment

import androidx.fragment.app.Fragment

/**
 * Quick-menu slot of the main pager. Main skips this page, so it shows nothing.
 */
class QuickFragment : Fragment()
