/*
 * Renders devices with their history as RecyclerView rows built from the item_device layout.
 * ListAdapter diffs each submitted list through DIFF_CALLBACK, matching rows by device id and
 * rebinding a row only when its whole DeviceAndHistory differs. Row taps are passed to the owner
 * through deviceAndHistoryClick.
 */
package br.com.zenmetor.devices.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.zenmetor.R
import br.com.zenmetor.common.database.device.DeviceAndHistory
import br.com.zenmetor.common.extensions.getDateTimeValue
import br.com.zenmetor.common.extensions.getToLocalDate
import br.com.zenmetor.common.extensions.setImageUrl
import kotlinx.android.synthetic.main.item_device.view.*

class DeviceListAdapter : ListAdapter<DeviceAndHistory, DeviceListAdapter.DeviceViewHolder>(DIFF_CALLBACK) {

    // Optional tap callback that is read when a tap happens, so it may be set or replaced after
    // rows exist; while it is null, taps do nothing.
    var deviceAndHistoryClick: ((DeviceAndHistory) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false)
        return DeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        if (itemCount > 0)
            holder.bindTo(getItem(position))
    }

    // Inner, so the click listener can reach the adapter's getItem and callback.
    inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.setOnClickListener {
                // adapterPosition is read at click time rather than captured at bind, so the click
                // follows the row after moves; a row being removed or not laid out yet has none.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val deviceAndHistory = getItem(adapterPosition)
                deviceAndHistoryClick?.invoke(deviceAndHistory)
            }
        }

        fun bindTo(deviceAndHistory: DeviceAndHistory) {
            itemView.image.setImageUrl(deviceAndHistory.device.fullImagePath)
            itemView.image.scaleType = deviceAndHistory.device.imageScaleType
            itemView.lockStatus.setImageResource(deviceAndHistory.device.lockStatusImageRes)
            itemView.onlineStatus.setImageResource(deviceAndHistory.device.onlineStatusImageRes)
            itemView.name.text = deviceAndHistory.device.model
            itemView.speed.text = deviceAndHistory.device.formattedSpeed
            itemView.address.text = deviceAndHistory.device.address
            // When localLastReport is null, the safe-call chain sets the text to null, and
            // TextView shows that as empty.
            itemView.lastReport.text = deviceAndHistory.device.localLastReport
                ?.getToLocalDate()
                ?.getDateTimeValue()

            // Ignition comes from DeviceAndHistory rather than from device; each status is an
            // optional pair of icon resource and label.
            val ignitionComponents = deviceAndHistory.ignitionComponents
            // Resource id 0 clears the icon, so a recycled row does not keep the previous device's
            // image.
            itemView.ignitionStatusImage.setImageResource(ignitionComponents?.first ?: 0)
            // Here second is a string resource id resolved with getString, with a fallback label
            // when the pair is null.
            itemView.ignitionStatus.text =
                itemView.context.getString(ignitionComponents?.second ?: R.string.device_list_empty_status)

            // Unlike ignition, the text value of this pair is set directly, and the pair is built
            // from the row's context.
            val satelliteComponents = deviceAndHistory.device.satelliteComponents(itemView.context)
            itemView.satelliteStatusImage.setImageResource(satelliteComponents?.first ?: 0)
            itemView.satelliteStatus.text = satelliteComponents?.second

            // Same pattern: a null pair clears both icon and text.
            val antennaComponents = deviceAndHistory.device.antennaComponents
            itemView.antennaStatusImage.setImageResource(antennaComponents?.first ?: 0)
            itemView.antennaStatus.text = antennaComponents?.second

            val batteryComponents = deviceAndHistory.device.batteryComponents
            itemView.batteryStatusImage.setImageResource(batteryComponents?.first ?: 0)
            itemView.batteryStatus.text = batteryComponents?.second
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DeviceAndHistory>() {
            override fun areItemsTheSame(oldItem: DeviceAndHistory, newItem: DeviceAndHistory): Boolean {
                // Identity is the device id alone, so a device whose fields change keeps its row
                // and is shown as a change rather than a removal plus an insert.
                return oldItem.device.id == newItem.device.id
            }

            override fun areContentsTheSame(oldItem: DeviceAndHistory, newItem: DeviceAndHistory): Boolean {
                // The history is compared too: the ignition status shown depends on it.
                return oldItem == newItem
            }
        }
    }
}
