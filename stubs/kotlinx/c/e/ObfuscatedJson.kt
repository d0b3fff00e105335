// Stands in for R8-renamed names of kotlinx-serialization-json (kotlinx.serialization.json) that
// the network code calls: b_2 = Json (b_2.a = Json.Default, a(String) = parseToJsonElement),
// i = the JsonElement extensions (a = jsonPrimitive, b = jsonObject), h = JsonObject.
// Each hands on to the real library.
package kotlinx.c.e

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class b_2(private val json: Json) {
    fun a(string: String): JsonElement = json.parseToJsonElement(string)

    companion object {
        val a = b_2(Json.Default)
    }
}

object i {
    fun a(element: JsonElement): JsonPrimitive = element.jsonPrimitive
    fun b(element: JsonElement): JsonObject = element.jsonObject
}

typealias h = JsonObject
