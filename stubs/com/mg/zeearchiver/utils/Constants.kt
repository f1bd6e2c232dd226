// Stand-in for the zeearchiver 7-Zip wrapper: its update-mode constant.
package com.mg.zeearchiver.utils

class Constants {
    enum class EEnum { kAdd }
}
