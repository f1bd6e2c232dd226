/*
 * Stores the home screen's category order in a preferences DataStore as one comma-joined string of
 * enum names and reads it back as a flow of HomeCatTypes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate creates this DataStore once and hands back that same instance on every access;
 * getDataStore exposes it for building AppDataStore.
 */
private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_data_store")

fun Context.getDataStore(): DataStore<Preferences> = appDataStore

private val HOME_CATEGORIES = stringPreferencesKey("home_categories")

/** The home screen's categories, in the order chosen; empty until the user picks them. */
class AppDataStore(private val dataStore: DataStore<Preferences>) {

    // Empty pieces are dropped, so saving an empty list reads back as an empty list; a stored name
    // with no matching constant makes valueOf throw inside the flow.
    val homeCategories: Flow<List<HomeCatTypes>> = dataStore.data.map { preferences ->
        preferences[HOME_CATEGORIES]?.split(",")?.filter { it.isNotEmpty() }?.map { HomeCatTypes.valueOf(it) }.orEmpty()
    }

    suspend fun updateHomeCategories(categories: List<HomeCatTypes>) {
        // Each call replaces the whole stored order.
        dataStore.edit { it[HOME_CATEGORIES] = categories.joinToString(",") { type -> type.name } }
    }
}
