/*
 * Apollo mutation data holding a nullable list of TestIdCell test id and cell pairs.
 */
package yc

import com.apollographql.apollo3.api.Mutation

data class SyntheticTestsHolder(val allocateSyntheticTests: List<TestIdCell>?) : Mutation.Data
