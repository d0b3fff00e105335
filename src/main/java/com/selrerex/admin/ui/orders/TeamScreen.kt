/*
 * Lists a restaurant's chefs from TeamViewModel's state and lets the owner add or delete them. The
 * list loads again whenever restaurantId changes. The view model owns the add dialog: whether it
 * is open, its fields, its error and its save. The screen keeps only one piece of local state, the
 * chef awaiting delete confirmation. Photos are picked through LocalPhotoChooser, which by default
 * is a Swing file chooser, and the picked file's absolute path is handed to the view model.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.selrerex.admin.network.Chef
import com.selrerex.admin.ui.viewmodels.TeamViewModel
import java.io.File
import org.koin.compose.koinInject

/** Opens the system's file chooser for a chef's photo; null when nothing is picked. */
fun choosePhotoFile(): File? {
    // Swing's chooser gives the picked file's whole path (AWT's GTK dialog loses the folder when the file is
    // picked under "Recently Used").
    val chooser = javax.swing.JFileChooser().apply { dialogTitle = "Select Photo" }
    // The dialog blocks until it is closed, and a null parent centres it on the screen; cancelling
    // or an error yields null rather than a file.
    return if (chooser.showOpenDialog(null) == javax.swing.JFileChooser.APPROVE_OPTION) chooser.selectedFile else null
}

/** The photo chooser the chefs screen opens; the file chooser unless a caller provides another. */
internal val LocalPhotoChooser = staticCompositionLocalOf<() -> File?> { ::choosePhotoFile }

/**
 * A restaurant's chefs (name, phone, photo), opened from Settings: the owner adds a chef with a
 * photo, name and phone, or deletes one after confirming. A chef listed here signs in at Kitchen.
 */
@Composable
fun TeamScreen(restaurantId: String, viewModel: TeamViewModel = koinInject()) {
    val uiState by viewModel.uiState.collectAsState()
    // A non-null value here opens the confirmation dialog further down; remember keeps the pending
    // chef across recompositions.
    val chefToDelete = remember { mutableStateOf<Chef?>(null) }
    // Because the local is static, providing a different chooser recomposes the whole subtree
    // below it rather than only its readers.
    val choosePhoto = LocalPhotoChooser.current

    // Keyed on restaurantId, so the fetch reruns only when the restaurant changes, cancelling the
    // previous run, and not on every recomposition.
    LaunchedEffect(restaurantId) { viewModel.fetchChefs(restaurantId) }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Chefs: ${uiState.chefs.size}", style = MaterialTheme.typography.titleLarge)
            IconButton(onClick = viewModel::onAddChefClicked) {
                Icon(Icons.Default.Add, contentDescription = "Add Chef")
            }
        }
        // The progress bar, offline note and error can all show at once, since each reads its own
        // field.
        if (uiState.isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        if (uiState.isOfflineMode) Text("Offline: the chefs can't be loaded now.", color = MaterialTheme.colorScheme.error)
        uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        LazyColumn {
            // Keys tie each row to its chef id across list changes; ids must be unique, because
            // LazyColumn rejects duplicate keys.
            items(uiState.chefs, key = { it.id }) { chef ->
                ListItem(
                    leadingContent = { ChefPhoto(chef.profilePicture) },
                    headlineContent = { Text(chef.user.name.orEmpty()) },
                    supportingContent = { Text(chef.user.phoneNumber) },
                    trailingContent = {
                        IconButton(onClick = { chefToDelete.value = chef }, content = ChefFormComposables.deleteChefButton)
                    }
                )
                HorizontalDivider()
            }
        }
    }

    // Clearing chefToDelete before calling deleteChef closes the dialog at once, whatever the
    // request's outcome.
    chefToDelete.value?.let { chef ->
        AlertDialog(
            onDismissRequest = { chefToDelete.value = null },
            title = ChefFormComposables.deleteChefLabel,
            text = { Text("Remove ${chef.user.name.orEmpty()} (${chef.user.phoneNumber}) from this restaurant's chefs?") },
            confirmButton = {
                TextButton(onClick = {
                    chefToDelete.value = null
                    viewModel.deleteChef(restaurantId, chef.id)
                }, content = ChefFormComposables.deleteButton)
            },
            dismissButton = { TextButton(onClick = { chefToDelete.value = null }, content = ChefFormComposables.cancelActionButton) }
        )
    }

    // Dismissing goes through the view model because it, not this screen, holds the dialog's open
    // flag.
    if (uiState.isAddChefDialogOpen) {
        AlertDialog(
            onDismissRequest = viewModel::onAddChefDialogDismiss,
            title = ChefFormComposables.addNewChefTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // newChefImageUri holds a local path (set from absolutePath below), so it
                        // is wrapped in a File for the image loader; null shows the placeholder.
                        ChefPhoto(uiState.newChefImageUri?.let { File(it) })
                        // A cancelled choice returns null, leaving any earlier selection in place.
                        OutlinedButton(onClick = { choosePhoto()?.let { viewModel.onNewChefImageSelected(it.absolutePath) } }, content = ChefFormComposables.selectPhotoButton)
                    }
                    // Only the last path segment is shown, so /home/a/chef.jpg reads as chef.jpg.
                    uiState.newChefImageUri?.let { Text(File(it).name, style = MaterialTheme.typography.bodySmall) }
                    OutlinedTextField(value = uiState.newChefName, onValueChange = viewModel::onNewChefNameChange, label = ChefFormComposables.chefNameLabel, singleLine = true)
                    OutlinedTextField(value = uiState.newChefPhone, onValueChange = viewModel::onNewChefPhoneChange, label = ChefFormComposables.phoneNumberLabel, singleLine = true)
                    uiState.addChefError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            },
            confirmButton = { Button(onClick = viewModel::onSaveNewChef, enabled = !uiState.isLoading, content = ChefFormComposables.saveButton) },
            dismissButton = { TextButton(onClick = viewModel::onAddChefDialogDismiss, content = ChefFormComposables.cancelFormButton) }
        )
    }
}

/** The chef's photo (a URL or a picked file), or the placeholder when there is none. */
@Composable
private fun ChefPhoto(photo: Any?) {
    // Taking Any? lets both a chef's stored photo URL and a freshly picked File go to AsyncImage.
    if (photo == null) {
        ChefFormComposables.screenPreview()
    } else {
        // The image is cropped to fill a 48dp circle; there is no content description because the
        // chef's name is the row's headline.
        AsyncImage(model = photo, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(48.dp).clip(CircleShape))
    }
}
