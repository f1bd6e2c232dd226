/*
 * Shows favorite files in seven tabs, one FavoriteFragment per FileType, paged by a ViewPager and
 * labelled by a TabLayout. bindViews fills the lazily created adapter, attaches it to the pager
 * and then links the tabs to it, so the order of addFragment calls sets both page order and tab
 * order. settingViewPager builds custom item_tab views instead and keeps tab selection and pager
 * position in step through two listeners, with updateBottomTabItemColors restyling a tab view
 * whenever its selection changes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.favorite

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.ViewPagerAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asDrawable
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onTabSelectionChanged
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityFavoriteBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite.FavoriteFragment

class FavoriteActivity :
    NewBaseStorageActivity<ActivityFavoriteBinding>(ActivityFavoriteBinding::inflate) {
    /**
     * Created on first use inside bindViews with the activity's fragment manager; getPageTitle
     * later reads back the titles given to addFragment, by page index.
     */
    private val viewPagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager)
    }

    override fun ActivityFavoriteBinding.bindViews() {
        setSupportActionBar(favoriteToolbar)
        favoriteToolbar.setNavigationOnClickListener { onBackPressed() }
        // Index 0, the page shown first, uses FileType.OTHER and is labelled with the all string.
        viewPagerAdapter.addFragment(
            FavoriteFragment.newInstance(FileType.OTHER),
            getString(R.string.all)
        )
        viewPagerAdapter.addFragment(
            FavoriteFragment.newInstance(FileType.IMAGE),
            getString(R.string.images)
        )
        viewPagerAdapter.addFragment(
            FavoriteFragment.newInstance(FileType.VIDEO),
            getString(R.string.videos)
        )
        viewPagerAdapter.addFragment(
            FavoriteFragment.newInstance(FileType.AUDIO),
            getString(R.string.audios)
        )
        viewPagerAdapter.addFragment(
            FavoriteFragment.newInstance(FileType.DOCUMENT),
            getString(R.string.documents)
        )
        viewPagerAdapter.addFragment(
            FavoriteFragment.newInstance(FileType.APK),
            getString(R.string.apk)
        )
        viewPagerAdapter.addFragment(
            FavoriteFragment.newInstance(FileType.ARCHIVE),
            getString(R.string.archives)
        )
        favViewPager.adapter = viewPagerAdapter
        // With seven pages, a limit of 6 keeps every other page alive whichever page is current,
        // so switching tabs does not recreate a fragment.
        favViewPager.offscreenPageLimit = 6
        // Builds the tabs from the adapter's page titles, so it has to run after the adapter is
        // set on the pager.
        favTabs.setupWithViewPager(favViewPager)
    }


    private fun settingViewPager() {
        val tabItemCount: Int = viewPagerAdapter.count
        for (i in 0 until tabItemCount) {
            // Each tab gets item_tab as its custom view, and its txtTab text is the page title at
            // the same index.
            val tabTitle = binding.favTabs.newTab()
                .setCustomView(R.layout.item_tab)
            tabTitle.customView?.findViewById<TextView>(R.id.txtTab)?.text =
                viewPagerAdapter.getPageTitle(i)
            binding.favTabs.addTab(tabTitle)
        }

        // Selecting a tab restyles its view and moves the pager to that position; unselecting only
        // restyles.
        binding.favTabs.onTabSelectionChanged(
            tabUnselectedAction = {
                updateBottomTabItemColors(
                    view = it.customView,
                    isSelected = false
                )
            },
            tabSelectedAction = {
                updateBottomTabItemColors(
                    view = it.customView,
                    isSelected = true
                )
                binding.favViewPager.currentItem = it.position
            }
        )

        binding.favViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The reverse link: a swipe to a page selects the tab at the same index.
            override fun onPageSelected(position: Int) {
                binding.favTabs.getTabAt(position)?.select()

            }
        })

        // The TabLayout's first child holds the tab views; each gets zero padding and 10 pixel
        // margins at start and end.
        val viewGroup: ViewGroup = binding.favTabs.getChildAt(0) as ViewGroup
        for (i in 0 until viewGroup.childCount) {
            val v = viewGroup.getChildAt(i)
            v.setPadding(0, 0, 0, 0)
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = 10
            params.marginEnd = 10
            v.layoutParams = params
            v.invalidate()
        }
        // Selecting tab 0 and jumping the pager there without animation gives the first tab its
        // selected look at start.
        binding.favTabs.getTabAt(0)?.select()
        binding.favViewPager.setCurrentItem(0, false)
    }

    /**
     * Selected gives background_selected_tab with white text, otherwise background_un_selected_tab
     * with tagline_color text; a null view or one without txtTab is left as it is.
     */
    private fun updateBottomTabItemColors(view: View?, isSelected: Boolean) {
        try {
            val backgroundDrawable =
                if (isSelected) R.drawable.background_selected_tab else R.drawable.background_un_selected_tab
            val selectColor =
                if (isSelected) R.color.white.asColor(this) else R.color.tagline_color.asColor(this)

            view?.findViewById<TextView>(R.id.txtTab)?.background =
                backgroundDrawable.asDrawable(this)
            view?.findViewById<TextView>(R.id.txtTab)?.setTextColor(selectColor)
        } catch (e: Exception) {

        }

    }
}
