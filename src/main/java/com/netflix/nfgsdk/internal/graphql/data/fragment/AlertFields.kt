package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/** The AlertFields fragment on AlertDialog: the texts, error code and button the handle screens show. */
data class AlertFields(val title: Text?, val message: Text?, val errorCode: String?, val button: Button?) : Fragment.Data {
    data class Text(val text: String?) {
        fun textFields(): Text = this
    }

    data class Button(val label: Text?) {
        fun label(): Text? = label
    }
}
