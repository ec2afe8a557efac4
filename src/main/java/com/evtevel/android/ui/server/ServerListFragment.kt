package com.evtevel.android.ui.server

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.evtevel.android.R
import com.evtevel.android.databinding.FragmentServerListBinding
import com.evtevel.android.dataclas.CountryDataClass
import com.evtevel.android.room.dataClass.Fav
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.session.SessionManager
import com.evtevel.android.ui.MainActivity
import com.evtevel.android.viewModals.MainViewModel
import com.evtevel.android.viewModals.ServersViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment through the Hilt_ServerListFragment superclass, which is the form
 * required when the annotation names Fragment as the base type.
 */
@AndroidEntryPoint(Fragment::class)
class ServerListFragment : Hilt_ServerListFragment() {

    /**
     * Assigned in onCreateView, so every method that touches binding must run after the view
     * exists; an earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentServerListBinding

    /**
     * The two grouped adapters take the free and premium country lists; the Boolean given to each
     * is passed through unchanged and its meaning lies in AllServerListAdapter.
     */
    private val freeServerAdapter = AllServerListAdapter(true)
    private val premiumServerAdapter = AllServerListAdapter(false)
    /**
     * The five flat adapters below hold plain IpBundle lists. The adapters live as long as the
     * fragment, so they keep their data across view re-creation until loadData replaces it.
     */
    val favoriteServerAdapter = FavandRecentServerListAdapter(false,true)
    private val recentServerAdapter = FavandRecentServerListAdapter(true,false)
    val gamingServerAdapter = FavandRecentServerListAdapter(false,false)
    val streamingServerAdapter = FavandRecentServerListAdapter(false,false)
    val highSpeedServerAdapter = FavandRecentServerListAdapter(false,false)
    /**
     * Both view models are scoped to this fragment through viewModels(), so they survive
     * configuration changes but are not shared with the activity or with other fragments.
     */
    val serversViewModel: ServersViewModel by viewModels()

    val mainViewModel: MainViewModel by viewModels()

    companion object {
        const val FREE_USER = 0
        const val PREMIUM_USER = 1
        // Tab positions compared against TabLayout.Tab.position in the selection listeners;
        // position 0 is also the tab that allTabInitialize selects.
        const val ALL_TAB = 0
        const val FAVORITE_TAB = 1
        const val RECENT_TAB = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Uses the fragment's own layoutInflater rather than the inflater parameter, and attaches
     * nothing to container; the returned root becomes the fragment view that is later passed to
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentServerListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initData starts the load, initView binds the adapters and the All tab
        // observers, and initClickListener wires listeners onto views that now exist.
        initData()
        initView()
        initClickListener()

    }

    /**
     * The cast requires MainActivity as host and throws ClassCastException otherwise. Each resume
     * repeats the full setup, so the screen comes back on the All tab with a fresh data request.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).initializeAdmob()

        initData()
        initView()
        initClickListener()
    }

    private fun initData(){
        // Starts the load keyed by the session mail; results arrive asynchronously through
        // serversViewModel.allserverList, which the observers in this class read.
        serversViewModel.getAllServer(SessionManager.getUserMail())
    }

    private fun initView() {
        binding.apply {
            // The same setup repeats for all seven lists: nested scrolling is off so the enclosing
            // scroll container moves them together, size is not fixed because list lengths change
            // on every load or filter, and each gets its own vertical LinearLayoutManager.
            with(freeServerRv) {
                adapter = freeServerAdapter
                isNestedScrollingEnabled = false
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            }

            with(premiumServerRv) {
                adapter = premiumServerAdapter
                isNestedScrollingEnabled = false
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            }

            with(favoriteServerRv) {
                adapter = favoriteServerAdapter
                isNestedScrollingEnabled = false
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            }

            with(recentServerRv) {
                adapter = recentServerAdapter
                isNestedScrollingEnabled = false
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            }

            with(highSpeedServerRv) {
                adapter = highSpeedServerAdapter
                isNestedScrollingEnabled = false
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            }
            with(gamingServerRv) {
                adapter = gamingServerAdapter
                isNestedScrollingEnabled = false
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            }

            with(streamingServerRv) {
                adapter = streamingServerAdapter
                isNestedScrollingEnabled = false
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            }
            // Runs last, after every adapter is attached, so the first emission of allserverList
            // already has a place to land.
            allTabInitialize()
        }

    }

    /**
     * Puts the screen into its All tab state and attaches two observers that split one server list
     * into free and premium sections.
     */
    private fun allTabInitialize() {
        binding.apply {
            stremingServerLl.visibility = View.GONE
            gamingServerLl.visibility = View.GONE
            favoriteServerLl.visibility = View.GONE
            highSpeedServerLl.visibility = View.GONE
            recentServerLl.visibility = View.GONE
            // The safe call leaves selection unchanged if the layout has no tab at position 0.
            // When called from onViewCreated this runs before initClickListener, so no tab
            // listener from this fragment exists yet.
            serverTabLayout.getTabAt(ALL_TAB)?.select()
            freeAndPremiumServerLl.visibility = View.VISIBLE
        }
        // Each emission is routed by isFree: entries with 1 go to the free list, entries with 0 go
        // to the premium list, and any other value appears in neither.
        serversViewModel.allserverList.observe(viewLifecycleOwner) { serverList ->
            Log.d("DATALIST", serverList.toString())
            val filteredList = serverList.filter { it.isFree == 1 }
            showDataToFreeRecycler(filteredList)
        }

        serversViewModel.allserverList.observe(viewLifecycleOwner) { serverList ->
            Log.d("DATALIST", serverList.toString())
            val filteredList = serverList.filter { it.isFree == 0 }
            showDataToPremiumRecycler(filteredList)
        }


    }

