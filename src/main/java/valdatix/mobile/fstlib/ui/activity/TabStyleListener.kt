package valdatix.mobile.fstlib.ui.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.valdatix.iot.mobile.fst.R

class TabStyleListener : TabLayout.d_2 {
    override fun a(tab: TabLayout.f_2) {

    }

    override fun b(tab: TabLayout.f_2) {
        // The cast throws if tab.e is null or holds no R.id.imgTutorialTab, so every tab view must
        // include that image.
        val customTabUnselected = tab.e?.findViewById<ImageView>(
            R.id.imgTutorialTab
        ) as ImageView
        customTabUnselected.setImageResource(R.drawable.fst_ic_tutorial_unselected)
        tab.e = tab.e
        tab.b()

        val scaleDownX = PropertyValuesHolder.ofFloat(
            "scaleX",
            1.2f, 1.2f
        )

        val scaleDownY = PropertyValuesHolder.ofFloat(
            "scaleY",
            1.2f, 1.2f
        )

        val scaleDown = ObjectAnimator.ofPropertyValuesHolder(tab.e, scaleDownX, scaleDownY)
        scaleDown.duration = 100

        scaleDown.start()
    }

    override fun c(tab: TabLayout.f_2) {
        // Ends at scaleX 1.2 and scaleY 1.4, so the selected icon grows 20% wide and 40% tall over
        // 400 ms and keeps that size.
        val scaleUpX = PropertyValuesHolder.ofFloat(
            "scaleX",
            1.0f, 1.2f
        )

        val scaleUpY = PropertyValuesHolder.ofFloat(
            "scaleY",
            1.0f, 1.4f
        )

        val scaleUp = ObjectAnimator.ofPropertyValuesHolder(tab.e, scaleUpX, scaleUpY)
        scaleUp.duration = 400

        scaleUp.start()

        val customTabSelected = tab.e?.findViewById<ImageView>(
            R.id.imgTutorialTab
        ) as ImageView
        customTabSelected.setImageResource(R.drawable.fst_ic_tutorial_selected)
        tab.e = tab.e
        tab.b()
    }
}
