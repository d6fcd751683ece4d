package valdatix.mobile.fstlib.ui.activity

import app.adapters.TutorialPagerAdapter
import android.os.Bundle
import app.binding.TutorialBinding
import app.callback.CompositeListener
import com.google.android.material.tabs.TabLayoutMediator
import androidx.appcompat.app.AppCompatActivity as i_2
import app.ui.listeners.ViewClickListener
import app.ui.ActionClickListener
import app.ui.ToolbarClickDispatcher
import app.ui.TutorialPageListener

class TutorialActivity : i_2() {

    companion object {
        const val START_PAGE = 0
    }

    /**
     * Stays false unless onCreate sets it from the launching intent's extras.
     */
    var backButtonShown: Boolean = false

    lateinit var binding: TutorialBinding

    /**
     * Activity life cycle override functions
     */

    override
    fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and set before super.onCreate, so the superclass's onCreate runs
        // with the content view already in place.
        binding = TutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // The flag is only evaluated when the extra is present
        if (intent.extras?.getBoolean("SHOW_BACK_BUTTON_ON_TUTORIAL") != null) {
            if (intent.extras?.getBoolean("SHOW_BACK_BUTTON_ON_TUTORIAL") == false) {
                backButtonShown = true
            }
        }

        with(binding) {
            // TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet, so this
            // assignment must stay before attach.
            viewPager.adapter = TutorialPagerAdapter(this@TutorialActivity)

            //Setting the tabLayout with ViewPager with mutual sync using tabLayoutMediator
            val tabLayoutMediator = TabLayoutMediator(
                tabLayout, viewPager,
                CompositeListener(this@TutorialActivity, 15))

            //Now call the attach method to associate the viewpager with the tabLayout
            tabLayoutMediator.attach()

            // Restyles and animates the tab icons when the selection changes
            tabLayout.addOnTabSelectedListener(TabStyleListener())

            // Runs after the mediator's own page callback, which attach registered first.
            viewPager.registerOnPageChangeCallback(
                TutorialPageListener(this@TutorialActivity))

            btnNext.setOnClickListener(ActionClickListener(this@TutorialActivity, 2))
            btnSkip.setOnClickListener(ToolbarClickDispatcher(this@TutorialActivity, 2))
            btnBack.setOnClickListener(ViewClickListener(this@TutorialActivity, 2))
        }
    }



}
