/*
 * Keeps the inflated page binding so the adapter can reach the title, description and animation
 * views directly.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.boarding

import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemBoardingBinding

class BoardingPageViewHolder(val bindingDesign: ItemBoardingBinding) :
    RecyclerView.ViewHolder(bindingDesign.root)
