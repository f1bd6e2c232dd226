/*
 * Turns each stored home-category list into the ordered rows of the More screen, as a flow. The
 * stored categories come first under the essentials header and are marked selected. If the stored
 * list is empty, five default types are used in their place. The rest of the fixed catalogue
 * follows under a categories header. MANAGE_ON_PC and FTP are split out under a transfer header. A
 * header is added only when its section has rows.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home

import android.content.Context
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.AppDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.More
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.more.header.MoreHeaderItemView
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.more.other.MoreCategoryItemView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class MoreViewUseCase(private val appDataStore: AppDataStore, private val context: Context) {
    /**
     * combine over a single flow passes an array of that flow's latest value, so data.first() is
     * the stored category list. Each new stored value rebuilds the whole list.
     */
    operator fun invoke(): Flow<ArrayList<BaseItem>> = combine(appDataStore.homeCategories) { data ->

            ArrayList<BaseItem>().apply {
                // An empty stored list means no choice has been saved yet, so the five defaults
                // are shown as the selected essentials.
                if (data.first().isEmpty()) {
                    val defaultAppTypesList =
                        listOf(
                            HomeCatTypes.DOWNLOAD,
                            HomeCatTypes.IMAGES,
                            HomeCatTypes.VIDEOS,
                            HomeCatTypes.AUDIOS,
                            HomeCatTypes.DOCUMENTS
                        )
                    add(MoreHeaderItemView(context.getString(AppResources.string.essentials)))
                    addAll(defaultAppTypesList.map { type ->
                        MoreCategoryItemView(More(type).apply {
                            isSelected = true
                        })
                    })
                    // Example: with the defaults taken out, others is ZIP, APPLICATION,
                    // SCREEN_SHOT, MANAGE_ON_PC, FTP. networks takes the last two, which leaves
                    // three rows under categories.
                    val others = getCatList().toMutableList()
                        .apply { removeIf { it in defaultAppTypesList } }
                    // Manage-on-PC and FTP are listed under their own header
                    val networks = others.filter { it == HomeCatTypes.MANAGE_ON_PC || it == HomeCatTypes.FTP }
                    // Removing the network types here keeps them from appearing in both the
                    // categories and the transfer sections.
                    if (networks.isNotEmpty()) others.removeIf { it in networks }
                    if (others.isNotEmpty()) {
                        add(MoreHeaderItemView(context.getString(AppResources.string.categories)))
                        addAll(others.map { MoreCategoryItemView(More(it)) })
                    }

                    if (networks.isNotEmpty()) {
                        add(MoreHeaderItemView(context.getString(AppResources.string.transfer_files)))
                        addAll(networks.map { MoreCategoryItemView(More(it)) })
                    }
                } else {
                    add(MoreHeaderItemView(context.getString(AppResources.string.essentials)))
                    addAll(data.first().map { type ->
                        MoreCategoryItemView(More(type).apply {
                            isSelected = true
                        })
                    })
                    // Every stored type is taken out of the catalogue. So a stored FTP shows only
                    // as a selected essential, not under transfer.
                    val others =
                        getCatList().toMutableList().apply { removeIf { it in data.first() } }
                    // Manage-on-PC and FTP are listed under their own header
                    val networks = others.filter { it == HomeCatTypes.MANAGE_ON_PC || it == HomeCatTypes.FTP }
                    if (networks.isNotEmpty()) others.removeIf { it in networks }
                    // Rows outside the essentials section are built without setting isSelected.
                    if (others.isNotEmpty()) {
                        add(MoreHeaderItemView(context.getString(AppResources.string.categories)))
                        addAll(others.map { MoreCategoryItemView(More(it)) })
                    }

                    if (networks.isNotEmpty()) {
                        add(MoreHeaderItemView(context.getString(AppResources.string.transfer_files)))
                        addAll(networks.map { MoreCategoryItemView(More(it)) })
                    }
                }
            }
    }

    /**
     * Fixed catalogue of ten category types. Rows in the categories and transfer sections follow
     * this order.
     */
    private fun getCatList(): List<HomeCatTypes> {
        val list = listOf(
            HomeCatTypes.DOWNLOAD,
            HomeCatTypes.IMAGES,
            HomeCatTypes.VIDEOS,
            HomeCatTypes.AUDIOS,
            HomeCatTypes.DOCUMENTS,
            HomeCatTypes.ZIP,
            HomeCatTypes.APPLICATION,
            HomeCatTypes.SCREEN_SHOT,
            HomeCatTypes.MANAGE_ON_PC,
            HomeCatTypes.FTP
        )
        return list
    }
}
