/*
 * Presents a device's commands in a bottom sheet, passes the chosen one to a listener, then
 * closes. Callers create it through newInstance, which sets the device and the listener as fields
 * on the instance, and then call show. When the view is created, onViewCreated builds the list
 * from that stored device. The device and listener are held only in these fields, not in the
 * fragment's arguments.
 */
package br.com.zenmetor.devices.map.command

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.zenmetor.R
import br.com.zenmetor.common.database.device.Device
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommandSelectFragmentDialog : BottomSheetDialogFragment() {
    private var device: Device? = null

    var commandSelectListener: (Command) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_command_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val commandList: RecyclerView = requireView().findViewById(R.id.commandList)
        commandList.layoutManager = LinearLayoutManager(requireContext())
        commandList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // When no device was set, the list gets no adapter and the sheet shows no rows.
        device?.let { device ->
            commandList.adapter = CommandAdapter(device) {
                // The listener runs before dismiss, so it receives the command while the sheet is
                // still attached.
                commandSelectListener(it)
                dismiss()
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        /**
         * Tag under which show adds the sheet to the fragment manager.
         */
        private const val TAG = "CommandSelect"

        fun newInstance(
            device: Device,
            listener: (Command) -> Unit,
        ): CommandSelectFragmentDialog =
            CommandSelectFragmentDialog().apply {
                this.device = device
                this.commandSelectListener = listener
            }
    }
}
