package yc

import model.UpiHandle

data class UpiHandleAvailability(val upiHandleAvailability: UpiHandle?)
