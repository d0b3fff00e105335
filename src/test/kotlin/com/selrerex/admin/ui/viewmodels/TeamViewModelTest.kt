package com.selrerex.admin.ui.viewmodels

import io.ktor.http.HttpStatusCode
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class TeamViewModelTest : ViewModelTestBase() {
    private fun chef(id: Int, name: String) = """{"id":$id,"user":{"name":"$name","phone_number":"+91900000000$id"},"is_active":true}"""

    @Test
    fun `lists the restaurant's chefs and deleting one reloads the list`() {
        api.on("GET restaurants/r1/chefs/") { "[" + chef(1, "Ravi") + "," + chef(2, "Meena") + "]" }
        val vm = koin.get<TeamViewModel>()

        vm.fetchChefs("r1")
        assertEquals(listOf("Ravi", "Meena"), vm.uiState.await { it.chefs.size == 2 }.chefs.map { it.user.name })

        api.on("DELETE restaurants/r1/chefs/2/", HttpStatusCode.NoContent) { "" }
        api.on("GET restaurants/r1/chefs/") { "[" + chef(1, "Ravi") + "]" }
        vm.deleteChef("r1", 2)

        assertEquals(listOf("Ravi"), vm.uiState.await { it.chefs.size == 1 }.chefs.map { it.user.name })
    }
}
