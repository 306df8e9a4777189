/*
 * Shows the device list with an ad banner, pull-to-refresh, filter tabs and a search box, acting
 * as a thin view over the injected view model. User input flows one way: tab selection, search
 * text, refresh and item clicks are written into the view model. Results flow back through the
 * view model's devicesResult LiveData, which sets both the selected tab and the list contents.
 * Injection in onAttach must run before any other callback touches deviceListViewModel.
 */
package br.com.zenmetor.devices.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.zenmetor.R
import br.com.zenmetor.common.database.device.DeviceAndHistory
import br.com.zenmetor.devices.list.DeviceListFilterResult.FilterType
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_devices.view.*
import javax.inject.Inject

class DeviceListFragment : Fragment() {

    @Inject
    internal lateinit var deviceListViewModel: DeviceListViewModel

    private var searchDevices: SearchView? = null

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means the view model is already set when any later
        // lifecycle callback runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu is never called, so the search box would not be built.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_devices,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdds()

        requireView().deviceList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = DeviceListAdapter()
        adapter.deviceAndHistoryClick = {
            deviceListViewModel.deviceHistoryClickLiveData.value = it
        }
        requireView().deviceList.adapter = adapter
        requireView().deviceListRefresh.setOnRefreshListener {
            deviceListViewModel.refresh()
        }

        requireView().filterTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position indexes FilterType by declaration order, and a null tab falls
                // back to the first constant. setTab relies on the same mapping: ONLINE is tab 1,
                // OFFLINE is tab 2, and anything else is tab 0.
                deviceListViewModel.filterType = FilterType.values()[tab?.position ?: 0]
            }
        })

        // Binding to viewLifecycleOwner stops updates once the view is destroyed, so requireView
        // inside the observer has a view to return.
        deviceListViewModel.devicesResult.observe(viewLifecycleOwner, Observer {
            setTab(it.filterType)
            publishData(it.devices)
        })
    }

    private fun initAdds() {
        // The ad is initialised and loaded only when the inflated layout has an ad_view; otherwise
        // nothing happens.
        view?.ad_view?.let {
            MobileAds.initialize(requireContext())
            it.loadAd(AdRequest.Builder().build())
        }
    }

    private fun publishData(devices: List<DeviceAndHistory>) {
        (requireView().deviceList.adapter as? DeviceListAdapter)?.submitList(devices)
        // Clearing the spinner on every result ends a pull-to-refresh once new data arrives,
        // whatever caused that data.
        requireView().deviceListRefresh.isRefreshing = false
    }

    /**
     * Reflects the view model's filter back onto the tabs, so a restored filter shows the matching
     * tab.
     */
    private fun setTab(filterType: FilterType) {
        when (filterType) {
            FilterType.ONLINE -> {
                requireView().filterTab.getTabAt(1)?.select()
            }
            FilterType.OFFLINE -> {
                requireView().filterTab.getTabAt(2)?.select()
            }
            else -> {
                requireView().filterTab.getTabAt(0)?.select()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_device_list_fragment, menu)
        initSearchView(menu)
    }

    private fun initSearchView(menu: Menu?) {
        searchDevices = menu?.findItem(R.id.searchDevices)?.actionView as? SearchView
        searchDevices?.setOnQueryTextListener(object : OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                // Filtering already happens as the text changes.
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                // Every keystroke, including a cleared or null query, is passed straight to the
                // view model.
                deviceListViewModel.searchQuery = query
                return true
            }
        })
    }
}
