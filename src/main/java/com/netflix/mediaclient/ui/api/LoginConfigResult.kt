package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/** The sign-in form's configuration, or the status of its failed fetch. */
data class LoginConfigResult(val status: Status, val data: NgpLoginConfigurationQuery.Data?)
