/*
 * Shows the subscription plans and runs the in-app subscription purchase for the chosen one. The
 * view setup starts the billing connection; a successful connection queries store product details
 * for the SKU ids kept in SessionManager, stores them in inAppListAndroid, and then
 * parseInAppPackageList builds the plan rows from the server JSON, preferring store-formatted
 * prices. The upgrade button launches either a new purchase or a replacement of the saved
 * subscription token. Purchase results come back through onPurchasesUpdated, which acknowledges
 * each purchase, reports it to the server through the payment call and then logs in again.
 * inAppListAndroid must be filled before prices or purchases can use store data, and
 * progressDialog is shared between the update callback and the acknowledgment path.
 */
package com.evtevel.android.ui.settings

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.evtevel.android.R
import com.evtevel.android.api.dataclas.LoginReqbody
import com.evtevel.android.api.dataclas.PackageItem
import com.evtevel.android.api.dataclas.PaymentRequest
import com.evtevel.android.databinding.FragmentPlanBinding
import com.evtevel.android.getRootedState
import com.evtevel.android.getUDID
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.LoginSignupViewModel
import com.evtevel.android.viewModals.ServersViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * The generated Hilt_PlanFragment base does the injection; the fragment also serves as the billing
 * client's purchase listener, set in startBillingClient.
 */
@AndroidEntryPoint(Fragment::class)
class PlanFragment : Hilt_PlanFragment(), PurchasesUpdatedListener {
    /**
     * Built in startBillingClient; the acknowledge and launch calls use !! and so need that setup
     * to have run first.
     */
    private var billingClient: BillingClient? = null
    /**
     * Refilled on every parse and cleared first, so parsing again replaces rows instead of
     * appending duplicates.
     */
    private val packageItemList = ArrayList<PackageItem>()
    val loginSignupViewModel by activityViewModels<LoginSignupViewModel>()
    /**
     * Holds the store's product details once the query returns; while it is empty, prices fall
     * back to server values and initInAppPurchase refuses to start a purchase.
     */
    private var inAppListAndroid: List<ProductDetails> = ArrayList()
    private var planAdapter = PlanAdapter()
    private lateinit var binding: FragmentPlanBinding
    /**
     * A new dialog is assigned for each purchase in onPurchasesUpdated, so with several purchases
     * only the last one is reachable for dismissal.
     */
    lateinit var progressDialog: ProgressDialog

