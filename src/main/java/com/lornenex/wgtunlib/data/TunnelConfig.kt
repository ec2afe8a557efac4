/*
 * Holds a tunnel's id, name and wg-quick text as a JSON-serializable record. toString and from
 * round-trip it through kotlinx JSON, and configFromQuick parses the stored text into a WireGuard
 * Config.
 */
package com.lornenex.wgtunlib.data

import com.wireguard.config.Config
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.text.Charsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class TunnelConfig(
    val id: Int = 0,
    var name: String,
    var wgQuick: String
) {
    /**
     * Because toString returns JSON, string templates and logging yield text that from can decode
     * back.
     */
    override fun toString(): String {
        return Json.encodeToString(this)
    }

    companion object {

        fun from(string: String): TunnelConfig = Json.decodeFromString<TunnelConfig>(string)

        fun configFromQuick(wgQuick: String): Config {
            val stream: InputStream = ByteArrayInputStream(wgQuick.toByteArray(Charsets.UTF_8))
            val reader = InputStreamReader(stream, Charsets.UTF_8)
            return Config.parse(BufferedReader(reader))
        }
    }
}
