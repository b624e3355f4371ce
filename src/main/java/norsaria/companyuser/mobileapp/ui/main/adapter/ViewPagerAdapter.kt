/*
 * Supplies a ViewPager2 with five pages, each built by a factory lambda stored under its position
 * constant. FragmentStateAdapter calls createFragment when a page is needed, and the map lookup
 * picks that page's factory. getItemCount reports the map size, so adding an entry both adds a
 * page and raises the count.
 */
package norsaria.companyuser.mobileapp.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import norsaria.companyuser.mobileapp.ui.fragment.MainDriverListFragment
import norsaria.companyuser.mobileapp.ui.fragment.MainMenuListFragment
import norsaria.companyuser.mobileapp.ui.fragment.MainOrderListFragment
import norsaria.companyuser.mobileapp.ui.fragment.MainShopListFragment
import norsaria.companyuser.mobileapp.ui.main.fragment.QuickFragment

class ViewPagerAdapter(
    fragment: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragment, lifecycle) {

    /**
     * The positions run 0 to 4 with no gaps, which matters because the pager asks for every
     * position below getItemCount; a gap would leave a counted position with no factory.
     */
    companion object {
        const val ORDER_PAGE_INDEX      = 0
        const val DRIVER_PAGE_INDEX     = 1
        const val QUICK_PAGE_INDEX      = 2
        const val SHOP_PAGE_INDEX       = 3
        const val MENU_PAGE_INDEX       = 4
    }
    /**
     * Lambdas are stored instead of fragments, so every createFragment call returns a new
     * instance, as FragmentStateAdapter expects when it recreates pages.
     */
    private val pageFactories: Map<Int, () -> Fragment> = mapOf(
        ORDER_PAGE_INDEX    to { MainOrderListFragment.newInstance(0) },
        DRIVER_PAGE_INDEX   to { MainDriverListFragment.newInstance(1) },
        QUICK_PAGE_INDEX    to { QuickFragment() },
        SHOP_PAGE_INDEX     to { MainShopListFragment.newInstance(4) },
        MENU_PAGE_INDEX     to { MainMenuListFragment.newInstance(4) },
    )

    /**
     * A position with no factory, such as 5, throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment =
        pageFactories[position]?.invoke() ?: throw IndexOutOfBoundsException()

    override fun getItemCount(): Int = pageFactories.size
}
