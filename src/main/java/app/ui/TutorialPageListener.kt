/*
 * Runs on every onPageScrolled callback of the tutorial ViewPager2, so it fires many times during
 * one swipe. Each call restarts a 300 ms scale-in from 90% on the current page's image and sets
 * the next button to Done on item 3 or Next otherwise. When the back button is enabled, the same
 * call hides it on page 0 and shows it elsewhere.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.ui.activity.TutorialActivity
import app.ui2.TutorialFragment

/**
 * Handles transition and animation between pages in the TutorialActivity viewPager
 */
class TutorialPageListener(private val activity: TutorialActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // The page fragment is found by the tag "f" plus the current index; the cast needs that
        // fragment to exist, and its binding must be non-null.
        val tutorialFragment = activity.supportFragmentManager.findFragmentByTag("f" + activity.binding.viewPager.currentItem) as TutorialFragment

        val scaleSmallAnimation = PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1f)
        val scaleMediumAnimation = PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f)

        ObjectAnimator.ofPropertyValuesHolder(
            tutorialFragment.binding!!.imgTutorial,
            scaleSmallAnimation,
            scaleMediumAnimation
        ).apply {
            duration = 300L
            start()
        }

        if (activity.binding.viewPager.currentItem == 3) {
            activity.binding.btnNext.text = activity.resources.getString(R.string.fst_done)
        } else {
            activity.binding.btnNext.text = activity.resources.getString(R.string.fst_next)
        }

        // position is the leftmost visible page, so the back button reappears as soon as a swipe
        // leaves page 0, while the button label follows currentItem.
        if (activity.backButtonShown) {
            if (position == 0) {
                activity.binding.btnBack.visibility = View.GONE
            } else {
                activity.binding.btnBack.visibility = View.VISIBLE
            }
        }
    }
}
