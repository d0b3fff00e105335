// Stand-in for the R8-renamed compose-resources name in package org.jetbrains.a.a: `g` is ImageResourcesKt,
// a(resource, composer, changed) hands on to the real painterResource with the given composer.
package org.jetbrains.a.a

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import shim.runComposableValue

/** ImageResourcesKt: painterResource. */
object g {
    fun a(resource: DrawableResource, composer: Composer, changed: Int): Painter =
        composer.runComposableValue { painterResource(resource) }
}
