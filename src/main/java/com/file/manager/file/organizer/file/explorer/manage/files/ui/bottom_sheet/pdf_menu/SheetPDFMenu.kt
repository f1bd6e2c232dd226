/*
 * A bottom sheet shows a file's name, size and type icon, with rows for switching PDF view, scroll
 * and appearance modes, and reports each tapped option through a callback as a PDFActionType.
 * getInstance stores the configuration, path, trash flag and callback in companion fields and then
 * returns a new sheet, and bindViews and bindListeners read those fields, so getInstance has to
 * run before the sheet is shown. Because the fields are shared by every instance, a later
 * getInstance call replaces the values that any open sheet reads. Each listener sends its action
 * first and then dismisses the sheet inside an isAlive block.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.pdf_menu

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.PDFActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asDrawable
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.formatSizeThousand
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetPdfMenuBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.PDFConfiguration
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import java.io.File

class SheetPDFMenu : BaseBottomSheetFragment<SheetPdfMenuBinding>(
    SheetPdfMenuBinding::bind, R.layout.sheet_pdf_menu
) {

    companion object {
        /**
         * These values live in the companion, not in the fragment instance, so they last as long
         * as the class and are read by whichever sheet binds next.
         */
        private var callback: ((PDFActionType) -> Unit)? = null
        private var path: String = ""
        private var isTrash: Boolean = false
        private var pdfConfiguration: PDFConfiguration = PDFConfiguration()

        fun getInstance(
            pdfConfiguration: PDFConfiguration,
            path: String,
            isTrash: Boolean = false,
            callback: (PDFActionType) -> Unit
        ): SheetPDFMenu {
            this.callback = callback
            this.path = path
            this.isTrash = isTrash
            this.pdfConfiguration = pdfConfiguration
            return SheetPDFMenu()
        }
    }

    override fun SheetPdfMenuBinding.bindViews() {
        // A path that names no existing file gives a length of 0, which is then formatted as the
        // size.
        val file = File(path)
        txtName.text = file.name
        txtSize.text = file.length().formatSizeThousand()

        // The extension match is case-sensitive, so "report.PDF" yields "PDF", matches no branch
        // and keeps the icon the layout sets.
        when (file.extension) {
            "doc", "docx" -> {
                imgThumbnail.setImageResource(R.drawable.ic_file_doc)
            }

            "ppt", "pptx" -> {
                imgThumbnail.setImageResource(R.drawable.ic_file_ppt)
            }

            "txt" -> {
                imgThumbnail.setImageResource(R.drawable.ic_file_txt)
            }

            "xls", "xlsx" -> {
                imgThumbnail.setImageResource(R.drawable.ic_file_xls)
                // Spreadsheets hide both the go-to-page button and the appearance row.
                btnPage.beGone()
                appearanceLayout.beGone()
            }

            "xml" -> {
                imgThumbnail.setImageResource(R.drawable.ic_file_xml)
            }

            "pdf" -> {
                imgThumbnail.setImageResource(R.drawable.ic_file_pdf)
                // Only PDFs show the page button here; the other branches, apart from
                // spreadsheets, leave it as the layout sets it.
                btnPage.beVisible()
            }
        }

        // These three buttons are hidden for every file type, whatever the extension or trash
        // flag.
        btnFav.beGone()
        btnRename.beGone()
        btnDelete.beGone()

        if (isTrash) {
            btnRename.beGone()
        }

        // The label names the mode a tap switches to, not the current one: a horizontal
        // configuration shows "vertical" with the vertical icon.
        if (pdfConfiguration.isHorizontal) {
            txtViewMode.text = getString(R.string.vertical)
            txtViewMode.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_pdf_mode_vertical.asDrawable(requireContext()), null, null, null
            )
        } else {
            txtViewMode.text = getString(R.string.horizontal)
            txtViewMode.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_pdf_mode_horizontal.asDrawable(requireContext()), null, null, null
            )
        }

        // This follows the same rule: a continuous configuration offers "page by page", and any
        // other offers continuous scrolling.
        if (pdfConfiguration.isContinuous) {
            txtScrollMode.text = getString(R.string.page_by_page)
            btnScrollMode.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_pdf_scroll_page.asDrawable(requireContext()), null, null, null
            )
        } else {
            txtScrollMode.text = getString(R.string.continuous_page)
            btnScrollMode.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_pdf_scroll_continuous.asDrawable(requireContext()), null, null, null
            )
        }
        // Unlike the two rows above, this label shows the current appearance, dark or light.
        txtAppearanceMode.text =
            if (pdfConfiguration.isDark) getString(R.string.dark_mode) else getString(R.string.light_mode)
    }

    /**
     * Each row sends exactly one action and then dismisses the sheet. If no callback was stored,
     * the safe call skips it and the tap only closes the sheet.
     */
    override fun SheetPdfMenuBinding.bindListeners() {
        appearanceLayout.setOnClickListener {
            callback?.invoke(PDFActionType.NIGHT)
            isAlive {
                // This dismiss call goes through even after the host has saved its state, so a
                // late tap still closes the sheet.
                dismissAllowingStateLoss()
            }
        }

        viewModeLayout.setOnClickListener {
            callback?.invoke(PDFActionType.VIEW_MODE)
            isAlive {
                dismissAllowingStateLoss()
            }
        }

        scrollModeLayout.setOnClickListener {
            // The scroll-mode row sends VIEW_HORIZOTAL, while the view-mode row above sends
            // VIEW_MODE. The receiver maps each of these to its effect.
            callback?.invoke(PDFActionType.VIEW_HORIZOTAL)
            isAlive {
                dismissAllowingStateLoss()
            }
        }

        pageLayout.setOnClickListener {
            callback?.invoke(PDFActionType.GO_TO_PAGE)
            isAlive {
                dismissAllowingStateLoss()
            }
        }

        btnShare.setOnClickListener {
            callback?.invoke(PDFActionType.SHARE)
            isAlive {
                dismissAllowingStateLoss()
            }
        }

        btnFav.setOnClickListener {
            callback?.invoke(PDFActionType.FAVORITE)
            isAlive {
                dismissAllowingStateLoss()
            }
        }

        btnRename.setOnClickListener {
            callback?.invoke(PDFActionType.RENAME)
            isAlive {
                dismissAllowingStateLoss()
            }
        }

        btnDetails.setOnClickListener {
            callback?.invoke(PDFActionType.DETAILS)
            isAlive {
                dismissAllowingStateLoss()
            }
        }

        btnDelete.setOnClickListener {
            callback?.invoke(PDFActionType.DELETE)
            isAlive {
                dismissAllowingStateLoss()
            }
        }
    }
}
