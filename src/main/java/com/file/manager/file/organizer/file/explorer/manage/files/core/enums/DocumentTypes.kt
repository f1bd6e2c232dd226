/*
 * Document kinds, each tied to the drawable used as its file icon, with OTHERS using the generic
 * file icon.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

import com.file.manager.file.organizer.file.explorer.manage.files.R

enum class DocumentTypes(val icon:Int) {
    PDF(R.drawable.ic_file_pdf),
    DOCX(R.drawable.ic_file_doc),
    PPTX(R.drawable.ic_file_ppt),
    XLSX(R.drawable.ic_file_xls),
    APK(R.drawable.ic_file_apk),
    ZIP(R.drawable.ic_file_zip),
    OTHERS(R.drawable.ic_file_generic),
    XML(R.drawable.ic_file_xml),
    TXT(R.drawable.ic_file_txt),
}
