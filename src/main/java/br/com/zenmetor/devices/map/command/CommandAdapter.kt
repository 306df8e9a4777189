/*
 * Shows the commands available for one device as a list of rows, each with the command's icon and
 * label, and passes the tapped command to a callback. The command list is computed once, when the
 * adapter is built, so later changes to the device don't change the rows. The view holder's click
 * handler finds the command by its layout position in that same list.
 */
package br.com.zenmetor.devices.map.command

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.zenmetor.R
import br.com.zenmetor.common.database.device.Device

class CommandAdapter(
    device: Device,
    private val commandSelectListener: (Command) -> Unit,
) : RecyclerView.Adapter<CommandAdapter.CommandViewHolder>() {
    private val items: List<Command> = Command.availableCommands(device)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_command, parent, false)
        return CommandViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CommandViewHolder, position: Int) = holder.bind(items[position])

    inner class CommandViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // layoutPosition is -1 while the holder is detached or not laid out yet; such a
                // click is ignored.
                if (layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Because items never changes after construction, the layout position indexes it
                // directly.
                commandSelectListener(items[layoutPosition])
            }
        }

        // Looks up both views on every bind and sets the icon and label from the command's
        // resource ids.
        fun bind(command: Command) {
            itemView.findViewById<ImageView>(R.id.itemImage).setImageResource(command.displayImage)
            itemView.findViewById<TextView>(R.id.itemName).setText(command.displayName)
        }
    }
}