    private val serversViewModel by activityViewModels<ServersViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = FragmentPlanBinding.inflate(layoutInflater)
        // Kept in a field because the listeners set later in parseInAppPackageList and the back
        // button reach the views through it.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the preselected plan id every time the view is created; parseInAppPackageList
        // looks this id up to choose the plan the button buys before any row is tapped.
        SessionManager.selectedPlanId = 36
        binding.packageRv.apply {
            adapter = planAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Privacy opens an in-app PDF destination, while the terms link below leaves the app
        // through an ACTION_VIEW intent.
        binding.privacycons.setOnClickListener {
            findNavController().navigate(R.id.pdfViewFragment)
        }
        binding.termscons.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.sample-provider.example/terms-of-use/")
                )
            )
        }
        // The back button pops this screen. Only when there is nothing to pop back to does it open
        // home or settings, depending on where the user came from.
        binding.backButton.setOnClickListener {
            if (SessionManager.isFromHome) {
                if (!findNavController().popBackStack()) {
                    findNavController().navigate(R.id.homeFragment)
                }
            } else {
                if (!findNavController().popBackStack()) {
                    findNavController().navigate(R.id.settingsFragment)
                }
            }
        }
        // The connection is asynchronous, so the plan list is filled only later, from
        // onBillingSetupFinished.
        startBillingClient()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Receives the results of launchBillingFlow. With OK and a list, each purchase gets a dialog
     * and goes through handlePurchaseAndroid; a cancel does nothing; ITEM_ALREADY_OWNED with a
     * list runs the same handling, so owned purchases are acknowledged and synced again if needed;
     * any other code is ignored.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {

            for (purchase in purchases) {
                Log.d(
                    "InAppPurchase0",
                    billingResult.responseCode.toString() + ", " + purchases.toString()
                )
                progressDialog = ProgressDialog(requireContext())
                progressDialog.setMessage("Please wait")
                // Cancelable, so the user can close the wait dialog before the server sync
                // finishes.
                progressDialog.setCancelable(true)
                progressDialog.show()
                handlePurchaseAndroid(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
            && purchases != null
        ) {
            Log.d(
                "ITEM_ALREADY_OWNED",
                billingResult.responseCode.toString() + ", " + purchases.toString()
            )
            for (purchase in purchases) {
                progressDialog = ProgressDialog(requireContext())
                progressDialog.setMessage("Please wait")
                progressDialog.setCancelable(true)
                progressDialog.show()
                handlePurchaseAndroid(purchase)
            }
        }
    }

    /**
     * Only a PURCHASED purchase that is not yet acknowledged goes further; pending or
     * already-acknowledged purchases just close the dialog. For the rest, the purchase is
     * acknowledged first and only the acknowledgment callback starts the server sync.
     */
    private fun handlePurchaseAndroid(purchase: Purchase) {
        Log.d(
            "InAppPurchase1",
            purchase.getPurchaseState().toString() + ", " + purchase.getSignature()
                .toString() + ", " + purchase.getOriginalJson()
        )
        Log.d("InAppPurchaseprice", purchase.getOriginalJson().toString())
        Log.d("InAppPurchasetransactionid", purchase.getSignature().toString())

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                // Runs when the store answers the acknowledgment; it logs the result and starts
                // the server sync without branching on its response code.
                val acknowledgePurchaseResponseListener =
                    AcknowledgePurchaseResponseListener { billingResult ->
                        Log.d("billingResult", billingResult.toString())
                        lifecycleScope.launch {
                            // The block restarts each time the fragment comes back to STARTED and
                            // is cancelled when it stops, so the payment request is sent again on
                            // each restart while this coroutine is alive.
                            repeatOnLifecycle(Lifecycle.State.STARTED) {
                                Log.d("inPaymentPro", "")
                                // view?.apply skips the sync when the fragment has no view, which
                                // also keeps viewLifecycleOwner valid for the observers below.
                                view?.apply {
                                    // The payment request carries the saved credentials and the
                                    // purchase's signature and original JSON. A true result only
                                    // closes the dialog; a false one triggers getLogin with the
                                    // same credentials and device details to refresh the session.
                                    loginSignupViewModel.payment(
                                        PaymentRequest(
                                            SessionManager.userMail,
                                            SessionManager.userPassword,
                                            purchase.signature,
                                            purchase.originalJson,
                                            "3",
                                            "",
                                            true
                                        )
                                    ).observe(viewLifecycleOwner) {
                                        Log.d("errroinPay", loginSignupViewModel.errorMessage + " " + it)
                                        if (it) {
                                            Log.d("errroinPay",loginSignupViewModel.errorMessage.toString())
                                            progressDialog.dismiss()
                                        } else {
                                            Log.d("errroinPay",loginSignupViewModel.errorMessage.toString())
                                            loginSignupViewModel.getLogin(
                                                LoginReqbody(
                                                    deviceBrand = Build.MANUFACTURER,
                                                    deviceId = 0,
                                                    isLogin = 1,
                                                    os = "Android",
                                                    osVersion = Build.VERSION.RELEASE,
                                                    password = SessionManager.userPassword,
                                                    mail = SessionManager.userMail,
                                                    rooted = getRootedState(),
                                                    deviceModel = Build.MODEL,
                                                    architecture = Build.CPU_ABI ,
                                                    token = getUDID(requireActivity()),
                                                    referalCode = "1",
                                                )
                                            ).observe(viewLifecycleOwner) {
                                                // A true login result only closes the dialog; a
                                                // false one clears guest mode, posts 2 to
                                                // settingStateUi so observers on any thread get it,
                                                // and closes the dialog.
                                                if (it) {
                                                    progressDialog.dismiss()
                                                    Log.d("prerrorinLogin", loginSignupViewModel.errorMessageforLogin)
                                                } else {
                                                    serversViewModel.settingStateUi.postValue(2)
                                                    SessionManager.guestMode = false
                                                    progressDialog.dismiss()
                                                    Log.d("errorinLogin", loginSignupViewModel.errorMessageforLogin)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Runs right after launching the coroutine, so the dialog normally closes
                        // before the server answers, and the later dismiss calls act on a dialog
                        // that is already closed.
                        progressDialog.dismiss()
                    }


                // The purchase token identifies which purchase the store should mark as
                // acknowledged.
                val verifyPurchase = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())

                billingClient!!.acknowledgePurchase(
                    verifyPurchase.build(),
                    acknowledgePurchaseResponseListener
                )
            } else {
                // An acknowledged purchase needs no more work here beyond closing the dialog.
                progressDialog.dismiss()
            }
        } else {
            progressDialog.dismiss()
        }
    }


    /**
     * Builds the client with pending purchases enabled and this fragment as listener, then
     * connects. OK leads to the product query; BILLING_UNAVAILABLE still builds the list from
     * server data alone, so plans show with server prices but cannot be bought; other codes leave
     * the list empty. A disconnect is only logged and is not retried.
     */
    private fun startBillingClient() {
        Log.d("hehehe", "Called")
        try {
            billingClient = BillingClient.newBuilder(requireContext())
                .enablePendingPurchases()
                .setListener(this)
                .build()
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.d("hehehe", billingResult.getResponseCode().toString())
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.d("hehehe", "CalledSuccess")
                        queryProductsAndroid()
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                        parseInAppPackageList()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.d("hehehe", "CalledFailed")
                }
            })
        } catch (e: Exception) {
            // A failure while building or connecting is logged, and the plan list stays empty.
            Log.d("hehehe", "CalledFailed")
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    private fun queryProductsAndroid() {
        Log.d("hehehe", "Called2")
        // packageSkuId is comma-separated; dropLastWhile removes only trailing empty parts, so
        // "a,b," gives [a, b] while "a,,b" keeps the empty middle entry.
        val skulist = SessionManager.packageSkuId.split(",".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        Log.d("skuStr", skulist.toList().toString())
        val products =
            java.util.ArrayList<QueryProductDetailsParams.Product>()
        // Each id is queried as a subscription product.
        for (sku in skulist) {
            products.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(BillingClient.SkuType.SUBS)
                    .build()
            )
        }

        // Create a QueryProductDetailsParams object
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()


        // The query answers on a billing callback thread; the returned list is stored whatever the
        // result code, and parsing is moved to Main because it shows toasts and touches views.
        CoroutineScope(Dispatchers.IO).launch {
            billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                Log.d("PRODUCTLIST", productDetailsList.toString())
                inAppListAndroid = productDetailsList
                CoroutineScope(Dispatchers.Main).launch {
                    parseInAppPackageList()
                }
            }
        }
    }

    /**
     * Builds the rows from the JSON array in SessionManager.inAppPackagesList and wires the
     * selection and the upgrade button. An empty string shows a toast and stops. The loop runs
     * from the last index down, so rows appear in reverse: array ids 1, 2, 3 display as 3, 2, 1.
     */
    internal fun parseInAppPackageList() {
        try {
            if (SessionManager.inAppPackagesList == "") {
                Toast.makeText(
                    requireContext(),
                    "Couldn't fetching data!",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            val jsonArray = JSONArray(SessionManager.inAppPackagesList)
            Log.e("arrayforprice", jsonArray.toString())
            packageItemList.clear()
            var skuIdList = ""
            for (i in jsonArray.length() - 1 downTo 0) {
                val jsonObject = jsonArray.getJSONObject(i)
                // Missing keys become empty strings through optString, and a non-numeric id
                // becomes 0.
                if (jsonObject != null) {
                    val strItem = jsonObject.optString("name", "")
                    Log.e("itemadapter", jsonObject.toString())
                    val strSubTitle = jsonObject.optString("sub_title", "")
                    val strSkuID = jsonObject.optString("sku_ids", "")
                    val strHighlight = jsonObject.optString("highlighted_text", "")
                    val strFeatureTitle = jsonObject.optString("feature_title", "")
                    val strId = jsonObject.optString("id", "")
                    Log.e("skuid", strSkuID.toString())
                    // The comma-joined id list is built here but is only logged.
                    skuIdList = if (skuIdList.isEmpty()) {
                        strSkuID
                    } else {
                        "$skuIdList,$strSkuID"
                    }
                    val strPrice = jsonObject.optString("price", "")
                    // Uses the store's formatted price when the SKU matches a product, else "$"
                    // plus the server price, so "4.99" shows as "$4.99". getPriceFromInApp runs
                    // twice on a match, setting currencyCode each time.
                    val item = PackageItem(
                        strId.toIntOrNull() ?: 0,
                        strFeatureTitle, strHighlight, strItem,
                        if (getPriceFromInApp(strSkuID) == "") "$$strPrice" else getPriceFromInApp(
                            strSkuID
                        ),
                        strSkuID,
                        strSubTitle
                    )
                    packageItemList.add(item)
                }
            }
            Log.e("packageitemlist", packageItemList.size.toString())
            Log.e("skuidlist", skuIdList.toString())
            // A placeholder with empty skuIds, so the button does nothing until a real plan is
            // assigned. This captured variable is shared by the lookup, the row callback and the
            // click listener.
            var packageItem = PackageItem(0, "", "", "", "", "", "")
            // When already on the UI thread the block runs at once; getItemById must find
            // selectedPlanId, or the !! throws.
            requireActivity().runOnUiThread {
                planAdapter.loadData(packageItemList)
                packageItem = planAdapter.getItemById(SessionManager.selectedPlanId)!!
            }

            // Tapping a row saves its id in the session and copies the row into packageItem, which
            // the upgrade button reads.
            planAdapter.onCityClicked = {

                SessionManager.selectedPlanId = it.id
                packageItem = PackageItem(
                    it.id,
                    it.featureTitle,
                    it.highlightedText,
                    it.name,
                    it.price,
                    it.skuIds,
                    it.subTitle,
                )

            }
            Log.d("packageitem", packageItem.toString())
            // The listener reads packageItem when clicked, so it uses the latest selection, not
            // the value at setup time.
            binding.upgradePlan.setOnClickListener {
                if (packageItem.skuIds.isNotEmpty())
                    startBillingClientOnClick(packageItem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("inappexcep", SessionManager.inAppPackagesList.toString())
            Log.e("excepinapp", e.message.toString())
            Toast.makeText(
                requireContext(),
                "" + e.localizedMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun startBillingClientOnClick(packageItem: PackageItem) {
        initInAppPurchase(packageItem)
    }

    /**
     * Needs the store product list; without it, a toast is shown and nothing launches. It matches
     * the plan's skuIds to a productId ignoring case and uses the first offer's token. With no
     * saved Google token it launches a new purchase; otherwise it replaces the old subscription
     * with IMMEDIATE_WITH_TIME_PRORATION. It stops after the first match, and nothing happens if
     * no product matches.
     */
    private fun initInAppPurchase(packageItem: PackageItem) {
        if (inAppListAndroid.size == 0) {
            Toast.makeText(
                requireContext(),
                "Couldn't connect with google play billing!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val skuID: String = packageItem.skuIds.toString()
        Log.e("skuid", skuID)
        for (skuDetains in inAppListAndroid) {
            Log.e("productid", skuDetains.productId.toString())
            if (skuDetains.productId.equals(skuID, ignoreCase = true)) {
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetains)
                        .setOfferToken(skuDetains.subscriptionOfferDetails!!.firstOrNull()!!.offerToken)
                        .build()
                )
                // An empty saved token means there is no subscription to replace, so a plain
                // purchase flow is used.
                if (SessionManager.googlePurchaseToken.isEmpty()) {
                    Log.e("skudetailsinempty", skuDetains.productType)
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    billingClient!!.launchBillingFlow(requireActivity(), billingFlowParams)
                } else {
                    val upgradeUrn = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(SessionManager.googlePurchaseToken)
                    upgradeUrn.setReplaceSkusProrationMode(
                        BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(upgradeUrn.build())
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    billingClient!!.launchBillingFlow(requireActivity(), billingFlowParams)
                }
                break
            }
        }
    }

    /**
     * Finds the product whose id exactly matches, case-sensitive, and reads the first pricing
     * phase of its first offer, also storing that phase's currency code in the session. It returns
     * "" only when no product matches; a match with no pricing data returns the text "null", so
     * the server-price fallback is not used then.
     */
    private fun getPriceFromInApp(skuID: String): String {
        for (skuDetails in inAppListAndroid) {
            Log.e("skuidfromappstore", "")
            if (skuDetails.productId == skuID) {
                val strPriceCode =
                    skuDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
                SessionManager.currencyCode = strPriceCode.toString()
                return skuDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice.toString()
            }
        }
        return ""
    }
}
