/*
 * Tests TeamViewModel's chef list for restaurant r1. Deleting a chef triggers a reload, and adding
 * a chef sends the chosen photo file with the name and phone. In the delete test, the list reply
 * is replaced before the delete, so the reload after it returns only the remaining chef.
 */
package com.selrerex.admin.ui.viewmodels

import io.ktor.http.HttpStatusCode
import java.io.File
import java.nio.file.Files
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class TeamViewModelTest : ViewModelTestBase() {
    /**
     * Builds a chef's JSON with the name and phone nested under user. The phone ends in the id.
     */
    private fun chef(id: Int, name: String) = """{"id":$id,"user":{"name":"$name","phone_number":"+91900000000$id"},"is_active":true}"""

    @Test
    fun `lists the restaurant's chefs and deleting one reloads the list`() {
        api.on("GET restaurants/r1/chefs/") { "[" + chef(1, "Ravi") + "," + chef(2, "Meena") + "]" }
        val vm = koin.get<TeamViewModel>()

        vm.fetchChefs("r1")
        assertEquals(listOf("Ravi", "Meena"), vm.uiState.await { it.chefs.size == 2 }.chefs.map { it.user.name })

        api.on("DELETE restaurants/r1/chefs/2/", HttpStatusCode.NoContent) { "" }
        // Swapped in before the delete, so the reload that follows returns only Ravi.
        api.on("GET restaurants/r1/chefs/") { "[" + chef(1, "Ravi") + "]" }
        vm.deleteChef("r1", 2)

        assertEquals(listOf("Ravi"), vm.uiState.await { it.chefs.size == 1 }.chefs.map { it.user.name })
    }

    @Test
    fun `a new chef is sent with the picked photo's bytes and file name`() {
        // A temp file named asha.png whose content is the text "photo bytes".
        val photo = File(Files.createTempDirectory("chef-photo").toFile(), "asha.png").apply { writeText("photo bytes") }
        api.on("GET restaurants/r1/chefs/") { "[]" }
        api.on("POST restaurants/r1/chefs/", HttpStatusCode.Created) { chef(3, "Asha") }
        val vm = koin.get<TeamViewModel>()
        vm.fetchChefs("r1")
        vm.onAddChefClicked()
        vm.onNewChefNameChange("Asha")
        vm.onNewChefPhoneChange("9800000001")
        vm.onNewChefImageSelected(photo.absolutePath)

        vm.onSaveNewChef()

        vm.uiState.await { !it.isAddChefDialogOpen }
        // Each entry in requests holds the method, path and whole body. The trailing space after
        // the path matches this endpoint exactly.
        val sent = api.requests.first { it.startsWith("POST /api/v1/restaurants/r1/chefs/ ") }
        // The body must carry the file name, the file's bytes, the name, and the phone with +91
        // added.
        assertTrue("filename=\"asha.png\"" in sent && "photo bytes" in sent && "Asha" in sent && "+919800000001" in sent, sent)
    }
}
