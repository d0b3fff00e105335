// Stands in for the R8-renamed Compose UI layout names (androidx.c.f.j.*) used by the obfuscated
// Compose-compiler-output files; hands each on to androidx.compose.ui.layout.
@file:Suppress("ClassName")

package androidx.c.f.j

import androidx.compose.ui.layout.ContentScale

/** MeasurePolicy. */
typealias H = androidx.compose.ui.layout.MeasurePolicy

/** ContentScale. */
object j {
    /** ContentScale.Companion (getters in class-file order Crop, Fit, ...) */
    object a {
        /** ContentScale.Crop */
        fun a(): ContentScale = ContentScale.Crop

        /** ContentScale.Fit */
        fun b(): ContentScale = ContentScale.Fit
    }
}