    /**
     * Turns a flat server list into one CountryDataClass per countryCode for the free adapter. For
     * example, entries with codes US, US, DE produce two rows, US holding two servers and DE
     * holding one, in first-seen order because groupBy keeps insertion order.
     */
    fun showDataToFreeRecycler(dataList: List<IpBundle>) {
        val mycountryList = hashMapOf<Any, Any>()
        Log.e("allserver", dataList.toString())
        mycountryList.clear()
        val allcountrylist: ArrayList<CountryDataClass> = arrayListOf()
        // Entries with a null countryCode form one group of their own, which later gets the code
        // "".
        val groupedCountries = dataList.groupBy { it.countryCode }
        Log.e("allcountrylist", allcountrylist.toString())

        for ((countryCode, countryDetails) in groupedCountries) {
            if (countryDetails.isNotEmpty()) {
                val isAllServerIp8888 = countryDetails.all { it.ip == "8.8.8.8" }
                // The first entry of the group supplies the country name for the whole group; a
                // null name becomes "".
                val countryName = countryDetails[0].countryName ?: ""

                // Fields not named here, such as countryName and username, take IpBundle's defaults
                // in the copies. The country name is carried on CountryDataClass instead. Null
                // countryCode and serverCity become "".
                val serverData = countryDetails.map {
                    IpBundle(
                        ipId = it.ipId,
                        countryCode = it.countryCode ?: "",
                        ip = it.ip.toString(),
                        ipName = it.ipName,
                        isFree = it.isFree,
                        serverCity = it.serverCity ?: "",
                        type = it.type,
                        isFav = it.isFav,
                        isconnected = it.isconnected,
                        isrecent = it.isrecent,
                        isFastServer = it.isFastServer
                    )
                }

                // Each pass adds exactly one row per distinct countryCode, so the list is rebuilt
                // from scratch on every emission rather than merged into earlier data.
                allcountrylist.add(
                    CountryDataClass(
                        countryName = countryName,
                        countryCode = countryCode ?: "",
                        isAllServerIp8888 = isAllServerIp8888,
                        serverDetails = serverData
                    )
                )
            }
        }

        // Replaces the free adapter contents; an empty dataList loads an empty list.
        freeServerAdapter.loadData(allcountrylist)
    }

    /**
     * Builds the premium section the same way as showDataToFreeRecycler, producing one
     * CountryDataClass per countryCode with its servers copied, and hands the result to
     * premiumServerAdapter.
     */
    fun showDataToPremiumRecycler(dataList: List<IpBundle>) {
        val mycountryList = hashMapOf<Any, Any>()
        Log.e("allserver", dataList.toString())
        mycountryList.clear()
        val allcountrylist: ArrayList<CountryDataClass> = arrayListOf()
        val groupedCountries = dataList.groupBy { it.countryCode }
        Log.e("allcountrylist", allcountrylist.toString())

        for ((countryCode, countryDetails) in groupedCountries) {
            if (countryDetails.isNotEmpty()) {
                val isAllServerIp8888 = countryDetails.all { it.ip == "8.8.8.8" }
                val countryName = countryDetails[0].countryName ?: ""

                // The copy fills the same fields as the free path, so countryName is again left to
                // IpBundle's default and is read from the CountryDataClass row instead.
                val serverData = countryDetails.map {
                    IpBundle(
                        ipId = it.ipId,
                        countryCode = it.countryCode ?: "",
                        ip = it.ip.toString(),
                        ipName = it.ipName,
                        isFree = it.isFree,
                        serverCity = it.serverCity ?: "",
                        type = it.type,
                        isFav = it.isFav,
                        isconnected = it.isconnected,
                        isrecent = it.isrecent,
                        isFastServer = it.isFastServer
                    )
                }

                allcountrylist.add(
                    CountryDataClass(
                        countryName = countryName,
                        countryCode = countryCode ?: "",
                        isAllServerIp8888 = isAllServerIp8888,
                        serverDetails = serverData
                    )
                )
            }
        }

        // Replaces the premium adapter contents; no data from earlier emissions is kept.
        premiumServerAdapter.loadData(allcountrylist)
    }

