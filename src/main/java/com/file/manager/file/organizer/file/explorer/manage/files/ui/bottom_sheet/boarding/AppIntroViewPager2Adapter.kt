/*
 * Shows a fixed set of three onboarding pages in a ViewPager2. No data list is involved: each
 * page's view is inflated once per holder and then filled by position from hard-coded string and
 * raw animation resources. The page count and the position branches have to stay in step for every
 * page to get content.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.boarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemBoardingBinding

class AppIntroViewPager2Adapter :
    RecyclerView.Adapter<BoardingPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardingPageViewHolder {
        // The view is not attached to the parent here because RecyclerView adds the holder's view
        // itself.
        val binding = ItemBoardingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BoardingPageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BoardingPageViewHolder, position: Int) {
        val itemView = holder.itemView
        // Each branch sets all three views, so a recycled holder never keeps the previous page's
        // title, text or animation.
        if (position == 0) {
            holder.bindingDesign.txtTitle.text = itemView.context.getString(R.string.streamline_your_files)
            holder.bindingDesign.introDescription.text = itemView.context.getString(R.string.easily_organize_documents_with_intuitive_folders_and_tags)
            holder.bindingDesign.imgIntro.setAnimation(R.raw.stream_line_your_file)
        }
        if (position == 1) {
            holder.bindingDesign.txtTitle.text = itemView.context.getString(R.string.ultimate_file_protection)
            holder.bindingDesign.introDescription.text = itemView.context.getString(R.string.secure_your_files_with_our_private_vault_and_advanced_encryption)
            holder.bindingDesign.imgIntro.setAnimation(R.raw.ultimate_file_protection)
        }

        if (position == 2) {
            holder.bindingDesign.txtTitle.text = itemView.context.getString(R.string.seamless_cloud_integration)
            holder.bindingDesign.introDescription.text = itemView.context.getString(R.string.access_your_files_anywhere_with_effortless_cloud_synchronization)
            holder.bindingDesign.imgIntro.setAnimation(R.raw.seamless_cloud)
        }
    }

    override fun getItemCount(): Int {
        // Must match the positions handled in onBindViewHolder, and the last index here (2) is
        // what BoardingSheet treats as the final page.
        return 3
    }

}
