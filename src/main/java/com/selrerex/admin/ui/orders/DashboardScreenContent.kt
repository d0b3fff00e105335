/*
 * Renders the dashboard body inside innerPadding as one column: an offline strip when isOffline,
 * the promotion banner slideshow, a box showing the restaurant state, and a create-restaurant
 * button. PinPromptDialog and PinSetupDialog follow the column when their flags are true. The box
 * picks the first match of a non-empty restaurant grid, aR.a while isLoading, an offline hint
 * whose retry calls model.fetchRestaurants(), or a prompt to create one. Click handling lives in
 * the companion, where the create action either launches a message for snackbarState on scope or
 * navigates with navController. The dialog callbacks write isEditDialogVisible and
 * isAddDialogVisible, and selectedState is only handed on to the grid items.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.ai
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.d.bp
import androidx.c.d.bt
import androidx.c.e.aW
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.dialogs.PinPromptDialog
import com.selrerex.admin.ui.dialogs.PinSetupDialog
import com.selrerex.admin.ui.dialogs.PromotionBannerSlideshow
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.viewmodels.DashboardUiState
import com.selrerex.admin.ui.viewmodels.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DashboardScreenContent(
    private val isOffline: Boolean,
    private val uiState: aW<DashboardUiState>,
    private val selectedState: ac<Restaurant?>,
    private val navController: androidx.f.h,
    private val model: DashboardViewModel,
    private val scope: CoroutineScope,
    private val snackbarState: bp,
    private val isEditDialogVisible: ac<Boolean>,
    private val isAddDialogVisible: ac<Boolean>,
) : Function3<ai, androidx.c.e.k, Int, Unit> {

    override fun invoke(innerPadding: ai, composer: androidx.c.e.k, changed: Int) {
        var effectiveChanged = changed
        // When changed has none of the 0xe bits, 4 is ORed in if composer.b(innerPadding) returns
        // true and 2 otherwise. For example, changed 0 becomes 4, and changed 0x10 with a false
        // result becomes 0x12.
        if ((changed and 0xe) == 0) {
            val effectivePadding = effectiveChanged or if (composer.b(innerPadding)) 4 else 2
            effectiveChanged = effectivePadding
        }
        // The early return needs the masked value to be exactly 18 and composer.c() to be true.
        // 0x12 and 0x5b gives 18 and can return here, while 4 and 0x5b gives 0 and the layout is
        // built.
        if ((effectiveChanged and 0x5b) == 18 && composer.c()) {
            composer.m()
            return
        }

        // Outer column filling the screen inside the scaffold padding
        val columnModifier = ag.a(av.c(l_2.b, 0.0f, 1), innerPadding)
        val columnMeasurePolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
        val columnKeyHash = androidx.b.O.d(composer, 0)
        val columnLocals = composer.s()
        val columnNodeModifier = i_2.a(composer, columnModifier)
        val columnFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            androidx.b.O.c()
        }
        // Each numeric composer.b call in this method is closed by a composer.h call, and each
        // composer.n by a composer.p, nested in the order the UI is built. Any new branch must
        // keep these pairs matched.
        composer.n()
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.o()
        }
        bb.a(composer, columnMeasurePolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
        val setColumnKeyHash = androidx.c.f.l.g.a.f()
        // Both composer.a calls run only when composer.b() is true or composer.r() returns
        // something other than columnKeyHash. The box and the offline column below repeat this
        // same sequence with their own policy, locals and modifier.
        if (composer.b() || composer.r() != columnKeyHash) {
            composer.a(columnKeyHash)
            composer.a(columnKeyHash, setColumnKeyHash)
        }
        bb.a(composer, columnNodeModifier, androidx.c.f.l.g.a.c())
        val columnScope: androidx.c.b.c.s = androidx.c.b.c.t.a

        composer.b(1965927522)
        // The strip is full width and takes its color from at.a(composer, at.b).y(). It is shown
        // in addition to whatever the box below picks.
        if (isOffline) {
            val offlineColor = at.a(composer, at.b).y()
            bt.a(
                av.a(l_2.b, 0.0f, 1),
                null,
                offlineColor,
                0L,
                0.0f,
                0.0f,
                null,
                DashboardComposableSingletons.offlineBanner(),
                composer,
                12582918,
                122,
            )
        }
        composer.h()
        PromotionBannerSlideshow(getUiState(uiState).banners, null, composer, 8, 2)

        // Box taking the remaining height of the column
        val boxModifier = av.a(androidx.c.b.c.s.a(columnScope, l_2.b, 1.0f, false, 2, null), 0.0f, 1)
        val boxMeasurePolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.e(), false)
        val boxKeyHash = androidx.b.O.d(composer, 0)
        val boxLocals = composer.s()
        val boxNodeModifier = i_2.a(composer, boxModifier)
        val boxFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            androidx.b.O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(boxFactory)
        } else {
            composer.o()
        }
        bb.a(composer, boxMeasurePolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, boxLocals, androidx.c.f.l.g.a.d())
        val setBoxKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != boxKeyHash) {
            composer.a(boxKeyHash)
            composer.a(boxKeyHash, setBoxKeyHash)
        }
        bb.a(composer, boxNodeModifier, androidx.c.f.l.g.a.c())

        // Branch order decides what shows. A non-empty list wins even while isLoading or offline,
        // so three restaurants with isLoading true still show the grid. aR.a appears only for an
        // empty list that is loading.
        if (!getUiState(uiState).restaurants.isEmpty()) {
            composer.b(963350611)
            val gridCells = androidx.c.b.d.a.b_2.a(androidx.c.f.s.d.c(340.0f), 0.toByte())
            val gridModifier = ag.a(av.c(l_2.b, 0.0f, 1), androidx.c.f.s.d.c(16.0f), 0.0f, 2)
            val gridPadding = ag.a(0.0f, androidx.c.f.s.d.c(16.0f), 1)
            val horizontalArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(16.0f))
            val verticalArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(16.0f))
            // Cell, padding and arrangement values are fixed here. Each cell's content comes from
            // buildRestaurantList, which reads the restaurant list again from uiState.
            androidx.c.b.d.a.e.a(
                gridCells,
                gridModifier,
                null,
                gridPadding,
                false,
                verticalArrangement,
                horizontalArrangement,
                null,
                false,
                { gridScope: androidx.c.b.d.a.x ->
                    buildRestaurantList(uiState, selectedState, navController, gridScope)
                },
                composer,
                1772592,
                404,
            )
            composer.h()
        } else if (getUiState(uiState).isLoading) {
            composer.b(965194863)
            aR.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
            composer.h()
        } else if (isOffline && getUiState(uiState).restaurants.isEmpty()) {
            composer.b(965341586)
            // Centered column with the offline hint and a retry button
            val centerHorizontally = androidx.c.f.b_2.a.n()
            val emptyModifier = l_2.b
            val emptyMeasurePolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), centerHorizontally, composer, 48)
            val emptyKeyHash = androidx.b.O.d(composer, 0)
            val emptyLocals = composer.s()
            val emptyNodeModifier = i_2.a(composer, emptyModifier)
            val emptyFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(emptyFactory)
            } else {
                composer.o()
            }
            bb.a(composer, emptyMeasurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, emptyLocals, androidx.c.f.l.g.a.d())
            val setEmptyKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != emptyKeyHash) {
                composer.a(emptyKeyHash)
                composer.a(emptyKeyHash, setEmptyKeyHash)
            }
            bb.a(composer, emptyNodeModifier, androidx.c.f.l.g.a.c())

            val titleStyle = at.b(composer, at.b).h()
            bG.a(
                "No Local Data",
                null,
                at.a(composer, at.b).w(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                6,
                0,
                65530,
            )
            a.a(av.b(l_2.b, androidx.c.f.s.d.c(4.0f)), composer, 6)
            val bodyStyle = at.b(composer, at.b).k()
            bG.a(
                "Connect to the internet to load restaurants.",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.c.f.r.f.h.c(androidx.c.f.r.f.h.d()),
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyStyle,
                composer,
                6,
                0,
                65022,
            )
            a.a(av.b(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6)
            // Unlike the dialog callbacks below, onRetry is a new lambda on every call. It asks
            // model to fetch restaurants again, and the box only changes once uiState does.
            val onRetry: () -> Unit = { refreshRestaurants(model) }
            androidx.c.d.k.a(
                onRetry,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                DashboardComposableSingletons.retryButtonLabel(),
                composer,
                805306368,
                510,
            )
            composer.p()
            composer.h()
        } else {
            // Fallback for an empty list that is neither loading nor offline; it invites the user
            // to create a restaurant.
            composer.b(966242539)
            bG.a(
                "No restaurants found. Create one to get started!",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070,
            )
            composer.h()
        }
        composer.p()

        val buttonModifier = av.b(
            ag.a(
                av.a(l_2.b, 0.0f, 1),
                androidx.c.f.s.d.c(16.0f),
                androidx.c.f.s.d.c(8.0f),
            ), androidx.c.f.s.d.c(56.0f),
        )
        val buttonDefaults = androidx.c.d.i.a
        composer.b(1966082416)
        // The create button is greyed out while offline or at the restaurant limit
        val containerColor: Long = if (!isOffline && !getUiState(uiState).isAtRestaurantLimit) {
            at.a(composer, at.b).a()
        } else {
            androidx.c.f.g.j.d()
        }
        composer.h()
        val buttonColors = buttonDefaults.a(containerColor, 0L, 0L, 0L, composer, androidx.c.d.i.b shl 12, 14)
        val buttonShape = androidx.c.b.h.g.a(androidx.c.f.s.d.c(12.0f))
        // onCreate is passed whichever color was picked, and onCreateClicked repeats the limit and
        // offline checks itself. A greyed button therefore still answers a click with a snackbar
        // message.
        val onCreate: () -> Unit = {
            onCreateClicked(
                scope,
                isOffline,
                navController,
                uiState,
                snackbarState,
            )
        }
        androidx.c.d.k.a(
            onCreate,
            buttonModifier,
            false,
            buttonShape as androidx.c.f.g.T,
            buttonColors,
            null,
            null,
            null,
            null,
            DashboardComposableSingletons.createRestaurantButtonLabel(),
            composer,
            805306416,
            484,
        )
        composer.p()

        composer.b(492846953)
        // While the edit flag is true, PinPromptDialog is shown. Its two callbacks are kept
        // through composer.r() and composer.a the same way as the callback in CloseDialogContent,
        // so each is created once and then reused.
        if (isFlagActive(isEditDialogVisible)) {
            composer.b(492849564)
            val rememberedSwitch = composer.r()
            val onSwitch: () -> Unit
            if (rememberedSwitch === androidx.c.e.k.a.a()) {
                val created: () -> Unit = { switchToAddDialog(isEditDialogVisible, isAddDialogVisible) }
                composer.a(created as Any)
                onSwitch = created
            } else {
                onSwitch = rememberedSwitch as () -> Unit
            }
            composer.h()
            composer.b(492853873)
            val rememberedDismiss = composer.r()
            val onDismiss: () -> Unit
            if (rememberedDismiss === androidx.c.e.k.a.a()) {
                val created: () -> Unit = { dismissEditDialog(isEditDialogVisible) }
                composer.a(created as Any)
                onDismiss = created
            } else {
                onDismiss = rememberedDismiss as () -> Unit
            }
            composer.h()
            PinPromptDialog(onSwitch, onDismiss, composer, 54)
        }
        composer.h()
        // This flag is checked independently of the edit flag, so if both were true, both dialogs
        // would be added in the same pass. switchToAddDialog clears the edit flag before setting
        // this one, so using it leaves only this dialog.
        if (isFlagSet(isAddDialogVisible)) {
            composer.b(492859505)
            val rememberedFirst = composer.r()
            val onFirst: () -> Unit
            if (rememberedFirst === androidx.c.e.k.a.a()) {
                val created: () -> Unit = { dismissAddDialog(isAddDialogVisible) }
                composer.a(created as Any)
                onFirst = created
            } else {
                onFirst = rememberedFirst as () -> Unit
            }
            composer.h()
            composer.b(492862513)
            val rememberedSecond = composer.r()
            val onSecond: () -> Unit
            if (rememberedSecond === androidx.c.e.k.a.a()) {
                val created: () -> Unit = { closeAddDialog(isAddDialogVisible) }
                composer.a(created as Any)
                onSecond = created
            } else {
                onSecond = rememberedSecond as () -> Unit
            }
            composer.h()
            // Both callbacks given to PinSetupDialog set the add flag to false, so either one
            // closes it.
            PinSetupDialog(onFirst, onSecond, composer, 54)
        }
    }

    private companion object {

        /**
         * Reads the list from uiState once and gives gridScope.a three things: its size, a lambda
         * mapping an index to that restaurant's content type, and RestaurantGridItemContent built
         * over the same list with selectedState and navController.
         */
        fun buildRestaurantList(
            uiState: aW<DashboardUiState>,
            selectedState: ac<Restaurant?>,
            navController: androidx.f.h,
            gridScope: androidx.c.b.d.a.x,
        ) {
            val restaurants = getUiState(uiState).restaurants
            // contentType returns null for every restaurant. The index lambda reads
            // restaurants[index], so it needs an index below restaurants.size.
            val contentType: (Restaurant) -> Any? = { null }
            gridScope.a(
                restaurants.size,
                null,
                null,
                { index: Int -> contentType(restaurants[index]) },
                androidx.c.e.d.c.a(699646206, true, RestaurantGridItemContent(restaurants, selectedState, navController)),
            )
        }

        fun refreshRestaurants(model: DashboardViewModel) {
            model.fetchRestaurants()
        }

        /**
         * Checks in a fixed order: the restaurant limit first, then offline, then navigation. A
         * user at the limit while offline sees only the limit message, and navigation happens only
         * when online and under the limit.
         */
        fun onCreateClicked(
            scope: CoroutineScope,
            isOffline: Boolean,
            navController: androidx.f.h,
            uiState: aW<DashboardUiState>,
            snackbarState: bp,
        ) {
            if (getUiState(uiState).isAtRestaurantLimit) {
                // The message calls run inside scope.launch, so the click handler returns at once
                // and the message runs in a coroutine of scope.
                scope.launch { showRestaurantLimitMessage(snackbarState) }
            } else if (isOffline) {
                scope.launch { showOfflineMessage(snackbarState) }
            } else {
                val userPhoneNumber = getUiState(uiState).userPhoneNumber
                // The phone number is read from uiState at click time. It is put into the route by
                // Route.AddRestaurantRoute.withUserPhone before navigating with navController.
                androidx.f.h.a(navController, Route.AddRestaurantRoute.withUserPhone(userPhoneNumber), null, null, 6, null)
            }
        }

        /**
         * The edit flag is set to false before the add flag turns true, so after this call only
         * the add dialog's condition in invoke holds.
         */
        fun switchToAddDialog(editVisible: ac<Boolean>, addVisible: ac<Boolean>) {
            setEditDialogVisible(editVisible, false)
            setAddDialogVisible(addVisible, true)
        }

        fun dismissEditDialog(editVisible: ac<Boolean>) {
            setEditDialogVisible(editVisible, false)
        }

        /**
         * dismissAddDialog and closeAddDialog both set the add flag to false; they differ only in
         * which PinSetupDialog argument receives them.
         */
        fun dismissAddDialog(addVisible: ac<Boolean>) {
            setAddDialogVisible(addVisible, false)
        }

        fun closeAddDialog(addVisible: ac<Boolean>) {
            setAddDialogVisible(addVisible, false)
        }
    }
}
