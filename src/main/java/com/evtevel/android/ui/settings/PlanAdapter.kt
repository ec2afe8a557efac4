/*
 * Renders a list of subscription packages, showing each package's name, its listed price and a
 * per-month price worked out from the first number in the name and the amount in the price string.
 * The SKU decides whether the price line and a savings badge appear. Each bind reads the selected
 * plan id from SessionManager, so row highlighting follows that stored id, and id 36 gets its own
 * pair of drawables. Tapping a row restyles it, rebinds every row and passes the package to
 * onCityClicked. loadData replaces the backing list.
 */
package com.evtevel.android.ui.settings

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtevel.android.R
import com.evtevel.android.api.dataclas.PackageItem
import com.evtevel.android.databinding.ItemPackageBinding
import com.evtevel.android.session.SessionManager

class PlanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val packageList: MutableList<PackageItem> = mutableListOf()
    /**
     * Set from SessionManager on every bind and compared with item.id, so it holds a plan id
     * rather than a list index; -1 matches no row until the first bind.
     */
    private var selectedItemPosition: Int = -1


    inner class PlanViewHolder(
        private val binding: ItemPackageBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * The holder parameter is unused; the row is styled entirely through this holder's
         * binding.
         */
        fun bind(position: Int, holder: PlanViewHolder) {

            // Positions outside the current list leave the row with whatever the recycled view
            // last showed.
            if (position in 0 until packageList.size) {
                val item = packageList[position]

                selectedItemPosition = SessionManager.getSelectedPlanId()

                Log.d("CountrycodeServer", item.name)
                binding.packageDuration.text = item.name
                val duration = extractNumberFromString(item.name)
                val amount = extractAmountFromPrice(item.price)
                // Example: name "6 Months" and price "$29.99" give duration 6 and amount 29.99, so
                // 29.99 / 6 is formatted as "5.00"; a name with no digits divides by 1.
                val finalres = String.format("%.2f", amount!! / (duration ?: 1))
                Log.d("finalres", "$finalres $amount ${duration}")

                // "one_month_sub" hides the listed price entirely, and every other SKU shows the
                // price followed by its subtitle.
                if (item.skuIds == "one_month_sub") {
                    binding.packagePrice.visibility = View.GONE
                } else {
                    binding.packagePrice.visibility = View.VISIBLE
                    binding.packagePrice.text = item.price + " " + item.subTitle
                }

                // Only the six- and twelve-month SKUs show the savings badge; other rows keep it
                // INVISIBLE, so the badge still takes up its layout space.
                if (item.skuIds == "six_month_sub" || item.skuIds == "twelve_month_sub") {
                    binding.packageDetailsCl.visibility = View.VISIBLE
                    if (item.skuIds == "twelve_month_sub") binding.durationTv.text = "Save 65%"
                    else binding.durationTv.text = "Save 42%"
                } else binding.packageDetailsCl.visibility = View.INVISIBLE
                // Must run after packagePrice visibility is set above, because the constraint
                // choice reads that visibility.
                setConsOfParentCl()

                binding.priceMonthly.text =
                    SessionManager.getCurrencyCode() + " " + finalres + "/month"

                // Non-36 rows get the selected look at once, but the full rebind then restyles
                // every row from the stored plan id, so the highlight lasts only if that id
                // matches this item.
                binding.parentCl.setOnClickListener {
                    if (item.id != 36) {
                        binding.parentCl.setBackgroundResource(R.drawable.package_selected_bg_except_twelve)
                        binding.packageDetailsCl.setBackgroundResource(R.drawable.ic_offer1)
                        binding.durationTv.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.white
                            )
                        )
                    }
                    notifyDataSetChanged()
                    onCityClicked?.invoke(item)
                }

                // Four styles: selected and 36, selected and other, unselected and 36 (still
                // package_selected_bg), unselected and other (package_bg); durationTv is white in
                // all of them.
                if (item.id == selectedItemPosition) {
                    if (item.id == 36) {
                        binding.parentCl.setBackgroundResource(R.drawable.package_selected_bg_twelve)
                        binding.packageDetailsCl.setBackgroundResource(R.drawable.ic_offer2)
                        binding.durationTv.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.white
                            )
                        )
                    } else {
                        binding.parentCl.setBackgroundResource(R.drawable.package_selected_bg_except_twelve)
                        binding.packageDetailsCl.setBackgroundResource(R.drawable.ic_offer1)
                        binding.durationTv.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.white
                            )
                        )
                    }

                } else {
                    if (item.id == 36) {

                        binding.parentCl.setBackgroundResource(R.drawable.package_selected_bg)
                        binding.packageDetailsCl.setBackgroundResource(R.drawable.ic_offer2)
                        binding.durationTv.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.white
                            )
                        )

                    } else {
                        binding.parentCl.setBackgroundResource(R.drawable.package_bg)
                        binding.packageDetailsCl.setBackgroundResource(R.drawable.ic_offer1)
                        binding.durationTv.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.white
                            )
                        )
                    }
                }
            }
        }

        /**
         * With the price visible, priceMonthly sits at the top and packagePrice stacks below it;
         * otherwise priceMonthly is pinned to both top and bottom of the parent and packagePrice
         * loses its vertical constraints.
         */
        private fun setConsOfParentCl() {
            val set = ConstraintSet()
            set.clone(binding.parentCl)
            if (binding.packagePrice.visibility == View.VISIBLE) {
                set.connect(
                    R.id.priceMonthly,
                    ConstraintSet.TOP,
                    R.id.parentCl,
                    ConstraintSet.TOP
                )
                set.connect(
                    R.id.packagePrice,
                    ConstraintSet.TOP,
                    R.id.priceMonthly,
                    ConstraintSet.BOTTOM
                )
            } else {
                set.connect(
                    R.id.priceMonthly,
                    ConstraintSet.TOP,
                    R.id.parentCl,
                    ConstraintSet.TOP
                )
                set.connect(
                    R.id.priceMonthly,
                    ConstraintSet.BOTTOM,
                    R.id.parentCl,
                    ConstraintSet.BOTTOM
                )

                set.clear(R.id.packagePrice, ConstraintSet.TOP)
                set.clear(R.id.packagePrice, ConstraintSet.BOTTOM)
                binding.packagePrice.visibility = View.GONE
            }
            set.applyTo(binding.parentCl)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlanViewHolder(
            ItemPackageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = packageList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PlanViewHolder is ever created, so this check passes for every row.
        if (holder is PlanViewHolder) {
            holder.bind(position, holder)
        }
    }

    /**
     * Called with the tapped package after the rebind is requested; when null, taps only restyle
     * rows.
     */
    var onCityClicked: ((PackageItem) -> Unit)? = null

    /**
     * Returns the first run of digits, e.g. "12 Months" gives 12; text without digits, or a run
     * too long for Int, gives null.
     */
    fun extractNumberFromString(text: String): Int? {
        val regex = Regex("\\d+")
        val matchResult = regex.find(text)
        Log.d("whynull2", "$text $matchResult")
        return matchResult?.value?.toIntOrNull()
    }

    /**
     * Keeps digits, dots and commas, then drops commas: "US$1,299.50" becomes "1299.50" and parses
     * as 1299.5; text left unparsable gives null.
     */
    fun extractAmountFromPrice(priceString: String): Double? {
        val cleanedPriceString =
            priceString.replace("[^\\d.,]".toRegex(), "").replace(",", "")
        Log.d("whynull", "$priceString $cleanedPriceString")
        return cleanedPriceString.toDoubleOrNull()
    }

    /**
     * Replaces the contents rather than appending, then refreshes every row.
     */
    fun loadData(list: List<PackageItem>) {
        packageList.clear()
        packageList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Linear search returning the first package with a matching id, or null when none matches or
     * the list is empty.
     */
    fun getItemById(id: Int): PackageItem? {
        Log.d("islistemp", "$packageList")
        return packageList.find { it.id == id }
    }
}
