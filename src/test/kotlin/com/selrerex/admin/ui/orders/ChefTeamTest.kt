package com.selrerex.admin.ui.orders

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.selrerex.admin.testutil.ApiStandIn
import com.selrerex.admin.ui.app.appRoutes
import com.selrerex.admin.ui.app.startDestination
import java.io.File
import java.nio.file.Files
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import stubs.server.Place
import stubs.server.chefPhotos
import stubs.server.placeholderImage
import stubs.server.RestaurantRec
import stubs.server.locked
import stubs.server.newId
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals

/**
 * The owner's chefs, from the program's start against the API stand-in: Settings' Chefs card lists
 * the restaurant's chefs, adds one with a photo (the file chooser stood in for by a picked file),
 * name and phone, and deletes one after confirming.
 */
@OptIn(ExperimentalTestApi::class)
class ChefTeamTest {

    companion object {
        @JvmStatic
        @BeforeAll
        fun startApp() {
            ApiStandIn.startApp("chef-team-home")
            ApiStandIn.resetSettings()
        }
    }

    private val photoBytes = placeholderImage("asha")
    /**
     * The file is named asha.png because the form shows the picked file's name, which the test
     * waits for.
     */
    private val photo = File(Files.createTempDirectory("chef-photo").toFile(), "asha.png").apply { writeBytes(photoBytes) }

    private fun ComposeUiTest.waitForText(text: String) {
        // The substring match lets counts such as "Chefs: 1" and titles such as "Remove Ravi" be
        // found inside longer text. `waitForIdle` lets the next action see the settled tree.
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        waitForIdle()
    }

    private fun ComposeUiTest.addChef(name: String, phone: String, withPhoto: Boolean = true) {
        onNodeWithContentDescription("Add Chef").performClick()
        waitForText("Add New Chef")
        // With `withPhoto` false the chooser is skipped, so the form's missing-photo check shows.
        if (withPhoto) onNodeWithText("Select Photo").performClick()
        // Fields are matched as editable nodes carrying their label text, so other nodes with the
        // same words are not picked.
        onNode(hasSetTextAction() and hasText("Chef's Name")).performTextInput(name)
        onNode(hasSetTextAction() and hasText("10-Digit Phone Number")).performTextInput(phone)
        onNodeWithText("Save").performClick()
    }

    @Test
    fun `an owner adds two chefs and deletes one`() = runComposeUiTest {
        val ownerPhone = "+919876500001"
        val place = locked {
            val info = RestaurantRec(newId().toString(), "Spice Hut", ownerPhoneNumber = ownerPhone)
            Place(info, userFor(ownerPhone).id).also { places[info.id] = it }
        }
        ApiStandIn.signIn(ownerPhone, "OWNER")
        setContent {
            // Every pick returns the same temp file, standing in for the file chooser.
            CompositionLocalProvider(LocalPhotoChooser provides { photo }) {
                val navController = rememberNavController()
                NavHost(navController = navController, startDestination = startDestination()) { appRoutes(navController) }
            }
        }
        waitForText("Spice Hut")
        onNodeWithText("Spice Hut").performClick()
        waitForText("Menu Setup")
        // "Settings" is matched together with a click action, so only the tappable node is chosen.
        onNode(hasText("Settings") and hasClickAction()).performClick()
        waitForText("Billing & Subscription")
        onNodeWithText("General").performClick()
        onNodeWithText("Chefs").performScrollTo().performClick()
        waitForText("Chefs: 0")

        // Ten digits are typed; the check at the end expects them stored with +91 in front.
        addChef("Asha", "9800000001", withPhoto = false)
        waitForText("Profile picture is missing.")
        onNodeWithText("Select Photo").performClick()
        waitForText("asha.png")
        onNodeWithText("Save").performClick()
        waitForText("Chefs: 1")
        addChef("Ravi", "9800000002")
        waitForText("Chefs: 2")

        // Index 1 is the second chef in list order, Ravi.
        onAllNodesWithContentDescription("Delete Chef")[1].performClick()
        waitForText("Remove Ravi")
        onNodeWithText("Delete").performClick()
        waitForText("Chefs: 1")
        onNodeWithText("Asha").assertExists()
        onNodeWithText("Ravi").assertDoesNotExist()
        assertEquals(listOf("Asha" to "+919800000001"), locked { place.chefs.map { it.user.name to it.user.phoneNumber } })
        // `single()` also asserts that exactly one chef remains.
        assertContentEquals(photoBytes, chefPhotos[place.chefs.single().id])
    }
}
