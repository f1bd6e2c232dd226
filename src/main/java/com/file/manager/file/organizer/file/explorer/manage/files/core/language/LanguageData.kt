/*
 * Supplies the languages the app offers as two parallel lists, both built fresh on each read:
 * display entries with a flag drawable, and the matching locale codes. Both hold 24 items, and a
 * caller gets the code for a chosen entry by reading the same index in the code list. Nothing
 * checks that the two lists stay the same length, so an entry added to only one list shifts every
 * later pairing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.language

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Language

object LanguageData {
    /**
     * Each call builds a new list. Entries line up by index with appLanguageCodeList, so index
     * 3 is Chinese here and "zh" there. When adding or removing a language, change both lists at
     * the same position.
     */
    val appLanguageList: ArrayList<Language> get() {
        val languages = ArrayList<Language>()

        // Arguments go in this order: English label, flag drawable, then the label written in the
        // language itself. English sits first here, and its code "en" sits first in the code list.
        languages.add(Language("English", AppResources.drawable.united_states_of_america, "English"))
        languages.add(Language("Afrikaans", AppResources.drawable.south_africa, "Afrikaans"))
        languages.add(Language("Arabic", AppResources.drawable.ic_saudi_arabia, "عربي"))
        languages.add(Language("Chinese", AppResources.drawable.china, "中國人"))
        languages.add(Language("Czech", AppResources.drawable.czech_republic, "čeština"))
        languages.add(Language("Danish", AppResources.drawable.denmark, "dansk"))
        languages.add(Language("Dutch", AppResources.drawable.belgium, "Nederlands"))
        languages.add(Language("French", AppResources.drawable.france, "Français"))
        languages.add(Language("German", AppResources.drawable.germany, "Deutsch"))
        languages.add(Language("Greek", AppResources.drawable.greece, "Ελλάς"))
        languages.add(Language("Hindi", AppResources.drawable.india, "हिंदी"))
        languages.add(Language("Indonesian", AppResources.drawable.indonesia, "bahasa Indonesia"))
        languages.add(Language("Italian", AppResources.drawable.italy, "Italiana"))
        languages.add(Language("Japanese", AppResources.drawable.japan, "日本"))
        languages.add(Language("Korean", AppResources.drawable.south_korea, "한국인"))
        languages.add(Language("Malay", AppResources.drawable.malaysia, "Melayu"))
        languages.add(Language("Norwegian", AppResources.drawable.norway, "Nöörje"))
        // Persian is at index 17, which pairs with "fa" in the code list.
        languages.add(Language("Persian", AppResources.drawable.iran, "فارسی"))
        languages.add(Language("Portuguese", AppResources.drawable.portuguese, "Portugal"))
        languages.add(Language("Russian", AppResources.drawable.russia, "Русский"))
        languages.add(Language("Spanish", AppResources.drawable.spain, "Español"))
        languages.add(Language("Thai", AppResources.drawable.thailand, "อาณาจักรไทย"))
        languages.add(Language("Turkish", AppResources.drawable.turkey, "Türkiye"))
        languages.add(Language("Vietnamese", AppResources.drawable.vietnam, "Tiếng Việt"))

        return languages
    }

    /**
     * Each read also returns a new list, so a caller editing the result changes nothing for other
     * callers. The values are ISO 639-1 language codes that can be passed to Locale.
     */
    val appLanguageCodeList: ArrayList<String> get() {
        val languageCodes = ArrayList<String>()
        languageCodes.add("en")
        languageCodes.add("af")
        languageCodes.add("ar")
        languageCodes.add("zh")
        languageCodes.add("cs")
        languageCodes.add("da")
        languageCodes.add("nl")
        languageCodes.add("fr")
        languageCodes.add("de")
        languageCodes.add("el")
        languageCodes.add("hi")
        languageCodes.add("id")
        languageCodes.add("it")
        languageCodes.add("ja")
        languageCodes.add("ko")
        languageCodes.add("ms")
        languageCodes.add("no")
        languageCodes.add("fa")
        languageCodes.add("pt")
        languageCodes.add("ru")
        languageCodes.add("es")
        languageCodes.add("th")
        languageCodes.add("tr")
        // Vietnamese and "vi" are both last, at index 23.
        languageCodes.add("vi")

        return languageCodes
    }


}
