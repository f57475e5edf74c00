/*
 * Serves fragments and their tab titles by position from two parallel lists, which addFragment
 * appends to together so that the indexes always match.
 */
package app.attendance.adapter

import androidx.fragment.app.Fragment

/**
 * Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page reaches the resumed
 * state.
 */
class TabPagerAdapter(fm : androidx.fragment.app.FragmentManager) : androidx.fragment.app.FragmentStatePagerAdapter(fm, 1) {


    private val fragments : MutableList<Fragment> = ArrayList()
    private val titles : MutableList<String> = ArrayList()

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    fun addFragment(fragment: Fragment, title : String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItemPosition(`object`: Any): Int {
        // -2 is POSITION_NONE, so notifyDataSetChanged makes the pager recreate every page.
        return -2
    }
}