    /**
     * Wires the search box, tab layout, the three category buttons and every adapter callback.
     * Each callback reads SessionManager.getUserMail() at click time, so it uses whatever session
     * is current then.
     */
    private fun initClickListener() {
        binding.apply {
            ivVision.setOnClickListener {
                // Clearing the text fires onTextChanged with an empty query, which resets every
                // adapter filter and sets the cross icon; the next line runs after that and puts
                // the search icon back.
                serverSearchEt.setText("")
                ivVision.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_search))

            }
        }



        // Filtering happens on every change, not after editing ends, so the two empty callbacks
        // are needed only to satisfy the interface.
        binding.serverSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                Log.d("QUERY", query)
                // Any text change, including one to empty, shows the cross icon; only the ivVision
                // click restores the search icon.
                binding.ivVision.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.crosssearch))
                // The same query goes to all seven adapters, so switching sections later shows
                // lists already filtered by the current text.
                freeServerAdapter.filterData(query)
                premiumServerAdapter.filterData(query)
                favoriteServerAdapter.filterData(query)
                streamingServerAdapter.filterData(query)
                gamingServerAdapter.filterData(query)
                highSpeedServerAdapter.filterData(query)
                recentServerAdapter.filterData(query)


                // Both section titles hide only when free and premium results are empty together;
                // a match in either one shows both titles.
                if (freeServerAdapter.getFilteredData().isEmpty() && premiumServerAdapter.getFilteredData().isEmpty()) {
                    binding.freeServerTitleTv.visibility = View.GONE
                    binding.premiumServerTitle.visibility = View.GONE
                } else {
                    binding.freeServerTitleTv.visibility = View.VISIBLE
                    binding.premiumServerTitle.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Selected and reselected tabs take the same visibility steps; they differ only in which
        // handler object each branch attaches to allserverList.
        binding.serverTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                // A null tab gives a null position, which matches no branch, so nothing changes.
                when (p0?.position) {
                    // The All branch shows the three category buttons and the free and premium
                    // section again, undoing the hiding done by the favorite and recent branches.
                    ALL_TAB -> {
                        Log.d("ALLSERVER", "")
                        binding.apply {
                            stremingServerLl.visibility = View.GONE
                            gamingServerLl.visibility = View.GONE
                            favoriteServerLl.visibility = View.GONE
                            highSpeedServerLl.visibility = View.GONE
                            recentServerLl.visibility = View.GONE
                            gamingCons.visibility = View.VISIBLE
                            streamingCons.visibility = View.VISIBLE
                            highSpeedCons.visibility = View.VISIBLE
                            freeAndPremiumServerLl.visibility=View.VISIBLE

                        }
                        // Requests fresh data before the observers below attach, so their next
                        // emission reflects the current database state for the session mail.
                        initData()
                        // The outer observer does nothing itself; on an emission it registers the
                        // named handler as an extra observer of the same LiveData, passing this
                        // fragment so the handler can reach its adapters and methods.
                        serversViewModel.allserverList.observe(viewLifecycleOwner){  _ ->
                            serversViewModel.allserverList.observe(viewLifecycleOwner, TabSelectedFreeListHandler(this@ServerListFragment))

                        }
                        serversViewModel.allserverList.observe(viewLifecycleOwner){  _ ->
                            serversViewModel.allserverList.observe(viewLifecycleOwner, TabSelectedPremiumListHandler(this@ServerListFragment))

                        }
                    }

                    // Shows only the favorite section and hides the category buttons, then hides
                    // the free and premium section after the reload request.
                    FAVORITE_TAB -> {
                        binding.apply {
                            stremingServerLl.visibility = View.GONE
                            gamingServerLl.visibility = View.GONE
                            favoriteServerLl.visibility = View.VISIBLE
                            highSpeedServerLl.visibility = View.GONE
                            recentServerLl.visibility = View.GONE
                            gamingCons.visibility = View.GONE
                            streamingCons.visibility = View.GONE
                            highSpeedCons.visibility = View.GONE
                        }
                        initData()
                        binding.freeAndPremiumServerLl.visibility = View.GONE
                        serversViewModel.allserverList.observe(viewLifecycleOwner) { _ ->
                            serversViewModel.allserverList.observe(viewLifecycleOwner, TabSelectedFavoriteListHandler(this@ServerListFragment))

                        }

                    }

                    // Same layout steps as the favorite branch, but the recent section is the one
                    // made visible.
                    RECENT_TAB -> {
                        binding.apply {
                            stremingServerLl.visibility = View.GONE
                            gamingServerLl.visibility = View.GONE
                            favoriteServerLl.visibility = View.GONE
                            highSpeedServerLl.visibility = View.GONE
                            recentServerLl.visibility = View.VISIBLE
                            gamingCons.visibility = View.GONE
                            streamingCons.visibility = View.GONE
                            highSpeedCons.visibility = View.GONE
                        }
                        initData()
                        binding.freeAndPremiumServerLl.visibility = View.GONE
                        // TabSelectedRecentListHandler is attached only once allserverList emits
                        // after the reload request above.
                        serversViewModel.allserverList.observe(viewLifecycleOwner) { _ ->
                            serversViewModel.allserverList.observe(viewLifecycleOwner, TabSelectedRecentListHandler(this@ServerListFragment))

                        }
                    }
                }
            }

            // Reached when the user taps the tab that is already selected; the sections are set up
            // again and fresh data is requested.
            override fun onTabReselected(p0: TabLayout.Tab?) {
                when (p0?.position) {
                    ALL_TAB -> {
                        Log.d("ALLSERVER", "")
                        binding.apply {
                            stremingServerLl.visibility = View.GONE
                            gamingServerLl.visibility = View.GONE
                            favoriteServerLl.visibility = View.GONE
                            highSpeedServerLl.visibility = View.GONE
                            recentServerLl.visibility = View.GONE
                            gamingCons.visibility = View.VISIBLE
                            streamingCons.visibility = View.VISIBLE
                            highSpeedCons.visibility = View.VISIBLE
                            freeAndPremiumServerLl.visibility=View.VISIBLE

                        }
                        initData()
                        // Reselection attaches FreeServersFilter and PremiumServersFilter rather
                        // than the handlers used on selection.
                        serversViewModel.allserverList.observe(viewLifecycleOwner){  _ ->
                            serversViewModel.allserverList.observe(viewLifecycleOwner, FreeServersFilter(this@ServerListFragment))

                        }
                        serversViewModel.allserverList.observe(viewLifecycleOwner){  _ ->
                            serversViewModel.allserverList.observe(viewLifecycleOwner, PremiumServersFilter(this@ServerListFragment))

                        }
                    }

                    FAVORITE_TAB -> {
                        binding.apply {
                            stremingServerLl.visibility = View.GONE
                            gamingServerLl.visibility = View.GONE
                            favoriteServerLl.visibility = View.VISIBLE
                            highSpeedServerLl.visibility = View.GONE
                            recentServerLl.visibility = View.GONE
                            gamingCons.visibility = View.GONE
                            streamingCons.visibility = View.GONE
                            highSpeedCons.visibility = View.GONE
                        }
                        initData()
                        binding.freeAndPremiumServerLl.visibility = View.GONE
                        // Attaches TabReselectedFavoriteListHandler after the next emission,
                        // following the same two-level pattern as the other branches.
                        serversViewModel.allserverList.observe(viewLifecycleOwner) { _ ->
                            serversViewModel.allserverList.observe(viewLifecycleOwner, TabReselectedFavoriteListHandler(this@ServerListFragment))

                        }

                    }

                    RECENT_TAB -> {

                        binding.apply {
                            stremingServerLl.visibility = View.GONE
                            gamingServerLl.visibility = View.GONE
                            favoriteServerLl.visibility = View.GONE
                            highSpeedServerLl.visibility = View.GONE
                            recentServerLl.visibility = View.VISIBLE
                            gamingCons.visibility = View.GONE
                            streamingCons.visibility = View.GONE
                            highSpeedCons.visibility = View.GONE
                        }
                        initData()
                        binding.freeAndPremiumServerLl.visibility = View.GONE

                        // Attaches TabReselectedRecentListHandler after the next emission.
                        serversViewModel.allserverList.observe(viewLifecycleOwner) { _ ->
                            serversViewModel.allserverList.observe(viewLifecycleOwner, TabReselectedRecentListHandler(this@ServerListFragment))

                        }
                    }
                }
            }

            // Left empty; hiding is handled by the branch of the newly selected tab.
            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

        })



        // The three category buttons act as a radio group: the tapped one gets white text, its
        // selected icon and btn_server_bg, while the other two go back to black text, their plain
        // icon and edit_button_bg.
        binding.highSpeedCons.setOnClickListener {
            initData()
            binding.stremingServerLl.visibility = View.GONE
            binding.gamingServerLl.visibility = View.GONE
            binding.favoriteServerLl.visibility = View.GONE
            binding.highSpeedServerLl.visibility = View.VISIBLE
            binding.recentServerLl.visibility = View.GONE
            // The high-speed button draws itself as selected, then resets the gaming and streaming
            // buttons below.
            binding.speedText.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.white))
            binding.speedImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_speedometer_selected))
            binding.highSpeedCons.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.btn_server_bg)
            binding.gameText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.gameImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_game))
            binding.gamingCons.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.edit_button_bg)
            binding.streamText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.streamImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_stream))
            binding.streamingCons.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.edit_button_bg)
            // Hides the grouped free and premium section so only the high-speed list shows under
            // the buttons.
            binding.freeAndPremiumServerLl.visibility=View.GONE
            // FastServerListHandler is registered as a further observer once allserverList next
            // emits.
            serversViewModel.allserverList.observe(viewLifecycleOwner
            ) { _ ->
                serversViewModel.allserverList.observe(viewLifecycleOwner, FastServerListHandler(this@ServerListFragment))

            }
        }

        // Shows only the gaming list; the styling below marks gaming as selected and resets high
        // speed and streaming.
        binding.gamingCons.setOnClickListener {
            initData()
            binding.stremingServerLl.visibility = View.GONE
            binding.gamingServerLl.visibility = View.VISIBLE
            binding.favoriteServerLl.visibility = View.GONE
            binding.highSpeedServerLl.visibility = View.GONE
            binding.recentServerLl.visibility = View.GONE
            binding.freeAndPremiumServerLl.visibility=View.GONE
            binding.speedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.speedImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_speedometer))
            binding.highSpeedCons.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.edit_button_bg)
            binding.gameText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.gameImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_game_selected))
            binding.gamingCons.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.btn_server_bg)
            binding.streamText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.streamImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_stream))
            binding.streamingCons.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.edit_button_bg)

            // GamingServerListHandler is registered as a further observer on the next emission.
            serversViewModel.allserverList.observe(viewLifecycleOwner) { _ ->
                serversViewModel.allserverList.observe(viewLifecycleOwner, GamingServerListHandler(this@ServerListFragment))

            }
        }

        // Shows only the streaming list, with streaming styled as selected and the other two
        // buttons reset.
        binding.streamingCons.setOnClickListener {
            initData()
            binding.stremingServerLl.visibility = View.VISIBLE
            binding.gamingServerLl.visibility = View.GONE
            binding.favoriteServerLl.visibility = View.GONE
            binding.highSpeedServerLl.visibility = View.GONE
            binding.recentServerLl.visibility = View.GONE
            binding.freeAndPremiumServerLl.visibility=View.GONE
            binding.speedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.speedImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_speedometer))
            binding.highSpeedCons.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.edit_button_bg)
            binding.gameText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.gameImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_game))
            binding.gamingCons.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.edit_button_bg)
            binding.streamText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.streamImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_streaming_selected))
            binding.streamingCons.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.btn_server_bg)

            // StreamingServerListHandler is registered as a further observer on the next emission.
            serversViewModel.allserverList.observe(viewLifecycleOwner) { _ ->
                serversViewModel.allserverList.observe(viewLifecycleOwner, StreamingServerListHandler(this@ServerListFragment))

            }
        }


        // A free city tap first calls updateallpoptofalse for the session mail; only when its
        // LiveData emits does the fragment store the server in SessionManager and start the
        // connect step.
        freeServerAdapter.setOnCityItemclick { citydata ->
            serversViewModel.updateallpoptofalse(SessionManager.getUserMail()).observe(viewLifecycleOwner){ done ->
                SessionManager.setConnectedServer(false,citydata)
                // A full refresh is used because which row is marked as connected may change on
                // any row.
                freeServerAdapter.notifyDataSetChanged()
                // Builds a ServerConnectHandler for this fragment and the chosen city, then
                // invokes it with the value emitted by updateallpoptofalse.
                ServerConnectHandler(this, citydata)(done)
            }
        }

        premiumServerAdapter.setOnCityItemclick { citydata ->
            if (citydata.ip == "8.8.8.8") {
                // Navigates by destination id, so the current navigation graph must contain
                // planFragment or navigate throws IllegalArgumentException.
                findNavController().navigate(R.id.planFragment)
            } else {
                serversViewModel.updateallpoptofalse(SessionManager.getUserMail()).observe(viewLifecycleOwner){ done ->
                    SessionManager.setConnectedServer(false,citydata)
                    premiumServerAdapter.notifyDataSetChanged()
                    // Same flow as the free list, but ServerConnectLoggingHandler receives the
                    // emitted value.
                    ServerConnectLoggingHandler(this, citydata)(done)
                }
            }
        }

        // A favorite tap in the free list updates status in both the server and the recent-server
        // records, then adds or removes the matching Fav row.
        freeServerAdapter.setOnClickParentfav {
            Log.e("itisfav", it.ipName.toString())
            // Both status calls receive isFav exactly as the adapter passed it; the branch below
            // reads the same value.
            serversViewModel.changeServersFavStatus(it.ipId, it.isFav, SessionManager.getUserMail())
            serversViewModel.changeRecentServersFavStatus(it.ipId, it.isFav, SessionManager.getUserMail())

            // isFav of 1 inserts a Fav copy tagged with the session mail; any other value deletes
            // by ipName and session mail.
            if (it.isFav == 1) {
                val fav: Fav =
                    Fav(
                        ipId = it.ipId,
                        username = SessionManager.getUserMail(),
                        type = it.type,
                        ipName = it.ipName,
                        isFav = it.isFav,
                        isFastServer = it.isFastServer,
                        ip = it.ip,
                        countryCode = it.countryCode,
                        isFree = it.isFree,
                        isconnected = it.isconnected,
                        isrecent = it.isrecent,
                        countryName = it.countryName,
                        serverCity = it.serverCity
                    )
                serversViewModel.inseertintofavdb(fav)

            } else {
                // ipName must be non-null here, because the not-null assertion throws
                // NullPointerException otherwise.
                serversViewModel.deleteintofavdb(it.ipName!!, SessionManager.getUserMail())
            }
            freeServerAdapter.notifyDataSetChanged()
        }

        premiumServerAdapter.setOnClickParentfav {
            if (SessionManager.isGuestMode()){

                if (it.ip == "8.8.8.8") {
                    showConfirmationDialog()
                } else {
                    Log.e("itisfav", it.toString())
                    serversViewModel.changeServersFavStatus(
                        it.ipId,
                        it.isFav,
                        SessionManager.getUserMail()
                    )
                    serversViewModel.changeRecentServersFavStatus(
                        it.ipId,
                        it.isFav,
                        SessionManager.getUserMail()
                    )

                    if (it.isFav == 1) {
                        val fav: Fav =
                            Fav(
                                ipId = it.ipId,
                                username = SessionManager.getUserMail(),
                                type = it.type,
                                ipName = it.ipName,
                                isFav = it.isFav,
                                isFastServer = it.isFastServer,
                                ip = it.ip,
                                countryCode = it.countryCode,
                                isFree = it.isFree,
                                isconnected = it.isconnected,
                                isrecent = it.isrecent,
                                countryName = it.countryName,
                                serverCity = it.serverCity
                            )
                        serversViewModel.inseertintofavdb(fav)

                    } else {
                        serversViewModel.deleteintofavdb(it.ipName!!, SessionManager.getUserMail())
                    }

                    freeServerAdapter.notifyDataSetChanged()
                }

            }else{
                if (it.ip == "8.8.8.8") {
                    showConfirmationDialog()
                } else {
                    Log.e("itisfav", it.toString())
                    serversViewModel.changeServersFavStatus(
                        it.ipId,
                        it.isFav,
                        SessionManager.getUserMail()
                    )
                    serversViewModel.changeRecentServersFavStatus(
                        it.ipId,
                        it.isFav,
                        SessionManager.getUserMail()
                    )

                    if (it.isFav == 1) {
                        val fav: Fav =
                            Fav(
                                ipId = it.ipId,
                                username = SessionManager.getUserMail(),
                                type = it.type,
                                ipName = it.ipName,
                                isFav = it.isFav,
                                isFastServer = it.isFastServer,
                                ip = it.ip,
                                countryCode = it.countryCode,
                                isFree = it.isFree,
                                isconnected = it.isconnected,
                                isrecent = it.isrecent,
                                countryName = it.countryName,
                                serverCity = it.serverCity
                            )
                        serversViewModel.inseertintofavdb(fav)

                    } else {
                        serversViewModel.deleteintofavdb(it.ipName!!, SessionManager.getUserMail())
                    }

                    freeServerAdapter.notifyDataSetChanged()
                }

            }

        }


        // Builds a FavoriteToggleTask for the tapped entry and this fragment, then invokes it at
        // once.
        favoriteServerAdapter.setOnFavclick { FavoriteToggleTask(it, this)() }

        streamingServerAdapter.setOnFavclick {
            if (it.ip == "8.8.8.8") {
                showConfirmationDialog()
            } else {
                Log.e("itisfav", it.toString())
                serversViewModel.changeServersFavStatus(
                    it.ipId,
                    it.isFav,
                    SessionManager.getUserMail()
                )
                serversViewModel.changeRecentServersFavStatus(
                    it.ipId,
                    it.isFav,
                    SessionManager.getUserMail()
                )

                if (it.isFav == 1) {
                    val fav: Fav =
                        Fav(
                            ipId = it.ipId,
                            username = SessionManager.getUserMail(),
                            type = it.type,
                            ipName = it.ipName,
                            isFav = it.isFav,
                            isFastServer = it.isFastServer,
                            ip = it.ip,
                            countryCode = it.countryCode,
                            isFree = it.isFree,
                            isconnected = it.isconnected,
                            isrecent = it.isrecent,
                            countryName = it.countryName,
                            serverCity = it.serverCity
                        )
                    serversViewModel.inseertintofavdb(fav)
                } else {
                    // The deletion keys on ipName and session mail, so ipName must be non-null or
                    // the assertion throws.
                    serversViewModel.deleteintofavdb(it.ipName!!, SessionManager.getUserMail())
                }
            }
        }
        // Same favorite flow as streaming, applied to gaming entries; no adapter refresh follows
        // here.
        gamingServerAdapter.setOnFavclick {
            if (it.ip == "8.8.8.8") {
                showConfirmationDialog()
            } else {
                Log.e("itisfav", it.toString())
                serversViewModel.changeServersFavStatus(
                    it.ipId,
                    it.isFav,
                    SessionManager.getUserMail()
                )
                serversViewModel.changeRecentServersFavStatus(
                    it.ipId,
                    it.isFav,
                    SessionManager.getUserMail()
                )

                if (it.isFav == 1) {
                    val fav: Fav =
                        Fav(
                            ipId = it.ipId,
                            username = SessionManager.getUserMail(),
                            type = it.type,
                            ipName = it.ipName,
                            isFav = it.isFav,
                            isFastServer = it.isFastServer,
                            ip = it.ip,
                            countryCode = it.countryCode,
                            isFree = it.isFree,
                            isconnected = it.isconnected,
                            isrecent = it.isrecent,
                            countryName = it.countryName,
                            serverCity = it.serverCity
                        )
                    serversViewModel.inseertintofavdb(fav)
                } else {
                    serversViewModel.deleteintofavdb(it.ipName!!, SessionManager.getUserMail())
                }
            }

        }
        // Same favorite flow for high-speed entries.
        highSpeedServerAdapter.setOnFavclick {
            if (it.ip == "8.8.8.8") {
                showConfirmationDialog()
            } else {
                Log.e("itisfav", it.toString())
                serversViewModel.changeServersFavStatus(
                    it.ipId,
                    it.isFav,
                    SessionManager.getUserMail()
                )
                serversViewModel.changeRecentServersFavStatus(
                    it.ipId,
                    it.isFav,
                    SessionManager.getUserMail()
                )

                if (it.isFav == 1) {
                    val fav: Fav =
                        Fav(
                            ipId = it.ipId,
                            username = SessionManager.getUserMail(),
                            type = it.type,
                            ipName = it.ipName,
                            isFav = it.isFav,
                            isFastServer = it.isFastServer,
                            ip = it.ip,
                            countryCode = it.countryCode,
                            isFree = it.isFree,
                            isconnected = it.isconnected,
                            isrecent = it.isrecent,
                            countryName = it.countryName,
                            serverCity = it.serverCity
                        )
                    serversViewModel.inseertintofavdb(fav)
                } else {
                    serversViewModel.deleteintofavdb(it.ipName!!, SessionManager.getUserMail())
                }
            }

        }

        // Same favorite flow for recent entries.
        recentServerAdapter.setOnFavclick {
            if (it.ip == "8.8.8.8") {
                showConfirmationDialog()
            } else {
                Log.e("itisfav", it.toString())
                serversViewModel.changeServersFavStatus(
                    it.ipId,
                    it.isFav,
                    SessionManager.getUserMail()
                )
                serversViewModel.changeRecentServersFavStatus(
                    it.ipId,
                    it.isFav,
                    SessionManager.getUserMail()
                )

                if (it.isFav == 1) {
                    val fav: Fav =
                        Fav(
                            ipId = it.ipId,
                            username = SessionManager.getUserMail(),
                            type = it.type,
                            ipName = it.ipName,
                            isFav = it.isFav,
                            isFastServer = it.isFastServer,
                            ip = it.ip,
                            countryCode = it.countryCode,
                            isFree = it.isFree,
                            isconnected = it.isconnected,
                            isrecent = it.isrecent,
                            countryName = it.countryName,
                            serverCity = it.serverCity
                        )
                    serversViewModel.inseertintofavdb(fav)
                } else {
                    serversViewModel.deleteintofavdb(it.ipName!!, SessionManager.getUserMail())
                }
            }

        }

        favoriteServerAdapter.setOnItemClick { citydata ->
            if (citydata.ip == "8.8.8.8") {
                findNavController().navigate(R.id.planFragment)
            } else {
                serversViewModel.updateallpoptofalse(SessionManager.getUserMail()).observe(viewLifecycleOwner){ done ->
                    SessionManager.setConnectedServer(false,citydata)
                    favoriteServerAdapter.notifyDataSetChanged()
                    // FavoriteServerConnectCallback is built for this fragment and the tapped
                    // entry, then invoked with the emitted value.
                    FavoriteServerConnectCallback(this, citydata)(done)
                }
            }
        }

        streamingServerAdapter.setOnItemClick { citydata ->
            if (citydata.ip == "8.8.8.8") {
                findNavController().navigate(R.id.planFragment)
            } else {
                serversViewModel.updateallpoptofalse(SessionManager.getUserMail()).observe(viewLifecycleOwner){ done ->
                    SessionManager.setConnectedServer(false,citydata)
                    streamingServerAdapter.notifyDataSetChanged()
                    StreamingServerConnectCallback(this, citydata)(done)
                }
            }
        }

        gamingServerAdapter.setOnItemClick { citydata ->
            if (citydata.ip == "8.8.8.8") {
                findNavController().navigate(R.id.planFragment)
            } else {
                serversViewModel.updateallpoptofalse(SessionManager.getUserMail()).observe(viewLifecycleOwner){ done ->
                    SessionManager.setConnectedServer(false,citydata)
                    gamingServerAdapter.notifyDataSetChanged()
                    GamingServerConnectCallback(this, citydata)(done)
                }
            }
        }

        highSpeedServerAdapter.setOnItemClick { citydata ->
            if (citydata.ip == "8.8.8.8") {
                findNavController().navigate(R.id.planFragment)
            } else {
                serversViewModel.updateallpoptofalse(SessionManager.getUserMail()).observe(viewLifecycleOwner){ done ->
                    SessionManager.setConnectedServer(false,citydata)
                    highSpeedServerAdapter.notifyDataSetChanged()
                    HighSpeedServerConnectCallback(this, citydata)(done)
                }
            }
        }

        // The recent list logs the tapped entry first, then follows the same flow with
        // RecentServerConnectCallback.
        recentServerAdapter.setOnItemClick { citydata ->
            Log.d("recentitem",citydata.toString())
            if (citydata.ip == "8.8.8.8") {
                findNavController().navigate(R.id.planFragment)
            } else {
                serversViewModel.updateallpoptofalse(SessionManager.getUserMail()).observe(viewLifecycleOwner){ done ->
                    SessionManager.setConnectedServer(false,citydata)
                    recentServerAdapter.notifyDataSetChanged()
                    RecentServerConnectCallback(this, citydata)(done)
                }
            }
        }
    }

    /**
     * Loads favoriteServerAdapter with the entries whose isFav is 1. Each copy
     * carries the current session mail as username. An empty input loads an empty list and clears
     * the adapter.
     */
    fun showDataToRecycler2(dataList: List<IpBundle>) {
        // Collected fresh on each call, so loadData receives only entries from this dataList.
        val allcountrylist: ArrayList<IpBundle> = arrayListOf()
        Log.d("Fav Country", dataList.toString())
        dataList.forEach {
            // Any isFav other than 1 is skipped; for example, entries with isFav 1, 0 and 1 yield
            // two rows.
            if (it.isFav == 1) {
                val fav: IpBundle =
                    IpBundle(
                        ipId = it.ipId,
                        username = SessionManager.getUserMail(),
                        type = it.type,
                        ipName = it.ipName,
                        isFav = it.isFav,
                        isFastServer = it.isFastServer,
                        ip = it.ip,
                        countryCode = it.countryCode,
                        isFree = it.isFree,
                        isconnected = it.isconnected,
                        isrecent = it.isrecent,
                        countryName = it.countryName,
                        serverCity = it.serverCity
                    )
                // The copy's username is the current session mail, not the username stored on the
                // source entry.
                allcountrylist.add(fav)
            }
        }
        Log.e("allcountrylistfav", allcountrylist.toString())
        favoriteServerAdapter.loadData(allcountrylist)

    }

    /**
     * Keeps only entries whose isrecent is true, copies each with the session mail as username, and
     * loads recentServerAdapter. An empty input clears the list.
     */
    fun showDataToRecyclerforRecent(dataList: List<IpBundle>) {
        val allcountrylist: ArrayList<IpBundle> = arrayListOf()
        Log.d("Recent Country", dataList.toString())
        dataList.forEach {
            // Kept only when isrecent is exactly true; any other value skips the entry.
            if (it.isrecent == true) {
                val fav: IpBundle =
                    IpBundle(
                        ipId = it.ipId,
                        username = SessionManager.getUserMail(),
                        type = it.type,
                        ipName = it.ipName,
                        isFav = it.isFav,
                        isFastServer = it.isFastServer,
                        ip = it.ip,
                        countryCode = it.countryCode,
                        isFree = it.isFree,
                        isconnected = it.isconnected,
                        isrecent = it.isrecent,
                        countryName = it.countryName,
                        serverCity = it.serverCity
                    )
                allcountrylist.add(fav)
            }
        }
        Log.e("allcountrylistRecent", allcountrylist.toString())
        // Replaces the recent adapter contents in the same order as dataList.
        recentServerAdapter.loadData(allcountrylist)
    }

    private fun showConfirmationDialog() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext(),
        R.style.MaterialAlertDialog_rounded)

        val titleView =
            LayoutInflater.from(requireContext()).inflate(R.layout.custom_title_layout_two, null)
        // The custom title and button layouts must contain these ids; if one is missing,
        // findViewById returns null and the assertion throws.
        val titleTextView = titleView.findViewById<TextView>(R.id.customTitleTextView)!!
        alertDialogBuilder.setCustomTitle(titleView)

        val positiveButtonView =
            LayoutInflater.from(requireContext()).inflate(R.layout.custom_dialouge_button_two, null)
        val positiveButton = positiveButtonView.findViewById<MaterialButton>(R.id.customPositiveButton)!!
        val negativeButton = positiveButtonView.findViewById<MaterialButton>(R.id.customNegativeButton)!!
        // A status of "3" chooses the expired-user title and stay label; every other status,
        // including an empty one, gets the free-user wording.
        if (SessionManager.getUserStatus()=="3"){
            titleTextView.text = getString(R.string.you_are_a_expired_user_nto_activate_you_have_to_buy_a_subscription_package)
            negativeButton.text= getString(R.string.stay_as_expired_user)
        }else{
            titleTextView.text = getString(R.string.you_are_a_free_user_nto_activate_you_have_to_buy_a_subscription_package)
            negativeButton.text= getString(R.string.stay_as_free_user)
        }
        positiveButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brandColor))
        negativeButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        negativeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        alertDialogBuilder.setView(positiveButtonView)
        val dialog = alertDialogBuilder.create()
        // Touches outside do not dismiss, so the only ways out are the two buttons or Back.
        dialog.setCanceledOnTouchOutside(false)
        // Back ends the activity and consumes the event; every other key returns false so the
        // dialog handles it normally.
        dialog.setOnKeyListener { dialog, keyCode, event ->

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    requireActivity().finish()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false

        }
        // Navigates first and dismisses second, so planFragment is already on its way when the
        // dialog closes.
        positiveButton.setOnClickListener {
            findNavController().navigate(R.id.planFragment)
            dialog.dismiss()
        }
        negativeButton.setOnClickListener {
            dialog.dismiss()
        }
        // The width change below is applied to the window after show(), replacing the size the
        // dialog had when it appeared.
        dialog.show()
        val window = dialog.window
        // Both window and attributes are read with safe calls, so a dialog without a window keeps
        // its default size.
        val layoutParams: WindowManager.LayoutParams? = window?.attributes

        // Calculate 80% of the screen width programmatically
        val screenWidth = resources.displayMetrics.widthPixels
        // The result is truncated by toInt: a 1080 px wide screen gives 864 px, and 1081 px gives
        // 864.8, which also becomes 864.
        val modalWidth = (screenWidth * 0.8).toInt()

        // Set the dialog width to 80% of the screen width
        layoutParams?.width = modalWidth

        // Apply the layout parameters to the window
        window?.attributes = layoutParams
    }

}
