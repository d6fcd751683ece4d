/*
 * Shows the stored history of connected devices in a list, lets the user filter it live by serial
 * number or label, and opens a device screen when a row is tapped. The view model's history flow
 * fills the cached historyList and the adapter. The search text, and a QR serial handed back
 * through the navigation back stack, each filter that cache into the adapter. A new history
 * emission replaces whatever filter is showing with the full list. Each row is drawn by
 * HistoryViewHolder, which chooses an image from the serial's letter-and-digit pattern.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.valdatix.iot.mobile.fst.R
import app.adapters.BaseViewHolder
import app.adapters.ItemAdapter
import app.adapters.ItemClickListener
import app.dao.DeviceSummary
import valdatix.mobile.fstlib.databinding.FstFragmentConnectHistoryBinding
import valdatix.mobile.fstlib.ui.activity.GT1210MainActivity
import valdatix.mobile.fstlib.ui.activity.IS400MainActivity
import valdatix.mobile.fstlib.ui.activity.SensorActivity
import valdatix.mobile.fstlib.viewmodel.ConnectHistoryViewModel
import app.sensor.getSensorName
import app.sensor.isBaabModelName
import app.sensor.isCModelName
import app.sensor.isEwAName
import app.sensor.isEwBName
import app.sensor.isEwDModelName
import app.sensor.isFadaModelName
import app.sensor.isFbcModelName
import app.sensor.isFcfModelName
import app.sensor.isJModelName
import app.sensor.splitDateTimeParts
import app.ui2.HiltBindingFragment2

/** Fragment: ConnectHistoryFragment
 * Function-Name: ConnectHistoryFragment
 * Description: Displays a history of connected devices with real-time search/filter and opens the matching device screen.
 */
class ConnectHistoryFragment : HiltBindingFragment2<FstFragmentConnectHistoryBinding>(FstFragmentConnectHistoryBinding::inflate) {
    /** ViewModel
     * Function-Name: connectHistoryViewModel
     */
    private val connectHistoryViewModel: ConnectHistoryViewModel by viewModels()
    /** Property
     * Function-Name: historyList
     * Description: Cached list of all history items, also used for filtering.
     */
    private var historyList: List<DeviceSummary> = emptyList()

    /** Description: Lifecycle method onViewCreated
     * Function-Name: onViewCreated
     * Description: Initializes the RecyclerView, sets up listeners for history and scanned QR codes,
     * and configures real-time search/filtering.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Adapter creation and click listener
        val onItemClick: ItemClickListener<DeviceSummary> = object : ItemClickListener<DeviceSummary> {
            override fun onItemClick(item: DeviceSummary?, position: Int, holderRootView: View) {
                 // Taps on a null item or on a summary with no serial number do nothing.
                 val connectHistoryEntity = item ?: return
                    val deviceName = connectHistoryEntity.serialNumber ?: return
                    val intent: Intent
                    // The first matching branch wins, and an unrecognised serial opens nothing
                    // because the else branch returns before any intent is used.
                    when {
                        isEwAName(deviceName) || isEwBName(deviceName) -> intent = Intent(requireContext(), SensorActivity::class.java)
                        isEwDModelName(deviceName) ->  intent = Intent(requireContext(), IS400MainActivity::class.java)
                        isJModelName(deviceName) || isFcfModelName(deviceName) || isFbcModelName(deviceName) || isFadaModelName(deviceName)
                                || isBaabModelName(deviceName) || isCModelName(deviceName) -> intent = Intent(
                            requireContext(),
                            GT1210MainActivity::class.java
                        )
                        else -> return
                    }
                    // The whole summary goes to the target activity under this key, not just its
                    // serial.
                    intent.putExtra("EXTRA_DB_DEVICE", connectHistoryEntity)
                    startActivity(intent)
            }
        }
        // Passing the constructor reference lets the adapter build a HistoryViewHolder from each
        // parent ViewGroup.
        val adapter = ItemAdapter(::HistoryViewHolder, onItemClick)
        binding.rv.adapter = adapter
        binding.rv.addItemDecoration(DividerItemDecoration(binding.rv.context, DividerItemDecoration.VERTICAL))

        // Data observation (history list)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Under launchWhenStarted, collection is suspended while the view is below STARTED and
            // ends with the view lifecycle.
            connectHistoryViewModel.history.collect { list ->
                historyList = list
                // Any active search or QR filter is dropped here, because each emission shows the
                // full list again.
                adapter.items = list
                // A full refresh is used because the whole list may have changed.
                adapter.notifyDataSetChanged()
                // Visibility follows whether the list is empty.
                if (historyList.isEmpty()) {
                    // With no history the search field is hidden, so filtering an empty list is
                    // never offered.
                    binding.containerNoData.visibility = View.VISIBLE
                    binding.tilSearch.visibility = View.GONE
                } else {
                    binding.containerNoData.visibility = View.GONE
                    binding.tilSearch.visibility = View.VISIBLE
                }
            }
        }

        // Listener setup (buttons and EditText)
        // Set click listener for the search icon
        binding.tilSearch.setEndIconOnClickListener { findNavController().navigate(R.id.action_serial_search) }

        // Handle a serial number scanned from a QR code
        if (findNavController().currentBackStackEntry?.savedStateHandle?.contains("QR_CODE_SCANNED_SERIAL_NUMBER") == true) {
            // The observer is attached only if the key is already present when the view is
            // created, and it then filters by exact, case-sensitive serial equality.
            findNavController().currentBackStackEntry?.savedStateHandle
                ?.getLiveData<String>("QR_CODE_SCANNED_SERIAL_NUMBER")
                ?.observe(viewLifecycleOwner) { scannedSerialNumber ->
                    adapter.items = historyList.filter { it.serialNumber == scannedSerialNumber }
                    // A scan that matches nothing leaves the list empty, and the no-data container
                    // is not shown for this.
                    adapter.notifyDataSetChanged()
                }
        }

        // Implement real-time search/filter
        binding.tilSearch.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field restores the full cached list without querying the view model
                // again.
                val filteredList = if (s.isNullOrEmpty()) {
                    historyList
                } else {
                    val query = s.toString()
                    // For example, the query "ab" keeps a row whose serial contains "AB" or whose
                    // label contains "Lab". A null serial or label counts as no match because of
                    // the == true check.
                    historyList.filter { item ->
                        (item.serialNumber?.contains(query, ignoreCase = true) == true) ||
                                (item.label?.contains(query, ignoreCase = true) == true)
                    }
                }
                // Filtering always starts from historyList, never from the current adapter items,
                // so deleting characters widens the results again.
                adapter.items = filteredList
                adapter.notifyDataSetChanged()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /** ViewHolder: HistoryViewHolder
     * Function-Name: HistoryViewHolder
     * Description: ViewHolder for an item in the connection history list.
     */
    class HistoryViewHolder(parent: ViewGroup) : BaseViewHolder<Any?>(parent, R.layout.fst_item_connect_history) {
        // UI components
        private val deviceType : TextView = rootView.findViewById(R.id.deviceType)
        private val deviceSerialNumber : TextView = rootView.findViewById(R.id.deviceSerialNumber)
        private val label: TextView = rootView.findViewById(R.id.label)
        private val tvTimestamp: TextView = rootView.findViewById(R.id.tvTimestamp)
        private val ivDeviceImage: ImageView = rootView.findViewById(R.id.ivDeviceImage)

