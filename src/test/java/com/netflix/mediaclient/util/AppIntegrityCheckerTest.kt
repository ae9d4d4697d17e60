/*
 * Builds AppIntegrityChecker on the Robolectric application after the host process starts, and
 * expects all four of its checks to be false. The single assertion fails if any one of them is
 * true.
 */
package com.netflix.mediaclient.util

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class AppIntegrityCheckerTest {
    @Test
    fun everyCheckFailsForAnUnsignedAppWhoseExpectedNamesAreHidden() {
        HostProcess.start()
        val checker = AppIntegrityChecker(RuntimeEnvironment.getApplication())
        assertFalse(checker.isIssuerMatch || checker.hasSignaturePermission || checker.hasRequestedPermission || checker.hasProviderConfigured)
    }
}
