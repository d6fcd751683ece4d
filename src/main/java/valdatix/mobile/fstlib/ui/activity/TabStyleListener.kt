/*
 * Swaps the tutorial tab icon between selected and unselected drawables and animates the scale of
 * the tab's custom view when the TabLayout selection changes. Selection scales the view over 400
 * ms, from 1.0 to 1.2 horizontally and from 1.0 to 1.4 vertically. Unselection scales it on both
 * axes from 1.2 back to 1.0 over 100 ms.
 */
package valdatix.mobile.fstlib.ui.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.valdatix.iot.mobile.fst.R

class TabStyleListener : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting a tab leaves its icon and scale unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // The cast to ImageView throws if the tab has no custom view or that view lacks
        // imgTutorialTab, so every tab needs that layout.
        val customTabUnselected = tab.customView?.findViewById<ImageView>(
            R.id.imgTutorialTab
        ) as ImageView
        customTabUnselected.setImageResource(R.drawable.fst_ic_tutorial_unselected)
        tab.setCustomView(tab.customView)

        val scaleDownX = PropertyValuesHolder.ofFloat(
            "scaleX",
            1.2f, 1.0f
        )

        val scaleDownY = PropertyValuesHolder.ofFloat(
            "scaleY",
            1.2f, 1.0f
        )

        // The animator targets the whole custom view, so the label and icon shrink together.
        val scaleDown = ObjectAnimator.ofPropertyValuesHolder(tab.customView, scaleDownX, scaleDownY)
        scaleDown.duration = 100

        scaleDown.start()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val scaleUpX = PropertyValuesHolder.ofFloat(
            "scaleX",
            1.0f, 1.2f
        )

        val scaleUpY = PropertyValuesHolder.ofFloat(
            "scaleY",
            1.0f, 1.4f
        )

        val scaleUp = ObjectAnimator.ofPropertyValuesHolder(tab.customView, scaleUpX, scaleUpY)
        scaleUp.duration = 400

        scaleUp.start()

        val customTabSelected = tab.customView?.findViewById<ImageView>(
            R.id.imgTutorialTab
        ) as ImageView
        customTabSelected.setImageResource(R.drawable.fst_ic_tutorial_selected)
        tab.setCustomView(tab.customView)
    }
}
