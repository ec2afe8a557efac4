/*
 * Describes one purchasable package, which Room stores in the purchase_package table keyed by id
 * and Gson maps from snake_case JSON keys; toJsonString writes its fields out as JSON members.
 */
package com.evtevel.android.room.dataClass

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@Entity(tableName = "purchase_package")
data class PurchasePackage(
        @PrimaryKey @SerializedName("id") var id: Int = 0,
        @SerializedName("feature_title") var featureTitle: String = "",
        @SerializedName("highlighted_text") var highlightedText: String = "",
        @SerializedName("name") var name: String = "",
        @SerializedName("price") var price: Double = 0.0,
        @SerializedName("sku_ids") var skuIds: String = "",
        @SerializedName("sub_title") var subTitle: String = ""
) {
    /**
     * Writes the members without enclosing braces; strings pass through Gson.toJson for quoting
     * and escaping, while id and price go in raw.
     */
    fun toJsonString(): String {
        // trimIndent drops the blank first and last lines of this raw string and its indent,
        // leaving one line.
        return """
                "id":${id},"name":${Gson().toJson(name)},"price":${price},"sku_ids":${Gson().toJson(skuIds)},"sub_title":${Gson().toJson(subTitle)},"highlighted_text":${Gson().toJson(highlightedText)},"feature_title":${Gson().toJson(featureTitle)}
                 """.trimIndent()
    }
}
