package yc

data class SyntheticTestsHolder(val allocateSyntheticTests: List<TestIdCell?>)
