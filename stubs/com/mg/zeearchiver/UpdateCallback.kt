// Stand-in for the zeearchiver 7-Zip wrapper: the progress callback that Archive.createArchive reports to.
package com.mg.zeearchiver

interface UpdateCallback {
    fun checkBreak(): Long
    fun scanProgress(numFolders: Long, numFiles: Long, path: String?): Long
    fun startArchive(name: String?, updating: Boolean): Long
    fun addErrorMessage(message: String?)
    fun setNumFiles(numFiles: Long): Long
    fun openSetCompleted(numFiles: Long, numBytes: Long): Long
    fun setTotal(total: Long): Long
    fun setCompleted(completeValue: Long): Long
    fun setRatioInfo(inSize: Long, outSize: Long): Long
    fun getStream(name: String?, isAnti: Boolean): Long
    fun setOperationResult(operationResult: Long): Long
    fun openCheckBreak(): Long
}