        /** Description: Binds an item to the view holder
         * Function-Name: bind
         * Description: Binds a DeviceSummary model to the ViewHolder, updating device type, serial number, label,
         * and device image based on the serial number pattern.
         */
        override fun bind(data: Any?) {
            // A null item or one of another type makes this cast throw, so the adapter must hold
            // only DeviceSummary items.
            val entity = data as DeviceSummary
            deviceType.text = getSensorName(deviceType.context, entity.serialNumber)
            val serial = entity.serialNumber
            // Device image lookup using regex
            val imageRes = if (serial != null && !serial.isBlank()) {
                // Each pattern asks for four leading characters and then exactly nine digits. For
                // example, "EWAB123456789" matches the first pattern and shows fst_ds. Patterns
                // are tried in order, and the first match wins.
                when {
                    serial.matches("^EW[A][A-Z]([0-9]){9}$".toRegex()) -> R.drawable.fst_ds
                    serial.matches("^EW[B][A-Z]([0-9]){9}$".toRegex()) -> R.drawable.fst_ts
                    serial.matches("^EW[D][A-Z]([0-9]){9}$".toRegex()) -> R.drawable.fst_is400
                    // This pattern and the one at the [GNO][A-Z][RS] branch differ in their third
                    // letter, and both give the same drawable.
                    serial.matches("^[CDGNO][A-Z][A-Q][A-Z]([0-9]){9}$".toRegex()) || serial.matches("^[B][A][A][B]([0-9]){9}$".toRegex()) -> R.drawable.fst_gt1100
                    serial.matches("^[F][CS][F][ABCD]([0-9]){9}$".toRegex()) || serial.matches("^[F][A-Z][BC][A-Z]([0-9]){9}$".toRegex())
                    || serial.matches("^[F][A-Z][AD][A-Z]([0-9]){9}$".toRegex()) -> R.drawable.fst_gt1200
                    serial.matches("^[J][A-Z][ABCE][AB]([0-9]){9}$".toRegex()) -> R.drawable.fst_gt1020
                    serial.matches("^[GNO][A-Z][RS][A-Z]([0-9]){9}$".toRegex()) -> R.drawable.fst_gt1100
                    serial.matches("^[J][QSTU][G][AB]([0-9]){9}$".toRegex()) -> R.drawable.fst_ct3500
                    else -> null
                }
            } else null
            if (imageRes != null) {
                ivDeviceImage.setImageResource(imageRes)
                ivDeviceImage.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the image slot's space in the row. Setting it
                // on every bind also clears an image left over from a recycled row.
                ivDeviceImage.visibility = View.INVISIBLE
            }
            // Display logic (timestamp, label, serial number)
            val dateTime = splitDateTimeParts(entity.timestamp)
            // The two parts of the split timestamp go on separate lines of the same view.
            tvTimestamp.text = dateTime.first + "\n" + dateTime.second
            label.text = entity.label
            // Hide label if it's blank/null
            label.visibility = if (entity.label.isNullOrBlank()) View.GONE else View.VISIBLE

            // The serial is shown as stored, even when it matched no image pattern.
            deviceSerialNumber.text = entity.serialNumber
        }
    }
}
