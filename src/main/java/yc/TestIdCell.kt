package yc

/** One synthetic test the server allocated: the test's id and the cell chosen in it (field names chosen). */
data class TestIdCell(val testId: Int, val cell: Int)
