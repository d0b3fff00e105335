// Stand-in for the R8-renamed material-icons names in package androidx.c.c.a.b (icons.filled): each object is
// one icon's *Kt class, and a(Icons.Filled) hands on to the real Icons.Filled icon. The names follow the
// alphabetical order of the icon classes; four of them (a, f, w, B) were not recorded and take an icon that
// fits their call sites.
@file:Suppress("DEPRECATION")

package androidx.c.c.a.b

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning

/** AddAPhotoKt: a camera icon for "Scan Barcode" (low-confidence name: an icon sorting before Add) */
object a {
    fun a(icons: Icons.Filled): ImageVector = icons.AddAPhoto
}

/** AddKt */
object b_2 {
    fun a(icons: Icons.Filled): ImageVector = icons.Add
}

/** ArrowBackKt */
object c {
    fun a(icons: Icons.Filled): ImageVector = icons.ArrowBack
}

/** ArrowDropDownKt */
object d {
    fun a(icons: Icons.Filled): ImageVector = icons.ArrowDropDown
}

/** ArrowForwardKt */
object e {
    fun a(icons: Icons.Filled): ImageVector = icons.ArrowForward
}

/** BuildKt: the "Inventory" / external-scanner icon (low-confidence name: an icon between ArrowForward and CheckCircle) */
object f {
    fun a(icons: Icons.Filled): ImageVector = icons.Build
}

/** CheckCircleKt */
object g {
    fun a(icons: Icons.Filled): ImageVector = icons.CheckCircle
}

/** CheckKt */
object h {
    fun a(icons: Icons.Filled): ImageVector = icons.Check
}

/** ClearKt */
object i {
    fun a(icons: Icons.Filled): ImageVector = icons.Clear
}

/** CloseKt */
object j {
    fun a(icons: Icons.Filled): ImageVector = icons.Close
}

/** ContentCopyKt */
object k {
    fun a(icons: Icons.Filled): ImageVector = icons.ContentCopy
}

/** DateRangeKt */
object m {
    fun a(icons: Icons.Filled): ImageVector = icons.DateRange
}

/** DeleteKt */
object n {
    fun a(icons: Icons.Filled): ImageVector = icons.Delete
}

/** EditKt */
object o {
    fun a(icons: Icons.Filled): ImageVector = icons.Edit
}

/** FavoriteBorderKt */
object q {
    fun a(icons: Icons.Filled): ImageVector = icons.FavoriteBorder
}

/** FavoriteKt */
object r {
    fun a(icons: Icons.Filled): ImageVector = icons.Favorite
}

/** InfoKt */
object s {
    fun a(icons: Icons.Filled): ImageVector = icons.Info
}

/** KeyboardArrowDownKt */
object t {
    fun a(icons: Icons.Filled): ImageVector = icons.KeyboardArrowDown
}

/** KeyboardArrowUpKt */
object u {
    fun a(icons: Icons.Filled): ImageVector = icons.KeyboardArrowUp
}

/** ListKt */
object v {
    fun a(icons: Icons.Filled): ImageVector = icons.List
}

/** LockKt: the "Till" / lock / register-device icon (low-confidence name: an icon between List and Menu) */
object w {
    fun a(icons: Icons.Filled): ImageVector = icons.Lock
}

/** MenuKt */
object x {
    fun a(icons: Icons.Filled): ImageVector = icons.Menu
}

/** MoreVertKt */
object y {
    fun a(icons: Icons.Filled): ImageVector = icons.MoreVert
}

/** PersonKt */
object z {
    fun a(icons: Icons.Filled): ImageVector = icons.Person
}

/** PictureAsPdfKt */
object A {
    fun a(icons: Icons.Filled): ImageVector = icons.PictureAsPdf
}

/** PlaceKt: the "Tables" icon (low-confidence name: an icon between PictureAsPdf and QrCode) */
object B {
    fun a(icons: Icons.Filled): ImageVector = icons.Place
}

/** QrCodeKt */
object D {
    fun a(icons: Icons.Filled): ImageVector = icons.QrCode
}

/** RefreshKt */
object E {
    fun a(icons: Icons.Filled): ImageVector = icons.Refresh
}

/** SearchKt */
object F {
    fun a(icons: Icons.Filled): ImageVector = icons.Search
}

/** SettingsKt */
object G {
    fun a(icons: Icons.Filled): ImageVector = icons.Settings
}

/** ShareKt */
object H {
    fun a(icons: Icons.Filled): ImageVector = icons.Share
}

/** ShoppingCartKt */
object I {
    fun a(icons: Icons.Filled): ImageVector = icons.ShoppingCart
}

/** StarKt */
object J {
    fun a(icons: Icons.Filled): ImageVector = icons.Star
}

/** WarningKt */
object K {
    fun a(icons: Icons.Filled): ImageVector = icons.Warning
}
