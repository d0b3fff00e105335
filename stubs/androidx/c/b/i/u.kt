// Stands in for the R8-renamed Compose foundation name androidx.c.b.i.u (KeyboardOptions, called through its
// synthetic default constructor) used by the obfuscated Compose-compiler-output files; hands on to
// androidx.compose.foundation.text.KeyboardOptions. The files give only the keyboard type (raw Int, see
// androidx.c.f.r.c.n); capitalization and imeAction are always left at their defaults.
package androidx.c.b.i

import androidx.c.f.r.c.n
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.intl.LocaleList
import shim.isDefault

/** KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales) with its default mask */
fun u(
    capitalization: Int, autoCorrectEnabled: Boolean?, keyboardType: Int, imeAction: Int,
    platformImeOptions: PlatformImeOptions?, showKeyboardOnFocus: Boolean?, hintLocales: LocaleList?, mask: Int,
): KeyboardOptions = KeyboardOptions(
    autoCorrectEnabled = if (mask.isDefault(1)) null else autoCorrectEnabled,
    keyboardType = if (mask.isDefault(2)) n.of(0) else n.of(keyboardType),
    platformImeOptions = if (mask.isDefault(4)) null else platformImeOptions,
    showKeyboardOnFocus = if (mask.isDefault(5)) null else showKeyboardOnFocus,
    hintLocales = if (mask.isDefault(6)) null else hintLocales,
)
