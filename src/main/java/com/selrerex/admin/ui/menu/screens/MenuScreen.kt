package com.selrerex.admin.ui.menu.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.selrerex.admin.ui.category.CategoryScreen
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

/** The dashboard's Menu tab: categories and their items, with the item form. */
@Composable
fun MenuScreen(categoryViewModel: CategoryViewModel, navController: NavController) {
    CategoryScreen(categoryViewModel, navController)
}
