// Stands in for the R8-renamed Compose UI name androidx.c.f.r.c.n (KeyboardType) used by the obfuscated
// Compose-compiler-output files. KeyboardType travels as its position in [n.types]; the
// foundation stand-in androidx.c.b.i.u hands it on to the real KeyboardOptions.
package androidx.c.f.r.c

import androidx.compose.ui.text.input.KeyboardType

/** KeyboardType. */
object n {
    /** KeyboardType.Number */
    fun d(): Int = raw(KeyboardType.Number)

    /** KeyboardType.Phone */
    fun e(): Int = raw(KeyboardType.Phone)

    /** KeyboardType.NumberPassword */
    fun g(): Int = raw(KeyboardType.NumberPassword)

    /** KeyboardType.Decimal */
    fun h(): Int = raw(KeyboardType.Decimal)

    private val types = listOf(
        KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
        KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    )

    private fun raw(type: KeyboardType): Int = types.indexOf(type)

    /** The KeyboardType of a raw value. */
    fun of(raw: Int): KeyboardType = types.getOrElse(raw) { KeyboardType.Unspecified }
}
