// Stand-in for the zeearchiver 7-Zip wrapper: the settings handed to Archive.createArchive.
package com.mg.zeearchiver.utils.compression

import com.mg.zeearchiver.utils.Constants

class CInfo {
    var files: Array<String> = emptyArray()
    var UpdateMode = Constants.EEnum.kAdd
    var ArchiveName = ""
    var FormatIndex = 0
    var Method = ""
    var Level = -1
    var Dictionary = -1
    var Order = -1
    var OrderMode = false
    var SolidIsSpecified = false
    var SolidBlockSize = 0L
    var EncryptionMethod = ""
    var EncryptHeaders = false
    var EncryptHeadersIsAllowed = false
    var Password = ""
    var MultiThreadIsAllowed = true
    var SFXMode = false
    var OpenShareForWrite = false
}
